/*
 * Shows a list of resumes the user can pick from. `load` either fetches all resumes or only
 * available ones through one of two use cases, or builds the list straight from clone entries the
 * caller passes in. Either way the rows become `ResumeItemViewModel`s cached in `mRenderData`.
 * `setView` must come before a fetching load, otherwise load only records the user and fetches
 * nothing. Later loads re-render the cache unless `forceUpdate` is set, and the empty and error
 * states retry through `load(user, true)`. Picking a row makes it active and sends its number,
 * name, short-resume suffix and category list to the registered listener.
 */
package com.m104.presentation.feature.resume.resume_picker;

import android.text.TextUtils;

import com.m104.presentation.R;
import com.m104.presentation.app_core.view.utils.ViewHelper;
import com.m104.presentation.domain.function.user.interactor.GetAvailableResume;
import com.m104.presentation.domain.function.user.interactor.GetResumeOverview;
import com.m104.presentation.domain.function.user.interactor.GetResumePreviewData;
import com.m104.presentation.domain.function.user.interactor.model.GetAvailableResumeResult;
import com.m104.presentation.domain.function.user.interactor.model.GetResumeOverviewResult;
import com.m104.presentation.domain.function.user.interactor.model.GetResumeOverviewType;
import com.m104.presentation.domain.model.AvailableResume;
import com.m104.presentation.ext.ErrorHandleDisposableObserver;
import com.m104.presentation.internal.di.PerFragment;
import com.m104.presentation.model.ResumeCloneEntry;
import com.m104.presentation.model.ResumeType;
import com.m104.presentation.model.User;

import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

@PerFragment
public class ResumePickerPresenter implements ResumePickerContract.Presenter
{

    private ResumePickerContract.View                  mView;
    private ResumePickerContract.OnItemClickListener   mArgsOnItemClickListener;
    /**
     * Resume number to mark active; it is read only when rows are built, so it must be set before
     * the list is loaded or fetched to take effect.
     */
    private String                                     mSelected;

    /**
     * True makes fetching loads use the overview use case for all resumes instead of the
     * available-resume use case.
     */
    private boolean      mListAll;
    /**
     * When false, high-end resumes stay listed but their rows are disabled; the default true
     * leaves every row enabled.
     */
    private boolean      mHighEndPickable = true;

    /**
     * Last built rows; null means nothing has been built yet, which makes the next plain load
     * fetch. `onItemClicked` casts every entry to `ResumeItemViewModel`.
     */
    private List<IFlexible>              mRenderData;

    /**
     * Kept for the preview lookups that row listeners make after load has returned.
     */
    private User                                       mUser;

    private final GetAvailableResume mGetAvailableResumeUseCase;
    private final GetResumePreviewData mGetResumePreviewDataUseCase;
    private final GetResumeOverview mGetResumeOverviewUseCase;

    /**
     * Filled only by the clone-entry load; `onItemClicked` searches it by version number for the
     * short-resume category list, so after fetching loads it stays as it was.
     */
    private List<ResumeCloneEntry> resumeCloneEntryList = new ArrayList<ResumeCloneEntry>();

    @Inject
    public ResumePickerPresenter(
            GetAvailableResume getAvailableResume,
            GetResumePreviewData getResumePreviewData,
            GetResumeOverview getResumeOverview)
    {
        mGetAvailableResumeUseCase = getAvailableResume;
        mGetResumePreviewDataUseCase = getResumePreviewData;
        mGetResumeOverviewUseCase = getResumeOverview;
    }

    @Override
    public void setOnItemClickListenerImpl(ResumePickerContract.OnItemClickListener listener) {
        mArgsOnItemClickListener = listener;
    }

    @Override
    public void setListAll(boolean bool) {
        mListAll = bool;
    }

    @Override
    public void setHighEndPickable(boolean bool) {
        mHighEndPickable = bool;
    }

    @Override
    public void setView(ResumePickerContract.View view) {
        this.mView = view;
    }

    @Override
    public void load(User user) { load(user, false); }

    @Override
    public void load(User user, boolean forceUpdate)
    {
        mUser = user;

        // Without a view nothing is fetched or rendered, though `mUser` is still recorded.
        if (mView == null)
            return;

        // Example: the first call finds `mRenderData` null and fetches; a second call with
        // `forceUpdate` false skips the fetch and re-renders the cached rows.
        if (forceUpdate || mRenderData == null)
        {
            // A null user with no usable cache renders nothing at all.
            if (user != null)
            {
                if (mListAll)
                {
                    loadAll(user);
                }
                else
                {
                    loadAvailable(user);
                }
            }

            return;
        }

        mView.renderList(mRenderData, false);
    }

    @Override
    public void load(User user, List<ResumeCloneEntry> resumeCloneEntryList)
    {
        mUser = user;
        this.resumeCloneEntryList = resumeCloneEntryList;
        // Rows are built even when no view is attached, so a later `load(user)` renders them from
        // the cache.
        mRenderData = transformRawList(resumeCloneEntryList, mSelected);

        if (mView == null)
            return;

        mView.renderList(mRenderData, false);
    }

    private void loadAll(User user)
    {
        if (mView == null)
            return;

        // The loading state is shown before the asynchronous request, and `renderContent` clears
        // it when a result arrives.
        mView.renderLoading(true);

        mGetResumeOverviewUseCase.execute(
                new ErrorHandleDisposableObserver<GetResumeOverviewResult>() {
                    @Override
                    public void onNext(GetResumeOverviewResult result) {
                        super.onNext(result);

                        // The view may be gone by the time the result arrives.
                        if (mView == null)
                            return;

                        mView.renderContent();

                        if(result.isSuccessful())
                        {
                            List<AvailableResume> resumeList = result.getPayload().getResumeList();
                            // A missing or empty list shows a failure view whose button opens the
                            // resume overview page instead of an empty list.
                            if (resumeList == null || resumeList.size() <= 0)
                            {
                                mView.renderFailureView(
                                        mView.context().getString(R.string.prompt_no_resume_warning),
                                        mView.context().getString(R.string.prompt_no_resume_warning_button),
                                        () -> mView.openResumeOverviewPage());
                            }
                            else
                            {
                                // `mSelected` is read at result time, so a selection set while the
                                // request was running still applies.
                                renderListToView(transform(resumeList, mSelected), false);
                            }
                        }
                        else
                        {
                            // Retrying passes `forceUpdate` true so a fetch happens even if older
                            // rows are cached.
                            ViewHelper.bindFailedView(result.getError(), mView, errorModel -> load(user, true));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (mView == null)
                            return;

                        // Both error callbacks retry the same way, by forcing a fresh load for the
                        // same user.
                        ViewHelper.bindErrorView(throwable, mView,
                                errorModel -> load(user, true),
                                errorModel -> load(user, true));
                    }

                    @Override
                    public void onComplete() {

                    }
                }, new GetResumeOverview.Params(user, GetResumeOverviewType.ALL));
    }

    /**
     * Mirrors `loadAll` step for step, but asks the available-resume use case with
     * `Params.forUser`.
     */
    private void loadAvailable(User user)
    {
        if (mView == null)
            return;

        mView.renderLoading(true);

        mGetAvailableResumeUseCase.execute(
                new ErrorHandleDisposableObserver<GetAvailableResumeResult>() {
                    @Override
                    public void onNext(GetAvailableResumeResult result) {
                        super.onNext(result);

                        if (mView == null)
                            return;

                        mView.renderContent();

                        if(result.isSuccessful())
                        {
                            List<AvailableResume> resumeList = result.getPayload().getResumeList();
                            if (resumeList == null || resumeList.size() <= 0)
                            {
                                mView.renderFailureView(
                                        mView.context().getString(R.string.prompt_no_resume_warning),
                                        mView.context().getString(R.string.prompt_no_resume_warning_button),
                                        () -> mView.openResumeOverviewPage());
                            }
                            else
                            {
                                renderListToView(transform(resumeList, mSelected), false);
                            }
                        }
                        else
                        {
                            ViewHelper.bindFailedView(result.getError(), mView, errorModel -> load(user, true));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (mView == null)
                            return;

                        ViewHelper.bindErrorView(throwable, mView,
                                errorModel -> load(user, true),
                                errorModel -> load(user, true));
                    }

                    @Override
                    public void onComplete() {}
                }, GetAvailableResume.Params.forUser(user));
    }

    @Override
    public void setSelectedResumeNo(String resumeNo) {
        mSelected = resumeNo;
    }

    private void renderListToView(List<IFlexible> list, boolean append)
    {
        // The rows are cached before the view check, so they survive until a view is attached and
        // loads again.
        mRenderData = list;

        if (mView == null)
            return;

        mView.renderList(mRenderData, append);
    }

    private List<IFlexible> transform(List<AvailableResume> list, String selectedResumeNo)
    {
        List<IFlexible> mRenderData = new ArrayList<>();

        for(AvailableResume resume : list)
        {
            ResumeItemViewModel viewModel = new ResumeItemViewModel(resume);

            // Only runs when high-end picking is off; otherwise the row keeps its default enabled
            // state.
            if (!mHighEndPickable)
                viewModel.setEnabled(resume.resumeType != ResumeType.HIGH_END);

            // The row listener returns false when no view or activity is present. Otherwise it
            // asks for preview data for the clicked resume with the current `mUser` and opens the
            // URL if one comes back. It returns true whether or not a URL arrives.
            viewModel.setListener(clickedResume -> {

                if (mView == null || mView.activity() == null)
                    return false;

                mGetResumePreviewDataUseCase.get(mUser,
                        clickedResume.resumeNo,
                        (url, name) -> {

                            if (url != null)
                            {
                                mView.openWebViewPage(url);
                            }
                        }
                );

                return true;
            });

            mRenderData.add(viewModel);

            // Activation is decided here from the number in `selectedResumeNo`; `onItemClicked`
            // later rewrites it for every row.
            if (TextUtils.equals(selectedResumeNo, resume.resumeNo))
            {
                viewModel.setActivate(true);
            }
        }

        return mRenderData;
    }

    /**
     * Builds rows the same way as `transform`, but never disables high-end rows. A null entry
     * still yields a row, backed by an empty `AvailableResume`.
     */
    private List<IFlexible> transformRawList(List<ResumeCloneEntry> resumeCloneEntryList, String selectedResumeNo) {
        List<IFlexible> mRenderData = new ArrayList<>();

        for (ResumeCloneEntry it : resumeCloneEntryList) {
            // Build an AvailableResume from the clone entry so it can share the item view model
            AvailableResume resume = new AvailableResume();

            if (it != null) {
                if (it.getResumeName() != null)
                    resume.name = it.getResumeName();

                if (it.getVersionNo() != null)
                    resume.resumeNo = it.getVersionNo();

                // Any type other than `HIGH_END` or `SHORT` maps to `NORMAL`; a null type leaves
                // `resumeType` at the `AvailableResume` default.
                if (it.getResumeType() != null) {
                    ResumeType tmp = ResumeType.NORMAL;
                    switch (it.getResumeType()) {
                        case HIGH_END:
                            tmp = ResumeType.HIGH_END;
                            break;
                        case SHORT:
                            tmp = ResumeType.SHORT;
                            break;
                    }
                    resume.resumeType = tmp;
                }
            }

            ResumeItemViewModel viewModel = new ResumeItemViewModel(resume);

            viewModel.setListener(clickedResume -> {

                if (mView == null || mView.activity() == null)
                    return false;

                mGetResumePreviewDataUseCase.get(mUser,
                        clickedResume.resumeNo,
                        (url, name) -> {
                            if (url != null) {
                                mView.openWebViewPage(url);
                            }
                        }
                );

                return true;
            });

            mRenderData.add(viewModel);

            // Compared by version number, the same value copied into `resumeNo` above.
            if (it != null && TextUtils.equals(selectedResumeNo, it.getVersionNo())) {
                viewModel.setActivate(true);
            }
        }
        return mRenderData;
    }

    @Override
    public void viewReady() {
        // Only verifies that `setView` came first, throwing instead of ignoring the call.
        if (mView == null)
        {
            throw new IllegalStateException(
                    String.format("%s > call viewReady() but " +
                                    "view is null", ResumePickerPresenter.class.getSimpleName()));
        }
    }

    @Override
    public void viewDestroy() {

    }

    @Override
    public void cleanup() {
        // Disposes all three use cases together, including the preview lookup used by row
        // listeners.
        mGetResumePreviewDataUseCase.dispose();
        mGetAvailableResumeUseCase.dispose();
        mGetResumeOverviewUseCase.dispose();
    }

    @Override
    public void onItemClicked(IFlexible item) {
        // A missing view or an item that is not a resume row is ignored.
        if (mView == null || !(item instanceof ResumeItemViewModel))
            return;

        ResumeItemViewModel resumeViewModel = (ResumeItemViewModel) item;

        // Every cached row is reset, so only rows equal to the clicked item stay active.
        for(IFlexible each : mRenderData)
        {
            ResumeItemViewModel eachResumeViewModel = (ResumeItemViewModel) each;

            if (resumeViewModel.equals(eachResumeViewModel))
            {
                eachResumeViewModel.setActivate(true);
            }
            else
            {
                eachResumeViewModel.setActivate(false);
            }
        }

        if (mArgsOnItemClickListener != null) {
            // Stays null when no clone entry matches the resume number, for example after a
            // fetching load.
            List<String> mapShortResumeCategory = null;
            if (resumeCloneEntryList != null && !resumeCloneEntryList.isEmpty()) {
                for (ResumeCloneEntry item_ : resumeCloneEntryList) {
                    if (item_ != null && Objects.equals(resumeViewModel.getResume().resumeNo, item_.getVersionNo())) {
                        mapShortResumeCategory = item_.getMapShortResumeCategory();
                        break;
                    }
                }
            }

            // The suffix stays empty for non-short resumes and when no activity is attached.
            String mShortResumeTypeString = "";

            if (resumeViewModel.getResume().resumeType == ResumeType.SHORT && mView.activity() != null) {
                // The short-resume title is wrapped in the bracket format string to form the
                // suffix.
                mShortResumeTypeString = mView.activity().getString(
                        R.string.resume_status_suffix_bracket,
                        mView.activity().getString(R.string.resume_type_short_resume_list_title)
                );
            }

            mArgsOnItemClickListener.onItemClick(
                    resumeViewModel.getResume().resumeNo,
                    resumeViewModel.getResume().name,
                    mShortResumeTypeString, mapShortResumeCategory);
        }
    }
}
