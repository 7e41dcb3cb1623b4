/*
 * When an intent carries a PUSH_OPEN_URL extra, removes the extra and requests that URL once on a
 * background thread through HttpHelper, printing any failure.
 */
package unnamed;

import android.content.Intent;

public class PushUrlHandler {

    public static void handlePushIntent(Intent intent) {

        if (intent != null && intent.hasExtra("PUSH_OPEN_URL")) {
            final String url = intent.getStringExtra("PUSH_OPEN_URL");
            // With the extra removed, handling the same intent again does not repeat the request.
            intent.removeExtra("PUSH_OPEN_URL");

            Thread requestThread = new Thread(() -> {
                try {
                    HttpHelper.fetchViaRetrofit(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            requestThread.start();
        }
    }
}
