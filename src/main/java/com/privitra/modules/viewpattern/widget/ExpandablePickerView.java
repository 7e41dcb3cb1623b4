/*
 * Compound view with a label, a result text and a list of selectable DataEntry items laid out in
 * wrapping flexbox rows, which can be expanded and collapsed. XML attributes are read in initAttrs
 * before the layout is inflated. onFinishInflate then looks up the child views and attaches the
 * FlexibleAdapter in single or multi mode. Callers register the item holder and layout with
 * setListItemModelViewHolder, then pass data to showSelectionData. Clicks go through
 * ItemClickListener.selectItem, and the caller reports the outcome back through showSelectedTitle,
 * which also notifies TitleSelectedNotifier under mKey.
 */
package com.privitra.modules.viewpattern.widget;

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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privitra.modules.viewpattern.R;
import com.privitra.modules.viewpattern.entity.DataEntry;
import com.privitra.modules.viewpattern.entity.SimpleData;
import com.privitra.modules.viewpattern.layout.FlexibleFlexboxLayoutManager;
import com.privitra.modules.viewpattern.model.ExpandableItemModel;
import com.privitra.modules.viewpattern.viewholders.AbstractFlexibleVH;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ExpandablePickerView extends ConstraintLayout {
    /**
     * Stored in mDefaultBehavior and exposed by getBehavior. This class does not act on the value
     * itself.
     */
    public static final int DEFAULT_SELECT_ALL = 0;
    public static final int DEFAULT_SELECT_NONE = 1;
    public static final int DEFAULT_SELECT_FIRST = 2;

    /**
     * Compared only against MODE_MULTI, so any other value, including the default 0, gives single
     * selection.
     */
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    Animation mExpandAnimation;
    Animation mCollapseAnimation;

    private int mExpandLayoutRes;
    private Class<? extends AbstractFlexibleVH> mExpandViewHolder;
    private TextView mTvLabel;
    private TextView mTvResult;
    private View mMainArea;
    private RecyclerView mList;
    private String mLabelText;
    private String mDefaultText;
    private String mExclusiveItemId;
    private String mKey;
    private int mSelectMode;
    private int mDefaultBehavior;
    private boolean mAnimEnabled;
    private boolean mIsEnableExpand;
    private List<ExpandableItemModel> mModelList;
    private ImageView mIvExpandableIndicator;
    private TitleSelectedNotifier mTitleSelectedNotifier;

    /**
     * Filled only from the android:entries attribute and returned live by getEntries.
     */
    private ArrayList<DataEntry> mEntries = new ArrayList<>(10);

    /**
     * Created at field initialization with no items, so setItemClickListener and the selection
     * methods have an adapter before inflation finishes.
     */
    private FlexibleAdapter<ExpandableItemModel> mAdapter = new FlexibleAdapter<>(null);

    public ExpandablePickerView(Context context) {
        super(context);
        initComponents(context);
    }

    public ExpandablePickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initComponents(context);
    }

    public ExpandablePickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initComponents(context);
    }


    /**
     * Runs before initComponents, so the stored values are ready when onFinishInflate applies
     * them.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandablePickerView, 0, 0);
        mLabelText = a.getString(R.styleable.ExpandablePickerView_labelText);
        mKey = a.getString(R.styleable.ExpandablePickerView_key);

        // Normalizes a missing key to an empty string, so TitleSelectedNotifier gets a non-null
        // key unless setKey later passes null.
        if (TextUtils.isEmpty(mKey)) mKey = "";

        TypedValue mode = new TypedValue();

        // The raw data of the enum/int value is read. If the attribute is absent, mSelectMode
        // keeps 0, which is MODE_SINGLE.
        if (a.getValue(R.styleable.ExpandablePickerView_selectMode, mode)) {
            mSelectMode = mode.data;
        }

        mDefaultText = a.getString(R.styleable.ExpandablePickerView_defaultText);

        TypedValue behavior = new TypedValue();

        // If the attribute is absent, mDefaultBehavior stays 0, which is DEFAULT_SELECT_ALL.
        if (a.getValue(R.styleable.ExpandablePickerView_defaultBehavior, behavior)) {
            mDefaultBehavior = behavior.data;
        }

        mAnimEnabled = a.getBoolean(R.styleable.ExpandablePickerView_animationEnabled, false);
        mExclusiveItemId = a.getString(R.styleable.ExpandablePickerView_exclusiveItemId);

        mIsEnableExpand = a.getBoolean(R.styleable.ExpandablePickerView_enableExpand, true);

        Resources res = context.getResources();

        // android:entries must point to an array of array resources. Each child array yields a
        // SimpleData from its first two strings. Children that are not resources or have fewer
        // than two strings are skipped.
        int entryRes = a.getResourceId(R.styleable.ExpandablePickerView_android_entries, 0);

        if (entryRes > 0) {
            TypedArray typedArray = res.obtainTypedArray(entryRes);
            final int N = typedArray.length();

            for (int i = 0; i < N; i++) {
                int entryArrayRes = typedArray.getResourceId(i, 0);
                if (entryArrayRes > 0) {
                    String[] entry = res.getStringArray(entryArrayRes);
                    if (entry.length >= 2) {
                        mEntries.add(new SimpleData(entry[0], entry[1]));
                    }
                }
            }
            // Both typed arrays are recycled after reading, as the framework requires, and none of
            // their values are used afterwards.
            typedArray.recycle();
        }

        a.recycle();
    }

    private void initComponents(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            // Inflates the layout with this view as its root, so the child ids found in
            // onFinishInflate belong to this view.
            layoutInflater.inflate(R.layout.cv_expandable_picker_view, this);
        }

        mExpandAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_expand_view);
        mCollapseAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_collapse_view);
        mCollapseAnimation.setAnimationListener(new Animation.AnimationListener() {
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

    public void setItemClickListener(ItemClickListener listener) {
        if (mAdapter != null) {
            mAdapter.addListener(listener);
        }
    }

    /**
     * Redirects clicks to the main area instead of the whole view. Before onFinishInflate sets
     * mMainArea, the listener is silently dropped.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        if (mMainArea != null) {
            mMainArea.setOnClickListener(l);
        }
    }

    /**
     * The framework calls this only when the view is inflated from XML. Until then mList,
     * mTvResult and the other child references stay null, which is why the public methods check
     * for null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        FlexibleFlexboxLayoutManager flexibleFlexboxLayoutManager = new FlexibleFlexboxLayoutManager(getContext().getApplicationContext());
        flexibleFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexibleFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexibleFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexibleFlexboxLayoutManager.setAlignItems(AlignItems.CENTER);

        mList = findViewById(R.id.cv_list);
        mList.setLayoutManager(flexibleFlexboxLayoutManager);
        mList.setAdapter(mAdapter);

        if (mSelectMode == MODE_MULTI) {
            mAdapter.setMode(FlexibleAdapter.Mode.MULTI);
        } else {
            mAdapter.setMode(FlexibleAdapter.Mode.SINGLE);
        }

        mTvLabel = findViewById(R.id.cv_main_label);

        if (mTvLabel != null && mLabelText != null) {
            // Appends a full-width colon, so a label "Color" shows as "Color：".
            mTvLabel.setText(String.format("%s：", mLabelText));
        }

        mTvResult = findViewById(R.id.cv_display_result);
        mMainArea = findViewById(R.id.cv_main_area);
        mIvExpandableIndicator = findViewById(R.id.cv_expandable_indicator);

        // A right arrow marks a picker that cannot expand. Expandable ones start with a down
        // arrow, which expandView and collapseView then swap.
        if (mIvExpandableIndicator != null) {
            if (!mIsEnableExpand) {
                mIvExpandableIndicator.setImageResource(R.drawable.cv_ic_arrow_right);
            } else {
                mIvExpandableIndicator.setImageResource(R.drawable.cv_ic_arrow_down);
            }
        }
    }

    public int getSelectMode() {
        return mSelectMode;
    }

    public int getBehavior() {
        return mDefaultBehavior;
    }

    public String getExclusiveItemId() {
        return mExclusiveItemId;
    }

    /**
     * Returns the enableExpand setting, not whether the list is currently shown.
     */
    public boolean isExpand() {
        return mIsEnableExpand;
    }

    public List<? extends DataEntry> getEntries() {
        return mEntries;
    }

    public void setTitleSelectedNotifier(TitleSelectedNotifier titleSelectedNotifier) {
        this.mTitleSelectedNotifier = titleSelectedNotifier;
    }

    /**
     * Replaces the whole model list. mModelList is also what toggleItemSelection searches, so
     * selection calls need this to have run first.
     */
    public void showSelectionData(List<DataEntry> entryList) {
        if (mAdapter != null) {
            mModelList = transform(entryList);
            mAdapter.updateDataSet(mModelList);
        }
    }

    /**
     * Titles are comma-joined, so ["Red","Blue"] gives "Red,Blue". The notifier gets the joined
     * text even when it is empty, while the result view falls back to mDefaultText. A null
     * collection sends "" to both and skips the default text.
     */
    public void showSelectedTitle(Collection<String> selectedTitles) {
        if (selectedTitles != null) {
            String displayText = TextUtils.join(",", selectedTitles);
            if (mTitleSelectedNotifier != null) {
                mTitleSelectedNotifier.notifySelected(mKey, displayText);
            }
            if (mTvResult != null) {
                if (selectedTitles.size() > 0) {
                    mTvResult.setText(displayText);
                } else {
                    if (!TextUtils.isEmpty(mDefaultText)) {
                        mTvResult.setText(mDefaultText);
                    } else {
                        mTvResult.setText("");
                    }
                }
            }
        } else {
            if (mTitleSelectedNotifier != null) mTitleSelectedNotifier.notifySelected(mKey, "");
            if (mTvResult != null) mTvResult.setText("");
        }
    }

    /**
     * Animates back to translationY 0 and full alpha over 300 ms, undoing the offset and fade that
     * collapseView leaves behind.
     */
    public void expandView() {
        if (mList != null) {
            if (mAnimEnabled) {
                mList.setVisibility(View.VISIBLE);
                mList.animate()
                    .translationY(0)
                    .alpha(1.0f)
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                        }
                    });
            } else {
                mList.setVisibility(View.VISIBLE);
            }

            if (mIvExpandableIndicator != null && mIsEnableExpand) {
                mIvExpandableIndicator.setImageResource(R.drawable.cv_ic_arrow_up);
            }
        }
    }

    /**
     * Slides the list up by its own height while fading it out. It is set to GONE only when the
     * animation ends, so it keeps its space until then.
     */
    public void collapseView() {
        if (mList != null) {
            if (mAnimEnabled) {
                mList.animate()
                    .translationY(-mList.getHeight())
                    .alpha(0.0f)
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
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
                mIvExpandableIndicator.setImageResource(R.drawable.cv_ic_arrow_down);
            }
        }
    }

    /**
     * Looks up the model whose entry has the same key, toggles its selection, and calls
     * notifyItemChanged so the row rebinds with the new state.
     */
    public void toggleItemSelection(DataEntry key) {
        int position = mAdapter.getGlobalPositionOf(getModelForData(key));
        mAdapter.toggleSelection(position);
        mAdapter.notifyItemChanged(position);
    }

    public void clearSelectionImpl() {
        mAdapter.clearSelection();
    }

    public void selectAll() {
        mAdapter.selectAll();
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    /**
     * An empty or null text falls back to mDefaultText.
     */
    public void showSelectedText(String showText) {
        if (mTvResult != null) {
            if (!TextUtils.isEmpty(showText)) {
                mTvResult.setText(showText);
            } else {
                mTvResult.setText(mDefaultText);
            }
        }
    }

    /**
     * Linear search over the current models. Returns the first match, or null when none matches.
     */
    private ExpandableItemModel getModelForData(DataEntry e) {
        for (ExpandableItemModel item : mModelList) {
            if (item.getDataEntry().getKey() == e.getKey()) return item;
        }
        return null;
    }

    /**
     * Uses the holder class and layout set at the time of the call, so a later
     * setListItemModelViewHolder only affects the next showSelectionData.
     */
    private List<ExpandableItemModel> transform(List<DataEntry> listData) {
        List<ExpandableItemModel> result = new ArrayList<>(listData.size());
        for (DataEntry data : listData) {
            result.add(new ExpandableItemModel(mExpandLayoutRes, mExpandViewHolder, data));
        }
        return result;
    }

    public void setListItemModelViewHolder(Class<? extends AbstractFlexibleVH> holder, @LayoutRes int layoutRes) {
        mExpandViewHolder = holder;
        mExpandLayoutRes = layoutRes;
    }

    public interface TitleSelectedNotifier {
        void notifySelected(String key, String display);
    }

    /**
     * Inner class that reads this view's adapter, so it must be created from an
     * ExpandablePickerView instance. A click maps its position to the item's DataEntry. The value
     * from selectItem becomes the click result, and a missing item returns false.
     */
    public abstract class ItemClickListener implements FlexibleAdapter.OnItemClickListener {
        @Override
        public boolean onItemClick(View view, int position) {
            return setActivatedPosition(position);
        }

        private boolean setActivatedPosition(int position) {
            ExpandableItemModel item = mAdapter.getItem(position);
            if (item != null) {
                return selectItem(item.getDataEntry());
            } else {
                return false;
            }
        }

        public abstract boolean selectItem(DataEntry dataEntry);
    }
}
