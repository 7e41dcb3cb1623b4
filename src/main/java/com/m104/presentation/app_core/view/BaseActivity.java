/*
 * Supplies the shared behaviour of the app's screens. On creation the activity registers itself
 * with ActivityInstanceManager, loads its private preferences and analytics, and registers three
 * permission launchers; each launcher forwards its result to the PermissionCallBack that the
 * matching ask method stored most recently. While resumed, it listens for a local inner-push
 * broadcast and shows a bottom sheet for each valid one. Touches that arrive while another window
 * covers this one can be swallowed and replaced by a warning dialog. Activity results are routed
 * to callbacks registered per request code, and subscriptions added through addDisposable are
 * disposed in onDestroy.
 */
package com.m104.presentation.app_core.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.R;
import com.m104.presentation.app_core.view.utils.RoundSnackBarHelper;
import com.m104.presentation.app_core.view.utils.SecurityObscuredState;
import com.m104.presentation.application.ActivityInstanceManager;
import com.m104.presentation.databinding.DialogSecurityObscuredBinding;
import com.m104.presentation.domain.function.push.InnerPushEntity;
import com.m104.presentation.extension.ContextExtensionKt;
import com.m104.presentation.feature.firebase_analytics.FAHelper;
import com.m104.presentation.firebase.message.NotificationPushType;
import com.m104.presentation.util.helpers.SharedPreferenceHelper;
import com.m104.presentation.util.utilities.StatusBarUtil;
import com.m104.presentation.view.dialog.AppCommonBottomSheetDialogFragment;
import com.m104.presentation.view.dialog.TwoButtonDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

@SuppressWarnings("CheckResult")
public abstract class BaseActivity extends AppCompatActivity {
    private static final String LOG_TAG = "BaseActivity(app_core)";

    private static final int REQUEST_APP_UPDATE = 9991;

    /**
     * Preference key for the time, in epoch milliseconds, when an app update was last declined;
     * updateLastDenyAppUpdateTime writes it and shouldTriggerUpdate reads it.
     */
    private static final String PREF_KEY_LAST_DENY_TIME = "last_deny_time";
    /**
     * Added to the stored deny time: 3 × 60 × 60 × 1000 = 10,800,000 ms.
     */
    private static final long APP_UPDATE_SKIP_PERIOD = 3L * 60L * 60L * 1000L;  // 3 hours

    /**
     * Tag given to the fragment manager when the inner-push bottom sheet is shown.
     */
    private static final String TAG_APP_COMMON_BOTTOM_SHEET = "TAG_APP_COMMON_BOTTOM_SHEET";
    private static final String TAG_OBSCURED_DIALOG = "TAG_OBSCURED_DIALOG";

    /**
     * Created with the activity and disposed once in onDestroy. Adding to a CompositeDisposable
     * after it has been disposed disposes the added item at once.
     */
    protected CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Closed by dismissAppUpdate only when non-null and currently showing.
     */
    private TwoButtonDialog mDialogAppUpdate;
    private TwoButtonDialog mDialogRetryAppUpdate;

    /**
     * Filled in onCreate from getPreferences, so the file is keyed by the concrete subclass and
     * each screen keeps its own deny time.
     */
    private SharedPreferences mSp;

    /**
     * Maps a request code to its callback; 5 is only the initial capacity. Entries stay until
     * replaced by another put for the same code.
     */
    private final SparseArray<OnActivityResultCallback> mOnActivityResultCallbackList = new SparseArray<>(5);

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * The three launchers must be registered in onCreate, because registerForActivityResult has to
     * run before the activity is started.
     */
    private ActivityResultLauncher<String> requestGalleryPermissionLauncher;
    private ActivityResultLauncher<String> requestCameraPermissionLauncher;
    private ActivityResultLauncher<String> requestLocationPermissionLauncher;

    /**
     * Each ask method overwrites its field, so only the latest caller gets the launcher's result.
     * A null field drops the result silently.
     */
    private PermissionCallBack galleryPermissionCallBack;
    private PermissionCallBack cameraPermissionCallBack;
    private PermissionCallBack locationPermissionCallBack;
    /**
     * Built lazily on the first onResume and then reused for every later register and unregister
     * pair.
     */
    private BroadcastReceiver innerPushReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null bundle means the system recreated this activity from saved state, so the
        // event is logged and reported.
        if (savedInstanceState != null) {
            Timber.w("BaseActivity > activity re-created with saveInstanceState! {activity:%s}", this);
            // The report is wrapped so that a failure in the analytics helper can never abort
            // onCreate.
            try {
                FAHelper.INSTANCE.addLogExceptionMessage(String.format("BaseActivity > activity re-created with saveInstanceState! {activity:%s}", this));
            } catch (Throwable ignored) {
            }
        }

        // Balanced by removeActivity in onDestroy.
        ActivityInstanceManager.INSTANCE.pushActivity(this);

        mSp = getPreferences(Context.MODE_PRIVATE);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The lambda reads galleryPermissionCallBack when the result arrives, not at registration,
        // so it reaches the callback stored just before launch.
        requestGalleryPermissionLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.RequestPermission(),
                        isGranted -> {
                            if (isGranted) {
                                if (galleryPermissionCallBack != null) {
                                    galleryPermissionCallBack.onGranted();
                                }
                            } else {
                                if (galleryPermissionCallBack != null) {
                                    galleryPermissionCallBack.onRejected();
                                }
                            }
                        });

        requestCameraPermissionLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.RequestPermission(),
                        isGranted -> {
                            if (isGranted) {
                                if (cameraPermissionCallBack != null) {
                                    cameraPermissionCallBack.onGranted();
                                }
                            } else {
                                if (cameraPermissionCallBack != null) {
                                    cameraPermissionCallBack.onRejected();
                                }
                            }
                        });

        requestLocationPermissionLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.RequestPermission(),
                        isGranted -> {
                            if (isGranted) {
                                if (locationPermissionCallBack != null) {
                                    locationPermissionCallBack.onGranted();
                                }
                            } else {
                                if (locationPermissionCallBack != null) {
                                    locationPermissionCallBack.onRejected();
                                }
                            }
                        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration in onResume and removal in onPause mean inner pushes are handled only while
        // this screen is in the foreground.
        registerInnerPushReceiver();
        remoteDebugReceiver.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterInnerPushReceiver();
        remoteDebugReceiver.unregister(this);
    }

    /**
     * Receives remote-debug broadcasts while resumed, in debuggable builds only (see
     * RemoteDebugReceiver).
     */
    private final RemoteDebugReceiver remoteDebugReceiver = new RemoteDebugReceiver(this::onRemoteDebugMessage);

    /**
     * Hook for remote-debug broadcasts; screens with a DataViewControl pass the intent to its
     * renderForRemoteDebugMessage. Does nothing here.
     */
    protected void onRemoteDebugMessage(Context context, Intent intent) {
    }

    @Override
    protected void onDestroy() {
        //noinspection ConstantConditions
        if (mDisposables != null && !mDisposables.isDisposed()) {
            mDisposables.dispose();
        }

        // The activity leaves the manager before super.onDestroy runs.
        ActivityInstanceManager.INSTANCE.removeActivity(this);

        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped before the activity uses it, so all resources of this
        // activity are resolved with the limited font scale.
        super.attachBaseContext(ContextExtensionKt.limitFontScale(newBase));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event != null) {
            // FLAG_WINDOW_IS_OBSCURED is set when another visible window lay over this one at the
            // touch location.
            boolean isObscuredBySystemOverlays = (event.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED) == MotionEvent.FLAG_WINDOW_IS_OBSCURED;

            boolean isPartiallyObscuredBySystemOverlays;
            // FLAG_WINDOW_IS_PARTIALLY_OBSCURED exists only from API 29, so older devices treat
            // the touch as not partially obscured.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isPartiallyObscuredBySystemOverlays = (event.getFlags() & MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED) == MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED;
            } else {
                isPartiallyObscuredBySystemOverlays = false;
            }

            // True once the user has ticked the dialog's skip box; from then on obscured touches
            // are never intercepted.
            boolean isDisable = SharedPreferenceHelper.isShowedSecurityObscuredDialog(this);

            // Three things must hold: the touch is obscured, the warning is still enabled, and the
            // shared resumed flag is set. The flag is cleared before the dialog appears. Example:
            // the first obscured touch shows the dialog; the next obscured touch finds the flag
            // false and is dispatched normally until the flag is set true again.
            if ((isObscuredBySystemOverlays || isPartiallyObscuredBySystemOverlays)
                    && !isDisable
                    && SecurityObscuredState.isAppResumed()) {
                SecurityObscuredState.setAppResumed(false);

                showSecurityObscuredDialog((isDisableDialog) -> {
                    if (isDisableDialog) {
                        SharedPreferenceHelper.setShowedSecurityObscuredDialog(this);
                    }
                });
                // Returning true consumes the event, so the view under the finger never receives
                // the obscured touch.
                return true;
            }
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * The dialog cannot be cancelled, so only the confirm button closes it. That button passes the
     * checkbox state to the callback.
     */
    private void showSecurityObscuredDialog(InvokeCallback1<Boolean> callback) {
        DialogSecurityObscuredBinding binding = DialogSecurityObscuredBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);

        if (dialog.getWindow() != null) {
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        }

        binding.confirmButton.setOnClickListener(confirmView -> {
            callback.invoke(binding.skipCheckbox.isChecked());
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Ties the disposable to this activity, so it is disposed in onDestroy.
     */
    protected void addDisposable(@NonNull Disposable disposable) {
        mDisposables.add(disposable);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm == null) {
            return;
        }

        // With nothing focused, a fresh View stands in so that a window token can still be read
        // without a null dereference.
        View view = getCurrentFocus();

        if (view == null) {
            view = new View(this);
        }

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The snackbar is anchored to the focused view. The method returns null and shows nothing when
     * no view has focus, so callers must check for null.
     */
    protected Snackbar showSnackBarMsg(CharSequence msg) {
        View container = getCurrentFocus();

        if (container != null) {
            Snackbar snackbar = Snackbar.make(container, msg, BaseTransientBottomBar.LENGTH_SHORT);

            RoundSnackBarHelper.configSnackBar(this, snackbar);
            snackbar.show();
            return snackbar;
        } else {
            return null;
        }
    }

    /**
     * Returns the application context, which outlives this activity.
     */
    public Context context() {
        return getApplicationContext();
    }

    public Activity activity() {
        return this;
    }

    /**
     * Called on every onResume; the receiver object is created once and registered again each
     * time.
     */
    private void registerInnerPushReceiver() {
        if (innerPushReceiver == null) {
            innerPushReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Only the inner-push action is handled, even though the filter already
                    // restricts delivery to it.
                    if ((intent != null) && "com.m104.presentation.ACTION_SHOW_INNER_PUSH".equals(intent.getAction())) {
                        NotificationPushType notificationPushType = (NotificationPushType) intent.getSerializableExtra("push_param_push_type");
                        InnerPushEntity innerPushEntity = intent.getParcelableExtra("push_param_app_inner_push_data");
                        // Both the push type and the entity extras must be present; otherwise the
                        // broadcast is ignored.
                        if ((notificationPushType != null) && (innerPushEntity != null)) {
                            AppCommonBottomSheetDialogFragment
                                    .Companion
                                    .newInstance(notificationPushType, innerPushEntity)
                                    .show(getSupportFragmentManager(), TAG_APP_COMMON_BOTTOM_SHEET);
                        }
                    }
                }
            };
        }

        IntentFilter intentFilter = new IntentFilter("com.m104.presentation.ACTION_SHOW_INNER_PUSH");
        // From API 33, RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within the
        // app. Older versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(innerPushReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(innerPushReceiver, intentFilter);
        }
    }

    private void unregisterInnerPushReceiver() {
        // The field is kept after unregistering, so the next onResume reuses the same receiver.
        if (innerPushReceiver != null) {
            unregisterReceiver(innerPushReceiver);
        }
    }

    /**
     * Does nothing while finishing, and then the callback is never called. On API 29 and later it
     * reports granted at once without asking for WRITE_EXTERNAL_STORAGE.
     */
    public void askDownloadPermission(PermissionCallBack callBack) {
        if (isFinishing()) {
            return;
        }

        galleryPermissionCallBack = callBack;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            callBack.onGranted();
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                callBack.onGranted();
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showGalleryPermissionRationaleDialog(callBack);
            } else {
                // Otherwise the system prompt appears, and the answer arrives through the gallery
                // launcher registered in onCreate.
                requestGalleryPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * onRejected fires right after the dialog is shown, without waiting for either button, so
     * callers must not expect a later grant through this path.
     */
    private void showGalleryPermissionRationaleDialog(PermissionCallBack callBack) {
        TwoButtonDialog.makeDialog(this)
                .title(R.string.app_permission_dialog_title)
                .message(R.string.app_permission_dialog_message_gallery)
                .leftButton(R.string.app_permission_dialog_cancel)
                .leftListener((dialog, view) -> dialog.dismiss())
                .rightButton(R.string.app_permission_dialog_go_settings)
                .rightListener(new TwoButtonDialog.OnButtonClicked() {
                    @Override
                    public void onClicked(Dialog dialog, View view) {
                        Intent intent = new Intent();

                        // Opens the system's details page for this package, where the user can
                        // grant the permission by hand.
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);

                        dialog.dismiss();
                    }
                })
                .show();

        callBack.onRejected();
    }

    /**
     * Follows the same three-way flow as askDownloadPermission for CAMERA on every API level:
     * granted now, a rationale dialog with immediate rejection, or a system prompt answered
     * through the camera launcher.
     */
    public void askCameraPermission(PermissionCallBack callBack) {
        if (isFinishing()) {
            return;
        }

        cameraPermissionCallBack = callBack;

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            callBack.onGranted();
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            TwoButtonDialog.makeDialog(this)
                    .title(R.string.app_permission_dialog_title)
                    .message(R.string.app_permission_dialog_message_camera)
                    .leftButton(R.string.app_permission_dialog_cancel)
                    .leftListener((dialog, view) -> dialog.dismiss())
                    .rightButton(R.string.app_permission_dialog_go_settings)
                    .rightListener(new TwoButtonDialog.OnButtonClicked() {

                        @Override
                        public void onClicked(Dialog dialog, View view) {
                            Intent intent = new Intent();

                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);

                            dialog.dismiss();
                        }
                    })
                    .show();

            callBack.onRejected();
        } else {
            requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    /**
     * Follows the same flow for ACCESS_FINE_LOCATION. Its answer reaches
     * locationPermissionCallBack through the location launcher.
     */
    public void askLocationPermission(PermissionCallBack callBack) {
        if (isFinishing()) {
            return;
        }

        locationPermissionCallBack = callBack;

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            callBack.onGranted();
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            TwoButtonDialog.makeDialog(this)
                    .title(R.string.app_permission_dialog_title)
                    .message(R.string.app_permission_dialog_message_location)
                    .leftButton(R.string.app_permission_dialog_cancel)
                    .leftListener((dialog, view) -> dialog.dismiss())
                    .rightButton(R.string.app_permission_dialog_go_settings)
                    .rightListener((dialog, view) -> {
                        Intent intent = new Intent();

                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);

                        dialog.dismiss();
                    })
                    .show();

            callBack.onRejected();
        } else {
            requestLocationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Records the current time under PREF_KEY_LAST_DENY_TIME asynchronously through apply. It does
     * nothing before onCreate has loaded the preferences.
     */
    private void updateLastDenyAppUpdateTime() {
        if (mSp != null) {
            mSp.edit().putLong(PREF_KEY_LAST_DENY_TIME, System.currentTimeMillis()).apply();
        }
    }

    /**
     * Returns true once the skip period has passed since the last decline. Example: with no stored
     * time, 0 + 10,800,000 is below now, so it returns true; after a decline at T, it returns
     * false until now exceeds T + 10,800,000. It also returns false before the preferences are
     * loaded.
     */
    private boolean shouldTriggerUpdate() {
        if (mSp != null) {
            long lastTime = mSp.getLong(PREF_KEY_LAST_DENY_TIME, 0L);

            return lastTime + APP_UPDATE_SKIP_PERIOD < System.currentTimeMillis();
        }

        return false;
    }

    protected void dismissAppUpdate() {
        if (mDialogAppUpdate != null && mDialogAppUpdate.isShowing()) {
            mDialogAppUpdate.dismiss();
        }

        if (mDialogRetryAppUpdate != null && mDialogRetryAppUpdate.isShowing()) {
            mDialogRetryAppUpdate.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The popup text is read first as a CharSequence and falls back to a String extra of the
        // same key. It is shown through showSnackBarMsg, so nothing appears if no view has focus.
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("ACTION_SIMPLE_POPUP")) {
            CharSequence popupMsg = data.getCharSequenceExtra("ACTION_SIMPLE_POPUP");

            if (popupMsg == null) {
                popupMsg = data.getStringExtra("ACTION_SIMPLE_POPUP");
            }

            showSnackBarMsg(popupMsg);
        }

        // The registered callback runs for every result code, including cancellations, after any
        // popup handling.
        OnActivityResultCallback callback = mOnActivityResultCallbackList.get(requestCode);

        if (callback != null) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The Integer is unboxed by put, so a null requestCode throws NullPointerException.
     */
    public void setActivityResultCallback(Integer requestCode, OnActivityResultCallback callback) {
        mOnActivityResultCallbackList.put(requestCode, callback);
    }

    public void setReturnResult(int returnResult, Intent data) {
        setResult(returnResult, data);
    }

    /**
     * A non-null argument is passed to setResult as the result code before finishing; null leaves
     * any earlier result in place.
     */
    public void closeView(@Nullable Integer requestCode) {
        if (requestCode != null) {
            setResult(requestCode);
        }

        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The status bar height is recalculated on every focus change, both gained and lost.
        StatusBarUtil.INSTANCE.initStatusBarHeight(this);
    }

    /**
     * Receives the outcome of the ask methods: onGranted when the permission is held or granted,
     * onRejected when it is denied or a rationale dialog is shown.
     */
    public interface PermissionCallBack {
        void onGranted();

        void onRejected();
    }
}
