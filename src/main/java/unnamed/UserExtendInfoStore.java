/*
 * Persists and reads per-user extra fields in the user_extends_info table through MiscDbHelper,
 * keyed by the user's idNo in the first column. saveUserExtendInfo first queries for an existing
 * row and then updates or inserts. It holds the class lock throughout, so two concurrent calls
 * cannot both find no row and insert twice. getUserExtendInfo reads the first matching row without
 * locking, and the instance is created lazily with double-checked locking.
 */
package unnamed;

import android.content.ContentValues;

import com.e104.entity.user.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserExtendInfoStore {
    public static volatile UserExtendInfoStore instance;

    public static final UserExtendInfoStore getInstance(){
        if (instance == null){
            synchronized (UserExtendInfoStore.class){
                if (instance == null){
                    instance = new UserExtendInfoStore();
                }
            }
        }
        return instance;
    }

    /**
     * Columns 0 to 3 receive idNo, PID, ResumeClinicRole and ResumeClinicStatus in that order, so
     * the column array must keep that order. Returns true only for a positive helper result, such
     * as 1, and false for 0 or a negative value.
     */
    public boolean saveUserExtendInfo(User user){
        synchronized (UserExtendInfoStore.class){
            // A row exists if any row matches. The same where clause and idNo then select the row
            // to update.
            boolean isUserExist = MiscDbHelper.getInstance().query2("user_extends_info",
                    MiscDbHelper.TableColumns.userExtendsInfoColumns,
                    buildWhereClause(MiscDbHelper.TableColumns.userExtendsInfoColumns[0]),
                    new String[] { user.getIdNo() }).size() != 0;
            ContentValues userInfoVal = new ContentValues();
            userInfoVal.put(MiscDbHelper.TableColumns.userExtendsInfoColumns[0], user.getIdNo());
            userInfoVal.put(MiscDbHelper.TableColumns.userExtendsInfoColumns[1], user.getPID());
            userInfoVal.put(MiscDbHelper.TableColumns.userExtendsInfoColumns[2], user.getResumeClinicRole());
            userInfoVal.put(MiscDbHelper.TableColumns.userExtendsInfoColumns[3], user.getResumeClinicStatus());
            LogUtils.debug("saveUserExtendInfo: " + user.getPID() + " , " + user.getResumeClinicRole() + " , " + user.getResumeClinicStatus());
            long result;

            if (isUserExist) {
                result = MiscDbHelper.getInstance().insertOrUpdate("user_extends_info", MiscDbHelper.TableColumns.userExtendsInfoColumns,
                        buildWhereClause(MiscDbHelper.TableColumns.userExtendsInfoColumns[0]),
                        new String[]{user.getIdNo()},
                        userInfoVal);
            } else {
                result = MiscDbHelper.getInstance().insert("user_extends_info", userInfoVal);
            }
            return result > 0;
        }
    }

    /**
     * Returns the first matching row as a column-to-value map. When no row has that idNo it
     * returns a new empty map instead of null.
     */
    public Map<String, String> getUserExtendInfo(String idNo) {
        List<Map<String, String>> result = MiscDbHelper.getInstance().query2(
                "user_extends_info",
                MiscDbHelper.TableColumns.userExtendsInfoColumns,
                buildWhereClause(MiscDbHelper.TableColumns.userExtendsInfoColumns[0]),
                new String[]{idNo}
        );

        boolean isExist = result.size() != 0;

        Map<String, String> data = null;
        if (isExist) {
            data = result.get(0);
            for (Map.Entry<String , String> entry : data.entrySet()) {
                LogUtils.debug("getuserExtendInfo: " + entry.getKey() + " == " + entry.getValue());
            }
        } else {
            data = new HashMap<>();
        }
        return data;
    }

    /**
     * Builds a placeholder clause for one column, for example "col" becomes "col=?", so the value
     * travels in the selection arguments.
     */
    private String buildWhereClause(String columnName) {
        return new StringBuffer().append(columnName).append("=?").toString();
    }
}
