/*
 * Holds one message (plain or Spannable) with an optional title, image, error code and two
 * optional actions. Each action is a label, a payload and a callback, typed P for positive and N
 * for negative. The setters store their value and return this, so a caller can chain them on one
 * instance. The invoke methods later pass the stored payload to the matching callback.
 */
package com.m104.presentation.app_core.app;

import android.text.Spannable;

import com.m104.presentation.app_core.view.ClickCallback1;

/**
 * Describes a message with optional title, image and positive/negative actions.
 */
public class Action<P, N> {

  public enum ActionDuration {
    Short,
    Long,
    Indefinite
  }

  public enum ActionButtonStyle {
    Button,
    Link
  }

  private String title;
  private String message;
  private Spannable messageSpannable;
  private int imageRes = 0;
  private String positiveActionLabel;
  private String negativeActionLabel;
  private P positiveBundle;
  private N negativeBundle;
  private ClickCallback1<P> positiveCallback;
  private ClickCallback1<N> negativeCallback;
  /**
   * Both constructors replace this Short default with Long, so a new instance starts at Long until
   * actionDuration is called.
   */
  private ActionDuration actionDuration = ActionDuration.Short;

  // Action Button Style Settings
  private ActionButtonStyle positiveActionStyle = ActionButtonStyle.Button;
  private ActionButtonStyle negativeActionStyle = ActionButtonStyle.Button;
  private String errorCode;

  /**
   * Only message is set here, so messageSpannable stays null.
   */
  public Action(String message) {
    this.message = message;
    this.actionDuration = ActionDuration.Long;
  }

  public Action(final Spannable message) {
    this.messageSpannable = message;
    this.actionDuration = ActionDuration.Long;
  }

  /**
   * The result is typed Action<Object, Object>, so any callbacks added later must accept Object
   * payloads.
   */
  public static Action<Object, Object> simpleAction(String message) {
    return new Action<>(message);
  }

  public static Action<Object, Object> simpleAction(Spannable message) {
    return new Action<>(message);
  }

  public Action<P, N> title(final String title) {
    this.title = title;
    return this;
  }

  public Action<P, N> message(final String message) {
    this.message = message;
    return this;
  }

  /**
   * Writes a separate field from message(String) and does not clear it, so after both calls
   * getMessage and getMessageSpannable each return a value.
   */
  public Action<P, N> message(final Spannable message) {
    this.messageSpannable = message;
    return this;
  }

  /**
   * Keeps the label, payload and callback together; invokePositiveAction later hands this payload,
   * null included, to the callback.
   */
  public Action<P, N> positiveAction(final String positiveActionLabel, final P bundle,
      final ClickCallback1<P> positiveAction) {
    this.positiveActionLabel = positiveActionLabel;
    this.positiveCallback = positiveAction;
    this.positiveBundle = bundle;
    return this;
  }

  public Action<P, N> negativeAction(final String negativeActionLabel, final N bundle,
      final ClickCallback1<N> negativeAction) {
    this.negativeActionLabel = negativeActionLabel;
    this.negativeCallback = negativeAction;
    this.negativeBundle = bundle;
    return this;
  }

  public Action<P, N> actionDuration(ActionDuration actionDuration) {
    this.actionDuration = actionDuration;
    return this;
  }

  public Action<P, N> positiveActionStyle(ActionButtonStyle positiveActionStyle) {
    this.positiveActionStyle = positiveActionStyle;
    return this;
  }

  public Action<P, N> negativeActionStyle(ActionButtonStyle negativeActionStyle) {
    this.negativeActionStyle = negativeActionStyle;
    return this;
  }

  public int getImageRes() {
    return imageRes;
  }

  /**
   * Until this is called, getImageRes returns 0.
   */
  public Action<P, N> imageRes(final int imageRes) {
    this.imageRes = imageRes;
    return this;
  }

  /**
   * Does nothing when no positive callback was set, even if a label and payload were stored.
   */
  public void invokePositiveAction() {
    if (positiveCallback != null) {
      positiveCallback.click(positiveBundle);
    }
  }

  /**
   * Works like invokePositiveAction but uses the negative callback and payload.
   */
  public void invokeNegativeAction() {
    if (negativeCallback != null) {
      negativeCallback.click(negativeBundle);
    }
  }

  public String getTitle() {
    return title;
  }

  public String getMessage() {
    return message;
  }

  public Spannable getMessageSpannable() {
    return messageSpannable;
  }

  public String getPositiveActionLabel() {
    return positiveActionLabel;
  }

  public String getNegativeActionLabel() {
    return negativeActionLabel;
  }

  public P getPositiveBundle() {
    return positiveBundle;
  }

  public N getNegativeBundle() {
    return negativeBundle;
  }

  public ActionDuration getActionDuration() {
    return actionDuration;
  }

  public ActionButtonStyle getPositiveActionStyle() {
    return positiveActionStyle;
  }

  public ActionButtonStyle getNegativeActionStyle() {
    return negativeActionStyle;
  }

  public String getErrorCode() {
    return errorCode;
  }

  public Action<P, N> errorCode(final String errorCode) {
    this.errorCode = errorCode;
    return this;
  }
}
