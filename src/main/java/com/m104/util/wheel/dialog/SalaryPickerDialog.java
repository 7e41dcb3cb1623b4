/*
 * Builds an alert dialog that holds two cyclic number wheels side by side, each followed by a
 * fixed text label. The first wheel lists 0 to 20 and the second 0 to 9. The constructor fills the
 * string arrays, sizes the views from the shorter screen side, then attaches adapters that read
 * those arrays by index, so a wheel's item index equals the number it shows. The nested Builder
 * creates the dialog up front, assigns its two buttons, and reads both wheels' current indexes
 * back as the picked values.
 */
package com.m104.util.wheel.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.m104.R;
import com.m104.util.wheel.OnWheelScrollListener;
import com.m104.util.wheel.WheelView;
import com.m104.util.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class SalaryPickerDialog extends AlertDialog {
    private Context mContext;
    /**
     * Starting index of the first wheel, refreshed from the wheel each time a scroll on it
     * finishes.
     */
    private int mW;
    private int mS;
    private WheelView wPicker;
    private WheelView sPicker;
    /**
     * Display strings for the first wheel, where entry i is the decimal text of i, giving 21
     * entries.
     */
    private String[] wArray;
    private String[] sArray;
	
    public SalaryPickerDialog(final Context context, int w, int s) {
        super(context);
        
        mContext = context;
        mW = w;
        mS = s;
        
        List<String> wList = new ArrayList<String>();
        List<String> sList = new ArrayList<String>();
        
        // Builds "0" through "20". Both arrays must exist before the adapters below are attached,
        // because the adapters read them for item count and text.
        for(int i=0; i<=20; i++) {
        	wList.add((i)+"");
        }
        wArray = wList.toArray(new String[wList.size()]);
        
        for(int j=0; j<=9; j++) {
        	sList.add((j)+"");
        }
        sArray = sList.toArray(new String[sList.size()]);
        
        WindowManager mWinMgr = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		int displayWidth = mWinMgr.getDefaultDisplay().getWidth();
		int displayHeight = mWinMgr.getDefaultDisplay().getHeight();
		// Uses the shorter screen side so the widths come out the same in either orientation, e.g.
		// 1920 by 1080 in landscape gives 1080.
		if (displayWidth > displayHeight) {
			displayWidth = displayHeight;  // portrait
		}
    	
    	LinearLayout dialog_main = new LinearLayout(context);
        ViewGroup.LayoutParams dialog_mainLP = new ViewGroup.LayoutParams(
        		ViewGroup.LayoutParams.WRAP_CONTENT,
        		ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog_main.setLayoutParams(dialog_mainLP);
        dialog_main.setOrientation(LinearLayout.VERTICAL);
        dialog_main.setGravity(Gravity.CENTER);
        

        LinearLayout dialog_body = new LinearLayout(context);
        LinearLayout.LayoutParams dialog_bodyLP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog_bodyLP.setMargins(10, 5, 10, 5);
        dialog_body.setLayoutParams(dialog_bodyLP);
        dialog_body.setOrientation(LinearLayout.HORIZONTAL);
        dialog_body.setGravity(Gravity.CENTER);
	        // Each wheel is a quarter of that side and each label a tenth, so with 1080 the row is
	        // 270+108+270+108 = 756 px plus the 20 px of body margins.
	        wPicker = new WheelView(context);
	        ViewGroup.LayoutParams wPickerLP = new ViewGroup.LayoutParams(
					(int)(displayWidth * 0.25),
					ViewGroup.LayoutParams.WRAP_CONTENT);
	        wPicker.setLayoutParams(wPickerLP);
	        wPicker.setViewAdapter(new wAdapter(context));
	        // Cyclic, so scrolling past the last entry wraps around to the first.
	        wPicker.setCyclic(true);
	        // The passed value is used directly as an index, e.g. w = 3 opens the wheel on "3".
	        wPicker.setCurrentItem(mW);
	        wPicker.addScrollingListener(new OnWheelScrollListener() {
	            public void onScrollingStarted(WheelView wheel) {
	            }
	            public void onScrollingFinished(WheelView wheel) {
	                // Read only when a scroll ends, so mW lags the wheel while it is still moving.
	                mW  = wPicker.getCurrentItem();
	            }
	        });
	        
	        TextView txtMid = new TextView(context);
	        ViewGroup.LayoutParams txtMidLP = new ViewGroup.LayoutParams(
	        		(int) (displayWidth * 0.1),
	                ViewGroup.LayoutParams.MATCH_PARENT);
	        txtMid.setLayoutParams(txtMidLP);
	        txtMid.setGravity(Gravity.CENTER);
	        txtMid.setText("萬");
	        txtMid.setTextSize(16);
	        txtMid.setTextColor(context.getResources().getColor(R.color.white));
			
	        sPicker = new WheelView(context);
	        ViewGroup.LayoutParams sPickerLP = new ViewGroup.LayoutParams(
	        		(int) (displayWidth * 0.25),
	        		ViewGroup.LayoutParams.WRAP_CONTENT);
	        sPicker.setLayoutParams(sPickerLP);
	        sPicker.setViewAdapter(new sAdapter(context));
	        sPicker.setCyclic(true);
	        sPicker.setCurrentItem(mS);
	        sPicker.addScrollingListener(new OnWheelScrollListener() {
	            public void onScrollingStarted(WheelView wheel) {
	            }
	            public void onScrollingFinished(WheelView wheel) {
	                mS  = sPicker.getCurrentItem();
	            }
	        });
	        
	        TextView txtEnd = new TextView(context);
	        ViewGroup.LayoutParams txtEndLP = new ViewGroup.LayoutParams(
	        		(int) (displayWidth * 0.1),
	                ViewGroup.LayoutParams.MATCH_PARENT);
	        txtEnd.setLayoutParams(txtEndLP);
	        txtEnd.setGravity(Gravity.CENTER);
	        txtEnd.setText("千");
	        txtEnd.setTextSize(16);
	        txtEnd.setTextColor(context.getResources().getColor(R.color.white));
	       
	        
	    // Children are added left to right in this order, so each label sits just to the right of
	    // its wheel.
	    dialog_body.addView(wPicker);
		dialog_body.addView(txtMid);
		dialog_body.addView(sPicker);
		dialog_body.addView(txtEnd);
	        
		dialog_main.addView(dialog_body);
		
		// The whole layout becomes the dialog's custom content, and Builder adds the buttons
		// afterwards.
		setView(dialog_main);
    }
    
    
    /**
     * Exposes the wheel itself, and Builder reads its current item as the chosen value.
     */
    public WheelView getwPicker() {
		return wPicker;
	}

	public WheelView getsPicker() {
		return sPicker;
	}



	/**
     * This is a TextWheelAdapter and uses "getItemText"
     * to show the different string of the wheel.
     */
    private class wAdapter extends AbstractWheelTextAdapter {
    	/**
    	 * Rows are inflated from wheel_item, and the item text is written into that layout's
    	 * item_name view.
    	 */
    	protected wAdapter(Context context) {
            super(context, R.layout.wheel_item, 0);
            setItemTextResource(R.id.item_name);
        }
    	
    	@Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }
    	
	    @Override
		public int getItemsCount() {
	    	// Count and text both come from wArray, so changing its contents is enough to change
	    	// this wheel's range.
	    	return wArray.length;
	    }
	
	    protected CharSequence getItemText(int index) {
	    	return wArray[index];
	    }
    }
    
    
    /**
     * Same as wAdapter but backed by sArray, giving ten items.
     */
    private class sAdapter extends AbstractWheelTextAdapter {
    	protected sAdapter(Context context) {
            super(context, R.layout.wheel_item, 0);
            setItemTextResource(R.id.item_name);
        }
    	
    	@Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }
    	
	    @Override
		public int getItemsCount() {
	    	return sArray.length;
	    }
	
	    protected CharSequence getItemText(int index) {
	    	return sArray[index];
	    }
    }
    
    /**
     * Wraps a dialog that is already built: create() returns that same instance on every call, and
     * only the three overridden button setters forward to it.
     */
    public static class Builder extends AlertDialog.Builder {
    	private SalaryPickerDialog dialog;
        public Builder(Context context, int w, int s, DialogInterface.OnClickListener onClickListener) {
        	super(context);
        	dialog = new SalaryPickerDialog(context, w, s);
            // On API 14 and up, the supplied listener goes on BUTTON_NEGATIVE and the other label
            // on BUTTON_POSITIVE. Below 14 the two are swapped, so a listener that checks its
            // which argument must expect either constant.
            if (Build.VERSION.SDK_INT >= 14) {
            	dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "設定", onClickListener);
            	// With a null listener, the button only dismisses the dialog when clicked.
            	dialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消", (DialogInterface.OnClickListener)null);
    		} else {
    			dialog.setButton(DialogInterface.BUTTON_POSITIVE, "設定", onClickListener);
    			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener)null);
    		}
        }
        
        public SalaryPickerDialog create() {
            return dialog;
        }
        
        @Override
        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
        	// Replaces whatever button the constructor put in this slot, including the one
        	// carrying the caller's listener.
        	dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
            return this;
        }

        @Override
        public Builder setNeutralButton(CharSequence text, OnClickListener listener) {
        	dialog.setButton(DialogInterface.BUTTON_NEUTRAL, text, listener);
            return this;
        }

        @Override
        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
        	dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
            return this;
        }
        
        /**
         * Returns the wheel index, which equals the number shown, e.g. 12 when "12" is centered.
         * It is read live from the wheel, not from mW.
         */
        public int getWValue() {
        	return dialog.getwPicker().getCurrentItem();
        }
        
        public int getSValue() {
        	return dialog.getsPicker().getCurrentItem();
        }
        
    }

}
