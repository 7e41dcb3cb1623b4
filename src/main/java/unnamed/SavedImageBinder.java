/*
 * Sets each registered ImageView to the keep-on or keep-off icon. The choice follows the saved
 * flag read at construction from a SavedJob, SubscribedJob or BriefCompanyModel.
 */
package unnamed;

import android.widget.ImageView;

import com.e104.entity.job.BriefCompanyModel;
import com.e104.entity.job.SavedJob;
import com.e104.entity.job.SubscribedJob;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SavedImageBinder {

    private List<ImageView> views = Collections.synchronizedList(new ArrayList<ImageView>());
    private String savedFlag;

    /**
     * Any other record leaves savedFlag null, which apply treats as not saved.
     */
    public SavedImageBinder(Serializable obj) {

        if (obj instanceof SavedJob) {
            savedFlag = ((SavedJob) obj).getSaved();
        } else if (obj instanceof SubscribedJob) {
            savedFlag = ((SubscribedJob) obj).getSaved();
        } else if (obj instanceof BriefCompanyModel) {
            savedFlag = ((BriefCompanyModel) obj).getSAVED();
        }
    }

    public void addView(ImageView view){
        views.add(view);
    }

    public void apply() {
        for (ImageView view : views) {
            // Alongside the image, the content description is set to the chosen drawable's id as
            // decimal text.
            if ("1".equals(savedFlag)) {
                view.setImageResource(R.drawable.icon_list_keep_on);
                view.setContentDescription(String.valueOf(R.drawable.icon_list_keep_on));
            } else {
                view.setImageResource(R.drawable.icon_list_keep_off);
                view.setContentDescription(String.valueOf(R.drawable.icon_list_keep_off));
            }
        }
    }
}
