/*
 * Static helpers that turn server error models and thrown exceptions into Action objects, shown
 * either as popups or as full failure pages. They also launch intents, read strings with a
 * fallback, show snackbars, and build clickable spannable text from tag and link lists.
 * getActionFromErrorModel is the shared decision point: bindFailedPopupView and bindFailedView
 * call it first, and build a generic message-plus-retry action only when it returns null. The
 * static callback map is shared state that the "back" branch consults to replace the plain failure
 * callback for specific action parameters. The throwable handlers split parse and argument errors,
 * which get a report button, from everything else, which gets a retry button.
 */
package com.m104.presentation.app_core.view.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.Log;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.m104.presentation.R;
import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.AndroidViewInterface;
import com.m104.presentation.app_core.view.BaseActivity;
import com.m104.presentation.app_core.view.BaseFragment;
import com.m104.presentation.app_core.view.BaseViewInterface;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.app_core.view.InvokeCallback3;
import com.m104.presentation.app_core.view.OnActivityResultCallback;
import com.m104.presentation.feature.c_profile.view.ResumeOverviewActivity;
import com.m104.presentation.feature.my_followed.MyFollowedActivity;
import com.m104.presentation.feature.my_followed.MyFollowedSubTab;
import com.m104.presentation.feature.saved_job.SavedJobActivity;
import com.m104.presentation.manager.UserManager;
import com.m104.presentation.model.ErrorModel;
import com.m104.presentation.customview.chat_ui.model.Link;
import com.m104.presentation.model.Tag;
import com.m104.presentation.util.utilities.ParserUtil;
import com.m104.presentation.view.spannable.CustomURLSpan;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.text.StringEscapeUtils;

import timber.log.Timber;

public class ViewHelper {

  /**
   * Maps an exact action-parameter string to a handler that replaces the plain onFailure callback
   * when an error asks to go back. Keys must equal getActionParams() exactly, prefix included. The
   * map is wrapped as synchronized and is filled only by the static block below.
   */
  private static Map<String, InvokeCallback3<BaseViewInterface, ErrorModel, InvokeCallback1<ErrorModel>>> sCustomCallBback1Map = Collections.synchronizedMap(new HashMap<>());

  static {
    // resumeList
    sCustomCallBback1Map.put("target=resumeList", (bvi, errorModel, onFailed) -> {
      // The caller's failure callback runs before any navigation, so it still fires when the
      // activity is missing or finishing.
      if (onFailed != null) {
        onFailed.invoke(errorModel);
      }

      // Navigation happens only when the error still carries this target and the host activity
      // exists and is not finishing.
      if ("target=resumeList".equals(errorModel.getActionParams())) {
        // 履歷
        if (bvi != null && bvi.activity() != null && !bvi.activity().isFinishing()) {
          Intent intent = ResumeOverviewActivity.createIntent(bvi.activity());
          bvi.activity().startActivity(intent);
        }
      }
    });
  }

  /**
   * Chooses who starts the intent: the activity itself, the fragment itself, or the view's host
   * activity. Starting from the fragment keeps the result routed to that fragment. With a null
   * requestCode the callback is ignored and a plain start is used. When the view is none of these
   * types and has no activity, nothing happens.
   */
  public static void launchIntentByView(AndroidViewInterface view, Intent intent, Integer requestCode, OnActivityResultCallback callback) {
    if (view instanceof BaseActivity) {
      if (requestCode != null) {
        // The callback is stored under the request code before launch, so the result delivered for
        // that code can find it.
        view.setActivityResultCallback(requestCode, callback);
        ((BaseActivity) view).startActivityForResult(intent, requestCode);
      } else {
        ((BaseActivity) view).startActivity(intent);
      }
    } else if (view instanceof BaseFragment) {
      if (requestCode != null) {
        view.setActivityResultCallback(requestCode, callback);
        ((BaseFragment) view).startActivityForResult(intent, requestCode);
      } else {
        ((BaseFragment) view).startActivity(intent);
      }
    } else if (view.activity() != null) {
      if (requestCode != null) {
        view.setActivityResultCallback(requestCode, callback);
        view.activity().startActivityForResult(intent, requestCode);
      } else {
        view.activity().startActivity(intent);
      }
    }
  }

  /**
   * Null-tolerant invoke, so callers can pass an optional callback without checking it first.
   */
  public static <T> void invokeCallback(InvokeCallback1<T> callback, T t) {
    if (callback != null) {
      callback.invoke(t);
    }
  }

  /**
   * Calls {@link Context#getString(int, Object...)} to get a formatted string
   * from the strings.xml file.
   */
  public static String getString(AndroidViewInterface view, int stringId, Object... formatArgs) {
    // Falls back to an empty string when there is no context.
    return getString(view, "", stringId, formatArgs);
  }

  /**
   * @param view       如果view Context為空則回傳default value
   * @param stringId   strings.xml的string id
   * @param formatArgs 內建String format參數
   */
  public static String getString(AndroidViewInterface view, String defaultValue, int stringId, Object... formatArgs) {
    // Returns the default when the view or its context is gone, for example after detaching;
    // formatArgs are ignored in that case.
    if (view == null || view.context() == null) {
      return defaultValue;
    } else {
      return view.context().getString(stringId, formatArgs);
    }
  }

  /**
   * The action button is added only when both the title is non-empty and a callback exists. The
   * callback receives the snackbar itself, so it can dismiss it. Rounded styling is applied before
   * show, and the snackbar is returned already showing.
   */
  public static Snackbar renderSnackBar(Context context, View view, String message, int duration, String actionTitle, final InvokeCallback1<Snackbar> callback) {
    Snackbar snackbar = Snackbar.make(view, message, duration);
    if (!TextUtils.isEmpty(actionTitle) && callback != null) {
      snackbar.setAction(actionTitle, v -> callback.invoke(snackbar));
    }

    RoundSnackBarHelper.configSnackBar(context, snackbar);

    snackbar.show();
    return snackbar;
  }

  public static Snackbar renderSnackBar(Context context, View view, int messageId, int duration, int actionResId, final InvokeCallback1<Snackbar> callback) {
    Snackbar snackbar;
    // Unlike the String overload, both ids must be valid resources and the context non-null,
    // because getString is called on them directly.
    String message = context.getString(messageId);
    snackbar = Snackbar.make(view, message, duration);
    String actionTitle = context.getString(actionResId);
    if (!TextUtils.isEmpty(actionTitle) && callback != null) {
      snackbar.setAction(actionTitle, v -> callback.invoke(snackbar));
    }
    RoundSnackBarHelper.configSnackBar(context, snackbar);
    snackbar.show();
    return snackbar;
  }

  /**
   * Branch order matters: saved-job and saved-company limits are tested first, then hold, resume
   * and back. Any other kind yields null, so callers fall back to a generic message. It also
   * returns null for a null errorModel or a missing activity. The view must be non-null; both
   * callers check this before calling.
   */
  private static Action getActionFromErrorModel(ErrorModel errorModel, BaseViewInterface view, InvokeCallback1<ErrorModel> onFailure) {

    if (errorModel == null || view.activity() == null)
      return null;

    final Action action;
    if (errorModel.isActionOverSavedJobBoundary() || errorModel.isActionOverSavedCompanyBoundary()) {

      String posStr = view.context().getString(R.string.action_go_edit);

      action = new Action(errorModel.getErrMessage())
          .positiveAction(posStr, null, data -> {

            // The flag is re-read at click time; when both boundary flags are set, the saved-job
            // screen wins over the followed-company tab.
            Intent intent = errorModel.isActionOverSavedJobBoundary() ?
                SavedJobActivity.Companion.createIntent(view.context()) :
                MyFollowedActivity.Companion.createIntent(view.context(), MyFollowedSubTab.FollowedCompany.INSTANCE);

            view.activity().startActivity(intent);
            // This branch returns false and never calls onFailure, while the other branches return
            // true.
            return false;
          });
    } else if (errorModel.isActionHold()) {

      Intent intent = new Intent(Intent.ACTION_DIAL);
      // Action params are parsed as a query string. For example, "helpPhone=123&helpPhoneExt=45"
      // dials "tel:123,45", where the comma is the dialer's pause before the extension.
      Map<String, String> map = ParserUtil.splitQuery(errorModel.getActionParams());
      String helpPhoneExt = map.get("helpPhoneExt");
      intent.setData(Uri.parse("tel:" + map.getOrDefault("helpPhone", "") + (TextUtils.isEmpty(helpPhoneExt) ? "" : "," + helpPhoneExt)));

      // An empty server message is replaced by a two-line text built from resources, with the
      // error code filled into the second line.
      action = new Action(
          TextUtils.isEmpty(errorModel.getErrMessage()) ? // error message有可能是空的
              view.context().getString(R.string.resume_is_temporarily_unavailable) + "\n" +
                  view.context().getString(R.string.please_contact_customer_service, errorModel.getErrCode()) :
              errorModel.getErrMessage());

      String posStr = view.context().getString(R.string.btn_resume_hold);

      // The dial intent is passed as the action's data, so the click handler receives it back and
      // checks its type before starting it; onFailure runs afterwards.
      action.positiveAction(posStr, intent, data -> {
        if (data instanceof Intent)
          view.activity().startActivity((Intent) data);
        if (onFailure != null) {
          onFailure.invoke(errorModel);
        }
        return true;
      }).positiveActionStyle(Action.ActionButtonStyle.Link);
    } else if (errorModel.isActionResume()) {

      // A non-empty message has Java escapes undone first. For example, a literal backslash
      // followed by n becomes a real newline.
      action = new Action(
          TextUtils.isEmpty(errorModel.getErrMessage()) ? // error message有可能是空的
              view.context().getString(R.string.there_is_no_complete_resume_yet) + "\n" +
                  view.context().getString(R.string.go_to_add_or_edit, errorModel.getErrCode()) :
              unescapeJavaString(errorModel.getErrMessage()));

      String posStr = view.context().getString(R.string.go_to_resume);

      action.positiveAction(posStr, null, data -> {
        Intent intent = ResumeOverviewActivity.createIntent(view.activity());
        view.activity().startActivity(intent);
        if (onFailure != null) {
          onFailure.invoke(errorModel);
        }
        return true;
      }).positiveActionStyle(Action.ActionButtonStyle.Button);
    } else if (errorModel.isActionBack()) {
      action = new Action(TextUtils.isEmpty(errorModel.getErrMessage()) ? // error message有可能是空的
          view.context().getString(R.string.error_msg_action_go_back) :
          errorModel.getErrMessage());

      // Parameters that have a custom handler get a different button label here and an error image
      // below.
      String posStr = sCustomCallBback1Map.containsKey(errorModel.getActionParams()) ?
          view.context().getString(R.string.error_btn_action_confirm_to_go_back_to_resume_overview) : view.context().getString(R.string.error_btn_action_go_back);

      // The errorModel itself is the action data; the handler casts it back before passing it to
      // onFailure.
      action.positiveAction(posStr, errorModel, data -> {

        // A registered handler replaces onFailure entirely; it receives onFailure and calls it
        // itself.
        if (sCustomCallBback1Map.containsKey(errorModel.getActionParams())) {
          sCustomCallBback1Map.get(errorModel.getActionParams()).invoke(view, errorModel, onFailure);
        } else if (onFailure != null) {
          onFailure.invoke((ErrorModel) data);
        }
        return true;
      }).positiveActionStyle(Action.ActionButtonStyle.Button);
      if (sCustomCallBback1Map.containsKey(errorModel.getActionParams())) {
        action.imageRes(R.drawable.ic_pic_state_error);
      }
    } else {
      action = null;
    }

    return action;
  }

  /**
   * The popup without a retry callback.
   */
  public static void bindFailedPopupView(ErrorModel errorModel, BaseViewInterface view) {
    bindFailedPopupView(errorModel, view, null);
  }

  public static void bindFailedPopupView(ErrorModel errorModel, BaseViewInterface view, InvokeCallback1<ErrorModel> onFailure) {
    // Nothing is rendered for a missing view or one that is finishing.
    if (view == null || view.isViewFinishing()) {
      return;
    }

    Action action = getActionFromErrorModel(errorModel, view, onFailure);

    // Generic popup: the message falls back to the server-error string, and the retry label is
    // left empty when there is no onFailure to run.
    if (action == null) {

      final String message;
      if (errorModel != null) {
        message = TextUtils.isEmpty(errorModel.getErrMessage()) ? view.context().getString(R.string.error_server) :
            errorModel.getErrMessage();
      } else {
        message = view.context().getString(R.string.error_server);
      }

      Log.w("m104v2", "bindFailedPopupView: " + message);

      view.renderPopupView(message,
          onFailure != null ? view.context().getString(R.string.btn_load_retry) : "",
          () -> {
            if (onFailure != null) {
              onFailure.invoke(errorModel);
            }
          });
    } else {
      view.renderPopupAction(action);
    }
  }

  public static void bindFailedView(ErrorModel errorModel, BaseViewInterface view, InvokeCallback1<ErrorModel> onFailure) {
    if (view != null) {
      bindFailedView(errorModel, view.context().getString(R.string.btn_load_retry), view, onFailure);
    }
  }

  /**
   * Expects a non-null errorModel, since the fallback path reads its message and code directly.
   */
  public static void bindFailedView(ErrorModel errorModel, String textBtnAction, BaseViewInterface view, InvokeCallback1<ErrorModel> onFailure) {
    if (view == null || view.isViewFinishing()) {
      return;
    }

    Action action = getActionFromErrorModel(errorModel, view, onFailure);
    if (action == null) {
      final String message = TextUtils.isEmpty(errorModel.getErrMessage()) ? view.context().getString(R.string.error_server) :
          errorModel.getErrMessage();

      action = new Action(message)
          .errorCode(errorModel.getErrCode());

      // An empty label is used when no callback is given, so the Action gets no usable retry text.
      action.positiveAction(onFailure == null ? "" : textBtnAction, null, data -> {
        if (onFailure != null) {
          onFailure.invoke(errorModel);
        }
        return true;
      });

      view.renderFailurePageAction(action);
    } else {
      view.renderFailurePageAction(action);
    }
  }

  /**
   * Classifies the throwable. JSON parse errors and IllegalArgumentException count as server or
   * data faults and get a report button; anything else counts as a connection problem and gets a
   * retry button. onServerError is never invoked here: it only decides whether the report label
   * and navigation appear.
   */
  /**
   * One retry callback: it is offered for connection problems; server and data faults get no
   * report button.
   */
  public static void bindErrorPopupView(Throwable throwable, BaseViewInterface view, InvokeCallback1<Throwable> onRetry) {
    bindErrorPopupView(throwable, view, null, onRetry);
  }

  public static void bindErrorPopupView(Throwable throwable, BaseViewInterface view, InvokeCallback1<Throwable> onServerError, InvokeCallback1<Throwable> onNetworkError) {
    if (throwable == null || view == null || view.isViewFinishing()) {
      return;
    }

    final Action action;
    if (throwable instanceof MalformedJsonException || throwable instanceof JsonParseException || throwable instanceof IllegalArgumentException) {

      String msg = null;

      // Only IllegalArgumentException shows its own text. For example, the message "bad id"
      // becomes "illegal argument bad id"; the parse errors show the generic server error.
      if (throwable instanceof IllegalArgumentException) {
        final String err = "illegal argument ";
        msg = err + throwable.getMessage();
        Timber.e(throwable, " illegal argument ");
      }

      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse("https://appapi.example/2.0/interconnect/reaction/general/transfer"));


      action = new Action(msg == null ? view.context().getString(R.string.error_server) : msg).errorCode("")
          .positiveAction(onServerError != null ? view.context().getString(R.string.btn_report_error) : "", intent, data -> {
            if (onServerError != null && data instanceof Intent) {
              // The user manager's report page is tried first; the view intent is started only
              // when that navigation returns false.
              if (!UserManager.getInstance().navigeteReportPage(view.activity())) {
                view.activity().startActivity((Intent) data);
              }
            }
            return true;
          });
    } else {
      String message = view.context().getString(R.string.error_connection);
      // The generic connection message is swapped for the WAF-block text when the throwable
      // matches.
      message = checkWafCondition(view.context(), throwable, message);

      action = new Action(message).errorCode("")
          .positiveAction(onNetworkError != null ? view.context().getString(R.string.btn_load_retry) : "", null, data -> {
            if (onNetworkError != null) {
              onNetworkError.invoke(throwable);
            }
            return true;
          });

      Timber.e(throwable, "Other type of exception found!");
    }

    view.renderPopupAction(action);
  }

  /**
   * Same classification as bindErrorPopupView, but it renders a full failure page and adds a state
   * image and a button style to each branch.
   */
  /**
   * One retry callback: it is offered for connection problems; server and data faults get no
   * report button.
   */
  public static void bindErrorView(Throwable throwable, BaseViewInterface view, InvokeCallback1<Throwable> onRetry) {
    bindErrorView(throwable, view, null, onRetry);
  }

  public static void bindErrorView(Throwable throwable,
                                   BaseViewInterface view,
                                   InvokeCallback1<Throwable> onServerError,
                                   InvokeCallback1<Throwable> onNetworkError) {

    if (throwable == null || view == null || view.isViewFinishing()) {
      return;
    }

    final Action action;

    if (throwable instanceof MalformedJsonException || throwable instanceof JsonParseException || throwable instanceof IllegalArgumentException) {

      String msg = null;

      if (throwable instanceof IllegalArgumentException) {
        final String err = "illegal argument ";
        msg = err + throwable.getMessage();
        Timber.e(throwable, " illegal argument ");
      }

      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse("https://appapi.example/2.0/interconnect/reaction/general/transfer"));

      action = new Action(msg == null ? view.context().getString(R.string.error_server) : msg).errorCode("")
          .imageRes(R.drawable.ic_pic_state_error)
          .positiveAction(onServerError != null ? view.context().getString(R.string.btn_report_error) : "", intent, data -> {
            if (onServerError != null && data instanceof Intent) {
              if (!UserManager.getInstance().navigeteReportPage(view.activity())) {
                view.activity().startActivity((Intent) data);
              }
            }
            return true;
          }).positiveActionStyle(Action.ActionButtonStyle.Link);
    } else {
      String message = view.context().getString(R.string.error_connection);
      message = checkWafCondition(view.context(), throwable, message);

      action = new Action(message).errorCode("")
          .imageRes(R.drawable.ic_pic_state_disconnect)
          .positiveAction(onNetworkError != null ? view.context().getString(R.string.btn_load_retry) : "", null, data -> {
            if (onNetworkError != null) {
              onNetworkError.invoke(throwable);
            }
            return true;
          }).positiveActionStyle(Action.ActionButtonStyle.Button);

      Timber.e(throwable, "Other type of exception found!");
    }

    view.renderFailurePageAction(action);
  }

  /**
   * CRLF is replaced before a lone LF, so "a\r\nb" becomes one break, "a<br/>b", instead of
   * leaving a stray carriage return. Empty or null input yields an empty Spanned.
   */
  public static Spanned formatHtml(String content) {
    if (TextUtils.isEmpty(content))
      return new SpannableString("");
    else
      return Html.fromHtml(content.replace("\r\n", "<br/>").replace("\n", "<br/>"), Html.FROM_HTML_MODE_COMPACT);
  }

  /**
   * Joins tag titles, each wrapped in a URL span for its URI. The delimiter goes only between
   * items, decided by the current builder length. So a first tag with an empty title suppresses
   * the next delimiter: titles "" and "B" give just "B".
   */
  public static Spanned transformTagSpannable(List<Tag> tags, String delimiter, CharacterStyle delimiterStyleSpan) {
    if (tags != null && !tags.isEmpty()) {
      SpannableStringBuilder compoundSpannableLinks = new SpannableStringBuilder();
      for (Tag tagModel : tags) {
        if (compoundSpannableLinks.length() > 0) {
          compoundSpannableLinks.append(delimiter, delimiterStyleSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        compoundSpannableLinks.append(tagModel.getTitle(), new CustomURLSpan(tagModel.getUri()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      }
      return compoundSpannableLinks;
    } else {
      return new SpannableString("");
    }
  }

  /**
   * Each tag is stored in a one-entry Bundle under "link" and handed to its span. The click
   * handler returns true only when the bundle has that key and a callback exists to receive the
   * tag; otherwise it returns false.
   */
  public static Spanned transformTagSpannable(List<Tag> tags, String delimiter, CharacterStyle delimiterStyleSpan, final InvokeCallback1<Tag> snippetModelInvokeCallback1) {
    if (tags != null && !tags.isEmpty()) {
      SpannableStringBuilder compoundSpannableSkills = new SpannableStringBuilder();
      for (final Tag tag : tags) {
        if (compoundSpannableSkills.length() > 0) {
          compoundSpannableSkills.append(delimiter, delimiterStyleSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        Bundle bundle = new Bundle(1);
        bundle.putSerializable("link", tag);

        compoundSpannableSkills.append(tag.getTitle(),
            new CustomURLSpan(tag.getUri(), bundle, args -> {

              if (args == null || !args.containsKey("link")) {
                return false;
              }
              if (snippetModelInvokeCallback1 != null) {
                snippetModelInvokeCallback1.invoke((Tag) args.getSerializable("link"));
                return true;
              }
              return false;
            }), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      }
      return compoundSpannableSkills;
    } else {
      return new SpannableString("");
    }
  }

  /**
   * Same joining rule as transformTagSpannable, but it uses each link's label and URI.
   */
  public static Spanned transformLinkSpannable(List<Link> links, String delimiter, CharacterStyle delimiterStyleSpan) {
    if (links != null && !links.isEmpty()) {
      SpannableStringBuilder compoundSpannableLinks = new SpannableStringBuilder();
      for (Link link : links) {
        if (compoundSpannableLinks.length() > 0) {
          compoundSpannableLinks.append(delimiter, delimiterStyleSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        compoundSpannableLinks.append(link.getLabel(), new CustomURLSpan(link.getUri()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      }

      return compoundSpannableLinks;
    } else {
      return new SpannableString("");
    }
  }

  /**
   * Link counterpart of the clickable tag builder, using the same "link" bundle key and the same
   * true/false click result rules.
   */
  public static Spanned transformLinkSpannable(List<Link> links, String delimiter, CharacterStyle delimiterStyleSpan, final InvokeCallback1<Link> linkInvokeCallback1) {
    if (links != null && !links.isEmpty()) {
      SpannableStringBuilder compoundSpannableSkills = new SpannableStringBuilder();
      for (final Link link : links) {
        if (compoundSpannableSkills.length() > 0) {
          compoundSpannableSkills.append(delimiter, delimiterStyleSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        Bundle bundle = new Bundle(1);
        bundle.putSerializable("link", link);

        compoundSpannableSkills.append(link.getLabel(),
            new CustomURLSpan(link.getUri(), bundle, args -> {

              if (args == null || !args.containsKey("link")) {
                return false;
              }
              if (linkInvokeCallback1 != null) {
                linkInvokeCallback1.invoke((Link) args.getSerializable("link"));
                return true;
              }
              return false;
            }), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      }
      return compoundSpannableSkills;
    } else {
      return new SpannableString("");
    }
  }

  /**
   * Only an IOException whose message is exactly "waf block" changes the text; every other
   * throwable keeps defMsg.
   */
  private static String checkWafCondition(Context context, Throwable throwable, final String defMsg) {

    final String msg;
    if (throwable instanceof IOException && "waf block".equals(throwable.getMessage())) {
      msg = context.getString(R.string.error_msg_waf_block);
    } else {
      msg = defMsg;
    }
    return msg;
  }

  /**
   * Any exception during unescaping is swallowed, and the original message is returned unchanged.
   */
  private static String unescapeJavaString(String errorMsg) {
    try {
      errorMsg = StringEscapeUtils.unescapeJava(errorMsg);
    } catch (Exception ignored) {
    }

    return errorMsg;
  }
}
