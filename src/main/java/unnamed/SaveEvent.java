package unnamed;

/**
 * Posted on the event bus when the user saves or unsaves a job, so the lists showing that job can
 * update its saved mark.
 */
public class SaveEvent {

    private final String jobno;
    private final boolean saved;

    public SaveEvent(String jobno, boolean saved) {
        this.jobno = jobno;
        this.saved = saved;
    }

    public String getJobno() {
        return jobno;
    }

    public boolean isSaved() {
        return saved;
    }
}
