/*
 * Gives typed access to the views of the view_account layout, a LinearLayout root holding account
 * actions, policy links, dark-mode and startup preference rows, and a toolbar. An instance comes
 * from inflate, which builds the tree and then calls bind, or from bind directly on an existing
 * tree. bind looks up twenty-two required descendants one by one and either returns a binding
 * holding all of them or throws before any binding exists, so no field is ever left null. The
 * constructor is private, so bind is the single place that checks the layout.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.view.BoldTextView;

public final class ViewAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountSection;

  @NonNull
  public final LinearLayout blockTermsOfService;

  @NonNull
  public final TextView btnAboutApp;

  @NonNull
  public final TextView btnAccountCenter;

  @NonNull
  public final TextView btnAccountClose;

  /**
   * Typed as a ConstraintLayout, so callers get a container rather than a text view; the dark-mode
   * text and arrow views are exposed separately as tvDarkMode and imgDarkModeArrow.
   */
  @NonNull
  public final ConstraintLayout btnDarkMode;

  @NonNull
  public final TextView btnFaq;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView btnLogin;

  /**
   * Declared as BoldTextView, so a view of another class under this id makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final BoldTextView btnLogout;

  @NonNull
  public final TextView btnPolicyContract;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView btnRateApp;

  @NonNull
  public final ConstraintLayout btnSwitch;

  @NonNull
  public final TextView btnTermsOfService;

  @NonNull
  public final AppCompatImageView imageTermsOfService;

  @NonNull
  public final ImageView imgDarkModeArrow;

  @NonNull
  public final ImageView startupPrefIcon;

  @NonNull
  public final TextView startupPrefText;

  @NonNull
  public final FrameLayout termsOfServiceHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDarkMode;

  /**
   * Only bind calls this, after every lookup has succeeded, so every argument is non-null; the
   * argument order must match the call in bind.
   */
  private ViewAccountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout accountSection,
      @NonNull LinearLayout blockTermsOfService, @NonNull TextView btnAboutApp,
      @NonNull TextView btnAccountCenter, @NonNull TextView btnAccountClose,
      @NonNull ConstraintLayout btnDarkMode, @NonNull TextView btnFaq, @NonNull TextView btnFeedback,
      @NonNull TextView btnLogin, @NonNull BoldTextView btnLogout,
      @NonNull TextView btnPolicyContract, @NonNull TextView btnPrivacyPolicy,
      @NonNull TextView btnRateApp, @NonNull ConstraintLayout btnSwitch,
      @NonNull TextView btnTermsOfService, @NonNull AppCompatImageView imageTermsOfService,
      @NonNull ImageView imgDarkModeArrow, @NonNull ImageView startupPrefIcon,
      @NonNull TextView startupPrefText, @NonNull FrameLayout termsOfServiceHeader,
      @NonNull Toolbar toolbar, @NonNull TextView tvDarkMode) {
    this.rootView = rootView;
    this.accountSection = accountSection;
    this.blockTermsOfService = blockTermsOfService;
    this.btnAboutApp = btnAboutApp;
    this.btnAccountCenter = btnAccountCenter;
    this.btnAccountClose = btnAccountClose;
    this.btnDarkMode = btnDarkMode;
    this.btnFaq = btnFaq;
    this.btnFeedback = btnFeedback;
    this.btnLogin = btnLogin;
    this.btnLogout = btnLogout;
    this.btnPolicyContract = btnPolicyContract;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnRateApp = btnRateApp;
    this.btnSwitch = btnSwitch;
    this.btnTermsOfService = btnTermsOfService;
    this.imageTermsOfService = imageTermsOfService;
    this.imgDarkModeArrow = imgDarkModeArrow;
    this.startupPrefIcon = startupPrefIcon;
    this.startupPrefText = startupPrefText;
    this.termsOfServiceHeader = termsOfServiceHeader;
    this.toolbar = toolbar;
    this.tvDarkMode = tvDarkMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind needs; attaching
    // is then done by addView, and attachToParent true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.view_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; every lookup stores its id here first so the code
    // after the labeled block knows which view was missing.
    int id;
    missingId: {
      id = R.id.account_section;
      // ViewBindings.findChildViewById searches below rootView for this id and returns null when
      // none matches; the generic result is cast to the declared type on assignment.
      LinearLayout accountSection = ViewBindings.findChildViewById(rootView, id);
      if (accountSection == null) {
        break missingId;
      }

      id = R.id.block_terms_of_service;
      LinearLayout blockTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (blockTermsOfService == null) {
        break missingId;
      }

      id = R.id.btn_about_app;
      TextView btnAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutApp == null) {
        break missingId;
      }

      id = R.id.btn_account_center;
      TextView btnAccountCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountCenter == null) {
        break missingId;
      }

      id = R.id.btn_account_close;
      TextView btnAccountClose = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountClose == null) {
        break missingId;
      }

      id = R.id.btn_dark_mode;
      ConstraintLayout btnDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (btnDarkMode == null) {
        break missingId;
      }

      id = R.id.btn_faq;
      TextView btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      TextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      BoldTextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_policy_contract;
      TextView btnPolicyContract = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicyContract == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policy;
      TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btn_rate_app;
      TextView btnRateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRateApp == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      ConstraintLayout btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.btn_terms_of_service;
      TextView btnTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsOfService == null) {
        break missingId;
      }

      id = R.id.image_terms_of_service;
      AppCompatImageView imageTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (imageTermsOfService == null) {
        break missingId;
      }

      id = R.id.img_dark_mode_arrow;
      ImageView imgDarkModeArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgDarkModeArrow == null) {
        break missingId;
      }

      id = R.id.startup_pref_icon;
      ImageView startupPrefIcon = ViewBindings.findChildViewById(rootView, id);
      if (startupPrefIcon == null) {
        break missingId;
      }

      id = R.id.startup_pref_text;
      TextView startupPrefText = ViewBindings.findChildViewById(rootView, id);
      if (startupPrefText == null) {
        break missingId;
      }

      id = R.id.terms_of_service_header;
      FrameLayout termsOfServiceHeader = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_dark_mode;
      TextView tvDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDarkMode == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view; the root cast assumes the layout's
      // root is a LinearLayout and throws ClassCastException otherwise.
      return new ViewAccountBinding((LinearLayout) rootView, accountSection, blockTermsOfService,
          btnAboutApp, btnAccountCenter, btnAccountClose, btnDarkMode, btnFaq, btnFeedback, btnLogin,
          btnLogout, btnPolicyContract, btnPrivacyPolicy, btnRateApp, btnSwitch, btnTermsOfService,
          imageTermsOfService, imgDarkModeArrow, startupPrefIcon, startupPrefText,
          termsOfServiceHeader, toolbar, tvDarkMode);
    }
    // Example: if btn_faq is absent, the six earlier lookups succeed, id is left as R.id.btn_faq,
    // and the message ends with that id's resource name, one ending in id/btn_faq. Later views are
    // never looked up, so only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails here at bind time with NullPointerException rather
    // than later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
