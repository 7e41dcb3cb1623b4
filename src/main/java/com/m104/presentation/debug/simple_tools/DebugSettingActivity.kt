/*
 * Hosts DebugSettingFragment in an edge-to-edge screen. onCreate inflates the binding, enables
 * edge-to-edge, sets the content view, pads the root by the system bar insets, then places a new
 * fragment in the container. createIntent builds the explicit intent that callers use to open the
 * screen.
 */
package com.m104.presentation.debug.simple_tools

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.m104.presentation.databinding.ActivityDebugSettingBinding
import com.m104.presentation.feature.edge_to_edge.IHandleEdgeToEdgeListener

class DebugSettingActivity:
    AppCompatActivity(),
    IHandleEdgeToEdgeListener {

    private var _binding: ActivityDebugSettingBinding? = null
    /**
     * Non-null accessor over _binding; it throws if read before onCreate assigns the binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityDebugSettingBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Pad the root view by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // The insets are returned unconsumed, so they keep propagating to child views.
            insets
        }
        supportFragmentManager.beginTransaction()
            .replace(
                binding.fragmentContainerFrameLayout.id,
                DebugSettingFragment.newInstance()
            )
            .commit()
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(
                context,
                DebugSettingActivity::class.java
            )
    }
}
