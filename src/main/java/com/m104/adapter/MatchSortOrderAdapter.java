/*
 * Shows a list of E104Menu options, each with a radio button that is checked only on the row whose
 * position equals selectIndex. Tapping the radio button or anywhere on the row stores that
 * position in selectIndex and passes the position and its E104Menu to the registered callback, if
 * there is one. Nothing here redraws the list after a tap, so the other rows' check marks follow
 * selectIndex only when those rows are bound again.
 */
package com.m104.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.m104.R;
import com.m104.util.E104Menu;

import java.util.List;

public class MatchSortOrderAdapter extends BaseSampleAdapter<E104Menu>
{
	/**
	 * Stays null until the setter is called; taps before that only update selectIndex.
	 */
	private MatchSortOrderSelectedCallBack mMatchSortOrderSelectedCallBack;
	/**
	 * Position of the checked row; the default of 0 checks the first option.
	 */
	private int selectIndex = 0;

	public MatchSortOrderAdapter(Context context, List<E104Menu> data)
	{
		super(context, data);
		selectIndex = 0;
	}
	/**
	 * selectIndex is not range-checked; a value outside 0 to size-1 leaves every row unchecked.
	 */
	public MatchSortOrderAdapter(Context context, List<E104Menu> data,int selectIndex)
	{
		super(context, data);
		this.selectIndex = selectIndex;
	}

	@Override
	public int getItemResource()
	{
		return R.layout.popup_menu_list_item;
	}

	@Override
	public View getItemView(final int position, View convertView,
			ViewHolder holder)
	{
		final E104Menu menu = data.get(position);
		TextView t1 = (TextView)holder.getView(R.id.t1);
		final RadioButton rdb1 = (RadioButton)holder.getView(R.id.rdb1);

		t1.setText(menu.desc);
		rdb1.setVisibility(View.VISIBLE);
		// Sets the checked state both ways, because a reused row may still carry the check from
		// another position.
		if(position == selectIndex){
			rdb1.setChecked(true);
		}
		else{
			rdb1.setChecked(false);
		}

		// The position and menu captured here belong to the row being bound, and a later bind of
		// the same view replaces this listener.
		rdb1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				selectIndex = position;
				if(mMatchSortOrderSelectedCallBack != null){
					mMatchSortOrderSelectedCallBack.selectIndex(position,menu);
				}
			}
		});
	    convertView.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
				selectIndex = position;
				if(mMatchSortOrderSelectedCallBack != null){
					mMatchSortOrderSelectedCallBack.selectIndex(position,menu);
				}
	        }
	    });
		return convertView;
	}

	public void setMatchSortOrderSelectedCallBack(
			MatchSortOrderSelectedCallBack mMatchSortOrderSelectedCallBack)
	{
		this.mMatchSortOrderSelectedCallBack = mMatchSortOrderSelectedCallBack;
	}

	/**
	 * Receives the tapped row's position and its menu entry.
	 */
	public interface MatchSortOrderSelectedCallBack
	{
		public void selectIndex(int position, E104Menu menu);
	}

}
