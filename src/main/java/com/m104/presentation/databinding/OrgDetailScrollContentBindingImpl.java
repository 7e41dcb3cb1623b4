/*
 * Binds a company-profile scroll screen: it maps a 50-slot view tree, holds text and visibility
 * values pushed in by callers, and writes them to views in one batched pass. Each setter stores
 * its value, sets one bit in mDirtyFlags, notifies observers and asks for a rebind.
 * executeBindings later snapshots and clears those bits, recomputes only the dirty values and
 * applies them to views. Eleven included child bindings are invalidated, checked, given the
 * lifecycle owner and executed alongside this one, so every fan-out list here must name the same
 * eleven children.
 */
package com.m104.presentation.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.m104.presentation.R;

/**
 * Extends OrgDetailScrollContentBinding, whose constructor receives the mapped views and whose
 * fields hold the values read here. mDirtyFlags uses bits 0x1 to 0x80 for changes reported by
 * included children, bits 0x100 to 0x1000000000000 for one setter each, and 0x2000000000000 as the
 * full-refresh bit.
 */
public class OrgDetailScrollContentBindingImpl extends OrgDetailScrollContentBinding {

    /**
     * Describes where other layouts are included. mapBindings inflates each listed layout into the
     * given slot and puts its binding object, not a plain view, into the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 50 is the total slot count, matching the size passed to mapBindings and the highest slot
        // used, 49.
        sIncludes = new ViewDataBinding.IncludedLayouts(50);
        // The root, slot 0, hosts three feature-block includes at slots 34, 35 and 36. The
        // constructor casts these slots to ViewOrgDetailFeatureBlockBinding, so layout and cast
        // must stay in step.
        sIncludes.setIncludes(0, new String[]{"view_org_detail_feature_block", "view_org_detail_feature_block", "view_org_detail_feature_block"}, new int[]{34, 35, 36}, new int[]{R.layout.view_org_detail_feature_block, R.layout.view_org_detail_feature_block, R.layout.view_org_detail_feature_block});
        // The view at slot 7 hosts six data-piece includes at slots 26 to 31 and one feature block
        // at slot 32. Their order here fixes which slot each include lands in.
        sIncludes.setIncludes(7, new String[]{"view_job_detail_data_piece", "view_job_detail_data_piece", "view_job_detail_data_piece", "view_job_detail_data_piece", "view_job_detail_data_piece", "view_job_detail_data_piece", "view_org_detail_feature_block"}, new int[]{26, 27, 28, 29, 30, 31, 32}, new int[]{R.layout.view_job_detail_data_piece, R.layout.view_job_detail_data_piece, R.layout.view_job_detail_data_piece, R.layout.view_job_detail_data_piece, R.layout.view_job_detail_data_piece, R.layout.view_job_detail_data_piece, R.layout.view_org_detail_feature_block});
        // The view at slot 9 hosts a single data-piece include at slot 33, later held as
        // mboundView91.
        sIncludes.setIncludes(9, new String[]{"view_job_detail_data_piece"}, new int[]{33}, new int[]{R.layout.view_job_detail_data_piece});
        // Maps view ids that have no binding expression to slots, so mapBindings can still place
        // those views in the array for the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        // Slots 24 and 25 hold plain views that the constructor wraps with a bind call, not
        // inflated includes. Slots 37 to 49 follow the include slots, so no two entries share a
        // slot.
        sViewsWithIds.put(R.id.view_company_brand_award_history, 24);
        sViewsWithIds.put(R.id.brand_video_block, 25);
        sViewsWithIds.put(R.id.company_info_expand, 37);
        sViewsWithIds.put(R.id.company_description_textView, 38);
        sViewsWithIds.put(R.id.company_product_expand, 39);
        sViewsWithIds.put(R.id.company_product_textView, 40);
        sViewsWithIds.put(R.id.company_welfare_textView, 41);
        sViewsWithIds.put(R.id.company_history_expand, 42);
        sViewsWithIds.put(R.id.org_road_map, 43);
        sViewsWithIds.put(R.id.anchor_4, 44);
        sViewsWithIds.put(R.id.company_post_recyclerView, 45);
        sViewsWithIds.put(R.id.company_post_more, 46);
        sViewsWithIds.put(R.id.org_latest_news, 47);
        sViewsWithIds.put(R.id.similar_list_title, 48);
        sViewsWithIds.put(R.id.similar_list, 49);
    }

    /**
     * Root LinearLayout from slot 0. It is kept so its tag can be cleared, and no expression in
     * executeBindings targets it.
     */
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    /**
     * Data-piece binding from slot 26 inside the view at slot 7. Its title is set on a full
     * refresh, and its content and visibility follow the OrgInd values.
     */
    @NonNull
    private final com.m104.presentation.databinding.ViewJobDetailDataPieceBinding mboundView7;
    /**
     * Data-piece binding from slot 27 inside the same parent as mboundView7. It shows the contact
     * text and follows the contact visibility.
     */
    @NonNull
    private final com.m104.presentation.databinding.ViewJobDetailDataPieceBinding mboundView71;
    /**
     * LinearLayout from slot 9 that hosts mboundView91. Its visibility follows
     * setOrgDetailHolderVisibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * Data-piece binding from slot 33 under mboundView9. It shows the management text with a 1.3
     * line-spacing multiplier.
     */
    @NonNull
    private final com.m104.presentation.databinding.ViewJobDetailDataPieceBinding mboundView91;

    /**
     * Entry used when inflating or binding: mapBindings walks root once, fills a 50-element array
     * using the include and id tables, and passes it on to the private constructor.
     */
    public OrgDetailScrollContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count and both static tables must agree with the layout, or casts in the
        // private constructor fail or get null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the filled bindings array, hands typed views to the superclass, then records the
     * views this class binds directly and registers the included children.
     */
    private OrgDetailScrollContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching cases 0 to 7 in onFieldChange. The
        // argument order must follow the superclass constructor exactly, because every entry is
        // cast by position.
        super(bindingComponent, root, 8
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[16]
                , (android.view.View) bindings[44]
                , (android.widget.LinearLayout) bindings[22]
                , (bindings[25] != null) ? com.m104.presentation.databinding.ViewOrgBrandVideoItemBinding.bind((android.view.View) bindings[25]) : null
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (com.m104.presentation.databinding.ViewOrgDetailFeatureBlockBinding) bindings[34]
                , (android.widget.TextView) bindings[38]
                , (com.m104.presentation.customview.view.ExpandableLinearLayout) bindings[42]
                , (com.m104.presentation.customview.view.ExpandableLinearLayout) bindings[37]
                , (android.widget.TextView) bindings[46]
                , (androidx.recyclerview.widget.RecyclerView) bindings[45]
                , (com.m104.presentation.customview.view.ExpandableLinearLayout) bindings[39]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[41]
                , (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[29]
                , (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[28]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (android.widget.TextView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (com.m104.presentation.databinding.ViewOrgDetailFeatureBlockBinding) bindings[35]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[47]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[30]
                , (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[31]
                , (androidx.recyclerview.widget.RecyclerView) bindings[43]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[20]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[49]
                , (android.widget.TextView) bindings[48]
                , (com.m104.presentation.databinding.ViewOrgDetailFeatureBlockBinding) bindings[32]
                , (com.m104.presentation.databinding.ViewOrgDetailFeatureBlockBinding) bindings[36]
                , (bindings[24] != null) ? com.m104.presentation.databinding.ItemCompanyBrandAwardHistoryBinding.bind((android.view.View) bindings[24]) : null
        );
        // Clears the marker tag mapBindings used to find each bound view, leaving the tag free for
        // other code.
        this.anchor1.setTag(null);
        this.anchor2.setTag(null);
        this.anchor3.setTag(null);
        this.anchor5.setTag(null);
        this.careerFairAction1TextView.setTag(null);
        this.careerFairAction2TextView.setTag(null);
        this.careerFairConstraintLayout.setTag(null);
        this.careerFairTextView.setTag(null);
        // Registers an included child with this binding, which its later field changes and
        // lifecycle handling depend on.
        setContainedBinding(this.commonlyToolsBlock);
        setContainedBinding(this.contactFax);
        setContainedBinding(this.contactPhone);
        this.envBannerPhotos.setTag(null);
        this.envPhotoTitle.setTag(null);
        this.envPhotos.setTag(null);
        setContainedBinding(this.jobSearchQAndABlock);
        // Root slot 0. From here on, the fields declared in this class are assigned from their
        // slots and their tags are cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        // Included slots hold binding objects, so these fields are cast to
        // ViewJobDetailDataPieceBinding, not to a view type.
        this.mboundView7 = (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[26];
        setContainedBinding(this.mboundView7);
        this.mboundView71 = (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[27];
        setContainedBinding(this.mboundView71);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView91 = (com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) bindings[33];
        setContainedBinding(this.mboundView91);
        this.orgAddressHolder.setTag(null);
        this.orgAddressText.setTag(null);
        this.orgLegalWelfareTags.setTag(null);
        setContainedBinding(this.orgOfficialUrl);
        setContainedBinding(this.orgOtherLinks);
        this.orgTags.setTag(null);
        this.orgWelfareTags.setTag(null);
        this.productPhotos.setTag(null);
        setContainedBinding(this.socialLinksBlock);
        setContainedBinding(this.teamMemberBlock);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes every value, including the
        // titles that only a full refresh sets.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of this binding and its eleven children; used by the constructor
     * and by callers that need everything redrawn.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit is kept. Any per-setter bits are dropped because every
            // mask in executeBindings already includes 0x2000000000000, so each value is
            // recomputed anyway.
            mDirtyFlags = 0x2000000000000L;
            mDirtyFlags_1 = 0x0L;
        }
        // Each child is invalidated separately because the full-refresh bit here reaches only this
        // binding's own masks.
        mboundView7.invalidateAll();
        mboundView71.invalidateAll();
        contactPhone.invalidateAll();
        contactFax.invalidateAll();
        orgOfficialUrl.invalidateAll();
        orgOtherLinks.invalidateAll();
        socialLinksBlock.invalidateAll();
        mboundView91.invalidateAll();
        commonlyToolsBlock.invalidateAll();
        jobSearchQAndABlock.invalidateAll();
        teamMemberBlock.invalidateAll();
        // Schedules the pass that runs executeBindings, so views change later, not inside this
        // call.
        requestRebind();
    }

    /**
     * Reports whether a bind pass is owed, checking own flags first and then each included child.
     * The first true answer returns at once.
     */
    @Override
    public boolean hasPendingBindings() {
        // Flags are read under the same lock the setters and executeBindings use. Right after
        // construction mDirtyFlags is 0x2000000000000, so this returns true until the first pass
        // clears it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        // Children are checked outside the lock, in the same order as invalidateAll. A dirty child
        // alone makes this binding report pending work.
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        if (contactPhone.hasPendingBindings()) {
            return true;
        }
        if (contactFax.hasPendingBindings()) {
            return true;
        }
        if (orgOfficialUrl.hasPendingBindings()) {
            return true;
        }
        if (orgOtherLinks.hasPendingBindings()) {
            return true;
        }
        if (socialLinksBlock.hasPendingBindings()) {
            return true;
        }
        if (mboundView91.hasPendingBindings()) {
            return true;
        }
        if (commonlyToolsBlock.hasPendingBindings()) {
            return true;
        }
        if (jobSearchQAndABlock.hasPendingBindings()) {
            return true;
        }
        if (teamMemberBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id: each known id casts the value and forwards to its typed
     * setter. Returns true when the id is handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value of the wrong type throws ClassCastException at the cast. For the boolean ids, a
        // null value throws NullPointerException on unboxing.
        if (111 == variableId) {
            setOrgLocationText((CharSequence) variable);
        } else if (124 == variableId) {
            // Ids 124, 119, 101 and the other boolean branches unbox here, so callers must pass a
            // non-null Boolean.
            setOrgWelfareTagTitleVisibility((boolean) variable);
        } else if (121 == variableId) {
            setOrgUrlText((CharSequence) variable);
        } else if (9 == variableId) {
            setCareerFairAction2Text((CharSequence) variable);
        } else if (119 == variableId) {
            setOrgRoadMapListVisibility((boolean) variable);
        } else if (10 == variableId) {
            setCareerFairText((CharSequence) variable);
        } else if (101 == variableId) {
            setOrgEnvPhotoHolderVisibility((boolean) variable);
        } else if (12 == variableId) {
            setCompanyPostVisibility((boolean) variable);
        } else if (96 == variableId) {
            setOrgDetailHolderVisibility((boolean) variable);
        } else if (16 == variableId) {
            setContactPhoneVisibility((boolean) variable);
        } else if (114 == variableId) {
            setOrgManagementVisibility((boolean) variable);
        } else if (109 == variableId) {
            setOrgLinksText((CharSequence) variable);
        } else if (112 == variableId) {
            setOrgLocationVisibility((boolean) variable);
        } else if (15 == variableId) {
            setContactPhoneText((CharSequence) variable);
        } else if (94 == variableId) {
            setOrgContactText((CharSequence) variable);
        } else if (131 == variableId) {
            setSocialLinksVisibility((boolean) variable);
        } else if (8 == variableId) {
            setCareerFairAction1Text((CharSequence) variable);
        } else if (105 == variableId) {
            setOrgIndVisibility((boolean) variable);
        } else if (125 == variableId) {
            setOrgWelfareTagVisibility((boolean) variable);
        } else if (108 == variableId) {
            setOrgLegalWelfareTagVisibility((boolean) variable);
        } else if (102 == variableId) {
            setOrgEnvPhotoTitleText((CharSequence) variable);
        } else if (14 == variableId) {
            setContactFaxVisibility((boolean) variable);
        } else if (118 == variableId) {
            setOrgRoadMapHolderVisibility((boolean) variable);
        } else if (132 == variableId) {
            setTeamMemberVisibility((boolean) variable);
        } else if (113 == variableId) {
            setOrgManagementText((CharSequence) variable);
        } else if (11 == variableId) {
            setCommonlyToolsVisibility((boolean) variable);
        } else if (4 == variableId) {
            setBrandVideoVisibility((boolean) variable);
        } else if (103 == variableId) {
            setOrgEnvPhotoVisibility((boolean) variable);
        } else if (123 == variableId) {
            setOrgWelfareHolderVisibility((boolean) variable);
        } else if (13 == variableId) {
            setContactFaxText((CharSequence) variable);
        } else if (99 == variableId) {
            setOrgEnvBannerPhotoVisibility((boolean) variable);
        } else if (117 == variableId) {
            setOrgProductPhotoVisibility((boolean) variable);
        } else if (110 == variableId) {
            setOrgLinksVisibility((boolean) variable);
        } else if (95 == variableId) {
            setOrgContactVisibility((boolean) variable);
        } else if (107 == variableId) {
            setOrgLatestNewsHolderVisibility((boolean) variable);
        } else if (120 == variableId) {
            setOrgTagVisibility((boolean) variable);
        } else if (104 == variableId) {
            setOrgIndText((CharSequence) variable);
        } else if (100 == variableId) {
            setOrgEnvBannerVisibility((boolean) variable);
        } else if (80 == variableId) {
            setJobSearchQAndAVisibility((boolean) variable);
        } else if (122 == variableId) {
            setOrgUrlVisibility((boolean) variable);
        } else if (116 == variableId) {
            setOrgProductHolderVisibility((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The text setters share one order: store the field, set its dirty bit under the lock, notify
     * observers, then request a rebind.
     */
    @Override
    public void setOrgLocationText(@Nullable CharSequence OrgLocationText) {
        // The field is written before the bit is set, so a pass that sees bit 0x100 also reads
        // this value.
        this.mOrgLocationText = OrgLocationText;
        synchronized (this) {
            // Bit 0x100 selects the orgAddressText update in executeBindings, which uses mask
            // 0x2000000000100.
            mDirtyFlags |= 0x100L;
        }
        // 111 is the same id that setVariable maps to this setter, so observers of this binding
        // see the change.
        notifyPropertyChanged(111);
        // Repeated setter calls before the pass runs only OR the same bit again, so they collapse
        // into one view update that uses the last value.
        super.requestRebind();
    }

    /**
     * Bit 0x200 drives mboundView19's visibility: true gives VISIBLE, false gives GONE.
     */
    @Override
    public void setOrgWelfareTagTitleVisibility(boolean OrgWelfareTagTitleVisibility) {
        this.mOrgWelfareTagTitleVisibility = OrgWelfareTagTitleVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    /**
     * Bit 0x400 drives orgOfficialUrl.setContent with this text.
     */
    @Override
    public void setOrgUrlText(@Nullable CharSequence OrgUrlText) {
        this.mOrgUrlText = OrgUrlText;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    /**
     * Bit 0x800 sets careerFairAction2TextView's text and hides the view when the text is null or
     * empty.
     */
    @Override
    public void setCareerFairAction2Text(@Nullable CharSequence CareerFairAction2Text) {
        this.mCareerFairAction2Text = CareerFairAction2Text;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setOrgRoadMapListVisibility(boolean OrgRoadMapListVisibility) {
        this.mOrgRoadMapListVisibility = OrgRoadMapListVisibility;
    }

    /**
     * Bit 0x2000 sets careerFairTextView's text and also shows or hides
     * careerFairConstraintLayout, depending on whether that text is empty.
     */
    @Override
    public void setCareerFairText(@Nullable CharSequence CareerFairText) {
        this.mCareerFairText = CareerFairText;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Bit 0x4000 drives mboundView12's visibility.
     */
    @Override
    public void setOrgEnvPhotoHolderVisibility(boolean OrgEnvPhotoHolderVisibility) {
        this.mOrgEnvPhotoHolderVisibility = OrgEnvPhotoHolderVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    /**
     * Bit 0x8000 drives the visibility of anchor5.
     */
    @Override
    public void setCompanyPostVisibility(boolean CompanyPostVisibility) {
        this.mCompanyPostVisibility = CompanyPostVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Bit 0x10000 drives mboundView9's visibility, which also hides the included mboundView91
     * inside it.
     */
    @Override
    public void setOrgDetailHolderVisibility(boolean OrgDetailHolderVisibility) {
        this.mOrgDetailHolderVisibility = OrgDetailHolderVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    /**
     * Bit 0x20000 drives the visibility of the contactPhone child's root view.
     */
    @Override
    public void setContactPhoneVisibility(boolean ContactPhoneVisibility) {
        this.mContactPhoneVisibility = ContactPhoneVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Bit 0x40000 drives the visibility of mboundView91's root view.
     */
    @Override
    public void setOrgManagementVisibility(boolean OrgManagementVisibility) {
        this.mOrgManagementVisibility = OrgManagementVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    /**
     * Bit 0x80000 drives orgOtherLinks.setContent.
     */
    @Override
    public void setOrgLinksText(@Nullable CharSequence OrgLinksText) {
        this.mOrgLinksText = OrgLinksText;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    /**
     * Bit 0x100000 drives orgAddressHolder's visibility, separately from the address text set by
     * setOrgLocationText.
     */
    @Override
    public void setOrgLocationVisibility(boolean OrgLocationVisibility) {
        this.mOrgLocationVisibility = OrgLocationVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    /**
     * Bit 0x200000 drives contactPhone.setContent.
     */
    @Override
    public void setContactPhoneText(@Nullable CharSequence ContactPhoneText) {
        this.mContactPhoneText = ContactPhoneText;
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Bit 0x400000 drives mboundView71.setContent.
     */
    @Override
    public void setOrgContactText(@Nullable CharSequence OrgContactText) {
        this.mOrgContactText = OrgContactText;
        synchronized (this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    /**
     * Bit 0x800000 drives the visibility of socialLinksBlock's root view.
     */
    @Override
    public void setSocialLinksVisibility(boolean SocialLinksVisibility) {
        this.mSocialLinksVisibility = SocialLinksVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    /**
     * Bit 0x1000000 sets careerFairAction1TextView's text and hides the view when the text is null
     * or empty.
     */
    @Override
    public void setCareerFairAction1Text(@Nullable CharSequence CareerFairAction1Text) {
        this.mCareerFairAction1Text = CareerFairAction1Text;
        synchronized (this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Bit 0x2000000 drives the visibility of mboundView7's root view.
     */
    @Override
    public void setOrgIndVisibility(boolean OrgIndVisibility) {
        this.mOrgIndVisibility = OrgIndVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    /**
     * Bit 0x4000000 drives orgWelfareTags' visibility.
     */
    @Override
    public void setOrgWelfareTagVisibility(boolean OrgWelfareTagVisibility) {
        this.mOrgWelfareTagVisibility = OrgWelfareTagVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    /**
     * Bit 0x8000000 sets the same visibility on both mboundView17 and orgLegalWelfareTags.
     */
    @Override
    public void setOrgLegalWelfareTagVisibility(boolean OrgLegalWelfareTagVisibility) {
        this.mOrgLegalWelfareTagVisibility = OrgLegalWelfareTagVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * Bit 0x10000000 drives envPhotoTitle. A null value is replaced by a string resource during
     * the pass, while an empty CharSequence is shown as given.
     */
    @Override
    public void setOrgEnvPhotoTitleText(@Nullable CharSequence OrgEnvPhotoTitleText) {
        this.mOrgEnvPhotoTitleText = OrgEnvPhotoTitleText;
        synchronized (this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    /**
     * Bit 0x20000000 drives the visibility of contactFax's root view.
     */
    @Override
    public void setContactFaxVisibility(boolean ContactFaxVisibility) {
        this.mContactFaxVisibility = ContactFaxVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Bit 0x40000000 drives mboundView21's visibility.
     */
    @Override
    public void setOrgRoadMapHolderVisibility(boolean OrgRoadMapHolderVisibility) {
        this.mOrgRoadMapHolderVisibility = OrgRoadMapHolderVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    /**
     * Bit 0x80000000 drives the visibility of teamMemberBlock's root view.
     */
    @Override
    public void setTeamMemberVisibility(boolean TeamMemberVisibility) {
        this.mTeamMemberVisibility = TeamMemberVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    /**
     * Bit 0x100000000 drives mboundView91.setContent.
     */
    @Override
    public void setOrgManagementText(@Nullable CharSequence OrgManagementText) {
        this.mOrgManagementText = OrgManagementText;
        synchronized (this) {
            mDirtyFlags |= 0x100000000L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    /**
     * Bit 0x200000000 drives the visibility of commonlyToolsBlock's root view.
     */
    @Override
    public void setCommonlyToolsVisibility(boolean CommonlyToolsVisibility) {
        this.mCommonlyToolsVisibility = CommonlyToolsVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x200000000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setBrandVideoVisibility(boolean BrandVideoVisibility) {
        this.mBrandVideoVisibility = BrandVideoVisibility;
    }

    /**
     * Bit 0x800000000 drives envPhotos' visibility.
     */
    @Override
    public void setOrgEnvPhotoVisibility(boolean OrgEnvPhotoVisibility) {
        this.mOrgEnvPhotoVisibility = OrgEnvPhotoVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x800000000L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    /**
     * Bit 0x1000000000 drives the visibility of anchor3.
     */
    @Override
    public void setOrgWelfareHolderVisibility(boolean OrgWelfareHolderVisibility) {
        this.mOrgWelfareHolderVisibility = OrgWelfareHolderVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x1000000000L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    /**
     * Bit 0x2000000000 drives contactFax.setContent.
     */
    @Override
    public void setContactFaxText(@Nullable CharSequence ContactFaxText) {
        this.mContactFaxText = ContactFaxText;
        synchronized (this) {
            mDirtyFlags |= 0x2000000000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Bit 0x4000000000 drives envBannerPhotos' visibility.
     */
    @Override
    public void setOrgEnvBannerPhotoVisibility(boolean OrgEnvBannerPhotoVisibility) {
        this.mOrgEnvBannerPhotoVisibility = OrgEnvBannerPhotoVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x4000000000L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    /**
     * Bit 0x8000000000 drives productPhotos' visibility.
     */
    @Override
    public void setOrgProductPhotoVisibility(boolean OrgProductPhotoVisibility) {
        this.mOrgProductPhotoVisibility = OrgProductPhotoVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x8000000000L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    /**
     * Bit 0x10000000000 drives the visibility of orgOtherLinks' root view.
     */
    @Override
    public void setOrgLinksVisibility(boolean OrgLinksVisibility) {
        this.mOrgLinksVisibility = OrgLinksVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x10000000000L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    /**
     * Bit 0x20000000000 drives the visibility of mboundView71's root view.
     */
    @Override
    public void setOrgContactVisibility(boolean OrgContactVisibility) {
        this.mOrgContactVisibility = OrgContactVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x20000000000L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * Bit 0x40000000000 drives mboundView23's visibility.
     */
    @Override
    public void setOrgLatestNewsHolderVisibility(boolean OrgLatestNewsHolderVisibility) {
        this.mOrgLatestNewsHolderVisibility = OrgLatestNewsHolderVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x40000000000L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    /**
     * Bit 0x80000000000 drives orgTags' visibility.
     */
    @Override
    public void setOrgTagVisibility(boolean OrgTagVisibility) {
        this.mOrgTagVisibility = OrgTagVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x80000000000L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    /**
     * Bit 0x100000000000 drives mboundView7.setContent.
     */
    @Override
    public void setOrgIndText(@Nullable CharSequence OrgIndText) {
        this.mOrgIndText = OrgIndText;
        synchronized (this) {
            mDirtyFlags |= 0x100000000000L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setOrgEnvBannerVisibility(boolean OrgEnvBannerVisibility) {
        this.mOrgEnvBannerVisibility = OrgEnvBannerVisibility;
    }

    /**
     * Bit 0x400000000000 drives the visibility of jobSearchQAndABlock's root view.
     */
    @Override
    public void setJobSearchQAndAVisibility(boolean JobSearchQAndAVisibility) {
        this.mJobSearchQAndAVisibility = JobSearchQAndAVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x400000000000L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    /**
     * Bit 0x800000000000 drives the visibility of orgOfficialUrl's root view.
     */
    @Override
    public void setOrgUrlVisibility(boolean OrgUrlVisibility) {
        this.mOrgUrlVisibility = OrgUrlVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x800000000000L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    /**
     * Bit 0x1000000000000 drives anchor2's visibility. It is the highest per-setter bit, just
     * below the full-refresh bit 0x2000000000000.
     */
    @Override
    public void setOrgProductHolderVisibility(boolean OrgProductHolderVisibility) {
        this.mOrgProductHolderVisibility = OrgProductHolderVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x1000000000000L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner to this binding and then to every included child, in the same
     * order as invalidateAll, so all children share one owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
        contactPhone.setLifecycleOwner(lifecycleOwner);
        contactFax.setLifecycleOwner(lifecycleOwner);
        orgOfficialUrl.setLifecycleOwner(lifecycleOwner);
        orgOtherLinks.setLifecycleOwner(lifecycleOwner);
        socialLinksBlock.setLifecycleOwner(lifecycleOwner);
        mboundView91.setLifecycleOwner(lifecycleOwner);
        commonlyToolsBlock.setLifecycleOwner(lifecycleOwner);
        jobSearchQAndABlock.setLifecycleOwner(lifecycleOwner);
        teamMemberBlock.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when one of the eight observed slots reports a change. localFieldId selects the slot,
     * and the handler decides whether the change marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 7 map to the included children and to dirty bits 0x1 to 0x80. Any other id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeContactPhone((com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) object, fieldId);
            case 1:
                return onChangeSocialLinksBlock((com.m104.presentation.databinding.ViewOrgDetailFeatureBlockBinding) object, fieldId);
            case 2:
                return onChangeJobSearchQAndABlock((com.m104.presentation.databinding.ViewOrgDetailFeatureBlockBinding) object, fieldId);
            case 3:
                return onChangeContactFax((com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) object, fieldId);
            case 4:
                return onChangeTeamMemberBlock((com.m104.presentation.databinding.ViewOrgDetailFeatureBlockBinding) object, fieldId);
            case 5:
                return onChangeOrgOfficialUrl((com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) object, fieldId);
            case 6:
                return onChangeCommonlyToolsBlock((com.m104.presentation.databinding.ViewOrgDetailFeatureBlockBinding) object, fieldId);
            case 7:
                return onChangeOrgOtherLinks((com.m104.presentation.databinding.ViewJobDetailDataPieceBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts, setting bit 0x1. Any other field id of the child is ignored and
     * returns false.
     */
    private boolean onChangeContactPhone(com.m104.presentation.databinding.ViewJobDetailDataPieceBinding ContactPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 from socialLinksBlock sets bit 0x2; other ids are ignored.
     */
    private boolean onChangeSocialLinksBlock(com.m104.presentation.databinding.ViewOrgDetailFeatureBlockBinding SocialLinksBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 from jobSearchQAndABlock sets bit 0x4.
     */
    private boolean onChangeJobSearchQAndABlock(com.m104.presentation.databinding.ViewOrgDetailFeatureBlockBinding JobSearchQAndABlock, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 from contactFax sets bit 0x8.
     */
    private boolean onChangeContactFax(com.m104.presentation.databinding.ViewJobDetailDataPieceBinding ContactFax, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 from teamMemberBlock sets bit 0x10.
     */
    private boolean onChangeTeamMemberBlock(com.m104.presentation.databinding.ViewOrgDetailFeatureBlockBinding TeamMemberBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 from orgOfficialUrl sets bit 0x20.
     */
    private boolean onChangeOrgOfficialUrl(com.m104.presentation.databinding.ViewJobDetailDataPieceBinding OrgOfficialUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 from commonlyToolsBlock sets bit 0x40.
     */
    private boolean onChangeCommonlyToolsBlock(com.m104.presentation.databinding.ViewOrgDetailFeatureBlockBinding CommonlyToolsBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 from orgOtherLinks sets bit 0x80, the last of the eight child bits.
     */
    private boolean onChangeOrgOtherLinks(com.m104.presentation.databinding.ViewJobDetailDataPieceBinding OrgOtherLinks, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one bind pass: take and clear the dirty bits, compute visibility ints and fallback text
     * for dirty inputs, write them to views, then run each child's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step. A setter called during this pass
        // therefore sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Fields are copied into locals once, so every check and write in this pass uses the same
        // value even if a setter runs meanwhile.
        java.lang.CharSequence orgLocationText = mOrgLocationText;
        boolean orgWelfareTagTitleVisibility = mOrgWelfareTagTitleVisibility;
        java.lang.CharSequence orgUrlText = mOrgUrlText;
        java.lang.CharSequence careerFairAction2Text = mCareerFairAction2Text;
        java.lang.CharSequence careerFairText = mCareerFairText;
        boolean orgEnvPhotoHolderVisibility = mOrgEnvPhotoHolderVisibility;
        boolean companyPostVisibility = mCompanyPostVisibility;
        boolean orgDetailHolderVisibility = mOrgDetailHolderVisibility;
        boolean contactPhoneVisibility = mContactPhoneVisibility;
        boolean orgManagementVisibility = mOrgManagementVisibility;
        java.lang.CharSequence orgLinksText = mOrgLinksText;
        boolean orgLocationVisibility = mOrgLocationVisibility;
        java.lang.CharSequence contactPhoneText = mContactPhoneText;
        java.lang.CharSequence orgContactText = mOrgContactText;
        boolean socialLinksVisibility = mSocialLinksVisibility;
        java.lang.CharSequence careerFairAction1Text = mCareerFairAction1Text;
        boolean orgIndVisibility = mOrgIndVisibility;
        boolean orgWelfareTagVisibility = mOrgWelfareTagVisibility;
        boolean orgLegalWelfareTagVisibility = mOrgLegalWelfareTagVisibility;
        java.lang.CharSequence orgEnvPhotoTitleText = mOrgEnvPhotoTitleText;
        boolean contactFaxVisibility = mContactFaxVisibility;
        boolean orgRoadMapHolderVisibility = mOrgRoadMapHolderVisibility;
        boolean teamMemberVisibility = mTeamMemberVisibility;
        java.lang.CharSequence orgManagementText = mOrgManagementText;
        boolean commonlyToolsVisibility = mCommonlyToolsVisibility;
        boolean orgEnvPhotoVisibility = mOrgEnvPhotoVisibility;
        boolean orgWelfareHolderVisibility = mOrgWelfareHolderVisibility;
        java.lang.CharSequence contactFaxText = mContactFaxText;
        boolean orgEnvBannerPhotoVisibility = mOrgEnvBannerPhotoVisibility;
        boolean orgProductPhotoVisibility = mOrgProductPhotoVisibility;
        boolean orgLinksVisibility = mOrgLinksVisibility;
        boolean orgContactVisibility = mOrgContactVisibility;
        boolean orgLatestNewsHolderVisibility = mOrgLatestNewsHolderVisibility;
        boolean orgTagVisibility = mOrgTagVisibility;
        java.lang.CharSequence orgIndText = mOrgIndText;
        boolean jobSearchQAndAVisibility = mJobSearchQAndAVisibility;
        boolean orgUrlVisibility = mOrgUrlVisibility;
        boolean orgProductHolderVisibility = mOrgProductHolderVisibility;

        // Each int holds a View visibility constant and is only used when its matching mask is
        // dirty.
        int isVisibleOrgWelfareTagTitleVisibilityViewVISIBLEViewGONE = 0;
        int isVisibleCareerFairAction2TextViewVISIBLEViewGONE = 0;
        int isVisibleCareerFairTextViewVISIBLEViewGONE = 0;
        int orgEnvPhotoHolderVisibilityViewVISIBLEViewGONE1 = 0;
        int companyPostVisibilityViewVISIBLEViewGONE2 = 0;
        int orgDetailHolderVisibilityViewVISIBLEViewGONE3 = 0;
        int contactPhoneVisibilityViewVISIBLEViewGONE4 = 0;
        int orgManagementVisibilityViewVISIBLEViewGONE5 = 0;
        int isVisibleOrgLocationTextViewVISIBLEViewGONE6 = 0;
        int socialLinksVisibilityViewVISIBLEViewGONE7 = 0;
        int isVisibleCareerFairAction1TextViewVISIBLEViewGONE8 = 0;
        int orgIndVisibilityViewVISIBLEViewGONE9 = 0;
        int orgWelfareTagVisibilityViewVISIBLEViewGONE10 = 0;
        int isVisibleOrgLegalWelfareTagVisibilityViewVISIBLEViewGONE11 = 0;
        int contactFaxVisibilityViewVISIBLEViewGONE12 = 0;
        int orgRoadMapHolderVisibilityViewVISIBLEViewGONE13 = 0;
        int isVisibleTeamMemberVisibilityViewVISIBLEViewGONE14 = 0;
        int isVisibleCommonlyToolsVisibilityViewVISIBLEViewGONE15 = 0;
        int orgEnvPhotoVisibilityViewVISIBLEViewGONE16 = 0;
        int orgWelfareHolderVisibilityViewVISIBLEViewGONE17 = 0;
        int orgEnvBannerPhotoVisibilityViewVISIBLEViewGONE18 = 0;
        int isVisibleOrgProductPhotoVisibilityViewVISIBLEViewGONE19 = 0;
        int orgLinksVisibilityViewVISIBLEViewGONE20 = 0;
        int orgContactVisibilityViewVISIBLEViewGONE21 = 0;
        int orgLatestNewsHolderVisibilityViewVISIBLEViewGONE22 = 0;
        int isVisibleOrgTagVisibilityViewVISIBLEViewGONE23 = 0;
        int jobSearchQAndAVisibilityViewVISIBLEViewGONE24 = 0;
        int orgUrlVisibilityViewVISIBLEViewGONE25 = 0;
        int isVisibleOrgProductHolderVisibilityViewVISIBLEViewGONE26 = 0;

        boolean envPhotoTitleTextEmpty = false;
        // The null check runs only when the title bit or the full-refresh bit is set. This is the
        // same mask later used to write envPhotoTitle.
        if ((dirtyFlags & 0x2000010000000L) != 0) {
            envPhotoTitleTextEmpty = (orgEnvPhotoTitleText) == (null);
        }

        // is visible: orgWelfareTagTitleVisibility ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2000000000200L) != 0) {
            isVisibleOrgWelfareTagTitleVisibilityViewVISIBLEViewGONE = orgWelfareTagTitleVisibility ? View.VISIBLE : View.GONE;
        } else {
            // The else value is never applied, because the write step below tests the same mask
            // before using it.
            isVisibleOrgWelfareTagTitleVisibilityViewVISIBLEViewGONE = View.VISIBLE;
        }
        // is visible: !TextUtils.isEmpty(careerFairAction2Text) ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2000000000800L) != 0) {
            // TextUtils.isEmpty is true for null or length 0, so this view is hidden for both;
            // text "A" keeps it VISIBLE.
            isVisibleCareerFairAction2TextViewVISIBLEViewGONE = !TextUtils.isEmpty(careerFairAction2Text) ? View.VISIBLE : View.GONE;
        } else {
            isVisibleCareerFairAction2TextViewVISIBLEViewGONE = View.VISIBLE;
        }
        // is visible: !TextUtils.isEmpty(careerFairText) ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2000000002000L) != 0) {
            // The visibility is computed from careerFairText but is applied to
            // careerFairConstraintLayout, not to the text view itself.
            isVisibleCareerFairTextViewVISIBLEViewGONE = !TextUtils.isEmpty(careerFairText) ? View.VISIBLE : View.GONE;
        } else {
            isVisibleCareerFairTextViewVISIBLEViewGONE = View.VISIBLE;
        }
        // is visible: orgEnvPhotoHolderVisibility ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2000000004000L) != 0) {
            orgEnvPhotoHolderVisibilityViewVISIBLEViewGONE1 = orgEnvPhotoHolderVisibility ? View.VISIBLE : View.GONE;
        } else {
            orgEnvPhotoHolderVisibilityViewVISIBLEViewGONE1 = View.VISIBLE;
        }
        // is visible: companyPostVisibility ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2000000008000L) != 0) {
            companyPostVisibilityViewVISIBLEViewGONE2 = companyPostVisibility ? View.VISIBLE : View.GONE;
        } else {
            companyPostVisibilityViewVISIBLEViewGONE2 = View.VISIBLE;
        }
        // is visible: orgDetailHolderVisibility ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2000000010000L) != 0) {
            orgDetailHolderVisibilityViewVISIBLEViewGONE3 = orgDetailHolderVisibility ? View.VISIBLE : View.GONE;
        } else {
            orgDetailHolderVisibilityViewVISIBLEViewGONE3 = View.VISIBLE;
        }
        // is visible: contactPhoneVisibility ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2000000020000L) != 0) {
            contactPhoneVisibilityViewVISIBLEViewGONE4 = contactPhoneVisibility ? View.VISIBLE : View.GONE;
        } else {
            contactPhoneVisibilityViewVISIBLEViewGONE4 = View.VISIBLE;
        }
        // is visible: orgManagementVisibility ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2000000040000L) != 0) {
            orgManagementVisibilityViewVISIBLEViewGONE5 = orgManagementVisibility ? View.VISIBLE : View.GONE;
        } else {
            orgManagementVisibilityViewVISIBLEViewGONE5 = View.VISIBLE;
        }
        // is visible: orgLocationVisibility ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2000000100000L) != 0) {
            // The address holder's visibility comes from orgLocationVisibility, not from whether
            // orgLocationText is empty.
            isVisibleOrgLocationTextViewVISIBLEViewGONE6 = orgLocationVisibility ? View.VISIBLE : View.GONE;
        } else {
            isVisibleOrgLocationTextViewVISIBLEViewGONE6 = View.VISIBLE;
        }
        // is visible: socialLinksVisibility ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2000000800000L) != 0) {
            socialLinksVisibilityViewVISIBLEViewGONE7 = socialLinksVisibility ? View.VISIBLE : View.GONE;
        } else {
            socialLinksVisibilityViewVISIBLEViewGONE7 = View.VISIBLE;
        }
        // is visible: !TextUtils.isEmpty(careerFairAction1Text) ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2000001000000L) != 0) {
            isVisibleCareerFairAction1TextViewVISIBLEViewGONE8 = !TextUtils.isEmpty(careerFairAction1Text) ? View.VISIBLE : View.GONE;
        } else {
            isVisibleCareerFairAction1TextViewVISIBLEViewGONE8 = View.VISIBLE;
        }
        // is visible: orgIndVisibility ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2000002000000L) != 0) {
            orgIndVisibilityViewVISIBLEViewGONE9 = orgIndVisibility ? View.VISIBLE : View.GONE;
        } else {
            orgIndVisibilityViewVISIBLEViewGONE9 = View.VISIBLE;
        }
        // is visible: orgWelfareTagVisibility ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2000004000000L) != 0) {
            orgWelfareTagVisibilityViewVISIBLEViewGONE10 = orgWelfareTagVisibility ? View.VISIBLE : View.GONE;
        } else {
            orgWelfareTagVisibilityViewVISIBLEViewGONE10 = View.VISIBLE;
        }
        // is visible: orgLegalWelfareTagVisibility ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2000008000000L) != 0) {
            isVisibleOrgLegalWelfareTagVisibilityViewVISIBLEViewGONE11 = orgLegalWelfareTagVisibility ? View.VISIBLE : View.GONE;
        } else {
            isVisibleOrgLegalWelfareTagVisibilityViewVISIBLEViewGONE11 = View.VISIBLE;
        }
        // fall back to the default title when none is set
        if ((dirtyFlags & 0x2000010000000L) != 0) {
            // Reassigns the local copy only, so the stored field stays null and the resource is
            // looked up again on each pass that sees this bit.
            if (envPhotoTitleTextEmpty) {
                orgEnvPhotoTitleText = envPhotoTitle.getResources().getString(R.string.title_job_env_photo);
        }
    }
        // is visible: contactFaxVisibility ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2000020000000L) != 0) {
            contactFaxVisibilityViewVISIBLEViewGONE12 = contactFaxVisibility ? View.VISIBLE : View.GONE;
        } else {
            contactFaxVisibilityViewVISIBLEViewGONE12 = View.VISIBLE;
        }
        // is visible: orgRoadMapHolderVisibility ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2000040000000L) != 0) {
            orgRoadMapHolderVisibilityViewVISIBLEViewGONE13 = orgRoadMapHolderVisibility ? View.VISIBLE : View.GONE;
        } else {
            orgRoadMapHolderVisibilityViewVISIBLEViewGONE13 = View.VISIBLE;
        }
        // is visible: teamMemberVisibility ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2000080000000L) != 0) {
            isVisibleTeamMemberVisibilityViewVISIBLEViewGONE14 = teamMemberVisibility ? View.VISIBLE : View.GONE;
        } else {
            isVisibleTeamMemberVisibilityViewVISIBLEViewGONE14 = View.VISIBLE;
        }
        // is visible: commonlyToolsVisibility ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2000200000000L) != 0) {
            isVisibleCommonlyToolsVisibilityViewVISIBLEViewGONE15 = commonlyToolsVisibility ? View.VISIBLE : View.GONE;
        } else {
            isVisibleCommonlyToolsVisibilityViewVISIBLEViewGONE15 = View.VISIBLE;
        }
        // is visible: orgEnvPhotoVisibility ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2000800000000L) != 0) {
            orgEnvPhotoVisibilityViewVISIBLEViewGONE16 = orgEnvPhotoVisibility ? View.VISIBLE : View.GONE;
        } else {
            orgEnvPhotoVisibilityViewVISIBLEViewGONE16 = View.VISIBLE;
        }
        // is visible: orgWelfareHolderVisibility ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2001000000000L) != 0) {
            orgWelfareHolderVisibilityViewVISIBLEViewGONE17 = orgWelfareHolderVisibility ? View.VISIBLE : View.GONE;
        } else {
            orgWelfareHolderVisibilityViewVISIBLEViewGONE17 = View.VISIBLE;
        }
        // is visible: orgEnvBannerPhotoVisibility ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2004000000000L) != 0) {
            orgEnvBannerPhotoVisibilityViewVISIBLEViewGONE18 = orgEnvBannerPhotoVisibility ? View.VISIBLE : View.GONE;
        } else {
            orgEnvBannerPhotoVisibilityViewVISIBLEViewGONE18 = View.VISIBLE;
        }
        // is visible: orgProductPhotoVisibility ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2008000000000L) != 0) {
            isVisibleOrgProductPhotoVisibilityViewVISIBLEViewGONE19 = orgProductPhotoVisibility ? View.VISIBLE : View.GONE;
        } else {
            isVisibleOrgProductPhotoVisibilityViewVISIBLEViewGONE19 = View.VISIBLE;
        }
        // is visible: orgLinksVisibility ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2010000000000L) != 0) {
            orgLinksVisibilityViewVISIBLEViewGONE20 = orgLinksVisibility ? View.VISIBLE : View.GONE;
        } else {
            orgLinksVisibilityViewVISIBLEViewGONE20 = View.VISIBLE;
        }
        // is visible: orgContactVisibility ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2020000000000L) != 0) {
            orgContactVisibilityViewVISIBLEViewGONE21 = orgContactVisibility ? View.VISIBLE : View.GONE;
        } else {
            orgContactVisibilityViewVISIBLEViewGONE21 = View.VISIBLE;
        }
        // is visible: orgLatestNewsHolderVisibility ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2040000000000L) != 0) {
            orgLatestNewsHolderVisibilityViewVISIBLEViewGONE22 = orgLatestNewsHolderVisibility ? View.VISIBLE : View.GONE;
        } else {
            orgLatestNewsHolderVisibilityViewVISIBLEViewGONE22 = View.VISIBLE;
        }
        // is visible: orgTagVisibility ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2080000000000L) != 0) {
            isVisibleOrgTagVisibilityViewVISIBLEViewGONE23 = orgTagVisibility ? View.VISIBLE : View.GONE;
        } else {
            isVisibleOrgTagVisibilityViewVISIBLEViewGONE23 = View.VISIBLE;
        }
        // is visible: jobSearchQAndAVisibility ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2400000000000L) != 0) {
            jobSearchQAndAVisibilityViewVISIBLEViewGONE24 = jobSearchQAndAVisibility ? View.VISIBLE : View.GONE;
        } else {
            jobSearchQAndAVisibilityViewVISIBLEViewGONE24 = View.VISIBLE;
        }
        // is visible: orgUrlVisibility ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x2800000000000L) != 0) {
            orgUrlVisibilityViewVISIBLEViewGONE25 = orgUrlVisibility ? View.VISIBLE : View.GONE;
        } else {
            orgUrlVisibilityViewVISIBLEViewGONE25 = View.VISIBLE;
        }
        // is visible: orgProductHolderVisibility ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x3000000000000L) != 0) {
            isVisibleOrgProductHolderVisibilityViewVISIBLEViewGONE26 = orgProductHolderVisibility ? View.VISIBLE : View.GONE;
        } else {
            isVisibleOrgProductHolderVisibilityViewVISIBLEViewGONE26 = View.VISIBLE;
        }

        // Writes start here. Each view is touched only when its mask is dirty, so a single setter
        // call updates only the views it drives.
        if ((dirtyFlags & 0x3000000000000L) != 0) {
            this.anchor2.setVisibility(isVisibleOrgProductHolderVisibilityViewVISIBLEViewGONE26);
        }
        if ((dirtyFlags & 0x2001000000000L) != 0) {
            this.anchor3.setVisibility(orgWelfareHolderVisibilityViewVISIBLEViewGONE17);
        }
        if ((dirtyFlags & 0x2000000008000L) != 0) {
            this.anchor5.setVisibility(companyPostVisibilityViewVISIBLEViewGONE2);
        }
        if ((dirtyFlags & 0x2000001000000L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text matches the current
            // one, and visibility is set right after with the value computed from the same text.
            TextViewBindingAdapter.setText(this.careerFairAction1TextView, careerFairAction1Text);
            this.careerFairAction1TextView.setVisibility(isVisibleCareerFairAction1TextViewVISIBLEViewGONE8);
        }
        if ((dirtyFlags & 0x2000000000800L) != 0) {
            TextViewBindingAdapter.setText(this.careerFairAction2TextView, careerFairAction2Text);
            this.careerFairAction2TextView.setVisibility(isVisibleCareerFairAction2TextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2000000002000L) != 0) {
            // The layout's visibility and the text view's content both come from careerFairText,
            // so they change together.
            this.careerFairConstraintLayout.setVisibility(isVisibleCareerFairTextViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.careerFairTextView, careerFairText);
        }
        // Only the full-refresh bit reaches this block, so these titles and flags are set after
        // invalidateAll. A single setter call never resets them.
        if ((dirtyFlags & 0x2000000000000L) != 0) {
            this.commonlyToolsBlock.setFeatureTitle(getRoot().getResources().getString(R.string.subtitle_org_commonly_tools));
            this.commonlyToolsBlock.setIsNewFeatureVisible(false);
            this.contactFax.setTitle(getRoot().getResources().getString(R.string.subtitle_org_contact_fax));
            this.contactPhone.setTitle(getRoot().getResources().getString(R.string.subtitle_org_contact_phone));
            this.jobSearchQAndABlock.setFeatureTitle(getRoot().getResources().getString(R.string.subtitle_org_job_search_q_and_a));
            this.jobSearchQAndABlock.setIsNewFeatureVisible(false);
            this.mboundView7.setTitle(getRoot().getResources().getString(R.string.subtitle_org_industry));
            this.mboundView71.setTitle(getRoot().getResources().getString(R.string.subtitle_org_contact_window));
            // 1.3 is the line-spacing multiplier passed to mboundView91, the data piece holding
            // the management text.
            this.mboundView91.setLineSpaceMulti(1.3d);
            this.mboundView91.setTitle(getRoot().getResources().getString(R.string.subtitle_org_management_philosophy));
            this.orgOfficialUrl.setTitle(getRoot().getResources().getString(R.string.subtitle_org_official_url));
            this.orgOtherLinks.setTitle(getRoot().getResources().getString(R.string.subtitle_org_links));
            this.socialLinksBlock.setFeatureTitle(getRoot().getResources().getString(R.string.subtitle_org_social_link));
            this.socialLinksBlock.setIsNewFeatureVisible(false);
            this.socialLinksBlock.setIsNormalContainer(true);
            this.teamMemberBlock.setFeatureTitle(getRoot().getResources().getString(R.string.subtitle_org_team_member));
            this.teamMemberBlock.setIsNewFeatureVisible(false);
        }
        if ((dirtyFlags & 0x2000200000000L) != 0) {
            // Included children are shown or hidden through their root views, because the binding
            // objects themselves are not views.
            this.commonlyToolsBlock.getRoot().setVisibility(isVisibleCommonlyToolsVisibilityViewVISIBLEViewGONE15);
        }
        if ((dirtyFlags & 0x2000020000000L) != 0) {
            this.contactFax.getRoot().setVisibility(contactFaxVisibilityViewVISIBLEViewGONE12);
        }
        if ((dirtyFlags & 0x2002000000000L) != 0) {
            this.contactFax.setContent(contactFaxText);
        }
        if ((dirtyFlags & 0x2000000020000L) != 0) {
            this.contactPhone.getRoot().setVisibility(contactPhoneVisibilityViewVISIBLEViewGONE4);
        }
        if ((dirtyFlags & 0x2000000200000L) != 0) {
            this.contactPhone.setContent(contactPhoneText);
        }
        if ((dirtyFlags & 0x2004000000000L) != 0) {
            this.envBannerPhotos.setVisibility(orgEnvBannerPhotoVisibilityViewVISIBLEViewGONE18);
        }
        if ((dirtyFlags & 0x2000010000000L) != 0) {
            // Writes either the caller's title or, when it was null, the resource string picked
            // above.
            TextViewBindingAdapter.setText(this.envPhotoTitle, orgEnvPhotoTitleText);
        }
        if ((dirtyFlags & 0x2000800000000L) != 0) {
            this.envPhotos.setVisibility(orgEnvPhotoVisibilityViewVISIBLEViewGONE16);
        }
        if ((dirtyFlags & 0x2400000000000L) != 0) {
            this.jobSearchQAndABlock.getRoot().setVisibility(jobSearchQAndAVisibilityViewVISIBLEViewGONE24);
        }
        if ((dirtyFlags & 0x2000000004000L) != 0) {
            this.mboundView12.setVisibility(orgEnvPhotoHolderVisibilityViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x2000008000000L) != 0) {
            // Both views take the same value, so the label and the tag list always appear or
            // disappear together.
            this.mboundView17.setVisibility(isVisibleOrgLegalWelfareTagVisibilityViewVISIBLEViewGONE11);
            this.orgLegalWelfareTags.setVisibility(isVisibleOrgLegalWelfareTagVisibilityViewVISIBLEViewGONE11);
        }
        if ((dirtyFlags & 0x2000000000200L) != 0) {
            this.mboundView19.setVisibility(isVisibleOrgWelfareTagTitleVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2000040000000L) != 0) {
            this.mboundView21.setVisibility(orgRoadMapHolderVisibilityViewVISIBLEViewGONE13);
        }
        if ((dirtyFlags & 0x2040000000000L) != 0) {
            this.mboundView23.setVisibility(orgLatestNewsHolderVisibilityViewVISIBLEViewGONE22);
        }
        if ((dirtyFlags & 0x2000002000000L) != 0) {
            this.mboundView7.getRoot().setVisibility(orgIndVisibilityViewVISIBLEViewGONE9);
        }
        if ((dirtyFlags & 0x2100000000000L) != 0) {
            this.mboundView7.setContent(orgIndText);
        }
        if ((dirtyFlags & 0x2020000000000L) != 0) {
            this.mboundView71.getRoot().setVisibility(orgContactVisibilityViewVISIBLEViewGONE21);
        }
        if ((dirtyFlags & 0x2000000400000L) != 0) {
            this.mboundView71.setContent(orgContactText);
        }
        if ((dirtyFlags & 0x2000000010000L) != 0) {
            this.mboundView9.setVisibility(orgDetailHolderVisibilityViewVISIBLEViewGONE3);
        }
        if ((dirtyFlags & 0x2000000040000L) != 0) {
            this.mboundView91.getRoot().setVisibility(orgManagementVisibilityViewVISIBLEViewGONE5);
        }
        if ((dirtyFlags & 0x2000100000000L) != 0) {
            this.mboundView91.setContent(orgManagementText);
        }
        if ((dirtyFlags & 0x2000000100000L) != 0) {
            this.orgAddressHolder.setVisibility(isVisibleOrgLocationTextViewVISIBLEViewGONE6);
        }
        if ((dirtyFlags & 0x2000000000100L) != 0) {
            TextViewBindingAdapter.setText(this.orgAddressText, orgLocationText);
        }
        if ((dirtyFlags & 0x2800000000000L) != 0) {
            this.orgOfficialUrl.getRoot().setVisibility(orgUrlVisibilityViewVISIBLEViewGONE25);
        }
        if ((dirtyFlags & 0x2000000000400L) != 0) {
            this.orgOfficialUrl.setContent(orgUrlText);
        }
        if ((dirtyFlags & 0x2010000000000L) != 0) {
            this.orgOtherLinks.getRoot().setVisibility(orgLinksVisibilityViewVISIBLEViewGONE20);
        }
        if ((dirtyFlags & 0x2000000080000L) != 0) {
            this.orgOtherLinks.setContent(orgLinksText);
        }
        if ((dirtyFlags & 0x2080000000000L) != 0) {
            this.orgTags.setVisibility(isVisibleOrgTagVisibilityViewVISIBLEViewGONE23);
        }
        if ((dirtyFlags & 0x2000004000000L) != 0) {
            this.orgWelfareTags.setVisibility(orgWelfareTagVisibilityViewVISIBLEViewGONE10);
        }
        if ((dirtyFlags & 0x2008000000000L) != 0) {
            this.productPhotos.setVisibility(isVisibleOrgProductPhotoVisibilityViewVISIBLEViewGONE19);
        }
        if ((dirtyFlags & 0x2000000800000L) != 0) {
            this.socialLinksBlock.getRoot().setVisibility(socialLinksVisibilityViewVISIBLEViewGONE7);
        }
        if ((dirtyFlags & 0x2000080000000L) != 0) {
            this.teamMemberBlock.getRoot().setVisibility(isVisibleTeamMemberVisibilityViewVISIBLEViewGONE14);
        }
        // Children bind after this binding's own writes, so content and titles set above reach
        // their views in this pass. The order matches invalidateAll and hasPendingBindings.
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView71);
        executeBindingsOn(contactPhone);
        executeBindingsOn(contactFax);
        executeBindingsOn(orgOfficialUrl);
        executeBindingsOn(orgOtherLinks);
        executeBindingsOn(socialLinksBlock);
        executeBindingsOn(mboundView91);
        executeBindingsOn(commonlyToolsBlock);
        executeBindingsOn(jobSearchQAndABlock);
        executeBindingsOn(teamMemberBlock);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Starts with every bit set and is zeroed by invalidateAll and executeBindings.
     * hasPendingBindings treats any nonzero value as pending work.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;

}
