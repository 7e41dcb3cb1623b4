/*
 * Contract for receivers that accept a replacement title string through updateTitle.
 */
package com.m104.presentation.view.activity;

public interface TitleModifiable
{
    void updateTitle(String title);
}
