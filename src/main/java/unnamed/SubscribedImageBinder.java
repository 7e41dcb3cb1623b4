/*
 * Sets each registered ImageView to the swipe-on or swipe-off drawable, following the subscribed
 * flag of a BriefCompanyModel read at construction.
 */
package unnamed;

import android.widget.ImageView;

import com.e104.entity.company.BaseCompany;
import com.e104.entity.job.BriefCompanyModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SubscribedImageBinder {

    private List<ImageView> views = Collections.synchronizedList(new ArrayList<ImageView>());
    private String subscribedFlag;

    public SubscribedImageBinder(BaseCompany obj) {

        // Other BaseCompany types leave the flag null, so apply shows the off drawable for them.
        if (obj instanceof BriefCompanyModel) {
            subscribedFlag = ((BriefCompanyModel) obj).getSUBSCRIBED();
        }
    }

    public void addView(ImageView view){
        views.add(view);
    }

    public void apply() {
        for (ImageView view : views) {
            // Only the exact string "1" selects the on drawable, and the content description
            // receives the chosen drawable id as text.
            if ("1".equals(subscribedFlag)) {
                view.setImageResource(R.drawable.btn_swipe_on);
                view.setContentDescription(String.valueOf(R.drawable.btn_swipe_on));
            } else {
                view.setImageResource(R.drawable.btn_swipe_off);
                view.setContentDescription(String.valueOf(R.drawable.btn_swipe_off));
            }
        }
    }
}
