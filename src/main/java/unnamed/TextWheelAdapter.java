/*
 * Builds wheel item views that show text from the subclass's getItemText. createView picks the
 * item view from the resource id: a plain TextView for TEXT_VIEW_ITEM_RESOURCE, nothing for
 * NO_RESOURCE, and an inflated layout otherwise. findTextView then locates the label inside it.
 * Only TextViews this class creates get the default styling from configureTextView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * abstract wheel adapter with a text
 * corresponding with the item view
 */
public abstract class TextWheelAdapter extends ObservableWheelAdapter {

	protected int itemResource;
	protected int textViewResource;
	protected int emptyItemResource;
	
	protected Context context;
	protected LayoutInflater inflater;
	
	//wheel default styling options
	private int textColor = 0xFF101010;
	private int textSize = 24;
		
	protected TextWheelAdapter(Context context, int itemResource, int textViewResource) {
		this.context = context;
		this.itemResource = itemResource;
		this.textViewResource = textViewResource;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void setTextViewResource(int textViewResource) {
		this.textViewResource = textViewResource;
	}

	
	@Override
	public View getItemView(int index, View convertView, ViewGroup parent) {
		// An index outside 0 to getCount() minus 1 yields null instead of a view; an existing
		// convertView is reused and only its text is replaced.
		if (index >= 0 && index < getCount()) {
			if (convertView == null) {
				convertView = createView(itemResource, parent);
			}
			TextView textView = findTextView(convertView, textViewResource);
			if (textView != null) {
				CharSequence text = getItemText(index);
				if (text == null) {
					text = "";
				}
				textView.setText(text);

				// Styling applies only to TextViews this class creates, so inflated layouts keep
				// the look their resources define.
				if (itemResource == TEXT_VIEW_ITEM_RESOURCE) {
					configureTextView(textView);
				}
			}
		}
		else {
			convertView = null;
		}
		return convertView;
	}
	
	@Override
	public View getEmptyView(View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = createView(emptyItemResource, parent);
		}
		if (emptyItemResource == TEXT_VIEW_ITEM_RESOURCE && convertView instanceof TextView) {
			configureTextView((TextView)convertView);
		}
		
		return convertView;
	}

	protected abstract CharSequence getItemText(int index);
	
	protected void configureTextView(TextView view) {
		view.setTextColor(textColor);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(textSize);
		view.setLines(1);
		view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
	}
	
	private TextView findTextView(View view, int textId) {
		TextView text = null;
		try {
			// Text id 0 means the item view itself is the label; if it is not a TextView, the
			// result is null.
			if (textId == ITEM_TEXT_VIEW_RESOURCE && view instanceof TextView) {
				text = (TextView)view;
			}
			else if (textId != ITEM_TEXT_VIEW_RESOURCE) {
				text = (TextView)view.findViewById(textId);
			}
		} 
		catch (ClassCastException e) {
			// A view found under the id that is not a TextView surfaces as IllegalStateException
			// instead of ClassCastException.
			throw new IllegalStateException("AbstractWheelAdapter requires the resource ID to be a TextView", e);
		}
		return text;
	}
	
	private View createView(int itemResource, ViewGroup parent) {
		View view = null;
		switch (itemResource) {
		case TEXT_VIEW_ITEM_RESOURCE:
			view = new TextView(context);			
			break;
		case NO_RESOURCE:
			view = null;
			break;
		default:
			// Inflated with attachToRoot false, so the parent supplies layout params but the view
			// is not added to it here.
			view = inflater.inflate(itemResource, parent, false);
		}
		return view;
	}
}
