/*
 * Binds a scroll view that holds a linear layout, which in turn includes the first new-member menu
 * page as a nested binding. The constructor maps three slots, the scroll view, the linear layout
 * and the included page, then registers the nested binding as a child so that its invalidation,
 * pending state, lifecycle owner and rebinds follow this one. Bit 0x1 of the dirty flags records a
 * change reported by the child, and bit 0x2 records a full invalidation.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m104.presentation.R;

public class ViewPreferenceWizardOldMemberMenuPageBindingImpl extends ViewPreferenceWizardOldMemberMenuPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 for the scroll view, 1 for the linear layout, 2 for the included page.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Declares that the view in slot 1 holds one include, whose binding goes into slot 2 and
        // is built from the named layout.
        sIncludes.setIncludes(1, 
            new String[] {"view_preference_wizard_new_member_menu_first_page"},
            new int[] {2},
            new int[] {R.layout.view_preference_wizard_new_member_menu_first_page});
        // No views are looked up by id here; the three slots come from the tags and the include
        // alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ViewPreferenceWizardOldMemberMenuPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewPreferenceWizardOldMemberMenuPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 reserves one observed field, local field id 0, for the nested binding.
        super(bindingComponent, root, 1
            , (com.m104.presentation.databinding.ViewPreferenceWizardNewMemberMenuFirstPageBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the nested binding as a child of this one; without this step its changes would
        // not reach `onFieldChange`.
        setContainedBinding(this.menuContentLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit; bit 0x1 is left for child changes.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so the whole tree is rebuilt on the next pass.
        menuContentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here even when this binding's own flags are
        // clear.
        if (menuContentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child, so both react to lifecycle state together.
        menuContentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the nested binding; any other id is ignored and returns false.
                return onChangeMenuContentLayout((com.m104.presentation.databinding.ViewPreferenceWizardNewMemberMenuFirstPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuContentLayout(ViewPreferenceWizardNewMemberMenuFirstPageBinding MenuContentLayout, int fieldId) {
        switch (fieldId) {
            // A field id of 0 signals that the whole child changed; it sets bit 0x1 and returns
            // true so that a rebind is requested.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child runs, so a change reported during that run
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass, since this binding has no
        // expressions of its own.
        executeBindingsOn(menuContentLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuContentLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
