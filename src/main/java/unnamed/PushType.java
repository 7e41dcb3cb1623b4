package unnamed;

/**
 * The "type" values of the old push messages that HomePageActivity.handlePushIntent routes (type 7,
 * the recent-viewed push, it names as a number). The tree holds no sender of NOTICE or
 * COMPANY_NOTICE, so their numbers are this file's; UNHANDLED is the local reminder push
 * (AlarmNotificationReceiver, type 9), which only opens the app.
 */
public final class PushType {
    public static final int NOTICE = 1;
    public static final int COMPANY_NOTICE = 2;
    public static final int UNHANDLED = 9;

    private PushType() {
    }
}
