/*
 * A CoordinatorLayout that inflates a bar of up to four option buttons and a hidden popup list,
 * and pushes every other child down by a fixed top margin so the bar stays above them. The XML
 * constructors read attributes and then inflate the bar into this view. onFinishInflate then finds
 * the buttons, applies the XML labels and option count, and forwards button clicks as indices 0 to
 * 3 to one OnOptionClickListener. togglePopupOptions loads a list into PopupOptionAdapter and
 * slides it in over a mask. A mask tap, loss of focus or an item click all end in
 * collapsePopupOptions, which slides the list out and hides the mask.
 */
package com.m104.presentation.customview.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.m104.presentation.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FilterBarLayout extends CoordinatorLayout {

    /**
     * Upper bound for setOptionCount, one per button field below.
     */
    private static final int MAX_OPTION_COUNT = 4;

    private TextView mFilterOptionButton1Text;
    private ViewGroup mFilterOptionButton1;
    private TextView mFilterOptionButton2Text;
    private ViewGroup mFilterOptionButton2;
    private TextView mFilterOptionButton3Text;
    private ViewGroup mFilterOptionButton3;
    private TextView mFilterOptionButton4Text;
    private ImageView mFilterOptionButton4Image;
    private ViewGroup mFilterOptionButton4;
    /**
     * Number of visible buttons, kept within 0..MAX_OPTION_COUNT by setOptionCount. It defaults to
     * 4 when the XML leaves it unset.
     */
    private int mOptionCount = 0;
    private int mChildCount = 0;
    /**
     * Added to the top margin of every child except the bar container. It is set only in
     * initAttrs, so it stays 0 with the one-argument constructor.
     */
    private int mChildViewTopMargin = 0;
    private OnOptionClickListener mOnOptionClickListener;
    private ViewGroup mPopupOptionBackground;
    private RecyclerView mPopupOptionView;
    private PopupOptionAdapter mPopupOptionAdapter;
    /**
     * Wrapper built by togglePopupOptions. It is still null when onFinishInflate creates the
     * adapter, so popup rows have no listener until the first toggle calls setListener.
     */
    private OnPopupOptionClick mOnPopupOptionClickListener;
    /**
     * -1 means no image was given in XML; onFinishInflate checks for it.
     */
    private int mXmlOption4ImageResId;
    private String mXmlOption1Text;
    private String mXmlOption2Text;
    private String mXmlOption3Text;
    private String mXmlOption4Text;


    /**
     * Skips initAttrs, so the labels stay null, the option count stays 0 and children get no extra
     * margin.
     */
    public FilterBarLayout(final Context context) {
        super(context);
        initComponents(context);
        onFinishInflate();
    }

    public FilterBarLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initComponents(context);
    }

    public FilterBarLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initComponents(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // The TypedArray must be recycled once read, which is done below after all values are
        // copied into fields.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FilterBarLayout, 0, 0);
        mChildViewTopMargin = (int) getResources().getDimension(R.dimen.dimen_44dp);
        // The integer indices are positions in the R.styleable.FilterBarLayout array, so changing
        // the attribute declaration changes what each read returns. The option count falls back to
        // 4 when absent.
        mOptionCount = typedArray.getInt(5, 4);
        mXmlOption1Text = typedArray.getString(0);
        mXmlOption2Text = typedArray.getString(1);
        mXmlOption3Text = typedArray.getString(2);
        mXmlOption4Text = typedArray.getString(4);
        mXmlOption4ImageResId = typedArray.getResourceId(3, -1);
        typedArray.recycle();
    }

    private void initComponents(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (null != inflater) {
            // Inflating with this as root routes the layout's views through the overridden
            // addView, which leaves the bar container's margin alone.
            inflater.inflate(R.layout.cv_filter_bar_layout, this);
        }
    }

    /**
     * The button and popup views only exist after the constructor's inflate, so all lookups and
     * listener wiring happen here.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // view reference
        mFilterOptionButton1 = this.findViewById(R.id.cv_filter_option1);
        mFilterOptionButton1Text = this.findViewById(R.id.cv_filter_option1_text);
        mFilterOptionButton2 = this.findViewById(R.id.cv_filter_option2);
        mFilterOptionButton2Text = this.findViewById(R.id.cv_filter_option2_text);
        mFilterOptionButton3 = this.findViewById(R.id.cv_filter_option3);
        mFilterOptionButton3Text = this.findViewById(R.id.cv_filter_option3_text);
        mFilterOptionButton4 = this.findViewById(R.id.cv_filter_option4);
        mFilterOptionButton4Text = this.findViewById(R.id.cv_filter_option4_text);
        mFilterOptionButton4Image = this.findViewById(R.id.cv_filter_option4_image);

        // Null or empty XML text becomes an empty label instead of leaving the layout's own text
        // in place.
        mFilterOptionButton1Text.setText(TextUtils.isEmpty(mXmlOption1Text) ? "" : mXmlOption1Text);
        mFilterOptionButton2Text.setText(TextUtils.isEmpty(mXmlOption2Text) ? "" : mXmlOption2Text);
        mFilterOptionButton3Text.setText(TextUtils.isEmpty(mXmlOption3Text) ? "" : mXmlOption3Text);
        mFilterOptionButton4Text.setText(TextUtils.isEmpty(mXmlOption4Text) ? "" : mXmlOption4Text);
        // The layout's own image is replaced only when the XML supplied a resource.
        if (-1 != mXmlOption4ImageResId) {
            mFilterOptionButton4Image.setImageDrawable(ContextCompat.getDrawable(getContext(), mXmlOption4ImageResId));
            mFilterOptionButton4Image.invalidate();
        }

        // option
        setOptionCount(mOptionCount);
        // Each button reports a fixed index that matches setLabel's index. The listener field is
        // read at click time, so setOnOptionClickListener may be called after inflation.
        mFilterOptionButton1.setOnClickListener(theView -> {
            if (null != mOnOptionClickListener) {
                mOnOptionClickListener.onOptionClick(0, theView);
            }
        });
        mFilterOptionButton2.setOnClickListener(theView -> {
            if (null != mOnOptionClickListener) {
                mOnOptionClickListener.onOptionClick(1, theView);
            }
        });
        mFilterOptionButton3.setOnClickListener(theView -> {
            if (null != mOnOptionClickListener) {
                mOnOptionClickListener.onOptionClick(2, theView);
            }
        });
        mFilterOptionButton4.setOnClickListener(theView -> {
            if (null != mOnOptionClickListener) {
                mOnOptionClickListener.onOptionClick(3, theView);
            }
        });

        // popup options
        mPopupOptionBackground = this.findViewById(R.id.cv_popup_options_mask);
        // Tapping the mask outside the list closes the popup.
        mPopupOptionBackground.setOnClickListener(v -> collapsePopupOptions());

        mPopupOptionView = this.findViewById(R.id.cv_popup_options);
        mPopupOptionView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Receives the current wrapper field, which may be null here; togglePopupOptions later
        // installs the real one through setListener.
        mPopupOptionAdapter = new PopupOptionAdapter(getContext(), mOnPopupOptionClickListener);
        mPopupOptionView.setAdapter(mPopupOptionAdapter);
        // setup focus
        mPopupOptionView.setOnFocusChangeListener((v, hasFocus) -> {
            // Losing focus closes the popup; togglePopupOptions requests focus when it opens,
            // which makes this path live.
            if (v == mPopupOptionView && !hasFocus) {
                collapsePopupOptions();
            }
        });
    }

    /**
     * Every addView overload ends here. For example, a child with a topMargin of 8px ends with 8px
     * plus the dimen_44dp value, while the bar container keeps its own params.
     */
    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        if (child.getId() == R.id.cv_filter_bar_container) {
            super.addView(child, index, params);
            return;
        }

        // Params without margins are added unchanged, so such a child can overlap the bar.
        if (params instanceof MarginLayoutParams) {
            ((MarginLayoutParams) params).topMargin += mChildViewTopMargin; // 對 child 加上頂部 margin
        }
        super.addView(child, index, params);
    }

    /**
     * Clamps the count and shows the first N buttons in order, hiding the rest with GONE. For
     * example, 7 becomes 4 and all are shown; -2 becomes 0 and all are hidden. Returns this for
     * chaining.
     */
    public FilterBarLayout setOptionCount(final int optionCount) {
        mOptionCount = optionCount;
        if (mOptionCount > MAX_OPTION_COUNT) {
            mOptionCount = MAX_OPTION_COUNT;
        } else if (mOptionCount < 0) {
            mOptionCount = 0;
        }
        switch (mOptionCount) {
            case 0:
                mFilterOptionButton1.setVisibility(GONE);
                mFilterOptionButton2.setVisibility(GONE);
                mFilterOptionButton3.setVisibility(GONE);
                mFilterOptionButton4.setVisibility(GONE);
                break;
            case 1:
                mFilterOptionButton1.setVisibility(VISIBLE);
                mFilterOptionButton2.setVisibility(GONE);
                mFilterOptionButton3.setVisibility(GONE);
                mFilterOptionButton4.setVisibility(GONE);
                break;
            case 2:
                mFilterOptionButton1.setVisibility(VISIBLE);
                mFilterOptionButton2.setVisibility(VISIBLE);
                mFilterOptionButton3.setVisibility(GONE);
                mFilterOptionButton4.setVisibility(GONE);
                break;
            case 3:
                mFilterOptionButton1.setVisibility(VISIBLE);
                mFilterOptionButton2.setVisibility(VISIBLE);
                mFilterOptionButton3.setVisibility(VISIBLE);
                mFilterOptionButton4.setVisibility(GONE);
                break;
            case 4:
                mFilterOptionButton1.setVisibility(VISIBLE);
                mFilterOptionButton2.setVisibility(VISIBLE);
                mFilterOptionButton3.setVisibility(VISIBLE);
                mFilterOptionButton4.setVisibility(VISIBLE);
                break;
        }
        return this;
    }

    public OnOptionClickListener getOptionClickListener() {
        return mOnOptionClickListener;
    }

    public void setOnOptionClickListener(final OnOptionClickListener onOptionClickListener) {
        mOnOptionClickListener = onOptionClickListener;
    }

    /**
     * Indices 0, 1 and 2 pick buttons 1 to 3; any other index, including 3 or out-of-range values,
     * falls to button 4's text. The icon goes at the end side, and a null icon clears it.
     */
    public FilterBarLayout setLabel(int index, CharSequence text, int color, Drawable icon) {
        TextView textView = mFilterOptionButton4Text;
        switch (index) {
            case 0:
                textView = mFilterOptionButton1Text;
                break;
            case 1:
                textView = mFilterOptionButton2Text;
                break;
            case 2:
                textView = mFilterOptionButton3Text;
                break;
        }
        if (null != textView) {
            textView.setText(text);
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null);
            textView.setTextColor(color);
        }
        return this;
    }

    /**
     * Same mapping as the Drawable overload, but the icon is a resource id, where 0 means no
     * drawable.
     */
    public FilterBarLayout setLabel(int index, CharSequence text, int color, int icon) {
        TextView textView = mFilterOptionButton4Text;
        switch (index) {
            case 0:
                textView = mFilterOptionButton1Text;
                break;
            case 1:
                textView = mFilterOptionButton2Text;
                break;
            case 2:
                textView = mFilterOptionButton3Text;
                break;
        }
        if (null != textView) {
            textView.setText(text);
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon, 0);
            textView.setTextColor(color);
        }
        return this;
    }

    /**
     * Does nothing unless the mask is showing. It slides the list up by its own height over 150 ms
     * and hides the mask only when the animation ends, so the list stays visible as it leaves.
     */
    public void collapsePopupOptions() {
        if (View.VISIBLE == mPopupOptionBackground.getVisibility()) {
            int deltaHeight = mPopupOptionView.getHeight();
            ObjectAnimator runningAnimation = ObjectAnimator.ofFloat(mPopupOptionView, "translationY", 0, -deltaHeight)
                .setDuration(150);
            runningAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (null != mPopupOptionBackground) {
                        mPopupOptionBackground.setVisibility(GONE);
                    }
                }
            });
            runningAnimation.start();
        }
    }

    /**
     * Replaces the list and selection without opening the popup or changing the click listener.
     */
    public void prefetchPopupOptions(List<CharSequence> optionList, int selectIndex) {
        mPopupOptionAdapter.updateOptionList(optionList, selectIndex);
    }

    public void togglePopupOptions(List<CharSequence> optionList, int selectIndex, OnPopupOptionClick onPopupOptionClick) {
        // Wraps the caller's listener so that every item click also closes the popup; a null
        // caller listener still closes it.
        mOnPopupOptionClickListener = theIndex -> {
            if (null != onPopupOptionClick) {
                onPopupOptionClick.onPopupOptionClick(theIndex);
            }
            collapsePopupOptions();
        };
        // 更新適配器
        mPopupOptionAdapter.setListener(mOnPopupOptionClickListener);
        mPopupOptionAdapter.updateOptionList(optionList, selectIndex);

        // 切換動畫
        if (View.VISIBLE != mPopupOptionBackground.getVisibility()) {
            // Draws the mask and list above the bar and the other children.
            mPopupOptionBackground.bringToFront();
            mPopupOptionBackground.setVisibility(VISIBLE);

            ObjectAnimator popAnimation;
            popAnimation = ObjectAnimator.ofFloat(mPopupOptionBackground, "alpha", 0f, 1f).setDuration(150);
            popAnimation.start();

            // The list starts one full height above its place and slides down while the mask fades
            // in over the same 150 ms. If the list has not been measured yet, its height is 0 and
            // no slide is seen.
            int deltaHeight = mPopupOptionView.getHeight();
            popAnimation = ObjectAnimator.ofFloat(mPopupOptionView, "translationY", -deltaHeight, 0).setDuration(150);
            popAnimation.start();

            // Focus is needed so that the focus-change listener can close the popup when focus
            // leaves.
            mPopupOptionView.requestFocus();
        } else {
            collapsePopupOptions();
        }
    }

    //==============================================================================================
    // inner class
    public interface OnOptionClickListener {
        /**
         * optionIndex is 0 to 3 in button order; who is the tapped button view.
         */
        void onOptionClick(int optionIndex, View who);
    }

    /**
     * Keeps its own copy of the options and marks the selected row as activated.
     */
    static class PopupOptionAdapter extends RecyclerView.Adapter<ViewHolder> {

        private Context mContext;
        private List<CharSequence> mOptionList = Collections.emptyList();
        private OnPopupOptionClick mOnPopupOptionClick;
        private int mSelectIndex = -1;

        PopupOptionAdapter(Context context, OnPopupOptionClick onPopupOptionClick) {
            mContext = context;
            mOnPopupOptionClick = onPopupOptionClick;
        }

        void updateOptionList(List<CharSequence> optionList, int selectedIndex) {
            // Copies the caller's list, so later changes to it do not reach the adapter. A
            // selectedIndex of -1 or one out of range activates no row; notifyDataSetChanged
            // rebinds every row.
            mOptionList = new ArrayList<>(optionList);
            mSelectIndex = selectedIndex;
            notifyDataSetChanged();
        }

        public void setListener(OnPopupOptionClick onPopupOptionClick) {
            mOnPopupOptionClick = onPopupOptionClick;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.cv_filter_bar_popup_option, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int index) {
            // Text and activation are set only for a valid position, but the click handler is
            // attached in every case.
            if (index >= 0 && index < mOptionList.size()) {
                CharSequence option = mOptionList.get(index);
                holder.tv.setText(option);
                holder.tv.setActivated(index == mSelectIndex);
            }
            // Reports the position given at bind time and reads the listener field at click time,
            // so setListener applies to rows already bound.
            holder.tv.setOnClickListener(v -> {
                if (null != mOnPopupOptionClick) {
                    mOnPopupOptionClick.onPopupOptionClick(index);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mOptionList.size();
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv;

        ViewHolder(View view) {
            super(view);
            // The row layout must contain a TextView with id android.R.id.text1.
            tv = view.findViewById(android.R.id.text1);
        }
    }

    public interface OnPopupOptionClick {
        /**
         * index is the adapter position of the tapped row.
         */
        void onPopupOptionClick(int index);
    }
}
