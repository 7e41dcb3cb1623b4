/*
 * A FlexibleAdapter row holder that shows either the sort icon, used as the drag handle, or a
 * spacer, depending on whether the adapter has handle dragging enabled.
 */
package com.m104.presentation.feature.c_profile.view;

import android.view.View;

import com.m104.presentation.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

public class DraggableFlexibleViewHolder extends FlexibleViewHolder {
    private View vSortIcon;
    private View vSortGap;

    public DraggableFlexibleViewHolder(View itemView, FlexibleAdapter adapter) {
        super(itemView, adapter);

        vSortIcon = itemView.findViewById(R.id.sort_icon);
        vSortGap = itemView.findViewById(R.id.sort_gap);
        // Runs after both lookups because the override below reads vSortGap and does nothing while
        // it is null.
        setDragHandleView(vSortIcon);
    }

    @Override
    protected void setDragHandleView(View dragHandleView) {
        // A layout lacking either view keeps its default visibility and gets no drag handle.
        if (dragHandleView == null || vSortGap == null) {
            return;
        }

        if (mAdapter.isHandleDragEnabled()) {
            dragHandleView.setVisibility(View.VISIBLE);
            vSortGap.setVisibility(View.GONE);

            super.setDragHandleView(dragHandleView);
        } else {
            dragHandleView.setVisibility(View.GONE);
            vSortGap.setVisibility(View.VISIBLE);
        }
    }
}
