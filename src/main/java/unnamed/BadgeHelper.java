/*
 * Reads and writes per-user badge counters kept in the badge_count table of the main database,
 * opening and closing it through SqlDatabase on each call. One shared instance holds the Context:
 * getInstance(Context) replaces it on every call, and methods that call checkInitialized throw
 * until a context is set. Setters clamp counts to 0..1999999 before an UPDATE with no WHERE
 * clause, so every row of badge_count receives the value. The jobmatchedlist_sub column holds
 * comma-separated numbers that the readers split, and some of them sum.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.e104.entity.UserBadge;
import com.m104.MainApp;

/**
 * Badges management.
 */
public class BadgeHelper
{
    private static volatile BadgeHelper instance = null;

    /**
     * Shared by every caller of the singleton, so the context passed last wins for all of them.
     */
    private Context context = null;

    private BadgeHelper()
    {

    }

    public static BadgeHelper getInstance(Context context)
    {
        if ( instance == null )
        {
            instance = getInstance();
        }

        instance.setContext(context);

        return instance;
    }

    /**
     * Returns the shared instance without setting a context, so checked methods throw until
     * getInstance(Context) has been used.
     */
    public static BadgeHelper getInstance()
    {
        if ( instance == null )
        {
            synchronized ( BadgeHelper.class )
            {
                instance = new BadgeHelper();
            }
        }

        return instance;
    }

    public UserBadge getUserBadge()
    {
        checkInitialized();

        // Returned even if reading fails; fields not reached before an error stay unset.
        UserBadge userBadge = new UserBadge();

        try
        {
            SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
            db.open();
            Cursor cursor = null;
            try
            {
            // Only the first row is read.
            cursor = db.query("select companysavedlist, jobmatchedlist, companynoticedlist, companybrowsedlist, jobmatchedlist_sub, " + "mobilecallbadge from badge_count");

            if ( cursor.moveToFirst() )
            {
                // A count of zero or below is reported as "0", a positive one as its decimal text.
                userBadge.setCompanysavedlistBadge(cursor.getInt(0) > 0 ? String.valueOf(cursor.getInt(0)) : "0");
                userBadge.setJobmatchedlistBadge(cursor.getInt(1) > 0 ? String.valueOf(cursor.getInt(1)) : "0");
                userBadge.setCompanynoticedlistBadge(cursor.getInt(2) > 0 ? String.valueOf(cursor.getInt(2)) : "0");
                userBadge.setCompanybrowsedlistBadge(cursor.getInt(3) > 0 ? String.valueOf(cursor.getInt(3)) : "0");
                // Column 4 is the comma-separated sub list, summed by parseBadgeSum, e.g. "2,3"
                // gives 5.
                userBadge.setJobmatchedlistSubBadge(parseBadgeSum(cursor, 4) > 0 ? String.valueOf(parseBadgeSum(cursor, 4)) : "0");
                userBadge.setMobilecallbadgeBadge(cursor.getInt(5) > 0 ? String.valueOf(cursor.getInt(5)) : "0");
            }

            }
            finally
            {
                // Cursor and database are closed even when reading fails; the error then reaches
                // the outer catch and the partly filled badge is returned.
                if ( cursor != null )
                {
                    cursor.close();
                }
                db.close();
            }
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }

        return userBadge;
    }

    /**
     * Sums the comma-separated integers in the given column; entries that fail to parse are
     * printed and skipped. For example, "4,a,1" gives 5 and an empty string gives 0. A null column
     * value throws to the caller.
     */
    private int parseBadgeSum(Cursor cursor, int column_index)
    {
        checkInitialized();

        int jobmatchedlist_sub_sum = 0;

        if ( cursor.getString(column_index).length() > 0 )
        {
            String[] jobmatchedlist_sub_arr = cursor.getString(column_index).split(",");

            for ( int i = 0; i < jobmatchedlist_sub_arr.length; i++ )
            {
                try
                {
                    int subItem = Integer.parseInt(jobmatchedlist_sub_arr[i]);
                    jobmatchedlist_sub_sum += subItem;
                }
                catch ( Exception e )
                {
                    e.printStackTrace();
                }
            }
        }

        return jobmatchedlist_sub_sum;
    }

    private void checkInitialized()
    {
        if ( instance == null || context == null )
        {
            // Thrown while no context has been set through getInstance(Context).
            throw new NullPointerException("BadgeHelper not execute newInstance");
        }
    }

    private void setContext(Context context)
    {
        this.context = context;
    }

    public void setCompanySavedList(int companysavedlist)
    {
        checkInitialized();

        try
        {
            SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
            db.open();

            // Values from 1 to 1999999 are written as given; zero, negatives and 2000000 or more
            // store 0.
            if ( companysavedlist > 0 && companysavedlist < 2000000 )
            {
                db.execSql("update badge_count set companysavedlist=" + companysavedlist);
            }
            else
            {
                db.execSql("update badge_count set companysavedlist=0");
            }

            db.close();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    public void setJobMatchedList(int jobmatchedlist)
    {
        checkInitialized();

        try
        {
            SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
            db.open();

            if ( jobmatchedlist > 0 && jobmatchedlist < 2000000 )
            {
                db.execSql("update badge_count set jobmatchedlist=" + jobmatchedlist);
            }
            else
            {
                db.execSql("update badge_count set jobmatchedlist=0");
            }

            db.close();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    public void setCompanyNoticedList(int companynoticedlist)
    {
        checkInitialized();

        try
        {
            SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
            db.open();

            if ( companynoticedlist > 0 && companynoticedlist < 2000000 )
            {
                db.execSql("update badge_count set companynoticedlist=" + companynoticedlist);
            }
            else
            {
                db.execSql("update badge_count set companynoticedlist=0");
            }

            db.close();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    public void setCompanyBrowsedList(int companybrowsedlist)
    {
        checkInitialized();

        try
        {
            SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
            db.open();

            if ( companybrowsedlist > 0 && companybrowsedlist < 2000000 )
            {
                db.execSql("update badge_count set companybrowsedlist=" + companybrowsedlist);
            }
            else
            {
                db.execSql("update badge_count set companybrowsedlist=0");
            }

            db.close();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    public void setMobileCallBadge(int mobilecallbadge)
    {
        checkInitialized();

        try
        {
            SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
            db.open();

            if ( mobilecallbadge > 0 && mobilecallbadge < 2000000 )
            {
                db.execSql("update badge_count set mobilecallbadge=" + mobilecallbadge);
            }
            else
            {
                db.execSql("update badge_count set mobilecallbadge=0");
            }

            db.close();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    public void setJobMatchedListWithSub(int jobmatchedlist, String jobmatchedlist_sub)
    {
        checkInitialized();

        try
        {
            SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
            db.open();

            if ( jobmatchedlist > 0 && jobmatchedlist < 2000000 )
            {
                // The sub list is bound as a parameter rather than joined into the SQL;
                // String.valueOf turns a null list into the text "null".
                db.executeWithArgs("update badge_count set jobmatchedlist=" + jobmatchedlist + ", jobmatchedlist_sub=?", new Object[] { String.valueOf(jobmatchedlist_sub) });
            }
            else
            {
                // An out-of-range count resets both columns, the sub list to the text '0'.
                db.execSql("update badge_count set jobmatchedlist=0, jobmatchedlist_sub='0'");
            }

            db.close();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns the sum of the sub list, or 0 when no row exists, the total count is not positive,
     * the list is empty or reading fails; it does not call checkInitialized.
     */
    public int getJobMatchedCount()
    {
        int jobmatchedlist_sub_sum = 0;

        try
        {
            SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
            db.open();

            Cursor cursor = null;
            try
            {
            cursor = db.query("select jobmatchedlist, jobmatchedlist_sub from badge_count");

            if ( cursor.moveToFirst() )
            {
                // The sub list is summed only while the total count is positive; e.g. count 3 with
                // subs "1,2" gives 3, count 0 gives 0 whatever the subs.
                if ( cursor.getInt(0) > 0 && cursor.getString(1).length() > 0 )
                {
                    String[] jobmatchedlist_sub_arr = cursor.getString(1).split(",");

                    for ( int i = 0; i < jobmatchedlist_sub_arr.length; i++ )
                    {
                        try
                        {
                            int subItem = Integer.parseInt(jobmatchedlist_sub_arr[i]);
                            jobmatchedlist_sub_sum += subItem;
                        }
                        catch ( Exception e )
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }

            }
            finally
            {
                if ( cursor != null )
                {
                    cursor.close();
                }
                db.close();
            }
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }

        return jobmatchedlist_sub_sum;
    }

    public String[] getJobMatchedSubs()
    {
        String[] jobmatchedlist_sub_arr = new String[0];

        try
        {
            SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
            db.open();
            Cursor cursor = null;
            try
            {
            cursor = db.query("select jobmatchedlist_sub from badge_count");

            if ( cursor.moveToFirst() )
            {
                // The length check returns an empty array for an empty column, where split would
                // return one empty element.
                if ( cursor.getString(0).length() > 0 )
                {
                    jobmatchedlist_sub_arr = cursor.getString(0).split(",");
                }
            }

            }
            finally
            {
                if ( cursor != null )
                {
                    cursor.close();
                }
                db.close();
            }
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }

        return jobmatchedlist_sub_arr;
    }
}
