/*
 * Implements the data-piece binding by tracking changes in a dirty-flag bitmask and applying them
 * in executeBindings. Each setter stores its value, sets its bit (content 0x1, title-hidden 0x2,
 * title 0x4, line spacing 0x8) and asks for a rebind. invalidateAll sets 0x10, which every check
 * in executeBindings also accepts. executeBindings takes and clears the flags under the object's
 * lock and then updates only the views whose inputs changed. The construction path maps the
 * layout's views into an array, wraps the stub and invalidates everything, so the first pass
 * writes every view.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class ViewJobDetailDataPieceBindingImpl extends ViewJobDetailDataPieceBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views found by id to their slot in the bindings array. Only the text stub is registered
     * here, at slot 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_stub, 3);
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x10 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    public ViewJobDetailDataPieceBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the holder, 1 the title, 2 the content and 3 the stub, matching the casts
        // in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewJobDetailDataPieceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The stub in slot 3 is wrapped in a new ViewStubProxy before it reaches the base class,
        // which declares textStub as a proxy.
        super(bindingComponent, root, 0
            , (com.m104.presentation.view.HackyTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (androidx.databinding.ViewStubProxy) new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            );
        this.jobDataPieceContent.setTag(null);
        this.jobDataPieceHolder.setTag(null);
        this.jobDataPieceTitle.setTag(null);
        // Ties the stub's proxy to this binding, so a binding created when the stub inflates
        // belongs to this binding.
        this.textStub.setContainingBinding(this);

        setRootTag(root);
        // Schedules the first pass with every flag set, so the views show the initial values
        // without any setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every mask that executeBindings tests (0x11, 0x12, 0x14,
                // 0x18), so one pass rewrites all the views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x10 after invalidateAll, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here matches the one its setter passes to notifyPropertyChanged. An id that does
        // not match leaves everything unchanged and returns false.
        if (17 == variableId) {
            setContent((java.lang.CharSequence) variable);
        }
        else if (33 == variableId) {
            // The cast unboxes, so passing null for this id throws NullPointerException.
            setIsTitleHidden((boolean) variable);
        }
        else if (133 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else if (93 == variableId) {
            setLineSpaceMulti((java.lang.Double) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable java.lang.CharSequence Content) {
        this.mContent = Content;
        synchronized(this) {
            // The bit is set under the lock that executeBindings holds while it reads and clears
            // the flags, so the change is kept either for the pass in progress or for the next
            // one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setIsTitleHidden(boolean IsTitleHidden) {
        this.mIsTitleHidden = IsTitleHidden;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setLineSpaceMulti(@Nullable java.lang.Double LineSpaceMulti) {
        this.mLineSpaceMulti = LineSpaceMulti;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and resets them in one locked step. A setter that runs during the pass
        // then marks work for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence content = mContent;
        boolean isTitleHidden = mIsTitleHidden;
        java.lang.CharSequence title = mTitle;
        java.lang.Double lineSpaceMulti = mLineSpaceMulti;

        int jobDataPieceTitleVisibility = 0;
        float jobDataPieceContentLineSpacing = 0;
        float lineSpaceMultiUnboxed = 0;
        boolean hasLineSpaceMulti = false;

        // True when the title-hidden flag changed (0x2) or after invalidateAll (0x10). It yields
        // GONE for true and VISIBLE for false.
        if ((dirtyFlags & 0x12L) != 0) {

                if ((dirtyFlags & 0x12L) != 0) {
                    if(isTitleHidden) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read isTitleHidden ? View.GONE : View.VISIBLE
                jobDataPieceTitleVisibility = ((isTitleHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs when the line spacing changed or after invalidateAll. Example: after
        // setLineSpaceMulti(null), dirty is 0x8, hasLineSpaceMulti is false and bit 0x20 is added.
        if ((dirtyFlags & 0x18L) != 0) {
            hasLineSpaceMulti = (lineSpaceMulti) != (null);

                if ((dirtyFlags & 0x18L) != 0) {
                    if(hasLineSpaceMulti) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // Bit 0x40 is set just above only when the value is non-null, so unboxing happens only for
        // a real Double. For example, 1.5 becomes 1.5f.
        if ((dirtyFlags & 0x40L) != 0) {

                    // read safeUnbox(lineSpaceMulti)
                    lineSpaceMultiUnboxed = (float) (ViewDataBinding.safeUnbox(lineSpaceMulti));
        }
        // Chooses between the unboxed value and the 1.3f default. A null multiplier gives 1.3 and
        // 1.5 gives 1.5.
        if ((dirtyFlags & 0x18L) != 0) {

                    // read hasLineSpaceMulti ? lineSpaceMulti : 1.3
                    jobDataPieceContentLineSpacing = ((hasLineSpaceMulti) ? (lineSpaceMultiUnboxed) : (1.3F));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setLineSpacingMultiplier(this.jobDataPieceContent, jobDataPieceContentLineSpacing);
        }
        // 0x11 covers a content change or a full invalidation. The title text uses 0x14 the same
        // way.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobDataPieceContent, content);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobDataPieceTitle, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.jobDataPieceTitle.setVisibility(jobDataPieceTitleVisibility);
        }
        // Forwards the pass to the stub's binding only once the stub has been inflated and has
        // one.
        if (textStub.getBinding() != null) {
            executeBindingsOn(textStub.getBinding());
        }
    }
}
