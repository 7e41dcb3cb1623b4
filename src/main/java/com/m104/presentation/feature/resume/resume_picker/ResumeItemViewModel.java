/*
 * Represents one resume as a selectable row in a FlexibleAdapter list. It holds the resume, a
 * checked flag and a preview callback, and binds them onto a radio button, a preview text and a
 * type label. The checked state lives in the item, not the view, so toggleActivate or setActivate
 * only shows once the row is bound again. Equality and hashing go by resumeNo, so two items
 * wrapping different objects with the same number count as the same row.
 */
package com.m104.presentation.feature.resume.resume_picker;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.m104.presentation.R;
import com.m104.presentation.app_core.view.ClickCallback1;
import com.m104.presentation.domain.model.AvailableResume;
import com.m104.presentation.model.ResumeType;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class ResumeItemViewModel extends AbstractFlexibleItem<ResumeItemViewModel.ViewHolder> {
    /**
     * Checked state copied into the radio button on every bind; starts unchecked.
     */
    private boolean isActivated = false;
    /**
     * Read when the preview text is tapped, not at bind time, so a later setListener also takes
     * effect for rows already bound.
     */
    private ClickCallback1<AvailableResume> mClickListener;
    private AvailableResume mResume;

    public ResumeItemViewModel(AvailableResume resume) {
        mResume = resume;
    }

    public void setListener(ClickCallback1<AvailableResume> listener) {
        mClickListener = listener;
    }

    public AvailableResume getResume() {
        return mResume;
    }

    @Override
    public boolean equals(Object o) {
        // Two items are equal when their resumes share resumeNo; resumeNo must be non-null, since
        // both equals and hashCode call methods on it.
        return o instanceof ResumeItemViewModel
                && ((ResumeItemViewModel)o).mResume.resumeNo.equals(mResume.resumeNo);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals, so equal items hash alike.
        return mResume.resumeNo.hashCode();
    }

    /**
     * Only flips the flag; the radio button changes when the row is rebound, e.g. after
     * notifyItemChanged.
     */
    public void toggleActivate() {
        isActivated = !isActivated;
    }

    public void setActivate(boolean actived) {
        isActivated = actived;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position,
            List<Object> payloads) {
        Context context = holder.itemView.getContext();

        // Every bind resets checked state, label and click target, because recycled holders may
        // still show another resume's values.
        holder.tvRadioButton.setChecked(isActivated);
        holder.tvRadioButton.setText(mResume.name);
        holder.tvPreviewButton.setOnClickListener(e -> mClickListener.click(mResume));
        // The enabled state comes from isEnabled, so a disabled row both blocks the radio button
        // and greys its text.
        holder.tvRadioButton.setEnabled(isEnabled());

        holder.tvRadioButton.setTextColor(isEnabled() ? holder.enabledColor : holder.disabledColor);

        // Only SHORT resumes show the type label, built by placing the short-resume title into the
        // bracket suffix format; other types use GONE so the label takes no space.
        if (mResume.resumeType == ResumeType.SHORT) {
            holder.tvResumeType.setVisibility(View.VISIBLE);
            holder.tvResumeType.setText(context.getString(R.string.resume_status_suffix_bracket,
                    context.getString(R.string.resume_type_short_resume_list_title)));
        } else {
            holder.tvResumeType.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_apply_resume;
    }

    public static final class ViewHolder extends FlexibleViewHolder {
        private RadioButton tvRadioButton;
        private TextView tvPreviewButton, tvResumeType;
        private int enabledColor, disabledColor;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // The radio button carries the resume name, text1 the type label and text2 the preview
            // action.
            tvRadioButton = (RadioButton) view.findViewById(R.id.radio_button);
            tvResumeType = (TextView) view.findViewById(R.id.text1);
            tvPreviewButton = (TextView) view.findViewById(R.id.text2);

            // Colors are resolved once per holder and reused on every bind; without a context both
            // stay 0, which as a color int is fully transparent.
            if (null != view.getContext()) {
                enabledColor = ContextCompat.getColor(view.getContext(), R.color.primary_gray);
                disabledColor = ContextCompat.getColor(view.getContext(), R.color.third_gray);
            }
        }
    }

}
