/*
 * Shows an attached file in the message inbox with its name, extension and upload progress, and
 * updates it live from the attachment's progress stream. Each bind subscribes to progressEvent and
 * keeps the subscription in mDisposable. Detaching the row or tapping it disposes that
 * subscription, and onViewAttached binds again so a reattached row subscribes again. Every event
 * is also written back into attachModel, so a later bind starts from the last reported progress
 * and status. Only InboxAttachFile models get text and progress, but any attachment still gets the
 * delete click.
 */
package com.m104.presentation.feature.notify_user.realtime.viewmodel

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.ViewMessageInboxAttachFileItemBinding
import com.m104.presentation.feature.notify_user.realtime.model.InboxAttach
import com.m104.presentation.feature.notify_user.realtime.model.UploadFileStatus
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.disposables.Disposable

class MessageInboxAttachFileViewModel(val attachModel: InboxAttach) : AbstractFlexibleItem<MessageInboxAttachFileViewModel.ViewHolder>() {
    private var mDisposable: Disposable? = null
    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?): ViewHolder {
        return ViewHolder(adapter, view)
    }

    override fun onViewAttached(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ViewHolder, position: Int) {
        bindViewHolder(adapter, holder, position, null)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: ViewHolder?, position: Int, payloads: MutableList<Any>?) {
        holder?.mBinding?.run {
            if (attachModel is InboxAttach.InboxAttachFile) {
                // For name report.pdf and extension pdf, the name text becomes report and the
                // extension text becomes .pdf. Every occurrence of .pdf in the name is removed.
                val extensionString = ".${attachModel.extension}"
                idNameText.text = attachModel.name?.replace(extensionString, "")
                idExtensionText.text = extensionString
                idProgress.progress = attachModel.progress
                // Each event carries the status in event1 and the progress value in event2. Both
                // are cast, so a value of any other type throws ClassCastException inside the
                // subscriber.
                mDisposable?.dispose()
                mDisposable = attachModel.progressEvent?.subscribe { event ->
                    attachModel.fileStatus = event.event1 as UploadFileStatus
                    // Casting to Number accepts any numeric type before truncation, so 42.7
                    // becomes 42.
                    attachModel.progress = (event.event2 as Number).toInt()
                    // For Abnormal no view changes, although the status and progress were already
                    // stored above.
                    when(event.event1 as UploadFileStatus){
                        is UploadFileStatus.Uploading -> {
                            idProgress.progress = (event.event2 as Number).toInt()
                            idProgress.visibility = View.VISIBLE
                            idErrorText.visibility = View.GONE
                        }
                        is UploadFileStatus.Failure -> {
                            idErrorText.text = (event.event1 as UploadFileStatus.Failure).message
                            idErrorText.visibility = View.VISIBLE
                            idProgress.visibility = View.GONE
                        }
                        is UploadFileStatus.Error -> {
                            idErrorText.text = (event.event1 as UploadFileStatus.Error).message
                            idErrorText.visibility = View.VISIBLE
                            idProgress.visibility = View.GONE
                        }
                        is UploadFileStatus.Success -> {
                            idProgress.visibility = View.GONE
                            idErrorText.visibility = View.GONE
                        }
                        is UploadFileStatus.Abnormal -> { }
                    }
                }
            }
            root.setOnClickListener {
                // Stops updates to this row before deletion, so no later event touches its views.
                mDisposable?.dispose()
                attachModel.deleteCallback?.invoke()
            }

        }
    }

    override fun onViewDetached(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ViewHolder, position: Int) {
        super.onViewDetached(adapter, holder, position)
        // Disposing here stops the stream from driving a view that may be recycled for another
        // item.
        mDisposable?.dispose()
    }

    override fun equals(other: Any?): Boolean {
        // Matches only the same attachment model with the same uri.
        return (other is MessageInboxAttachFileViewModel) && other.attachModel == attachModel && other.attachModel.uri == attachModel.uri
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_message_inbox_attach_file_item
    }



    class ViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, view: View?) : FlexibleViewHolder(view, adapter) {
        var mBinding: ViewMessageInboxAttachFileItemBinding? = null

        init {
            if (view != null) {
                mBinding = DataBindingUtil.bind(view)
            }
        }
    }
}
