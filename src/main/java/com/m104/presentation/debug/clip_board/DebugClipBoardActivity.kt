/*
 * Shows a debug list of values the user can copy. On create it inflates the binding, turns on
 * edge-to-edge drawing, pads the root by the system bar insets, attaches the adapter and then
 * submits the entries. Tapping an entry goes through the adapter's callback, which copies that
 * text and shows a snackbar on the root.
 */
package com.m104.presentation.debug.clip_board

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.m104.presentation.databinding.ActivityDebugClipBoardBinding
import com.m104.presentation.extension.copyToClipboard
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.feature.edge_to_edge.IHandleEdgeToEdgeListener
import com.m104.presentation.manager.UserManager

/**
 * 剪貼簿資訊頁(debug)
 */
class DebugClipBoardActivity : AppCompatActivity(), IHandleEdgeToEdgeListener {

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, DebugClipBoardActivity::class.java)
        }
    }

    private var _binding: ActivityDebugClipBoardBinding? = null
    /**
     * Throws if read while _binding is null. The callback in the lazy adapter reads it only on a
     * tap, after onCreate has set it.
     */
    private val binding get() = _binding!!

    private val adapter: DebugClipBoardAdapter by lazy {
        DebugClipBoardAdapter(object : DebugClipBoardCallback {
            override fun onClickCopy(copyContent: String) {
                this@DebugClipBoardActivity.copyToClipboard(copyContent)
                this@DebugClipBoardActivity.showRoundSnackBar(binding.root, "已複製")
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because binding.root is read there.
        _binding = ActivityDebugClipBoardBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)

        // Edge-to-edge lets content draw under the status and navigation bars, so the root is
        // padded by their insets to keep rows visible. The insets are returned unchanged so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initRecyclerView()

        // The list is built once per creation, so a login or logout after the page opens does not
        // update it.
        val clipBoardData = getClipBoardData()
        adapter.submitList(clipBoardData)
    }

    private fun initRecyclerView() {
        binding.clipBoardRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.clipBoardRecyclerView.adapter = adapter
    }

    /**
     * 取得剪貼簿資料
     */
    private fun getClipBoardData(): List<DebugClipBoardData> {
        return buildList {
            val user = UserManager.instance.lastUserEvent.user
            // A null user and an empty idNo both end up as the placeholder, so the row still
            // shows, and copies, the "please log in" text.
            val idNo = user?.idNo.orEmpty().ifEmpty { "無資料,請登入" }
            add(DebugClipBoardData("使用者IdNo", idNo))
        }
    }
}
