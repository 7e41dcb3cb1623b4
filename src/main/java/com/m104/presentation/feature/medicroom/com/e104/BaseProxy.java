/*
 * Holds the API server host the resume-clinic layer talks to; MainAppLayer sets it from the app's
 * environment.
 */
package com.m104.presentation.feature.medicroom.com.e104;

public class BaseProxy {
    public static String API_SERVER;
}
