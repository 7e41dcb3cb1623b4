package com.m104.presentation.feature.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The provider's caller check: the user path answers only callers signed with a whitelisted
 * certificate, while the fingerprint path answers any caller in a one-column cursor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class M104ProviderTest {

    private static final String AUTHORITY = "com.m104v2.provider.m104provider";

    @Test
    public void userPathRefusesCallerOffTheWhitelist() {
        M104Provider provider = Robolectric.setupContentProvider(M104Provider.class, AUTHORITY);

        assertThrows(SecurityException.class, () ->
                provider.query(Uri.parse("content://" + AUTHORITY + "/user"), null, null, null, null));

        Cursor fingerprints = provider.query(Uri.parse("content://" + AUTHORITY + "/fingerprint"), null, null, null, null);
        assertEquals("data", fingerprints.getColumnName(0));
    }
}
