/*
 * Drives Validator's static checks on bare TextViews: an empty title fails, a second failure turns
 * the summary generic, and refilling the title passes and clears its error.
 */
package com.m104.presentation.feature.c_profile.view.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.widget.TextView;

import com.m104.presentation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The section forms' summary rule: one failing field gives that field's message, several give the
 * generic "fields incorrect" message, and a passing field clears its error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValidatorTest {

    @Test
    public void summaryNamesOneFailureAndGeneralisesSeveral() {
        Context context = RuntimeEnvironment.getApplication();
        TextView title = new TextView(context);
        TextView link = new TextView(context);
        link.setText("ftp://x");

        // With empty text the check fails, returning the field's message and also setting it as
        // the view's error.
        String summary = Validator.checkView(context, title, 120, "title missing", "");
        assertEquals("title missing", summary);
        assertEquals("title missing", title.getError().toString());

        // The summary already holds one message, so adding a second yields the generic string
        // instead of either message.
        summary = Validator.setMessage(summary, "link wrong", context.getString(R.string.msg_fields_incorrect));
        assertEquals(context.getString(R.string.msg_fields_incorrect), summary);

        title.setText("Engineer");
        assertEquals("", Validator.checkView(context, title, 120, "title missing", ""));
        // Passing the check clears the error that the earlier failure set.
        assertNull(title.getError());
    }
}
