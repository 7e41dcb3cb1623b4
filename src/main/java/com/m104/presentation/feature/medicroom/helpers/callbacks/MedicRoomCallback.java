/*
 * Empty marker type grouping the medic-room callback interfaces, such as the network check.
 */
package com.m104.presentation.feature.medicroom.helpers.callbacks;

public interface MedicRoomCallback {
}
