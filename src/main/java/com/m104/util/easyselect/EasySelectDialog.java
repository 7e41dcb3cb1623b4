/*
 * Shows a titled single-choice list of E104Menu entries in a dialog and passes row clicks back to
 * the caller. Each row and its radio button carry the row position as a string tag and share the
 * caller's click listener. The caller passes that tag to getSelectTitle or getSelectValue to read
 * the tapped entry's desc or id from the same data list. The dialog's own code neither changes
 * selectedValue nor dismisses on a click.
 */
package com.m104.util.easyselect;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.m104.R;
import com.m104.util.E104Menu;

import java.util.ArrayList;
import java.util.List;

public class EasySelectDialog extends AlertDialog {

	private TextView txtTopBarTitle;
	private ListView list;
	private Context context;
	private E104Menu selectItem;
	private MenuListAdapter adapter;
	private List<E104Menu> data;
	private String title;
	private View.OnClickListener onSelectListener;
	private String selectedValue;

	/**
	 * selectedValue is compared with each entry's id to decide which radio is checked, so a null
	 * value leaves every radio unchecked.
	 */
	public EasySelectDialog(Context context, String title, List<E104Menu> data,
			String selectedValue, View.OnClickListener onSelectListener) {
		super(context, android.R.style.Theme_Dialog);
		this.context = context;
		this.title = title;
		this.data = data;
		this.onSelectListener = onSelectListener;
		this.selectedValue = selectedValue;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.easy_select_list_alert);
		this.txtTopBarTitle = (TextView) this
				.findViewById(R.id.txtTopBarTitle);
		this.list = (ListView) this.findViewById(R.id.myPopupList);

		txtTopBarTitle.setText(title);
		adapter = new MenuListAdapter();
		// The adapter takes the caller's list in place of its own empty one, so row positions
		// match the positions that getSelectTitle and getSelectValue look up in data.
		adapter.list = this.data;
		list.setAdapter(adapter);

		this.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Closes on the key-down of Back, and returning false leaves the event unconsumed
				// so the dialog's default key handling still runs.
				if (event.getAction() == KeyEvent.ACTION_DOWN
						&& keyCode == KeyEvent.KEYCODE_BACK) {
					EasySelectDialog.this.dismiss();
				}
				return false;
			}
		});
	}

	private class MenuListAdapter extends BaseAdapter {

		List<E104Menu> list = new ArrayList<E104Menu>();

		@Override
		public int getCount() {
			return this.list.size();
		}

		@Override
		public Object getItem(int position) {
			return this.list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are parsed as long, so this expects every id to be a numeric string.
			return Long.parseLong(this.list.get(position).id);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewGroup item = getViewGroup(convertView, parent);
			// The position tag on both the row and the radio lets the shared click listener tell
			// which entry was tapped, whichever of the two got the click.
			item.setTag("" + position);
			TextView t1 = (TextView) item.findViewById(R.id.t1);
			RadioButton rdb1 = (RadioButton) item.findViewById(R.id.rdb1);
			ImageView img1 = (ImageView) item.findViewById(R.id.img1);

			E104Menu menu = this.list.get(position);
			t1.setText(menu.desc);
			
			// Both branches are needed because a recycled row keeps the checked state of the entry
			// it showed before.
			if (menu.id.equals(selectedValue)){
				rdb1.setChecked(true);
			} else {
				rdb1.setChecked(false);
			}
			rdb1.setTag("" + position);
			rdb1.setVisibility(View.VISIBLE);
			// The image slot of the row layout is hidden with INVISIBLE, so it still takes up its
			// space.
			img1.setVisibility(View.INVISIBLE);

			item.setOnClickListener(onSelectListener);
			rdb1.setOnClickListener(onSelectListener);

			return item;
		}

		private ViewGroup getViewGroup(View convertView, ViewGroup parent) {
			ViewGroup item;
			// A recycled row is reused as it is, and otherwise a fresh row is inflated without
			// attaching it to the parent.
			if (convertView instanceof ViewGroup) {
				item = (ViewGroup) convertView;
			} else {
				Context context = parent.getContext();
				LayoutInflater inflater = LayoutInflater.from(context);
				item = (ViewGroup) inflater.inflate(
						R.layout.popup_menu_list_item, null);
			}
			return item;
		}
	}

	public String getSelectTitle(String pos) {
		// pos is the string position tag from a clicked row, and a non-numeric or out-of-range
		// value throws.
		int position = Integer.parseInt(pos);
		return data.get(position).desc;
	}
	
	public String getSelectValue(String pos) {
		int position = Integer.parseInt(pos);
		return data.get(position).id;
	}
}
