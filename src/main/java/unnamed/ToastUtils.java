/*
 * Fluent wrapper that creates one short-duration Toast with empty text and lets callers set its
 * text and duration before build returns it.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static class ToastBuilder {
        private Toast toast;

        public ToastBuilder(Context context) {
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        }

        public ToastBuilder setText(String msg) {
            toast.setText(msg);
            return this;
        }

        public ToastBuilder setDuration(int duration) {
            toast.setDuration(duration);
            return this;
        }

        /**
         * build does not show the toast, so the caller must call show; repeated builds return the
         * same Toast.
         */
        public Toast build() {
            return toast;
        }
    }
}
