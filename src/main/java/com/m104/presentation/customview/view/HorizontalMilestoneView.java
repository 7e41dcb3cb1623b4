/*
 * A ConstraintLayout that draws a horizontal progress track with milestone icons at fractional
 * positions. Each milestone gets its own Guideline with a generated id, placed at guidePercent =
 * progress in the holder. Its icon is constrained start and end to that guideline, so it centers
 * on it. Milestones are kept in a TreeSet ordered by progress. setProgress moves the shared
 * progress guideline and restyles every icon as reached or waiting. Every mutator checks for the
 * main looper and throws IllegalThreadStateException otherwise.
 */
package com.m104.presentation.customview.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.m104.presentation.R;

import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class HorizontalMilestoneView extends ConstraintLayout {

    // 里程碑的管理容器
    private SortedSet<MileStone> mMilestoneSet = new TreeSet<>();

    private ConstraintLayout mMilestoneHolder;
    private Guideline mProgressGuideline;
    /**
     * Last value passed to setProgress; addMilestone uses it to style new icons.
     */
    private float mProgress = 0f;
    private LayoutInflater mLayoutInflater;
    private int mProgressedColor;
    private int mWaitingColor;

    /**
     * Neither initAttrs nor initComponents runs here, so mLayoutInflater stays null and
     * addMilestone returns null.
     */
    public HorizontalMilestoneView(Context context) {
        super(context);
    }

    public HorizontalMilestoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initComponents(context);
    }

    public HorizontalMilestoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initComponents(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalMilestoneView, 0, 0);
        // Nothing is read from the array; only the two tint colors below are resolved.
        typedArray.recycle();
        mProgressedColor = ResourcesCompat.getColor(getResources(), R.color.white, null);
        mWaitingColor = ResourcesCompat.getColor(getResources(), R.color.third_gray, null);
    }

    private void initComponents(Context context) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (null != mLayoutInflater) {
            mLayoutInflater.inflate(R.layout.cv_horizontal_milestone_layout, this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mProgressGuideline = findViewById(R.id.hml_progress_anchor);
        mMilestoneHolder = findViewById(R.id.hml_milestone_holder);
    }

    /**
     * Returns the live set, not a copy, so a caller's changes alter what setProgress and
     * clearMilestone iterate.
     */
    public Set<MileStone> getMilestone() {
        return mMilestoneSet;
    }

    /**
     * Uses the same drawable for the waiting and reached states.
     */
    public MileStone addMilestone(@DrawableRes int drawableRes, float progress) {
        return addMilestone(drawableRes, drawableRes, progress);
    }

    /**
     * For example, a progress of 0.25 places the milestone's guideline, and so the icon's center,
     * at 25% of the holder's width.
     */
    public MileStone addMilestone(@DrawableRes int drawableRes, @DrawableRes int progressedDrawableRes, float progress) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalThreadStateException("addMilestone should be invoked in main thread");
        }
        if (null == mLayoutInflater) {
            return null;
        }
        MileStone stone = new MileStone();
        stone.drawableRes = drawableRes;
        stone.progressedDrawableRes = progressedDrawableRes;
        stone.progress = progress;

        // add guideline
        Guideline guideline = (Guideline) mLayoutInflater
            .inflate(R.layout.cv_horizontal_milestone_progress_guide, mMilestoneHolder, false);
        mMilestoneHolder.addView(guideline);
        ConstraintLayout.LayoutParams guidelineLayoutParams = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
        guidelineLayoutParams.guidePercent = progress;
        // The id must exist before the icon's constraints below refer to it.
        guideline.setId(ViewCompat.generateViewId());

        guideline.setLayoutParams(guidelineLayoutParams);
        stone.guidelineView = guideline;

        // add image
        ImageView imageView = (ImageView) mLayoutInflater
            .inflate(R.layout.cv_horizontal_milestone_progress_icon, mMilestoneHolder, false);
        imageView.setImageResource(stone.progress <= mProgress ? progressedDrawableRes : drawableRes);
        // The icon starts with progressedDrawableRes when already reached, else drawableRes.
        // Reached means stone progress <= current progress.
        imageView.setActivated(stone.progress <= mProgress);
        imageView.setColorFilter(stone.progress <= mProgress ? mProgressedColor : mWaitingColor, PorterDuff.Mode.SRC_IN);

        ConstraintLayout.LayoutParams imageLayoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        //noinspection SuspiciousNameCombination
        imageLayoutParams.startToStart = guideline.getId();
        //noinspection SuspiciousNameCombination
        imageLayoutParams.endToEnd = guideline.getId();
        //noinspection SuspiciousNameCombination
        imageLayoutParams.topToTop = mMilestoneHolder.getId();
        //noinspection SuspiciousNameCombination
        imageLayoutParams.bottomToBottom = mMilestoneHolder.getId();
        mMilestoneHolder.addView(imageView);
        stone.iconView = imageView;
        // A new stone has no listener yet; MileStone.onClick attaches one later through iconView.
        if (null != stone.clickListener) {
            stone.iconView.setOnClickListener(stone.clickListener);
        }

        // compareTo treats equal progress as the same element, so for a duplicate progress the
        // stored stone and its views are replaced by the new one.
        if (!mMilestoneSet.add(stone)) {
            removeMilestone(mMilestoneSet.tailSet(stone).first());
            mMilestoneSet.add(stone);
        }
        return stone;
    }

    /**
     * Removes both views and the set entry; the set lookup goes by compareTo, so it matches any
     * stored stone with the same progress.
     */
    public void removeMilestone(final MileStone mileStone) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalThreadStateException("removeMilestone should be invoked in main thread");
        }
        if (null != mileStone) {
            mMilestoneHolder.removeView(mileStone.iconView);
            mMilestoneHolder.removeView(mileStone.guidelineView);
            mMilestoneSet.remove(mileStone);
        }
    }

    public void clearMilestone() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalThreadStateException("clearMilestone should be invoked in main thread");
        }
        for (MileStone stone : mMilestoneSet) {
            mMilestoneHolder.removeView(stone.guidelineView);
            mMilestoneHolder.removeView(stone.iconView);
        }
        mMilestoneSet.clear();
    }

    public void setProgress(@FloatRange(from = 0.0, to = 1.0) float progress) {
        setProgress(progress, false);
    }

    /**
     * Non-animated path: a progress of 0.5 marks stones at 0.25 and 0.5 as reached and a stone at
     * 0.75 as waiting.
     */
    public void setProgress(@FloatRange(from = 0.0, to = 1.0) float progress, boolean animation) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalThreadStateException("setProgress should be invoked in main thread");
        }
        if (animation) {
            float oldProgress = mProgress;
            // the animator is created but never started
            ObjectAnimator.ofFloat(mProgressGuideline, "GuidelinePercent", oldProgress, progress);
            if (progress > mProgress) {
                for (MileStone stone : mMilestoneSet) {
                    if (stone.progress > mProgress) {
                        float stoneProgress = stone.progress;
                    }
                }
            }

        } else {
            // set progress
            if (null != mProgressGuideline) {
                // If the guideline was never found, which is the case when the one-argument
                // constructor skips inflation, the icons are left unchanged as well.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mProgressGuideline.getLayoutParams();
                layoutParams.guidePercent = progress;
                mProgressGuideline.setLayoutParams(layoutParams);

                // set image
                for (MileStone stone : mMilestoneSet) {
                    stone.iconView.setImageResource(stone.progress <= progress ? stone.progressedDrawableRes : stone.drawableRes);
                    stone.iconView.setActivated(stone.progress <= progress);
                    stone.iconView.setColorFilter(stone.progress <= progress ? mProgressedColor : mWaitingColor, PorterDuff.Mode.SRC_IN);
                }
            }
        }
        // Stored in every path, so milestones added later are styled against this value.
        mProgress = progress;
    }

    public static final class MileStone implements Comparable<MileStone> {
        private @DrawableRes
        int drawableRes = 0;
        private @DrawableRes
        int progressedDrawableRes = 0;
        private View.OnClickListener clickListener;
        private float progress = 0f;
        private ImageView iconView;
        private Guideline guidelineView;

        /**
         * Sorts by ascending progress and returns 0 for equal progress values.
         */
        @Override
        public int compareTo(MileStone o) {
            // ASC
            return progress == o.progress ? 0 :
                progress < o.progress ? -1 : 1;
        }

        public float getProgress() {
            return progress;
        }

        public View getView() {
            return iconView;
        }

        /**
         * Stores the listener and attaches it at once when the icon exists, so it may be called
         * before or after the stone is shown. Returns this for chaining.
         */
        public MileStone onClick(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            if (null != iconView) {
                iconView.setOnClickListener(clickListener);
            }
            return this;
        }
    }
}
