/*
 * Builds query parameter maps: either the salary type and range from a SalaryItem, or a
 * comma-joined code list under a key the caller chooses.
 */
package unnamed;

import com.e104.entity.job.SalaryItem;
import com.model.FilterItemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchParamBuilder {

    public static Map buildSalaryParams(SalaryItem item) {
        Map params = new HashMap();

        // A null item yields an empty map. A single-value item sends its selected minimum progress
        // with an empty scmax, and a range item sends both bounds as computed by
        // SalaryTextFormatter.
        if (item != null) {
            params.put("sctp", item.getFunNo());

            if (!item.isRangeBar()) {
                params.put("scmin", item.getSelectMinProgress()+"");
                params.put("scmax", "");
            } else {
                params.put("scmin", SalaryTextFormatter.computeMinValue(item)+"");
                params.put("scmax", SalaryTextFormatter.computeMaxValue(item)+"");
            }
        }
        return params;
    }

    public static Map buildCodeParams(String key, List<? extends FilterItemModel> list) {
        Map params = new HashMap();

        StringBuffer ids = new StringBuffer();
        int count = 0;
        for (FilterItemModel item : list) {
            ids.append(item.getCode());
            // A comma follows every code except the last: codes A, B, C give "A,B,C", and an empty
            // list maps the key to an empty string.
            if (count + 1 < list.size()) ids.append(",");
            count++;
        }
        params.put(key, ids.toString());
        return params;
    }
}
