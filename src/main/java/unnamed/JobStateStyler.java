/*
 * Styles a set of registered row views from one job or company record. The record's switch value
 * chooses between the enabled and disabled look, and its saved or subscribed flag colors two
 * quick-action labels. The constructor reads those values once and addView collects the views.
 * apply then walks the collected views, routing each one first by type and then by id. Views whose
 * id matches no case are left untouched.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.e104.entity.job.BriefCompanyModel;
import com.e104.entity.job.SavedJob;
import com.e104.entity.job.SubscribedJob;
import com.m104.MainApp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JobStateStyler {

    /**
     * Views registered through addView, visited in insertion order by apply.
     */
    private List<View> views = Collections.synchronizedList(new ArrayList<View>());
    private String switchState, savedFlag, subscribedFlag;

    /**
     * SubscribedJob and unrecognized records are always treated as switched on. For a
     * BriefCompanyModel savedFlag stays null, and for a SavedJob subscribedFlag stays null, so the
     * label tied to the missing flag renders gray.
     */
    public JobStateStyler(Serializable obj) {

        if (obj instanceof SavedJob) {
            switchState = ((SavedJob) obj).getJobOnOff();
            savedFlag = ((SavedJob) obj).getSaved();
        } else if (obj instanceof BriefCompanyModel) {
            switchState = ((BriefCompanyModel) obj).getCOMPANY_SWITCH();
            subscribedFlag = ((BriefCompanyModel) obj).getSUBSCRIBED();
        } else if (obj instanceof SubscribedJob) {
            switchState = "1";
            savedFlag = ((SubscribedJob) obj).getSaved();
        } else {
            switchState = "1";
        }
    }

    public void addView(View root){
        views.add(root);
    }

    public void apply() {
        // Only the exact string "1" counts as on; null, "0" or any other value selects the
        // disabled look. Example: a SavedJob whose getJobOnOff() returns "0" goes through hideAll,
        // which hides imgVArrowRight, disables layMainBtn and shows txtVClosed.
        if ("1".equals(switchState)) {
            showAll();
        } else {
            hideAll();
        }

        // Runs after the show/hide pass. setTextStyle handles neither of the two ids colored here,
        // so the two passes never write the same view.
        applyTextColors();
    }

    private void applyTextColors() {
        for (View aView : views) {
            if (aView instanceof TextView) {
                TextView viewText = (TextView)aView;
                switch (viewText.getId()) {
                    // Blue when savedFlag is "1", and gray otherwise, including when the flag was
                    // never set.
                    case R.id.txtVCheckJobQuick:
                        if ("1".equals(savedFlag)) {
                            viewText.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.blue_00aaff));
                        } else {
                            viewText.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.m_gray));
                        }
                        break;
                    case R.id.txtVRemMsgQuick:
                        if ("1".equals(subscribedFlag)) {
                            viewText.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.blue_00aaff));
                        } else {
                            viewText.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.m_gray));
                        }
                        break;
                }
            }
        }
    }

    /**
     * The type tests are checked in order and each view goes to at most one handler; views of any
     * other type are skipped.
     */
    private void showAll(){
        for (View aView : views) {
            if (aView instanceof ImageView) {
                setImageVisible((ImageView) aView, true);
            } else if (aView instanceof TextView) {
                setTextStyle((TextView) aView, true);
            } else if(aView instanceof ViewGroup){
                setGroupEnabled((ViewGroup) aView, true);
            }
        }
    }

    private void setGroupEnabled(ViewGroup view, boolean enabled){
        // Only layMainBtn reacts; every other group keeps its enabled state.
        switch(view.getId()){
            case R.id.layMainBtn:
                view.setEnabled(enabled);
                break;
            default:
                break;
        }
    }

    private void setImageVisible(ImageView view, boolean visible){
        // Only imgVArrowRight is toggled, and it uses GONE so that a hidden arrow takes no space.
        switch(view.getId()){
            case R.id.imgVArrowRight:
                if (visible) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    private void setTextStyle(TextView view, boolean enabled){
        // Most labels switch between a normal color and list_title_text_disabled. txtVDate and
        // txtVTotalNum use different normal colors, and txtVIcon2 and txtVClosed change visibility
        // instead of color.
        switch(view.getId()){
            case R.id.txtVJobName:
                if (enabled) {
                    view.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.title_text_color));
                } else {
                    view.setTextColor(ContextCompat.getColor(MainApp.getInstance(),R.color.list_title_text_disabled));
                }
                break;
            case R.id.txtVCompanyName:
                if (enabled) {
                    view.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.title_text_color));
                } else {
                    view.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.list_title_text_disabled));
                }
                break;
            case R.id.txtVSalary:
                if (enabled) {
                    view.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.title_text_color));
                } else {
                    view.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.list_title_text_disabled));
                }
                break;
            case R.id.txtVDate:
                if (enabled) {
                    view.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.title_desc_text_color));
                } else {
                    view.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.list_title_text_disabled));
                }
                break;
            case R.id.txtVTransfer:
                if (enabled) {
                    view.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.title_text_color));
                } else {
                    view.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.list_title_text_disabled));
                }
                break;
            case R.id.txtVSeparator:
                if (enabled) {
                    view.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.title_text_color));
                } else {
                    view.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.list_title_text_disabled));
                }
                break;
            case R.id.txtVIcon:
                if (enabled) {
                    view.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.title_text_color));
                } else {
                    view.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.list_title_text_disabled));
                }
                break;
            // Visible only in the disabled state, the inverse of the enabled flag.
            case R.id.txtVIcon2:
                if (enabled) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.txtVTotalNum:
                if (enabled) {
                    view.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.m_gray));
                } else {
                    view.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.list_title_text_disabled));
                }
                break;
            case R.id.txtVClosed:
                if (enabled) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    private void hideAll(){
        for (View aView : views) {
            if (aView instanceof ImageView) {
                setImageVisible((ImageView) aView, false);
            } else if (aView instanceof TextView) {
                setTextStyle((TextView) aView, false);
            } else if(aView instanceof ViewGroup){
                setGroupEnabled((ViewGroup) aView, false);
            }
        }
    }
}
