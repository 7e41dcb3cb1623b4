/*
 * Runs the contextual action bar of a selectable FlexibleAdapter list: a long click starts the
 * action mode (with the given menu, 0 for none) and selects the row; while it runs, clicks toggle
 * rows, the title shows the selected count, and deselecting the last row ends it. Ending the mode
 * clears the selection. Menu clicks go to the given callback; one it does not handle ends the mode.
 * withDefaultMode picks single or multiple selection.
 */
package com.m104.presentation.util.helpers;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.SelectableAdapter;

public class CustomActionModeHelper implements ActionMode.Callback {

    private int defaultMode = SelectableAdapter.Mode.MULTI;
    @MenuRes
    private final int mCabMenu;
    private final FlexibleAdapter mAdapter;
    private final ActionMode.Callback mCallback;
    protected ActionMode mActionMode;

    public CustomActionModeHelper(@NonNull FlexibleAdapter adapter, @MenuRes int cabMenu, ActionMode.Callback callback) {
        mAdapter = adapter;
        mCabMenu = cabMenu;
        mCallback = callback;
    }

    /**
     * SINGLE or MULTI; any other mode is ignored.
     */
    public final CustomActionModeHelper withDefaultMode(int mode) {
        if (mode == SelectableAdapter.Mode.SINGLE || mode == SelectableAdapter.Mode.MULTI) {
            defaultMode = mode;
        }
        return this;
    }

    public ActionMode getActionMode() {
        return mActionMode;
    }

    /**
     * Toggles the row while the action mode runs; returns whether the click was used for that.
     */
    public boolean onClick(int position) {
        if (mActionMode != null && position != RecyclerView.NO_POSITION) {
            toggleSelection(position);
            return true;
        }
        return false;
    }

    /**
     * Starts the action mode on the activity if none runs, then toggles the row.
     */
    public ActionMode onLongClick(Activity activity, int position) {
        if (mActionMode == null && activity instanceof AppCompatActivity) {
            mActionMode = ((AppCompatActivity) activity).startSupportActionMode(this);
        }
        toggleSelection(position);
        return mActionMode;
    }

    public void toggleSelection(int position) {
        if (position >= 0 && ((mAdapter.getMode() == SelectableAdapter.Mode.SINGLE && !mAdapter.isSelected(position))
                || mAdapter.getMode() == SelectableAdapter.Mode.MULTI)) {
            mAdapter.toggleSelection(position);
        }
        if (mActionMode == null) {
            return;
        }
        int count = mAdapter.getSelectedItemCount();
        if (count == 0) {
            mActionMode.finish();
        } else {
            updateContextTitle(count);
        }
    }

    public void updateContextTitle(int count) {
        if (mActionMode != null) {
            mActionMode.setTitle(String.valueOf(count));
        }
    }

    public boolean destroyActionModeIfCan() {
        if (mActionMode != null) {
            mActionMode.finish();
            return true;
        }
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        if (mCabMenu != 0) {
            mode.getMenuInflater().inflate(mCabMenu, menu);
        }
        mAdapter.setMode(defaultMode);
        return mCallback == null || mCallback.onCreateActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return mCallback != null && mCallback.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        boolean consumed = mCallback != null && mCallback.onActionItemClicked(mode, item);
        if (!consumed) {
            mode.finish();
        }
        return consumed;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        mAdapter.setMode(SelectableAdapter.Mode.IDLE);
        mAdapter.clearSelection();
        mActionMode = null;
        if (mCallback != null) {
            mCallback.onDestroyActionMode(mode);
        }
    }
}
