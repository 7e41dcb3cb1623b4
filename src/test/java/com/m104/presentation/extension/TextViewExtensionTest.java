/*
 * Checks that setTextWithLinks turns an address without a scheme into a clickable span that opens
 * it as an http page.
 */
package com.m104.presentation.extension;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A web address found in the text opens as a web page when tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextViewExtensionTest {

    @Test
    public void tappedAddressWithoutSchemeOpensAsWebPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView view = new TextView(activity);
        // The callback returns Unit.INSTANCE as the Kotlin function type requires. The test does
        // not use what it is given.
        TextViewExtensionKt.setTextWithLinks(view, "Apply at www.example.com today", clickable -> Unit.INSTANCE);

        Spanned text = (Spanned) view.getText();
        // The first ClickableSpan in the text is the address, and clicking it starts an activity
        // from the view's Activity.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(view);

        assertEquals("http://www.example.com", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
