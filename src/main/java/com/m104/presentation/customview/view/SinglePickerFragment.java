/*
 * Hosts a single-choice list in a fragment, configured through chained setters that must be called
 * before the fragment is created, except withData, which can also refresh a live list. onCreate
 * builds a FlexibleAdapter in single-selection mode from the stored data and preselected index.
 * onViewCreated shows or hides the toolbar, adds dividers, attaches the adapter and sets the
 * bottom hint. A row click reports the index and item through the submit callback. The toolbar's
 * navigation button reports the current selection through the exit callback.
 */
package com.m104.presentation.customview.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.m104.presentation.R;
import com.m104.presentation.customview.decoration.VerticalListItemDecoration;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.SelectableAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;
import java.util.Map;

public class SinglePickerFragment extends Fragment implements Backwardable {

    /**
     * Receives the selected position and its item; the exit callback may receive a null item.
     */
    public interface InvokeCallback {
        void invoke(Integer index, IFlexible flexible);
    }

    private InvokeCallback mOnSubmit;
    private InvokeCallback mOnExit;

    private Toolbar mToolbar;
    private ViewGroup mContentView;
    private RecyclerView mRvList;
    private TextView mTvBottomHint;

    private List<IFlexible> mData;
    private FlexibleAdapter<IFlexible> mAdapter;

    private CharSequence mTitle;
    private Map<Integer, CharSequence> mBottomHint;
    private CharSequence mDefaultBottomHint;
    private boolean mToolbarEnabled;
    private boolean mDividerEnabled;
    private int mLeftMargin;
    private int mRightMargin;
    /**
     * Index of the checked row; -1 means nothing is checked, and every selection step is skipped
     * for negative values.
     */
    private int mSelected = -1;

    public static SinglePickerFragment newInstance() {
        return new SinglePickerFragment();
    }

    public SinglePickerFragment onSubmit(InvokeCallback callback) {
        mOnSubmit = callback;
        return this;
    }

    public SinglePickerFragment onExit(InvokeCallback callback) {
        mOnExit = callback;
        return this;
    }

    public SinglePickerFragment withToolbar(boolean enabled) {
        mToolbarEnabled = enabled;
        return this;
    }

    public SinglePickerFragment withDivider(boolean enabled,
                                            int leftMargin, int rightMargin) {
        mDividerEnabled = enabled;
        mLeftMargin = leftMargin;
        mRightMargin = rightMargin;
        return this;
    }

    /**
     * Before onCreate the list and index are only stored for the adapter built there. Afterwards
     * the live adapter gets the new list and the index is toggled on it.
     */
    public SinglePickerFragment withData(List<IFlexible> data, int checked) {
        mData = data;
        mSelected = checked;

        if (mAdapter != null) {
            mAdapter.updateDataSet(data);
            if (mSelected >= 0) {
                mAdapter.toggleSelection(mSelected);
            }
        }

        return this;
    }

    public SinglePickerFragment withBottomHint(Map<Integer, CharSequence> hintMap,
                                               CharSequence defaultHint) {
        mBottomHint = hintMap;
        mDefaultBottomHint = defaultHint;
        return this;
    }

    /**
     * A non-empty title forces the toolbar on, so order matters: title("A") then
     * withToolbar(false) ends with no toolbar, while the reverse order keeps it.
     */
    public SinglePickerFragment title(CharSequence s) {
        mTitle = s;
        if (!TextUtils.isEmpty(mTitle)) {
            mToolbarEnabled = true;
        }
        return this;
    }

    private void bindViews(View v) {
        mToolbar = v.findViewById(R.id.toolbar);
        mContentView = v.findViewById(R.id.cv_content);
        mRvList = v.findViewById(android.R.id.list);
        mTvBottomHint = v.findViewById(R.id.cv_bottom_hint);
    }

    private void unbindViews() {
        mToolbar = null;
        mRvList = null;
        mTvBottomHint = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The boolean argument and the listener belong to FlexibleAdapter; returning true from the
        // click listener tells it the click was handled.
        mAdapter = new FlexibleAdapter<>(mData, (FlexibleAdapter.OnItemClickListener) (view, position) -> {
            mSelected = position;
            mAdapter.toggleSelection(mSelected);
            if (mAdapter != null) {
                IFlexible flexible = mAdapter.getItem(mSelected);
                if (mOnSubmit != null) {
                    mOnSubmit.invoke(mSelected, flexible);
                }
            }
            return true;
        }, true);

        // Single mode lets toggleSelection keep at most one row selected.
        mAdapter.setMode(SelectableAdapter.Mode.SINGLE);

        if (mSelected >= 0) {
            mAdapter.toggleSelection(mSelected);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cv_view_single_list,
                container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);

        if (mToolbarEnabled) {
            if (mTitle != null)
                mToolbar.setTitle(mTitle);

            if (mToolbar != null) {
                mToolbar.setNavigationOnClickListener(view1 -> {
                    if (mOnExit != null) {
                        IFlexible flexible = null;
                        if (mSelected >= 0) {
                            try {
                                // An index past the end of the list is caught here, so the
                                // callback still runs with the index and a null item, e.g.
                                // mSelected 5 on a three-item list gives invoke(5, null).
                                flexible = mData.get(mSelected);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        mOnExit.invoke(mSelected, flexible);
                    }
                });
            }
        } else {
            if (mToolbar != null) {
                mToolbar.setVisibility(View.GONE);
            }

            // With the toolbar gone, the content's top margin is set to 0 so the list starts at
            // the top.
            if (mContentView != null) {
                ViewGroup.LayoutParams layoutParams = mContentView.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = 0;
                }
            }
        }

        if (mDividerEnabled && getContext() != null) {
            VerticalListItemDecoration decoration =
                    new VerticalListItemDecoration(getContext());

            mRvList.addItemDecoration(decoration.withLeftMargin(mLeftMargin, 0)
                    .withRightMargin(mRightMargin, 0)
                    .withDivider(R.drawable.cv_divider_list_item)
                    .withDrawOver(true));
        }

        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvList.setAdapter(mAdapter);

        // The hint is worked out only when the view is created. A checked index uses its map
        // entry, and a missing key gives null, which hides the hint. No checked index uses the
        // default hint.
        if (mTvBottomHint != null) {
            CharSequence newHint = "";

            if (mSelected >= 0) {
                if (mBottomHint != null) {
                    newHint = mBottomHint.get(mSelected);
                }
            } else {
                newHint = mDefaultBottomHint;
            }

            if (!TextUtils.isEmpty(newHint)) {
                mTvBottomHint.setText(newHint);
                mTvBottomHint.setVisibility(View.VISIBLE);
            } else {
                mTvBottomHint.setText("");
                mTvBottomHint.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter first lets the RecyclerView let go of it. The adapter itself lives
        // until the fragment is destroyed and is attached again on the next onViewCreated.
        mRvList.setAdapter(null);
        unbindViews();
        super.onDestroyView();
    }

    @Override
    public boolean isRoot() {
        // Always reports true to Backwardable callers.
        return true;
    }

    @Override
    public void goBack() {
        // A nested fragment pops its parent's child back stack. Otherwise the activity's stack is
        // popped. When neither applies, nothing happens.
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            fragment.getChildFragmentManager().popBackStackImmediate();
        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof AppCompatActivity) {
                ((AppCompatActivity)activity)
                        .getSupportFragmentManager().popBackStackImmediate();
            }
        }
    }
}
