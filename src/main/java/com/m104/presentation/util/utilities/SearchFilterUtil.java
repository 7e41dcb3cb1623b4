/*
 * Turns the search filter's query parameters, a map from parameter key to a comma-separated list
 * of option codes, into display labels, UI entry lists and a count of active filters. Labels come
 * from the shared SearchFilterLabelCache singleton. getQueryLabelMap builds a map from key to
 * joined labels, which getFullParamsMap can take as its second argument; there the labels are
 * matched to codes by position, and the cache fills any gap. Both methods store IndustryOrg under
 * the Industry key and Area under the Location key, and both fill the salary minimum's label into
 * the Scstrict code "1". trimQueryMap and trimNonPickableQueryMap edit the map passed in, while
 * getPickableQueryMapCount counts from a copy it builds.
 */
package com.m104.presentation.util.utilities;

import android.text.TextUtils;

import com.m104.presentation.model.FilterType;
import com.m104.presentation.util.filter.FilterParamsTransformHelper;
import com.m104.presentation.util.search.SearchFilterLabelCache;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

/**
 * 查詢條件, 濾選器 Item 呈現工具.
 */
public final class SearchFilterUtil {
    /**
     * Holds static helpers only, so it is never instantiated.
     */
    private SearchFilterUtil() {
    }

    // 值為零, 不可當做任一值, 在效果上必須被忽略
    private static final String[] ZERO_NOT_ANY_LIST = new String[]{
            FilterType.Type.Vocation.key(),
            FilterType.Type.Shift.key(),
            FilterType.Type.LastUpdate.key(),
            FilterType.Type.Manage.key()
    };

    /**
     * 取得選項代碼顯示名稱
     */
    public static String getLabel(String scKey, String key) {
        return SearchFilterLabelCache.getInstance().getLabel(scKey, key);
    }

    /**
     * 取得選項代碼顯示名稱
     */
    public static List<String> getLabel(String scKey, List<String> keys) {
        return SearchFilterLabelCache.getInstance().getLabel(scKey, keys);
    }

    /**
     * 以 UI 參數來建立參數表
     *
     * @param uiPara UI 參數
     * @param keys   選項代碼
     * @return 建立參數表
     */
    public static HashMap<String, List<Map.Entry<String, String>>> createParamsMap(String uiPara, List<String> keys) {
        // The result always has exactly one key, uiPara, whose list pairs each code with an empty
        // label in the order of keys. An empty keys list still yields that key with an empty list,
        // and duplicate codes are kept as separate entries.
        HashMap<String, List<Map.Entry<String, String>>> map = new HashMap<>();
        List<Map.Entry<String, String>> intMap = new ArrayList<>();

        for (String key : keys) {
            intMap.add(new AbstractMap.SimpleEntry<>(key, ""));
        }
        map.put(uiPara, intMap);
        return map;
    }

    /**
     * 以內部管理參數表來建立顯示名稱介面參數表
     *
     * @param paramiterMap 內部查詢參數表, 可操縱查詢資料
     * @return 顯示名稱介面參數表
     */
    public static Map<String, String> getQueryLabelMap(Map<String, String> paramiterMap) {
        // Entries with a null or empty value are left out, and so are entries none of whose codes
        // produce a label, so the result can have fewer keys than the input. Example: {Area key:
        // "a,b"} where only a has a cached label gives {Location key: label of a}.
        Map<String, String> queryLabelMap = new HashMap<>();
        SearchFilterLabelCache labelCache = SearchFilterLabelCache.getInstance();
        for (String pKey : paramiterMap.keySet()) {
            String key = paramiterMap.get(pKey);
            if (TextUtils.isEmpty(key)) {
                continue;
            }

            String[] keys = key.split(",");
            // A value made only of commas, such as ",,", splits to an empty array because
            // String.split drops trailing empty strings, so this check skips it.
            if (keys.length <= 0) {
                continue;
            }

            List<String> labelList = new ArrayList(keys.length);
            for (String value : keys) {
                String label = labelCache.getLabel(pKey, value);
                // 薪資必需為全職
                if (FilterType.Type.Scstrict.getKey().equals(pKey)) {
                    // For Scstrict, only code "1" produces a label, and only when a salary minimum
                    // is present in the map. The cached label is used as a format string, with the
                    // salary minimum's own label as its argument. Any other Scstrict code is
                    // dropped. A format error is logged and that code is skipped.
                    try {
                        String salaryMinKey = FilterType.Type.SalaryMin.getKey();
                        if ("1".equals(value) && paramiterMap.containsKey(salaryMinKey) && label != null) {
                            label = String.format(label, labelCache.getLabel(salaryMinKey, paramiterMap.get(salaryMinKey)));
                            labelList.add(label);
                        }
                    } catch (Exception e) {
                        Timber.w(e, "Error on mapping inv_scstrict value to label!");
                    }
                } else {
                    // 避免過多的鍵值 (導致難以判斷), 將所有對應較為複雜的欄位名稱, 先轉換為較為簡單的名稱來判斷
                    if (FilterType.Type.IndustryOrg.getKey().equals(pKey)) {
                        // The labels end up stored under the simpler key, so callers see Industry
                        // and Location rather than IndustryOrg and Area.
                        pKey = FilterType.Type.Industry.key();
                    } else if (FilterType.Type.Area.getKey().equals(pKey)) {
                        pKey = FilterType.Type.Location.key();
                    }

                    if (!TextUtils.isEmpty(label)) {
                        labelList.add(label);
                    }
                }
            }
            if (!labelList.isEmpty()) {
                // Labels are joined with commas in code order, so getFullParamsMap can split them
                // back by position.
                queryLabelMap.put(pKey, TextUtils.join(",", labelList));
            }
        }

        return queryLabelMap;
    }

    /**
     * 取得完整參數表
     *
     * @param queryParamMap 內部查詢參數表
     * @param queryLabelMap 顯示名稱介面參數表
     * @return 完整參數表
     */
    public static Map<String, List<Map.Entry<String, String>>> getFullParamsMap(Map<String, String> queryParamMap, Map<String, String> queryLabelMap) {
        // Each code is paired with the label at the same position in queryLabelMap's comma list,
        // and a missing or empty label there is looked up in the cache instead. Example: codes
        // "a,b,c" with label "A,,C" give (a,A), (b, cached label of b), (c,C). The lists for each
        // key then go through FilterParamsTransformHelper.transformToUIMap, and that result is
        // copied into a new HashMap.
        Map<String, List<Map.Entry<String, String>>> map = new HashMap<>();
        SearchFilterLabelCache labelCache = SearchFilterLabelCache.getInstance();

        for (String pKey : queryParamMap.keySet()) {
            String key = queryParamMap.get(pKey);
            String label = queryLabelMap.get(pKey);

            if (TextUtils.isEmpty(key)) {
                continue;
            }

            if (label == null) {
                label = "";
            }

            String[] keys = key.split(",");
            String[] labels;
            if (FilterType.Type.SalaryMin.getKey().equals(pKey) || FilterType.Type.SalaryMax.getKey().equals(pKey)) {
                // Salary labels are not split: the whole label goes to the first code, and any
                // further code falls back to the cache.
                labels = new String[]{label};
            } else {
                // 避免過多的鍵值 (導致難以判斷), 將所有對應較為複雜的欄位名稱, 先轉換為較為簡單的名稱來判斷
                if (FilterType.Type.IndustryOrg.getKey().equals(pKey)) {
                    // The key is renamed before the lookups below, so the cache is queried and the
                    // list stored under Industry or Location. If both the original and the simpler
                    // key are in queryParamMap, whichever is iterated later replaces the other's
                    // list.
                    pKey = FilterType.Type.Industry.key();
                } else if (FilterType.Type.Area.getKey().equals(pKey)) {
                    pKey = FilterType.Type.Location.key();
                }
                labels = label.split(",");
            }

            // Reached for a value made only of commas, whose split yields no codes; such a key
            // gets no entry.
            if (keys.length <= 0) {
                continue;
            }

            List<Map.Entry<String, String>> intMap = new ArrayList<>(keys.length);
            for (int i = 0; i < keys.length; i++) {
                String value = keys[i];
                String valueLabel = i < labels.length ? labels[i] : "";

                if ("".equals(valueLabel)) {
                    valueLabel = labelCache.getLabel(pKey, value);
                    // 薪資必需為全職
                    if (FilterType.Type.Scstrict.getKey().equals(pKey)) {
                        try {
                            String salaryMinKey = FilterType.Type.SalaryMin.getKey();
                            // The same Scstrict rule as in getQueryLabelMap applies: code "1" is
                            // kept only when a salary minimum is present, and its label is
                            // formatted with that minimum's label. Other Scstrict codes that have
                            // no positional label are dropped.
                            if ("1".equals(value) && queryParamMap.containsKey(salaryMinKey) && valueLabel != null) {
                                String parameter = labelCache.getLabel(salaryMinKey, queryParamMap.get(salaryMinKey));
                                valueLabel = String.format(valueLabel, parameter);
                                intMap.add(new AbstractMap.SimpleEntry<>(value, valueLabel));
                            }
                        } catch (Exception e) {
                            Timber.w(e, "Error on mapping inv_scstrict value to label!");
                        }
                    } else {
                        intMap.add(new AbstractMap.SimpleEntry<>(value, valueLabel));
                    }
                } else {
                    intMap.add(new AbstractMap.SimpleEntry<>(value, valueLabel));
                }
            }
            map.put(pKey, intMap);
        }

        // The helper's result is copied, so the caller always receives a HashMap it can change.
        return new HashMap<>(FilterParamsTransformHelper.transformToUIMap(map));
    }

    /**
     * 過濾空白參數資訊. 若來源為 {@code null} 則傳回無資料.
     *
     * @param src 來源資料表
     * @return 過濾後資料表
     */
    public static Map<String, String> trimQueryMap(Map<String, String> src) {
        // A null source gives an immutable empty map. Any other source is edited in place and
        // returned, so it must support removal through its entry-set iterator.
        if (src == null) return Collections.emptyMap();

        if (!src.isEmpty()) {
            // A null key and the keys in ZERO_NOT_ANY_LIST are kept whatever their value. Every
            // other entry with a null or empty value is removed. Example: {Shift key: "", Keyword
            // key: ""} keeps only the Shift entry.
            Set<String> zeroIgnoredKeys = new HashSet<>(Arrays.asList(ZERO_NOT_ANY_LIST));
            Iterator<Map.Entry<String, String>> iterator = src.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                String key = entry.getKey();
                String value = entry.getValue();

                if (key == null) {
                    // Do nothing.
                } else if (zeroIgnoredKeys.contains(key)) {
                    // Do nothing.
                } else if (value == null) {
                    iterator.remove();
                } else if (value.isEmpty()) {
                    iterator.remove();
                }
            }
        }

        return src;
    }

    /**
     * 過濾後不可篩選資訊
     *
     * @param src 來源資料表
     * @return 過濾後資料表
     */
    public static Map<String, String> trimNonPickableQueryMap(Map<String, String> src) {
        // Follows the same null and in-place contract as trimQueryMap, and an empty source is
        // returned as is.
        if (src == null) return Collections.emptyMap();

        if (src.isEmpty()) {
            return src;
        }

        // 濾選器操作過程中無任何影響的條件
        String[] noneAffectKeys = new String[]{
                FilterType.Type.Keyword.key(),
                FilterType.Type.OrderBy.key(),
                FilterType.Type.Sort.key()
        };

        // The keyword, order-by and sort keys are removed whatever their values; an absent key is
        // ignored.
        for (String key : noneAffectKeys) {
            src.remove(key);
        }
        return src;
    }

    /**
     * 以內部管理參數表來計算濾選條件計數. 過濾重複定義與不影響查詢結果之條件.
     *
     * @param paramiterMap 內部查詢參數表, 可操縱查詢資料
     * @return 參數計數
     */
    public static int getPickableQueryMapCount(Map<String, String> paramiterMap) {
        // Null and empty maps count as zero filters.
        if (paramiterMap == null) return 0;

        if (paramiterMap.isEmpty()) {
            return 0;
        }

        Map<String, String> collectKeys = new HashMap<>();
        FilterType.Type[] values = FilterType.Type.values();
        for (FilterType.Type type : values) {
            String key = type.key();
            // Only keys that match some FilterType.Type key are collected, so unknown keys never
            // count. An entry counts even when its value is empty.
            if (paramiterMap.containsKey(key)) {
                collectKeys.put(key, paramiterMap.get(key));
            }
        }
        // An AtomicInteger holds the count so that the lambda below can change it.
        AtomicInteger filterCount = new AtomicInteger(collectKeys.size());

        // 濾選器操作過程中無任何影響的條件
        String[] noneAffectKeys = new String[]{
                FilterType.Type.Keyword.key(),
                "page",
                FilterType.Type.OrderBy.key(),
                FilterType.Type.Sort.key(),
                FilterType.Type.KwsSource.key(),
                FilterType.Type.ExtraOption.key(),
                FilterType.Type.BenefitAnd.key()
        };
        // Each listed key present in collectKeys takes one off the count. Example: keys for
        // Keyword, Area and Sort give 3 − 2 = 1 before the adjustments below.
        Arrays.asList(noneAffectKeys).forEach(noneAffectKey -> {
            if (collectKeys.containsKey(noneAffectKey)) {
                filterCount.getAndDecrement();
            }
        });

        // 最近上班日重複連動
        filterCount.set(filterCount.get() + excludeFilterStartByCount(collectKeys));

        // 進階搜尋 / 薪資選項有設定有效選項即重複, 排除之
        filterCount.set(filterCount.get() - excludeFilterSalaryCount(collectKeys));

        // 進階搜尋 / 工作地點有設定有效選項即重複, 排除之
        filterCount.set(filterCount.get() - excludeFilterAreaConditionCount(collectKeys));

        return filterCount.get();
    }

    // 最近上班日重複連動
    public static int excludeFilterStartByCount(Map<String, String> params){
        // Returns -1 when the StartBy key is present and the cache has no label for its value, and
        // 0 otherwise.
        AtomicInteger startByCount = new AtomicInteger();
        if(params.containsKey(FilterType.Type.StartBy.key())){
            String startBy = params.get(FilterType.Type.StartBy.getKey());
            SearchFilterLabelCache labelCache = SearchFilterLabelCache.getInstance();
            String startByLabel = labelCache.getLabel(FilterType.Type.StartBy.getKey(), startBy);
            if(startByLabel == null){
                startByCount.getAndDecrement();
            }
        }
        return startByCount.get();
    }

    // 進階搜尋 / 工作地點有設定有效選項即重複, 排除之
    public static int excludeFilterAreaConditionCount(Map<String, String> params){
        // Counts how many types in FilterType.excludeAddressConditionKeys() have a non-empty value
        // in params, giving 0 when none is set. The caller takes this number off its filter count.
        AtomicInteger areaCount = new AtomicInteger();

        List<FilterType.Type> addressConditionKeys = FilterType.excludeAddressConditionKeys();
        addressConditionKeys.forEach(addressCondition -> {
            if(params.containsKey(addressCondition.key()) && !TextUtils.isEmpty(params.get(addressCondition.key()))){
                areaCount.getAndIncrement();
            }
        });
        return areaCount.get();
    }

    // 進階搜尋 / 薪資選項有設定有效選項即重複, 排除之
    public static int excludeFilterSalaryCount(Map<String, String> params){
        // Counts how many types in FilterType.excludeSalaryKeys() have a non-empty value in
        // params, giving 0 when none is set. The caller takes this number off its filter count.
        AtomicInteger salaryCount = new AtomicInteger();

        List<FilterType.Type> salaryKeys = FilterType.excludeSalaryKeys();
        salaryKeys.forEach(salaryCondition -> {
            if(params.containsKey(salaryCondition.key()) && !TextUtils.isEmpty(params.get(salaryCondition.key()))){
                salaryCount.getAndIncrement();
            }
        });
        return salaryCount.get();
    }
}
