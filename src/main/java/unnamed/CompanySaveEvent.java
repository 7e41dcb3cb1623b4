package unnamed;

/**
 * Posted on the event bus when the user saves or unsaves a company, so other screens can update
 * that company's saved mark.
 */
public class CompanySaveEvent {

    private final String custno;
    private final boolean saved;

    public CompanySaveEvent(String custno, boolean saved) {
        this.custno = custno;
        this.saved = saved;
    }

    public String getCustno() {
        return custno;
    }

    public boolean isSaved() {
        return saved;
    }
}
