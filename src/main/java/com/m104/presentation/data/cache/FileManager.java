/*
 * File and SharedPreferences helpers for the user cache: write a file's text, read it back, check
 * and clear a folder, and keep one long value in a named preferences file.
 */
package com.m104.presentation.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The single shared instance keeps no state; every method works only on the arguments it is given.
 */
@Singleton
public class FileManager {

    @Inject
    FileManager() {
    }

    /**
     * Writes only when the file is absent, so an existing file is never overwritten; after a write
     * error the partly written file is deleted.
     */
    void writeToFile(File file, String fileContent) {
        if (!file.exists()) {
            try (final FileWriter writer = new FileWriter(file)) {
                writer.write(fileContent);
            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
            }
        }
    }

    /**
     * Every line, the last one included, gets a trailing newline; a missing or unreadable file
     * yields an empty string instead of an error.
     */
    String readFileContent(File file) {
        final StringBuilder fileContentBuilder = new StringBuilder();
        if (file.exists()) {
            String stringLine;
            try (final FileReader fileReader = new FileReader(file);
                 final BufferedReader bufferedReader = new BufferedReader(fileReader)) {
                while ((stringLine = bufferedReader.readLine()) != null) {
                    fileContentBuilder.append(stringLine).append("\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fileContentBuilder.toString();
    }

    boolean exists(File file) {
        return file.exists();
    }

    /**
     * A missing or empty folder gives false; otherwise the result is that of the last file's
     * delete. A subfolder is removed only if it is already empty.
     */
    boolean clearDirectory(File directory) {
        boolean result = false;
        final File[] files = directory.listFiles();
        if (directory.exists() && files != null) {
            for (File file : files) {
                result = file.delete();
            }
        }
        return result;
    }

    void writeToPreferences(Context context, String preferenceFileName, String key, long value) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(preferenceFileName,
                Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later read in this process sees the value.
        editor.apply();
    }

    long getFromPreferences(Context context, String preferenceFileName, String key) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(preferenceFileName,
                Context.MODE_PRIVATE);
        // A key that was never written reads as 0.
        return sharedPreferences.getLong(key, 0);
    }
}
