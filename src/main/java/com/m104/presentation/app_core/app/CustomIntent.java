/*
 * Holds the action string and the token key for forwarding remote messages.
 */
package com.m104.presentation.app_core.app;

/**
 * 規範了 Intent 實例的參數 Key 字串.
 */
public final class CustomIntent {

  public static final String ACTION_REMOTE_MESSAGE_FORWARD = "com.m104.action.REMOTE_MESSAGE_FORWARD";

  public static final String PARAM_REMOTE_MESSAGE_TOKEN = "token";
}
