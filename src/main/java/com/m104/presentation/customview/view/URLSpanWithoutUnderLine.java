/*
 * A link span that opens its URL like URLSpan but is drawn without the underline.
 */
package com.m104.presentation.customview.view;

import android.text.TextPaint;
import android.text.style.URLSpan;

import androidx.annotation.NonNull;

public class URLSpanWithoutUnderLine extends URLSpan {

    public URLSpanWithoutUnderLine(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
