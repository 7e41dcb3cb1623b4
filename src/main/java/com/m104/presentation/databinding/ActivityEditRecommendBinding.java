/*
 * Binds the activity_edit_recommend layout, whose root is a RelativeLayout, to typed references.
 * These cover five TextInputView fields (name, title, company, phone and email), the scroll view,
 * the swipe-refresh container, the bottom bar with its save button, and the toolbar. inflate
 * always inflates without attaching, optionally adds the root to a parent, and then calls bind.
 * bind looks up ten required children in a fixed order. It returns a holder whose fields never
 * change, or throws a NullPointerException naming the first ID it could not find. getRoot returns
 * the root already typed as RelativeLayout, ready for setContentView.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextInputView;

public final class ActivityEditRecommendBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Unlike the other fields, it is typed RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ScrollView idScrollview;

  @NonNull
  public final TextInputView inputCorp;

  @NonNull
  public final TextInputView inputEmail;

  @NonNull
  public final TextInputView inputName;

  @NonNull
  public final TextInputView inputTel;

  @NonNull
  public final TextInputView inputTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private. bind calls it only after all ten lookups have returned views, so every NonNull
   * annotation holds.
   */
  private ActivityEditRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBarContainer, @NonNull TextView btnSave,
      @NonNull ScrollView idScrollview, @NonNull TextInputView inputCorp,
      @NonNull TextInputView inputEmail, @NonNull TextInputView inputName,
      @NonNull TextInputView inputTel, @NonNull TextInputView inputTitle,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.btnSave = btnSave;
    this.idScrollview = idScrollview;
    this.inputCorp = inputCorp;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.inputTel = inputTel;
    this.inputTitle = inputTitle;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not built from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself. A non-null parent only
    // provides layout params here.
    View root = inflater.inflate(R.layout.activity_edit_recommend, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because addView is
      // then called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups stop at the first miss. If input_email and input_tel are both absent, the error
    // names input_email, because id still holds that value when the block is left and input_tel is
    // never checked.
    missingId: {
      id = R.id.bottom_bar_container;
      LinearLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.id_scrollview;
      ScrollView idScrollview = ViewBindings.findChildViewById(rootView, id);
      if (idScrollview == null) {
        break missingId;
      }

      id = R.id.input_corp;
      // The five text inputs share the TextInputView type. A view under these IDs must be of that
      // class, or the assignment fails instead of returning null.
      TextInputView inputCorp = ViewBindings.findChildViewById(rootView, id);
      if (inputCorp == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputView inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_name;
      TextInputView inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_tel;
      TextInputView inputTel = ViewBindings.findChildViewById(rootView, id);
      if (inputTel == null) {
        break missingId;
      }

      id = R.id.input_title;
      TextInputView inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout. Any other root class throws ClassCastException after all
      // lookups have passed.
      return new ActivityEditRecommendBinding((RelativeLayout) rootView, bottomBarContainer,
          btnSave, idScrollview, inputCorp, inputEmail, inputName, inputTel, inputTitle,
          swipeRefresh, toolbar);
    }
    // Resolves the ID held when the block was left into its resource name, so the exception
    // identifies exactly which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
