/*
 * Shows an attached photo as a centre-cropped thumbnail with an upload progress bar and an error
 * panel, and updates it live from the attachment's progress stream. Binding loads the image with
 * Glide from the uri path, subscribes to progressEvent and keeps the subscription in mDisposable.
 * Detaching the row or tapping it disposes the subscription. onViewAttached binds again, so a
 * reattached row reloads the image and subscribes again. Each event is stored back into
 * attachModel, so progress and status survive rebinding.
 */
package com.m104.presentation.feature.notify_user.realtime.viewmodel

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.m104.presentation.R
import com.m104.presentation.databinding.ViewMessageInboxAttachPhotoItemBinding
import com.m104.presentation.feature.notify_user.realtime.model.InboxAttach
import com.m104.presentation.feature.notify_user.realtime.model.UploadFileStatus
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.disposables.Disposable

class MessageInboxAttachPhotoViewModel(val attachModel: InboxAttach) : AbstractFlexibleItem<MessageInboxAttachPhotoViewModel.ViewHolder>() {
    private var mDisposable: Disposable? = null
    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?): ViewHolder {
        return ViewHolder(adapter, view)
    }

    override fun onViewAttached(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ViewHolder, position: Int) {
        if (mDisposable?.isDisposed != false) bindViewHolder(adapter, holder, position, null)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: ViewHolder?, position: Int, payloads: MutableList<Any>?) {
        holder?.mBinding?.run {
            if (attachModel is InboxAttach.InboxAttachPhoto) {
                // Glide is given the uri's path string, not the uri itself, and a null uri passes
                // null.
                Glide.with(root.context)
                    .load(attachModel.uri?.path)
                    .centerCrop()
                    .into(idImageIcon)
                // Starts the bar at the stored progress, so a rebound row shows the last known
                // value before the next event arrives.
                idProgress.progress = attachModel.progress
                // event1 must be an UploadFileStatus and event2 a Number. For event2 = 42.7, both
                // the stored progress and the bar become 42.
                mDisposable?.dispose()
                mDisposable = attachModel.progressEvent?.subscribe { event ->
                    attachModel.fileStatus = event.event1 as UploadFileStatus
                    attachModel.progress = (event.event2 as Number).toInt()
                    // For Abnormal no view changes, although the status and progress are still
                    // stored above.
                    when(event.event1 as UploadFileStatus){
                        is UploadFileStatus.Uploading -> {
                            idProgress.progress = (event.event2 as Number).toInt()
                            idProgress.visibility = View.VISIBLE
                            // The whole error layout is toggled here, not only the text as in the
                            // file row.
                            idErrorLayout.visibility = View.GONE
                        }
                        is UploadFileStatus.Failure -> {
                            idErrorText.text = (event.event1 as UploadFileStatus.Failure).message
                            idErrorLayout.visibility = View.VISIBLE
                            idProgress.visibility = View.GONE
                        }
                        is UploadFileStatus.Error -> {
                            idErrorText.text = (event.event1 as UploadFileStatus.Error).message
                            idErrorLayout.visibility = View.VISIBLE
                            idProgress.visibility = View.GONE
                        }
                        is UploadFileStatus.Success -> {
                            idProgress.visibility = View.GONE
                            idErrorLayout.visibility = View.GONE
                        }
                        is UploadFileStatus.Abnormal -> { }
                    }
                }
            }
            root.setOnClickListener {
                // Disposes before the delete callback, so no further progress reaches this row.
                mDisposable?.dispose()
                attachModel.deleteCallback?.invoke()
            }

        }
    }

    override fun onViewDetached(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ViewHolder, position: Int) {
        super.onViewDetached(adapter, holder, position)
        // Ends the subscription when the view leaves the screen, and a later attach binds again
        // and subscribes again.
        mDisposable?.dispose()
    }

    override fun equals(other: Any?): Boolean {
        // Equal only for the same attachment model with the same uri.
        return (other is MessageInboxAttachPhotoViewModel) && other.attachModel == attachModel && other.attachModel.uri == attachModel.uri
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_message_inbox_attach_photo_item
    }

    class ViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, view: View?) : FlexibleViewHolder(view, adapter) {
        var mBinding: ViewMessageInboxAttachPhotoItemBinding? = null

        init {
            view?.run {
                // With no view the binding stays null, and bindViewHolder skips all work.
                mBinding = DataBindingUtil.bind(this)
            }
        }
    }
}
