/*
 * Drives the company post detail screen. load asks the detail use case for a post, hands the
 * result to the attached view, and keeps the payload so that later share, photo and attachment
 * actions can read it. setView attaches the view and viewDestroy clears it. Every callback checks
 * that the view is still present before touching it, so results that arrive after destruction are
 * dropped. Pictures open in a photo flipper and other files open as view intents. Attachment URLs
 * under the mobile API base path first pass through a use case that adds user data. cleanup
 * disposes both use cases.
 */
package com.m104.presentation.feature.company_post.detail

import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.application.AppEnvServiceProvider
import com.m104.presentation.domain.function.company.interactor.model.CompanyPostDetailResult
import com.m104.presentation.domain.function.my_saved.interactor.model.GetCompanyPostDetail
import com.m104.presentation.domain.function.util.interactor.GetUrlWithUserData
import com.m104.presentation.domain.model.company.CompanyPostFile
import com.m104.presentation.domain.model.company.CompanyPostFileType
import com.m104.presentation.domain.model.company.CompanyPostTag
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.view.utils.url_parser.OpenGraphParserUtil
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.view_flipper.PhotoFlipperActivity
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.Photo
import com.m104.presentation.model.User

import timber.log.Timber

import javax.inject.Inject

class CompanyPostDetailPresenter @Inject constructor(
    private val mGetCompanyPostDetailUseCase: GetCompanyPostDetail,
    private val mGetUrlWithUserData: GetUrlWithUserData,
    private val firebaseAnalytics: FirebaseAnalytics
) : CompanyPostDetailContract.Presenter {

    /**
     * Null before setView and after viewDestroy; every entry point goes through mView?. so calls
     * made in that window do nothing.
     */
    private var mView: CompanyPostDetailContract.View? = null

    /**
     * Set only by a successful load. Until then, sharing puts a null text extra and photo clicks
     * see an empty picture list.
     */
    private var companyPostDetailData: CompanyPostDetailResult.Data? = null

    /**
     * Read fresh on each access, so each request uses whichever user UserManager last reported.
     */
    private val user: User
        get() = UserManager.getInstance().lastUserEvent.user

    override fun setView(view: CompanyPostDetailContract.View) {
        mView = view
    }

    override fun load(postKey: String, channel: String) {
        mView?.let {
            it.setIsLoadingView()
            // The observer checks mView again in each callback because the view may be destroyed
            // while the request is in flight.
            mGetCompanyPostDetailUseCase.execute(object : ErrorHandleDisposableObserver<CompanyPostDetailResult>() {
                override fun onNext(result: CompanyPostDetailResult) {
                    super.onNext(result)
                    mView?.let { view ->
                        if (result.isSuccessful) {
                            Timber.i("get company post detail isSuccessful : %s", result.payload.toString())
                            // Stored before rendering so that actions triggered from the rendered
                            // content can find the data.
                            companyPostDetailData = result.payload
                            view.renderContent(result.payload)
                        } else {
                            view.renderErrorView()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mView?.renderErrorView()
                }

                override fun onComplete() {}
            }, GetCompanyPostDetail.Params(user, postKey, channel))
        }
    }

    override fun onItemTagClicked(data: CompanyPostTag) {
        mView?.run {
            FAHelper.logClick(
                firebaseAnalytics, FADef.Event.PrimaryFunction, FADef.Value.OrgDetailCompanyPostTag, FADef.Version.V2,
                    FADef.Prefix.CompanyPost
            )

            // A tag without a link only logs the click; the analytics event fires either way.
            if (data.link.isNotEmpty()) {
                val intent = AdWebActivity.getLaunchIntent(this.context, data.title, data.link)
                // NEW_TASK lets startActivity work even when the view's context is not an
                // activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }

    override fun onSharedClick() {
        mView?.run {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.company_share_chooser_prompt))
                // Shares the post's origin value as plain text through the system chooser.
                putExtra(Intent.EXTRA_TEXT, companyPostDetailData?.origin)
            }

            val chooser = Intent.createChooser(intent, context.getString(R.string.company_share_chooser_prompt))
            context.startActivity(chooser)
        }
    }

    override fun onPhotoClick(file: CompanyPostFile) {
        mView?.run {
            if (file.fileType == CompanyPostFileType.PIC) {
                // The flipper gets only the picture files, in post order, and starts at the
                // clicked file's index within that filtered list. For example, with files [PDF,
                // PIC a, PIC b], clicking b opens at index 1.
                val files = companyPostDetailData?.files?.filter { it.fileType == CompanyPostFileType.PIC } ?: emptyList()
                val photos = files.map { Photo(it.filePreview).apply { setPhotoUri(it.filePreview) } }
                val intent = PhotoFlipperActivity.getLaunchIntent(this.context, ArrayList(photos), files.indexOf(file))

                context.startActivity(intent)
            } else {
                // Non-picture files take the same path as a direct attachment click.
                onAttachmentClick(file.fileUrl)
            }
        }
    }

    override fun onAttachmentClick(fileUrl: String) {
        // URLs under the configured mobile API base path get user data added by loadUrlWithData
        // before opening; any other URL opens directly in an external viewer.
        if (fileUrl.startsWith(AppEnvServiceProvider.getAppEnv()?.configuration?.mobileApiBasePath ?: "")) {
            loadUrlWithData(fileUrl)
        } else {
            mView?.run {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(fileUrl)
                context.startActivity(intent)
            }
        }
    }

    private fun loadUrlWithData(url: String) {
        val event = UserManager.getInstance().lastUserEvent
        val params = GetUrlWithUserData.Params(event.user, url)

        // Only the URL returned by the use case is opened, not the original one, and only when a
        // result arrives; a failure shows the connection error.
        mGetUrlWithUserData.execute(object : ErrorHandleDisposableObserver<String>() {
            override fun onNext(url: String) {
                super.onNext(url)
                mView?.run {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    context.startActivity(intent)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.run {
                    Toast.makeText(context, R.string.error_connection, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onComplete() {}
        }, params)
    }

    /**
     * Fails fast when viewReady is called before setView.
     */
    override fun viewReady() {
        if (mView == null) {
            throw IllegalStateException(String.format("%s > call viewReady() but view is null", "CompanyPostDetailPresenter"))
        }
    }

    /**
     * Clears the shared OpenGraph parser state and detaches the view. Subscriptions stay alive
     * until cleanup, but their callbacks no longer reach a view.
     */
    override fun viewDestroy() {
        OpenGraphParserUtil.clear()
        mView = null
    }

    override fun cleanup() {
        mGetCompanyPostDetailUseCase.dispose()
        mGetUrlWithUserData.dispose()
    }
}
