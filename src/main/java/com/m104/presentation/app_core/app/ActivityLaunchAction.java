/*
 * Groups launch-related constants and enums, plus a helper that stores dialog parameters in a
 * Bundle and reads them back. A caller starts with build, which stores the title, message and
 * command. It then passes that bundle to leftButton and rightButton, which add a label and intent
 * and return the same bundle. The readers fall back to "" for a missing string, AppCommand.NOTHING
 * for a missing command and null for a missing intent. The keys are private, so both sides must go
 * through this helper.
 */
package com.m104.presentation.app_core.app;

import android.os.Bundle;

/**
 * Action Launching Specification
 */
public final class ActivityLaunchAction {

  /**
   * The private constructor keeps this class from being instantiated.
   */
  private ActivityLaunchAction() {}

  /**
   * Intent action names.
   */
  public static final class Intent {

    public static final String MAIN_WITH_PARAMS = "com.m104.action.MAIN_WITH_PARAM";
  }

  /**
   * A instructive enumeration
   */
  public enum LaunchAction {
    NOTHING, // does nothing
    SHOW_DIALOG // show a dialog
  }

  /**
   * A instructive enumeration
   */
  public enum AppCommand {
    NOTHING, // Does nothing
    USER_OUT,
    FORCE_LOGOUT
  }

  /**
   * Helper for storing and reading the parameters of a two-button dialog (title, message,
   * command, and a label and intent for both the left and right buttons) in a {@link Bundle}.
   */
  public static final class DialogLaunchParamsHelper {

    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String LEFT_BUTTON = "left_button";
    private static final String RIGHT_BUTTON = "right_button";
    private static final String LEFT_INTENT = "left_intent";
    private static final String RIGHT_INTENT = "right_intent";
    private static final String COMMAND = "command";

    /**
     * Returns "" only when the key is absent. build always stores TITLE, so a null title passed
     * there comes back here as null.
     */
    public static String getTitle(Bundle bundle) {
      if (bundle.containsKey(TITLE)) {
        return bundle.getString(TITLE);
      } else {
        return "";
      }
    }

    public static String getMessage(Bundle bundle) {
      if (bundle.containsKey(MESSAGE)) {
        return bundle.getString(MESSAGE);
      } else {
        return "";
      }
    }

    public static String getLeftButton(Bundle bundle) {
      if (bundle.containsKey(LEFT_BUTTON)) {
        return bundle.getString(LEFT_BUTTON);
      } else {
        return "";
      }
    }

    public static String getRightButton(Bundle bundle) {
      if (bundle.containsKey(RIGHT_BUTTON)) {
        return bundle.getString(RIGHT_BUTTON);
      } else {
        return "";
      }
    }

    /**
     * The cast holds for bundles made by build, which stores an AppCommand under COMMAND.
     */
    public static AppCommand getCommand(Bundle bundle) {
      if (bundle.containsKey(COMMAND)) {
        return (AppCommand)bundle.getSerializable(COMMAND);
      } else {
        return AppCommand.NOTHING;
      }
    }

    public static android.content.Intent getLeftIntent(Bundle bundle) {
      if (bundle.containsKey(LEFT_INTENT)) {
        return bundle.getParcelable(LEFT_INTENT);
      } else {
        return null;
      }
    }

    public static android.content.Intent getRightIntent(Bundle bundle) {
      if (bundle.containsKey(RIGHT_INTENT)) {
        return bundle.getParcelable(RIGHT_INTENT);
      } else {
        return null;
      }
    }

    /**
     * The initial capacity of 7 fits every key once both buttons are added: 3 here plus 2 each
     * from leftButton and rightButton.
     */
    public static Bundle build(String title, String message, AppCommand appCmd) {
      Bundle bundle = new Bundle(7);
      bundle.putString(TITLE, title);
      bundle.putString(MESSAGE, message);
      bundle.putSerializable(COMMAND, appCmd);
      return bundle;
    }

    /**
     * Changes the given bundle in place and returns it, so calls can nest: leftButton(build(t, m,
     * c), label, intent).
     */
    public static Bundle leftButton(Bundle bundle, String buttonLabel, android.content.Intent i) {
      bundle.putString(LEFT_BUTTON, buttonLabel);
      bundle.putParcelable(LEFT_INTENT, i);
      return bundle;
    }

    public static Bundle rightButton(Bundle bundle, String buttonLabel, android.content.Intent i) {
      bundle.putString(RIGHT_BUTTON, buttonLabel);
      bundle.putParcelable(RIGHT_INTENT, i);
      return bundle;
    }
  }
}
