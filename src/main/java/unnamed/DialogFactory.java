/*
 * Builds and immediately shows the app's dialogs from fixed layouts, icons and strings. Most show
 * methods pass through three steps. DialogBuilder fills an inner view with icon, title, subtitle,
 * message and an optional checkbox. buildOneButtonContent or buildTwoButtonContent places that
 * view in the shared base layout and wires the buttons, and showDialog puts the result in a
 * transparent AlertDialog that neither the back key nor an outside tap closes. The list variants
 * put a caller's adapter in a RecyclerView instead of a DialogBuilder view, and since nothing here
 * dismisses a dialog on a button press, callers keep the returned Dialog and close it from their
 * listeners.
 */
package unnamed;

import com.bumptech.glide.Glide;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.m104.MainApp;
import com.m104.medicroom.MedicRoomCommonContainerAdapter;
import com.m104.medicroom.models.GiverItemModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import pl.droidsonroids.gif.GifTextView;

/**
 * <h1>
 * 集合常見的 Dialog 樣板
 * </h1>
 */
public class DialogFactory {

    /**
     * 兩個按鈕的按鈕包裝
     */
    public static Dialog showCheckboxListDialog(Activity activity,
                                                MedicRoomCommonContainerAdapter adapter,
                                                CompoundButton.OnCheckedChangeListener listener,
                                                View.OnClickListener overridePositiveListener,
                                                View.OnClickListener overrideNegativeListener) {
        // Inflated without a parent; buildTwoButtonContent attaches it to the base layout's
        // content container.
        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_list_with_checkbox, null, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        RecyclerView recyclerView = (RecyclerView) ViewUtils.findView(content, R.id.dialog_list_with_checkbox_rv);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        CheckBox checkBox = ViewUtils.findView(content, R.id.dialog_list_with_checkbox_cb);
        // This checkbox belongs to the list layout itself; its state reaches the caller only
        // through the listener.
        checkBox.setOnCheckedChangeListener(listener);
        // The positive listener is attached to the button labelled dialog_cancel and the negative
        // one to the dialog_ok_text button, since buildTwoButtonContent takes each label right
        // before its listener.
        return showDialog(activity,
                buildTwoButtonContent(activity, content, R.string.dialog_cancel, overridePositiveListener, R.string.dialog_ok_text, overrideNegativeListener)
        );
    }

    /**
     * 兩個按鈕的按鈕包裝
     */
    public static Dialog showListDialog(Activity activity,
                                        MedicRoomCommonContainerAdapter adapter,
                                        View.OnClickListener overridePositiveListener,
                                        View.OnClickListener overrideNegativeListener) {
        // Same shape as the checkbox list dialog without the checkbox; the second button reads
        // dialog_confirm.
        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_list, null, false);
        RecyclerView recyclerView = (RecyclerView) ViewUtils.findView(content, R.id.dialog_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        return showDialog(activity,
                buildTwoButtonContent(activity, content, R.string.dialog_cancel, overridePositiveListener, R.string.dialog_confirm, overrideNegativeListener)
        );
    }

    public static Dialog showIconDialog(Activity activity, View.OnClickListener overrideClickListener) {
        // Icon sizes are density-independent values scaled to pixels: at density 2.0, 150 becomes
        // 300; at 2.625, 40 becomes 105.0 and the int cast keeps 105, dropping any fraction.
        float density = ViewUtils2.getDensity(activity);
        return showDialog(activity,
                buildOneButtonContent(activity,
                        new DialogBuilder(activity)
                                .setLayout(R.layout.dialog_one_button_1)
                                .setIcon(true, R.drawable.dialog_error)
                                .setTitleRes(R.string.dialog_medicroom_going_to_khoh)
                                .setIconWidth((int) (150 * density))
                                .setIconHeight((int) (150 * density))
                                .build(), R.string.dialog_confirm, overrideClickListener));
    }

    public static Dialog showGiverItemDialog(Activity activity, GiverItemModel giverItemModel, String txtTitleName, View.OnClickListener overrideClickListener) {
        float density = ViewUtils2.getDensity(activity);
        // The message is formatted from the model's name, title and description and the given
        // title name, filling the string's placeholders in that order; a null model throws
        // NullPointerException on the first field read. Passing true for showSubMessage makes
        // build show the text in the sub-message view and hide the normal one.
        return showDialog(activity,
                buildOneButtonContent(activity,
                        new DialogBuilder(activity)
                                .setLayout(R.layout.dialog_one_button_1)
                                .setIcon(true, R.drawable.dialog_coach)
                                .setMessage(MainApp.getInstance().getString(R.string.dialog_medicroom_giver_description,
                                        giverItemModel.name,
                                        giverItemModel.title,
                                        giverItemModel.description,
                                        txtTitleName), true)
                                .setIconWidth((int) (40 * density))
                                .setIconHeight((int) (40 * density))
                                .build(), R.string.dialog_confirm, overrideClickListener));
    }


    public static Dialog showIconTitleDialog(Activity activity, View.OnClickListener overrideClickListener) {
        float density = ViewUtils2.getDensity(activity);
        // Only a subtitle is set, so build shows the subtitle and makes the title view INVISIBLE,
        // keeping its space.
        return showDialog(activity,
                buildOneButtonContent(activity,
                        new DialogBuilder(activity)
                                .setLayout(R.layout.dialog_one_button_1)
                                .setIcon(true, R.drawable.sevice_img)
                                .setSubtitle(MainApp.getInstance().getString(R.string.dialog_medicroom_available_place_kohh1_unavailable))
                                .setMessageRes(R.string.dialog_medicroom_available_place_kohh1_unavailable_decsription)
                                .setIconWidth((int) (40 * density))
                                .setIconHeight((int) (40 * density))
                                .build(), R.string.dialog_confirm, overrideClickListener));
    }

    /**
     * Two-button form of the icon dialog for a resume that is not complete yet: the first listener
     * goes on the cancel button, the second on the go-to-resume button.
     */
    public static Dialog showIconTitleDialog(Activity activity,
                                             View.OnClickListener overridePositiveListener,
                                             View.OnClickListener overrideNegativeListener) {
        float density = ViewUtils2.getDensity(activity);
        // The content reuses the one-button layout; the number of buttons comes only from the
        // wrapper chosen here.
        return showDialog(activity,
                buildTwoButtonContent(activity,
                        new DialogBuilder(activity)
                                .setLayout(R.layout.dialog_one_button_1)
                                .setIcon(true, R.drawable.sevice_img)
                                .setTitleRes(R.string.dialog_medicroom_resume_incomplete)
                                .setMessageRes(R.string.dialog_medicroom_resume_incomplete_description)
                                .setIconWidth((int) (40 * density))
                                .setIconHeight((int) (40 * density))
                                .build(), R.string.dialog_cancel, overridePositiveListener, R.string.dialog_goto_resume, overrideNegativeListener));
    }

    /**
     * Same form as the incomplete-resume dialog, for a user who has no resume yet.
     */
    public static Dialog showNoResumeDialog(Activity activity,
                                            View.OnClickListener overridePositiveListener,
                                            View.OnClickListener overrideNegativeListener) {
        float density = ViewUtils2.getDensity(activity);
        return showDialog(activity,
                buildTwoButtonContent(activity,
                        new DialogBuilder(activity)
                                .setLayout(R.layout.dialog_one_button_1)
                                .setIcon(true, R.drawable.sevice_img)
                                .setTitleRes(R.string.dialog_medicroom_no_resume)
                                .setMessageRes(R.string.dialog_medicroom_no_resume_description)
                                .setIconWidth((int) (40 * density))
                                .setIconHeight((int) (40 * density))
                                .build(), R.string.dialog_cancel, overridePositiveListener, R.string.dialog_goto_resume, overrideNegativeListener));
    }

    public static Dialog showMessageDialog(Activity activity, int textResId,
                                           View.OnClickListener overrideClickListener) {
        // Title and message are fixed; the caller picks only the button label and its action.
        float density = ViewUtils2.getDensity(activity);

        return showDialog(activity,
                buildOneButtonContent(activity,
                        new DialogBuilder(activity)
                                .setLayout(R.layout.dialog_one_button_1)
                                .setIcon(true, R.drawable.dialog_error)
                                .setTitleRes(R.string.dialog_medicroom_has_arrived)
                                .setMessageRes(R.string.dialog_medicroom_has_arrived_description)
                                .setIconWidth((int) (150 * density))
                                .setIconHeight((int) (150 * density))
                                .build(), textResId, overrideClickListener)
        );
    }

    public static Dialog showWarningDialog(Activity activity, int textResId,
                                           View.OnClickListener overrideClickListener) {
        float density = ViewUtils2.getDensity(activity);
        return showDialog(activity,
                buildOneButtonContent(activity,
                        new DialogBuilder(activity)
                                .setLayout(R.layout.dialog_one_button_1)
                                .setIcon(true, R.drawable.dialog_warning)
                                .setTitleRes(R.string.dialog_medicroom_blocked_user)
                                .setMessageRes(R.string.dialog_medicroom_blocked_user_description)
                                .setIconWidth((int) (150 * density))
                                .setIconHeight((int) (150 * density))
                                .build(), textResId, overrideClickListener));

    }

    public static Dialog showConfirmDialog(Activity activity,
                                           View.OnClickListener overridePositiveListener,
                                           View.OnClickListener overrideNegativeListener) {
        float density = ViewUtils2.getDensity(activity);
        // useGif is false here, so the icon goes through Glide into the ImageView, scaled to the
        // given pixel size.
        return showDialog(activity,
                buildTwoButtonContent(activity,
                        new DialogBuilder(activity)
                                .setLayout(R.layout.dialog_one_button_1)
                                .setIcon(false, R.drawable.dialog_confirm)
                                .setTitleRes(R.string.dialog_medicroom_receiving_call_confirm)
                                .setMessageRes(R.string.dialog_medicroom_receiving_call_confirm_description)
                                .setIconWidth((int) (150 * density))
                                .setIconHeight((int) (150 * density))
                                .build(), R.string.dialog_going, overridePositiveListener, R.string.dialog_decline, overrideNegativeListener)
        );
    }

    public static Dialog showWarningConfirmDialog(Activity activity,
                                                  View.OnClickListener overridePositiveListener,
                                                  View.OnClickListener overrideNegativeListener) {
        float density = ViewUtils2.getDensity(activity);
        // Same layout and buttons as showConfirmDialog, with different title and message strings.
        return showDialog(activity,
                buildTwoButtonContent(activity,
                        new DialogBuilder(activity)
                                .setLayout(R.layout.dialog_one_button_1)
                                .setIcon(false, R.drawable.dialog_confirm)
                                .setTitleRes(R.string.dialog_medicroom_receiving_warning_call_confirm)
                                .setMessageRes(R.string.dialog_medicroom_receiving_warning_call_confirm_description)
                                .setIconWidth((int) (150 * density))
                                .setIconHeight((int) (150 * density))
                                .build(), R.string.dialog_going, overridePositiveListener, R.string.dialog_decline, overrideNegativeListener)
        );
    }

    /**
     * One-button form: the consultant is busy checking another resume.
     */
    public static Dialog showWarningConfirmDialog(Activity activity,
                                                  View.OnClickListener overrideClickListener) {
        float density = ViewUtils2.getDensity(activity);
        // One-button overload: only a dialog_confirm button, wired to the single listener.
        return showDialog(activity,
                buildOneButtonContent(activity,
                        new DialogBuilder(activity)
                                .setLayout(R.layout.dialog_one_button_1)
                                .setIcon(false, R.drawable.dialog_warning)
                                .setTitleRes(R.string.dialog_medicroom_consultant_checking)
                                .setMessageRes(R.string.dialog_medicroom_consultant_checking_description)
                                .setIconWidth((int) (150 * density))
                                .setIconHeight((int) (150 * density))
                                .build(), R.string.dialog_confirm, overrideClickListener));
    }

    public static Dialog showCheckboxConfirmDialog(Activity activity,
                                                   CompoundButton.OnCheckedChangeListener listener,
                                                   View.OnClickListener overridePositiveListener,
                                                   View.OnClickListener overrideNegativeListener) {
        float density = ViewUtils2.getDensity(activity);
        // The checkbox starts unchecked, and the listener runs only when the user toggles it,
        // because build sets the state before attaching the listener.
        return showDialog(activity,
                buildTwoButtonContent(activity,
                        new DialogBuilder(activity)
                                .setLayout(R.layout.dialog_one_button_1)
                                .setIcon(false, R.drawable.dialog_loading)
                                .setTitleRes(R.string.dialog_body_temperature_attention)
                                .setMessageRes(R.string.dialog_body_temperature_attention_description)
                                .setCheckbox(R.string.dialog_body_temperature_attention_checkbox, false)
                                .setCheckedListener(listener)
                                .setIconWidth((int) (150 * density))
                                .setIconHeight((int) (150 * density))
                                .build(), R.string.dialog_confirm_to_async, overridePositiveListener, R.string.dialog_ok_text, overrideNegativeListener)
        );
    }

    public static Dialog showNeutralConfirmDialog(Activity activity,
                                                  View.OnClickListener overridePositiveListener,
                                                  View.OnClickListener overrideNegativeListener) {
        float density = ViewUtils2.getDensity(activity);
        // The first listener gets the dialog_confirm_to_async button, the second the
        // dialog_do_not_reconnection button.
        return showDialog(activity,
                buildTwoButtonContent(activity,
                        new DialogBuilder(activity)
                                .setLayout(R.layout.dialog_one_button_1)
                                .setIcon(false, R.drawable.dialog_warning)
                                .setTitleRes(R.string.dialog_medicroom_popup_reconnection_title)
                                .setMessageRes(R.string.dialog_medicroom_popup_reconnection_message)
                                .setIconWidth((int) (150 * density))
                                .setIconHeight((int) (150 * density))
                                .build(), R.string.dialog_confirm_to_async, overridePositiveListener, R.string.dialog_do_not_reconnection, overrideNegativeListener)
        );
    }

    public static Dialog showFormattedConfirmDialog(Activity activity,
                                                    String providerName,
                                                    View.OnClickListener overridePositiveListener,
                                                    View.OnClickListener overrideNegativeListener) {
        float density = ViewUtils2.getDensity(activity);
        // The title is a formatted string rather than a resource; build applies it after any title
        // resource, so it is the text shown.
        return showDialog(activity,
                buildTwoButtonContent(activity, new DialogBuilder(activity)
                        .setLayout(R.layout.dialog_one_button_1)
                        .setIcon(false, R.drawable.diagnosis_doctor)
                        .setTitle(MainApp.getInstance().getString(R.string.dialog_medicroom_medic_provider_confirm, providerName))
                        .setMessageRes(R.string.dialog_medicroom_medic_provider_confirm_description)
                        .setIconWidth((int) (150 * density))
                        .setIconHeight((int) (150 * density))
                        .build(), R.string.dialog_done, overridePositiveListener, R.string.dialog_ok_text, overrideNegativeListener)
        );
    }

    public static Dialog showCancelableDialog(Activity activity,
                                              View.OnClickListener overridePositiveListener) {
        float density = ViewUtils2.getDensity(activity);
        Dialog dialog = showDialog(activity,
                buildOneButtonContent(activity,
                        new DialogBuilder(activity)
                                .setLayout(R.layout.dialog_one_button_1)
                                .setIcon(false, R.drawable.dialog_warning)
                                .setTitleRes(R.string.dialog_medicroom_going_to_retry_khor)
                                .setIconWidth((int) (150 * density))
                                .setIconHeight((int) (150 * density))
                                .build(), R.string.dialog_reconnection, overridePositiveListener));
        // These repeat what showDialog already set: neither the back key nor an outside tap closes
        // this dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static Dialog showLoadingDialog(Activity activity) {
        float density = ViewUtils2.getDensity(activity);
        // No button wrapper: the loading view goes straight into showDialog, so the dialog has no
        // button and stays until the caller dismisses it.
        return showDialog(activity,
                new DialogBuilder(activity)
                        .setLayout(R.layout.dialog_loading)
                        .setIcon(true, R.drawable.dialog_connecting)     // 連線中的狀態顯示
                        .setIconWidth((int) (40 * density))
                        .setIconHeight((int) (40 * density))
                        .build()
        );
    }

    public static Dialog showNonCancelableDialog(Activity activity,
                                                 View.OnClickListener overridePositiveListener) {
        float density = ViewUtils2.getDensity(activity);
        Dialog dialog = showDialog(activity,
                buildOneButtonContent(activity,
                        new DialogBuilder(activity)
                                .setLayout(R.layout.dialog_one_button_1)
                                .setIcon(false, R.drawable.dialog_error)
                                .setTitleRes(R.string.dialog_medicroom_end_comfirm)
                                .setMessageRes(R.string.dialog_medicroom_end_message)
                                .setIconWidth((int) (150 * density))
                                .setIconHeight((int) (150 * density))
                                .build(), R.string.dialog_medicroom_keep_waiting, overridePositiveListener));
        // Like every dialog from showDialog, the only way out is the dialog_medicroom_keep_waiting
        // button's listener or the caller dismissing it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static Dialog showDoubleConfirmDialog(Activity activity,
                                                 View.OnClickListener overridePositiveListener,
                                                 View.OnClickListener overrideNegativeListener) {
        float density = ViewUtils2.getDensity(activity);
        // The first listener is wired to the dialog_goto_settings button and the second to
        // dialog_not_now.
        return showDialog(activity,
                buildTwoButtonContent(activity,
                        new DialogBuilder(activity)
                                .setLayout(R.layout.dialog_one_button_1)
                                .setIcon(false, R.drawable.dialog_warning)
                                .setTitleRes(R.string.dialog_permission_fail_camera_or_microphone)
                                .setMessageRes(R.string.dialog_permission_fail_camera_or_microphone_description)
                                .setIconWidth((int) (150 * density))
                                .setIconHeight((int) (150 * density))
                                .build(), R.string.dialog_goto_settings, overridePositiveListener, R.string.dialog_not_now, overrideNegativeListener)
        );
    }

    /**
     * Inflates a fresh base layout on each call and adds the given view to its content container.
     * That view must not already have a parent, or addView throws IllegalStateException, so a
     * content view can go into one wrapper only. Labels come from MainApp's resources, not from
     * the passed context.
     */
    public static View buildTwoButtonContent(Context context, View yourContentView,
                                             int positiveTextResId, View.OnClickListener overridePositiveListener,
                                             int negativeTextResId, View.OnClickListener overrideNegativeListener) {
        ViewGroup dialogView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_base, null, false);
        ViewGroup yourContentContainer = ViewUtils.findView(dialogView, R.id.dialog_your_content_container);
        yourContentContainer.addView(yourContentView);

        Button positiveButton = ViewUtils.findView(dialogView, R.id.dialog_positive);
        positiveButton.setText(MainApp.getInstance().getString(positiveTextResId));
        // A null listener leaves the button doing nothing when pressed.
        positiveButton.setOnClickListener(overridePositiveListener);
        Button negativeButton = ViewUtils.findView(dialogView, R.id.dialog_negative);
        negativeButton.setText(MainApp.getInstance().getString(negativeTextResId));
        negativeButton.setOnClickListener(overrideNegativeListener);
        // The base layout holds both the two-button row and the single button, so one is shown and
        // the other hidden.
        ViewUtils.findView(dialogView, R.id.dialog_two_actions_container).setVisibility(View.VISIBLE);
        ViewUtils.findView(dialogView, R.id.dialog_one).setVisibility(View.GONE);
        return dialogView;
    }

    public static View buildOneButtonContent(Context context, View yourContentView,
                                             int positiveTextResId, View.OnClickListener overridePositiveListener) {
        ViewGroup dialogView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_base, null, false);
        ViewGroup yourContentContainer = ViewUtils.findView(dialogView, R.id.dialog_your_content_container);
        yourContentContainer.addView(yourContentView);

        Button positiveButton = ViewUtils.findView(dialogView, R.id.dialog_one);
        positiveButton.setText(MainApp.getInstance().getString(positiveTextResId));
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setOnClickListener(overridePositiveListener);
        // Only the two-button row needs hiding here; the single button is made visible just above.
        ViewUtils.findView(dialogView, R.id.dialog_two_actions_container).setVisibility(View.GONE);
        return dialogView;
    }

    public static Dialog showDialog(Activity activity, View withContentView) {
        // show() builds and displays the dialog in one step, so this has to run on the main thread
        // while the activity's window is alive.
        Dialog dialog = new AlertDialog
                .Builder(activity, R.style.DialogTransparentTheme)
                .setView(withContentView)
                .setCancelable(false)
                .show();
        // The builder's setCancelable(false) blocks the back key; this line also blocks closing by
        // a tap outside.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /** 通用的 Dialog builder */
    public static class DialogBuilder {

        /**
         * Held weakly so a builder does not keep the activity alive; build reads it back once.
         */
        private Reference<Activity> activityRef;
        private int layoutResId;
        /**
         * true puts the icon in the GifTextView; false loads it through Glide into the ImageView.
         */
        private boolean useGif;
        private boolean checkboxChecked;
        private int iconResId;
        /**
         * Resource ids use 0 for unset: build skips the title, message or checkbox whose id is 0.
         */
        private int titleResId;
        private int messageResId;
        /**
         * String fields use null or empty for unset; when set, title and message override their
         * resource forms in build.
         */
        private String title;
        private String subtitle;
        private String message;
        /**
         * setMessageRes resets this to false, so calling setMessage(text, true) and then
         * setMessageRes turns the sub-message view off again.
         */
        private boolean showSubMessage;
        /**
         * Pixel sizes; build applies them only when both are non-zero.
         */
        private int iconWidth;
        private int iconHeight;
        private int checkboxResId;
        private CompoundButton.OnCheckedChangeListener checkedListener;

        public DialogBuilder(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * The layout given here is where build looks up the icon, title, subtitle, message and
         * checkbox views.
         */
        public DialogBuilder setLayout(int layout) {
            this.layoutResId = layout;
            return this;
        }

        /**
         * The flag and the drawable are set together; the flag picks which of the two icon views
         * shows the drawable.
         */
        public DialogBuilder setIcon(boolean useGif, int icon) {
            this.useGif = useGif;
            this.iconResId = icon;
            return this;
        }

        public DialogBuilder setTitleRes(int title) {
            this.titleResId = title;
            return this;
        }

        public DialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DialogBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public DialogBuilder setMessageRes(int message) {
            this.messageResId = message;
            this.showSubMessage = false;
            return this;
        }

        public DialogBuilder setMessage(String message, boolean showSubMessage) {
            this.message = message;
            this.showSubMessage = showSubMessage;
            return this;
        }

        public DialogBuilder setCheckbox(int text, boolean checked) {
            this.checkboxResId = text;
            this.checkboxChecked = checked;
            return this;
        }

        public DialogBuilder setCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
            this.checkedListener = listener;
            return this;
        }

        public DialogBuilder setIconWidth(int iconWidth) {
            this.iconWidth = iconWidth;
            return this;
        }

        public DialogBuilder setIconHeight(int iconHeight) {
            this.iconHeight = iconHeight;
            return this;
        }

        /**
         * Applies settings in a fixed order: icon, title resource, subtitle, title string, message
         * resource, message string, checkbox. Later steps win over earlier ones for the same view,
         * which is how string values override resource ids.
         */
        public View build() {
            Activity activity = activityRef.get();
            // Inflated without a parent; the wrapper methods attach it, and showLoadingDialog
            // passes it straight to showDialog.
            View dialog = LayoutInflater.from(activity).inflate(layoutResId, null, false);
            GifTextView gifIcon = ViewUtils.findView(dialog, R.id.gif_dialog_icon);
            ImageView icon = ViewUtils.findView(dialog, R.id.iv_dialog_icon);
            // The icon is left untouched when ActivityUtils.isActivityDead reports the activity
            // gone, since Glide.with rejects a destroyed activity; the texts below are still
            // filled in.
            if (!ActivityUtils.isActivityDead(activity)) {
                if (useGif) {
                    icon.setVisibility(View.GONE);
                    gifIcon.setVisibility(View.VISIBLE);
                    // Both sizes must be non-zero; with either one at 0 the icon keeps its natural
                    // size.
                    if (iconWidth != 0 && iconHeight != 0) {
                        gifIcon.setWidth(iconWidth);
                        gifIcon.setHeight(iconHeight);
                        // The drawable is set as the view's background in both branches.
                        gifIcon.setBackgroundResource(iconResId);
                    } else {
                        gifIcon.setBackgroundResource(iconResId);
                    }
                } else {
                    icon.setVisibility(View.VISIBLE);
                    gifIcon.setVisibility(View.GONE);
                    if (iconWidth != 0 && iconHeight != 0) {
                        // override makes Glide scale the image to exactly iconWidth by iconHeight
                        // pixels, with centerCrop filling that box and cropping the overflow.
                        Glide.with(activity)
                                .load(iconResId)
                                .centerCrop()
                                .override(iconWidth, iconHeight)
                                .into(icon);
                    } else {
                        Glide.with(activity)
                                .load(iconResId)
                                .centerCrop()
                                .into(icon);
                    }
                }
            }
            TextView tvTitle = ViewUtils.findView(dialog, R.id.tv_dialog_title);
            // With titleResId 0 the title view keeps whatever text the layout gives it.
            if (titleResId != 0)
                tvTitle.setText(titleResId);
            TextView tvSubtitle = ViewUtils.findView(dialog, R.id.tv_dialog_subtitle);
            if (!StringUtils.isEmpty(subtitle)) {
                tvSubtitle.setText(subtitle);
                tvSubtitle.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the title's space; a title string set later still gets its text
                // but stays hidden.
                tvTitle.setVisibility(View.INVISIBLE);
            }
            if (!StringUtils.isEmpty(title)) {
                // Example: with titleResId set and title "A", the view shows "A", since this runs
                // after the resource was applied.
                tvTitle.setText(title);
            }
            TextView tvMessage = ViewUtils.findView(dialog, R.id.tv_dialog_message);
            if (messageResId != 0)
                tvMessage.setText(messageResId);
            if (!StringUtils.isEmpty(message)) {
                // Overrides the message resource text set just above.
                tvMessage.setText(message);

                // With showSubMessage, the text moves to the sub-message view and the normal
                // message view is removed from the layout.
                if (showSubMessage) {
                    TextView tvMessageSub = ViewUtils.findView(dialog, R.id.tv_dialog_message_sub);
                    tvMessage.setVisibility(View.GONE);
                    tvMessageSub.setVisibility(View.VISIBLE);
                    tvMessageSub.setText(message);
                }
            }
            if (checkboxResId != 0) {
                // The container, label and box are looked up only in this branch, so a layout used
                // with setCheckbox must contain them.
                ViewUtils.findView(dialog, R.id.cb_dialog_check_box_container).setVisibility(View.VISIBLE);
                TextView dialogCheckBoxTitle = ViewUtils.findView(dialog, R.id.tv_dialog_check_box_message);
                dialogCheckBoxTitle.setText(checkboxResId);
                CheckBox dialogCheckBox = ViewUtils.findView(dialog, R.id.cb_dialog_check_box);
                dialogCheckBox.setChecked(checkboxChecked);
                // Attached after setChecked, so setting the initial state does not call the
                // listener.
                dialogCheckBox.setOnCheckedChangeListener(checkedListener);
            } else {
                View dialogCheckBoxContainer = ViewUtils.findView(dialog, R.id.cb_dialog_check_box_container);
                // Layouts without a checkbox container return null here and are left as they are.
                if (dialogCheckBoxContainer != null) {
                    dialogCheckBoxContainer.setVisibility(View.GONE);
                }
            }
            // The caller gets the inner content only; buttons come from the wrapper methods.
            return dialog;
        }
    }
}
