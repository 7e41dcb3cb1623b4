/*
 * The debug menu reached from the Hyperion panel: one row per DebugListType, each opening its
 * debug screen (clip board, settings, the pure-Compose interview status card).
 */
package com.m104.presentation.debug.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.ActivityDebugListBinding
import com.m104.presentation.debug.clip_board.DebugClipBoardActivity
import com.m104.presentation.debug.simple_tools.DebugSettingActivity
import com.m104.presentation.view.activity.ComposeExampleActivity
import com.m104.presentation.view.activity.ComposeExampleType

class DebugListActivity : AppCompatActivity() {

    companion object {
        /**
         * This builds an explicit intent for this screen with no extras, so callers need nothing
         * but a Context.
         */
        fun createIntent(context: Context): Intent = Intent(context, DebugListActivity::class.java)
    }

    private lateinit var binding: ActivityDebugListBinding

    /**
     * The list order is the display order, because the adapter binds items[position]. Each row's
     * type is the value the click callback switches on, and all rows share the same bug icon.
     */
    private val items = listOf(
        DebugItemData(DebugListType.CLIP_BOARD, "Clip board", "Copy the user's data", R.drawable.bug),
        DebugItemData(DebugListType.SETTING, "Setting", "Debug settings", R.drawable.bug),
        DebugItemData(DebugListType.INTERVIEW_STATUS_CARD_PURE_COMPOSE, "Interview status card", "Pure Compose sample", R.drawable.bug),
    )

    private val callback = object : DebugListCallback {
        override fun onClickDebugItem(type: DebugListType) {
            // Each row type starts its own screen. The interview card goes through
            // ComposeExampleActivity.start with a ComposeExampleType instead of an intent built
            // here.
            when (type) {
                DebugListType.CLIP_BOARD -> startActivity(DebugClipBoardActivity.createIntent(this@DebugListActivity))
                DebugListType.SETTING -> startActivity(DebugSettingActivity.createIntent(this@DebugListActivity))
                DebugListType.INTERVIEW_STATUS_CARD_PURE_COMPOSE ->
                    ComposeExampleActivity.start(this@DebugListActivity, ComposeExampleType.INTERVIEW_STATUS)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDebugListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The custom toolbar shows the activity's own title, so its text follows the label given
        // to this activity.
        binding.toolbarTitleTextView.text = title
        // The back arrow finishes only this screen and returns to whatever opened it.
        binding.toolbarBackImageView.setOnClickListener { finish() }
        // Without a layout manager the RecyclerView lays out no rows, so this has to be set before
        // the list can appear.
        binding.debugItemsRecyclerView.layoutManager = LinearLayoutManager(this)
        // A plain anonymous adapter is enough because items is fixed when the activity is built
        // and never changes, so no diffing is needed.
        binding.debugItemsRecyclerView.adapter = object : RecyclerView.Adapter<DebugItemViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DebugItemViewHolder.createViewHolder(parent)
            override fun getItemCount() = items.size
            override fun onBindViewHolder(holder: DebugItemViewHolder, position: Int) {
                holder.bindData(items[position], callback)
            }
        }
    }
}
