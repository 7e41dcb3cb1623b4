/*
 * Binds the company contact-user screen. It finds plain child views by id, wraps four included
 * sub-layouts in their own binding objects, and keeps the root ConstraintLayout both as rootView
 * and as mainView. Both inflate overloads call bind. bind walks the ids in the same alphabetical
 * order as the fields, and the first lookup that returns null ends the walk with a
 * NullPointerException carrying that id's resource name. An included view is first checked for
 * presence like any other. Only then is it handed to its layout's bind, so callers reach its
 * children through a nested binding instead of a bare View. The resulting object never changes and
 * holds a reference to every view.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ViewCompanyContactUserBinding implements ViewBinding {
  /**
   * Root of the layout. bind also stores it as mainView, so the two fields always refer to the
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allChannelTextView;

  @NonNull
  public final RecyclerView companyRecyclerView;

  @NonNull
  public final ConstraintLayout editModeActionConstraintLayout;

  @NonNull
  public final TextView editModeChangeChannelTypeActionTextView;

  @NonNull
  public final TextView editModeDeleteActionTextView;

  /**
   * A nested binding over an included layout. It has the same class as loginView, but the two are
   * separate instances bound to two different included views.
   */
  @NonNull
  public final LayoutHintActionViewBinding emptyFullPageView;

  /**
   * Nested binding built from the view with id errorView. Its children are reached through this
   * object, not through fields on this class.
   */
  @NonNull
  public final LayoutErrorViewBinding errorView;

  /**
   * Typed as plain View, since bind only needs it found, not cast to a subclass. The same holds
   * for the other red-dot fields.
   */
  @NonNull
  public final View exclusiveChannelRedDotView;

  @NonNull
  public final TextView exclusiveChannelTextView;

  @NonNull
  public final View generalChannelRedDotView;

  @NonNull
  public final TextView generalChannelTextView;

  @NonNull
  public final ConstraintLayout listHeaderConstraintLayout;

  /**
   * Nested binding for the included loading layout, bound right after its root view was found.
   */
  @NonNull
  public final LayoutLoadingViewBinding loadingView;

  @NonNull
  public final LayoutHintActionViewBinding loginView;

  /**
   * Not looked up by id: bind assigns the cast root here, so it is never a separate child view.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final ImageView settingImageView;

  @NonNull
  public final CoordinatorLayout snackBarCoordinatorLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout switchExclusiveChannelConstraintLayout;

  @NonNull
  public final ConstraintLayout switchGeneralChannelConstraintLayout;

  @NonNull
  public final ImageView videoCallArrowImageView;

  @NonNull
  public final ConstraintLayout videoCallConstraintLayout;

  @NonNull
  public final TextView videoCallHistoryTextView;

  @NonNull
  public final View videoCallRedDotView;

  /**
   * Private. Its only caller is bind, after every lookup and nested bind has succeeded. The four
   * included layouts arrive as binding objects, not raw views.
   */
  private ViewCompanyContactUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allChannelTextView, @NonNull RecyclerView companyRecyclerView,
      @NonNull ConstraintLayout editModeActionConstraintLayout,
      @NonNull TextView editModeChangeChannelTypeActionTextView,
      @NonNull TextView editModeDeleteActionTextView,
      @NonNull LayoutHintActionViewBinding emptyFullPageView,
      @NonNull LayoutErrorViewBinding errorView, @NonNull View exclusiveChannelRedDotView,
      @NonNull TextView exclusiveChannelTextView, @NonNull View generalChannelRedDotView,
      @NonNull TextView generalChannelTextView,
      @NonNull ConstraintLayout listHeaderConstraintLayout,
      @NonNull LayoutLoadingViewBinding loadingView,
      @NonNull LayoutHintActionViewBinding loginView, @NonNull ConstraintLayout mainView,
      @NonNull ImageView settingImageView,
      @NonNull CoordinatorLayout snackBarCoordinatorLayout,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ConstraintLayout switchExclusiveChannelConstraintLayout,
      @NonNull ConstraintLayout switchGeneralChannelConstraintLayout,
      @NonNull ImageView videoCallArrowImageView,
      @NonNull ConstraintLayout videoCallConstraintLayout,
      @NonNull TextView videoCallHistoryTextView, @NonNull View videoCallRedDotView) {
    this.rootView = rootView;
    this.allChannelTextView = allChannelTextView;
    this.companyRecyclerView = companyRecyclerView;
    this.editModeActionConstraintLayout = editModeActionConstraintLayout;
    this.editModeChangeChannelTypeActionTextView = editModeChangeChannelTypeActionTextView;
    this.editModeDeleteActionTextView = editModeDeleteActionTextView;
    this.emptyFullPageView = emptyFullPageView;
    this.errorView = errorView;
    this.exclusiveChannelRedDotView = exclusiveChannelRedDotView;
    this.exclusiveChannelTextView = exclusiveChannelTextView;
    this.generalChannelRedDotView = generalChannelRedDotView;
    this.generalChannelTextView = generalChannelTextView;
    this.listHeaderConstraintLayout = listHeaderConstraintLayout;
    this.loadingView = loadingView;
    this.loginView = loginView;
    this.mainView = mainView;
    this.settingImageView = settingImageView;
    this.snackBarCoordinatorLayout = snackBarCoordinatorLayout;
    this.swipeRefresh = swipeRefresh;
    this.switchExclusiveChannelConstraintLayout = switchExclusiveChannelConstraintLayout;
    this.switchGeneralChannelConstraintLayout = switchGeneralChannelConstraintLayout;
    this.videoCallArrowImageView = videoCallArrowImageView;
    this.videoCallConstraintLayout = videoCallConstraintLayout;
    this.videoCallHistoryTextView = videoCallHistoryTextView;
    this.videoCallRedDotView = videoCallRedDotView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root is left detached, and its layout params come only from the
   * layout itself.
   */
  @NonNull
  public static ViewCompanyContactUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompanyContactUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false keeps the returned view as the layout root. Any parent is used only for layout
    // params before the root is added by hand. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.view_company_contact_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompanyContactUserBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labeled block. Any failed lookup jumps past the return to the exception. Only the first
    // missing id in the order below is reported, for example all_channel_textView before
    // swipe_refresh.
    missingId: {
      id = R.id.all_channel_textView;
      TextView allChannelTextView = ViewBindings.findChildViewById(rootView, id);
      if (allChannelTextView == null) {
        break missingId;
      }

      id = R.id.company_recyclerView;
      RecyclerView companyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (companyRecyclerView == null) {
        break missingId;
      }

      id = R.id.edit_mode_action_constraintLayout;
      ConstraintLayout editModeActionConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (editModeActionConstraintLayout == null) {
        break missingId;
      }

      id = R.id.edit_mode_change_channel_type_action_textView;
      TextView editModeChangeChannelTypeActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (editModeChangeChannelTypeActionTextView == null) {
        break missingId;
      }

      id = R.id.edit_mode_delete_action_textView;
      TextView editModeDeleteActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (editModeDeleteActionTextView == null) {
        break missingId;
      }

      id = R.id.empty_full_pageView;
      // Found as a bare View because it is the root of an included layout, whose own type is left
      // to that layout's binding class.
      View emptyFullPageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyFullPageView == null) {
        break missingId;
      }
      // Presence is checked before binding, so a missing include is reported under this screen's
      // id and not inside the nested bind.
      LayoutHintActionViewBinding binding_emptyFullPageView = LayoutHintActionViewBinding.bind(emptyFullPageView);

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Same pattern as the empty page: find the included root, stop if absent, then wrap it in
      // its own binding.
      LayoutErrorViewBinding binding_errorView = LayoutErrorViewBinding.bind(errorView);

      id = R.id.exclusive_channel_red_dot_View;
      View exclusiveChannelRedDotView = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveChannelRedDotView == null) {
        break missingId;
      }

      id = R.id.exclusive_channel_textView;
      TextView exclusiveChannelTextView = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveChannelTextView == null) {
        break missingId;
      }

      id = R.id.general_channel_red_dot_View;
      View generalChannelRedDotView = ViewBindings.findChildViewById(rootView, id);
      if (generalChannelRedDotView == null) {
        break missingId;
      }

      id = R.id.general_channel_textView;
      TextView generalChannelTextView = ViewBindings.findChildViewById(rootView, id);
      if (generalChannelTextView == null) {
        break missingId;
      }

      id = R.id.list_header_constraintLayout;
      ConstraintLayout listHeaderConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (listHeaderConstraintLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Wraps the included loading layout only after the null check above has passed.
      LayoutLoadingViewBinding binding_loadingView = LayoutLoadingViewBinding.bind(loadingView);

      id = R.id.loginView;
      View loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }
      // Second use of LayoutHintActionViewBinding, bound to a different included view than
      // emptyFullPageView.
      LayoutHintActionViewBinding binding_loginView = LayoutHintActionViewBinding.bind(loginView);

      // No lookup or null check is needed, since this is the root itself. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, even though later lookups would
      // have found their views.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      // The walk resumes after mainView, keeping the alphabetical order of the remaining ids.
      id = R.id.setting_imageView;
      ImageView settingImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingImageView == null) {
        break missingId;
      }

      id = R.id.snack_bar_coordinatorLayout;
      CoordinatorLayout snackBarCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackBarCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.switch_exclusive_channel_constraintLayout;
      ConstraintLayout switchExclusiveChannelConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchExclusiveChannelConstraintLayout == null) {
        break missingId;
      }

      id = R.id.switch_general_channel_constraintLayout;
      ConstraintLayout switchGeneralChannelConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchGeneralChannelConstraintLayout == null) {
        break missingId;
      }

      id = R.id.video_call_arrow_imageView;
      ImageView videoCallArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoCallArrowImageView == null) {
        break missingId;
      }

      id = R.id.video_call_constraintLayout;
      ConstraintLayout videoCallConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoCallConstraintLayout == null) {
        break missingId;
      }

      id = R.id.video_call_history_textView;
      TextView videoCallHistoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoCallHistoryTextView == null) {
        break missingId;
      }

      // Last lookup: all twenty-four children and includes must be found before construction.
      id = R.id.video_call_red_dot_View;
      View videoCallRedDotView = ViewBindings.findChildViewById(rootView, id);
      if (videoCallRedDotView == null) {
        break missingId;
      }

      // Passes the nested binding objects, not the raw included views, for the four include
      // fields, and passes the cast root for both rootView and mainView.
      return new ViewCompanyContactUserBinding((ConstraintLayout) rootView, allChannelTextView,
          companyRecyclerView, editModeActionConstraintLayout, editModeChangeChannelTypeActionTextView,
          editModeDeleteActionTextView, binding_emptyFullPageView, binding_errorView,
          exclusiveChannelRedDotView, exclusiveChannelTextView, generalChannelRedDotView,
          generalChannelTextView, listHeaderConstraintLayout, binding_loadingView,
          binding_loginView, mainView, settingImageView, snackBarCoordinatorLayout, swipeRefresh,
          switchExclusiveChannelConstraintLayout, switchGeneralChannelConstraintLayout,
          videoCallArrowImageView, videoCallConstraintLayout, videoCallHistoryTextView,
          videoCallRedDotView);
    }
    // Resolves the recorded numeric id to its resource name, so the message names the missing view
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
