/*
 * Full-screen editor for one block of resume text: the launching Intent supplies the title, the
 * initial content, a maximum length and a type code that picks the hint. Tapping save returns the
 * edited text under the extra "content" with RESULT_OK, while cancel simply finishes. Each
 * clickable label also swaps the background of the button drawn behind it while it is pressed.
 * onResume closes the screen when the user is not logged in, and otherwise shows a no-network icon
 * or, on a resume after this same screen was paused, may start an update check behind a loading
 * dialog.
 */
package com.m104.newresume;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.util.Map;

import unnamed.WebViewHolder;
import unnamed.NetworkUtil;
import unnamed.UpdateCheckTask;

public class EditSkillContentActivity extends BaseActivity
{

	// UI
	private TextView titleView;
	private TextView cancelView;
	private Button cancelButton;
	private TextView saveView;
	private Button saveButton;
	private EditText contentEditText;
	
    private Context context;
    private ImageView statusImage; // 連線狀態icon，無網路時顯示
    
	// data
	/*if (type: 0 無對應, 1 專長, 2 工作內容, 3 自傳 )*/
	private int type = 0;
	private int maxLength = 0;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		context = this;

		setContentView(R.layout.act_edit_skill_content);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(getIntent().getStringExtra("title"));
		
		// Defaults to 1000 characters when the caller passes no limit; the length filter installed
		// below enforces it.
		maxLength = getIntent().getIntExtra("maxLength", 1000);
		type = getIntent().getIntExtra("type", 0);
		cancelButton = (Button) findViewById(R.id.cancel_btn);
		cancelView = (TextView) findViewById(R.id.cancel_text);
		cancelView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		cancelView.setOnTouchListener(new View.OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					cancelButton.setBackgroundResource(R.drawable.cancel_button_active);
				}else if(event.getAction() == MotionEvent.ACTION_UP)
				{
					cancelButton.setBackgroundResource(R.drawable.cancel_button);
				}
				// Returning false leaves the event unconsumed, so the click listener still fires;
				// this handler only changes the pressed look.
				return false;
			}
		});
		
		saveButton = (Button) findViewById(R.id.save_btn);
		saveView = (TextView) findViewById(R.id.save_text);
		saveView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent data = new Intent();
				data.putExtra("content", contentEditText.getText().toString());
				// The cancel path never calls setResult, so the caller sees RESULT_CANCELED and no
				// content.
				setResult(Activity.RESULT_OK, data);
				finish();
			}
		});
		saveView.setOnTouchListener(new View.OnTouchListener()
		{
			
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					saveButton.setBackgroundResource(R.drawable.save_button_active);
				}else if(event.getAction() == MotionEvent.ACTION_UP)
				{
					saveButton.setBackgroundResource(R.drawable.save_button);
				}
				return false;
			}
		});
		contentEditText = (EditText) findViewById(R.id.content);
		if (getIntent().getStringExtra("content") != null)
		{
			contentEditText.setText(getIntent().getStringExtra("content"));
		}
		// The filter is installed after the initial text is set, so it limits later edits rather
		// than the preset content.
		contentEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });

		// Type 0, or any other unlisted value, keeps the layout's own hint.
		if (type == 1)
			contentEditText.setHint(R.string.specialityTips);
		else if (type == 2)
			contentEditText.setHint(R.string.workContentTips);
		else if (type == 3)
			contentEditText.setHint(R.string.jobAutoBioTips);
		
		statusImage = (ImageView) findViewById(R.id.refresh_icon);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// onResume compares this with currentActivityClass; they match when the last recorded
		// pause was this screen, for example when the app returns from the background.
		MainApp.getInstance().lastActivityClass = EditSkillContentActivity.class;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MainApp.getInstance().currentActivityClass = EditSkillContentActivity.class;
		/* 檢查登入狀態 */
		if(!MainApp.getInstance().isLoggedIn())
		{
		    finish();
		} else {
		    // 檢查網路狀態
            if(NetworkUtil.isNetworkAvailable(this))
            {
                // 檢查通過啟動自動更新
                if(MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass
                        && !MainApp.getInstance().isEvaluationShown)
                {
                    // The flag is set before the task starts, so later resumes skip the check even
                    // while it is still running.
                    MainApp.getInstance().isEvaluationShown = true;
                    showLoadingDialog(R.string.loading_progress);
                    new UpdateCheckTask(this).execute((Map<String, String>) null);
                }
                statusImage.setVisibility(View.GONE);
            } else {
                statusImage.setVisibility(View.VISIBLE);
            }
            WebViewHolder.resume();
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Closes the loading dialog opened for the update check so that it does not outlive the
		// activity.
		dismissLoadingDialog();
	}

}
