/*
 * Drives the content, loading, failure and popup states of a screen whose layout holds a
 * swipe-refresh container and a retry panel. The bind factories create an instance for an activity
 * (searching its decor view) or a fragment (searching a given root), and resolve each view by its
 * resource name. The instance render methods switch visibility between the swipe container and the
 * failure group, and they share visibilityMap so that children hidden by a full-page loading are
 * restored by the next renderContent. Popups are shown as a Snackbar through the static
 * renderPopupAction. After unbind, the instance render methods return early because isViewReady
 * fails.
 */
package com.m104.presentation.app_core.view.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.m104.presentation.R;
import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.BaseFragment;
import com.m104.presentation.app_core.view.DataLoadingView;
import com.m104.presentation.util.rx.RxAsyncTask;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Instances come only from the bind factories, and each holds either an activity or a fragment
 * while the other field stays null; that choice decides where button colours, the Snackbar anchor
 * and its context come from.
 */
@Deprecated
public class DataViewControl {

    /**
     * The pull-to-refresh callback under this class's name; it is a SwipeRefreshLayout listener.
     */
    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    private AppCompatActivity activity;
    private BaseFragment fragment;
    private View rootView;
    /**
     * Stored as given; bindViews swaps in the app package only in its local copy when this is
     * empty.
     */
    private String resPkgPath;

    // basic view group
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Set instead of swipeRefresh when the swipe_refresh view is a RefreshableView rather than a
     * SwipeRefreshLayout.
     */
    private RefreshableView lottieSwipeRefresh;
    /**
     * Remembered so that renderContent can re-apply the caller's choice each time the content is
     * shown again.
     */
    private boolean swipeRefreshEnabled = true;

    // children hidden during a full page loading, with their previous visibility
    private Map<View, Integer> visibilityMap = new HashMap<>();

    // fail group
    private ViewGroup vgFailureView;
    private TextView tvFailureButton;
    private ViewGroup vgErrorCodeContainer;
    private TextView tvFailureText;
    private TextView tvErrorCode;
    /**
     * Pixel sizes read from dimension resources and truncated by the int cast; they pad the
     * bordered (non-Link) retry button in renderFailurePageAction.
     */
    private int mErrorButtonVerticalMargin;
    private int mErrorButtonHorizontalMargin;

    // loading group
    private Disposable disposable;

    /**
     * Views must be bound before setProgressViewOffset runs, because that call only reaches
     * swipeRefresh once it has been found; the default offset spans 0 to 500 px.
     */
    private DataViewControl(AppCompatActivity activity, View rootView, String resPkgPath) {
        this.activity = activity;
        this.rootView = rootView;
        this.resPkgPath = resPkgPath;
        bindViews(activity, rootView, resPkgPath);
        mErrorButtonVerticalMargin = (int) activity.getResources().getDimension(R.dimen.dimen_8dp);
        mErrorButtonHorizontalMargin = (int) activity.getResources().getDimension(R.dimen.dimen_28dp);
        setProgressViewOffset(false,0,500);
    }

    /**
     * fragment.getContext() can be null for a fragment that is not attached, and bindViews then
     * uses the compiled R ids instead of name lookups.
     */
    private DataViewControl(BaseFragment fragment, View rootView, String resPkgPath) {
        this.fragment = fragment;
        this.rootView = rootView;
        this.resPkgPath = resPkgPath;
        bindViews(fragment.getContext(), rootView, resPkgPath);
        mErrorButtonVerticalMargin = (int) rootView.getResources().getDimension(R.dimen.dimen_8dp);
        mErrorButtonHorizontalMargin = (int) rootView.getResources().getDimension(R.dimen.dimen_28dp);
        setProgressViewOffset(false,0,500);
    }

    /**
     * Each view is looked up by name, first under resPkgPath and, if that finds nothing, under the
     * app's own package, so layouts whose ids belong to either package still bind.
     */
    private void bindViews(Context c, View rootView, String resPkgPath) {
        if (c != null) {
            if (TextUtils.isEmpty(resPkgPath)) {
                resPkgPath = c.getPackageName();
            }

            // for lottie loading support
            View refreshView = rootView.findViewById(c.getResources().getIdentifier("swipe_refresh", "id", resPkgPath));
            // Only one of the two refresh fields is set; a swipe_refresh view of any other type
            // leaves both null.
            if (refreshView instanceof SwipeRefreshLayout) {
                swipeRefresh = (SwipeRefreshLayout) refreshView;
            } else if (refreshView instanceof RefreshableView) {
                lottieSwipeRefresh = (RefreshableView) refreshView;
            }

            // The second lookup runs only when the first one found no usable refresh view.
            if (swipeRefresh == null && lottieSwipeRefresh == null) {
                refreshView = rootView.findViewById(c.getResources().getIdentifier("swipe_refresh", "id", c.getPackageName()));
                if (refreshView instanceof SwipeRefreshLayout) {
                    swipeRefresh = (SwipeRefreshLayout) refreshView;
                } else if (refreshView instanceof RefreshableView) {
                    lottieSwipeRefresh = (RefreshableView) refreshView;
                }
            }

            vgFailureView = rootView.findViewById(c.getResources().getIdentifier("load_retry", "id", resPkgPath));
            if (vgFailureView == null) {
                vgFailureView = rootView.findViewById(c.getResources().getIdentifier("load_retry", "id", c.getPackageName()));
            }
            tvFailureButton = rootView.findViewById(c.getResources().getIdentifier("btn_retry", "id", resPkgPath));
            if (tvFailureButton == null) {
                tvFailureButton = rootView.findViewById(c.getResources().getIdentifier("btn_retry", "id", c.getPackageName()));
            }
            vgErrorCodeContainer = rootView.findViewById(c.getResources().getIdentifier("error_code_container", "id", resPkgPath));
            if (vgErrorCodeContainer == null) {
                vgErrorCodeContainer = rootView.findViewById(c.getResources().getIdentifier("error_code_container", "id", c.getPackageName()));
            }
            tvFailureText = rootView.findViewById(c.getResources().getIdentifier("retry_message", "id", resPkgPath));
            if (tvFailureText == null) {
                tvFailureText = rootView.findViewById(c.getResources().getIdentifier("retry_message", "id", c.getPackageName()));
            }
            tvErrorCode = rootView.findViewById(c.getResources().getIdentifier("error_code", "id", resPkgPath));
            if (tvErrorCode == null) {
                tvErrorCode = rootView.findViewById(c.getResources().getIdentifier("error_code", "id", c.getPackageName()));
            }
        } else {
            // for lottie loading support
            View refreshView = rootView.findViewById(R.id.swipe_refresh);
            if (refreshView instanceof SwipeRefreshLayout) {
                swipeRefresh = (SwipeRefreshLayout) refreshView;
            } else if (refreshView instanceof RefreshableView) {
                lottieSwipeRefresh = (RefreshableView) refreshView;
            }
            vgFailureView = rootView.findViewById(R.id.load_retry);
            tvFailureButton = rootView.findViewById(R.id.btn_retry);
            vgErrorCodeContainer = rootView.findViewById(R.id.error_code_container);
            tvFailureText = rootView.findViewById(R.id.retry_message);
            tvErrorCode = rootView.findViewById(R.id.error_code);
        }
    }

    /**
     * After this isViewReady is false, so the instance render methods do nothing.
     */
    private void unbindViews() {
        swipeRefresh = null;
        vgFailureView = null;
        tvFailureButton = null;
        vgErrorCodeContainer = null;
        tvFailureText = null;
        tvErrorCode = null;
    }

    public static DataViewControl bind(AppCompatActivity activity) {
        // The decor view is the window's root, so the ids are searched across the whole window;
        // the empty path means the app package.
        return new DataViewControl(activity, activity.getWindow().getDecorView(), "");
    }

    public static DataViewControl bind(AppCompatActivity activity, String resPkgPath) {
        return new DataViewControl(activity, activity.getWindow().getDecorView(), resPkgPath);
    }

    public static DataViewControl bind(BaseFragment fragment, View rootView) {
        // rootView is the only tree searched, so it must contain swipe_refresh and the retry
        // views.
        return new DataViewControl(fragment, rootView, "");
    }

    public static DataViewControl bind(BaseFragment fragment, View rootView, String resPkgPath) {
        return new DataViewControl(fragment, rootView, resPkgPath);
    }

    /*
     * Renders a state on the given view, chosen by the "exec_method" extra of the intent.
     */
    public void renderForRemoteDebugMessage(Context context, Intent intent, DataLoadingView dataLoadingView) {
        // Acts only when the intent names a method and a view is given; a name not listed below
        // matches no case and nothing happens.
        if (intent != null && intent.hasExtra("exec_method") && dataLoadingView != null) {
            String paramFun = intent.getStringExtra("exec_method");
            switch (paramFun) {
                case "bindErrorView":
                    // Both error cases render a fixed IllegalArgumentException with an empty retry
                    // callback, so retrying has no effect.
                    ViewHelper.bindErrorView(new IllegalArgumentException("source must be provide"), dataLoadingView, throwable -> {

                    }, null);
                    break;
                case "bindErrorPopupView":
                    ViewHelper.bindErrorPopupView(new IllegalArgumentException("source must be provide"), dataLoadingView, throwable -> {

                    }, null);
                    break;
                case "renderLoading":
                    // Full-page mode is on whenever the extra exists, whatever its value.
                    boolean isFullPage = intent.hasExtra("isFullPage");
                    int duration = 3000;
                    if (intent.hasExtra("duration")) {
                        //noinspection ConstantConditions
                        duration = Integer.parseInt(intent.getStringExtra("duration"));
                    }
                    dataLoadingView.renderLoading(isFullPage);
                    // The revert timer only starts when an activity is reachable, and any earlier
                    // timer is disposed first, so only the latest call reverts; two 3000 ms calls
                    // made 1 s apart show content at 4 s, not 3 s.
                    if (getActivity() != null) {
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        final int finalDuration = duration;
                        // The sleep runs on a background task, and the subscriber then switches
                        // the view back to content.
                        disposable = RxAsyncTask.backgroundRunnable(() -> {
                            try {
                                Thread.sleep(finalDuration);
                            } catch (InterruptedException e) {
                                Timber.w(e, "Interrupt while sleeping to finish the loading");
                            }
                        }).subscribe(o -> {
                            // back to render content
                            dataLoadingView.renderContent();
                        });
                    }
                    break;
                case "renderContent":
                    dataLoadingView.renderContent();
                    break;
                case "renderFailurePageAction":
                    String rawMsg = null, moreRawMsg = null;
                    if (intent.hasExtra("msg")) {
                        rawMsg = intent.getStringExtra("msg");
                    }
                    if (intent.hasExtra("btn")) {
                        moreRawMsg = intent.getStringExtra("btn");
                    }
                    // Underscores become spaces, so an extra of "Try_again" is shown as "Try
                    // again"; a missing extra falls back to a fixed test message or the close
                    // label.
                    String errorMsg = rawMsg != null ? rawMsg.replace("_", " ") : "test Remote Debug Message";
                    String btnMsg = moreRawMsg != null ? moreRawMsg.replace("_", " ") : context.getString(R.string.app_core_close_message);
                    Action action = new Action(errorMsg);
                    // The button only returns the view to content and reports the action as
                    // handled.
                    action.positiveAction(btnMsg, null, v -> {
                        dataLoadingView.renderContent();
                        return true;
                    });
                    dataLoadingView.renderFailurePageAction(action);
                    break;
                case "renderPopupAction":
                    String msg = null, msgBtn = null;
                    if (intent.hasExtra("msg")) {
                        msg = intent.getStringExtra("msg");
                    }
                    if (intent.hasExtra("btn")) {
                        msgBtn = intent.getStringExtra("btn");
                    }
                    String newMsg = msg != null ? msg.replace("_", " ") : "test Remote Debug Message";
                    String newBtn = msgBtn != null ? msgBtn.replace("_", " ") : context.getString(R.string.app_core_close_message);
                    Action pAction = new Action(newMsg);
                    // Same handling as the failure page, but the message is shown through
                    // renderPopupAction.
                    pAction.positiveAction(newBtn, null, PopUpInvoke -> {
                        dataLoadingView.renderContent();
                        return true;
                    });
                    dataLoadingView.renderPopupAction(pAction);
                    break;
            }
        }
    }

    // releases the held fragment, activity and views
    public void unbind() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Only a fragment-bound instance clears its listener and views; for an activity just the
        // reference is dropped. The listener must be cleared before unbindViews, since it is
        // removed through swipeRefresh.
        if (fragment != null) {
            fragment = null;
            setOnRefreshListener(null);
            unbindViews();
        }
        if (activity != null) {
            activity = null;
        }
    }

    /**
     * Null when the view was not found or after a fragment-bound unbind.
     */
    public View getErrorCodeContainerView() {
        return vgErrorCodeContainer;
    }

    public View getMainMessageView() {
        return tvFailureText;
    }

    /**
     * The flag is applied at once when a SwipeRefreshLayout is bound, and it is kept for
     * renderContent either way.
     */
    public DataViewControl setSwipeRefreshEnabled(boolean swipeRefreshEnabled) {
        this.swipeRefreshEnabled = swipeRefreshEnabled;
        if (swipeRefresh != null) {
            swipeRefresh.setEnabled(swipeRefreshEnabled);
        }
        return this;
    }

    /**
     * Offsets are pixels passed to SwipeRefreshLayout; there is no effect without one.
     */
    public DataViewControl setProgressViewOffset(boolean scale, int start, int end) {
        if (swipeRefresh != null) {
            swipeRefresh.setProgressViewOffset(scale, start, end);
        }
        return this;
    }

    /**
     * Passing null removes the listener, as unbind does.
     */
    public DataViewControl setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(listener);
        }
        return this;
    }

    /**
     * Reports false when no SwipeRefreshLayout was bound.
     */
    public boolean isSwipeRefreshing() {
        if (swipeRefresh != null) {
            return swipeRefresh.isRefreshing();
        } else {
            return false;
        }
    }

    private Activity getActivity() {
        if (activity != null) {
            return activity;
        } else if (fragment != null) {
            // Can be null while the fragment is detached.
            return fragment.getActivity();
        } else {
            return null;
        }
    }

    /**
     * Every render method needs all of these views, so a layout whose refresh view is a
     * RefreshableView never passes, because swipeRefresh stays null.
     */
    private boolean isViewReady() {
        return !((activity == null && fragment == null)
                || swipeRefresh == null
                || vgFailureView == null
                || tvFailureButton == null
                || vgErrorCodeContainer == null
                || tvFailureText == null
                || tvErrorCode == null);
    }

    /**
     * Hides the failure group, shows the container and stops the spinner, then restores any
     * children a full-page loading hid.
     */
    public void renderContent() {
        if (!isViewReady()) {
            return;
        }
        vgFailureView.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.VISIBLE);
        swipeRefresh.setEnabled(swipeRefreshEnabled);
        swipeRefresh.setRefreshing(false);

        if (visibilityMap.size() > 0) {
            // restore the children hidden by a full page loading
            for (Map.Entry<View, Integer> entry : visibilityMap.entrySet()) {
                entry.getKey().setVisibility(entry.getValue());
            }
            // Clearing the map lets the next full-page loading record fresh visibilities.
            visibilityMap.clear();
        }
    }

    public void renderLoading(boolean fullPageLoad) {
        if (!isViewReady()) {
            return;
        }
        vgFailureView.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.VISIBLE);
        swipeRefresh.setRefreshing(true);
        // The emptiness check keeps the first saved visibilities: a VISIBLE child is saved as
        // VISIBLE and hidden, and a second full-page call before renderContent would otherwise
        // save GONE and never bring it back.
        if (fullPageLoad && visibilityMap.isEmpty()) {
            // Only direct children of swipeRefresh are hidden, and ImageViews among them stay as
            // they are.
            for (int index = 0; index < swipeRefresh.getChildCount(); index++) {
                View childView = swipeRefresh.getChildAt(index);
                // hide every child except the ImageView
                if (!(childView instanceof ImageView)) {
                    visibilityMap.put(childView, childView.getVisibility());
                    childView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A button is added only for a non-empty label; with a null runnable a click just reports the
     * action as handled, and without a label renderFailurePageAction hides the button.
     */
    public void renderFailureView(String message, String btnMessage, Runnable btnClickRunnable) {
        if (!isViewReady()) {
            return;
        }
        Action action = new Action(message);
        if (!TextUtils.isEmpty(btnMessage)) {
            action.positiveAction(btnMessage, null, v -> {
                if (btnClickRunnable != null) {
                    btnClickRunnable.run();
                    return true;
                }
                return true;
            });
        }
        renderFailurePageAction(action);
    }

    /**
     * Needs no bound instance; the caller supplies the anchor view and context.
     */
    public static Snackbar renderPopupView(Context context, View targetView, String message, String btnMessage, Runnable btnClickRunnable) {
        Action action = new Action(message);
        if (!TextUtils.isEmpty(btnMessage)) {
            action.positiveAction(btnMessage, null, v -> {
                if (btnClickRunnable != null) {
                    btnClickRunnable.run();
                    return true;
                }
                return true;
            });
        }
        return renderPopupAction(context, targetView, action);
    }

    /**
     * Returns null when the views are not ready; otherwise it anchors the Snackbar as the instance
     * renderPopupAction does.
     */
    public Snackbar renderPopupView(String message, String btnMessage, Runnable btnClickRunnable) {
        if (!isViewReady()) {
            return null;
        }
        Action action = new Action(message);
        if (!TextUtils.isEmpty(btnMessage)) {
            action.positiveAction(btnMessage, null, v -> {
                if (btnClickRunnable != null) {
                    btnClickRunnable.run();
                    return true;
                }
                return true;
            });
        }
        return renderPopupAction(action);
    }

    /**
     * Stops the spinner and swaps the container for the failure group; a spannable message is
     * preferred over the plain one.
     */
    public void renderFailurePageAction(Action action) {
        if (!isViewReady()) {
            return;
        }
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setVisibility(View.GONE);
        vgFailureView.setVisibility(View.VISIBLE);

        // set message
        tvFailureText.setText(action.getMessageSpannable() != null
                ? action.getMessageSpannable()
                : action.getMessage());

        // set buttons
        if (!TextUtils.isEmpty(action.getPositiveActionLabel())) {
            tvFailureButton.setText(action.getPositiveActionLabel());

            // The Link style shows coloured text with no background or padding; any other style
            // gets the bordered background and the stored padding.
            if (action.getPositiveActionStyle() == Action.ActionButtonStyle.Link) {
                // The colour comes from the activity if one is held, else from the fragment's
                // context; if that is null the colour is left unchanged.
                if (activity != null) {
                    tvFailureButton.setTextColor(ContextCompat.getColor(activity, R.color.link_blue));
                } else if (fragment.getContext() != null) {
                    tvFailureButton.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.link_blue));
                }

                tvFailureButton.setBackground(null);
                tvFailureButton.setPadding(0, 0, 0, 0);
            } else {
                if (activity != null) {
                    tvFailureButton.setTextColor(ContextCompat.getColor(activity, R.color.pumpkin_orange));
                } else if (fragment.getContext() != null) {
                    tvFailureButton.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.pumpkin_orange));
                }

                tvFailureButton.setBackgroundResource(R.drawable.bg_btn_transparent_bg_orange_border);
                tvFailureButton.setPadding(mErrorButtonHorizontalMargin, mErrorButtonVerticalMargin, mErrorButtonHorizontalMargin, mErrorButtonVerticalMargin);
            }
            tvFailureButton.setVisibility(View.VISIBLE);
            // The listener is replaced on every call and cleared when there is no label, so a
            // stale action is never invoked.
            tvFailureButton.setOnClickListener(v -> action.invokePositiveAction());
        } else {
            tvFailureButton.setVisibility(View.GONE);
            tvFailureButton.setOnClickListener(null);
        }

        // set error code image
        if (action.getImageRes() != 0) {
            vgErrorCodeContainer.setVisibility(View.VISIBLE);
            vgErrorCodeContainer.setBackgroundResource(action.getImageRes());
            tvErrorCode.setText("");
        } else {
            vgErrorCodeContainer.setVisibility(View.INVISIBLE);
        }
    }

    public static Snackbar renderPopupAction(Context context, View targetView, Action action) {
        // Long maps to LENGTH_LONG and Indefinite to LENGTH_INDEFINITE; any other duration is
        // short.
        int duration = (action.getActionDuration() == Action.ActionDuration.Long) ? Snackbar.LENGTH_LONG
                : (action.getActionDuration() == Action.ActionDuration.Indefinite) ? Snackbar.LENGTH_INDEFINITE
                : Snackbar.LENGTH_SHORT;
        // With no view or context no Snackbar can be made, so the positive action runs at once and
        // null is returned.
        if (targetView != null && context != null) {
            Snackbar snackbar = Snackbar.make(targetView,
                    action.getMessageSpannable() != null
                            ? action.getMessageSpannable()
                            : action.getMessage(),
                    duration);
            RoundSnackBarHelper.configSnackBar(context, snackbar);
            if (!TextUtils.isEmpty(action.getPositiveActionLabel())) {
                snackbar.setAction(action.getPositiveActionLabel(), view -> action.invokePositiveAction());
            }

            // The negative action runs on any dismissal other than a press of the action button,
            // such as a swipe or timeout; a button press runs only the positive action.
            snackbar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    // Snackbar.Callback.DISMISS_EVENT_SWIPE, Snackbar.Callback.DISMISS_EVENT_TIMEOUT
                    if (event != DISMISS_EVENT_ACTION) {
                        action.invokeNegativeAction();
                    }
                }

                @Override
                public void onShown(Snackbar snackbar) {
                }
            });

            snackbar.show();
            return snackbar;
        } else {
            // invoke the positive action to update the status if the display cannot be implements by snackbar
            action.invokePositiveAction();
            return null;
        }
    }

    public Snackbar renderPopupAction(Action action) {
        if (!isViewReady()) {
            return null;
        }
        // Stops the spinner first so a popup never appears over a running refresh.
        swipeRefresh.setRefreshing(false);
        View targetView = null;
        Context context = null;

        if (fragment != null) {
            targetView = fragment.getSnackBarContainerView();
            context = fragment.getContext();
        } else if (activity != null) {
            // The first child of the content frame is the root of the layout set with
            // setContentView, and the application context is used for styling.
            targetView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            context = activity.getApplicationContext();
        }

        return renderPopupAction(context, targetView, action);
    }
}
