/*
 * Builds the intent for a dynamic link through DynamicLinkToAdActivity and starts it from the
 * given activity.
 */
package com.m104.presentation.util.utilities;

import android.app.Activity;
import android.content.Intent;

import com.m104.presentation.feature.ad.DynamicLinkToAdActivity;

public class DynamicEntryPointUtil {

    public static void entryDynamicLinkToAdPage(Activity activity, String dynamicLink){
        Intent intent = DynamicLinkToAdActivity.getActivityIntent(activity, dynamicLink);
        activity.startActivity(intent);
    }
}
