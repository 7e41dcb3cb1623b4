/*
 * Looks up every view the profile scroll-content layout needs and holds them in one immutable
 * object, so callers reach each child through a final field instead of repeated id searches. The
 * two inflate methods build the view tree and pass it to bind, and bind can also be called on a
 * tree built elsewhere. bind checks the children in a fixed order and stops at the first absent
 * id, throwing with that id's resource name. Only when all thirty-nine children are found does it
 * call the constructor. Nothing is reassigned afterwards, so the fields and the layout stay paired
 * for the object's whole life.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.SpinnerView;
import com.m104.presentation.customview.view.TextButtonView;
import com.m104.presentation.customview.view.TextInputView;

public final class CpProfileScrollContentBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. It is the same object that was passed to
   * bind, stored by plain assignment and not copied.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * anchor1 and anchor2 are typed as plain View, so only View members are reachable without a
   * cast. anchor3 below is typed LinearLayout, and bind checks it as one.
   */
  @NonNull
  public final View anchor1;

  @NonNull
  public final View anchor2;

  @NonNull
  public final LinearLayout anchor3;

  @NonNull
  public final TextButtonView buttonBirth;

  @NonNull
  public final TextButtonView buttonCharacteristicTags;

  @NonNull
  public final TextButtonView buttonLicense;

  @NonNull
  public final TextButtonView buttonLocal;

  /**
   * Despite its name, buttonMore is a LinearLayout, not a TextButtonView, so only LinearLayout
   * members are available on it.
   */
  @NonNull
  public final LinearLayout buttonMore;

  @NonNull
  public final TextButtonView buttonPersonalIntro;

  @NonNull
  public final TextButtonView buttonPersonalMotto;

  @NonNull
  public final TextButtonView buttonPersonalPage1;

  @NonNull
  public final TextButtonView buttonPersonalPage2;

  @NonNull
  public final TextButtonView buttonPersonalPage3;

  @NonNull
  public final TextButtonView buttonRetire;

  @NonNull
  public final TextButtonView buttonSpecialIdentity;

  @NonNull
  public final TextButtonView buttonTransportation;

  @NonNull
  public final RelativeLayout genderLayout;

  @NonNull
  public final TextInputView inputAddress;

  @NonNull
  public final TextInputView inputContact;

  @NonNull
  public final TextInputView inputGender;

  @NonNull
  public final LinearLayout inputGenderLayout;

  @NonNull
  public final TextInputView inputHomePhone;

  @NonNull
  public final TextInputView inputMail;

  @NonNull
  public final LinearLayout inputMailLayout;

  @NonNull
  public final TextInputView inputMainPhone;

  @NonNull
  public final LinearLayout inputMainPhoneLayout;

  @NonNull
  public final TextInputView inputName;

  @NonNull
  public final TextInputView inputNameEng;

  @NonNull
  public final LinearLayout inputNameLayout;

  @NonNull
  public final TextInputView inputSecondaryPhone;

  /**
   * inputSummary is a TextButtonView while the other input fields are TextInputView, so it offers
   * TextButtonView's members rather than TextInputView's.
   */
  @NonNull
  public final TextButtonView inputSummary;

  @NonNull
  public final LinearLayout inputSummaryLayout;

  @NonNull
  public final TextInputView inputZoneCodeHome;

  @NonNull
  public final LinearLayout sectionLayoutMore;

  /**
   * spinnerMilitary is the only SpinnerView in this layout. Like every other field, it is
   * guaranteed non-null once a binding exists.
   */
  @NonNull
  public final SpinnerView spinnerMilitary;

  @NonNull
  public final RelativeLayout summaryLayout;

  @NonNull
  public final TextView workStatusContentTextView;

  @NonNull
  public final ImageView workStatusInfoImageView;

  @NonNull
  public final TextView workStatusTitleTextView;

  /**
   * Private, so instances only come from bind, which has already proved every argument non-null.
   * The parameter order must match the call in bind one for one. Swapping two parameters of the
   * same type, for example two TextButtonView, would still compile but would wire fields to the
   * wrong views.
   */
  private CpProfileScrollContentBinding(@NonNull LinearLayout rootView, @NonNull View anchor1,
      @NonNull View anchor2, @NonNull LinearLayout anchor3, @NonNull TextButtonView buttonBirth,
      @NonNull TextButtonView buttonCharacteristicTags, @NonNull TextButtonView buttonLicense,
      @NonNull TextButtonView buttonLocal, @NonNull LinearLayout buttonMore,
      @NonNull TextButtonView buttonPersonalIntro, @NonNull TextButtonView buttonPersonalMotto,
      @NonNull TextButtonView buttonPersonalPage1, @NonNull TextButtonView buttonPersonalPage2,
      @NonNull TextButtonView buttonPersonalPage3, @NonNull TextButtonView buttonRetire,
      @NonNull TextButtonView buttonSpecialIdentity, @NonNull TextButtonView buttonTransportation,
      @NonNull RelativeLayout genderLayout, @NonNull TextInputView inputAddress,
      @NonNull TextInputView inputContact, @NonNull TextInputView inputGender,
      @NonNull LinearLayout inputGenderLayout, @NonNull TextInputView inputHomePhone,
      @NonNull TextInputView inputMail, @NonNull LinearLayout inputMailLayout,
      @NonNull TextInputView inputMainPhone, @NonNull LinearLayout inputMainPhoneLayout,
      @NonNull TextInputView inputName, @NonNull TextInputView inputNameEng,
      @NonNull LinearLayout inputNameLayout, @NonNull TextInputView inputSecondaryPhone,
      @NonNull TextButtonView inputSummary, @NonNull LinearLayout inputSummaryLayout,
      @NonNull TextInputView inputZoneCodeHome, @NonNull LinearLayout sectionLayoutMore,
      @NonNull SpinnerView spinnerMilitary, @NonNull RelativeLayout summaryLayout,
      @NonNull TextView workStatusContentTextView, @NonNull ImageView workStatusInfoImageView,
      @NonNull TextView workStatusTitleTextView) {
    // Each argument is stored as given and nothing is looked up again, so changes made through a
    // field act on the views that are actually shown.
    this.rootView = rootView;
    this.anchor1 = anchor1;
    this.anchor2 = anchor2;
    this.anchor3 = anchor3;
    this.buttonBirth = buttonBirth;
    this.buttonCharacteristicTags = buttonCharacteristicTags;
    this.buttonLicense = buttonLicense;
    this.buttonLocal = buttonLocal;
    this.buttonMore = buttonMore;
    this.buttonPersonalIntro = buttonPersonalIntro;
    this.buttonPersonalMotto = buttonPersonalMotto;
    this.buttonPersonalPage1 = buttonPersonalPage1;
    this.buttonPersonalPage2 = buttonPersonalPage2;
    this.buttonPersonalPage3 = buttonPersonalPage3;
    this.buttonRetire = buttonRetire;
    this.buttonSpecialIdentity = buttonSpecialIdentity;
    this.buttonTransportation = buttonTransportation;
    this.genderLayout = genderLayout;
    this.inputAddress = inputAddress;
    this.inputContact = inputContact;
    this.inputGender = inputGender;
    this.inputGenderLayout = inputGenderLayout;
    this.inputHomePhone = inputHomePhone;
    this.inputMail = inputMail;
    this.inputMailLayout = inputMailLayout;
    this.inputMainPhone = inputMainPhone;
    this.inputMainPhoneLayout = inputMainPhoneLayout;
    this.inputName = inputName;
    this.inputNameEng = inputNameEng;
    this.inputNameLayout = inputNameLayout;
    this.inputSecondaryPhone = inputSecondaryPhone;
    this.inputSummary = inputSummary;
    this.inputSummaryLayout = inputSummaryLayout;
    this.inputZoneCodeHome = inputZoneCodeHome;
    this.sectionLayoutMore = sectionLayoutMore;
    this.spinnerMilitary = spinnerMilitary;
    this.summaryLayout = summaryLayout;
    this.workStatusContentTextView = workStatusContentTextView;
    this.workStatusInfoImageView = workStatusInfoImageView;
    this.workStatusTitleTextView = workStatusTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was given to bind. This satisfies ViewBinding with a narrower
    // return type, so callers need no cast.
    return rootView;
  }

  /**
   * Inflates the layout detached. With no parent, the root's layout attributes that need a parent
   * are not turned into layout parameters, and nothing is attached.
   */
  @NonNull
  public static CpProfileScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpProfileScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout parameters of
    // the parent's type, while the add itself is left to the next step. The value returned is
    // therefore the new root, not the parent.
    View root = inflater.inflate(R.layout.cp_profile_scroll_content, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The view is added before bind runs, so if bind then throws, the view is already
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any tree built from this layout, whether it came from inflate or from an existing
   * view. Lookups search the root's children and their descendants, so an id on the root itself is
   * never matched.
   */
  @NonNull
  public static CpProfileScrollContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor straight to the error
    // code, with id still set to the failing id. The block ends in a return, so control leaves it
    // without a break only on success.
    missingId: {
      id = R.id.anchor_1;
      View anchor1 = ViewBindings.findChildViewById(rootView, id);
      // A null here means no child of the root carries anchor_1. No field has been stored yet, so
      // a failure leaves no partly built binding behind.
      if (anchor1 == null) {
        break missingId;
      }

      id = R.id.anchor_2;
      View anchor2 = ViewBindings.findChildViewById(rootView, id);
      if (anchor2 == null) {
        break missingId;
      }

      id = R.id.anchor_3;
      // The target type comes from the assignment. If the view with this id is not a LinearLayout,
      // the cast fails here with ClassCastException instead of being reported as missing, and the
      // same holds for every typed lookup below.
      LinearLayout anchor3 = ViewBindings.findChildViewById(rootView, id);
      if (anchor3 == null) {
        break missingId;
      }

      id = R.id.button_birth;
      TextButtonView buttonBirth = ViewBindings.findChildViewById(rootView, id);
      if (buttonBirth == null) {
        break missingId;
      }

      id = R.id.button_characteristic_tags;
      TextButtonView buttonCharacteristicTags = ViewBindings.findChildViewById(rootView, id);
      if (buttonCharacteristicTags == null) {
        break missingId;
      }

      id = R.id.button_license;
      TextButtonView buttonLicense = ViewBindings.findChildViewById(rootView, id);
      if (buttonLicense == null) {
        break missingId;
      }

      id = R.id.button_local;
      TextButtonView buttonLocal = ViewBindings.findChildViewById(rootView, id);
      if (buttonLocal == null) {
        break missingId;
      }

      id = R.id.button_more;
      LinearLayout buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.button_personal_intro;
      TextButtonView buttonPersonalIntro = ViewBindings.findChildViewById(rootView, id);
      if (buttonPersonalIntro == null) {
        break missingId;
      }

      id = R.id.button_personal_motto;
      TextButtonView buttonPersonalMotto = ViewBindings.findChildViewById(rootView, id);
      if (buttonPersonalMotto == null) {
        break missingId;
      }

      id = R.id.button_personal_page1;
      TextButtonView buttonPersonalPage1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPersonalPage1 == null) {
        break missingId;
      }

      id = R.id.button_personal_page2;
      TextButtonView buttonPersonalPage2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPersonalPage2 == null) {
        break missingId;
      }

      id = R.id.button_personal_page3;
      TextButtonView buttonPersonalPage3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPersonalPage3 == null) {
        break missingId;
      }

      id = R.id.button_retire;
      TextButtonView buttonRetire = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetire == null) {
        break missingId;
      }

      id = R.id.button_special_identity;
      TextButtonView buttonSpecialIdentity = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpecialIdentity == null) {
        break missingId;
      }

      id = R.id.button_transportation;
      TextButtonView buttonTransportation = ViewBindings.findChildViewById(rootView, id);
      if (buttonTransportation == null) {
        break missingId;
      }

      id = R.id.gender_layout;
      RelativeLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.input_address;
      TextInputView inputAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.id.input_contact;
      TextInputView inputContact = ViewBindings.findChildViewById(rootView, id);
      if (inputContact == null) {
        break missingId;
      }

      id = R.id.input_gender;
      TextInputView inputGender = ViewBindings.findChildViewById(rootView, id);
      if (inputGender == null) {
        break missingId;
      }

      id = R.id.input_gender_layout;
      LinearLayout inputGenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputGenderLayout == null) {
        break missingId;
      }

      id = R.id.input_home_phone;
      TextInputView inputHomePhone = ViewBindings.findChildViewById(rootView, id);
      if (inputHomePhone == null) {
        break missingId;
      }

      id = R.id.input_mail;
      TextInputView inputMail = ViewBindings.findChildViewById(rootView, id);
      if (inputMail == null) {
        break missingId;
      }

      id = R.id.input_mail_layout;
      LinearLayout inputMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputMailLayout == null) {
        break missingId;
      }

      id = R.id.input_main_phone;
      TextInputView inputMainPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputMainPhone == null) {
        break missingId;
      }

      id = R.id.input_main_phone_layout;
      LinearLayout inputMainPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputMainPhoneLayout == null) {
        break missingId;
      }

      id = R.id.input_name;
      TextInputView inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_name_eng;
      TextInputView inputNameEng = ViewBindings.findChildViewById(rootView, id);
      if (inputNameEng == null) {
        break missingId;
      }

      id = R.id.input_name_layout;
      LinearLayout inputNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputNameLayout == null) {
        break missingId;
      }

      id = R.id.input_secondary_phone;
      TextInputView inputSecondaryPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputSecondaryPhone == null) {
        break missingId;
      }

      // Lookup order only decides which id gets reported. If both input_summary and
      // spinner_military are absent, the message names input_summary because it is checked first,
      // and the later lookups never run.
      id = R.id.input_summary;
      TextButtonView inputSummary = ViewBindings.findChildViewById(rootView, id);
      if (inputSummary == null) {
        break missingId;
      }

      id = R.id.input_summary_layout;
      LinearLayout inputSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputSummaryLayout == null) {
        break missingId;
      }

      id = R.id.input_zone_code_home;
      TextInputView inputZoneCodeHome = ViewBindings.findChildViewById(rootView, id);
      if (inputZoneCodeHome == null) {
        break missingId;
      }

      id = R.id.section_layout_more;
      LinearLayout sectionLayoutMore = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayoutMore == null) {
        break missingId;
      }

      id = R.id.spinner_military;
      SpinnerView spinnerMilitary = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMilitary == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      RelativeLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.work_status_content_textView;
      TextView workStatusContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (workStatusContentTextView == null) {
        break missingId;
      }

      id = R.id.work_status_info_imageView;
      ImageView workStatusInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (workStatusInfoImageView == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds, control falls through to the constructor call.
      id = R.id.work_status_title_textView;
      TextView workStatusTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (workStatusTitleTextView == null) {
        break missingId;
      }

      // Reached only after all 39 lookups returned non-null. The root is cast here, after its
      // children are checked, so a tree with the right children under a non-LinearLayout root
      // throws ClassCastException rather than the missing-view error.
      return new CpProfileScrollContentBinding((LinearLayout) rootView, anchor1, anchor2, anchor3,
          buttonBirth, buttonCharacteristicTags, buttonLicense, buttonLocal, buttonMore,
          buttonPersonalIntro, buttonPersonalMotto, buttonPersonalPage1, buttonPersonalPage2,
          buttonPersonalPage3, buttonRetire, buttonSpecialIdentity, buttonTransportation,
          genderLayout, inputAddress, inputContact, inputGender, inputGenderLayout, inputHomePhone,
          inputMail, inputMailLayout, inputMainPhone, inputMainPhoneLayout, inputName, inputNameEng,
          inputNameLayout, inputSecondaryPhone, inputSummary, inputSummaryLayout, inputZoneCodeHome,
          sectionLayoutMore, spinnerMilitary, summaryLayout, workStatusContentTextView,
          workStatusInfoImageView, workStatusTitleTextView);
    }
    // id holds the last id assigned, which is the one whose lookup returned null. getResourceName
    // gives the qualified package:type/entry form, so a missing button_license is reported by its
    // full name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // methods that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
