/*
 * Shows the resumes a user can apply with as a single-choice list and forwards taps on them to
 * ResumePickerPresenter. The resume list travels through the fragment arguments, is handed to the
 * presenter in extractArgs, and returns as items through renderList. renderSelected then marks the
 * item whose resumeNo matches. The presenter is injected in onCreate, observes the activity
 * lifecycle, is bound to this view in onViewCreated, and is told when the view and the fragment
 * are destroyed. Loading, failure and popup states are delegated to DataViewControl.
 */
package com.m104.presentation.feature.apply.resume_picker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.m104.presentation.R;
import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.ClickCallback1;
import com.m104.presentation.app_core.view.utils.DataViewControl;
import com.m104.presentation.domain.model.AvailableResume;
import com.m104.presentation.feature.apply.BaseApplyFragment;
import com.m104.presentation.feature.webview.AdWebActivity;
import com.m104.presentation.internal.di.components.MainActivityComponent;
import com.m104.presentation.model.ResumeType;
import com.m104.presentation.model.User;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.SelectableAdapter;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ResumePickerFragment extends BaseApplyFragment implements ResumePickerContract.View {
    /**
     * Bundle key for the resume list; the jobNo and user keys are written inline in newInstance.
     */
    public static final String ARGS_RESUMES = "resumes";

    /**
     * Created with the fragment rather than the view, so the same adapter is attached again
     * whenever the view is recreated.
     */
    private FlexibleAdapter<IFlexible> mAdapter = new FlexibleAdapter<>(null, null, true);

    /**
     * Last list given to renderList. renderSelected uses its indexes as adapter positions, so it
     * must match the adapter's order.
     */
    private List<IFlexible> mData;
    /**
     * Pixel value of the 8dp dimension, applied to the top and bottom of the list.
     */
    private int mListPadding;

    @Inject
    ResumePickerPresenter mPresenter;

    private DataViewControl mDataViewControl;
    private RecyclerView mRvList;

    public static ResumePickerFragment newInstance(String jobNo, User user, ArrayList<AvailableResume> resumes) {

        // Capacity 3 matches the three entries put below. The user and the resume list must be
        // Serializable to fit in the bundle, which is why an ArrayList is required.
        Bundle args = new Bundle(3);
        args.putString("jobNo", jobNo);
        args.putSerializable("user", user);
        args.putSerializable(ARGS_RESUMES, resumes);

        ResumePickerFragment fragment = new ResumePickerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection needs the activity's component. When detached, mPresenter stays null, and the
        // null checks in later callbacks cover that case.
        if (getActivity() != null) {
            getComponent(MainActivityComponent.class)
                    .newJobComponent()
                    .inject(this);

            // The presenter follows the activity lifecycle, not the fragment's.
            getActivity().getLifecycle().addObserver(mPresenter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_single_list, container, false);
        // Until this bind runs, the render* state methods do nothing because mDataViewControl is
        // null.
        mDataViewControl = DataViewControl.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvList = view.findViewById(android.R.id.list);
        mListPadding = (int) getResources().getDimension(R.dimen.dimen_8dp);

        // Single mode lets at most one row be selected at a time.
        mAdapter.setMode(SelectableAdapter.Mode.SINGLE);

        mAdapter.addListener((FlexibleAdapter.OnItemClickListener) (view1, position) -> {
            if (mPresenter != null && mAdapter != null) {
                IFlexible item = mAdapter.getItem(position);
                // Only resume rows are forwarded; any other item type in the list is ignored.
                if (item instanceof ResumeModelItem) {
                    mPresenter.onItemClicked(((ResumeModelItem) item).getResume());
                }
            }
            return true;
        });

        mRvList.setPadding(0, mListPadding, 0, mListPadding);
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvList.setAdapter(mAdapter);
        mRvList.addItemDecoration(new FlexibleItemDecoration(view.getContext())
                .withDivider(R.drawable.divider_list_item)
                .withDrawDividerOnLastItem(false)
                .withDrawOver(true));

        // Binding waits until the adapter is attached, because viewReady may render straight into
        // the list.
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.viewReady();
        }
    }

    @Override
    protected void extractArgs(Bundle args) {
        super.extractArgs(args);
        if (args != null) {
            // A missing list becomes an empty one, so the presenter never receives null.
            ArrayList<AvailableResume> resumes = (ArrayList<AvailableResume>) args.getSerializable(ARGS_RESUMES);
            if (mPresenter != null) {
                mPresenter.setResumeList((resumes == null) ? new ArrayList<>() : resumes);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.viewDestroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.cleanup();
        }
    }

    /*
     * ResumePickerContract.View methods
     */

    @Override
    public void renderSelected(AvailableResume resume) {
        if (mAdapter != null) {
            // Clears the adapter's selection first, so a null resume or an empty list ends with
            // nothing selected.
            mAdapter.clearSelection();

            if (mData != null) {

                // Walks mData by index and selects the item whose resumeNo matches. For example,
                // with [A(no "1"), B(no "2")] and resume no "2", position 1 is toggled and A is
                // marked unselected. Both the adapter selection and each item's own flag are kept
                // in step.
                for (int i = 0, dataSize = mData.size(); i < dataSize; i++) {
                    IFlexible iItem = mData.get(i);
                    if (iItem instanceof ResumeModelItem) {
                        ResumeModelItem mItem = (ResumeModelItem) iItem;

                        //noinspection ConstantConditions
                        if (mItem.getResume() != null) {

                            // TextUtils.equals treats two null resumeNo values as equal.
                            if (resume != null && TextUtils.equals(resume.resumeNo, mItem.getResume().resumeNo)) {
                                mItem.setSelected(true);
                                mAdapter.toggleSelection(i);
                            } else {
                                mItem.setSelected(false);
                            }
                        }
                    }
                }
            }

            // A full redraw, so every row rebinds its radio button from its mSelected flag.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public ResumeModelItem createModelItem(AvailableResume resume) {
        return new ResumeModelItem(resume);
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_resume_picker);
    }

    @Override
    public AbstractHeaderItem getHeaderFor(@Nullable Object object) {
        return null;
    }

    @Override
    public void renderList(@NonNull List<IFlexible> list, boolean isRefresh) {
        // Kept for renderSelected; the adapter receives the same list object.
        mData = list;
        if (mAdapter != null) mAdapter.updateDataSet(list);
    }

    @Override
    public void openWebViewPage(String url, String title) {
        // requireContext throws if the fragment is not attached.
        Context context = requireContext();
        startActivity(AdWebActivity.getLaunchIntent(context, title, url));
    }

    @Override
    public void renderContent() {
        if (mDataViewControl != null) mDataViewControl.renderContent();
    }

    @Override
    public void renderLoading(boolean loadFullPage) {
        if (mDataViewControl != null) mDataViewControl.renderLoading(loadFullPage);
    }

    @Override
    public void renderFailureView(String text, String actionText, Runnable clicked) {
        if (mDataViewControl != null) mDataViewControl.renderFailureView(text, actionText, clicked);
    }

    @Override
    public void renderFailurePageAction(Action clicked) {
        if (mDataViewControl != null) mDataViewControl.renderFailurePageAction(clicked);
    }

    @Override
    public void renderPopupView(String titleCodeName, String actionName, Runnable actionClick) {
        if (mDataViewControl != null) mDataViewControl.renderPopupView(titleCodeName, actionName, actionClick);
    }

    @Override
    public void renderPopupAction(Action clicked) {
        if (mDataViewControl != null) mDataViewControl.renderPopupAction(clicked);
    }

    @Override
    public Context context() {
        // Prefers the application context while attached to an activity. Otherwise it falls back
        // to getContext, which can be null.
        Context result;
        Activity activity = getActivity();
        if (activity != null) {
            result = activity.getApplicationContext();
        } else {
            result = getContext();
        }
        return result;
    }

    @Override
    public Activity activity() {
        return getActivity();
    }

    /**
     * One resume row. The radio button shows mSelected, and the preview link passes the resume to
     * the listener set through setListener.
     */
    public static final class ResumeModelItem extends AbstractFlexibleItem<ResumeModelItem.ViewHolder> {
        private AvailableResume mResume;
        private boolean mSelected = false;
        private ClickCallback1<AvailableResume> mClickListener;

        ResumeModelItem(AvailableResume resume) {
            mResume = resume;
        }

        public void setListener(ClickCallback1<AvailableResume> listener) {
            mClickListener = listener;
        }

        public AvailableResume getResume() {
            return mResume;
        }

        public void setSelected(boolean selected) {
            mSelected = selected;
        }

        /**
         * Items are equal when their resumes share a resumeNo, and hashCode uses the same key so
         * the two agree. Both require a non-null resume and resumeNo.
         */
        @Override
        public boolean equals(Object o) {
            return (o instanceof ResumeModelItem) && ((ResumeModelItem) o).mResume.resumeNo.equals(this.mResume.resumeNo);
        }

        @Override
        public int hashCode() {
            return mResume.resumeNo.hashCode();
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_apply_resume;
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> iFlexibleFlexibleAdapter) {
            return new ViewHolder(view, iFlexibleFlexibleAdapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
            Context context = holder.itemView.getContext();
            holder.tvResumeName.setText(mResume.name);
            // The listener is read when the preview is tapped, so setListener must have been
            // called before then.
            holder.tvPreviewButton.setOnClickListener(view -> mClickListener.click(mResume));
            holder.tvResumeName.setChecked(mSelected);

            // Only short resumes show the type label. Other rows set it to GONE so a recycled row
            // does not keep an earlier label.
            if (mResume.resumeType == ResumeType.SHORT) {
                holder.tvResumeType.setVisibility(View.VISIBLE);
                holder.tvResumeType.setText(context.getString(
                        R.string.resume_status_suffix_bracket,
                        context.getString(R.string.resume_type_short_resume_list_title)));
            } else {
                holder.tvResumeType.setVisibility(View.GONE);
            }

        }

        /**
         * Holds the row's radio button (radio_button), its preview link (text2) and its type label
         * (text1).
         */
        public static final class ViewHolder extends FlexibleViewHolder {

            private RadioButton tvResumeName;
            private TextView tvPreviewButton;
            private TextView tvResumeType;

            /**
             * Default constructor.
             *
             * @param view    The {@link View} being hosted in this ViewHolder
             * @param adapter The Adapter in which this ViewHolder is contained
             */
            public ViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                tvResumeName = view.findViewById(R.id.radio_button);
                tvPreviewButton = view.findViewById(R.id.text2);
                tvResumeType = view.findViewById(R.id.text1);

            }
        }
    }
}
