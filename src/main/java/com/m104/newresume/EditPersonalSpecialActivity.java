/*
 * Edits the special-status part of a resume and returns it to the caller: four role check boxes, a
 * disability flag, job-type items, a note switch, and tool codes plus free text. onCreate reads
 * every value from the launching Intent's extras, wires the views and listeners, then fills the
 * views from those values. The listeners change the fields in place, and Save packs them back
 * under the same extra keys with RESULT_OK. selectedItems holds the job-type items as "main,sub"
 * code strings, and refreshSlots redraws the three slot rows from it after every change.
 */
package com.m104.newresume;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.FilterDialog;
import unnamed.JobSearchPickerDialog;
import unnamed.NetworkUtil;
import unnamed.OptionItem;
import unnamed.UpdateCheckTask;
import unnamed.WebViewHolder;

public class EditPersonalSpecialActivity extends BaseActivity {
	
	private Context context;
	private CheckBox roleBox1;
	private CheckBox roleBox2;
	private CheckBox roleBox3;
	private CheckBox roleBox4;
	private CheckBox disabledCheckBox;
	private RelativeLayout slot1Layout;
	private ImageView slot1DeleteIcon;
	private TextView slot1Text;
	private ImageView slot1Image;
	private RelativeLayout slot2Layout;
	private ImageView slot2DeleteIcon;
	private TextView slot2Text;
	private ImageView slot2Image;
	private RelativeLayout slot3Layout;
	private ImageView slot3DeleteIcon;
	private TextView slot3Text;
	private ImageView slot3Image;
	private RelativeLayout typeRow;
	private ImageView noteToggleIcon;
	private RelativeLayout toolRow;
	private TextView noteText;
	private TextView toolSummaryText;
	private Button saveButton;
	private TextView saveText;
	private Button cancelButton;
	private TextView cancelText;
	private ImageView offlineIcon;
	/**
	 * Reassigned on each slot tap; the dismiss listeners read this field back, so they see the
	 * picker opened most recently.
	 */
	JobSearchPickerDialog typeDialog;
	FilterDialog toolDialog;
	private String[] roles;
	private String[] disTypes;
	private String[] disTools;
	/**
	 * "1" when the disability box is checked, "0" when unchecked; Save requires at least one job
	 * type only in the "1" case.
	 */
	private String disFlag;
	private String disNote;
	/**
	 * Free-text tool, kept apart from disTools; an empty string means none, and the tool dialog
	 * represents it as code "4".
	 */
	private String disToolFree;
	/**
	 * Job-type items as "main,sub" code strings; the slot handlers add only while fewer than three
	 * are held, and list order decides which slot shows each item.
	 */
	private List<String> selectedItems;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		this.setContentView(R.layout.activity_editpersonalspecial);

		// Intent
		Intent intent = getIntent();
		
		roles = intent.getStringArrayExtra("role");
		disFlag = intent.getStringExtra("isDis");
		disTypes = intent.getStringArrayExtra("disType");
		
		// Copied into a mutable list so the slot handlers can add, replace and remove; a missing
		// extra leaves it empty.
		selectedItems = new ArrayList<String>();
		if(disTypes != null){
			for(String showText : disTypes) {
				selectedItems.add(showText);
			}
		}

		disNote = intent.getStringExtra("disNote");
		disTools = intent.getStringArrayExtra("disTool");
		disToolFree = intent.getStringExtra("disToolF"); 
		
		// Cancel button
		cancelButton = (Button) findViewById(R.id.btnCancel);
		cancelText = (TextView) findViewById(R.id.txtCancel);
		// Finishes without setResult, so the caller gets the default cancelled result and none of
		// the edits.
		cancelText.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				EditPersonalSpecialActivity.this.finish();
			}
		});
		// Only swaps the button background between pressed and normal; returning false lets the
		// text view's click listener still fire.
		cancelText.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					cancelButton.setBackgroundResource(R.drawable.bg_gray_btn_p);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					cancelButton.setBackgroundResource(R.drawable.bg_gray_btn);
				}
				return false;
			}
		});
		
		// Save button
		saveButton = (Button) findViewById(R.id.btnSave);
		saveText = (TextView) findViewById(R.id.txtSave);
		// roleBox1 to roleBox4 are looked up further down in onCreate, which is enough because no
		// click can arrive before onCreate returns.
		saveText.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				// With the disability flag on, at least one job type is required; the alert keeps
				// the screen open.
				if("1".equals(disFlag) && selectedItems.size() == 0){
					showAlertDialog("", getString(R.string.mustContainSelection) 
						+ getString(R.string.targetJobType), R.string.cont, null, -1, null);
				
				} else {
					// Joins the checked role codes in box order. For example, boxes 1 and 3 give
					// "1,3", which is split below into {"1","3"}. With no box checked, split
					// yields a one-element array holding an empty string.
					String formResult = "";
					if(roleBox1.isChecked()){
						formResult += "1";
					}
					if(roleBox2.isChecked()){
						if(formResult.length() > 0){
							formResult += ",";
						}
						formResult += "2";
					}
					if(roleBox3.isChecked()){
						if(formResult.length() > 0){
							formResult += ",";
						}
						formResult += "3";
					}
					if(roleBox4.isChecked()){
						if(formResult.length() > 0){
							formResult += ",";
						}
						formResult += "4";
					}

					// Rebuilds disTypes from the edited list so the returned array reflects adds,
					// replacements and deletions.
					disTypes = new String[selectedItems.size()];
					for(int i =0 ; i < disTypes.length; i++) {
						disTypes[i] = selectedItems.get(i);
					}

					// Uses the same extra keys the screen was started with, so the caller reads
					// input and output alike.
					Intent intent = new Intent();
					intent.putExtra("role", formResult.split(","));
					intent.putExtra("isDis", disFlag);
					intent.putExtra("disType", disTypes);
					intent.putExtra("disNote", disNote);
					intent.putExtra("disTool", disTools);
					intent.putExtra("disToolF", disToolFree);
					setResult(RESULT_OK, intent);
					EditPersonalSpecialActivity.this.finish();
				}
			}
		});
		// Same pressed-state swap as Cancel, with the orange backgrounds.
		saveText.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					saveButton.setBackgroundResource(R.drawable.bg_orange_btn_p);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					saveButton.setBackgroundResource(R.drawable.bg_orange_btn);
				}
				return false;
			}
		});
		
		// CheckBox
		roleBox1 = (CheckBox)findViewById(R.id.chbRole1);
		roleBox2 = (CheckBox)findViewById(R.id.chbRole2);
		roleBox3 = (CheckBox)findViewById(R.id.chbRole3);
		roleBox4 = (CheckBox)findViewById(R.id.chbRole4);
		disabledCheckBox = (CheckBox)findViewById(R.id.chbDisabled);
		slot1Layout = (RelativeLayout)findViewById(R.id.slot1);
		slot1DeleteIcon = (ImageView)findViewById(R.id.icDel1);
		// Slot 1 doubles as the add slot when fewer than three items are held, so its pressed
		// image depends on size: delete-style images with three or more, neutral ones otherwise.
		slot1DeleteIcon.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if(selectedItems.size() >= 3) {
					if (event.getAction() == MotionEvent.ACTION_CANCEL || 
							event.getAction() == MotionEvent.ACTION_UP) {
						((ImageView)view).setImageResource(R.drawable.ic_del_r);
					} else {
						((ImageView)view).setImageResource(R.drawable.ic_del_r_gray_p);
					}
				} else {
					if (event.getAction() == MotionEvent.ACTION_CANCEL || 
							event.getAction() == MotionEvent.ACTION_UP) {
						((ImageView)view).setImageResource(R.drawable.ic_del_n);
					} else {
						((ImageView)view).setImageResource(R.drawable.ic_del_p);
					}
				}
				return false;
			}
		});
		
		// Deletes only when slot 1 holds a real item (three or more). As the add slot, the icon
		// tap does nothing, and the text's own click opens the picker.
		slot1DeleteIcon.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				if(selectedItems.size() >= 3) {
					selectedItems.remove(0);
					refreshSlots();
				}
			}
		});
		
		slot1Text = (TextView)findViewById(R.id.item1);
		slot1Image = (ImageView)findViewById(R.id.Node1);

		slot2Layout = (RelativeLayout)findViewById(R.id.slot2);
		slot2DeleteIcon = (ImageView)findViewById(R.id.icDel2);
		slot2DeleteIcon.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_CANCEL || 
						event.getAction() == MotionEvent.ACTION_UP) {
					((ImageView)view).setImageResource(R.drawable.ic_del_r);
				} else {
					((ImageView)view).setImageResource(R.drawable.ic_del_r_gray_p);
				}
				return false;
			}
		});
		
		// Slot 2 shows item 1 when three or more are held and item 0 otherwise (slot 1 is then the
		// add slot), so the removed index follows that mapping.
		slot2DeleteIcon.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				if(selectedItems.size() >= 3) {
					selectedItems.remove(1);
				} else {
					selectedItems.remove(0);
				}
				refreshSlots();
			}
		});
		
		slot2Text = (TextView)findViewById(R.id.item2);
		slot2Image = (ImageView)findViewById(R.id.Node2);

		slot3Layout = (RelativeLayout)findViewById(R.id.slot3);
		slot3DeleteIcon = (ImageView)findViewById(R.id.icDel3);
		slot3DeleteIcon.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_CANCEL || 
						event.getAction() == MotionEvent.ACTION_UP) {
					((ImageView)view).setImageResource(R.drawable.ic_del_r);
				} else {
					((ImageView)view).setImageResource(R.drawable.ic_del_r_gray_p);
				}
				return false;
			}
		});
		
		// Same mapping as slot 2, shifted by one: item 2 with three or more items, item 1
		// otherwise.
		slot3DeleteIcon.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				if(selectedItems.size() >= 3) {
					selectedItems.remove(2);
				} else {
					selectedItems.remove(1);

				}
				refreshSlots();
			}
		});
		
		slot3Text = (TextView)findViewById(R.id.item3);
		slot3Image = (ImageView)findViewById(R.id.Node3);
		
		typeRow = (RelativeLayout)findViewById(R.id.row1);
		noteToggleIcon = (ImageView)findViewById(R.id.iconRow1);
		toolRow = (RelativeLayout)findViewById(R.id.row2);
		noteText = (TextView)findViewById(R.id.item4);
		toolSummaryText = (TextView)findViewById(R.id.item5);
		offlineIcon = (ImageView) findViewById(R.id.offlineBookmark);
		
		// Unchecking wipes every disability value (types, tools, note, free text) and hides the
		// rows, so re-checking starts from empty. Checking only redraws the slots and shows the
		// type and tool rows.
		disabledCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            		if (isChecked) {
            			disFlag = "1";
            			
            			refreshSlots();
            			
            			typeRow.setVisibility(View.VISIBLE);
            			toolRow.setVisibility(View.VISIBLE);
            		} else {
            			disFlag = "0";
            			
            			selectedItems.clear();
            			disTools = new String[0];
            			disNote = "0";
            			disToolFree = "";
            			
            			noteToggleIcon.setImageResource(R.drawable.off);
            			toolSummaryText.setText("");
            			slot1Layout.setVisibility(View.GONE);
            			slot2Layout.setVisibility(View.GONE);
            			slot3Layout.setVisibility(View.GONE);
            			typeRow.setVisibility(View.GONE);
            			toolRow.setVisibility(View.GONE);
            		}
            }
		});

		
		// Slot 1 is the add slot under three items and holds the first item otherwise. A confirmed
		// pick therefore appends in the first case and replaces item 0 in the second.
		slot1Text.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				typeDialog = new JobSearchPickerDialog(context, 2);
				typeDialog.show();
				typeDialog.setOnDismissListener(new OnDismissListener() {
					public void onDismiss(DialogInterface dialog) {
						if (typeDialog.isConfirmed()) {
							// Items are compared only by the part after the first comma; for
							// example, picking "2,3" is refused when "1,3" is already held. The
							// loop includes the item being replaced, so re-picking its own sub
							// code is refused too.
							String checkItem = typeDialog.getSelectedNo().split(",")[1];
							boolean isOK = true;
							for(String showText : selectedItems) {
								if(showText.split(",")[1].equals(checkItem)) {
									isOK = false;
									break;
								}
							}

							if(isOK) {
								if(selectedItems.size() >= 3) {
									selectedItems.set(0, typeDialog.getSelectedNo());
								} else {
									selectedItems.add(typeDialog.getSelectedNo());
								}
								refreshSlots();
							} else {
								showAlertDialog("", 
									getString(R.string.selectExist),
									R.string.cont, null, -1, null);
							}
						}
					}
				});
			}
		});

		// Slot 2 is shown only once an item occupies it, so the set below targets an existing
		// entry: index 1 with three or more items, index 0 otherwise.
		slot2Text.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				typeDialog = new JobSearchPickerDialog(context, 2);
				typeDialog.show();
				typeDialog.setOnDismissListener(new OnDismissListener() {
					public void onDismiss(DialogInterface dialog) {
						if (typeDialog.isConfirmed()) {
							String checkItem = typeDialog.getSelectedNo().split(",")[1];
							boolean isOK = true;
							for(String showText : selectedItems) {
								if(showText.split(",")[1].equals(checkItem)) {
									isOK = false;
									break;
								}
							}

							if(isOK) {									
								if(selectedItems.size() >= 3) {
									selectedItems.set(1, typeDialog.getSelectedNo());
								} else {
									selectedItems.set(0, typeDialog.getSelectedNo());
								}
								refreshSlots();
							} else {
								showAlertDialog("", 
									getString(R.string.selectExist),
									R.string.cont, null, -1, null);
							}
						}
					}
				});
			}
		});


		// Slot 3 is shown only with at least two items, so index 2 or 1 exists; the duplicate
		// check matches slot 1's.
		slot3Text.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				typeDialog = new JobSearchPickerDialog(context, 2);
				typeDialog.show();
				typeDialog.setOnDismissListener(new OnDismissListener() {
					public void onDismiss(DialogInterface dialog) {
						if (typeDialog.isConfirmed()) {
							String checkItem = typeDialog.getSelectedNo().split(",")[1];
							boolean isOK = true;
							for(String showText : selectedItems) {
								if(showText.split(",")[1].equals(checkItem)) {
									isOK = false;
									break;
								}
							}

							if(isOK) {										
								if(selectedItems.size() >= 3) {
									selectedItems.set(2, typeDialog.getSelectedNo());
								} else {
									selectedItems.set(1, typeDialog.getSelectedNo());
								}
								System.out.println("add value: " + typeDialog.getSelectedNo());
								
								refreshSlots();
							} else {
								showAlertDialog("", 
									getString(R.string.selectExist),
									R.string.cont, null, -1, null);
							}
						}
					}
				});
			}
		});
		
		// Flips disNote between "1" and "0" along with the on/off image; the value reaches the
		// caller only on Save.
		noteToggleIcon.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				if (disNote.equals("1")) {
					noteToggleIcon.setImageResource(R.drawable.off);
					disNote = "0";
				} else {
					noteToggleIcon.setImageResource(R.drawable.on);
					disNote = "1";
				}
			}
		});
		
		toolRow.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				// The free-text tool is passed to the dialog as code "4"
				String[] values;
				// For example, disTools {"1","3"} with non-empty free text gives {"1","3","4"} as
				// the dialog's preselection.
				if(disToolFree.length() > 0) {
					values = new String[disTools.length + 1];
					for(int i = 0 ; i < disTools.length; i++) {
						values[i] = disTools[i];
					}
					values[disTools.length] = "4";
				} else {
					values = disTools;
				}

				toolDialog = new FilterDialog(context, 10, 99, values, disToolFree);
				toolDialog.show();
				toolDialog.setOnDismissListener(new OnDismissListener() {
					public void onDismiss(DialogInterface dialog) {
						if (toolDialog.isConfirmed()) {

							List<OptionItem> options = toolDialog.getSelectedItems();

							String values = "";
							String freeText = "";
							boolean containFree = false;
							// Every option's text goes into the summary, but code "4" is kept out
							// of disTools. For example, options 1 (text A) and 4 (text B) give
							// values "1," and freeText "A, B, ".
							for (OptionItem option : options) {
								if(option.getCode().equals("4")) {
									containFree = true;
									disToolFree = option.getText();
									freeText += option.getText() + ", ";
								} else {
									freeText += option.getText() + ", ";
									values += option.getCode() + ",";
								}
							}
							// Deselecting the free option clears the stored free text.
							if(!containFree) {
								disToolFree = "";
							}
							// Trims the trailing ", " and "," the loop leaves, so the example
							// becomes "1" and "A, B". values is trimmed only inside this check,
							// which always passes when values is non-empty.
							if(freeText.length() > 0) {
								freeText = freeText.substring(0, freeText.length() - 2);
								if(values.length() > 0)
									values = values.substring(0, values.length() - 1);
							}

							// With nothing selected, values is empty and split returns a
							// one-element array holding an empty string.
							disTools = values.split(",");
							toolSummaryText.setText(freeText);
						}
					}
				});
			}
		});
		
		// Set values:
		if(roles != null){
			for(String role : roles) {
				if("1".equals(role)){
					roleBox1.setChecked(true);
				} else if("2".equals(role)){
					roleBox2.setChecked(true);
				} else if("3".equals(role)){
					roleBox3.setChecked(true);
				} else if("4".equals(role)){
					roleBox4.setChecked(true);
				} 
			}
		}
		
		// CompoundButton runs the change listener only when the state actually changes, so
		// refreshSlots is also called here directly to draw the slots.
		if("1".equals(disFlag)){
			disabledCheckBox.setChecked(true);
			
			refreshSlots();
			
			if("1".equals(disNote)){
				noteToggleIcon.setImageResource(R.drawable.on);
			} else {
				noteToggleIcon.setImageResource(R.drawable.off);
			}
		
			// The summary is separated by the ideographic comma U+3001, while the dialog's dismiss
			// path uses ", ". Codes other than 1 to 3 add an empty name but still a separator. For
			// example, {"1","3"} gives the mobility text, U+3001, then the car-owned text.
			String toolText = "";
			if(disTools != null) {
				for(String toolCodeValue : disTools){
					String toolNameValue = "";
					if("1".equals(toolCodeValue)){
						toolNameValue = getString(R.string.mobility);
					} else if("2".equals(toolCodeValue)){
						toolNameValue = getString(R.string.driversLicense);
					} else if("3".equals(toolCodeValue)){
						toolNameValue = getString(R.string.carOwned);
					}
					
					if(toolText.length() > 0) {
						toolText += "\u3001";
					}
					
					toolText += toolNameValue;
				}
				
				// The free text is appended last and only inside the disTools null check, so a
				// null disTools leaves the summary empty even when free text exists.
				if(disToolFree.length() > 0) {
					if(toolText.length() > 0) {
						toolText += "\u3001";
					}
					toolText += disToolFree;
				}
			}
			toolSummaryText.setText(toolText);
		} else {
			disabledCheckBox.setChecked(false);
		}
	}
	
	@Override
	protected void onPause(){
		super.onPause();
		// Recorded so onResume can tell whether the last recorded pause was of this same screen
		// class.
		MainApp.getInstance().lastActivityClass = EditPersonalSpecialActivity.class;
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		MainApp.getInstance().currentActivityClass = EditPersonalSpecialActivity.class;
		// A logged-out session closes the screen before any other resume work.
		if(!MainApp.getInstance().isLoggedIn()){
			finish();
		} else {
			if(NetworkUtil.isNetworkAvailable(this)){
				// The update check runs only when the last paused class matches this one and the
				// shared flag is unset. The flag is set first so later resumes skip the check
				// while it stays true.
				if(MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !MainApp.getInstance().isEvaluationShown) {
					MainApp.getInstance().isEvaluationShown = true;
					showLoadingDialog(R.string.checkingVersion);
					new UpdateCheckTask(this).execute((Map)null);
				}
				// The offline marker follows network availability on every resume.
				offlineIcon.setVisibility(View.GONE);
		    } else {
		    	offlineIcon.setVisibility(View.VISIBLE);
		    }
			WebViewHolder.loadHomePage();
		}
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Closes the loading dialog that onResume may have opened for the update check, since the
		// activity is going away.
		dismissLoadingDialog();
	}

	/**
	 * Redraws the three slots from selectedItems. With three or more items, item i goes to slot
	 * i+1, and every item from index 2 on lands in slot 3, so the last one wins. With fewer items,
	 * items 0 and 1 go to slots 2 and 3, and slot 1 becomes the empty add slot.
	 */
	private void refreshSlots() {
		int size = selectedItems.size();

		// Hiding all three first means a slot stays hidden unless the loop fills it.
		slot1Layout.setVisibility(View.GONE);
		slot2Layout.setVisibility(View.GONE);
		slot3Layout.setVisibility(View.GONE);
		
		for(int i = 0; i < selectedItems.size(); i++) {
			// An empty entry ends the method at once, so the add-slot step at the end is skipped
			// too.
			if(selectedItems.get(i).length() == 0){
				return;
			}

			String mainCodeValue = "";
			String disCodeValue = "";
			String[] firstCodes = selectedItems.get(i).split(",");
			// An entry without a comma has no second part; the exception is caught and the sub
			// code stays empty, so only the main type text shows.
			try {
				mainCodeValue = firstCodes[0];
				disCodeValue = firstCodes[1];
			} catch(Exception e) {
				e.printStackTrace();
			}

			String displayValue = "";

			// Display text is the main type name followed by the sub category name; for example,
			// "2,3" gives the partTime string then the it string. Unknown codes contribute
			// nothing.
			if ("1".equals(mainCodeValue)) {
				displayValue = getString(R.string.allTime);
			} else if("2".equals(mainCodeValue)){
				displayValue = getString(R.string.partTime);
			} else if("4".equals(mainCodeValue)){
				displayValue = getString(R.string.commute);
			} else if("8".equals(mainCodeValue)){
				displayValue = getString(R.string.contract);
			}

			if ("1".equals(disCodeValue)) {
				displayValue += getString(R.string.manage);
			} else if("2".equals(disCodeValue)){
				displayValue += getString(R.string.manageOther);
			} else if("3".equals(disCodeValue)){
				displayValue += getString(R.string.it);
			} else if("4".equals(disCodeValue)){
				displayValue += getString(R.string.talent);
			} else if("5".equals(disCodeValue)){
				displayValue += getString(R.string.product);
			} else if("6".equals(disCodeValue)){
				displayValue += getString(R.string.marketing);
			} else if("7".equals(disCodeValue)){
				displayValue += getString(R.string.trade);
			} else if("8".equals(disCodeValue)){
				displayValue += getString(R.string.administrator);
			} else if("9".equals(disCodeValue)){
				displayValue += getString(R.string.sale);
			} else if("10".equals(disCodeValue)){
				displayValue += getString(R.string.other);
			}

			// Uses the size read before the loop, which the loop does not change.
			if(size >= 3) {
				if(i == 0) {
					slot1Layout.setVisibility(View.VISIBLE);
					slot1DeleteIcon.setImageResource(R.drawable.ic_del_r);
					slot1Text.setText(displayValue);
				} else if(i == 1) {
					slot2Layout.setVisibility(View.VISIBLE);
					slot2DeleteIcon.setImageResource(R.drawable.ic_del_r);
					slot2Text.setText(displayValue);
				} else {
					slot3Layout.setVisibility(View.VISIBLE);
					slot3DeleteIcon.setImageResource(R.drawable.ic_del_r);
					slot3Text.setText(displayValue);
				}
			} else {
				if(i == 0) {
					slot2Layout.setVisibility(View.VISIBLE);
					slot2DeleteIcon.setImageResource(R.drawable.ic_del_r);
					slot2Text.setText(displayValue);
				} else if(i == 1) {
					slot3Layout.setVisibility(View.VISIBLE);
					slot3DeleteIcon.setImageResource(R.drawable.ic_del_r);
					slot3Text.setText(displayValue);
				}
			}
		}

		// With fewer than three items the first slot serves as the empty "add" slot
		if(selectedItems.size() < 3) {
			slot1Layout.setVisibility(View.VISIBLE);
			slot1DeleteIcon.setImageResource(R.drawable.ic_del_n);
			slot1Text.setText("");
		}
	}
}
