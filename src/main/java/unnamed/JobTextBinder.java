/*
 * Fills registered text views with a saved or subscribed job's title, company, salary, date and
 * applied marker, choosing the field for each view by its id. The job's values are read once when
 * the binder is built, so later changes to the job appear only through a new binder.
 */
package unnamed;

import android.widget.TextView;

import com.e104.entity.job.SavedJob;
import com.e104.entity.job.SubscribedJob;
import com.m104.MainApp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JobTextBinder {

    private List<TextView> views = Collections.synchronizedList(new ArrayList<TextView>());
    private ReadStateCache checker;
    private String jobTitle, companyName, salary, date, applied, jobNo;

    public JobTextBinder(ReadStateCache checker, Serializable job) {
        this.checker = checker;

        bindJob(job);
    }

    /**
     * For the date field, SavedJob uses its save date and SubscribedJob its appear date. Any other
     * type leaves every field null.
     */
    private void bindJob(Serializable job){
        if (job instanceof SavedJob) {
            jobTitle = ((SavedJob) job).getJob();
            companyName = ((SavedJob) job).getName();
            salary = ((SavedJob) job).getSalary();
            date = ((SavedJob) job).getSaveDate();
            applied = ((SavedJob) job).getApplied();
            jobNo = ((SavedJob) job).getJobno();
        } else if (job instanceof SubscribedJob) {
            jobTitle = ((SubscribedJob) job).getJob();
            companyName = ((SubscribedJob) job).getName();
            salary = ((SubscribedJob) job).getSalary();
            date = ((SubscribedJob) job).getAppearDate();
            applied = ((SubscribedJob) job).getApplied();
            jobNo = ((SubscribedJob) job).getJobno();
        }
    }

    public void addView(TextView view){
        views.add(view);
    }

    public void apply() {
        for (TextView aView : views) {
            switch (aView.getId()){
                case R.id.txtVJobName:
                    aView.setText(jobTitle);
                    break;
                case R.id.txtVCompanyName:
                    aView.setText(companyName);
                    break;
                case R.id.txtVSalary:
                    aView.setText(salary);
                    break;
                case R.id.txtVDate:
                    // The raw date string goes through DateLabelUtil.toDisplayDate before it is
                    // shown.
                    aView.setText(DateLabelUtil.toDisplayDate(date));
                    break;
                case R.id.txtVIsApply: {
                    // The applied label appears when the job's applied flag is "1" or the checker
                    // reports the job number as read, and isRead is only consulted when the flag
                    // is not "1". Otherwise the view is set to empty text, so a reused row loses
                    // any old label.
                    if ("1".equals(applied) || checker.isRead(jobNo)) {
                        aView.setText(MainApp.getInstance().getString(R.string.applied));
                    } else {
                        aView.setText("");
                    }
                }
                    break;
                default:
                    break;
            }
        }
    }
}
