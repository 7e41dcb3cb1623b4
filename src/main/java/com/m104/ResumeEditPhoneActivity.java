/*
 * Edits a résumé's contact phones: two mobiles, a home area code and number, and a company area
 * code, number and extension. onCreate fills these seven fields from the launching intent's string
 * extras. The Done handler validates them and, on success, returns the same seven keys through
 * setResult(RESULT_OK). The cancel tap finishes with no result set, so the caller sees
 * RESULT_CANCELED. Each field with a clear icon has its own TextWatcher that shows the icon only
 * while that field has text. onResume uses app-wide state in MainApp to finish when logged out,
 * and to start a background sync when this screen resumes after it was itself the screen that
 * paused.
 */
package com.m104;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.NetworkUtil;
import com.m104.util.SyncBackgroundTask;

import java.util.Map;

public class ResumeEditPhoneActivity extends BaseActivity {

    private Context context;
    private ImageView imgNoNetwork;

    private Button btnHome;
    private Button btnDone;
    private TextView top_transparent_t1;
    private TextView top_transparent_t2;

    private EditText editMobile1;
    private ImageView imgMobileCancel1;
    private EditText editMobile2;
    private ImageView imgMobileCancel2;
    private EditText editHomeArea;
    private EditText editHomeNumber;
    private ImageView imgHomeNumberCancel;
    private EditText editComArea;
    private EditText editComNumber;
    private ImageView imgComNumberCancel;
    private EditText editComSub;
    private ImageView imgComSubCancel;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        
        setContentView(R.layout.resume_edit_phone_activity);
        
        imgNoNetwork = (ImageView) findViewById(R.id.imgNoNetWork);
        
        btnHome = (Button) findViewById(R.id.btnHome);

        top_transparent_t1 = (TextView) findViewById(R.id.top_transparent_t1);
        // Tapping the left header acts as Cancel: it finishes without calling setResult, so the
        // caller gets RESULT_CANCELED and no extras.
        top_transparent_t1.setOnClickListener(new View.OnClickListener() {  
        	
            public void onClick(View v) {
            	// cancel
                finish();
            }
            
        });
        // The transparent label lies over btnHome and takes its touches, so it swaps the button's
        // background to the pressed drawable on down and back on up. Returning false leaves the
        // event unconsumed, so the click listener above still runs.
        top_transparent_t1.setOnTouchListener(new View.OnTouchListener() {        	

        	// button image
			@Override
            public boolean onTouch(View v, MotionEvent event) {
                
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                	btnHome.setBackgroundResource(R.drawable.bg_but_2txt_r);
                }
                else if(event.getAction() == MotionEvent.ACTION_UP) {
                	btnHome.setBackgroundResource(R.drawable.bg_but_2txt);
                } 
                
                return false;
			}
        	
        });

        btnDone = (Button) findViewById(R.id.btnDone);
        
        top_transparent_t2 = (TextView) findViewById(R.id.top_transparent_t2);
        // Same pressed-state swap for the Done button; returning false lets the click listener
        // below fire.
        top_transparent_t2.setOnTouchListener(new View.OnTouchListener() {        	

        	// button image
			@Override
            public boolean onTouch(View v, MotionEvent event) {
                
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                	btnDone.setBackgroundResource(R.drawable.bg_but_2txt_blue_r);
                }
                else if(event.getAction() == MotionEvent.ACTION_UP) {
                	btnDone.setBackgroundResource(R.drawable.bg_but_2txt_blue);
                } 
                
                return false;
			}
        	
        });
        // Checks that fields are filled in pairs before returning. For home or company, an area
        // code without a number, or a number without an area code, each adds one message. An
        // extension with neither company field adds another. For example, home area 02 with no
        // home number, plus company number 2345 with no area code, gives two lines in one alert:
        // home number required, then company area code required.
        top_transparent_t2.setOnClickListener(new View.OnClickListener() {  
        	
            public void onClick(View v) {
            	
                String err_msg = "";
            	
                // home section
            	if(editHomeArea.getText().length()>0 && editHomeNumber.getText().length()==0) {
            		// need write phone
                    err_msg += 
                    		context.getResources().getString(R.string.TxtContractPhoneHome) +
                    		context.getResources().getString(R.string.TxtPhoneNumber) + 
                    		context.getResources().getString(R.string.TxtNeedWrite);
            	}
            	if(editHomeArea.getText().length()==0 && editHomeNumber.getText().length()>0) {
            		// need write area no.
            		if (err_msg.length() > 0){
                        // A newline is added only before a second or later message, so the alert
                        // never starts with a blank line.
                        err_msg += "\n";
                	}
                    err_msg += 
                    		context.getResources().getString(R.string.TxtContractPhoneHome) +
                    		context.getResources().getString(R.string.TxtPhoneAreaNoShort) + 
                    		context.getResources().getString(R.string.TxtNeedWrite);
            	}
            	
                // company section
            	if(editComArea.getText().length()>0 && editComNumber.getText().length()==0) {
            		// need write phone
            		if (err_msg.length() > 0){
                        err_msg += "\n";
                	}
                    err_msg += 
                    		context.getResources().getString(R.string.TxtPopupContactCompany) +
                    		context.getResources().getString(R.string.TxtPhoneNumber) + 
                    		context.getResources().getString(R.string.TxtNeedWrite);
            	}
            	if(editComArea.getText().length()==0 && editComNumber.getText().length()>0) {
            		// need write area no.
            		if (err_msg.length() > 0){
                        err_msg += "\n";
                	}
                    err_msg += 
                    		context.getResources().getString(R.string.TxtPopupContactCompany) +
                    		context.getResources().getString(R.string.TxtPhoneAreaNoShort) + 
                    		context.getResources().getString(R.string.TxtNeedWrite);
            	}
            	// company sub
            	if(editComSub.getText().length()>0 && editComArea.getText().length()==0 && editComNumber.getText().length()==0) {
            		// need write area no. and phone no
            		if (err_msg.length() > 0){
                        err_msg += "\n";
                	}
                    // Uses the same phone-number-required text as the company missing-number case
                    // above.
                    err_msg += 
                    		context.getResources().getString(R.string.TxtPopupContactCompany) +
                    		context.getResources().getString(R.string.TxtPhoneNumber) + 
                    		context.getResources().getString(R.string.TxtNeedWrite);
            	}
            	
            	// Any pairing error takes precedence over the empty check below, and the alert
            	// keeps the screen open with no result set.
            	if (err_msg.length() > 0){
            		showAlertDialog(R.string.MsgAlertDefaultTitle, err_msg, R.string.MsgAlertOk, null, -1, null);
            	}
            	else if(editMobile1.getText().toString().length()==0 &&
            			editMobile2.getText().toString().length()==0 &&
                		editHomeArea.getText().toString().length()==0 &&
                		editHomeNumber.getText().toString().length()==0 &&
                		editComArea.getText().toString().length()==0 &&
                		editComNumber.getText().toString().length()==0) {
            		// Reached only when there is no pairing error and all six main fields are
            		// empty, so saving with no phone at all is refused. The extension is not
            		// tested here, because an extension on its own has already failed the
            		// company-sub rule above.
            		showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.TxtContractPhoneSubTitle, R.string.MsgAlertOk, null, -1, null);
            	}
                else {
                
                	// Returns all seven values under the same keys onCreate reads, so the caller
                	// can pass them straight back into this screen. Empty fields are sent as empty
                	// strings rather than left out.
                	Intent intent = new Intent();
	        		
	   	      		// mobile 1
	      		    intent.putExtra("mobile1", editMobile1.getText().toString());
	   	      		// mobile 2
	      		    intent.putExtra("mobile2", editMobile2.getText().toString());
	   	      		// home area
	      		    intent.putExtra("homeArea", editHomeArea.getText().toString());
	   	      		// home phone
	      		    intent.putExtra("homePhone", editHomeNumber.getText().toString());
	   	      		// company area
	      		    intent.putExtra("comArea", editComArea.getText().toString());
	   	      		// company phone
	      		    intent.putExtra("comPhone", editComNumber.getText().toString());
	   	      		// company phone sub
	      		    intent.putExtra("comExt", editComSub.getText().toString());
	      		    
	      		    // The result must be set before finish() for the caller to receive it.
	      		    setResult(RESULT_OK, intent);
	        			    
	        	    // finish activity
	                finish();
                }
            }
            
        });
        

        // The watchers are fields initialised when the activity is constructed, so they already
        // exist when onCreate attaches them here. They are attached before the intent values are
        // copied in below, so a prefilled field shows its clear icon at once.
        editMobile1 = (EditText) findViewById(R.id.editMobile1);
        // text changed listener
     	editMobile1.addTextChangedListener(textWatcherMobile1);
        imgMobileCancel1 = (ImageView) findViewById(R.id.imgMobileCancel1);
        // Clearing the text fires the field's watcher, which then hides this icon again.
        imgMobileCancel1.setOnClickListener(new View.OnClickListener() {  
        	
            public void onClick(View v) {
            	
            	editMobile1.setText("");
            }
            
        });

        editMobile2 = (EditText) findViewById(R.id.editMobile2);
        // text changed listener
     	editMobile2.addTextChangedListener(textWatcherMobile2);
        imgMobileCancel2 = (ImageView) findViewById(R.id.imgMobileCancel2);
        imgMobileCancel2.setOnClickListener(new View.OnClickListener() {  
        	
            public void onClick(View v) {
            	
            	editMobile2.setText("");
            }
            
        });
        
        // Area-code fields get no watcher and no clear icon.
        editHomeArea = (EditText) findViewById(R.id.editHomeArea);

        editHomeNumber = (EditText) findViewById(R.id.editHomeNumber);
        // text changed listener
     	editHomeNumber.addTextChangedListener(textWatcherHome);
        imgHomeNumberCancel = (ImageView) findViewById(R.id.imgHomeNumberCancel);
        imgHomeNumberCancel.setOnClickListener(new View.OnClickListener() {  
        	
            public void onClick(View v) {
            	
            	editHomeNumber.setText("");
            }
            
        });
        
        editComArea = (EditText) findViewById(R.id.editComArea);

        editComNumber = (EditText) findViewById(R.id.editComNumber);
        // text changed listener
     	editComNumber.addTextChangedListener(textWatcherCom);
        imgComNumberCancel = (ImageView) findViewById(R.id.imgComNumberCancel);
        imgComNumberCancel.setOnClickListener(new View.OnClickListener() {  
        	
            public void onClick(View v) {
            	
            	editComNumber.setText("");
            }
            
        });

        editComSub = (EditText) findViewById(R.id.editComSub);
        // text changed listener
     	editComSub.addTextChangedListener(textWatcherComSub);
        imgComSubCancel = (ImageView) findViewById(R.id.imgComSubCancel);
        imgComSubCancel.setOnClickListener(new View.OnClickListener() {  
        	
            public void onClick(View v) {
            	
            	editComSub.setText("");
            }
            
        });

        // Only a non-null extra overwrites a field; a missing key leaves the field with the text
        // it had from the layout.
        if(getIntent().getStringExtra("mobile1") != null){
        	editMobile1.setText(getIntent().getStringExtra("mobile1"));
        }
        if(getIntent().getStringExtra("mobile2") != null){
        	editMobile2.setText(getIntent().getStringExtra("mobile2"));
        }
        if(getIntent().getStringExtra("homeArea") != null){
        	editHomeArea.setText(getIntent().getStringExtra("homeArea"));
        }
        if(getIntent().getStringExtra("homePhone") != null){
        	editHomeNumber.setText(getIntent().getStringExtra("homePhone"));
        }
        if(getIntent().getStringExtra("comArea") != null){
        	editComArea.setText(getIntent().getStringExtra("comArea"));
        }
        if(getIntent().getStringExtra("comPhone") != null){
        	editComNumber.setText(getIntent().getStringExtra("comPhone"));
        }
        if(getIntent().getStringExtra("comExt") != null){
        	editComSub.setText(getIntent().getStringExtra("comExt"));
        }
        
    }
    
    /**
     * Shows the first mobile field's clear icon while the field has text and hides it when the
     * field is empty. INVISIBLE keeps the icon's space, so the row does not shift. The other four
     * watchers follow the same pattern, each for its own field and icon.
     */
    private TextWatcher textWatcherMobile1 = new TextWatcher() {

    	@Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                int before, int count) {
        	
        	String tmp = editMobile1.getText().toString();
            if(tmp.length() > 0){
            	imgMobileCancel1.setVisibility(View.VISIBLE);
            }
            else {
            	imgMobileCancel1.setVisibility(View.INVISIBLE);
            }
            
        }
    };
    private TextWatcher textWatcherMobile2 = new TextWatcher() {

    	@Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                int before, int count) {
        	
        	String tmp = editMobile2.getText().toString();
            if(tmp.length() > 0){
            	imgMobileCancel2.setVisibility(View.VISIBLE);
            }
            else {
            	imgMobileCancel2.setVisibility(View.INVISIBLE);
            }
            
        }
    };
    private TextWatcher textWatcherHome = new TextWatcher() {

    	@Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                int before, int count) {
        	
        	String tmp = editHomeNumber.getText().toString();
            if(tmp.length() > 0){
            	imgHomeNumberCancel.setVisibility(View.VISIBLE);
            }
            else {
            	imgHomeNumberCancel.setVisibility(View.INVISIBLE);
            }
            
        }
    };
    private TextWatcher textWatcherCom = new TextWatcher() {

    	@Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                int before, int count) {
        	
        	String tmp = editComNumber.getText().toString();
            if(tmp.length() > 0){
            	imgComNumberCancel.setVisibility(View.VISIBLE);
            }
            else {
            	imgComNumberCancel.setVisibility(View.INVISIBLE);
            }
            
        }
    };
    private TextWatcher textWatcherComSub = new TextWatcher() {

    	@Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                int before, int count) {
        	
        	String tmp = editComSub.getText().toString();
            if(tmp.length() > 0){
            	imgComSubCancel.setVisibility(View.VISIBLE);
            }
            else {
            	imgComSubCancel.setVisibility(View.INVISIBLE);
            }
            
        }
    };
    
    
    @Override
    protected void onPause() {
    	super.onPause();

        // Records this class as the last paused screen; onResume compares it with the resumed
        // class.
        MainApp.getInstance().pause_activity_class = ResumeEditPhoneActivity.class;
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	
    	// This is set before the comparison below, so equality means the last activity to pause
    	// was also this screen, for example when the app comes back from the background. Arriving
    	// here from a different screen does not match.
    	MainApp.getInstance().resume_activity_class = ResumeEditPhoneActivity.class;
    	
    	// Logged-out users are sent back at once, before any network check.
    	if(MainApp.getInstance().isLogin() == false) {
    		finish(); // 未登入者...返回
    	}
    	else if(NetworkUtil.isNetworkAvailable(this) == true) {
    		
            if(MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class) {
	            // The app-wide isChecking flag stops a second sync from starting while it is set.
	            if(MainApp.getInstance().isChecking == false) {
		    		MainApp.getInstance().isChecking = true;
		    	    showLoadingDialog(R.string.MsgLoading);

		    	    // A single null map is passed as the task's only argument; the cast fixes the
		    	    // varargs element type as Map<String, String>.
		    	    new SyncBackgroundTask(this).execute((Map<String, String>)null);
	            }
            }

            // The no-network banner is hidden whenever a network is available, whether or not a
            // sync was started.
            imgNoNetwork.setVisibility(View.GONE);
    	}
    	else {
    		imgNoNetwork.setVisibility(View.VISIBLE);
    	}
    }

    
}
