/*
 * A ConstraintLayout picker that shows a label, a result line and a wrapping grid of selectable
 * entries that can be expanded or collapsed. Selection rules live in an ExpandablePickerPresenter
 * built in onFinishInflate; public methods forward to it, and it drives the list and text through
 * the View methods such as showSelectionData, showSelectedTitle, expandView and collapseView.
 * Entries come either from an XML array of string-array resources or from setRawData. Each result
 * shown through showSelectedTitle is also published as a key/result pair on an Rx subject.
 */
package com.m104.presentation.customview.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;
import com.m104.presentation.R;
import com.m104.presentation.customview.contract.ExpandablePickerContract;
import com.m104.presentation.customview.contract.SelectionObservable;
import com.m104.presentation.customview.entity.DataEntry;
import com.m104.presentation.customview.entity.SimpleData;
import com.m104.presentation.customview.layout.FlexibleFlexboxLayoutManager;
import com.m104.presentation.customview.model.ExpandableItemModel;
import com.m104.presentation.customview.presenter.ExpandablePickerPresenter;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ExpandablePickerView extends ConstraintLayout implements ExpandablePickerContract.View<DataEntry> {
    /**
     * Starts empty; showSelectionData replaces its whole data set, and its selection state is
     * changed only through toggleItemSelection, setItemSelected, clearSelectionImpl and selectAll.
     */
    private final FlexibleAdapter<ExpandableItemModel> mAdapter = new FlexibleAdapter<>(null);
    /**
     * Entries parsed from resources; initAttrs fills it and setEntries clears and refills it
     * before handing it to the presenter.
     */
    private final ArrayList<DataEntry>mEntries = new ArrayList<>(10);
    /**
     * A PublishSubject replays nothing, so a subscriber only sees results emitted after it
     * subscribes.
     */
    private final PublishSubject<Map.Entry<String, String>> mRxResultPublisher = PublishSubject.create();

    private TextView mTvResult;
    /**
     * Paired with every published result; initAttrs turns a missing attribute into an empty
     * string, but setKey stores whatever it is given.
     */
    private String mKey;
    private RecyclerView mList;
    private ImageView mIvExpandableIndicator;

    /**
     * Used for the placeholder or empty result, while mTextColor is used once real selections are
     * shown.
     */
    private int mTextColorGhost;
    private int mTextColor;
    private String mDefaultText;

    // XML attributes
    private int mSelectMode;
    private String mExclusiveItemId;
    private String mLabelText;
    private boolean mAnimEnabled;
    /**
     * Reads true when the attribute is absent, but the one-argument constructor never runs
     * initAttrs, so there it stays false.
     */
    private boolean mIsEnableExpand;
    private int mDefaultBehavior;

    private ExpandablePickerContract.Presenter<DataEntry> mPresenter;
    /**
     * Built by the last showSelectionData call; getModelForData iterates it, so item selection
     * calls need that call to have happened first.
     */
    private List<ExpandableItemModel> mModelList;

    /**
     * Skips initAttrs, so no entries are loaded, mKey stays null, animation and expansion are off
     * and the select mode is 0.
     */
    public ExpandablePickerView(Context context) {
        super(context);
        initComponents(context);
    }

    public ExpandablePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initComponents(context);
    }

    public ExpandablePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initComponents(context);
    }

    /**
     * Values are read from the styleable by position, so each index must match the attribute order
     * in the ExpandablePickerView styleable declaration.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        mTextColorGhost = ResourcesCompat.getColor(context.getResources(),
                R.color.cv_text_expandable_picker_result_hint, null);
        mTextColor = ResourcesCompat.getColor(context.getResources(),
                R.color.pumpkin_orange, null);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandablePickerView, 0, 0);
        mLabelText = typedArray.getString(9);
        mKey = typedArray.getString(8);
        mKey = mKey != null ? mKey : "";

        TypedValue mode = new TypedValue();
        // getValue returns false when the attribute is not set, leaving the field at its default
        // of 0.
        if (typedArray.getValue(2, mode)) {
            mSelectMode = mode.data;
        }

        mDefaultText = typedArray.getString(4);

        TypedValue defaultBehavior = new TypedValue();
        if (typedArray.getValue(3, defaultBehavior)) {
            mDefaultBehavior = defaultBehavior.data;
        }

        mAnimEnabled = typedArray.getBoolean(1, false);

        mExclusiveItemId = typedArray.getString(6);
        mIsEnableExpand = typedArray.getBoolean(5, true);

        final Resources resources = context.getResources();
        // A resource id of 0 means the entries attribute was not set, so nothing is parsed.
        int entriesArrayId = typedArray.getResourceId(0, 0);
        // Each item of the outer array must reference a string array whose first two strings
        // become one SimpleData; an item with no reference or fewer than two strings is skipped,
        // so three references where the second array holds one string yield two entries.
        if (entriesArrayId > 0) {
            TypedArray entriesArray = resources.obtainTypedArray(entriesArrayId);
            final int entryCount = entriesArray.length();
            for (int i = 0; i < entryCount; i++) {
                int id = entriesArray.getResourceId(i, 0);
                if (id > 0) {
                    String[] pair = resources.getStringArray(id);
                    if (pair.length >= 2) {
                        mEntries.add(new SimpleData(pair[0], pair[1]));
                    }
                }
            }
            // Both typed arrays are recycled after use so the framework can reuse them.
            entriesArray.recycle();
        }

        typedArray.recycle();
    }

    /**
     * Inflates the layout into this view itself, so onFinishInflate can find the children by id; a
     * picker made with new instead of from XML never gets onFinishInflate, leaving the presenter
     * and child references null and most public methods doing nothing.
     */
    private void initComponents(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.cv_expandable_picker_view_layout, this);
        }

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.cv_collapse_view);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Order matters: mTvResult and the adapter are set up before the presenter is created, and the
     * presenter must exist before setRawData hands it the XML entries, so any callbacks it makes
     * find the views ready.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mAdapter.addListener(new ItemClickListener());

        // Rows that wrap, start-aligned and vertically centred, so items flow left to right and
        // onto new lines.
        FlexibleFlexboxLayoutManager manager = new FlexibleFlexboxLayoutManager(getContext().getApplicationContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        manager.setAlignItems(AlignItems.CENTER);

        mList = findViewById(R.id.cv_list);
        mList.setLayoutManager(manager);
        mList.setAdapter(mAdapter);

        // select mode 1 means multiple selection; adapter modes: 1 = single, 2 = multi
        if (mSelectMode == 1) {
            mAdapter.setMode(2);
        } else {
            mAdapter.setMode(1);
        }

        final TextView label = findViewById(R.id.cv_main_label);
        if (label != null) {
            if (mLabelText != null) {
                label.setText(String.format("%s", mLabelText));
            }
        }

        mTvResult = findViewById(R.id.cv_display_result);

        final View mainArea = findViewById(R.id.cv_main_area);
        if (mainArea != null) {
            // Taps on the main area only notify the presenter; it decides whether to call
            // expandView or collapseView.
            mainArea.setOnClickListener(view -> {
                if (mPresenter == null) {
                    return;
                }
                mPresenter.clickExpandArea();
            });
        }

        mPresenter = new ExpandablePickerPresenter(this)
                .selectMode(mSelectMode)
                .defaultBehavior(mDefaultBehavior)
                .exclusiveItemId(mExclusiveItemId)
                .enableExpand(mIsEnableExpand);

        // mEntries is never null; this only pushes entries declared in XML, and an empty list
        // leaves the presenter without raw data.
        if (mEntries != null && !mEntries.isEmpty()) {
            mPresenter.setRawData(mEntries);
        }

        ImageView ivExpandableIndicator = findViewById(R.id.cv_expandable_indicator);
        mIvExpandableIndicator = ivExpandableIndicator;
        if (ivExpandableIndicator != null) {
            // With expansion disabled the indicator shows the next icon, and expandView and
            // collapseView leave it unchanged because they check mIsEnableExpand.
            if (!mIsEnableExpand) {
                ivExpandableIndicator.setImageResource(R.drawable.cv_ic_icon_next);
            } else {
                ivExpandableIndicator.setImageResource(R.drawable.cv_ic_icon_down_gary);
            }
        }
    }

    /**
     * Wraps each entry in a new ExpandableItemModel in the same order and replaces the adapter
     * data, which also rebuilds the list getModelForData searches.
     */
    @Override
    public void showSelectionData(List<DataEntry> dataCollection) {
        if (mAdapter != null) {
            mModelList = transform(dataCollection);
            mAdapter.updateDataSet(mModelList);
        }
    }

    /**
     * Titles are joined with commas, so ["A","B"] publishes (key, "A,B") and shows "A,B" in the
     * normal color; an empty collection publishes (key, "") and shows the default text, or a
     * single space when there is none, in the ghost color; null publishes an empty result and
     * clears the text without changing its color.
     */
    @Override
    public void showSelectedTitle(Collection<String> dataCollection) {
        if (dataCollection != null) {
            final String result = TextUtils.join(",", dataCollection);
            mRxResultPublisher.onNext(new AbstractMap.SimpleImmutableEntry<>(mKey, result));
            if (mTvResult != null) {
                if (!dataCollection.isEmpty()) {
                    mTvResult.setText(result);
                    mTvResult.setTextColor(mTextColor);
                } else {
                    if (!TextUtils.isEmpty(mDefaultText)) {
                        mTvResult.setText(mDefaultText);
                    } else {
                        mTvResult.setText(" ");
                    }
                    mTvResult.setTextColor(mTextColorGhost);
                }
            }
        } else {
            mRxResultPublisher.onNext(new AbstractMap.SimpleImmutableEntry<>(mKey, ""));
            if (mTvResult != null) {
                mTvResult.setText("");
            }
        }
    }

    @Override
    public void setSelectedId(String ids) {
        if (mPresenter != null) {
            mPresenter.setSelectedId(ids);
        }
    }

    /**
     * Returns an empty immutable list when there is no presenter.
     */
    @Override
    public List<DataEntry>getSelectedId() {
        if (mPresenter != null) {
            return mPresenter.getSelectedId();
        }
        return Collections.emptyList();
    }

    public boolean isExpanded() {
        if (mPresenter != null) {
            return mPresenter.isExpanded();
        }
        return false;
    }

    public void setExpand(boolean expand, boolean notify) {
        if (mPresenter != null) {
            mPresenter.setExpand(expand, notify);
        }
    }

    /**
     * The list is made visible before the animation starts so the slide back to translation 0 and
     * full alpha over 300 ms can be seen; this undoes what the animated collapse leaves behind.
     */
    @Override
    public void expandView() {
        if (mList != null) {
            if (mAnimEnabled) {
                mList.animate().cancel();
                mList.setVisibility(View.VISIBLE);
                ViewPropertyAnimator animator = mList.animate()
                        .translationY(0)
                        .alpha(1.0f)
                        .setDuration(300L);

                animator.setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                    }
                });
            } else {
                mList.setVisibility(View.VISIBLE);
            }

            if (mIvExpandableIndicator != null && mIsEnableExpand) {
                mIvExpandableIndicator.setImageResource(R.drawable.cv_ic_icon_up_gary);
            }
        }
    }

    /**
     * The animated path slides the list up by its own height while fading out over 300 ms, and
     * sets GONE only when the animation ends so the motion stays visible; the non-animated path
     * changes only visibility.
     */
    @Override
    public void collapseView() {
        if (mList != null) {
            if (mAnimEnabled) {
                ViewPropertyAnimator animator = mList.animate()
                        .translationY(-mList.getHeight())
                        .alpha(0.0f)
                        .setDuration(300L);

                animator.setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mList.clearAnimation();
                        mList.setVisibility(View.GONE);
                    }
                });
            } else {
                mList.setVisibility(View.GONE);
            }

            if (mIvExpandableIndicator != null && mIsEnableExpand) {
                mIvExpandableIndicator.setImageResource(R.drawable.cv_ic_icon_down_gary);
            }
        }
    }

    @Override
    public void setRawData(List<DataEntry> dataCollection) {
        if (mPresenter != null) {
            mPresenter.setRawData(dataCollection);
        }
    }

    /**
     * Finds the adapter position by matching the entry key, toggles it and then rebinds that item
     * so it redraws its selected state.
     */
    @Override
    public void toggleItemSelection(DataEntry dataEntry) {
        final int index = mAdapter.getGlobalPositionOf(getModelForData(dataEntry));
        mAdapter.toggleSelection(index);
        mAdapter.notifyItemChanged(index);
    }

    /**
     * Unlike toggleItemSelection, this leaves an already selected item selected.
     */
    @Override
    public void setItemSelected(DataEntry dataEntry) {
        final int index = mAdapter.getGlobalPositionOf(getModelForData(dataEntry));
        mAdapter.addSelection(index);
        mAdapter.notifyItemChanged(index);
    }

    /**
     * Changes only the adapter; clearSelection below goes through the presenter instead.
     */
    @Override
    public void clearSelectionImpl() {
        mAdapter.clearSelection();
    }

    @Override
    public void clearSelection() {
        if (mPresenter != null) {
            mPresenter.clearSelection();
        }
    }

    /**
     * Selects every adapter item without telling the presenter, so getSelectedId and the result
     * text are not updated here.
     */
    @Override
    public void selectAll() {
        mAdapter.selectAll();
    }

    @Override
    public void setOnSelectionChangedListener(SelectionObservable.OnSelectionChangedListener selectionListener) {
        // Registers without an immediate first call, the same as passing false.
        setOnSelectionChangedListener(selectionListener, false);
    }

    @Override
    public void setOnSelectionChangedListener(SelectionObservable.OnSelectionChangedListener selectionListener,
                                              boolean invokeFirst) {
        if (mPresenter != null) {
            mPresenter.setOnSelectionChangedListenerImpl(selectionListener, invokeFirst);
        }
    }

    @Override
    public void setOnExpandListener(SelectionObservable.OnExpandListener expandableListener) {
        setOnExpandListener(expandableListener, false);
    }

    @Override
    public void setOnExpandListener(SelectionObservable.OnExpandListener expandableListener,
                                              boolean invokeFirst) {
        if (mPresenter != null) {
            mPresenter.setOnExpandListenerImpl(expandableListener, invokeFirst);
        }
    }

    @Override
    public String getKey() {
        return mKey;
    }

    /**
     * Returns whatever the result view currently shows, such as the joined selection, the default
     * text or a single space, not mLabelText; it needs mTvResult to have been found in
     * onFinishInflate.
     */
    @Override
    public String getLabelText() {
        return mTvResult.getText().toString();
    }

    @Override
    public void setKey(String key) {
        mKey = key;
    }

    /**
     * Unlike showSelectedTitle this publishes nothing; an empty or null text falls back to
     * mDefaultText in the ghost color.
     */
    @Override
    public void showSelectedText(String selectedOptionText) {
        if (mTvResult != null) {
            if (!TextUtils.isEmpty(selectedOptionText)) {
                mTvResult.setText(selectedOptionText);
                mTvResult.setTextColor(mTextColor);
            } else {
                mTvResult.setText(mDefaultText);
                mTvResult.setTextColor(mTextColorGhost);
            }
        }
    }

    /**
     * Parses the same way as initAttrs; an id of 0 or less only clears mEntries, and because an
     * empty list is not sent to the presenter the adapter keeps its old items. The presenter must
     * already exist, so this must be called after onFinishInflate.
     */
    public void setEntries(int entriesArrayId) {
        mEntries.clear();

        final Resources resources = getContext().getResources();
        if (entriesArrayId > 0) {
            TypedArray entriesArray = resources.obtainTypedArray(entriesArrayId);
            final int entryCount = entriesArray.length();
            for (int i = 0; i < entryCount; i++) {
                int id = entriesArray.getResourceId(i, 0);
                if (id > 0) {
                    String[] pair = resources.getStringArray(id);
                    if (pair.length >= 2) {
                        mEntries.add(new SimpleData(pair[0], pair[1]));
                    }
                }
            }
            entriesArray.recycle();
        }

        if (!mEntries.isEmpty()) {
            mPresenter.setRawData(mEntries);
        }
    }

    /**
     * Exposed as an Observable so callers can subscribe but cannot push values.
     */
    public Observable<Map.Entry<String, String>> getObservable() {
        return mRxResultPublisher;
    }

    /**
     * Linear search by key; TextUtils.equals treats two null keys as equal, the first match wins
     * when keys repeat, and null is returned when nothing matches.
     */
    private ExpandableItemModel getModelForData(DataEntry dataEntry) {
        for (ExpandableItemModel model : mModelList) {
            if (TextUtils.equals(model.getDataEntry().getKey(), dataEntry.getKey())) {
                return model;
            }
        }

        return null;
    }

    private List<ExpandableItemModel> transform(List<DataEntry> dataCollection) {
        List<ExpandableItemModel> models = new ArrayList<>(dataCollection.size());

        for (DataEntry dataEntry : dataCollection) {
            models.add(new ExpandableItemModel(dataEntry));
        }

        return models;
    }

    /**
     * A click does not select anything directly; it passes the clicked entry to the presenter,
     * which applies the selection rules and calls back into this view.
     */
    private final class ItemClickListener implements FlexibleAdapter.OnItemClickListener {
        @Override
        public boolean onItemClick(View view, int position) {
            setActivatedPosition(position);
            return true;
        }

        private void setActivatedPosition(final int index) {
            ExpandableItemModel item = mAdapter.getItem(index);
            // A position with no item is ignored.
            if (item != null) {
                mPresenter.selectItem(item.getDataEntry());
            }
        }
    }
}
