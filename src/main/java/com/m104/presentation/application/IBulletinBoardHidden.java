/*
 * Show-or-hide queries for two bulletin-controlled buttons, implemented by
 * BulletinBoardHelper.ViewHolder.
 */
package com.m104.presentation.application;

public interface IBulletinBoardHidden {
    boolean isMobileVoipShow();

    boolean isMedicRoomShow();

}
