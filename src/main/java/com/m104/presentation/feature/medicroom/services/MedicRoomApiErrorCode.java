/*
 * Holds the code sent in the Api-Code header of the Twilio token request.
 */
package com.m104.presentation.feature.medicroom.services;

public interface MedicRoomApiErrorCode {
    String TWILIO_ACCESS_TOKEN_ERROR_CODE = "C1208";
}
