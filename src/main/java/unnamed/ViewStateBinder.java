/*
 * Renders one on/off state onto registered views: a job total label, two quick-action labels and
 * two image toggles, each picked by view id. The state counts as on only when it equals "1". The
 * flipped flag swaps which text, color and drawable go with on and off in every case except the
 * total label. The constructor without a count leaves count at 0.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.m104.MainApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViewStateBinder {

    /**
     * Filled by addView. apply visits the views in insertion order and skips any whose type or id
     * it does not handle.
     */
    private List<View> views = Collections.synchronizedList(new ArrayList<View>());
    private String state;
    private int count;
    private boolean flipped;

    public ViewStateBinder(String state, int count, boolean flipped) {
        this.flipped = flipped;
        this.state = state;
        this.count = count;
    }

    public ViewStateBinder(String state, boolean flipped) {
        this.flipped = flipped;
        this.state = state;
    }

    public void addView(View root){
        views.add(root);
    }

    public void apply() {
        for (View aView : views) {
            if (aView instanceof TextView) {
                TextView viewText = (TextView)aView;
                switch (viewText.getId()){
                    case R.id.txtVTotalNum: {
                        String total;
                        // Counts above 99 are capped for display: 150 shows as "99+", 99 as "99",
                        // and 0 as "0".
                        if (count > 99) {
                            total = "99+";
                        } else {
                            total = String.valueOf(count);
                        }
                       // The total is inserted into the total_job_message format string. Its color
                       // follows the state but, unlike the other cases, ignores flipped.
                       viewText.setText(MainApp.getInstance().getString(R.string.total_job_message, String.valueOf(total)));
                        if ("1".equals(state)) {
                            viewText.setTextColor(ContextCompat.getColor(MainApp.getInstance(),R.color.blue_00aaff));
                        } else {
                            viewText.setTextColor(ContextCompat.getColor(MainApp.getInstance(),R.color.m_gray));
                        }
                    }
                        break;
                    case R.id.txtVCheckJobQuick:
                        // State "1" not flipped shows unauthorized in blue, and state "1" flipped
                        // shows accepted in gray. Any other state reverses those two outcomes.
                        if ("1".equals(state)) {
                            if (flipped) {
                                viewText.setText(MainApp.getInstance().getString(R.string.accepted));
                                viewText.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.m_gray));
                            } else {
                                viewText.setText(MainApp.getInstance().getString(R.string.unauthorized));
                                viewText.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.blue_00aaff));
                            }
                        } else {
                            if (flipped) {
                                viewText.setText(MainApp.getInstance().getString(R.string.unauthorized));
                                viewText.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.blue_00aaff));
                            } else {
                                viewText.setText(MainApp.getInstance().getString(R.string.accepted));
                                viewText.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.m_gray));
                            }
                        }
                        break;
                    case R.id.txtVRemMsgQuick:
                        // Same pattern with the on and off strings: state "1" not flipped shows
                        // off in blue, flipped shows on in gray, and other states swap the two.
                        if ("1".equals(state)) {
                            if (flipped) {
                                viewText.setText(MainApp.getInstance().getString(R.string.on));
                                viewText.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.m_gray));
                            } else {
                                viewText.setText(MainApp.getInstance().getString(R.string.off));
                                viewText.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.blue_00aaff));
                            }
                        } else {
                            if (flipped) {
                                viewText.setText(MainApp.getInstance().getString(R.string.off));
                                viewText.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.blue_00aaff));
                            } else {
                                viewText.setText(MainApp.getInstance().getString(R.string.on));
                                viewText.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.m_gray));
                            }
                        }
                        break;
                    default:
                        break;
                }
            } else if (aView instanceof ImageView) {
                ImageView viewImage = (ImageView)aView;
                switch (viewImage.getId()){
                    case R.id.imgVAcceptApply:
                        // State "1" not flipped shows btn_swipe_on and flipped shows
                        // btn_swipe_off, while other states swap them. The content description
                        // carries the drawable id as text.
                        if ("1".equals(state)) {
                            if (flipped) {
                                viewImage.setImageResource(R.drawable.btn_swipe_off);
                                viewImage.setContentDescription(String.valueOf(R.drawable.btn_swipe_off));
                            } else {
                                viewImage.setImageResource(R.drawable.btn_swipe_on);
                                viewImage.setContentDescription(String.valueOf(R.drawable.btn_swipe_on));
                            }
                        } else {
                            if (flipped) {
                                viewImage.setImageResource(R.drawable.btn_swipe_on);
                                viewImage.setContentDescription(String.valueOf(R.drawable.btn_swipe_on));
                            } else {
                                viewImage.setImageResource(R.drawable.btn_swipe_off);
                                viewImage.setContentDescription(String.valueOf(R.drawable.btn_swipe_off));
                            }
                        }
                        break;
                    case R.id.imgVReceiveMsg:
                        // Same on/off logic for imgVReceiveMsg, using the keep icons instead of
                        // the swipe buttons.
                        if ("1".equals(state)) {
                            if (flipped) {
                                viewImage.setImageResource(R.drawable.icon_list_keep_off);
                                viewImage.setContentDescription(String.valueOf(R.drawable.icon_list_keep_off));
                            } else {
                                viewImage.setImageResource(R.drawable.icon_list_keep_on);
                                viewImage.setContentDescription(String.valueOf(R.drawable.icon_list_keep_on));
                            }
                        } else {
                            if (flipped) {
                                viewImage.setImageResource(R.drawable.icon_list_keep_on);
                                viewImage.setContentDescription(String.valueOf(R.drawable.icon_list_keep_on));
                            } else {
                                viewImage.setImageResource(R.drawable.icon_list_keep_off);
                                viewImage.setContentDescription(String.valueOf(R.drawable.icon_list_keep_off));
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
