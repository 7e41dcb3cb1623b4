/*
 * Shows a tap-through series of intro images for the feature type passed in the launch Intent,
 * then closes. createIntent stores the type in the extras. onCreate inflates the layout, pads the
 * view with id main for the system bars, wires the clicks, picks the image list for the type and
 * shows the first image. Each tap on the image moves to the next one. Running past the end, or
 * starting with an empty list, finishes the activity, and skip finishes it at once.
 */
package com.m104.presentation.feature.featureintroduce

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.m104.presentation.R
import com.m104.presentation.databinding.ActivityFeatureIntroduceBinding
import com.m104.presentation.feature.edge_to_edge.IHandleEdgeToEdgeListener

class FeatureIntroduceActivity : AppCompatActivity(), IHandleEdgeToEdgeListener {
    private var _binding: ActivityFeatureIntroduceBinding? = null
    private val binding get() = _binding!!

    /**
     * Resolved once, on first access. It is null when the extras or the key are missing, which
     * gives an empty image list, so the activity finishes immediately.
     */
    private val introduceType by lazy {
        intent.extras?.let {
            BundleCompat.getParcelable(
                it,
                BUNDLE_KEY_FEATURE_INTRODUCE_TYPE,
                FeatureIntroduceType::class.java
            )
        }
    }

    private var imagesRes: List<Int> = listOf()
    /**
     * Index of the next image to show, not the one on screen. With three images it reads 1 after
     * onCreate, and the third tap finds index 3 empty and finishes.
     */
    private var currentShowIndex: Int = 0

    companion object {
        private const val BUNDLE_KEY_FEATURE_INTRODUCE_TYPE: String =
            "BUNDLE_KEY_FEATURE_INTRODUCE_TYPE"

        fun createIntent(
            context: Context,
            type: FeatureIntroduceType
        ): Intent {
            return Intent(context, FeatureIntroduceActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        BUNDLE_KEY_FEATURE_INTRODUCE_TYPE to type
                    )
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        _binding = ActivityFeatureIntroduceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }

        bindEvents()
        // Must run before showNextIntroduceImage, otherwise the list is still empty and the
        // activity finishes during creation.
        setIntroduceImages()
        showNextIntroduceImage()
    }

    private fun bindEvents() {
        binding.skipTextView.setOnClickListener {
            finish()
        }

        binding.introduceImageView.setOnClickListener {
            showNextIntroduceImage()
        }
    }

    private fun setIntroduceImages() {
        this.imagesRes = when (introduceType) {
            FeatureIntroduceType.BC_MESSAGE_CHANGE_CHANNEL -> {
                listOf(
                    R.drawable.change_bc_message_intro_page1,
                    R.drawable.change_bc_message_intro_page2,
                    R.drawable.change_bc_message_intro_page3,
                )
            }
            else -> listOf()
        }
    }

    private fun showNextIntroduceImage() {
        val imageRes = this.imagesRes.getOrNull(this.currentShowIndex)
        if (imageRes == null) {
            finish()
            return
        }
        binding.introduceImageView.setImageResource(imageRes)
        this.currentShowIndex++
    }
}
