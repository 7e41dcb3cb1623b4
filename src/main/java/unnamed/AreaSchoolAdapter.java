/*
 * Backs a list of key/value rows. Each row shows its value as the title, with either a radio
 * button or a right-arrow image. In mode 1 only the row whose key equals the valueNo string
 * resource gets the radio button; in any other mode every row does. Clicking a row's radio button
 * looks up the distinct fun_no codes mapped to that row's value in the area_to_school table, joins
 * them with commas and hands them, with the value, to the listener. setItems only swaps the list
 * reference, so the caller must trigger a refresh itself.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.m104.MainApp;

import java.util.ArrayList;
import java.util.List;

public class AreaSchoolAdapter extends BaseAdapter {

	public List<KeyValue> items = new ArrayList<KeyValue>();
	/**
	 * 1 selects the mixed layout chosen in getView; any other value shows the radio button on
	 * every row and hides the arrow.
	 */
	public int mode = 1;
	private Context context;
	private OnSchoolSelectedListener listener;

	public static interface OnSchoolSelectedListener {
		void onSchoolSelected(String areaCode, String title);
	}

	public AreaSchoolAdapter(Context mContext, OnSchoolSelectedListener listener) {
		this.context = mContext;
		this.listener = listener;
	}

	public void setItems(List<KeyValue> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		long itemId = 0L;
		try {
			// A key that isn't numeric yields id 0 after its stack trace is printed, so several
			// rows can share id 0.
			itemId = Long.parseLong(items.get(position).key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return itemId;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewGroup view = obtainGroupView(convertView, parent);
		final TextView textViewTitle = (TextView) view.findViewById(R.id.item_title);
		final RadioButton checkbox = (RadioButton) view.findViewById(R.id.item_radio);
		final ImageView rightImage = (ImageView) view.findViewById(R.id.next);

		final KeyValue item = items.get(position);
		textViewTitle.setText(item.value);
		// Cleared on every bind because recycled rows would otherwise keep the check state of the
		// row they last showed.
		checkbox.setChecked(false);

		if (mode == 1) {
			if (item.key.equals(context.getString(R.string.valueNo))) {
				checkbox.setVisibility(View.VISIBLE);
				rightImage.setVisibility(View.INVISIBLE);
			} else {
				rightImage.setVisibility(View.VISIBLE);
				checkbox.setVisibility(View.INVISIBLE);
			}
		} else {
			checkbox.setVisibility(View.VISIBLE);
			rightImage.setVisibility(View.INVISIBLE);
		}

		checkbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The row's display value is both the school_name matched in the query and the
					// title passed to the listener.
					String areaCode = item.value;
					SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
					db.open();
					StringBuffer areaCodeStringBuffer = new StringBuffer();
					// quotes are doubled so the name stays inside the SQL string literal
					Cursor cursor = db.query("select distinct fun_no from area_to_school where school_name='"
							+ String.valueOf(areaCode).replace("'", "''") + "'");
					// Codes are collected in cursor order, each followed by a comma; for example,
					// rows A1 and B2 build "A1,B2,".
					while (cursor.moveToNext()) {
						areaCodeStringBuffer.append(cursor.getString(0)).append(",");
					}

					// Trims the trailing comma, giving "A1,B2"; with no matching rows the buffer
					// stays empty and an empty string is reported.
					if (areaCodeStringBuffer.length() > 0) {
						areaCodeStringBuffer.deleteCharAt(areaCodeStringBuffer.length() - 1);
					}

					cursor.close();
					db.close();
					listener.onSchoolSelected(areaCodeStringBuffer.toString(), areaCode);
				} catch (Exception e) {
					// A failure before the callback line means the listener is never told about
					// this click.
					e.printStackTrace();
				}
			}
		});
		return view;
	}

	private ViewGroup obtainGroupView(View convertView, ViewGroup parent) {
		ViewGroup view;
		// Reuses convertView only when it is a ViewGroup; otherwise inflates area_item without
		// attaching it to the parent.
		if (convertView instanceof ViewGroup) {
			view = (ViewGroup) convertView;
		} else {
			view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.area_item, null);
		}
		return view;
	}
}
