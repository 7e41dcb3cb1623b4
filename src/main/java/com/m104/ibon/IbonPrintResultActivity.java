/*
 * Shows the result of an ibon print request: the number and expiry date passed in the launching
 * Intent, a back button that closes the screen, and a steps area that opens AdActivity on a page
 * URL taken from resources. On each resume it closes itself if the user is logged out. Otherwise
 * it shows a hint image when no network is available, and it may run a one-time update check that
 * depends on lastActivityClass as recorded by onPause.
 */
package com.m104.ibon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.m104.AdActivity;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.util.Map;

import unnamed.NetworkUtil;
import unnamed.UpdateCheckTask;

public class IbonPrintResultActivity extends BaseActivity {

    private ImageView hintImage;
    private ImageView backButton;
    private TextView ibonNumberView;
    private TextView expireDateView;
    private LinearLayout stepsLayout;
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ibon_print_result);

        hintImage = (ImageView) findViewById(R.id.hint_image);
        backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ibonNumberView = (TextView) findViewById(R.id.ibon_number_view);
        // A missing extra gives null, which TextView shows as empty text.
        ibonNumberView.setText(getIntent().getStringExtra("ibon_number"));

        expireDateView = (TextView) findViewById(R.id.elss_expire_date_view);
        expireDateView.setText(getIntent().getStringExtra("expire_date"));

        stepsLayout = (LinearLayout) findViewById(R.id.steps_area);
        // This listener only swaps the pressed and unpressed background; returning false leaves
        // the event unconsumed, so the click listener below still fires.
        stepsLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    stepsLayout.setBackgroundResource(R.drawable.btn_back);
                } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
                    stepsLayout.setBackgroundResource(R.drawable.btn_back_white);
                }
                return false;
            }
        });

        stepsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IbonPrintResultActivity.this, AdActivity.class);
                intent.putExtra("myAdFullUrl", getResources().getString(R.string.ibon_steps_page_url));
                intent.putExtra("myAdTitle", "ibon操作步驟");
                startActivity(intent);
            }
        });

        context = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Recorded so that onResume can tell whether this screen was the last one paused.
        MainApp.getInstance().lastActivityClass = IbonPrintResultActivity.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = IbonPrintResultActivity.class;

        if (MainApp.getInstance().isLoggedIn() == false) {
            finish();
        } else {
            if (NetworkUtil.isNetworkAvailable(this) == true) {
                // This is true when the last recorded pause was this class, for example on
                // returning from the background. The flag is set before the task starts, so the
                // check runs only once while the flag stays true.
                if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass
                        && MainApp.getInstance().isEvaluationShown == false) {
                    MainApp.getInstance().isEvaluationShown = true;
                    showLoadingDialog(R.string.MSG_UPGRADE_CHECKING);
                    new UpdateCheckTask(this).execute(new Map[]{null});
                }
                hintImage.setVisibility(View.GONE);
            } else {
                // The image serves as the offline hint, and the update check is skipped.
                hintImage.setVisibility(View.VISIBLE);
            }
            gaUtil.trackScreen("upload_cv");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loading dialog from the update check may still be showing if the screen is destroyed
        // before the task ends.
        dismissLoadingDialog();
    }
}
