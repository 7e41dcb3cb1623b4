/*
 * Looks up function codes and descriptions in the function01tree and area_to_school tables of the
 * app's main SQLite database, and maps option values to display labels. Each query method opens
 * its own SqlDatabase on MainApp.mainDbName, binds user values as "?" arguments and closes the
 * database in finally. Errors are printed, and an empty or partial result is returned instead of
 * being thrown. School lookups can be ordered by a rough distance from a given location:
 * readSchools computes it and sortByDistance orders by it.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;

import com.m104.MainApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FunctionSearcher {

    /**
     * Descriptions come back in the order the cursor yields them, not the order of funNoQueryList;
     * codes with no row are simply absent. Null or empty input returns an empty list without
     * querying.
     */
    public static List<String> queryFunctionDescriptions(Context context, List<String> funNoQueryList) {
        Cursor cursor = null;
        List<String> funDescriptionList = new ArrayList<String>();
        SqlDatabase sqlDatabase = new SqlDatabase(context.getApplicationContext(), MainApp.mainDbName);
        try {

            sqlDatabase.open();
            if (funNoQueryList != null && funNoQueryList.size() > 0) {
                // One "?" per code, e.g. three codes give "?,?,?", so each code binds as its own
                // argument inside IN (...).
                String placeHolder = buildPlaceholders(funNoQueryList);
                try {
                    String[] funNos = funNoQueryList.toArray(new String[funNoQueryList.size()]);

                    cursor = sqlDatabase.query("select fun_descript from function01tree where fun_no IN (" + placeHolder + ")", funNos);
                    while (cursor.moveToNext()) {
                        funDescriptionList.add(cursor.getString(0));
                    }
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (sqlDatabase != null) {
                sqlDatabase.close();
            }
        }
        return funDescriptionList;
    }

    /**
     * Labels follow option-list order, not input order; each option adds its label at most once,
     * and values that match no option are dropped. Example: options A, B, C with values [C, A]
     * give [label of A, label of C].
     */
    public static List<String> findFunctionNames(Context context, List<String> valueList) {
        List<String> labelList = new ArrayList<String>();
        if (valueList != null && valueList.size() > 0) {
            List<OptionItem> optionItemList = OptionLists.buildStatusOptions(context);
            for (OptionItem optionItem : optionItemList) {
                for (String value : valueList) {
                    if (optionItem.getValue().equals(value)) {
                        labelList.add(optionItem.getLabel());
                        break;
                    }
                }
            }
        }
        return labelList;
    }

    /**
     * Same matching as findFunctionNames, but against the level option list.
     */
    public static List<String> findTreeFunctionNames(Context context, List<String> valueList) {
        List<String> labelList = new ArrayList<String>();
        if (valueList != null && valueList.size() > 0) {
            List<OptionItem> optionItemList = OptionLists.buildLevelOptions(context);
            for (OptionItem optionItem : optionItemList) {
                for (String value : valueList) {
                    if (optionItem.getValue().equals(value)) {
                        labelList.add(optionItem.getLabel());
                        break;
                    }
                }
            }
        }
        return labelList;
    }

    /**
     * An empty list gives "" because there is no trailing comma to trim.
     */
    private static String buildPlaceholders(List<String> funNoQueryList) {
        String placeHolder = "";
        for (String s : funNoQueryList) {
            placeHolder += "?,";
        }
        if (placeHolder.length() > 0) {
            placeHolder = placeHolder.substring(0, placeHolder.length() - 1);
        }
        return placeHolder;
    }

    /**
     * Example: [a, b] gives "a,b" and an empty list gives ""; a null list throws when the loop
     * starts.
     */
    public static String joinWithComma(List<String> valueList) {
        String joinedText = "";
        for (String value : valueList) {
            joinedText += value + ",";
        }
        if (joinedText.length() > 0) {
            joinedText = joinedText.substring(0, joinedText.length() - 1);
        }

        return joinedText;
    }

    /**
     * Only the first matching row is used, in whatever order the database returns rows. No match,
     * or an error, yields a KeyValue with an empty code and description.
     */
    public static KeyValue findFunctionByDescription(Context context, String hint) {
        Cursor cursor = null;
        SqlDatabase db = null;
        String funNo = "";
        String funDescription = "";
        try {
            db = new SqlDatabase(context, MainApp.mainDbName);
            db.open();
            String sql = "select fun_no, fun_descript from function01tree" +
                    " where fun_descript like ?";
            // The hint is wrapped in "%" so it matches anywhere in fun_descript; a "%" or "_"
            // inside the hint also acts as a wildcard.
            cursor = db.query(sql, new String[]{"%" + hint + "%"});
            if (cursor.moveToNext()) {
                funNo = cursor.getString(0);
                funDescription = cursor.getString(1);
            } else {
                funNo = "";
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        KeyValue keyValue = new KeyValue(funNo, funDescription);

        return keyValue;
    }

    public static List<KeyValue> findNearbySchools(Context context, String hint, Location currentLocation) {

        List<KeyValue> nearBySchoolList = new ArrayList<>();
        Cursor cursor = null;
        SqlDatabase db = null;
        try {
            db = new SqlDatabase(context, MainApp.mainDbName);
            db.open();
            // distinct drops rows that repeat the same code, name and coordinates.
            String sql = "select distinct fun_no, school_name, lat, lon from area_to_school" +
                    " where fun_descript like ?";
            cursor = db.query(sql, new String[]{"%" + hint + "%"});

            // If the query throws, the empty list created above is returned.
            nearBySchoolList = readSchools(cursor, currentLocation);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return nearBySchoolList;
    }

    /**
     * The caller owns the cursor and closes it; this method only reads forward from its current
     * position.
     */
    private static List<KeyValue> readSchools(Cursor cursor, Location currentLocation) {
        List<KeyValue> schoolList = new ArrayList<>();

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                KeyValue keyValue = new KeyValue(
                        cursor.getString(cursor.getColumnIndexOrThrow("fun_no")),
                        cursor.getString(cursor.getColumnIndexOrThrow("school_name")));

                // Without a usable location, weight keeps its default and the list stays in
                // database order.
                if (isValidLocation(currentLocation)) {
                    // Weight is the sum of latitude and longitude differences in degrees, not a
                    // distance in meters: from (25.0, 121.5), a school at (25.1, 121.3) gets about
                    // 0.1 + 0.2 = 0.3.
                    double weight = Math.abs(currentLocation.getLatitude() - cursor.getDouble(cursor.getColumnIndexOrThrow("lat")))
                            + Math.abs(currentLocation.getLongitude() - cursor.getDouble(cursor.getColumnIndexOrThrow("lon")));
                    keyValue.weight = weight;
                }

                schoolList.add(keyValue);

            }

            if (isValidLocation(currentLocation)) {
                schoolList = sortByDistance(schoolList);
            }

        }
        return schoolList;
    }

    /**
     * A latitude or longitude of exactly 0 counts as no fix, so a location on either zero line is
     * ignored.
     */
    private static boolean isValidLocation(Location location) {
        if (location == null || location.getLatitude() == 0 || location.getLongitude() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Sorts the given list in place by ascending weight, nearest first, and returns that same
     * list. Collections.sort is stable, so equal weights keep database order.
     */
    private static List<KeyValue> sortByDistance(List<KeyValue> list) {
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareKeyValues((KeyValue) lhs, (KeyValue) rhs);
            }

            public int compareKeyValues(KeyValue lhs, KeyValue rhs) {
                if (lhs.weight > rhs.weight) {
                    return 1;
                } else if (lhs.weight < rhs.weight) {
                    return -1;
                }
                return 0;
            }
        });
        return list;
    }

}
