/*
 * Holds session values in one lazily created shared instance. getInstance uses double-checked
 * locking on a volatile field, so concurrent first calls still produce a single object. The
 * constructor is public, though, so other separate instances can also be made.
 */
package unnamed;

public class SessionState {

    private static volatile SessionState instance;

    public static SessionState getInstance() {
        if(instance == null) {
            synchronized(SessionState.class) {
                if(instance == null)
                    instance = new SessionState();
            }
        }

        return instance;
    }

    public SessionState() {

    }

    private String sessionToken = "";
    private String userName     = "";
    private String areaCode     = "0";
    private String cityCode     = "0";

    private String flag = "0";
    /**
     * True only for exactly "1"; the default "0", null or any other text gives false.
     */
    public boolean isFlag() {
        return "1".equals(flag);
    }
    public void setFlag(String flag) {
        this.flag = flag;
    }

    private String value = "0";
    public String getValue() {
        return value;
    }
    public void setValue(String value) {
        this.value = value;
    }

}
