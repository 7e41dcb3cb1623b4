package unnamed;

import com.e104.entity.job.Job;

/**
 * Keeps the job the detail screen is showing, so a list that saves or unsaves it can update the
 * detail's saved flag too. Null while no job detail is open.
 */
public class CurrentJobHolder {

    private static final CurrentJobHolder INSTANCE = new CurrentJobHolder();

    private Job job;

    public static CurrentJobHolder getInstance() {
        return INSTANCE;
    }

    public synchronized Job getJob() {
        return job;
    }

    public synchronized void setJob(Job job) {
        this.job = job;
    }
}
