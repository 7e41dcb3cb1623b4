/*
 * Builds the realtime detail binding from one pass of mapBindings over the view tree. That pass
 * fills an eleven-slot array, and the private constructor hands each slot to the matching field of
 * the parent class. The layout declares no variables and observes no fields, so the only binding
 * work is passing invalidation, lifecycle and execution on to the included view_retry binding held
 * in mboundView1. mDirtyFlags, read and written under a lock on this, records whether a rebind is
 * pending.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCompanyContactUserRealtimeDetailBindingImpl extends FragmentCompanyContactUserRealtimeDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots: 0 and 1 hold the tagged root and id_view_container, 2 holds the
        // included view_retry binding, and 3 to 10 hold views found by id. setIncludes records
        // that the view in slot 1 holds the include whose binding goes in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"view_retry"},
            new int[] {2},
            new int[] {com.m104.presentation.R.layout.view_retry});
        // Maps each view id to its slot so mapBindings can place views that it finds by id alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.m104.presentation.R.id.toolbar, 3);
        sViewsWithIds.put(com.m104.presentation.R.id.swipe_refresh, 4);
        sViewsWithIds.put(com.m104.presentation.R.id.id_message_container, 5);
        sViewsWithIds.put(com.m104.presentation.R.id.id_typing_view, 6);
        sViewsWithIds.put(com.m104.presentation.R.id.id_quick_return_view, 7);
        sViewsWithIds.put(com.m104.presentation.R.id.id_event_list, 8);
        sViewsWithIds.put(com.m104.presentation.R.id.id_quick_reply_container, 9);
        sViewsWithIds.put(com.m104.presentation.R.id.bottom_bar_container, 10);
    }
    // views
    @Nullable
    private final ViewRetryBinding mboundView1;

    public FragmentCompanyContactUserRealtimeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the private constructor because the super call needs the
        // filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCompanyContactUserRealtimeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.m104.presentation.customview.chat_ui.ChatView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears the tag that mapBindings used to find this view.
        this.idViewContainer.setTag(null);
        this.mboundView1 = (com.m104.presentation.databinding.ViewRetryBinding) bindings[2];
        // Links the included binding to this one as its parent binding.
        setContainedBinding(this.mboundView1);
        this.rootContainer.setTag(null);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
        // later.
        setRootTag(root);
        // The field initializer has already run, so this overwrites the all-ones value with the
        // single flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses, and it means that everything must be
                // rebound.
                mDirtyFlags = 0x1L;
        }
        // Invalidates the child first so that the pass scheduled next also refreshes the retry
        // view.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked outside the lock, since only this object's flag needs the monitor.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included layout follow the same lifecycle as this one.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout sets no values of its own, so a pass only clears the flag and flushes any
        // pending work in the retry view.
        executeBindingsOn(mboundView1);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so this never marks the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored, and true is returned for every id.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
