package com.e104.apis.utils;

import static org.junit.Assert.assertTrue;

import java.io.File;

import okhttp3.Cache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The cached client keeps its cache in the app's own temporary folder (on Android the app's cache folder), where
 * the app may write.
 */
public class OkHttpUtilTest {

    @Rule
    public TemporaryFolder appCache = new TemporaryFolder();

    @Test
    public void cacheIsWrittenInTheAppsTemporaryFolder() throws Exception {
        String tmpdir = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", appCache.getRoot().getPath());
        try {
            Cache cache = OkHttpUtil.getInstance().getOkHttpClientWithCache().cache();
            assertTrue(cache.directory().getPath(), cache.directory().toPath().startsWith(appCache.getRoot().toPath()));
            cache.initialize();
            assertTrue(new File(cache.directory(), "journal").isFile());
            cache.close();
        } finally {
            System.setProperty("java.io.tmpdir", tmpdir);
        }
    }
}
