/*
 * Binds the files attached to a company post as preview thumbnails in a RecyclerView, and diffs
 * list updates by file name. Each view holder picks an image source from the file type and loads
 * it with Glide. The Glide result callbacks switch the scale type and clickability, and a tap
 * reports the enclosing post position together with the tapped file.
 */
package com.m104.presentation.feature.company_post.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemCompanyPostPictureBinding
import com.m104.presentation.domain.model.company.CompanyPostFile
import com.m104.presentation.domain.model.company.CompanyPostFileType
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.enableUse
import com.m104.presentation.feature.c_profile.view.utils.url_parser.OpenGraphParserUtil
import com.m104.presentation.feature.company_post.list.adapter.CompanyPostListListener

class CompanyPostPhotoAdapter(
    private val listener: CompanyPostListListener,
    private val isDetailPage: Boolean = false,
    private val companyPostListPosition: Int = 0
) : ListAdapter<CompanyPostFile, CompanyPostPhotoAdapter.CompanyPostPhotoViewHolder>(
    companyPostPhotoAdapterDiffCallback
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyPostPhotoViewHolder {
        // Size is decided from the item count when the holder is created, not when it is bound.
        return CompanyPostPhotoViewHolder.create(parent, itemCount, isDetailPage)
    }

    override fun onBindViewHolder(holder: CompanyPostPhotoViewHolder, position: Int) {
        // Every photo in this adapter reports the same companyPostListPosition, which is set when
        // the adapter is constructed.
        holder.bindData(companyPostListPosition, getItem(position), listener)
    }

    class CompanyPostPhotoViewHolder private constructor(
        private val binding: ItemCompanyPostPictureBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private var boundFile: CompanyPostFile? = null

        fun bindData(
            companyPostListPosition: Int,
            file: CompanyPostFile,
            listener: CompanyPostListListener
        ) {
            val context = binding.root.context
            boundFile = file
            when (file.fileType) {
                CompanyPostFileType.AUDIO -> {
                    // Audio has no preview of its own, so a bundled drawable resource is loaded in
                    // its place.
                    setPreviewImage(context, R.drawable.video_img_97333df, binding.image)
                }
                CompanyPostFileType.LINK_VIDEO -> {
                    if (file.filePreview.isNotEmpty()) {
                        setPreviewImage(context, file.filePreview, binding.image)
                    } else {
                        // No preview stored: use the link's Open Graph image instead
                        Glide.with(context).clear(binding.image)
                        OpenGraphParserUtil.parse(file.fileUrl) { result ->
                            if (result.isSuccess && boundFile === file) {
                                // The image is set only on a successful parse that has a non-null
                                // image while this holder still shows the file; otherwise nothing
                                // is loaded.
                                result.data.image?.let { setPreviewImage(context, it, binding.image) }
                            }
                        }
                    }
                }
                else -> {
                    setPreviewImage(context, file.filePreview, binding.image)
                }
            }

            // The play overlay follows isVideoOrLinkType for this file.
            binding.playImage.enableUse(file.isVideoOrLinkType())

            binding.root.setOnClickListener {
                // The post's position is passed, not this photo's index, so the listener is told
                // which post and which file were tapped.
                listener.onItemPhotoClick(companyPostListPosition, file)
            }
        }

        /**
         * filePreviewUrl is Any so the same path can load both a drawable resource id and a URL
         * string.
         */
        private fun setPreviewImage(context: Context, filePreviewUrl: Any, imageView: ImageView) {
            // Caches both the source and the transformed images on disk, and shows
            // ic_pic_error_img when loading fails.
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_pic_error_img)

            Glide.with(context)
                .load(filePreviewUrl)
                .apply(options)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // CENTER_INSIDE never scales the error drawable up, and turning off clicks
                        // keeps a failed preview from firing onItemPhotoClick.
                        binding.image.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        binding.root.isClickable = false
                        // Returning false leaves Glide to put the error drawable into the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Resets the scale type and clickability, since a recycled holder may
                        // still carry the failed state.
                        binding.image.scaleType = ImageView.ScaleType.FIT_CENTER
                        binding.root.isClickable = true
                        return false
                    }
                })
                .into(imageView)
        }

        companion object {
            fun create(
                parent: ViewGroup,
                itemCount: Int,
                isDetailPage: Boolean
            ): CompanyPostPhotoViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemCompanyPostPictureBinding.inflate(layoutInflater, parent, false)
                // For example, a single file gets full width and 188dp height, several files on a
                // detail page get 282x188dp, and several files elsewhere keep the layout's own
                // size.
                if (itemCount == 1)
                    binding.root.layoutParams.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = 188.dpToPx()
                    }
                else if (isDetailPage)
                    binding.root.layoutParams.apply {
                        width = 282.dpToPx()
                        height = 188.dpToPx()
                    }

                return CompanyPostPhotoViewHolder(binding)
            }
        }
    }

    companion object {
        val companyPostPhotoAdapterDiffCallback =
            object : DiffUtil.ItemCallback<CompanyPostFile>() {
                override fun areItemsTheSame(
                    oldItem: CompanyPostFile,
                    newItem: CompanyPostFile
                ): Boolean {
                    // Identity is the file name, so two files with the same name count as the same
                    // item.
                    return oldItem.fileName == newItem.fileName
                }

                override fun areContentsTheSame(
                    oldItem: CompanyPostFile,
                    newItem: CompanyPostFile
                ): Boolean {
                    // Compares with CompanyPostFile's equals to decide whether a rebind is needed.
                    return oldItem == newItem
                }
            }
    }
}
