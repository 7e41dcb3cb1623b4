/*
 * Concrete binding for job_detail_scroll_content, written from the abstract class and its caller
 * (JobDetailAdapter), as the data-binding compiler would have generated it from the layout: views
 * with ids are found through sViewsWithIds, the data pieces (view_job_detail_data_piece) and the
 * fitness block are bound as includes of the info list, the requirement holder (anchor_2) and the
 * fitness holder, and a few views that only the variables drive carry binding_N tags.
 * Each variable shows its text or turns its view's visibility (VISIBLE or GONE). A setter marks its
 * variable dirty; executeBindings writes the dirty variables (all of them after invalidateAll, with
 * the data pieces' titles) and then runs the includes. jobReminderText and orgEnvBannerVisibility
 * drive no view here: the adapter only ever clears the banner flag together with the banner photo
 * flag, and writes the reminder note (id_tv_note) itself.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.BR;
import com.m104.presentation.R;

public class JobDetailScrollContentBindingImpl extends JobDetailScrollContentBinding {

    /**
     * Include table for the 79 binding slots: for each parent container slot, the include names,
     * the slots they occupy and their layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View id to slot number; mapBindings consults it while walking the view tree so each id lands
     * in a fixed slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 79 is the length of the bindings array that mapBindings returns, slots 0 to 78.
        sIncludes = new ViewDataBinding.IncludedLayouts(79);
        // Thirteen data pieces hang under the id-less container at slot 76: slots 26, 44, 57 and
        // 61 to 70.
        sIncludes.setIncludes(76,
            new String[] {"view_job_detail_data_piece", "view_job_detail_data_piece", "view_job_detail_data_piece", "view_job_detail_data_piece", "view_job_detail_data_piece", "view_job_detail_data_piece", "view_job_detail_data_piece", "view_job_detail_data_piece", "view_job_detail_data_piece", "view_job_detail_data_piece", "view_job_detail_data_piece", "view_job_detail_data_piece", "view_job_detail_data_piece"},
            new int[] {26, 44, 57, 61, 62, 63, 64, 65, 66, 67, 68, 69, 70},
            new int[] {R.layout.view_job_detail_data_piece, R.layout.view_job_detail_data_piece, R.layout.view_job_detail_data_piece, R.layout.view_job_detail_data_piece, R.layout.view_job_detail_data_piece, R.layout.view_job_detail_data_piece, R.layout.view_job_detail_data_piece, R.layout.view_job_detail_data_piece, R.layout.view_job_detail_data_piece, R.layout.view_job_detail_data_piece, R.layout.view_job_detail_data_piece, R.layout.view_job_detail_data_piece, R.layout.view_job_detail_data_piece});
        // Ten more pieces hang under anchor_2, which the id table maps to slot 3, so hiding
        // anchor2 hides all ten whatever their own visibility slots say.
        sIncludes.setIncludes(3,
            new String[] {"view_job_detail_data_piece", "view_job_detail_data_piece", "view_job_detail_data_piece", "view_job_detail_data_piece", "view_job_detail_data_piece", "view_job_detail_data_piece", "view_job_detail_data_piece", "view_job_detail_data_piece", "view_job_detail_data_piece", "view_job_detail_data_piece"},
            new int[] {23, 71, 72, 73, 39, 42, 45, 27, 74, 75},
            new int[] {R.layout.view_job_detail_data_piece, R.layout.view_job_detail_data_piece, R.layout.view_job_detail_data_piece, R.layout.view_job_detail_data_piece, R.layout.view_job_detail_data_piece, R.layout.view_job_detail_data_piece, R.layout.view_job_detail_data_piece, R.layout.view_job_detail_data_piece, R.layout.view_job_detail_data_piece, R.layout.view_job_detail_data_piece});
        // The single fitness block, slot 56, hangs under fitness_holder at slot 17, so
        // fitnessHolder's visibility covers it.
        sIncludes.setIncludes(17,
            new String[] {"view_fitness_block_item"},
            new int[] {56},
            new int[] {R.layout.view_fitness_block_item});
        // Slots absent from this table are the 24 include slots, the root at 0 and the tag-found
        // views 76 to 78; 51 ids map to the remaining slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_diamond_list, 1);
        sViewsWithIds.put(R.id.anchor_1, 2);
        sViewsWithIds.put(R.id.anchor_2, 3);
        sViewsWithIds.put(R.id.anchor_3, 4);
        sViewsWithIds.put(R.id.apply_chart, 5);
        sViewsWithIds.put(R.id.apply_chart_desc_text, 6);
        sViewsWithIds.put(R.id.apply_chart_holder, 7);
        sViewsWithIds.put(R.id.apply_chart_right_icon, 8);
        sViewsWithIds.put(R.id.careerFair_action1_textView, 9);
        sViewsWithIds.put(R.id.careerFair_action2_textView, 10);
        sViewsWithIds.put(R.id.careerFair_ConstraintLayout, 11);
        sViewsWithIds.put(R.id.careerFair_textView, 12);
        sViewsWithIds.put(R.id.env_banner_photos, 13);
        sViewsWithIds.put(R.id.env_photo_holder, 14);
        sViewsWithIds.put(R.id.env_photo_title, 15);
        sViewsWithIds.put(R.id.fitness_center_line, 16);
        sViewsWithIds.put(R.id.fitness_holder, 17);
        sViewsWithIds.put(R.id.id_tv_distance, 18);
        sViewsWithIds.put(R.id.id_tv_note, 19);
        sViewsWithIds.put(R.id.img_job_address_text_arrow, 20);
        sViewsWithIds.put(R.id.img_job_address_text_placeholder, 21);
        sViewsWithIds.put(R.id.img_org_name_arrow, 22);
        sViewsWithIds.put(R.id.job_address_text, 24);
        sViewsWithIds.put(R.id.job_apply_note, 25);
        sViewsWithIds.put(R.id.job_contact_address_holder, 28);
        sViewsWithIds.put(R.id.job_contact_address_text, 29);
        sViewsWithIds.put(R.id.job_contact_email_holder, 30);
        sViewsWithIds.put(R.id.job_contact_email_text, 31);
        sViewsWithIds.put(R.id.job_contact_other_holder, 32);
        sViewsWithIds.put(R.id.job_contact_other_text, 33);
        sViewsWithIds.put(R.id.job_contact_phone_holder, 34);
        sViewsWithIds.put(R.id.job_contact_phone_text, 35);
        sViewsWithIds.put(R.id.job_contact_window_holder, 36);
        sViewsWithIds.put(R.id.job_contact_window_text, 37);
        sViewsWithIds.put(R.id.job_content_text, 38);
        sViewsWithIds.put(R.id.job_org_icon, 40);
        sViewsWithIds.put(R.id.job_org_name, 41);
        sViewsWithIds.put(R.id.job_pictures, 43);
        sViewsWithIds.put(R.id.legal_welfare_tags, 46);
        sViewsWithIds.put(R.id.linear_layout_container_apply1, 47);
        sViewsWithIds.put(R.id.linear_layout_container_apply2, 48);
        sViewsWithIds.put(R.id.org_info_holder, 49);
        sViewsWithIds.put(R.id.shimmer_container_apply1, 50);
        sViewsWithIds.put(R.id.shimmer_container_apply2, 51);
        sViewsWithIds.put(R.id.similar_list, 52);
        sViewsWithIds.put(R.id.similar_list_title, 53);
        sViewsWithIds.put(R.id.tv_apply1, 54);
        sViewsWithIds.put(R.id.tv_apply2, 55);
        sViewsWithIds.put(R.id.welfare_tags, 58);
        sViewsWithIds.put(R.id.welfareText, 59);
        sViewsWithIds.put(R.id.work_location_holder, 60);
    }

    /**
     * Root LinearLayout, slot 0; no variable writes to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView61 to 70 sit in the slot-76 container; executeBindings titles them, in order, with
     * the job type, remote, manage requirement, travel requirement, office hour, holiday, on-board
     * time, employ type, recruitment agency and position count strings.
     */
    @NonNull
    private final com.m104.presentation.databinding.ViewJobDetailDataPieceBinding mboundView61;
    @NonNull
    private final com.m104.presentation.databinding.ViewJobDetailDataPieceBinding mboundView62;
    @NonNull
    private final com.m104.presentation.databinding.ViewJobDetailDataPieceBinding mboundView63;
    @NonNull
    private final com.m104.presentation.databinding.ViewJobDetailDataPieceBinding mboundView64;
    @NonNull
    private final com.m104.presentation.databinding.ViewJobDetailDataPieceBinding mboundView65;
    @NonNull
    private final com.m104.presentation.databinding.ViewJobDetailDataPieceBinding mboundView66;
    @NonNull
    private final com.m104.presentation.databinding.ViewJobDetailDataPieceBinding mboundView67;
    @NonNull
    private final com.m104.presentation.databinding.ViewJobDetailDataPieceBinding mboundView68;
    @NonNull
    private final com.m104.presentation.databinding.ViewJobDetailDataPieceBinding mboundView69;
    @NonNull
    private final com.m104.presentation.databinding.ViewJobDetailDataPieceBinding mboundView70;
    /**
     * mboundView71 to 73 sit under anchor_2 and carry the work experience, education and major
     * requirement titles.
     */
    @NonNull
    private final com.m104.presentation.databinding.ViewJobDetailDataPieceBinding mboundView71;
    @NonNull
    private final com.m104.presentation.databinding.ViewJobDetailDataPieceBinding mboundView72;
    @NonNull
    private final com.m104.presentation.databinding.ViewJobDetailDataPieceBinding mboundView73;
    /**
     * mboundView74 and 75, also under anchor_2, carry the drive license and other requirement
     * titles.
     */
    @NonNull
    private final com.m104.presentation.databinding.ViewJobDetailDataPieceBinding mboundView74;
    @NonNull
    private final com.m104.presentation.databinding.ViewJobDetailDataPieceBinding mboundView75;
    /**
     * Container for the thirteen slot-76 pieces; it has no id, and no variable changes it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView76;
    /**
     * Id-less TextView; welfareTagTitleVisibility, slot 64, sets its visibility, and this class
     * never sets its text.
     */
    @NonNull
    private final android.widget.TextView mboundView77;
    /**
     * Id-less TextView fed by two slots: 74 for visibility, 75 for the reply-rate text.
     */
    @NonNull
    private final android.widget.TextView mboundView78;

    /** Variables set since the last pass, indexed as VARIABLES lists them. */
    private final boolean[] mDirtyVariables = new boolean[77];
    /** Set by invalidateAll: the next pass writes every variable and the fixed titles. */
    private boolean mDirtyAll = true;

    /**
     * mapBindings walks root once and fills the 79 slots from ids, tags and the include table; the
     * private constructor then casts them to their types.
     */
    public JobDetailScrollContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }

    private JobDetailScrollContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 24 goes to ViewDataBinding as the local field count and equals the include slots, 13 +
        // 10 + 1. A slot whose view has another type than its cast below fails here with
        // ClassCastException.
        super(bindingComponent, root, 24
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.m104.presentation.customview.view.ExpandableLinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.m104.presentation.customview.graph.BlockBarView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[26]
            , (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[44]
            , (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[50]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (com.m104.presentation.databinding.ViewFitnessBlockItemBinding) bindings[56]
            , (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[57]
            , (androidx.recyclerview.widget.RecyclerView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.LinearLayout) bindings[60]
            );
        // Each include is linked to this binding, so a requestRebind inside it schedules this
        // binding's pass, which then runs it through executeBindingsOn.
        setContainedBinding(this.jobAcceptedLayout);
        setContainedBinding(this.jobCatReq);
        setContainedBinding(this.jobCertReq);
        setContainedBinding(this.jobLangReq);
        setContainedBinding(this.jobPcSkillReq);
        setContainedBinding(this.jobSalaryOffer);
        setContainedBinding(this.jobSkillReq);
        setContainedBinding(this.viewFitness);
        setContainedBinding(this.viewJobShiftType);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        // mboundView61 to 75 are taken from their slots and linked the same way as the named
        // includes above.
        this.mboundView61 = (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[61];
        setContainedBinding(this.mboundView61);
        this.mboundView62 = (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[62];
        setContainedBinding(this.mboundView62);
        this.mboundView63 = (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[63];
        setContainedBinding(this.mboundView63);
        this.mboundView64 = (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[64];
        setContainedBinding(this.mboundView64);
        this.mboundView65 = (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[65];
        setContainedBinding(this.mboundView65);
        this.mboundView66 = (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[66];
        setContainedBinding(this.mboundView66);
        this.mboundView67 = (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[67];
        setContainedBinding(this.mboundView67);
        this.mboundView68 = (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[68];
        setContainedBinding(this.mboundView68);
        this.mboundView69 = (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[69];
        setContainedBinding(this.mboundView69);
        this.mboundView70 = (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[70];
        setContainedBinding(this.mboundView70);
        this.mboundView71 = (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[71];
        setContainedBinding(this.mboundView71);
        this.mboundView72 = (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[72];
        setContainedBinding(this.mboundView72);
        this.mboundView73 = (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[73];
        setContainedBinding(this.mboundView73);
        this.mboundView74 = (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[74];
        setContainedBinding(this.mboundView74);
        this.mboundView75 = (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[75];
        setContainedBinding(this.mboundView75);
        this.mboundView76 = (android.widget.LinearLayout) bindings[76];
        this.mboundView76.setTag(null);
        this.mboundView77 = (android.widget.TextView) bindings[77];
        this.mboundView77.setTag(null);
        this.mboundView78 = (android.widget.TextView) bindings[78];
        this.mboundView78.setTag(null);
        // Registers this binding on root, so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Forces a full first pass, so titles and every variable's current value are written
        // before any setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only the flag is written under the lock, the same lock executeBindings holds while it
        // copies and clears the flags.
        synchronized(this) {
            mDirtyAll = true;
        }
        // Every include is invalidated as well, so a full pass also rewrites the views inside all
        // pieces and the fitness block.
        jobCatReq.invalidateAll();
        jobSalaryOffer.invalidateAll();
        viewJobShiftType.invalidateAll();
        mboundView61.invalidateAll();
        mboundView62.invalidateAll();
        mboundView63.invalidateAll();
        mboundView64.invalidateAll();
        mboundView65.invalidateAll();
        mboundView66.invalidateAll();
        mboundView67.invalidateAll();
        mboundView68.invalidateAll();
        mboundView69.invalidateAll();
        mboundView70.invalidateAll();
        jobAcceptedLayout.invalidateAll();
        mboundView71.invalidateAll();
        mboundView72.invalidateAll();
        mboundView73.invalidateAll();
        jobLangReq.invalidateAll();
        jobPcSkillReq.invalidateAll();
        jobSkillReq.invalidateAll();
        jobCertReq.invalidateAll();
        mboundView74.invalidateAll();
        mboundView75.invalidateAll();
        viewFitness.invalidateAll();
        // Schedules one pass; further calls before it runs do not add more.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock first; the includes are asked afterwards, outside it.
        synchronized(this) {
            if (mDirtyAll) {
                return true;
            }
            // One set slot is enough: a lone setApplyText since the last pass sets slot 37 and the
            // answer is true.
            for (boolean dirty : mDirtyVariables) {
                if (dirty) {
                    return true;
                }
            }
        }
        // Includes are asked one by one, so a change made on a piece directly counts even when
        // this binding has nothing flagged.
        if (jobCatReq.hasPendingBindings()) {
            return true;
        }
        if (jobSalaryOffer.hasPendingBindings()) {
            return true;
        }
        if (viewJobShiftType.hasPendingBindings()) {
            return true;
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        if (mboundView62.hasPendingBindings()) {
            return true;
        }
        if (mboundView63.hasPendingBindings()) {
            return true;
        }
        if (mboundView64.hasPendingBindings()) {
            return true;
        }
        if (mboundView65.hasPendingBindings()) {
            return true;
        }
        if (mboundView66.hasPendingBindings()) {
            return true;
        }
        if (mboundView67.hasPendingBindings()) {
            return true;
        }
        if (mboundView68.hasPendingBindings()) {
            return true;
        }
        if (mboundView69.hasPendingBindings()) {
            return true;
        }
        if (mboundView70.hasPendingBindings()) {
            return true;
        }
        if (jobAcceptedLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        if (mboundView72.hasPendingBindings()) {
            return true;
        }
        if (mboundView73.hasPendingBindings()) {
            return true;
        }
        if (jobLangReq.hasPendingBindings()) {
            return true;
        }
        if (jobPcSkillReq.hasPendingBindings()) {
            return true;
        }
        if (jobSkillReq.hasPendingBindings()) {
            return true;
        }
        if (jobCertReq.hasPendingBindings()) {
            return true;
        }
        if (mboundView74.hasPendingBindings()) {
            return true;
        }
        if (mboundView75.hasPendingBindings()) {
            return true;
        }
        if (viewFitness.hasPendingBindings()) {
            return true;
        }
        // false only when this binding and all 24 includes have nothing pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR id to its setter; an id not listed gives false, so a generic caller can tell
        // the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.orgInfoVisible == variableId) {
            // safeUnbox turns a null Boolean into false, so setVariable(BR.orgInfoVisible, null)
            // hides orgInfoHolder; a value of the wrong type throws ClassCastException at the
            // cast.
            setOrgInfoVisible(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.orgNameText == variableId) {
            // CharSequence values pass through unchanged, null included; a null text reaches
            // TextView.setText, which shows it as empty.
            setOrgNameText((java.lang.CharSequence) variable);
        }
        else if (BR.orgDistance == variableId) {
            setOrgDistance((java.lang.CharSequence) variable);
        }
        else if (BR.orgDistanceVisible == variableId) {
            setOrgDistanceVisible(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.careerFairText == variableId) {
            setCareerFairText((java.lang.CharSequence) variable);
        }
        else if (BR.careerFairAction1Text == variableId) {
            setCareerFairAction1Text((java.lang.CharSequence) variable);
        }
        else if (BR.careerFairAction2Text == variableId) {
            setCareerFairAction2Text((java.lang.CharSequence) variable);
        }
        else if (BR.jobInfoHolderVisible == variableId) {
            setJobInfoHolderVisible(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobDescText == variableId) {
            setJobDescText((java.lang.CharSequence) variable);
        }
        else if (BR.jobDescVisible == variableId) {
            setJobDescVisible(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobCatVisibility == variableId) {
            setJobCatVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobCatText == variableId) {
            setJobCatText((java.lang.CharSequence) variable);
        }
        else if (BR.jobSalaryVisibility == variableId) {
            setJobSalaryVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobSalaryText == variableId) {
            setJobSalaryText((java.lang.CharSequence) variable);
        }
        else if (BR.jobTypeVisibility == variableId) {
            setJobTypeVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobTypeText == variableId) {
            setJobTypeText((java.lang.CharSequence) variable);
        }
        else if (BR.jobRemoteVisibility == variableId) {
            setJobRemoteVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobRemoteText == variableId) {
            setJobRemoteText((java.lang.CharSequence) variable);
        }
        else if (BR.jobManageRequirementVisibility == variableId) {
            setJobManageRequirementVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobManageRequirementText == variableId) {
            setJobManageRequirementText((java.lang.CharSequence) variable);
        }
        else if (BR.jobTravelRequirementVisibility == variableId) {
            setJobTravelRequirementVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobTravelRequirementText == variableId) {
            setJobTravelRequirementText((java.lang.CharSequence) variable);
        }
        else if (BR.jobOfficeHourVisibility == variableId) {
            setJobOfficeHourVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobOfficeHourText == variableId) {
            setJobOfficeHourText((java.lang.CharSequence) variable);
        }
        else if (BR.jobShiftTypeVisibility == variableId) {
            setJobShiftTypeVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobShiftTypeText == variableId) {
            setJobShiftTypeText((java.lang.CharSequence) variable);
        }
        else if (BR.jobHolidayVisibility == variableId) {
            setJobHolidayVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobHolidayText == variableId) {
            setJobHolidayText((java.lang.CharSequence) variable);
        }
        else if (BR.jobOnBoardTimeVisibility == variableId) {
            setJobOnBoardTimeVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobOnBoardTimeText == variableId) {
            setJobOnBoardTimeText((java.lang.CharSequence) variable);
        }
        else if (BR.jobEmployTypeVisibility == variableId) {
            setJobEmployTypeVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobEmployTypeText == variableId) {
            setJobEmployTypeText((java.lang.CharSequence) variable);
        }
        else if (BR.jobRecruitmentAgencyVisibility == variableId) {
            setJobRecruitmentAgencyVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobRecruitmentAgencyText == variableId) {
            setJobRecruitmentAgencyText((java.lang.CharSequence) variable);
        }
        else if (BR.jobPositionCountVisibility == variableId) {
            setJobPositionCountVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobPositionCountText == variableId) {
            setJobPositionCountText((java.lang.CharSequence) variable);
        }
        else if (BR.jobLocationVisibility == variableId) {
            setJobLocationVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.applyText == variableId) {
            // applyText is checked between the location ids; its slot 37 feeds both apply labels.
            setApplyText((java.lang.CharSequence) variable);
        }
        else if (BR.jobLocationText == variableId) {
            setJobLocationText((java.lang.CharSequence) variable);
        }
        else if (BR.jobRequirementHolderVisible == variableId) {
            setJobRequirementHolderVisible(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobAcceptedRoleVisibility == variableId) {
            setJobAcceptedRoleVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobAcceptedRoleText == variableId) {
            setJobAcceptedRoleText((java.lang.CharSequence) variable);
        }
        else if (BR.jobWorkExpReqVisibility == variableId) {
            setJobWorkExpReqVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobWorkExpReqText == variableId) {
            setJobWorkExpReqText((java.lang.CharSequence) variable);
        }
        else if (BR.jobEduReqVisibility == variableId) {
            setJobEduReqVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobEduReqText == variableId) {
            setJobEduReqText((java.lang.CharSequence) variable);
        }
        else if (BR.jobMajorReqVisibility == variableId) {
            setJobMajorReqVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobMajorReqText == variableId) {
            setJobMajorReqText((java.lang.CharSequence) variable);
        }
        else if (BR.jobLangReqVisibility == variableId) {
            setJobLangReqVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobLangReqText == variableId) {
            setJobLangReqText((java.lang.CharSequence) variable);
        }
        else if (BR.jobPcSkillReqVisibility == variableId) {
            setJobPcSkillReqVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobPcSkillReqText == variableId) {
            setJobPcSkillReqText((java.lang.CharSequence) variable);
        }
        else if (BR.jobSkillReqVisibility == variableId) {
            setJobSkillReqVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobSkillReqText == variableId) {
            setJobSkillReqText((java.lang.CharSequence) variable);
        }
        else if (BR.jobCertReqVisibility == variableId) {
            setJobCertReqVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobCertReqText == variableId) {
            setJobCertReqText((java.lang.CharSequence) variable);
        }
        else if (BR.jobDriveLicenseReqVisibility == variableId) {
            setJobDriveLicenseReqVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobDriveLicenseReqText == variableId) {
            setJobDriveLicenseReqText((java.lang.CharSequence) variable);
        }
        else if (BR.jobOtherReqVisibility == variableId) {
            setJobOtherReqVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobOtherReqText == variableId) {
            setJobOtherReqText((java.lang.CharSequence) variable);
        }
        else if (BR.jobReminderText == variableId) {
            setJobReminderText((java.lang.CharSequence) variable);
        }
        else if (BR.welfareHolderVisibility == variableId) {
            setWelfareHolderVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobWelfareText == variableId) {
            setJobWelfareText((java.lang.CharSequence) variable);
        }
        else if (BR.legalWelfareTagVisibility == variableId) {
            setLegalWelfareTagVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.welfareTagTitleVisibility == variableId) {
            setWelfareTagTitleVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.welfareTagVisibility == variableId) {
            setWelfareTagVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.welfareTextVisibility == variableId) {
            setWelfareTextVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.envPhotoHolderVisibility == variableId) {
            setEnvPhotoHolderVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.orgEnvBannerPhotoVisibility == variableId) {
            setOrgEnvBannerPhotoVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.orgEnvPhotoTitleText == variableId) {
            setOrgEnvPhotoTitleText((java.lang.CharSequence) variable);
        }
        else if (BR.orgEnvPhotoVisibility == variableId) {
            setOrgEnvPhotoVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.orgEnvBannerVisibility == variableId) {
            setOrgEnvBannerVisibility(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.applyChartHolderVisible == variableId) {
            setApplyChartHolderVisible(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.applyChartDesc == variableId) {
            setApplyChartDesc((java.lang.CharSequence) variable);
        }
        else if (BR.jobCompanyReplyRateVisible == variableId) {
            setJobCompanyReplyRateVisible(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.jobCompanyReplyRateText == variableId) {
            setJobCompanyReplyRateText((java.lang.CharSequence) variable);
        }
        else if (BR.isFitnessHolderVisible == variableId) {
            setIsFitnessHolderVisible(safeUnbox((java.lang.Boolean) variable));
        }
        else {
            // An unknown id flags no slot and schedules no pass.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Slot 0. Each setter below keeps this order: store the value, flag its slot under the lock,
     * notify property listeners, schedule a pass; the pass then shows orgInfoHolder for true and
     * sets it GONE for false.
     */
    public void setOrgInfoVisible(boolean orgInfoVisible) {
        this.mOrgInfoVisible = orgInfoVisible;
        synchronized(this) {
            mDirtyVariables[0] = true;
        }
        notifyPropertyChanged(BR.orgInfoVisible);
        super.requestRebind();
    }

    /**
     * Slot 1, the text of jobOrgName; two calls before a pass leave only the second value to be
     * written, since only the flag is kept, not each change.
     */
    public void setOrgNameText(@Nullable java.lang.CharSequence orgNameText) {
        this.mOrgNameText = orgNameText;
        synchronized(this) {
            mDirtyVariables[1] = true;
        }
        notifyPropertyChanged(BR.orgNameText);
        super.requestRebind();
    }

    /**
     * Slot 2, the text of idTvDistance; slot 3 drives the same view's visibility, so each can
     * change without the other.
     */
    public void setOrgDistance(@Nullable java.lang.CharSequence orgDistance) {
        this.mOrgDistance = orgDistance;
        synchronized(this) {
            mDirtyVariables[2] = true;
        }
        notifyPropertyChanged(BR.orgDistance);
        super.requestRebind();
    }

    /**
     * Slot 3. false makes idTvDistance GONE and leaves slot 2's text in it, so showing it again
     * needs no new text.
     */
    public void setOrgDistanceVisible(boolean orgDistanceVisible) {
        this.mOrgDistanceVisible = orgDistanceVisible;
        synchronized(this) {
            mDirtyVariables[3] = true;
        }
        notifyPropertyChanged(BR.orgDistanceVisible);
        super.requestRebind();
    }

    /**
     * Slot 4, the text of careerFairTextView.
     */
    public void setCareerFairText(@Nullable java.lang.CharSequence careerFairText) {
        this.mCareerFairText = careerFairText;
        synchronized(this) {
            mDirtyVariables[4] = true;
        }
        notifyPropertyChanged(BR.careerFairText);
        super.requestRebind();
    }

    /**
     * Slot 5, the text of careerFairAction1TextView; null shows as empty text.
     */
    public void setCareerFairAction1Text(@Nullable java.lang.CharSequence careerFairAction1Text) {
        this.mCareerFairAction1Text = careerFairAction1Text;
        synchronized(this) {
            mDirtyVariables[5] = true;
        }
        notifyPropertyChanged(BR.careerFairAction1Text);
        super.requestRebind();
    }

    /**
     * Slot 6, the text of careerFairAction2TextView, flagged separately from slot 5, so changing
     * one label leaves the other untouched in the pass.
     */
    public void setCareerFairAction2Text(@Nullable java.lang.CharSequence careerFairAction2Text) {
        this.mCareerFairAction2Text = careerFairAction2Text;
        synchronized(this) {
            mDirtyVariables[6] = true;
        }
        notifyPropertyChanged(BR.careerFairAction2Text);
        super.requestRebind();
    }

    /**
     * Slot 7, the visibility of anchor1; GONE hides everything inside it whatever the inner views'
     * own slots hold.
     */
    public void setJobInfoHolderVisible(boolean jobInfoHolderVisible) {
        this.mJobInfoHolderVisible = jobInfoHolderVisible;
        synchronized(this) {
            mDirtyVariables[7] = true;
        }
        notifyPropertyChanged(BR.jobInfoHolderVisible);
        super.requestRebind();
    }

    /**
     * Slot 8, the text of jobContentText; slot 9 decides whether that view shows.
     */
    public void setJobDescText(@Nullable java.lang.CharSequence jobDescText) {
        this.mJobDescText = jobDescText;
        synchronized(this) {
            mDirtyVariables[8] = true;
        }
        notifyPropertyChanged(BR.jobDescText);
        super.requestRebind();
    }

    /**
     * Slot 9. false hides jobContentText but keeps slot 8's text in it.
     */
    public void setJobDescVisible(boolean jobDescVisible) {
        this.mJobDescVisible = jobDescVisible;
        synchronized(this) {
            mDirtyVariables[9] = true;
        }
        notifyPropertyChanged(BR.jobDescVisible);
        super.requestRebind();
    }

    /**
     * Slot 10, applied to the root view of the jobCatReq piece rather than passed into the piece,
     * so the piece's title and content stay set while hidden.
     */
    public void setJobCatVisibility(boolean jobCatVisibility) {
        this.mJobCatVisibility = jobCatVisibility;
        synchronized(this) {
            mDirtyVariables[10] = true;
        }
        notifyPropertyChanged(BR.jobCatVisibility);
        super.requestRebind();
    }

    /**
     * Slot 11, handed to jobCatReq.setContent; the piece's own views change when executeBindingsOn
     * runs it at the end of the same pass.
     */
    public void setJobCatText(@Nullable java.lang.CharSequence jobCatText) {
        this.mJobCatText = jobCatText;
        synchronized(this) {
            mDirtyVariables[11] = true;
        }
        notifyPropertyChanged(BR.jobCatText);
        super.requestRebind();
    }

    /**
     * Slot 12, the visibility of the jobSalaryOffer piece's root; false makes the whole piece
     * GONE, title included.
     */
    public void setJobSalaryVisibility(boolean jobSalaryVisibility) {
        this.mJobSalaryVisibility = jobSalaryVisibility;
        synchronized(this) {
            mDirtyVariables[12] = true;
        }
        notifyPropertyChanged(BR.jobSalaryVisibility);
        super.requestRebind();
    }

    /**
     * Slot 13, the content of jobSalaryOffer; its title is written only on full passes, from the
     * job salary string.
     */
    public void setJobSalaryText(@Nullable java.lang.CharSequence jobSalaryText) {
        this.mJobSalaryText = jobSalaryText;
        synchronized(this) {
            mDirtyVariables[13] = true;
        }
        notifyPropertyChanged(BR.jobSalaryText);
        super.requestRebind();
    }

    /**
     * Slot 14, the visibility of mboundView61, the piece titled with the job type string.
     */
    public void setJobTypeVisibility(boolean jobTypeVisibility) {
        this.mJobTypeVisibility = jobTypeVisibility;
        synchronized(this) {
            mDirtyVariables[14] = true;
        }
        notifyPropertyChanged(BR.jobTypeVisibility);
        super.requestRebind();
    }

    /**
     * Slot 15, the content of mboundView61; it is passed on even while the piece is hidden, so it
     * is in place once slot 14 turns true.
     */
    public void setJobTypeText(@Nullable java.lang.CharSequence jobTypeText) {
        this.mJobTypeText = jobTypeText;
        synchronized(this) {
            mDirtyVariables[15] = true;
        }
        notifyPropertyChanged(BR.jobTypeText);
        super.requestRebind();
    }

    /**
     * Slot 16, the visibility of mboundView62, the piece titled with the remote string.
     */
    public void setJobRemoteVisibility(boolean jobRemoteVisibility) {
        this.mJobRemoteVisibility = jobRemoteVisibility;
        synchronized(this) {
            mDirtyVariables[16] = true;
        }
        notifyPropertyChanged(BR.jobRemoteVisibility);
        super.requestRebind();
    }

    /**
     * Slot 17, the content of mboundView62.
     */
    public void setJobRemoteText(@Nullable java.lang.CharSequence jobRemoteText) {
        this.mJobRemoteText = jobRemoteText;
        synchronized(this) {
            mDirtyVariables[17] = true;
        }
        notifyPropertyChanged(BR.jobRemoteText);
        super.requestRebind();
    }

    /**
     * Slot 18, the visibility of mboundView63, titled with the manage requirement string.
     */
    public void setJobManageRequirementVisibility(boolean jobManageRequirementVisibility) {
        this.mJobManageRequirementVisibility = jobManageRequirementVisibility;
        synchronized(this) {
            mDirtyVariables[18] = true;
        }
        notifyPropertyChanged(BR.jobManageRequirementVisibility);
        super.requestRebind();
    }

    /**
     * Slot 19, the content of mboundView63.
     */
    public void setJobManageRequirementText(@Nullable java.lang.CharSequence jobManageRequirementText) {
        this.mJobManageRequirementText = jobManageRequirementText;
        synchronized(this) {
            mDirtyVariables[19] = true;
        }
        notifyPropertyChanged(BR.jobManageRequirementText);
        super.requestRebind();
    }

    /**
     * Slot 20, the visibility of mboundView64, titled with the travel requirement string.
     */
    public void setJobTravelRequirementVisibility(boolean jobTravelRequirementVisibility) {
        this.mJobTravelRequirementVisibility = jobTravelRequirementVisibility;
        synchronized(this) {
            mDirtyVariables[20] = true;
        }
        notifyPropertyChanged(BR.jobTravelRequirementVisibility);
        super.requestRebind();
    }

    /**
     * Slot 21, the content of mboundView64.
     */
    public void setJobTravelRequirementText(@Nullable java.lang.CharSequence jobTravelRequirementText) {
        this.mJobTravelRequirementText = jobTravelRequirementText;
        synchronized(this) {
            mDirtyVariables[21] = true;
        }
        notifyPropertyChanged(BR.jobTravelRequirementText);
        super.requestRebind();
    }

    /**
     * Slot 22, the visibility of mboundView65, titled with the office hour string.
     */
    public void setJobOfficeHourVisibility(boolean jobOfficeHourVisibility) {
        this.mJobOfficeHourVisibility = jobOfficeHourVisibility;
        synchronized(this) {
            mDirtyVariables[22] = true;
        }
        notifyPropertyChanged(BR.jobOfficeHourVisibility);
        super.requestRebind();
    }

    /**
     * Slot 23, the content of mboundView65.
     */
    public void setJobOfficeHourText(@Nullable java.lang.CharSequence jobOfficeHourText) {
        this.mJobOfficeHourText = jobOfficeHourText;
        synchronized(this) {
            mDirtyVariables[23] = true;
        }
        notifyPropertyChanged(BR.jobOfficeHourText);
        super.requestRebind();
    }

    /**
     * Slot 24, the visibility of the viewJobShiftType piece's root, titled with the shift type
     * string.
     */
    public void setJobShiftTypeVisibility(boolean jobShiftTypeVisibility) {
        this.mJobShiftTypeVisibility = jobShiftTypeVisibility;
        synchronized(this) {
            mDirtyVariables[24] = true;
        }
        notifyPropertyChanged(BR.jobShiftTypeVisibility);
        super.requestRebind();
    }

    /**
     * Slot 25, the content of viewJobShiftType.
     */
    public void setJobShiftTypeText(@Nullable java.lang.CharSequence jobShiftTypeText) {
        this.mJobShiftTypeText = jobShiftTypeText;
        synchronized(this) {
            mDirtyVariables[25] = true;
        }
        notifyPropertyChanged(BR.jobShiftTypeText);
        super.requestRebind();
    }

    /**
     * Slot 26, the visibility of mboundView66, titled with the holiday string.
     */
    public void setJobHolidayVisibility(boolean jobHolidayVisibility) {
        this.mJobHolidayVisibility = jobHolidayVisibility;
        synchronized(this) {
            mDirtyVariables[26] = true;
        }
        notifyPropertyChanged(BR.jobHolidayVisibility);
        super.requestRebind();
    }

    /**
     * Slot 27, the content of mboundView66.
     */
    public void setJobHolidayText(@Nullable java.lang.CharSequence jobHolidayText) {
        this.mJobHolidayText = jobHolidayText;
        synchronized(this) {
            mDirtyVariables[27] = true;
        }
        notifyPropertyChanged(BR.jobHolidayText);
        super.requestRebind();
    }

    /**
     * Slot 28, the visibility of mboundView67, titled with the on-board time string.
     */
    public void setJobOnBoardTimeVisibility(boolean jobOnBoardTimeVisibility) {
        this.mJobOnBoardTimeVisibility = jobOnBoardTimeVisibility;
        synchronized(this) {
            mDirtyVariables[28] = true;
        }
        notifyPropertyChanged(BR.jobOnBoardTimeVisibility);
        super.requestRebind();
    }

    /**
     * Slot 29, the content of mboundView67.
     */
    public void setJobOnBoardTimeText(@Nullable java.lang.CharSequence jobOnBoardTimeText) {
        this.mJobOnBoardTimeText = jobOnBoardTimeText;
        synchronized(this) {
            mDirtyVariables[29] = true;
        }
        notifyPropertyChanged(BR.jobOnBoardTimeText);
        super.requestRebind();
    }

    /**
     * Slot 30, the visibility of mboundView68, titled with the employ type string.
     */
    public void setJobEmployTypeVisibility(boolean jobEmployTypeVisibility) {
        this.mJobEmployTypeVisibility = jobEmployTypeVisibility;
        synchronized(this) {
            mDirtyVariables[30] = true;
        }
        notifyPropertyChanged(BR.jobEmployTypeVisibility);
        super.requestRebind();
    }

    /**
     * Slot 31, the content of mboundView68.
     */
    public void setJobEmployTypeText(@Nullable java.lang.CharSequence jobEmployTypeText) {
        this.mJobEmployTypeText = jobEmployTypeText;
        synchronized(this) {
            mDirtyVariables[31] = true;
        }
        notifyPropertyChanged(BR.jobEmployTypeText);
        super.requestRebind();
    }

    /**
     * Slot 32, the visibility of mboundView69, titled with the recruitment agency string.
     */
    public void setJobRecruitmentAgencyVisibility(boolean jobRecruitmentAgencyVisibility) {
        this.mJobRecruitmentAgencyVisibility = jobRecruitmentAgencyVisibility;
        synchronized(this) {
            mDirtyVariables[32] = true;
        }
        notifyPropertyChanged(BR.jobRecruitmentAgencyVisibility);
        super.requestRebind();
    }

    /**
     * Slot 33, the content of mboundView69.
     */
    public void setJobRecruitmentAgencyText(@Nullable java.lang.CharSequence jobRecruitmentAgencyText) {
        this.mJobRecruitmentAgencyText = jobRecruitmentAgencyText;
        synchronized(this) {
            mDirtyVariables[33] = true;
        }
        notifyPropertyChanged(BR.jobRecruitmentAgencyText);
        super.requestRebind();
    }

    /**
     * Slot 34, the visibility of mboundView70, titled with the position count string.
     */
    public void setJobPositionCountVisibility(boolean jobPositionCountVisibility) {
        this.mJobPositionCountVisibility = jobPositionCountVisibility;
        synchronized(this) {
            mDirtyVariables[34] = true;
        }
        notifyPropertyChanged(BR.jobPositionCountVisibility);
        super.requestRebind();
    }

    /**
     * Slot 35, the content of mboundView70.
     */
    public void setJobPositionCountText(@Nullable java.lang.CharSequence jobPositionCountText) {
        this.mJobPositionCountText = jobPositionCountText;
        synchronized(this) {
            mDirtyVariables[35] = true;
        }
        notifyPropertyChanged(BR.jobPositionCountText);
        super.requestRebind();
    }

    /**
     * Slot 36, the visibility of workLocationHolder; the address text itself comes from slot 38.
     */
    public void setJobLocationVisibility(boolean jobLocationVisibility) {
        this.mJobLocationVisibility = jobLocationVisibility;
        synchronized(this) {
            mDirtyVariables[36] = true;
        }
        notifyPropertyChanged(BR.jobLocationVisibility);
        super.requestRebind();
    }

    /**
     * Slot 37; the one value goes to both tvApply1 and tvApply2, so both labels get the same text
     * in every pass that writes it.
     */
    public void setApplyText(@Nullable java.lang.CharSequence applyText) {
        this.mApplyText = applyText;
        synchronized(this) {
            mDirtyVariables[37] = true;
        }
        notifyPropertyChanged(BR.applyText);
        super.requestRebind();
    }

    /**
     * Slot 38, the text of jobAddressText.
     */
    public void setJobLocationText(@Nullable java.lang.CharSequence jobLocationText) {
        this.mJobLocationText = jobLocationText;
        synchronized(this) {
            mDirtyVariables[38] = true;
        }
        notifyPropertyChanged(BR.jobLocationText);
        super.requestRebind();
    }

    /**
     * Slot 39, the visibility of anchor2, parent of the ten requirement pieces; false hides all
     * ten at once, whatever slots 40 to 59 hold.
     */
    public void setJobRequirementHolderVisible(boolean jobRequirementHolderVisible) {
        this.mJobRequirementHolderVisible = jobRequirementHolderVisible;
        synchronized(this) {
            mDirtyVariables[39] = true;
        }
        notifyPropertyChanged(BR.jobRequirementHolderVisible);
        super.requestRebind();
    }

    /**
     * Slot 40, the visibility of the jobAcceptedLayout piece's root, titled with the accepted role
     * string.
     */
    public void setJobAcceptedRoleVisibility(boolean jobAcceptedRoleVisibility) {
        this.mJobAcceptedRoleVisibility = jobAcceptedRoleVisibility;
        synchronized(this) {
            mDirtyVariables[40] = true;
        }
        notifyPropertyChanged(BR.jobAcceptedRoleVisibility);
        super.requestRebind();
    }

    /**
     * Slot 41, the content of jobAcceptedLayout.
     */
    public void setJobAcceptedRoleText(@Nullable java.lang.CharSequence jobAcceptedRoleText) {
        this.mJobAcceptedRoleText = jobAcceptedRoleText;
        synchronized(this) {
            mDirtyVariables[41] = true;
        }
        notifyPropertyChanged(BR.jobAcceptedRoleText);
        super.requestRebind();
    }

    /**
     * Slot 42, the visibility of mboundView71, titled with the work experience requirement string.
     */
    public void setJobWorkExpReqVisibility(boolean jobWorkExpReqVisibility) {
        this.mJobWorkExpReqVisibility = jobWorkExpReqVisibility;
        synchronized(this) {
            mDirtyVariables[42] = true;
        }
        notifyPropertyChanged(BR.jobWorkExpReqVisibility);
        super.requestRebind();
    }

    /**
     * Slot 43, the content of mboundView71.
     */
    public void setJobWorkExpReqText(@Nullable java.lang.CharSequence jobWorkExpReqText) {
        this.mJobWorkExpReqText = jobWorkExpReqText;
        synchronized(this) {
            mDirtyVariables[43] = true;
        }
        notifyPropertyChanged(BR.jobWorkExpReqText);
        super.requestRebind();
    }

    /**
     * Slot 44, the visibility of mboundView72, titled with the education requirement string.
     */
    public void setJobEduReqVisibility(boolean jobEduReqVisibility) {
        this.mJobEduReqVisibility = jobEduReqVisibility;
        synchronized(this) {
            mDirtyVariables[44] = true;
        }
        notifyPropertyChanged(BR.jobEduReqVisibility);
        super.requestRebind();
    }

    /**
     * Slot 45, the content of mboundView72.
     */
    public void setJobEduReqText(@Nullable java.lang.CharSequence jobEduReqText) {
        this.mJobEduReqText = jobEduReqText;
        synchronized(this) {
            mDirtyVariables[45] = true;
        }
        notifyPropertyChanged(BR.jobEduReqText);
        super.requestRebind();
    }

    /**
     * Slot 46, the visibility of mboundView73, titled with the major requirement string.
     */
    public void setJobMajorReqVisibility(boolean jobMajorReqVisibility) {
        this.mJobMajorReqVisibility = jobMajorReqVisibility;
        synchronized(this) {
            mDirtyVariables[46] = true;
        }
        notifyPropertyChanged(BR.jobMajorReqVisibility);
        super.requestRebind();
    }

    /**
     * Slot 47, the content of mboundView73.
     */
    public void setJobMajorReqText(@Nullable java.lang.CharSequence jobMajorReqText) {
        this.mJobMajorReqText = jobMajorReqText;
        synchronized(this) {
            mDirtyVariables[47] = true;
        }
        notifyPropertyChanged(BR.jobMajorReqText);
        super.requestRebind();
    }

    /**
     * Slot 48, the visibility of the jobLangReq piece's root, titled with
     * job_detail_piece_job_lang_req.
     */
    public void setJobLangReqVisibility(boolean jobLangReqVisibility) {
        this.mJobLangReqVisibility = jobLangReqVisibility;
        synchronized(this) {
            mDirtyVariables[48] = true;
        }
        notifyPropertyChanged(BR.jobLangReqVisibility);
        super.requestRebind();
    }

    /**
     * Slot 49, the content of jobLangReq.
     */
    public void setJobLangReqText(@Nullable java.lang.CharSequence jobLangReqText) {
        this.mJobLangReqText = jobLangReqText;
        synchronized(this) {
            mDirtyVariables[49] = true;
        }
        notifyPropertyChanged(BR.jobLangReqText);
        super.requestRebind();
    }

    /**
     * Slot 50, the visibility of the jobPcSkillReq piece's root, titled with
     * job_detail_piece_job_pc_skill_req.
     */
    public void setJobPcSkillReqVisibility(boolean jobPcSkillReqVisibility) {
        this.mJobPcSkillReqVisibility = jobPcSkillReqVisibility;
        synchronized(this) {
            mDirtyVariables[50] = true;
        }
        notifyPropertyChanged(BR.jobPcSkillReqVisibility);
        super.requestRebind();
    }

    /**
     * Slot 51, the content of jobPcSkillReq.
     */
    public void setJobPcSkillReqText(@Nullable java.lang.CharSequence jobPcSkillReqText) {
        this.mJobPcSkillReqText = jobPcSkillReqText;
        synchronized(this) {
            mDirtyVariables[51] = true;
        }
        notifyPropertyChanged(BR.jobPcSkillReqText);
        super.requestRebind();
    }

    /**
     * Slot 52, the visibility of the jobSkillReq piece's root, titled with
     * job_detail_piece_job_skill_req.
     */
    public void setJobSkillReqVisibility(boolean jobSkillReqVisibility) {
        this.mJobSkillReqVisibility = jobSkillReqVisibility;
        synchronized(this) {
            mDirtyVariables[52] = true;
        }
        notifyPropertyChanged(BR.jobSkillReqVisibility);
        super.requestRebind();
    }

    /**
     * Slot 53, the content of jobSkillReq.
     */
    public void setJobSkillReqText(@Nullable java.lang.CharSequence jobSkillReqText) {
        this.mJobSkillReqText = jobSkillReqText;
        synchronized(this) {
            mDirtyVariables[53] = true;
        }
        notifyPropertyChanged(BR.jobSkillReqText);
        super.requestRebind();
    }

    /**
     * Slot 54, the visibility of the jobCertReq piece's root, titled with
     * job_detail_piece_job_cert_req.
     */
    public void setJobCertReqVisibility(boolean jobCertReqVisibility) {
        this.mJobCertReqVisibility = jobCertReqVisibility;
        synchronized(this) {
            mDirtyVariables[54] = true;
        }
        notifyPropertyChanged(BR.jobCertReqVisibility);
        super.requestRebind();
    }

    /**
     * Slot 55, the content of jobCertReq.
     */
    public void setJobCertReqText(@Nullable java.lang.CharSequence jobCertReqText) {
        this.mJobCertReqText = jobCertReqText;
        synchronized(this) {
            mDirtyVariables[55] = true;
        }
        notifyPropertyChanged(BR.jobCertReqText);
        super.requestRebind();
    }

    /**
     * Slot 56, the visibility of mboundView74, titled with job_detail_piece_job_drive_license_req.
     */
    public void setJobDriveLicenseReqVisibility(boolean jobDriveLicenseReqVisibility) {
        this.mJobDriveLicenseReqVisibility = jobDriveLicenseReqVisibility;
        synchronized(this) {
            mDirtyVariables[56] = true;
        }
        notifyPropertyChanged(BR.jobDriveLicenseReqVisibility);
        super.requestRebind();
    }

    /**
     * Slot 57, the content of mboundView74.
     */
    public void setJobDriveLicenseReqText(@Nullable java.lang.CharSequence jobDriveLicenseReqText) {
        this.mJobDriveLicenseReqText = jobDriveLicenseReqText;
        synchronized(this) {
            mDirtyVariables[57] = true;
        }
        notifyPropertyChanged(BR.jobDriveLicenseReqText);
        super.requestRebind();
    }

    /**
     * Slot 58, the visibility of mboundView75, titled with the other requirement string.
     */
    public void setJobOtherReqVisibility(boolean jobOtherReqVisibility) {
        this.mJobOtherReqVisibility = jobOtherReqVisibility;
        synchronized(this) {
            mDirtyVariables[58] = true;
        }
        notifyPropertyChanged(BR.jobOtherReqVisibility);
        super.requestRebind();
    }

    /**
     * Slot 59, the content of mboundView75, the last piece under anchor_2.
     */
    public void setJobOtherReqText(@Nullable java.lang.CharSequence jobOtherReqText) {
        this.mJobOtherReqText = jobOtherReqText;
        synchronized(this) {
            mDirtyVariables[59] = true;
        }
        notifyPropertyChanged(BR.jobOtherReqText);
        super.requestRebind();
    }

    public void setJobReminderText(@Nullable java.lang.CharSequence jobReminderText) {
        this.mJobReminderText = jobReminderText;
        synchronized(this) {
            mDirtyVariables[60] = true;
        }
        notifyPropertyChanged(BR.jobReminderText);
        super.requestRebind();
    }

    /**
     * Slot 61, the visibility of anchor3.
     */
    public void setWelfareHolderVisibility(boolean welfareHolderVisibility) {
        this.mWelfareHolderVisibility = welfareHolderVisibility;
        synchronized(this) {
            mDirtyVariables[61] = true;
        }
        notifyPropertyChanged(BR.welfareHolderVisibility);
        super.requestRebind();
    }

    /**
     * Slot 62, the text of welfareText; slot 66 decides whether it shows.
     */
    public void setJobWelfareText(@Nullable java.lang.CharSequence jobWelfareText) {
        this.mJobWelfareText = jobWelfareText;
        synchronized(this) {
            mDirtyVariables[62] = true;
        }
        notifyPropertyChanged(BR.jobWelfareText);
        super.requestRebind();
    }

    /**
     * Slot 63, the visibility of legalWelfareTags; this binding sets no items on it.
     */
    public void setLegalWelfareTagVisibility(boolean legalWelfareTagVisibility) {
        this.mLegalWelfareTagVisibility = legalWelfareTagVisibility;
        synchronized(this) {
            mDirtyVariables[63] = true;
        }
        notifyPropertyChanged(BR.legalWelfareTagVisibility);
        super.requestRebind();
    }

    /**
     * Slot 64, the visibility of mboundView77, the id-less TextView at slot 77.
     */
    public void setWelfareTagTitleVisibility(boolean welfareTagTitleVisibility) {
        this.mWelfareTagTitleVisibility = welfareTagTitleVisibility;
        synchronized(this) {
            mDirtyVariables[64] = true;
        }
        notifyPropertyChanged(BR.welfareTagTitleVisibility);
        super.requestRebind();
    }

    /**
     * Slot 65, the visibility of welfareTags, independent of slot 64, so the tags and mboundView77
     * can show apart.
     */
    public void setWelfareTagVisibility(boolean welfareTagVisibility) {
        this.mWelfareTagVisibility = welfareTagVisibility;
        synchronized(this) {
            mDirtyVariables[65] = true;
        }
        notifyPropertyChanged(BR.welfareTagVisibility);
        super.requestRebind();
    }

    /**
     * Slot 66, the visibility of welfareText; slot 62's text stays in the view while it is GONE.
     */
    public void setWelfareTextVisibility(boolean welfareTextVisibility) {
        this.mWelfareTextVisibility = welfareTextVisibility;
        synchronized(this) {
            mDirtyVariables[66] = true;
        }
        notifyPropertyChanged(BR.welfareTextVisibility);
        super.requestRebind();
    }

    /**
     * Slot 67, the visibility of envPhotoHolder.
     */
    public void setEnvPhotoHolderVisibility(boolean envPhotoHolderVisibility) {
        this.mEnvPhotoHolderVisibility = envPhotoHolderVisibility;
        synchronized(this) {
            mDirtyVariables[67] = true;
        }
        notifyPropertyChanged(BR.envPhotoHolderVisibility);
        super.requestRebind();
    }

    /**
     * Slot 68, the visibility of envBannerPhotos.
     */
    public void setOrgEnvBannerPhotoVisibility(boolean orgEnvBannerPhotoVisibility) {
        this.mOrgEnvBannerPhotoVisibility = orgEnvBannerPhotoVisibility;
        synchronized(this) {
            mDirtyVariables[68] = true;
        }
        notifyPropertyChanged(BR.orgEnvBannerPhotoVisibility);
        super.requestRebind();
    }

    /**
     * Slot 69, the text of envPhotoTitle.
     */
    public void setOrgEnvPhotoTitleText(@Nullable java.lang.CharSequence orgEnvPhotoTitleText) {
        this.mOrgEnvPhotoTitleText = orgEnvPhotoTitleText;
        synchronized(this) {
            mDirtyVariables[69] = true;
        }
        notifyPropertyChanged(BR.orgEnvPhotoTitleText);
        super.requestRebind();
    }

    /**
     * Slot 70, the visibility of jobPictures, not of envPhotoHolder, which slot 67 drives.
     */
    public void setOrgEnvPhotoVisibility(boolean orgEnvPhotoVisibility) {
        this.mOrgEnvPhotoVisibility = orgEnvPhotoVisibility;
        synchronized(this) {
            mDirtyVariables[70] = true;
        }
        notifyPropertyChanged(BR.orgEnvPhotoVisibility);
        super.requestRebind();
    }

    public void setOrgEnvBannerVisibility(boolean orgEnvBannerVisibility) {
        this.mOrgEnvBannerVisibility = orgEnvBannerVisibility;
        synchronized(this) {
            mDirtyVariables[71] = true;
        }
        notifyPropertyChanged(BR.orgEnvBannerVisibility);
        super.requestRebind();
    }

    /**
     * Slot 72, the visibility of applyChartHolder.
     */
    public void setApplyChartHolderVisible(boolean applyChartHolderVisible) {
        this.mApplyChartHolderVisible = applyChartHolderVisible;
        synchronized(this) {
            mDirtyVariables[72] = true;
        }
        notifyPropertyChanged(BR.applyChartHolderVisible);
        super.requestRebind();
    }

    /**
     * Slot 73, the text of applyChartDescText.
     */
    public void setApplyChartDesc(@Nullable java.lang.CharSequence applyChartDesc) {
        this.mApplyChartDesc = applyChartDesc;
        synchronized(this) {
            mDirtyVariables[73] = true;
        }
        notifyPropertyChanged(BR.applyChartDesc);
        super.requestRebind();
    }

    /**
     * Slot 74, the visibility of mboundView78, the id-less reply-rate TextView.
     */
    public void setJobCompanyReplyRateVisible(boolean jobCompanyReplyRateVisible) {
        this.mJobCompanyReplyRateVisible = jobCompanyReplyRateVisible;
        synchronized(this) {
            mDirtyVariables[74] = true;
        }
        notifyPropertyChanged(BR.jobCompanyReplyRateVisible);
        super.requestRebind();
    }

    /**
     * Slot 75, the text of mboundView78; a null here empties it while slot 74 can still show it.
     */
    public void setJobCompanyReplyRateText(@Nullable java.lang.CharSequence jobCompanyReplyRateText) {
        this.mJobCompanyReplyRateText = jobCompanyReplyRateText;
        synchronized(this) {
            mDirtyVariables[75] = true;
        }
        notifyPropertyChanged(BR.jobCompanyReplyRateText);
        super.requestRebind();
    }

    /**
     * Slot 76, the last slot: the visibility of fitnessHolder, which also hides the included
     * fitness block.
     */
    public void setIsFitnessHolderVisible(boolean isFitnessHolderVisible) {
        this.mIsFitnessHolderVisible = isFitnessHolderVisible;
        synchronized(this) {
            mDirtyVariables[76] = true;
        }
        notifyPropertyChanged(BR.isFitnessHolderVisible);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // super first, then each include gets the same owner; with an owner set, ViewDataBinding
        // holds a requested pass until the owner is at least started, for this binding and each
        // include alike.
        super.setLifecycleOwner(lifecycleOwner);
        jobCatReq.setLifecycleOwner(lifecycleOwner);
        jobSalaryOffer.setLifecycleOwner(lifecycleOwner);
        viewJobShiftType.setLifecycleOwner(lifecycleOwner);
        mboundView61.setLifecycleOwner(lifecycleOwner);
        mboundView62.setLifecycleOwner(lifecycleOwner);
        mboundView63.setLifecycleOwner(lifecycleOwner);
        mboundView64.setLifecycleOwner(lifecycleOwner);
        mboundView65.setLifecycleOwner(lifecycleOwner);
        mboundView66.setLifecycleOwner(lifecycleOwner);
        mboundView67.setLifecycleOwner(lifecycleOwner);
        mboundView68.setLifecycleOwner(lifecycleOwner);
        mboundView69.setLifecycleOwner(lifecycleOwner);
        mboundView70.setLifecycleOwner(lifecycleOwner);
        jobAcceptedLayout.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
        mboundView72.setLifecycleOwner(lifecycleOwner);
        mboundView73.setLifecycleOwner(lifecycleOwner);
        jobLangReq.setLifecycleOwner(lifecycleOwner);
        jobPcSkillReq.setLifecycleOwner(lifecycleOwner);
        jobSkillReq.setLifecycleOwner(lifecycleOwner);
        jobCertReq.setLifecycleOwner(lifecycleOwner);
        mboundView74.setLifecycleOwner(lifecycleOwner);
        mboundView75.setLifecycleOwner(lifecycleOwner);
        viewFitness.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * ViewDataBinding calls this when a registered observable changes; returning false requests no
     * rebind through this route.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The includes report their own changes; they are rebound with this binding.
        return false;
    }

    /**
     * One pass: copy and clear the flags, write every flagged view of this layout, then run each
     * include so its new title and content appear in the same pass.
     */
    @Override
    protected void executeBindings() {
        // Local copies: a setter that runs while this pass writes views flags the next pass
        // instead of being lost.
        boolean all;
        // Same length as mDirtyVariables, 77 slots numbered 0 to 76, one per setter.
        boolean[] dirty = new boolean[77];
        // Copy and clear happen under one lock hold, so no slot can be flagged between them and
        // then wiped.
        synchronized(this) {
            all = mDirtyAll;
            mDirtyAll = false;
            System.arraycopy(mDirtyVariables, 0, dirty, 0, dirty.length);
            java.util.Arrays.fill(mDirtyVariables, false);
        }
        // Titles are written only on a full pass, never by a setter; they are read from resources
        // at that moment, so an invalidateAll after a configuration change picks up new strings.
        if (all) {
            // 23 lines, one per data piece, 13 plus 10; the fitness block gets no title from here.
            this.jobCatReq.setTitle(getRoot().getResources().getString(R.string.job_detail_piece_job_cat));
            this.jobSalaryOffer.setTitle(getRoot().getResources().getString(R.string.job_detail_piece_job_salary));
            this.viewJobShiftType.setTitle(getRoot().getResources().getString(R.string.job_detail_piece_job_shift_type));
            this.jobAcceptedLayout.setTitle(getRoot().getResources().getString(R.string.job_detail_piece_job_accepted_role));
            this.jobLangReq.setTitle(getRoot().getResources().getString(R.string.job_detail_piece_job_lang_req));
            this.jobPcSkillReq.setTitle(getRoot().getResources().getString(R.string.job_detail_piece_job_pc_skill_req));
            this.jobSkillReq.setTitle(getRoot().getResources().getString(R.string.job_detail_piece_job_skill_req));
            this.jobCertReq.setTitle(getRoot().getResources().getString(R.string.job_detail_piece_job_cert_req));
            this.mboundView61.setTitle(getRoot().getResources().getString(R.string.job_detail_piece_job_type));
            this.mboundView62.setTitle(getRoot().getResources().getString(R.string.job_detail_piece_job_remote));
            this.mboundView63.setTitle(getRoot().getResources().getString(R.string.job_detail_piece_job_manage_requirement));
            this.mboundView64.setTitle(getRoot().getResources().getString(R.string.job_detail_piece_job_travel_requirement));
            this.mboundView65.setTitle(getRoot().getResources().getString(R.string.job_detail_piece_job_office_hour));
            this.mboundView66.setTitle(getRoot().getResources().getString(R.string.job_detail_piece_job_holiday));
            this.mboundView67.setTitle(getRoot().getResources().getString(R.string.job_detail_piece_job_on_board_time));
            this.mboundView68.setTitle(getRoot().getResources().getString(R.string.job_detail_piece_job_employ_type));
            this.mboundView69.setTitle(getRoot().getResources().getString(R.string.job_detail_piece_job_recruitment_agency));
            this.mboundView70.setTitle(getRoot().getResources().getString(R.string.job_detail_piece_job_position_count));
            this.mboundView71.setTitle(getRoot().getResources().getString(R.string.job_detail_piece_job_work_exp_req));
            this.mboundView72.setTitle(getRoot().getResources().getString(R.string.job_detail_piece_job_edu_req));
            this.mboundView73.setTitle(getRoot().getResources().getString(R.string.job_detail_piece_job_major_req));
            this.mboundView74.setTitle(getRoot().getResources().getString(R.string.job_detail_piece_job_drive_license_req));
            this.mboundView75.setTitle(getRoot().getResources().getString(R.string.job_detail_piece_job_other_req));
        }
        // Each branch runs when its slot is flagged or on a full pass, so a full pass rewrites
        // every bound view from the stored values. Visibility uses GONE, not INVISIBLE, so hidden
        // views take no space.
        if (all || dirty[0]) {
            this.orgInfoHolder.setVisibility(mOrgInfoVisible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[1]) {
            // setOrgNameText(null) flags slot 1, and this line then leaves jobOrgName empty.
            this.jobOrgName.setText(mOrgNameText);
        }
        if (all || dirty[2]) {
            // Slots 2 and 3 both target idTvDistance, text here and visibility below.
            this.idTvDistance.setText(mOrgDistance);
        }
        if (all || dirty[3]) {
            this.idTvDistance.setVisibility(mOrgDistanceVisible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[4]) {
            this.careerFairTextView.setText(mCareerFairText);
        }
        if (all || dirty[5]) {
            this.careerFairAction1TextView.setText(mCareerFairAction1Text);
        }
        if (all || dirty[6]) {
            this.careerFairAction2TextView.setText(mCareerFairAction2Text);
        }
        if (all || dirty[7]) {
            // anchor1's visibility applies to all of its children.
            this.anchor1.setVisibility(mJobInfoHolderVisible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[8]) {
            this.jobContentText.setText(mJobDescText);
        }
        if (all || dirty[9]) {
            this.jobContentText.setVisibility(mJobDescVisible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[10]) {
            // A piece is shown or hidden through its root view here, while its content goes in
            // through setContent and reaches its views when the piece runs below.
            this.jobCatReq.getRoot().setVisibility(mJobCatVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[11]) {
            this.jobCatReq.setContent(mJobCatText);
        }
        if (all || dirty[12]) {
            this.jobSalaryOffer.getRoot().setVisibility(mJobSalaryVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[13]) {
            this.jobSalaryOffer.setContent(mJobSalaryText);
        }
        if (all || dirty[14]) {
            // No variable hides the slot-76 container itself, so each of its pieces shows or hides
            // by its own visibility slot alone.
            this.mboundView61.getRoot().setVisibility(mJobTypeVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[15]) {
            this.mboundView61.setContent(mJobTypeText);
        }
        if (all || dirty[16]) {
            this.mboundView62.getRoot().setVisibility(mJobRemoteVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[17]) {
            this.mboundView62.setContent(mJobRemoteText);
        }
        if (all || dirty[18]) {
            this.mboundView63.getRoot().setVisibility(mJobManageRequirementVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[19]) {
            this.mboundView63.setContent(mJobManageRequirementText);
        }
        if (all || dirty[20]) {
            this.mboundView64.getRoot().setVisibility(mJobTravelRequirementVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[21]) {
            this.mboundView64.setContent(mJobTravelRequirementText);
        }
        if (all || dirty[22]) {
            this.mboundView65.getRoot().setVisibility(mJobOfficeHourVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[23]) {
            this.mboundView65.setContent(mJobOfficeHourText);
        }
        if (all || dirty[24]) {
            this.viewJobShiftType.getRoot().setVisibility(mJobShiftTypeVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[25]) {
            this.viewJobShiftType.setContent(mJobShiftTypeText);
        }
        if (all || dirty[26]) {
            this.mboundView66.getRoot().setVisibility(mJobHolidayVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[27]) {
            this.mboundView66.setContent(mJobHolidayText);
        }
        if (all || dirty[28]) {
            this.mboundView67.getRoot().setVisibility(mJobOnBoardTimeVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[29]) {
            this.mboundView67.setContent(mJobOnBoardTimeText);
        }
        if (all || dirty[30]) {
            this.mboundView68.getRoot().setVisibility(mJobEmployTypeVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[31]) {
            this.mboundView68.setContent(mJobEmployTypeText);
        }
        if (all || dirty[32]) {
            this.mboundView69.getRoot().setVisibility(mJobRecruitmentAgencyVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[33]) {
            this.mboundView69.setContent(mJobRecruitmentAgencyText);
        }
        if (all || dirty[34]) {
            this.mboundView70.getRoot().setVisibility(mJobPositionCountVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[35]) {
            this.mboundView70.setContent(mJobPositionCountText);
        }
        if (all || dirty[36]) {
            // Slot 36 targets workLocationHolder, slot 38 below targets jobAddressText: two
            // separate views.
            this.workLocationHolder.setVisibility(mJobLocationVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[37]) {
            // Both apply labels receive the same CharSequence; the shimmer containers have no
            // variable.
            this.tvApply1.setText(mApplyText);
            this.tvApply2.setText(mApplyText);
        }
        if (all || dirty[38]) {
            this.jobAddressText.setText(mJobLocationText);
        }
        if (all || dirty[39]) {
            // anchor2 is the parent of the ten requirement pieces; GONE here overrides slots 40 to
            // 59 for all of them.
            this.anchor2.setVisibility(mJobRequirementHolderVisible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[40]) {
            this.jobAcceptedLayout.getRoot().setVisibility(mJobAcceptedRoleVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[41]) {
            this.jobAcceptedLayout.setContent(mJobAcceptedRoleText);
        }
        if (all || dirty[42]) {
            this.mboundView71.getRoot().setVisibility(mJobWorkExpReqVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[43]) {
            this.mboundView71.setContent(mJobWorkExpReqText);
        }
        if (all || dirty[44]) {
            this.mboundView72.getRoot().setVisibility(mJobEduReqVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[45]) {
            this.mboundView72.setContent(mJobEduReqText);
        }
        if (all || dirty[46]) {
            this.mboundView73.getRoot().setVisibility(mJobMajorReqVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[47]) {
            this.mboundView73.setContent(mJobMajorReqText);
        }
        if (all || dirty[48]) {
            this.jobLangReq.getRoot().setVisibility(mJobLangReqVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[49]) {
            this.jobLangReq.setContent(mJobLangReqText);
        }
        if (all || dirty[50]) {
            this.jobPcSkillReq.getRoot().setVisibility(mJobPcSkillReqVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[51]) {
            this.jobPcSkillReq.setContent(mJobPcSkillReqText);
        }
        if (all || dirty[52]) {
            this.jobSkillReq.getRoot().setVisibility(mJobSkillReqVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[53]) {
            this.jobSkillReq.setContent(mJobSkillReqText);
        }
        if (all || dirty[54]) {
            this.jobCertReq.getRoot().setVisibility(mJobCertReqVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[55]) {
            this.jobCertReq.setContent(mJobCertReqText);
        }
        if (all || dirty[56]) {
            this.mboundView74.getRoot().setVisibility(mJobDriveLicenseReqVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[57]) {
            this.mboundView74.setContent(mJobDriveLicenseReqText);
        }
        if (all || dirty[58]) {
            this.mboundView75.getRoot().setVisibility(mJobOtherReqVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[59]) {
            this.mboundView75.setContent(mJobOtherReqText);
        }
        if (all || dirty[61]) {
            this.anchor3.setVisibility(mWelfareHolderVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[62]) {
            // welfareText is fed by two slots: 62 for text here, 66 for visibility below.
            this.welfareText.setText(mJobWelfareText);
        }
        if (all || dirty[63]) {
            this.legalWelfareTags.setVisibility(mLegalWelfareTagVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[64]) {
            // The only write this binding makes to mboundView77.
            this.mboundView77.setVisibility(mWelfareTagTitleVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[65]) {
            this.welfareTags.setVisibility(mWelfareTagVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[66]) {
            this.welfareText.setVisibility(mWelfareTextVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[67]) {
            this.envPhotoHolder.setVisibility(mEnvPhotoHolderVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[68]) {
            // Visibility only; this binding sets no items on envBannerPhotos.
            this.envBannerPhotos.setVisibility(mOrgEnvBannerPhotoVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[69]) {
            this.envPhotoTitle.setText(mOrgEnvPhotoTitleText);
        }
        if (all || dirty[70]) {
            // jobPictures follows orgEnvPhotoVisibility rather than envPhotoHolderVisibility.
            this.jobPictures.setVisibility(mOrgEnvPhotoVisibility ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[72]) {
            this.applyChartHolder.setVisibility(mApplyChartHolderVisible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[73]) {
            this.applyChartDescText.setText(mApplyChartDesc);
        }
        if (all || dirty[74]) {
            // mboundView78 takes both its visibility (slot 74) and its text (slot 75 below).
            this.mboundView78.setVisibility(mJobCompanyReplyRateVisible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (all || dirty[75]) {
            this.mboundView78.setText(mJobCompanyReplyRateText);
        }
        if (all || dirty[76]) {
            // fitnessHolder contains the fitness include, so GONE hides that block as well.
            this.fitnessHolder.setVisibility(mIsFitnessHolderVisible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Includes run last, after their titles, contents and root visibilities were set above, so
        // the new values reach their views in this same pass; the order matches invalidateAll and
        // setLifecycleOwner.
        executeBindingsOn(jobCatReq);
        executeBindingsOn(jobSalaryOffer);
        executeBindingsOn(viewJobShiftType);
        executeBindingsOn(mboundView61);
        executeBindingsOn(mboundView62);
        executeBindingsOn(mboundView63);
        executeBindingsOn(mboundView64);
        executeBindingsOn(mboundView65);
        executeBindingsOn(mboundView66);
        executeBindingsOn(mboundView67);
        executeBindingsOn(mboundView68);
        executeBindingsOn(mboundView69);
        executeBindingsOn(mboundView70);
        executeBindingsOn(jobAcceptedLayout);
        executeBindingsOn(mboundView71);
        executeBindingsOn(mboundView72);
        executeBindingsOn(mboundView73);
        executeBindingsOn(jobLangReq);
        executeBindingsOn(jobPcSkillReq);
        executeBindingsOn(jobSkillReq);
        executeBindingsOn(jobCertReq);
        executeBindingsOn(mboundView74);
        executeBindingsOn(mboundView75);
        // viewFitness gets no title or content from this binding, so it shows whatever its own
        // variables hold.
        executeBindingsOn(viewFitness);
    }
}
