/*
 * Returns false and passes the error message to LoginLauncher.openLoginForSource only when a
 * non-null context sees a Result with a non-empty error message and error number 309. In every
 * other case it returns true.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.e104.Result;

public class ResultErrorChecker {

    public static boolean checkResult(Result result, Context context) {
        boolean passed = true;

        if (context != null && result != null && !TextUtils.isEmpty(result.getErrorMsg())) {
            if (result != null && "309".equals(result.getErrorNo())) {
                LoginLauncher.openLoginForSource(context, result.getErrorMsg());
                passed = false;
            }
        }

        return passed;
    }

}
