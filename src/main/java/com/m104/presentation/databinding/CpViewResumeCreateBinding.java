/*
 * Holds typed references to every view of the cp_view_resume_create layout. These include a
 * swipe-refresh area, a selected-resume card with title, name and image, a name input, two
 * radio-button blocks, a job category button, a snackbar coordinator and a bottom button bar, plus
 * the binding of an included loading layout. The public final fields are set once, by the
 * constructor that the subclass calls after mapping the view tree. The static inflate and bind
 * methods produce instances by delegating to ViewDataBinding with this layout's id and
 * DataBindingUtil's default component.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextActionButtonView;
import com.m104.presentation.customview.view.TextButtonView;
import com.m104.presentation.customview.view.TextInputView;

public abstract class CpViewResumeCreateBinding extends ViewDataBinding {

  public final LinearLayout bottomBarContainer;

  public final TextActionButtonView bottomButton;

  public final TextButtonView buttonJobCat;

  public final ConstraintLayout copyResumeConstraintLayout;

  public final ImageView copyResumeImageView;

  public final CardView copyResumeSelect;

  public final TextInputView editName;

  /**
   * The two RadioButtons each come with a separate ConstraintLayout block field; this class only
   * exposes them and sets no checked state.
   */
  public final RadioButton idRadioResume;

  public final ConstraintLayout idRadioResumeBlock;

  public final RadioButton idRadioShortResume;

  public final ConstraintLayout idRadioShortResumeBlock;

  public final TextView idResumeDesc;

  public final TextView idResumeTitle;

  public final TextView idShortResumeDesc;

  public final TextView idShortResumeTitle;

  /**
   * Nested binding of an included layout rather than a single view, so its views are reached
   * through its own fields; the subclass passes null when the mapped tree lacks that include.
   */
  public final LayoutCprofileLoadingViewBinding loadingView;

  public final ConstraintLayout mainView;

  public final LinearLayout nameSection;

  public final CardView resumeNameSection;

  public final CardView resumeOption;

  public final TextView selectedResumeName;

  public final TextView selectedResumeTitle;

  public final CoordinatorLayout snackBarCoordinatorLayout;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Parameters arrive in alphabetical order of field name, not in layout order. The subclass picks
   * each from its slot array, so reordering them here needs the same change in its super call.
   */
  protected CpViewResumeCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBarContainer, TextActionButtonView bottomButton,
      TextButtonView buttonJobCat, ConstraintLayout copyResumeConstraintLayout,
      ImageView copyResumeImageView, CardView copyResumeSelect, TextInputView editName,
      RadioButton idRadioResume, ConstraintLayout idRadioResumeBlock,
      RadioButton idRadioShortResume, ConstraintLayout idRadioShortResumeBlock,
      TextView idResumeDesc, TextView idResumeTitle, TextView idShortResumeDesc,
      TextView idShortResumeTitle, LayoutCprofileLoadingViewBinding loadingView,
      ConstraintLayout mainView, LinearLayout nameSection, CardView resumeNameSection,
      CardView resumeOption, TextView selectedResumeName, TextView selectedResumeTitle,
      CoordinatorLayout snackBarCoordinatorLayout, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarContainer = bottomBarContainer;
    this.bottomButton = bottomButton;
    this.buttonJobCat = buttonJobCat;
    this.copyResumeConstraintLayout = copyResumeConstraintLayout;
    this.copyResumeImageView = copyResumeImageView;
    this.copyResumeSelect = copyResumeSelect;
    this.editName = editName;
    this.idRadioResume = idRadioResume;
    this.idRadioResumeBlock = idRadioResumeBlock;
    this.idRadioShortResume = idRadioShortResume;
    this.idRadioShortResumeBlock = idRadioShortResumeBlock;
    this.idResumeDesc = idResumeDesc;
    this.idResumeTitle = idResumeTitle;
    this.idShortResumeDesc = idShortResumeDesc;
    this.idShortResumeTitle = idShortResumeTitle;
    this.loadingView = loadingView;
    this.mainView = mainView;
    this.nameSection = nameSection;
    this.resumeNameSection = resumeNameSection;
    this.resumeOption = resumeOption;
    this.selectedResumeName = selectedResumeName;
    this.selectedResumeTitle = selectedResumeTitle;
    this.snackBarCoordinatorLayout = snackBarCoordinatorLayout;
    this.swipeRefresh = swipeRefresh;
  }

  public static CpViewResumeCreateBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpViewResumeCreateBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates through ViewDataBinding so the returned instance is this layout's binding subclass.
    // attachToRoot has the LayoutInflater meaning: true adds the view to root, while false only
    // uses root for layout params.
    return ViewDataBinding.<CpViewResumeCreateBinding>inflateInternal(inflater, R.layout.cp_view_resume_create, root, attachToRoot, component);
  }

  public static CpViewResumeCreateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpViewResumeCreateBinding inflate(LayoutInflater inflater, Object component) {
    // Null parent and attachToRoot false mean the root comes back detached, with no layout params
    // from a parent.
    return ViewDataBinding.<CpViewResumeCreateBinding>inflateInternal(inflater, R.layout.cp_view_resume_create, null, false, component);
  }

  public static CpViewResumeCreateBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpViewResumeCreateBinding bind(View view, Object component) {
    // Wraps a view already inflated from this layout; the cast assumes the view's layout really is
    // cp_view_resume_create.
    return (CpViewResumeCreateBinding)bind(component, view, R.layout.cp_view_resume_create);
  }
}
