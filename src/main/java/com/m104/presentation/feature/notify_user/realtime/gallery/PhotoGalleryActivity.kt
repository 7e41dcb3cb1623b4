/*
 * Full-screen gallery of a chat room's images, opened from an image message at that image. The
 * images are paged in a slider; the bar shows "position/count" and the file name, prev and next
 * page through, and the download button saves the current image to Downloads. Images load with
 * the chat FILE token as header (apiKey); an image the server marks as not ready (status other
 * than 0) shows the not-ready text instead, and a failed load shows the failure text.
 */
package com.m104.presentation.feature.notify_user.realtime.gallery

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.m104.presentation.R
import com.m104.presentation.databinding.ActivityChatRoomPhotoGalleryBinding
import com.m104.presentation.databinding.ViewholderChatRoomGalleryItemBinding
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.notify_user.realtime.helper.FileUrlPathHelper
import com.smarteist.autoimageslider.SliderViewAdapter

class PhotoGalleryActivity : AppCompatActivity() {

    /**
     * getLaunchIntent and onCreate share these extra keys. If only one side is renamed, onCreate
     * reads defaults, finds no photos and closes at once.
     */
    companion object {
        private const val ARGS_PHOTO_LIST = "args_photo_list"
        private const val ARGS_INDEX = "args_index"
        private const val ARGS_API_KEY = "args_api_key"

        /**
         * A null photoList is sent as an empty list, which onCreate answers by finishing at once.
         * The index is passed unchecked and clamped later.
         */
        fun getLaunchIntent(context: Context, photoList: ArrayList<PhotoItem>?, index: Int, apiKey: String): Intent =
            Intent(context, PhotoGalleryActivity::class.java).apply {
                putExtra(ARGS_PHOTO_LIST, photoList ?: ArrayList<PhotoItem>())
                putExtra(ARGS_INDEX, index)
                putExtra(ARGS_API_KEY, apiKey)
            }
    }

    private lateinit var binding: ActivityChatRoomPhotoGalleryBinding
    /**
     * These defaults hold until onCreate reads the intent. currentPosition is the page shown; only
     * onCreate and renderPage write it, and the download button reads it.
     */
    private var photoList: List<PhotoItem> = emptyList()
    private var apiKey: String = ""
    private var currentPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_room_photo_gallery)

        // The class token cannot check the element type, so only the ArrayList itself is verified.
        // A missing or non-ArrayList extra turns into an empty list.
        @Suppress("UNCHECKED_CAST")
        photoList = (IntentCompat.getSerializableExtra(intent, ARGS_PHOTO_LIST, ArrayList::class.java) as? ArrayList<PhotoItem>)
            .orEmpty()
        apiKey = intent.getStringExtra(ARGS_API_KEY).orEmpty()
        // This check must come before the clamp: with no photos the range would be 0..-1, and
        // coerceIn throws IllegalArgumentException when the maximum is below the minimum.
        if (photoList.isEmpty()) {
            finish()
            return
        }
        // A stale or bad index is pulled into range. For example, with 3 photos an index of 7
        // becomes 2 and -1 becomes 0.
        currentPosition = intent.getIntExtra(ARGS_INDEX, 0).coerceIn(0, photoList.size - 1)

        // Installs the factory only while the flipper has no child views. The TextViews it returns
        // are what setText in renderPage fills with the file name.
        if (binding.textFlipper.childCount == 0) {
            binding.textFlipper.setFactory { TextView(this) }
        }
        binding.imageSlider.setSliderAdapter(GalleryAdapter(photoList, apiKey))
        // The listener is attached before the start page is set. renderPage is also called
        // directly, so the bar shows the first page without relying on a listener callback.
        binding.imageSlider.setCurrentPageListener { position -> renderPage(position) }
        binding.imageSlider.setCurrentPagePosition(currentPosition)
        renderPage(currentPosition)

        binding.close.setOnClickListener { finish() }
        // Prev and next only move the slider; the bar and the enabled state of both buttons follow
        // through the page listener and renderPage.
        binding.prev.setOnClickListener { binding.imageSlider.slideToPreviousPosition() }
        binding.next.setOnClickListener { binding.imageSlider.slideToNextPosition() }
        binding.idDownloadView.setOnClickListener { downloadPhoto(photoList[currentPosition]) }
    }

    private fun renderPage(position: Int) {
        // Positions outside the list are ignored and leave currentPosition unchanged. With 3
        // photos, position 0 shows 1/3 with prev disabled, and position 2 shows 3/3 with next
        // disabled.
        if (position !in photoList.indices) return
        currentPosition = position
        binding.progressText.text = "${position + 1}/${photoList.size}"
        binding.textFlipper.setText(photoList[position].fileName)
        binding.prev.isEnabled = position > 0
        binding.next.isEnabled = position < photoList.size - 1
    }

    /**
     * Saves the image under its file name in the public Downloads folder, with the token header
     * the file server needs.
     */
    private fun downloadPhoto(photo: PhotoItem) {
        // If the system does not return a DownloadManager, the tap does nothing.
        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return
        val request = DownloadManager.Request(Uri.parse(photo.url)).apply {
            FileUrlPathHelper.genDownloadFileHeader(apiKey).forEach { (key, value) -> addRequestHeader(key, value) }
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, photo.fileName)
        }
        // enqueue hands the transfer to the system service, which reports completion in a
        // notification. The returned download id is not kept.
        downloadManager.enqueue(request)
    }

    private class GalleryViewHolder(val binding: ViewholderChatRoomGalleryItemBinding) :
        SliderViewAdapter.ViewHolder(binding.root)

    private class GalleryAdapter(
        private val photos: List<PhotoItem>,
        private val apiKey: String
    ) : SliderViewAdapter<GalleryViewHolder>() {

        override fun getCount(): Int = photos.size

        override fun onCreateViewHolder(parent: ViewGroup): GalleryViewHolder =
            GalleryViewHolder(ViewholderChatRoomGalleryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * Holders are reused, so the fail view is hidden first. For a not-ready photo the previous
         * image is also cleared, so another page's picture does not show.
         */
        override fun onBindViewHolder(viewHolder: GalleryViewHolder, position: Int) {
            val photo = photos[position]
            val binding = viewHolder.binding
            binding.idPhotoFailView.gone()
            if (photo.status != 0) {
                binding.progressBar.gone()
                binding.photoView.setImageDrawable(null)
                binding.idPhotoNotReadView.visible()
                return
            }
            binding.idPhotoNotReadView.gone()
            binding.progressBar.visible()
            // Glide ties the request to photoView, so a new request into the same view replaces
            // the one a reused holder started before.
            Glide.with(binding.photoView)
                .load(FileUrlPathHelper.getImagePathForGallery(photo.url, apiKey))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                    ): Boolean {
                        binding.progressBar.gone()
                        binding.idPhotoFailView.visible()
                        // Returning false lets Glide go on with its normal handling once the
                        // progress bar is hidden.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
                    ): Boolean {
                        binding.progressBar.gone()
                        return false
                    }
                })
                .into(binding.photoView)
        }
    }
}
