package com.m104.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of the landscape job-list screen; the screen animates it in (startAnimation) when it
 * turns, and otherwise it is a plain ListView.
 */
public class MyRotateListView extends ListView {

	public MyRotateListView(Context context) {
		super(context);
	}

	public MyRotateListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
