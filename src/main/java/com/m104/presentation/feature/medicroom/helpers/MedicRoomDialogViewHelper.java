/*
 * Builds and shows the medic-room's custom dialogs. Builder inflates a content layout and fills in
 * its icon, titles, description and optional checkbox row. inflateSingleButtonDialogView wraps
 * that content in a frame layout that has one button. showDialog then places the result in an
 * AlertDialog with a transparent style. Each show... method runs these three steps in that order
 * and returns the visible Dialog, which the caller uses to dismiss it.
 */
package com.m104.presentation.feature.medicroom.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.privitra.modules.common.util.StringUtil;
import com.privitra.modules.common.util.ViewUtil;
import com.m104.presentation.R;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.extension.ImageViewExtensionKt;
import com.m104.presentation.feature.medicroom.com.util.ViewUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class MedicRoomDialogViewHelper {

    public static View inflateSingleButtonDialogView(Context context, View view, int stringResId, View.OnClickListener listener) {
        // Inflating with a null root returns the frame layout itself; the caller's content view is
        // then added into id_frame_layout inside it.
        ViewGroup parentViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.clinic_dialog_custom_medicroom_frame, null, false);
        ViewGroup frameLayoutViewGroup = ViewUtils.findViewByIdWithView(parentViewGroup, R.id.id_frame_layout);
        frameLayoutViewGroup.addView(view);
        Button singleBtn = ViewUtils.findViewByIdWithView(parentViewGroup, R.id.id_btn_single);
        // The label is resolved through the MainApplication instance, not through the context that
        // was passed in.
        singleBtn.setText(MainApplication.getInstance().getString(stringResId));
        singleBtn.setOnClickListener(listener);
        // The single button is made visible and the two-button row is hidden, so only one action
        // appears.
        singleBtn.setVisibility(View.VISIBLE);
        ViewUtils.findViewByIdWithView(parentViewGroup, R.id.id_linear_btns).setVisibility(View.GONE);
        return parentViewGroup;
    }

    /**
     * Dialogs are not cancelable by default: back press and outside touches both leave them open.
     */
    public static Dialog showDialog(Activity activity, View view) {
        return showDialog(activity, view, false);
    }

    /**
     * show() is called inside the builder chain, so the dialog is already on screen when it is
     * returned.
     */
    public static Dialog showDialog(Activity activity, View view, boolean cancelable) {
        Dialog dialog = new AlertDialog.Builder(activity, R.style.TransparentDialog)
                .setView(view)
                .setCancelable(cancelable)
                .show();
        // Outside-touch cancelling is set after show to match the cancelable flag, so one flag
        // controls both ways of cancelling.
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    public static Dialog showTakerCancelCheckingRequestDialog(Activity activity, View.OnClickListener listener) {
        float density = ViewUtil.getDensity(activity);
        // The icon box is 150dp converted to pixels, and the cast truncates. At density 1.5 this
        // gives 225px, and at 2.0 it gives 300px. The box is square.
        int wid = (int) (density * 150f);
        int hei = wid;
        View view = new MedicRoomDialogViewHelper.Builder(activity)
                .setLayout(R.layout.clinic_layout_medicroom_common_dialog)
                .setIcon(true, R.drawable.dialog_picture_speak01)
                .setTitle(R.string.txt_taker_cancel_request)
                .setWid(wid)
                .setHei(hei)
                .build();
        // The content view is swapped for the framed version; the listener only receives the
        // button click.
        view = inflateSingleButtonDialogView(activity, view, R.string.MsgAlertOk, listener);
        return showDialog(activity, view);
    }

    /**
     * The button label comes from the caller, so the same layout can offer different actions.
     */
    public static Dialog showConsultantCheckingAndNotimeDialog(Activity activity, int btnTxtResId, View.OnClickListener listener) {
        float density = ViewUtil.getDensity(activity);
        int wid = (int) (density * 150f);
        int hei = wid;
        View view = new MedicRoomDialogViewHelper.Builder(activity)
                .setLayout(R.layout.clinic_layout_medicroom_common_dialog)
                .setIcon(true, R.drawable.dialog_picture_speak01)
                .setTitle(R.string.txt_consultant_is_busy)
                .setDescription(R.string.txt_consultant_checking_and_busy)
                .setWid(wid)
                .setHei(hei)
                .build();
        view = inflateSingleButtonDialogView(activity, view, btnTxtResId, listener);
        return showDialog(activity, view);
    }

    public static Dialog showProgressDialog(Activity activity) {
        float density = ViewUtil.getDensity(activity);
        // The loader is 40dp square, which is 120px at density 3.0.
        int wid = (int) (density * 40f);
        int hei = wid;
        View view = new Builder(activity)
                .setLayout(R.layout.clinic_layout_medicroom_progress)
                .setIcon(true, R.raw.ic_loading)
                .setWid(wid)
                .setHei(hei)
                .build();
        // This uses the non-cancelable overload, so only the caller can close the progress dialog.
        return MedicRoomDialogViewHelper.showDialog(activity, view);
    }

    /**
     * Collects settings in fields and applies them only in build(). An int left at 0 or a string
     * left null means the setting is skipped.
     */
    public static class Builder {

        /**
         * The activity is held weakly, so a builder that is kept around does not keep the activity
         * alive.
         */
        private final Reference<Activity> _RefContext;
        private int _LayoutResId;
        private boolean _IsAnim;
        /**
         * When true, build moves the string description into id_tv_description_user and hides the
         * normal description view.
         */
        private boolean _IsUserInfo;
        private int _DrawableResId;
        private int _TitleResId;

        /**
         * A non-zero value makes build show the checkbox row. With 0 the row is hidden when the
         * layout has one.
         */
        private int _CbxDescResId;
        private boolean _Checked;
        private CompoundButton.OnCheckedChangeListener _CheckedListener;

        private String _Title;
        private String _SmallTitle;
        private String _Description;
        private int _DescriptionResId;

        /**
         * Sizes are in pixels. They take effect only when both are non-zero.
         */
        private int _Wid;
        private int _Hei;

        public Builder(Activity activity) {
            _RefContext = new WeakReference<>(activity);
        }

        public Builder setLayout(int layoutResId) {
            this._LayoutResId = layoutResId;
            return this;
        }

        /**
         * isAnim picks the target view: true uses the Lottie view, false uses the ImageView.
         */
        public Builder setIcon(boolean isAnim, int drawableResId) {
            this._IsAnim = isAnim;
            this._DrawableResId = drawableResId;
            return this;
        }

        public Builder setTitle(int stringResId) {
            this._TitleResId = stringResId;
            return this;
        }

        /**
         * A string title is applied after the resource title in build, so it wins when both are
         * set.
         */
        public Builder setTitle(String title) {
            this._Title = title;
            return this;
        }

        /**
         * When non-empty, the small title is shown and the main title becomes INVISIBLE. The main
         * title keeps its space in the layout.
         */
        public Builder setSmallTitle(String smallTitle) {
            this._SmallTitle = smallTitle;
            return this;
        }

        /**
         * Resets the user-info mode. A string description set as well is applied later and
         * overrides this one.
         */
        public Builder setDescription(int stringResId) {
            this._DescriptionResId = stringResId;
            this._IsUserInfo = false;
            return this;
        }

        public Builder setDescription(String description) {
            this._Description = description;
            this._IsUserInfo = false;
            return this;
        }

        public Builder setDescription(String description, boolean isUserInfo) {
            this._Description = description;
            this._IsUserInfo = isUserInfo;
            return this;
        }

        /**
         * The layout must contain id_linear_confirm, id_tv_chbx_desc and id_chbx when a non-zero
         * id is given here.
         */
        public Builder showCbx(int cbxStringResId, boolean checked) {
            this._CbxDescResId = cbxStringResId;
            this._Checked = checked;
            return this;
        }

        public Builder setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
            this._CheckedListener = listener;
            return this;
        }

        public Builder setWid(int wid) {
            this._Wid = wid;
            return this;
        }

        public Builder setHei(int hei) {
            this._Hei = hei;
            return this;
        }

        /**
         * Steps run in a fixed order: icon, resource title, small title, string title, resource
         * description, string description, checkbox. Later steps overwrite text that earlier steps
         * set on the same view.
         */
        public View build() {
            Activity activity = _RefContext.get();
            View view = LayoutInflater.from(activity).inflate(_LayoutResId, null, false);

            LottieAnimationView iconAnim = ViewUtils.findViewByIdWithView(view, R.id.id_img_icon_animation);
            ImageView iconImgv = ViewUtils.findViewByIdWithView(view, R.id.id_img_icon);

            // Icon setup is skipped when ActivityUtil reports the activity as null or finished;
            // the text steps below still run.
            if (!ActivityUtil.isNullOrFinished(activity)) {
                if (_IsAnim) {
                    iconImgv.setVisibility(View.GONE);
                    iconAnim.setVisibility(View.VISIBLE);
                    // For animations the size only sets a minimum, and both branches load the same
                    // resource.
                    if (_Wid != 0 && _Hei != 0) {
                        iconAnim.setMinimumWidth(_Wid);
                        iconAnim.setMinimumHeight(_Hei);
                        iconAnim.setImageResource(_DrawableResId);
                    }
                    else {
                        iconAnim.setImageResource(_DrawableResId);
                    }
                }
                else {
                    iconImgv.setVisibility(View.VISIBLE);
                    iconAnim.setVisibility(View.GONE);
                    if (_Wid != 0 && _Hei != 0) {
                        // With a size, the ImageView extension loads the drawable at that width
                        // and height. Otherwise it is set directly.
                        ImageViewExtensionKt.loadImage(iconImgv, _DrawableResId, _Wid, _Hei);
                    }
                    else {
                        iconImgv.setImageResource(_DrawableResId);
                    }
                }
            }

            TextView titleTv = ViewUtils.findViewByIdWithView(view, R.id.id_tv_title);
            if (_TitleResId != 0) {
                titleTv.setText(_TitleResId);
            }

            TextView smallTitleTv = ViewUtils.findViewByIdWithView(view, R.id.id_tv_small_title);
            if (!StringUtil.isNullOrEmpty(_SmallTitle)) {
                smallTitleTv.setText(_SmallTitle);
                smallTitleTv.setVisibility(View.VISIBLE);
                titleTv.setVisibility(View.INVISIBLE);
            }

            if (!StringUtil.isNullOrEmpty(_Title)) {
                titleTv.setText(_Title);
            }

            TextView descTv = ViewUtils.findViewByIdWithView(view, R.id.id_tv_description);
            if (_DescriptionResId != 0) {
                descTv.setText(_DescriptionResId);
            }

            // Example: setDescription("Ann", true) first writes "Ann" into the normal view. It
            // then hides that view and shows "Ann" in the user-name view instead.
            if (!StringUtil.isNullOrEmpty(_Description)) {
                descTv.setText(_Description);

                if (_IsUserInfo) {
                    TextView descUserNameTv = ViewUtils.findViewByIdWithView(view, R.id.id_tv_description_user);
                    descTv.setVisibility(View.GONE);
                    descUserNameTv.setVisibility(View.VISIBLE);
                    descUserNameTv.setText(_Description);
                }
            }

            if (_CbxDescResId != 0) {
                View confirmLinearLayout = ViewUtils.findViewByIdWithView(view, R.id.id_linear_confirm);
                confirmLinearLayout.setVisibility(View.VISIBLE);

                TextView descTv2 = ViewUtils.findViewByIdWithView(view, R.id.id_tv_chbx_desc);
                descTv2.setText(_CbxDescResId);

                CheckBox confirmBtn = ViewUtils.findViewByIdWithView(view, R.id.id_chbx);
                confirmBtn.setChecked(_Checked);
                confirmBtn.setOnCheckedChangeListener(_CheckedListener);
            }
            else {
                // The null check lets layouts without a confirm row, such as a plain content
                // layout, build without failing.
                View confirmTv = ViewUtils.findViewByIdWithView(view, R.id.id_linear_confirm);
                if (confirmTv != null) {
                    confirmTv.setVisibility(View.GONE);
                }
            }

            return view;
        }

    }

    /**
     * Tag names for callers; nothing in this class reads them.
     */
    public static final String TAG_SHOW_API_INTERRUPT_DIALOG = "TAG_SHOW_API_INTERRUPT_DIALOG";
    public static final String TAG_SHOW_SERVER_INTERRUPT_DIALOG = "TAG_SHOW_SERVER_INTERRUPT_DIALOG";
    public static final String TAG_SHOW_NETWORK_INTERRUPT = "TAG_SHOW_NETWORK_INTERRUPT";
    public static final String TAG_SHOW_PROGRESS_DIALOG = "TAG_SHOW_PROGRESS_DIALOG";

}
