/*
 * Draws one block segment per graph entry next to a matching row of hint labels, where only the
 * entry marked as here shows its label. The constructor inflates both rows into this vertical
 * LinearLayout as FlexboxLayouts and finds them, and onFinishInflate finds them again. setData fills the rows.
 * setVisibility is overridden so that, when animation is enabled, hiding waits for
 * animateDismissView to finish and showing takes effect as animateAppearView starts. The animation
 * flag comes from the BlockBarView styleable and can be changed later through setAnimationEnabled.
 */
package com.m104.presentation.customview.graph;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.m104.presentation.R;
import com.m104.presentation.customview.graph.model.GraphEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * BlockBarView is a Multi-Segment Block Bar with a hint view per segment.
 */
public class BlockBarView extends LinearLayout {

    /**
     * Read from the first attribute of the BlockBarView styleable, with a default of true. The
     * one-argument constructor skips initAttrs, so in that case it starts as false.
     */
    private boolean isAnimationEnabled;

    /**
     * A copy of the entries last passed to setData, returned by getData. It is null until setData
     * is called.
     */
    private List<GraphEntry> mGraphEntryList;

    /**
     * Holds one hint view per entry, in the same order as the segments.
     */
    private FlexboxLayout mBlockHintContainer;

    /**
     * Holds one segment view per entry. Both containers are found in initComponents and again in
     * onFinishInflate.
     */
    private FlexboxLayout mBlockSegmentContainer;

    /**
     * Counts setVisibility calls, so a dismiss that ends after a newer request does not apply.
     */
    private int mVisibilityRequest;

    /**
     * The dismiss animation last started, cancelled when the bar is shown again.
     */
    private AnimatorSet mDismissAnimatorSet;

    public BlockBarView(Context context) {
        super(context);
        initComponents(context);
    }

    public BlockBarView(Context context,
                        AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initComponents(context);
    }

    public BlockBarView(Context context,
                        AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initComponents(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Read Configurations from Attrs.
        TypedArray typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.BlockBarView, 0, 0);

        // Enable Animation or Not.
        isAnimationEnabled = typedArray.getBoolean(0, true);
        // The TypedArray goes back to the framework here, so the flag must be read before this
        // line.
        typedArray.recycle();
    }

    private void initComponents(Context context) {
        // Inflate
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.ggraph_block_bar_view, this);
        }
        mBlockHintContainer = findViewById(R.id.ggraph_block_hint_view);
        mBlockSegmentContainer = findViewById(R.id.ggraph_block_segment_view);

        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mBlockHintContainer = findViewById(R.id.ggraph_block_hint_view);
        mBlockSegmentContainer = findViewById(R.id.ggraph_block_segment_view);
    }

    public boolean isAnimationEnabled() {
        return isAnimationEnabled;
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        isAnimationEnabled = animationEnabled;
    }

    ////////////////////////////////////////////////////////////////////////////
    // ANDROID LIFECYCLE.
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void setVisibility(int visibility) {
        // Hiding with animation runs the dismiss animation first and calls the real setVisibility
        // only when it ends, so the bar stays on screen while it shrinks. Showing with animation
        // applies the visibility as the appear animation starts, so the growth can be seen. Both
        // paths call super directly so they do not re-enter this override.
        final int request = ++mVisibilityRequest;
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            if (isAnimationEnabled) {
                animateDismissView(null, () -> {
                    if (request == mVisibilityRequest) {
                        super.setVisibility(visibility);
                    }
                });
            } else {
                super.setVisibility(visibility);
            }
        } else {
            if (mDismissAnimatorSet != null) {
                mDismissAnimatorSet.cancel();
            }
            if (isAnimationEnabled) {
                animateAppearView(() -> super.setVisibility(visibility), null);
            } else {
                super.setVisibility(visibility);
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // FUNCTIONS.
    ////////////////////////////////////////////////////////////////////////////

    public void setData(List<GraphEntry> graphEntries) {
        // The list is copied, so later changes to the caller's list do not change what getData
        // returns.
        boolean wasEmpty = mGraphEntryList != null && mGraphEntryList.isEmpty();
        mGraphEntryList = new ArrayList<>(graphEntries);
        mBlockSegmentContainer.removeAllViews();
        mBlockHintContainer.removeAllViews();

        // An empty list hides the bar through super, skipping any dismiss animation, and inflates
        // nothing.
        if (graphEntries.isEmpty()) {
            super.setVisibility(View.GONE);
            return;
        }

        if (wasEmpty) {
            super.setVisibility(View.VISIBLE);
        }

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        // Each entry adds one segment, attached straight to its container, and one hint. The hint
        // is inflated without attaching so its label and visibility can be set before addView.
        for (GraphEntry graphEntry : graphEntries) {
            // Segment View.
            layoutInflater.inflate(R.layout.ggraph_item_block_bar_segment,
                mBlockSegmentContainer, true);

            // Hint View.
            View hintItemView = layoutInflater.inflate(R.layout.ggraph_item_block_bar_hint,
                mBlockHintContainer, false);

            ((TextView) hintItemView.findViewById(R.id.label)).setText(graphEntry.getHereLabel());
            // Hints not marked here are INVISIBLE rather than GONE. They keep their space, so each
            // hint stays lined up with its segment. With three entries and only the second marked
            // here, the hints come out invisible, visible, invisible.
            if (graphEntry.isHere()) {
                hintItemView.setVisibility(View.VISIBLE);
            } else {
                hintItemView.setVisibility(View.INVISIBLE);
            }

            mBlockHintContainer.addView(hintItemView);
        }
    }

    public List<GraphEntry> getData() {
        return mGraphEntryList;
    }

    ////////////////////////////////////////////////////////////////////////////
    // ANIMATIONS.
    ////////////////////////////////////////////////////////////////////////////

    public void animateAppearView(Runnable onAnimationStart,
                                  Runnable onAnimationEnd) {

        ////////////////////////////////////////////////////////////////////////
        // Animate Hint Views.
        ////////////////////////////////////////////////////////////////////////

        List<Animator> hintAnimatorList = new ArrayList<>();
        for (int i = 0; i < mBlockHintContainer.getChildCount(); i++) {
            View hintChildView = mBlockHintContainer.getChildAt(i);

            // A pivot at the bottom centre makes each hint grow up from its base and out from its
            // middle.
            hintChildView.setPivotX(hintChildView.getWidth() / 2);
            hintChildView.setPivotY(hintChildView.getHeight());

            Animator showViewHorizonAnimator = ObjectAnimator.ofFloat(hintChildView, "scaleX", 0f, 1f);
            Animator showViewVerticalAnimator = ObjectAnimator.ofFloat(hintChildView, "scaleY", 0f, 1f);
            hintAnimatorList.add(showViewHorizonAnimator);
            hintAnimatorList.add(showViewVerticalAnimator);
        }
        // Hints scale on both axes together over 200 ms. The set exists only when there is at
        // least one hint.
        AnimatorSet hintViewAnimatorSet = null;
        if (hintAnimatorList.size() > 0) {
            hintViewAnimatorSet = new AnimatorSet();
            hintViewAnimatorSet.setStartDelay(0);
            hintViewAnimatorSet.setDuration(200);
            hintViewAnimatorSet.setInterpolator(new AccelerateInterpolator());
            hintViewAnimatorSet.playTogether(hintAnimatorList);
            hintViewAnimatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (onAnimationEnd != null) {
                        onAnimationEnd.run();
                    }
                }
            });
        }

        ////////////////////////////////////////////////////////////////////////
        // Animation Segment View.
        ////////////////////////////////////////////////////////////////////////

        List<Animator> segmentBarAnimatorList = new ArrayList<>(mBlockSegmentContainer.getChildCount());
        for (int i = 0; i < mBlockSegmentContainer.getChildCount(); i++) {
            View segmentChildView = mBlockSegmentContainer.getChildAt(i);
            Animator animator = ObjectAnimator.ofFloat(segmentChildView, "alpha", 0f, 1f);
            segmentBarAnimatorList.add(animator);
        }
        // Segments play one after another, and the hint set, when present, is added to play last.
        // The outer set's 200 ms duration applies to each child in turn. With three segments the
        // run is a 200 ms delay, then 3 × 200 ms for segments, then 200 ms for hints, about one
        // second in all.
        if (segmentBarAnimatorList.size() > 0) {
            if (hintViewAnimatorSet != null) {
                segmentBarAnimatorList.add(hintViewAnimatorSet);
            }
            // The hint set, when present, already runs the end callback as it ends last.
            final boolean hintsReportEnd = hintViewAnimatorSet != null;

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setStartDelay(200);
            animatorSet.setDuration(200);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.playSequentially(segmentBarAnimatorList);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (onAnimationStart != null) {
                        onAnimationStart.run();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (onAnimationEnd != null && !hintsReportEnd) {
                        onAnimationEnd.run();
                    }
                }
            });
            // Nothing starts when there are no segments, so in that case both callbacks run at once.
            animatorSet.start();
        } else {
            if (onAnimationStart != null) {
                onAnimationStart.run();
            }
            if (onAnimationEnd != null) {
                onAnimationEnd.run();
            }
        }
    }

    public void animateDismissView(Runnable onAnimationStarted,
                                   Runnable onAnimationFinished) {

        ////////////////////////////////////////////////////////////////////////
        // Animate Hint Views.
        ////////////////////////////////////////////////////////////////////////

        List<Animator> hintViewAnimatorList = new ArrayList<>();
        for (int i = 0; i < mBlockHintContainer.getChildCount(); i++) {
            View hintChildView = mBlockHintContainer.getChildAt(i);

            // The same bottom-centre pivot as in animateAppearView, so hints shrink back into
            // their base.
            hintChildView.setPivotX(hintChildView.getWidth() / 2);
            hintChildView.setPivotY(hintChildView.getHeight());

            Animator animatorHorizon = ObjectAnimator.ofFloat(hintChildView, "scaleX", 1f, 0f);
            Animator animatorVertical = ObjectAnimator.ofFloat(hintChildView, "scaleY", 1f, 0f);
            hintViewAnimatorList.add(animatorHorizon);
            hintViewAnimatorList.add(animatorVertical);
        }
        // Hints shrink together over 200 ms, slowing toward the end.
        AnimatorSet hintViewAnimatorSet = null;
        if (hintViewAnimatorList.size() > 0) {
            hintViewAnimatorSet = new AnimatorSet();
            hintViewAnimatorSet.setStartDelay(0);
            hintViewAnimatorSet.setDuration(200);
            hintViewAnimatorSet.setInterpolator(new DecelerateInterpolator());
            hintViewAnimatorSet.playTogether(hintViewAnimatorList);
        }

        ////////////////////////////////////////////////////////////////////////
        // Animation Segment View.
        ////////////////////////////////////////////////////////////////////////

        List<Animator> segmentViewAnimatorList = new ArrayList<>(mBlockSegmentContainer.getChildCount());
        // When dismissing, the hints go first, and only when segments exist. The segments then
        // fade one at a time.
        if (hintViewAnimatorSet != null && mBlockSegmentContainer.getChildCount() > 0) {
            segmentViewAnimatorList.add(hintViewAnimatorSet);
        }
        // Walks the container from its end back toward the first child, the reverse of the order
        // used when appearing.
        for (int i = mBlockSegmentContainer.getChildCount() - 1; i >= 0; i--) {
            View barItemView = mBlockSegmentContainer.getChildAt(i);
            Animator animator = ObjectAnimator.ofFloat(barItemView, "alpha", 1f, 0f);
            segmentViewAnimatorList.add(animator);
        }
        // There is no start delay here, so the hints begin shrinking as soon as start is called.
        // onAnimationFinished runs after the last child in the sequence ends.
        if (segmentViewAnimatorList.size() > 0) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setStartDelay(0);
            animatorSet.setDuration(200);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.playSequentially(segmentViewAnimatorList);
            mDismissAnimatorSet = animatorSet;
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (onAnimationStarted != null) {
                        onAnimationStarted.run();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (onAnimationFinished != null) {
                        onAnimationFinished.run();
                    }
                }
            });
            animatorSet.start();
        } else {
            if (onAnimationStarted != null) {
                onAnimationStarted.run();
            }
            if (onAnimationFinished != null) {
                onAnimationFinished.run();
            }
        }
    }
}
