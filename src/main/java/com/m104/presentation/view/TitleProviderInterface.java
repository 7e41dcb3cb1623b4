/*
 * Contract for objects that supply a title string through getTitle.
 */
package com.m104.presentation.view;

public interface TitleProviderInterface
{
	String getTitle();
}
