/*
 * Binds the account-privacy screen: a root LinearLayout that includes a toolbar, and an inner
 * LinearLayout that includes eleven option rows, plus a few plain views found by id. The public
 * constructor walks the inflated tree once and hands the resulting slots to the superclass, then
 * registers every included binding as a child of this one. A 64-bit dirty mask in mDirtyFlags
 * records what needs redrawing: bits 0–11 are set when a child binding reports a change, and bit
 * 12 (0x1000) is set only by invalidateAll. executeBindings takes and clears that mask, pushes row
 * titles and descriptions from string resources when bit 12 is set, and then runs every child's
 * pending bindings.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

/**
 * Fills the fields declared in ViewAccountPrivacyBinding and keeps the dirty mask, child
 * propagation and rebind logic for this layout.
 */
public class ViewAccountPrivacyBindingImpl extends ViewAccountPrivacyBinding  {

    /**
     * The number 21 is the total slot count, slots 0–20, and it matches the size passed to
     * mapBindings in the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Slot 0, the root layout, includes view_toolbar into slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {2},
            new int[] {R.layout.view_toolbar});
        // Slot 1 includes two item_account_option rows into slots 3–4 and nine checkbox rows into
        // slots 5–13; the three arrays are parallel, so a name, slot and layout id must sit at the
        // same position.
        sIncludes.setIncludes(1, 
            new String[] {"item_account_option", "item_account_option", "item_account_option_checkbox", "item_account_option_checkbox", "item_account_option_checkbox", "item_account_option_checkbox", "item_account_option_checkbox", "item_account_option_checkbox", "item_account_option_checkbox", "item_account_option_checkbox", "item_account_option_checkbox"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13},
            new int[] {R.layout.item_account_option, R.layout.item_account_option, R.layout.item_account_option_checkbox, R.layout.item_account_option_checkbox, R.layout.item_account_option_checkbox, R.layout.item_account_option_checkbox, R.layout.item_account_option_checkbox, R.layout.item_account_option_checkbox, R.layout.item_account_option_checkbox, R.layout.item_account_option_checkbox, R.layout.item_account_option_checkbox});
        // Views that are neither includes nor bound roots are located by id and given slots 14–20,
        // the slots the private constructor reads them from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 14);
        sViewsWithIds.put(R.id.email_notification_title_textView, 15);
        sViewsWithIds.put(R.id.email_notification_attention_textView, 16);
        sViewsWithIds.put(R.id.email_notification_contact_customer_service_textView, 17);
        sViewsWithIds.put(R.id.email_notification_attention_group, 18);
        sViewsWithIds.put(R.id.notify_email_textView, 19);
        sViewsWithIds.put(R.id.btn_activity_mail_modify, 20);
    }
    /**
     * Root LinearLayout from slot 0; it is held here because the superclass receives no field for
     * it.
     */
    @NonNull
    private final android.widget.LinearLayout boundView0;
    /**
     * Inner LinearLayout from slot 1, the parent of the eleven included option rows.
     */
    @NonNull
    private final android.widget.LinearLayout boundView1;

    /**
     * mapBindings walks root once and fills a 21-entry array indexed by the slot numbers declared
     * above; the private constructor then reads views and child bindings out of that array.
     */
    public ViewAccountPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ViewAccountPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the count of observed local fields, one per child binding, and matches
        // onFieldChange cases 0–11. The arguments are positional, so each cast slot must line up
        // with the matching superclass parameter. Example: bindings[20] is the
        // btn_activity_mail_modify TextView, and bindings[3] is the first item_account_option row.
        super(bindingComponent, root, 12
            , (android.widget.TextView) bindings[20]
            , (com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding) bindings[13]
            , (com.m104.presentation.databinding.ItemAccountOptionBinding) bindings[4]
            , (com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding) bindings[7]
            , (com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding) bindings[12]
            , (com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding) bindings[5]
            , (com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding) bindings[9]
            , (com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding) bindings[8]
            , (com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding) bindings[6]
            , (com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding) bindings[11]
            , (com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding) bindings[10]
            , (com.m104.presentation.databinding.ItemAccountOptionBinding) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (com.m104.presentation.databinding.ViewToolbarBinding) bindings[2]
            );
        // Marks each included binding as contained by this one, so the child's rebind requests are
        // routed through this parent instead of being scheduled on their own.
        setContainedBinding(this.btnActivityNewsSettings);
        setContainedBinding(this.btnBlockedSettings);
        setContainedBinding(this.btnBrowseUserSettings);
        setContainedBinding(this.btnEventNewsSettings);
        setContainedBinding(this.btnFindingDeerSettings);
        setContainedBinding(this.btnNotifyCallSettings);
        setContainedBinding(this.btnNotifyInterviewSettings);
        setContainedBinding(this.btnNotifyUserSettings);
        setContainedBinding(this.btnPersonalizedServiceSettings);
        setContainedBinding(this.btnResumeClinicSettings);
        setContainedBinding(this.btnResumeSettings);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapping; the same is done for boundView1 below.
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.LinearLayout) bindings[1];
        this.boundView1.setTag(null);
        setContainedBinding(this.toolbar);
        // Associates this binding with the root view, so a later binding lookup on that view
        // returns this instance.
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x1000, so the first executeBindings loads every
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns the mask rather than OR-ing into it, which drops any pending child bits (0–11).
        // A full rebind covers those children anyway, and each of them is also invalidated below.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        toolbar.invalidateAll();
        btnResumeSettings.invalidateAll();
        btnBlockedSettings.invalidateAll();
        btnFindingDeerSettings.invalidateAll();
        btnNotifyUserSettings.invalidateAll();
        btnBrowseUserSettings.invalidateAll();
        btnNotifyInterviewSettings.invalidateAll();
        btnNotifyCallSettings.invalidateAll();
        btnResumeClinicSettings.invalidateAll();
        btnPersonalizedServiceSettings.invalidateAll();
        btnEventNewsSettings.invalidateAll();
        btnActivityNewsSettings.invalidateAll();
        // Schedules executeBindings; invalidating alone draws nothing.
        requestRebind();
    }

    /**
     * Reports true when this binding's own mask is nonzero or when any child has pending work. The
     * first true ends the check early; only the own mask is read under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (btnResumeSettings.hasPendingBindings()) {
            return true;
        }
        if (btnBlockedSettings.hasPendingBindings()) {
            return true;
        }
        if (btnFindingDeerSettings.hasPendingBindings()) {
            return true;
        }
        if (btnNotifyUserSettings.hasPendingBindings()) {
            return true;
        }
        if (btnBrowseUserSettings.hasPendingBindings()) {
            return true;
        }
        if (btnNotifyInterviewSettings.hasPendingBindings()) {
            return true;
        }
        if (btnNotifyCallSettings.hasPendingBindings()) {
            return true;
        }
        if (btnResumeClinicSettings.hasPendingBindings()) {
            return true;
        }
        if (btnPersonalizedServiceSettings.hasPendingBindings()) {
            return true;
        }
        if (btnEventNewsSettings.hasPendingBindings()) {
            return true;
        }
        if (btnActivityNewsSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The superclass gets the owner first, then the toolbar and all eleven rows get it too, so
     * lifecycle-aware values inside the included layouts are observed with the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        btnResumeSettings.setLifecycleOwner(lifecycleOwner);
        btnBlockedSettings.setLifecycleOwner(lifecycleOwner);
        btnFindingDeerSettings.setLifecycleOwner(lifecycleOwner);
        btnNotifyUserSettings.setLifecycleOwner(lifecycleOwner);
        btnBrowseUserSettings.setLifecycleOwner(lifecycleOwner);
        btnNotifyInterviewSettings.setLifecycleOwner(lifecycleOwner);
        btnNotifyCallSettings.setLifecycleOwner(lifecycleOwner);
        btnResumeClinicSettings.setLifecycleOwner(lifecycleOwner);
        btnPersonalizedServiceSettings.setLifecycleOwner(lifecycleOwner);
        btnEventNewsSettings.setLifecycleOwner(lifecycleOwner);
        btnActivityNewsSettings.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0–11 selects the child that reported the change; any other id returns false.
     * Example: localFieldId 7 with fieldId 0 calls onChangeBtnBlockedSettings, which ORs in 0x80
     * and returns true.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBtnEventNewsSettings((com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding) object, fieldId);
            case 1 :
                return onChangeBtnNotifyInterviewSettings((com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding) object, fieldId);
            case 2 :
                return onChangeToolbar((com.m104.presentation.databinding.ViewToolbarBinding) object, fieldId);
            case 3 :
                return onChangeBtnActivityNewsSettings((com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding) object, fieldId);
            case 4 :
                return onChangeBtnPersonalizedServiceSettings((com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding) object, fieldId);
            case 5 :
                return onChangeBtnFindingDeerSettings((com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding) object, fieldId);
            case 6 :
                return onChangeBtnNotifyCallSettings((com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding) object, fieldId);
            case 7 :
                return onChangeBtnBlockedSettings((com.m104.presentation.databinding.ItemAccountOptionBinding) object, fieldId);
            case 8 :
                return onChangeBtnBrowseUserSettings((com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding) object, fieldId);
            case 9 :
                return onChangeBtnResumeClinicSettings((com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding) object, fieldId);
            case 10 :
                return onChangeBtnResumeSettings((com.m104.presentation.databinding.ItemAccountOptionBinding) object, fieldId);
            case 11 :
                return onChangeBtnNotifyUserSettings((com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the row's bit and returns true; any other field id of the child is
     * ignored and returns false. The eleven handlers below follow the same pattern, each with its
     * own bit.
     */
    private boolean onChangeBtnEventNewsSettings(com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnNotifyInterviewSettings(com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 2 (0x4) for the toolbar; no other code reads this bit on its own.
     */
    private boolean onChangeToolbar(com.m104.presentation.databinding.ViewToolbarBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnActivityNewsSettings(com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnPersonalizedServiceSettings(com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnFindingDeerSettings(com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnNotifyCallSettings(com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnBlockedSettings(com.m104.presentation.databinding.ItemAccountOptionBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnBrowseUserSettings(com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnResumeClinicSettings(com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnResumeSettings(com.m104.presentation.databinding.ItemAccountOptionBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 11 (0x800), the highest child bit; 0x1000 stays reserved for invalidateAll.
     */
    private boolean onChangeBtnNotifyUserSettings(com.m104.presentation.databinding.ItemAccountOptionCheckboxBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pass that invalidateAll and the child change handlers schedule through their dirty
     * bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask in one locked step. A change that arrives while the pass runs
        // therefore sets a bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every text local stays null unless bit 12 is set, and the setters that use them sit
        // behind the same test, so null never reaches a row.
        java.lang.String textActivityNewsSettingsTitle = null;
        java.lang.String textBlockedSettingsDesc = null;
        java.lang.String textBlockedSettingsTitle = null;
        java.lang.String textOrgBrowseSettingsTitle = null;
        java.lang.String textOrgBrowseSettingsDesc = null;
        java.lang.String textEventNewsSettingsDesc = null;
        java.lang.String textActivityNewsSettingsDesc = null;
        java.lang.String textEventNewsSettingsTitle = null;
        java.lang.String textInterviewNotifySettingsTitle = null;
        java.lang.String textInterviewNotifySettingsDesc = null;
        java.lang.String textFindingDeerSettingsTitle = null;
        java.lang.String textWebPhoneSettingsDesc = null;
        java.lang.String textFindingDeerSettingsDesc = null;
        java.lang.String textWebPhoneSettingsTitle = null;
        java.lang.String textResumeClinicSettingsDesc = null;
        java.lang.String textPersonalizedServiceSettingsTitle = null;
        java.lang.String textPersonalizedServiceSettingsDesc = null;
        java.lang.String textResumeClinicSettingsTitle = null;
        java.lang.String textResumeSettingsTitle = null;
        java.lang.String textResumeSettingsDesc = null;
        java.lang.String textOrgNotifySettingsDesc = null;
        java.lang.String textOrgMeTitle = null;
        java.lang.String textAccountPrivacyTitle = null;

        // Bits 0–11 alone never enter this block. Example: a mask of 0x80 from the
        // blocked-settings row gives 0x80 & 0x1000 = 0, so both text blocks are skipped and only
        // the child passes below run.
        if ((dirtyFlags & 0x1000L) != 0) {
            // texts come from string resources, loaded only on a full rebind
            textActivityNewsSettingsTitle = getRoot().getResources().getString(R.string.company_post_latest);
            textActivityNewsSettingsDesc = getRoot().getResources().getString(R.string.mail_to_me_if_the_company_have_new_positions_or_posts);
            textBlockedSettingsTitle = getRoot().getResources().getString(R.string.btn_title_blocked_settings);
            textBlockedSettingsDesc = getRoot().getResources().getString(R.string.btn_desc_blocked_settings);
            textOrgBrowseSettingsTitle = getRoot().getResources().getString(R.string.btn_title_org_browse_settings);
            textOrgBrowseSettingsDesc = getRoot().getResources().getString(R.string.btn_desc_org_browse_settings);
            textEventNewsSettingsTitle = getRoot().getResources().getString(R.string.btn_title_event_news_settings);
            textEventNewsSettingsDesc = getRoot().getResources().getString(R.string.btn_desc_event_news_settings);
            textFindingDeerSettingsTitle = getRoot().getResources().getString(R.string.btn_title_finding_deer_settings);
            textFindingDeerSettingsDesc = getRoot().getResources().getString(R.string.btn_desc_finding_deer_settings);
            textWebPhoneSettingsTitle = getRoot().getResources().getString(R.string.btn_title_web_phone_settings);
            textWebPhoneSettingsDesc = getRoot().getResources().getString(R.string.btn_desc_web_phone_settings);
            textInterviewNotifySettingsTitle = getRoot().getResources().getString(R.string.btn_title_interview_notify_settings);
            textInterviewNotifySettingsDesc = getRoot().getResources().getString(R.string.btn_desc_interview_notify_settings);
            textOrgMeTitle = getRoot().getResources().getString(R.string.contact_me_company);
            textOrgNotifySettingsDesc = getRoot().getResources().getString(R.string.btn_desc_org_notify_settings);
            textPersonalizedServiceSettingsTitle = getRoot().getResources().getString(R.string.btn_title_personalized_service_settings);
            textPersonalizedServiceSettingsDesc = getRoot().getResources().getString(R.string.btn_desc_personalized_service_settings);
            textResumeClinicSettingsTitle = getRoot().getResources().getString(R.string.btn_title_resume_clinic_settings);
            textResumeClinicSettingsDesc = getRoot().getResources().getString(R.string.btn_desc_resume_clinic_settings);
            textResumeSettingsTitle = getRoot().getResources().getString(R.string.btn_title_resume_visibility_settings);
            textResumeSettingsDesc = getRoot().getResources().getString(R.string.btn_desc_resume_visibility_settings);
            textAccountPrivacyTitle = getRoot().getResources().getString(R.string.title_account_privacy);
        }
        // Rows are paired with texts by row, not by variable name. Example: textOrgMeTitle and
        // textOrgNotifySettingsDesc go to btnNotifyUserSettings, and the web-phone pair goes to
        // btnNotifyCallSettings.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.btnActivityNewsSettings.setPrimary(textActivityNewsSettingsTitle);
            this.btnActivityNewsSettings.setSecondary(textActivityNewsSettingsDesc);
            this.btnBlockedSettings.setPrimary(textBlockedSettingsTitle);
            this.btnBlockedSettings.setSecondary(textBlockedSettingsDesc);
            this.btnBrowseUserSettings.setPrimary(textOrgBrowseSettingsTitle);
            this.btnBrowseUserSettings.setSecondary(textOrgBrowseSettingsDesc);
            this.btnEventNewsSettings.setPrimary(textEventNewsSettingsTitle);
            this.btnEventNewsSettings.setSecondary(textEventNewsSettingsDesc);
            this.btnFindingDeerSettings.setPrimary(textFindingDeerSettingsTitle);
            this.btnFindingDeerSettings.setSecondary(textFindingDeerSettingsDesc);
            this.btnNotifyCallSettings.setPrimary(textWebPhoneSettingsTitle);
            this.btnNotifyCallSettings.setSecondary(textWebPhoneSettingsDesc);
            this.btnNotifyInterviewSettings.setPrimary(textInterviewNotifySettingsTitle);
            this.btnNotifyInterviewSettings.setSecondary(textInterviewNotifySettingsDesc);
            this.btnNotifyUserSettings.setPrimary(textOrgMeTitle);
            this.btnNotifyUserSettings.setSecondary(textOrgNotifySettingsDesc);
            this.btnPersonalizedServiceSettings.setPrimary(textPersonalizedServiceSettingsTitle);
            this.btnPersonalizedServiceSettings.setSecondary(textPersonalizedServiceSettingsDesc);
            this.btnResumeClinicSettings.setPrimary(textResumeClinicSettingsTitle);
            this.btnResumeClinicSettings.setSecondary(textResumeClinicSettingsDesc);
            this.btnResumeSettings.setPrimary(textResumeSettingsTitle);
            this.btnResumeSettings.setSecondary(textResumeSettingsDesc);
            // The toolbar title is set only on a full rebind, like the row texts.
            this.toolbar.setTitle(textAccountPrivacyTitle);
        }
        // The children run on every pass, whatever the mask holds, so values set above and changes
        // that a child flagged are applied in this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(btnResumeSettings);
        executeBindingsOn(btnBlockedSettings);
        executeBindingsOn(btnFindingDeerSettings);
        executeBindingsOn(btnNotifyUserSettings);
        executeBindingsOn(btnBrowseUserSettings);
        executeBindingsOn(btnNotifyInterviewSettings);
        executeBindingsOn(btnNotifyCallSettings);
        executeBindingsOn(btnResumeClinicSettings);
        executeBindingsOn(btnPersonalizedServiceSettings);
        executeBindingsOn(btnEventNewsSettings);
        executeBindingsOn(btnActivityNewsSettings);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnEventNewsSettings
        flag 1 (0x2L): btnNotifyInterviewSettings
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): btnActivityNewsSettings
        flag 4 (0x10L): btnPersonalizedServiceSettings
        flag 5 (0x20L): btnFindingDeerSettings
        flag 6 (0x40L): btnNotifyCallSettings
        flag 7 (0x80L): btnBlockedSettings
        flag 8 (0x100L): btnBrowseUserSettings
        flag 9 (0x200L): btnResumeClinicSettings
        flag 10 (0x400L): btnResumeSettings
        flag 11 (0x800L): btnNotifyUserSettings
        flag 12 (0x1000L): null
    flag mapping end*/
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
        return true;
    }
}
