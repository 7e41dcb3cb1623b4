/*
 * Shows a screen with a back control that finishes the activity and an action that opens the store
 * listing for APP_PLAY_MARKET_ID. onCreate turns on edge-to-edge drawing, inflates the view
 * binding, pads the root by the system bar insets, then wires the click handlers. The binding is
 * valid from onCreate until onDestroy.
 */
package com.m104.presentation.suggest_update

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.m104.presentation.databinding.ActivitySuggestUpdateBinding
import com.m104.presentation.extension.openGooglePlayMarket
import com.m104.presentation.feature.edge_to_edge.IHandleEdgeToEdgeListener
import com.m104.presentation.view.activity.PresentationBaseActivity

class SuggestUpdateActivity : PresentationBaseActivity(), IHandleEdgeToEdgeListener {
    private var _binding: ActivitySuggestUpdateBinding? = null
    /**
     * Non-null accessor over _binding; it throws if read before onCreate inflates the binding or
     * after onDestroy clears it.
     */
    private val binding get() = _binding!!

    companion object {
        private const val APP_PLAY_MARKET_ID = "com.m104"
        /**
         * Builds an explicit intent with no extras; the caller starts it.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SuggestUpdateActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars; the inset listener below pads the root so
        // views are not hidden under them.
        enableEdgeToEdge()
        _binding = ActivitySuggestUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Handle window insets for edge-to-edge
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Apply all system bar insets as padding to the root view
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            // Returning the insets unconsumed lets child views still receive them.
            windowInsets
        }

        bindEvents()
    }

    private fun bindEvents() {
        binding.toolbarBackImageView.setOnClickListener {
            finish()
        }
        binding.suggestUpdateActionTextView.setOnClickListener {
            openGooglePlayMarket(APP_PLAY_MARKET_ID)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding reference so the views are not held after destruction; nothing may
        // read binding after this.
        _binding = null
    }

}
