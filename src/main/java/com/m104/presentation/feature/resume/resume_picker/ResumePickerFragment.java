/*
 * Shows resumes in a RecyclerView backed by one FlexibleAdapter and hands decisions to an injected
 * ResumePickerPresenter. Arguments are read in onCreate, and the presenter is configured and asked
 * to load in onViewCreated. The presenter pushes rows back through renderList and the loading,
 * failure and popup calls, which DataViewControl draws. Row taps go to the presenter, whose result
 * reaches the listener the activity set. The presenter is bound to the view from onViewCreated to
 * onDestroyView.
 */
package com.m104.presentation.feature.resume.resume_picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.m104.presentation.R;
import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.utils.DataViewControl;
import com.m104.presentation.feature.c_profile.view.ResumeOverviewActivity;
import com.m104.presentation.feature.webview.AdWebActivity;
import com.m104.presentation.internal.di.components.MainActivityComponent;
import com.m104.presentation.model.ResumeCloneEntry;
import com.m104.presentation.model.User;
import com.m104.presentation.view.fragment.PresentationBaseFragment;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ResumePickerFragment extends PresentationBaseFragment implements ResumePickerContract.View {

    /**
     * A key separate from the activity's; only this fragment's arguments use it.
     */
    public static final String ARGS_RESUME_LIST = "resume_list";

    /**
     * For the path without a clone list: the presenter loads resumes for the user, and listAll is
     * passed through to it.
     */
    public static ResumePickerFragment newInstance(final User user, final String resumeNo, boolean listAll) {
        ResumePickerFragment fragment = new ResumePickerFragment();
        Bundle args = new Bundle(3);
        args.putSerializable(ARGS_USER, user);
        args.putString(ARGS_SELECTED_RESUME_NO, resumeNo);
        args.putBoolean(ARGS_LIST_ALL, listAll);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This variant stores no listAll, so onCreate's getBoolean falls back to false.
     */
    public static ResumePickerFragment newInstance(final User user, final String resumeNo,
                                                   ArrayList<ResumeCloneEntry> resumeCloneList) {
        ResumePickerFragment fragment = new ResumePickerFragment();
        Bundle args = new Bundle(3);
        args.putSerializable(ARGS_USER, user);
        args.putString(ARGS_SELECTED_RESUME_NO, resumeNo);
        args.putSerializable(ARGS_RESUME_LIST, resumeCloneList);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARGS_USER = "user";
    private static final String ARGS_SELECTED_RESUME_NO = "resume_no";
    private static final String ARGS_LIST_ALL = "resume_list_all";

    @Inject
    ResumePickerPresenter mPresenter;
    private ResumePickerContract.OnItemClickListener mListener;
    private FlexibleAdapter<IFlexible> mAdapter;
    private RecyclerView mList;
    private TextView mDescText;

    private DataViewControl mDataViewControl;
    private String mSelectedResumeNo;
    private User mUser;
    private boolean mListAll;
    /**
     * Held here because setHighEndPickable may run before injection, when mPresenter is still
     * null; defaults to true.
     */
    private boolean mHighEndPickable = true;
    private ArrayList<ResumeCloneEntry> mResumeList = new ArrayList<>();

    public ResumePickerFragment() {
        // The adapter exists from construction and starts with no items.
        mAdapter = new FlexibleAdapter<>(null, null, true);
    }

    /**
     * Stores the flag and forwards it if the presenter is already injected; otherwise onCreate
     * forwards the stored value, so the call works both before and after onCreate.
     */
    public ResumePickerFragment setHighEndPickable(boolean highEndPickable) {
        this.mHighEndPickable = highEndPickable;
        if (null != mPresenter) {
            mPresenter.setHighEndPickable(highEndPickable);
        }

        return this;
    }

    @Override
    public void setOnItemClickListener(ResumePickerContract.OnItemClickListener listener) {
        mListener = listener;
        if (null != mPresenter) {
            mPresenter.setOnItemClickListenerImpl(listener);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection comes first because every following step uses mPresenter.
        getComponent(MainActivityComponent.class).newUserComponent().inject(this);
        mPresenter.setOnItemClickListenerImpl(mListener);
        mPresenter.setHighEndPickable(mHighEndPickable);

        if (getArguments() != null) {
            mUser = (User) getArguments().getSerializable(ARGS_USER);
            mSelectedResumeNo = getArguments().getString(ARGS_SELECTED_RESUME_NO);
            mListAll = getArguments().getBoolean(ARGS_LIST_ALL, false);
            Object rawResumeList = getArguments().getSerializable(ARGS_RESUME_LIST);
            // Same instanceof check as the activity; a missing or odd value keeps the empty
            // default.
            if (rawResumeList instanceof ArrayList) {
                //noinspection unchecked
                mResumeList = (ArrayList<ResumeCloneEntry>) rawResumeList;
            }
        }

        addTestingTarget(this);
        addTestingTarget(mPresenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_single_list, container, false);
        mList = rootView.findViewById(android.R.id.list);
        mDescText = rootView.findViewById(R.id.desc);

        mDataViewControl = DataViewControl.bind(this, rootView);
        mDataViewControl.setSwipeRefreshEnabled(false);
        // A refresh from DataViewControl reloads through the load overload with clickable set to
        // true.
        mDataViewControl.setOnRefreshListener(() -> mPresenter.load(mUser, true));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Context context = getContext();

        mAdapter.addListener(mOnItemClickListener);
        mList.setLayoutManager(new LinearLayoutManager(context));
        mList.setAdapter(mAdapter);

        // Selection, list mode and view are given to the presenter before viewReady and load, so
        // the first render already uses them.
        mPresenter.setSelectedResumeNo(mSelectedResumeNo);
        mPresenter.setListAll(mListAll);
        mPresenter.setView(this);
        mPresenter.viewReady();
        // A non-empty clone list is handed over for rendering; otherwise the presenter loads for
        // mUser.
        if (mResumeList != null && !mResumeList.isEmpty()) {
            mPresenter.load(mUser, mResumeList);
        } else {
            mPresenter.load(mUser);
        }

        // The description text is always hidden on this screen.
        mDescText.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mDataViewControl != null) {
            mDataViewControl.unbind();
        }
        // Detaches the presenter from the view; removing the adapter listener next stops taps from
        // reaching it.
        mPresenter.viewDestroy();

        mAdapter.removeListener(mOnItemClickListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's callback so it no longer holds the activity's lambda once the
        // fragment is gone.
        mPresenter.setOnItemClickListenerImpl(null);
    }

    @Override
    public void setUser(User user) {
        mUser = user;
        // A new user triggers a fresh load right away.
        mPresenter.load(user);
    }

    @Override
    public void openWebViewPage(String url) {
        startActivity(AdWebActivity.getLaunchIntent(requireContext(), url));
    }

    @Override
    public void openResumeOverviewPage() {
        startActivity(ResumeOverviewActivity.createIntent(requireContext()));
    }

    /**
     * Only enabled ResumeItemViewModel rows react; other item types and disabled rows are ignored.
     * After the presenter handles the tap, notifyItemChanged rebinds that row so a changed
     * isActivated shows. Returning false leaves the adapter's own selection alone, since the
     * checked state lives in the items.
     */
    private FlexibleAdapter.OnItemClickListener mOnItemClickListener = (view, position) -> {
        IFlexible flexibleItem = mAdapter.getItem(position);
        if (flexibleItem instanceof ResumeItemViewModel) {
            if (flexibleItem.isEnabled()) {
                mPresenter.onItemClicked(flexibleItem);
                mAdapter.notifyItemChanged(position);
            }
        }

        return false;
    };


    @Override
    public void renderList(List<IFlexible> collection, boolean canLoadMore) {
        if (mAdapter != null) {
            renderContent();
            mAdapter.updateDataSet(collection, true);
        }
    }

    @Override
    public AbstractHeaderItem getHeaderFor(Object model) {
        return null;
    }

    @Override
    public void renderContent() {
        // mDataViewControl is null until onCreateView binds it, so render calls before then do
        // nothing.
        if (mDataViewControl != null) {
            mDataViewControl.renderContent();
        }
    }

    @Override
    public void renderLoading(boolean force) {
        if (mDataViewControl != null) {
            mDataViewControl.renderLoading(force);
        }
    }

    @Override
    public void renderFailureView(String message, String textBtn, Runnable onClickLis) {
        if (mDataViewControl != null) {
            mDataViewControl.renderFailureView(message, textBtn, onClickLis);
        }
    }

    @Override
    public void renderFailurePageAction(Action action) {
        if (mDataViewControl != null) {
            mDataViewControl.renderFailurePageAction(action);
        }
    }

    @Override
    public void renderPopupView(String message, String textBtn, Runnable onClickLis) {
        if (mDataViewControl != null) {
            mDataViewControl.renderPopupView(message, textBtn, onClickLis);

        }
    }

    @Override
    public void renderPopupAction(Action action) {
        if (mDataViewControl != null) {
            mDataViewControl.renderPopupAction(action);
        }
    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public Activity activity() {
        return getActivity();
    }

    @Override
    protected void onRemoteDebugMessage(Context context, Intent intent) {
        super.onRemoteDebugMessage(context, intent);

        handleRemoteCommand(context, intent);
        if (mDataViewControl != null) {
            mDataViewControl.renderForRemoteDebugMessage(context, intent, this);
        }
    }
}
