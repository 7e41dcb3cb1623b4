/*
 * Exposes the content root view that message rows add to their container.
 */
package com.m104.presentation.customview.chat_ui.model.view;

import android.view.View;

public interface ContentViewHolder {
    View getRootView();
}
