/*
 * Shows or hides empty-list placeholders depending on whether a count is zero. The count comes
 * either straight from the caller or from the size of a LoadMoreAdapter's list at construction, so
 * later list changes need a new applier.
 */
package unnamed;

import android.view.View;

import com.m104.save.SaveJobsFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VisibilityApplier {

    private List<View> views = Collections.synchronizedList(new ArrayList<View>());
    private int count;
    private SaveJobsFragment.TypeJobAction jobAction;

    /**
     * With no job action set, all three placeholder ids follow the count.
     */
    public VisibilityApplier(int count) {
        this.count = count;
        this.jobAction = null;
    }

    public VisibilityApplier(SaveJobsFragment.TypeJobAction jobAction, LoadMoreAdapter adapter) {
        // The item count is read once here, and a null adapter throws NullPointerException.
        this.count = adapter.getListItems().size();
        this.jobAction = jobAction;
    }

    public void addView(View root){
        views.add(root);
    }

    public void apply() {
        for (View aView : views) {
            switch (aView.getId()){
                case R.id.savedEmptyContainer:
                    // Under TYPE_SAVED_JOBS this placeholder is left as it is. Any other action,
                    // including null, shows it when count is 0 and hides it otherwise.
                    if (SaveJobsFragment.TypeJobAction.TYPE_SAVED_JOBS != jobAction) {
                        if (count == 0) {
                            aView.setVisibility(View.VISIBLE);
                        } else {
                            aView.setVisibility(View.GONE);
                        }
                    }
                    break;
                case R.id.subscribeEmptyContainer:
                    // In the same way, this placeholder is skipped under TYPE_SUBSCRIBE_JOBS.
                    if (SaveJobsFragment.TypeJobAction.TYPE_SUBSCRIBE_JOBS != jobAction) {
                        if (count == 0) {
                            aView.setVisibility(View.VISIBLE);
                        } else {
                            aView.setVisibility(View.GONE);
                        }
                    }
                    break;
                case R.id.datedEmptyContainer:
                    // This placeholder follows the count under every action: visible at 0, and
                    // GONE for any other value.
                    if (count == 0) {
                        aView.setVisibility(View.VISIBLE);
                    } else {
                        aView.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
