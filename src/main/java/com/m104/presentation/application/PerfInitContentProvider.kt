/*
 * Attaches the shared PerfLifecycleCallbacks instance to the Application from a content provider's
 * onCreate. Android creates content providers before Application.onCreate, so activity tracing is
 * in place before the first activity starts.
 */
package com.m104.presentation.application

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.util.Log

class PerfInitContentProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        Log.i("m104trace", "PerfInitContentProvider onCreate")
        // Without a context there is nothing to register on, so the provider reports a failed
        // start by returning false.
        val context = context ?: return false
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(PerfLifecycleCallbacks.instance)
        return true
    }

    override fun query(uri: Uri, projection: Array<out String?>?, selection: String?,
                       selectionArgs: Array<out String?>?, sortOrder: String?): Cursor? {
        TODO("Not yet implemented")
    }

    override fun getType(uri: Uri): String? {
        TODO("Not yet implemented")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        TODO("Not yet implemented")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String?>?): Int {
        TODO("Not yet implemented")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?,
                        selectionArgs: Array<out String?>?): Int {
        TODO("Not yet implemented")
    }
}
