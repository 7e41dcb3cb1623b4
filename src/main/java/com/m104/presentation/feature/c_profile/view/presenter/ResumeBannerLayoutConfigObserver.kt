/*
 * Handles the layout-config result for the resume banner. A failure shows a popup; on success the
 * presenter resolves the background image URL, the profile hint is refreshed, and the banner is
 * rendered. The render callback then starts a GetResumePhoto request with the stored etag. That
 * request's result goes to ResumeBannerPhotoHeaderObserver, which reloads the image with the
 * matching signature. The presenter's hasBackground flag is written here and read together with
 * hasAvatar for the hint.
 */
package com.m104.presentation.feature.c_profile.view.presenter

import android.app.Activity
import android.widget.ImageView
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.data.UserEvent
import com.m104.presentation.data.net.Api
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePhoto
import com.m104.presentation.feature.c_profile.domain.model.alias.GetLayoutConfigResult
import com.m104.presentation.feature.c_profile.view.contract.ResumeDetailOverviewContract
import com.m104.presentation.feature.c_profile.view.utils.ImageCacheLoadingUtil

internal class ResumeBannerLayoutConfigObserver(
    private val presenter: ResumeDetailOverviewPresenter,
    private val view: ResumeDetailOverviewContract.View,
    private val event: UserEvent,
    private val img: ImageView,
    private val activity: Activity
) :
    ErrorHandleDisposableObserver<GetLayoutConfigResult>() {

    override fun onComplete() {}

    override fun onNext(result: GetLayoutConfigResult) {
        super.onNext(result)
        // Returning early when the view is detached lets the failure branch dereference mView with
        // !!.
        presenter.mView ?: return
        if (!result.isSuccessful) {
            ViewHelper.bindFailedPopupView(result.error, presenter.mView!!, null)
            return
        }

        val getLayoutConfigPayload = result.payload
        val user = Api.getUserParams(view.context(), event.user)
        // If the payload has no basicBackground, nothing follows: the hint is not updated and no
        // image is loaded.
        getLayoutConfigPayload?.basicBackground?.let {
            presenter.parseResumeBackgroundImageUrl(
                user,
                it
            ) { userName, imageUrl ->
                getLayoutConfigPayload.basicBackground?.let { background ->
                    presenter.hasBackground = background.fileType > 0
                }
                // hasBackground comes from basicBackground.fileType just above, where any value
                // greater than 0 counts; for example, fileType 0 leaves it false. The hint is
                // refreshed before the URL check, so it updates even when no URL comes back.
                presenter.updateProfileHint(presenter.hasAvatar, presenter.hasBackground)

                // A null URL ends the callback here, so nothing is rendered or requested.
                imageUrl ?: return@parseResumeBackgroundImageUrl

                // The lambda given to this render is where the photo-header request starts.
                ImageCacheLoadingUtil.renderPhoto(
                    img,
                    activity,
                    imageUrl,
                    R.drawable.cp_default_background,
                    R.drawable.cp_default_background
                ) {
                    presenter.mView?.context()?.let { context ->
                        val imageCache = ImageCacheLoadingUtil.getImageCache(context)
                        // The stored etag is sent with the request and also passed to the header
                        // observer as its key, so a 304 reloads with that same signature.
                        presenter.mGetResumePhoto.execute(
                            ResumeBannerPhotoHeaderObserver(
                                presenter,
                                activity,
                                imageCache,
                                imageUrl,
                                img
                            ),
                            GetResumePhoto.Params(
                                event.user,
                                userName ?: "",
                                imageCache
                            )
                        )
                    }
                }

                // This second render of the same URL uses the view's current activity and an empty
                // callback, so it never starts another header request.
                presenter.mView?.activity()?.let { activity ->
                    ImageCacheLoadingUtil.renderPhoto(
                        img,
                        activity,
                        imageUrl,
                        R.drawable.cp_default_background,
                        R.drawable.cp_default_background
                    ) {}
                }
            }
        }
    }

    /**
     * Thrown errors show the error popup, while unsuccessful results use the failed popup in
     * onNext.
     */
    override fun onError(e: Throwable) {
        presenter.mView?.let {
            ViewHelper.bindErrorPopupView(e, it, null, null)
        }
    }
}
