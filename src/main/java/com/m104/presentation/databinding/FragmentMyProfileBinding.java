/*
 * Binds the fragment_my_profile layout to typed references. inflate builds the view tree and hands
 * it to bind, which looks up each required child by id, and the private constructor stores every
 * found view in a final public field. A caller inflates or binds once, then reads fields such as
 * list, mainSwipeRefresh or profileName directly instead of calling findViewById again. The root
 * must be a CoordinatorLayout, and every listed id must resolve to a view of the declared type;
 * otherwise bind throws before any object is made. The object holds no other state, so it is tied
 * to the one view tree it was built from.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.m104.presentation.R;

/**
 * Holds one final reference per bound view. None of them can be null, because bind returns only
 * after every lookup has succeeded.
 */
public final class FragmentMyProfileBinding implements ViewBinding {
  /**
   * The CoordinatorLayout at the top of the inflated tree, returned by getRoot. The public
   * rootContainer field points to the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout actionButtons;

  @NonNull
  public final ConstraintLayout applyHistory;

  @NonNull
  public final View applyHistoryBadgeDot;

  @NonNull
  public final FrameLayout applyHistoryIconContainer;

  @NonNull
  public final TextView applyHistoryText;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final ConstraintLayout favoriteJob;

  @NonNull
  public final View favoriteJobBadgeDot;

  @NonNull
  public final FrameLayout favoriteJobIconContainer;

  @NonNull
  public final TextView favoriteJobText;

  /**
   * A ConstraintLayout Guideline is a layout helper that is not drawn, yet bind still requires it
   * to exist. Removing it from the layout therefore makes bind throw.
   */
  @NonNull
  public final Guideline horizontalOffset;

  @NonNull
  public final View idViewPlaceholder;

  @NonNull
  public final ImageView imageView;

  /**
   * bind only finds this RecyclerView. Any adapter or layout manager must come from the layout or
   * from the caller.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final SwipeRefreshLayout mainSwipeRefresh;

  @NonNull
  public final ViewFlipper marqueeViewFlipper;

  @NonNull
  public final View myFollowBadgeDot;

  @NonNull
  public final ConstraintLayout myFollowConstraintLayout;

  @NonNull
  public final FrameLayout myFollowFrameLayout;

  @NonNull
  public final TextView myFollowTextView;

  @NonNull
  public final ConstraintLayout myInterview;

  @NonNull
  public final View myInterviewBadgeDot;

  @NonNull
  public final FrameLayout myInterviewIconContainer;

  @NonNull
  public final TextView myInterviewText;

  @NonNull
  public final ConstraintLayout newsBoardConstraintLayout;

  @NonNull
  public final ImageView profileAvatar;

  @NonNull
  public final View profileAvatarBadgeDot;

  @NonNull
  public final View profileBackground;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final LinearLayout profileSection;

  @NonNull
  public final TextView profileStatus;

  /**
   * The same instance as rootView, made public so callers can reach the root as a named field.
   * bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final CoordinatorLayout rootContainer;

  @NonNull
  public final FrameLayout saveBlockLayout;

  @NonNull
  public final ConstraintLayout topSection;

  /**
   * Private, so the only way to get an instance is through bind, which checks every view first. It
   * does nothing but copy each argument into its field.
   */
  private FragmentMyProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout actionButtons, @NonNull ConstraintLayout applyHistory,
      @NonNull View applyHistoryBadgeDot, @NonNull FrameLayout applyHistoryIconContainer,
      @NonNull TextView applyHistoryText, @NonNull ExtendedFloatingActionButton fab,
      @NonNull ConstraintLayout favoriteJob, @NonNull View favoriteJobBadgeDot,
      @NonNull FrameLayout favoriteJobIconContainer, @NonNull TextView favoriteJobText,
      @NonNull Guideline horizontalOffset, @NonNull View idViewPlaceholder,
      @NonNull ImageView imageView, @NonNull RecyclerView list,
      @NonNull LottieAnimationView lottieAnimationView,
      @NonNull SwipeRefreshLayout mainSwipeRefresh, @NonNull ViewFlipper marqueeViewFlipper,
      @NonNull View myFollowBadgeDot, @NonNull ConstraintLayout myFollowConstraintLayout,
      @NonNull FrameLayout myFollowFrameLayout, @NonNull TextView myFollowTextView,
      @NonNull ConstraintLayout myInterview, @NonNull View myInterviewBadgeDot,
      @NonNull FrameLayout myInterviewIconContainer, @NonNull TextView myInterviewText,
      @NonNull ConstraintLayout newsBoardConstraintLayout, @NonNull ImageView profileAvatar,
      @NonNull View profileAvatarBadgeDot, @NonNull View profileBackground,
      @NonNull TextView profileName, @NonNull LinearLayout profileSection,
      @NonNull TextView profileStatus, @NonNull CoordinatorLayout rootContainer,
      @NonNull FrameLayout saveBlockLayout, @NonNull ConstraintLayout topSection) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.applyHistory = applyHistory;
    this.applyHistoryBadgeDot = applyHistoryBadgeDot;
    this.applyHistoryIconContainer = applyHistoryIconContainer;
    this.applyHistoryText = applyHistoryText;
    this.fab = fab;
    this.favoriteJob = favoriteJob;
    this.favoriteJobBadgeDot = favoriteJobBadgeDot;
    this.favoriteJobIconContainer = favoriteJobIconContainer;
    this.favoriteJobText = favoriteJobText;
    this.horizontalOffset = horizontalOffset;
    this.idViewPlaceholder = idViewPlaceholder;
    this.imageView = imageView;
    this.list = list;
    this.lottieAnimationView = lottieAnimationView;
    this.mainSwipeRefresh = mainSwipeRefresh;
    this.marqueeViewFlipper = marqueeViewFlipper;
    this.myFollowBadgeDot = myFollowBadgeDot;
    this.myFollowConstraintLayout = myFollowConstraintLayout;
    this.myFollowFrameLayout = myFollowFrameLayout;
    this.myFollowTextView = myFollowTextView;
    this.myInterview = myInterview;
    this.myInterviewBadgeDot = myInterviewBadgeDot;
    this.myInterviewIconContainer = myInterviewIconContainer;
    this.myInterviewText = myInterviewText;
    this.newsBoardConstraintLayout = newsBoardConstraintLayout;
    this.profileAvatar = profileAvatar;
    this.profileAvatarBadgeDot = profileAvatarBadgeDot;
    this.profileBackground = profileBackground;
    this.profileName = profileName;
    this.profileSection = profileSection;
    this.profileStatus = profileStatus;
    this.rootContainer = rootContainer;
    this.saveBlockLayout = saveBlockLayout;
    this.topSection = topSection;
  }

  /**
   * Implements ViewBinding with the return type narrowed to CoordinatorLayout, so callers can use
   * CoordinatorLayout methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container. The caller must add getRoot() to a hierarchy itself, for example by returning it
   * from a fragment's onCreateView.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   * When it is false, parent may be null and is used only by the inflater to build layout
   * parameters for the root.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because with true LayoutInflater returns the parent
    // instead of the new root, and bind needs the layout's own root to search and cast. Attaching
    // is done afterwards with addView, so the same root object is returned either way.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after the root was added to parent, the view stays attached even though no
    // binding is returned.
    return bind(root);
  }

  /**
   * Turns an existing view tree into a binding; the tree can come from inflate or from anywhere
   * else that inflated the same layout. Lookups run in a fixed order and stop at the first missing
   * view, so the exception names only that one, even when several are absent.
   */
  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump with break to the single error path below
    // it. The success path leaves through the return at the block's end, so code after the block
    // runs only on failure.
    missingId: {
      id = R.id.action_buttons;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // result is assigned to the declared type, so a view with the right id but a different class
      // fails with a ClassCastException rather than a null.
      ConstraintLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.apply_history;
      ConstraintLayout applyHistory = ViewBindings.findChildViewById(rootView, id);
      if (applyHistory == null) {
        break missingId;
      }

      id = R.id.apply_history_badge_dot;
      View applyHistoryBadgeDot = ViewBindings.findChildViewById(rootView, id);
      if (applyHistoryBadgeDot == null) {
        break missingId;
      }

      id = R.id.apply_history_icon_container;
      FrameLayout applyHistoryIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (applyHistoryIconContainer == null) {
        break missingId;
      }

      id = R.id.apply_history_text;
      TextView applyHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (applyHistoryText == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.favorite_job;
      ConstraintLayout favoriteJob = ViewBindings.findChildViewById(rootView, id);
      if (favoriteJob == null) {
        break missingId;
      }

      id = R.id.favorite_job_badge_dot;
      View favoriteJobBadgeDot = ViewBindings.findChildViewById(rootView, id);
      if (favoriteJobBadgeDot == null) {
        break missingId;
      }

      id = R.id.favorite_job_icon_container;
      FrameLayout favoriteJobIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoriteJobIconContainer == null) {
        break missingId;
      }

      id = R.id.favorite_job_text;
      TextView favoriteJobText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteJobText == null) {
        break missingId;
      }

      id = R.id.horizontal_offset;
      Guideline horizontalOffset = ViewBindings.findChildViewById(rootView, id);
      if (horizontalOffset == null) {
        break missingId;
      }

      id = R.id.id_view_placeholder;
      View idViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (idViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.main_swipe_refresh;
      SwipeRefreshLayout mainSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mainSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.marquee_viewFlipper;
      ViewFlipper marqueeViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (marqueeViewFlipper == null) {
        break missingId;
      }

      id = R.id.my_follow_badge_dot;
      View myFollowBadgeDot = ViewBindings.findChildViewById(rootView, id);
      if (myFollowBadgeDot == null) {
        break missingId;
      }

      id = R.id.my_follow_constraintLayout;
      ConstraintLayout myFollowConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (myFollowConstraintLayout == null) {
        break missingId;
      }

      id = R.id.my_follow_frameLayout;
      FrameLayout myFollowFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (myFollowFrameLayout == null) {
        break missingId;
      }

      id = R.id.my_follow_textView;
      TextView myFollowTextView = ViewBindings.findChildViewById(rootView, id);
      if (myFollowTextView == null) {
        break missingId;
      }

      id = R.id.my_interview;
      ConstraintLayout myInterview = ViewBindings.findChildViewById(rootView, id);
      if (myInterview == null) {
        break missingId;
      }

      id = R.id.my_interview_badge_dot;
      View myInterviewBadgeDot = ViewBindings.findChildViewById(rootView, id);
      if (myInterviewBadgeDot == null) {
        break missingId;
      }

      id = R.id.my_interview_icon_container;
      FrameLayout myInterviewIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (myInterviewIconContainer == null) {
        break missingId;
      }

      id = R.id.my_interview_text;
      TextView myInterviewText = ViewBindings.findChildViewById(rootView, id);
      if (myInterviewText == null) {
        break missingId;
      }

      id = R.id.news_board_constraintLayout;
      ConstraintLayout newsBoardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsBoardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.profile_avatar;
      ImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profile_avatar_badge_dot;
      View profileAvatarBadgeDot = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarBadgeDot == null) {
        break missingId;
      }

      id = R.id.profile_background;
      View profileBackground = ViewBindings.findChildViewById(rootView, id);
      if (profileBackground == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_section;
      LinearLayout profileSection = ViewBindings.findChildViewById(rootView, id);
      if (profileSection == null) {
        break missingId;
      }

      id = R.id.profile_status;
      TextView profileStatus = ViewBindings.findChildViewById(rootView, id);
      if (profileStatus == null) {
        break missingId;
      }

      // The root is taken by a cast, not a lookup, so this step cannot break out and id keeps its
      // previous value. A root that is not a CoordinatorLayout throws ClassCastException here,
      // after all the earlier lookups have passed.
      CoordinatorLayout rootContainer = (CoordinatorLayout) rootView;

      id = R.id.save_block_layout;
      FrameLayout saveBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveBlockLayout == null) {
        break missingId;
      }

      id = R.id.top_section;
      ConstraintLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private rootView
      // field, so rootView and rootContainer end up as the same object.
      return new FragmentMyProfileBinding((CoordinatorLayout) rootView, actionButtons,
          applyHistory, applyHistoryBadgeDot, applyHistoryIconContainer, applyHistoryText, fab,
          favoriteJob, favoriteJobBadgeDot, favoriteJobIconContainer, favoriteJobText,
          horizontalOffset, idViewPlaceholder, imageView, list, lottieAnimationView,
          mainSwipeRefresh, marqueeViewFlipper, myFollowBadgeDot, myFollowConstraintLayout,
          myFollowFrameLayout, myFollowTextView, myInterview, myInterviewBadgeDot,
          myInterviewIconContainer, myInterviewText, newsBoardConstraintLayout, profileAvatar,
          profileAvatarBadgeDot, profileBackground, profileName, profileSection, profileStatus,
          rootContainer, saveBlockLayout, topSection);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if
    // favorite_job is absent, the lookups stop right after fab, id equals R.id.favorite_job, and
    // getResourceName returns the full name in the form package:id/favorite_job.
    String missingId = rootView.getResources().getResourceName(id);
    // The message makes the failure surface at bind time and name the absent view, rather than
    // showing up later as a null field at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
