/*
 * Decides whether a notice switch is on by reading the first row of the notice table. While the
 * current time lies within that row's start and end, the column at colIndex must equal 1; outside
 * that window the switch is always on.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.m104.MainApp;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NoticeChecker {

    private Context context;

    public NoticeChecker(Context context) {
        this.context = context;
    }

    /**
     * colIndex follows the order of extraFields: 0 is start, 1 is end, 2 is search_function, and
     * so on up to 7 for member_tab.
     */
    public boolean isNoticeEnabled(int colIndex) {
        boolean switchOn = false;
        SqlDatabase db = null;
        Cursor cursor = null;

        try {
            db = new SqlDatabase(context.getApplicationContext(), MainApp.mainDbName);
            db.open();

            String[] extraFields = {
                    "start",
                    "end",
                    "search_function",
                    "home_tab",
                    "work_tab",
                    "notice_tab",
                    "save_tab",
                    "member_tab"
            };

            SqlStatement sql = new SqlStatement.SqlBuilder("notice")
                    .select(extraFields)
                    .build();

            cursor = db.query(sql.getSql(), (String[]) sql.getArgs());
            cursor.moveToNext();

            // The digits run year, month, day, hour, minute, so numeric order matches time order.
            // start and end must be stored in the same 12-digit form.
            long now = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmm").format(new Date()));
            long start = cursor.getLong(0);
            long end = cursor.getLong(1);

            if(start <= now && now <= end)
                switchOn = (cursor.getInt(colIndex) == 1);
            else
                switchOn = true;

        } catch (Exception e){
            // Any failure, such as an empty notice table making cursor access throw, returns
            // false. A time outside the window returns true instead.
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) cursor.close();
                if (db != null) db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return switchOn;
    }

}
