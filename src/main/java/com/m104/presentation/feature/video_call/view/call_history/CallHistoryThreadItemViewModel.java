/*
 * Binds one call-history thread to a swipeable list row for a FlexibleAdapter. The item wraps a
 * CallHistoryThread model and fills the nested ViewHolder in bindViewHolder. The ViewHolder finds
 * its views once and exposes the front, rear and swipe views that the swipeable adapter uses to
 * reveal the right-hand rear view. Row identity rests on the thread id alone. The row's look
 * follows the organisation's publish status, the missed-call count and whether the adapter is in
 * multi-pick mode.
 */
package com.m104.presentation.feature.video_call.view.call_history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.m104.presentation.R;
import com.m104.presentation.extension.ImageViewExtensionKt;
import com.m104.presentation.feature.video_call.domain.model.CallHistoryThread;
import com.m104.presentation.view.SwipeableViewHolder;
import com.m104.presentation.view.adapter.SwipeableFlexibleAdapter;
import com.m104.presentation.view.adapter.item.SwipeableItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;

public class CallHistoryThreadItemViewModel extends AbstractFlexibleItem<CallHistoryThreadItemViewModel.ViewHolder> {
	private final CallHistoryThread mModel;

	public CallHistoryThreadItemViewModel(final CallHistoryThread model) {
		this.mModel = model;
	}

	public CallHistoryThread getModel() {
		return mModel;
	}

	/**
	 * Two items are equal when their threads share an id, whatever their other fields hold, so a
	 * refreshed copy of a thread matches the row already shown; hashCode uses the same id to keep
	 * the equals/hashCode contract.
	 */
	@Override
	public boolean equals(Object inObject) {
		if (inObject instanceof CallHistoryThreadItemViewModel) {
			CallHistoryThreadItemViewModel model = (CallHistoryThreadItemViewModel) inObject;
			return this.mModel.getId().equals(model.mModel.getId());
		}
		return false;
	}

	@Override
	public int hashCode() {
		return this.mModel.getId().hashCode();
	}

	@Override
	public ViewHolder createViewHolder(final View view, final FlexibleAdapter<IFlexible> adapter) {
		// The cast requires the owning adapter to be a SwipeableFlexibleAdapter; any other adapter
		// type throws ClassCastException here.
		return new ViewHolder(view, (SwipeableFlexibleAdapter) adapter);
	}

	@Override
	public void bindViewHolder(final FlexibleAdapter adapter, final ViewHolder holder,
	                           final int position, final List payloads) {
		ImageViewExtensionKt.loadLogo(holder.ivIcon, mModel.getIconUrl(), mModel.getOrgName());
		holder.tvLine1.setText(mModel.getOrgName());
		holder.tvLine2.setText(mModel.getJobName());
		holder.tvDate.setText(mModel.getCallDate());

		// A closed organisation always shows as read, with the status text and no count badge.
		// Otherwise the badge is made visible first and setRead runs after it, because setRead
		// hides the badge again when the count is 0.
		if (mModel.getOrgPublishStatus() == CallHistoryThread.OrgPublishStatus.CLOSE) {
			holder.setRead(0);
			holder.tvStatus.setVisibility(View.VISIBLE);
			holder.tvStatusIcon.setVisibility(View.GONE);
		} else {
			holder.tvStatus.setVisibility(View.GONE);
			holder.tvStatusIcon.setVisibility(View.VISIBLE);
			holder.setRead(mModel.getMissCount());
		}

		// In multi-pick mode the checkbox takes the icon's place, and INVISIBLE keeps the icon's
		// layout space so the text does not shift; dragging the row open is locked until the mode
		// ends.
		if (adapter instanceof SwipeableFlexibleAdapter) {
			if (((SwipeableFlexibleAdapter) adapter).isMultiPickMode()) {
				holder.ivCheckbox.setVisibility(View.VISIBLE);
				holder.ivIcon.setVisibility(View.INVISIBLE);
				holder.vSwipeView.setLockDrag(true);
			} else {
				holder.ivCheckbox.setVisibility(View.INVISIBLE);
				holder.ivIcon.setVisibility(View.VISIBLE);
				holder.vSwipeView.setLockDrag(false);
			}
		}
	}

	@Override
	public int getLayoutRes() {
		return R.layout.vc_item_call_history_overview;
	}

	static class ViewHolder extends SwipeableViewHolder implements SwipeableItem {
		ImageView ivIcon, ivCheckbox;
		TextView tvLine1, tvLine2, tvDate, tvStatus, tvStatusIcon;
		List<View> mRearViews;
		SwipeRevealLayout vSwipeView;
		View vFrontView, vRearRightView;
		int unreadColor, readColor;

		ViewHolder(final View view, final SwipeableFlexibleAdapter adapter) {
			super(view, adapter);
			ivIcon = view.findViewById(R.id.icon);
			ivCheckbox = view.findViewById(R.id.checkbox);
			tvLine1 = view.findViewById(R.id.line1);
			tvLine2 = view.findViewById(R.id.line2);
			tvDate = view.findViewById(R.id.line1_sub);
			tvStatus = view.findViewById(R.id.line2_sub);
			tvStatusIcon = view.findViewById(R.id.line2_sub_count);
			vSwipeView = view.findViewById(R.id.swipe_view);
			vFrontView = view.findViewById(R.id.front_view);
			vRearRightView = view.findViewById(R.id.right_swipe_view);
			// Both colours are resolved once per holder; setRead applies the unread one to the two
			// title views when missed calls remain and the read one when the count is 0.
			unreadColor = ResourcesCompat.getColor(view.getResources(), R.color.primary_gray, null);
			readColor = ResourcesCompat.getColor(view.getResources(), R.color.secondary_gray, null);
			mRearViews = new ArrayList<>();

			mRearViews.add(vRearRightView);
		}

		@Override
		public View getFrontView() {
			return vFrontView;
		}

		@Override
		public View getRearRightView() {
			return vRearRightView;
		}

		@Override
		public SwipeRevealLayout getSwipeView() {
			return vSwipeView;
		}

		@Override
		public List<View> getRearViews() {
			return mRearViews;
		}

		@Override
		public boolean isRearView(final View view) {
			// Matches by hashCode against the only registered rear view, the right swipe view.
			for (final View tempView : mRearViews) {
				if (view.hashCode() == tempView.hashCode()) {
					return true;
				}
			}
			return false;
		}

		void setRead(final int missCount) {
			if (missCount == 0) {
				tvLine1.setTextColor(readColor);
				tvLine2.setTextColor(readColor);
				tvStatusIcon.setVisibility(View.GONE);
			} else {
				tvLine1.setTextColor(unreadColor);
				tvLine2.setTextColor(unreadColor);
				tvStatusIcon.setVisibility(View.VISIBLE);
				// Counts above 99 are capped for display: 5 shows "5", 150 shows "99+".
				tvStatusIcon.setText(String.format("%s", missCount > 99 ? "99+" : missCount));
			}
		}
	}
}
