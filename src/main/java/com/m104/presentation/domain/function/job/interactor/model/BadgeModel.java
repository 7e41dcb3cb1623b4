/*
 * Holds package-visible badge counts for a user, with matched as an array.
 */
package com.m104.presentation.domain.function.job.interactor.model;

public class BadgeModel {

    int noticed;
    int recommended;

    int[] matched;

    int browsed;
    int subscribed;

    int appointment;
    int mobileCall;

}
