/*
 * Binds the resume visibility settings screen: it maps a 32-slot view tree into typed fields,
 * nests eight included item bindings, and fills their fixed titles and fold states from string
 * resources. Construction runs mapBindings first, hands the resulting array to the base
 * constructor, then registers each nested binding and ends with invalidateAll. A single 64-bit
 * dirty mask, guarded by synchronizing on this, is shared between the change handlers that set
 * bits and executeBindings, which consumes them. Bits 0 to 7 track the nested bindings, and bit 8
 * forces the static resource text to be applied again.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m104.presentation.R;

/**
 * The two static tables are shared by every instance; per-instance state is only the bound views,
 * the nested bindings and the dirty mask.
 */
public class ViewResumeVisibilitySettingsBindingImpl extends ViewResumeVisibilitySettingsBinding  {

    /**
     * Describes which slots hold included layouts: each setIncludes call names a container slot,
     * then the slots, layout names and layout ids inside it, and the three arrays must keep the
     * same length and order.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 32 is the total slot count and must match the count passed to mapBindings in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        // Container slot 1 holds six includes: slot 9 is the plain option layout, slot 10 the
        // checkbox layout, slot 11 the subtitle layout, and slots 12, 14 and 16 reuse the same
        // static icon layout.
        sIncludes.setIncludes(1, 
            new String[] {"item_account_option", "item_account_option_checkbox", "item_account_option_subtitle", "item_account_option_static_icon", "item_account_option_static_icon", "item_account_option_static_icon"},
            new int[] {9, 10, 11, 12, 14, 16},
            new int[] {com.m104.presentation.R.layout.item_account_option,
                com.m104.presentation.R.layout.item_account_option_checkbox,
                com.m104.presentation.R.layout.item_account_option_subtitle,
                com.m104.presentation.R.layout.item_account_option_static_icon,
                com.m104.presentation.R.layout.item_account_option_static_icon,
                com.m104.presentation.R.layout.item_account_option_static_icon});
        // Slots 2, 3 and 4 are containers that each wrap one collection layout, at slots 13, 15
        // and 17 respectively.
        sIncludes.setIncludes(2, 
            new String[] {"item_resume_visibility_collection"},
            new int[] {13},
            new int[] {com.m104.presentation.R.layout.item_resume_visibility_collection});
        sIncludes.setIncludes(3, 
            new String[] {"item_resume_visibility_collection"},
            new int[] {15},
            new int[] {com.m104.presentation.R.layout.item_resume_visibility_collection});
        sIncludes.setIncludes(4, 
            new String[] {"item_resume_visibility_collection"},
            new int[] {17},
            new int[] {com.m104.presentation.R.layout.item_resume_visibility_collection});
        // Maps view ids to slots 5, 8 and 18 to 31, so views found by id land at the indexes the
        // private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.resume_contact_setting, 5);
        sViewsWithIds.put(R.id.errorView, 8);
        sViewsWithIds.put(R.id.swipe_refresh, 18);
        sViewsWithIds.put(R.id.main_view, 19);
        sViewsWithIds.put(R.id.open_setting_switch_ConstraintLayout, 20);
        sViewsWithIds.put(R.id.open_setting_switch_textView, 21);
        sViewsWithIds.put(R.id.open_setting_switch, 22);
        sViewsWithIds.put(R.id.open_setting_switch_desc, 23);
        sViewsWithIds.put(R.id.resume_visibility_hint_textView, 24);
        sViewsWithIds.put(R.id.match_new_jobs_notify_constraintLayout, 25);
        sViewsWithIds.put(R.id.match_new_jobs_notify_switch, 26);
        sViewsWithIds.put(R.id.match_new_jobs_notify_names_textView, 27);
        sViewsWithIds.put(R.id.match_new_jobs_notify_hint_textView, 28);
        sViewsWithIds.put(R.id.prompt_special_industry_explain_textView, 29);
        sViewsWithIds.put(R.id.bottom_bar_container, 30);
        sViewsWithIds.put(R.id.bottom_button, 31);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Holds slot 11, the subtitle include, not slot 1; slot 1 goes to the base class as a
     * LinearLayout.
     */
    @Nullable
    private final com.m104.presentation.databinding.ItemAccountOptionSubtitleBinding mboundView1;
    @Nullable
    private final com.m104.presentation.databinding.SeparatorBinding mboundView11;
    @Nullable
    private final com.m104.presentation.databinding.SeparatorBinding mboundView12;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;

    /**
     * Public entry point: mapBindings walks root once and returns the slot array that the private
     * constructor casts into fields.
     */
    public ViewResumeVisibilitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type in that slot of the layout, or construction fails with a
     * ClassCastException.
     */
    private ViewResumeVisibilitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 reserves local field ids 0 to 7, the ids onFieldChange dispatches on; slots 5 and
        // 8 are bound only when present in the tree, so those two base fields may be null.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[30]
            , (com.m104.presentation.customview.view.TextActionButtonView) bindings[31]
            , (com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , bindings[8] != null ? com.m104.presentation.databinding.LayoutErrorViewBinding.bind((android.view.View) bindings[8]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.SwitchCompat) bindings[26]
            , (androidx.appcompat.widget.SwitchCompat) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (com.m104.presentation.databinding.ItemAccountOptionStaticIconBinding) bindings[12]
            , (com.m104.presentation.databinding.ItemResumeVisibilityCollectionBinding) bindings[13]
            , (com.m104.presentation.databinding.ItemAccountOptionStaticIconBinding) bindings[14]
            , (com.m104.presentation.databinding.ItemResumeVisibilityCollectionBinding) bindings[15]
            , (com.m104.presentation.databinding.ItemAccountOptionStaticIconBinding) bindings[16]
            , (com.m104.presentation.databinding.ItemResumeVisibilityCollectionBinding) bindings[17]
            , (android.widget.TextView) bindings[29]
            , bindings[5] != null ? com.m104.presentation.databinding.ItemResumeContactSettingBinding.bind((android.view.View) bindings[5]) : null
            , (com.m104.presentation.databinding.ItemAccountOptionBinding) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[18]
            );
        // Registers the checkbox include as a child of this binding; the remaining includes are
        // registered further down in the same way.
        setContainedBinding(this.chkOption1);
        // Clears the marker tag that let mapBindings locate this container.
        this.detailOpenSettings.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 takes slot 11 and is registered like the other includes, so it joins the
        // invalidation, pending checks and lifecycle propagation below.
        this.mboundView1 = (com.m104.presentation.databinding.ItemAccountOptionSubtitleBinding) bindings[11];
        setContainedBinding(this.mboundView1);
        // Slots 6 and 7 are bound only if those views exist, so either field may be null.
        this.mboundView11 = bindings[6] != null ? com.m104.presentation.databinding.SeparatorBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView12 = bindings[7] != null ? com.m104.presentation.databinding.SeparatorBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.option1);
        setContainedBinding(this.option1Collection);
        setContainedBinding(this.option2);
        setContainedBinding(this.option2Collection);
        setContainedBinding(this.option3);
        setContainedBinding(this.option3Collection);
        setContainedBinding(this.resumeSelect);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must run last: it sets bit 8 and calls invalidateAll on every nested binding, so all of
        // them must already be assigned above.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with bit 8 instead of OR-ing it in, dropping any pending child bits;
     * each nested binding is invalidated right after, and requestRebind then schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        resumeSelect.invalidateAll();
        chkOption1.invalidateAll();
        mboundView1.invalidateAll();
        option1.invalidateAll();
        option1Collection.invalidateAll();
        option2.invalidateAll();
        option2Collection.invalidateAll();
        option3.invalidateAll();
        option3Collection.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this mask or any nested binding has work pending, checking the
     * children in the order they are rebound.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (resumeSelect.hasPendingBindings()) {
            return true;
        }
        if (chkOption1.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (option1.hasPendingBindings()) {
            return true;
        }
        if (option1Collection.hasPendingBindings()) {
            return true;
        }
        if (option2.hasPendingBindings()) {
            return true;
        }
        if (option2Collection.hasPendingBindings()) {
            return true;
        }
        if (option3.hasPendingBindings()) {
            return true;
        }
        if (option3Collection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * After updating this binding itself, passes the same owner to every nested binding so they
     * all observe against one lifecycle.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        resumeSelect.setLifecycleOwner(lifecycleOwner);
        chkOption1.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        option1.setLifecycleOwner(lifecycleOwner);
        option1Collection.setLifecycleOwner(lifecycleOwner);
        option2.setLifecycleOwner(lifecycleOwner);
        option2Collection.setLifecycleOwner(lifecycleOwner);
        option3.setLifecycleOwner(lifecycleOwner);
        option3Collection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches local field ids 0 to 7 to the handler for the matching nested binding, following
     * the flag mapping at the end of the class; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOption2((com.m104.presentation.databinding.ItemAccountOptionStaticIconBinding) object, fieldId);
            case 1 :
                return onChangeOption3Collection((com.m104.presentation.databinding.ItemResumeVisibilityCollectionBinding) object, fieldId);
            case 2 :
                return onChangeOption1((com.m104.presentation.databinding.ItemAccountOptionStaticIconBinding) object, fieldId);
            case 3 :
                return onChangeChkOption1((com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding) object, fieldId);
            case 4 :
                return onChangeOption3((com.m104.presentation.databinding.ItemAccountOptionStaticIconBinding) object, fieldId);
            case 5 :
                return onChangeOption1Collection((com.m104.presentation.databinding.ItemResumeVisibilityCollectionBinding) object, fieldId);
            case 6 :
                return onChangeResumeSelect((com.m104.presentation.databinding.ItemAccountOptionBinding) object, fieldId);
            case 7 :
                return onChangeOption2Collection((com.m104.presentation.databinding.ItemResumeVisibilityCollectionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0: it sets its own bit under the lock and returns
     * true, and any other field id leaves the mask unchanged and returns false. For example, a
     * fieldId 0 change on option2 ORs in 0x1, turning a mask of 0x0 into 0x1.
     */
    private boolean onChangeOption2(com.m104.presentation.databinding.ItemAccountOptionStaticIconBinding Option2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOption3Collection(com.m104.presentation.databinding.ItemResumeVisibilityCollectionBinding Option3Collection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOption1(com.m104.presentation.databinding.ItemAccountOptionStaticIconBinding Option1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChkOption1(com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding ChkOption1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOption3(com.m104.presentation.databinding.ItemAccountOptionStaticIconBinding Option3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOption1Collection(com.m104.presentation.databinding.ItemResumeVisibilityCollectionBinding Option1Collection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResumeSelect(com.m104.presentation.databinding.ItemAccountOptionBinding ResumeSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOption2Collection(com.m104.presentation.databinding.ItemResumeVisibilityCollectionBinding Option2Collection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the mask under the lock, so changes that arrive during the work below set
     * fresh bits for the next pass and are not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 8 applies the resource text and fold flags; a mask of just 0x1 from option2
        // skips this block and goes straight to the nested passes.
        if ((dirtyFlags & 0x100L) != 0) {
                this.chkOption1.setPrimary(getRoot().getResources().getString(R.string.option_title_personnel_visited));
                this.chkOption1.setSecondary(getRoot().getResources().getString(R.string.option_subtitle_personnel_visited));
                this.mboundView1.setTitle(getRoot().getResources().getString(R.string.subtitle_resume_visibility_to_industry));
                // The three static icon options each start folded with a primary title, while the
                // checkbox above gets both primary and secondary text.
                this.option1.setIsFold(true);
                this.option1.setPrimary(getRoot().getResources().getString(R.string.option_title_insurance));
                this.option2.setIsFold(true);
                this.option2.setPrimary(getRoot().getResources().getString(R.string.option_title_multilevel_marketing));
                this.option3.setIsFold(true);
                this.option3.setPrimary(getRoot().getResources().getString(R.string.option_title_funerary));
                this.resumeSelect.setPrimary(getRoot().getResources().getString(R.string.option_title_resume_select));
        }
        // Every nested binding is executed on each pass, whichever bits were set, so each child
        // decides from its own state whether it has work.
        executeBindingsOn(resumeSelect);
        executeBindingsOn(chkOption1);
        executeBindingsOn(mboundView1);
        executeBindingsOn(option1);
        executeBindingsOn(option1Collection);
        executeBindingsOn(option2);
        executeBindingsOn(option2Collection);
        executeBindingsOn(option3);
        executeBindingsOn(option3Collection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): option2
        flag 1 (0x2L): option3Collection
        flag 2 (0x4L): option1
        flag 3 (0x8L): chkOption1
        flag 4 (0x10L): option3
        flag 5 (0x20L): option1Collection
        flag 6 (0x40L): resumeSelect
        flag 7 (0x80L): option2Collection
        flag 8 (0x100L): null
    flag mapping end*/
}
