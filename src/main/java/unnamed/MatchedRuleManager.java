/*
 * Helpers for match-rule data: a singleton that builds default and API-derived MatchedRuleModel
 * objects and converts between comma-separated code strings, lists, description titles and maps.
 * Code strings are split on commas and their descriptions come from FunctionSearcher. Results are
 * joined back with "," by joinList and joinMapValues, or with ", " by joinTitles. The int helpers
 * map between indexes and score or area values on fixed steps.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.m104.MainApp;
import com.m104.match.services.MatchedRuleApiModel;
import com.m104.match.services.MatchedRuleModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MatchedRuleManager {
    private static volatile MatchedRuleManager instance;
    private MatchedRuleModel ruleModel = new MatchedRuleModel();

    public static final MatchedRuleManager getInstance() {
        if (instance == null) {
            synchronized (MatchedRuleManager.class) {
                if (instance == null) {
                    instance = new MatchedRuleManager();
                }
            }
        }
        return instance;
    }

    public MatchedRuleModel createDefaultModel() {
        MatchedRuleModel response = new MatchedRuleModel();
        //                  默認值 註冊 Role
        response.role = "1";

        //                  默認值 註冊 required
        response.match = "1";

        //                  默認值 註冊 下拉式 可自選
        response.isShift = "0";

        response.snoCode = "";
        response.itemNoCode = "";
        return response;
    }

    /**
     * String.split keeps inner empty items and drops trailing ones, so "1,,2," gives [1, "", 2].
     * Input that StringUtils.isEmpty treats as empty gives an empty list.
     */
    public List<String> splitMappingValues(String value) {
        List<String> r = new ArrayList<>();
        if (!StringUtils.isEmpty(value)) {
            String[] valueList = value.split(",");
            if (valueList != null) {
                for (String current : valueList) {
                    r.add(current);
                }
            }
            LogUtils.debug("convertMappingValue: " + r);
        } else {
            r = new ArrayList<>();
        }
        return r;
    }

    /**
     * Splits the codes the same way and returns the descriptions FunctionSearcher finds for them;
     * empty input returns an empty list without a lookup.
     */
    public List<String> getMappingTitles(String value) {
        List<String> r = new ArrayList<>();
        if (!StringUtils.isEmpty(value)) {
            String[] valueList = value.split(",");
            if (valueList != null) {
                for (String current : valueList) {
                    r.add(current);
                }
            }
            List<String> res = FunctionSearcher.queryFunctionDescriptions(MainApp.getAppContext(), r);
            LogUtils.debug("getMappingTitle list: " + res.toString());
            return res;
        } else {
            r = new ArrayList<>();
        }
        return r;
    }

    /**
     * Takes the list's toString and strips the brackets, so ["A", "B"] gives "A, B" with a comma
     * and a space.
     */
    public String joinTitles(List<String> list) {
        if (list != null && list.size() != 0) {
            int size = list.toString().length();
            String data = list.toString().substring(1, size - 1);
            LogUtils.debug("getMappingTitleStr: " + data);
            return data;
        } else {
            return "";
        }
    }

    /**
     * Values follow the map's iteration order, so a LinkedHashMap keeps insertion order: {x=1,
     * y=2} gives "1,2".
     */
    public String joinMapValues(@NonNull Map<String, String> map) {
        if (map != null && map.size() != 0) {
            int size = map.size();
            StringBuffer b = new StringBuffer();
            int pos = 0;
            for (Map.Entry<String, String> item : map.entrySet()) {
                b.append(item.getValue());
                if (pos + 1 < size) {
                    b.append(",");
                }
                pos++;
            }
            return b.toString();
        }
        return "";
    }

    public void reset() {
        ruleModel = new MatchedRuleModel();

    }

    public Map<String, Boolean> toBooleanMap(String[] arrays) {
        Map<String, Boolean> r = new HashMap<>();
        for (String item : arrays) {
            r.put(item, true);
        }
        return r;
    }

    /**
     * Pairs requestValues[i] with mappingTitles[i], then stores title to code for each code in
     * mappingValues, in code order. For example, "2,3" with requestValues [1, 2, 3] and titles [A,
     * B, C] gives {B=2, C=3}. mappingTitles must be at least as long as requestValues, and a code
     * with no match is stored under a null key.
     */
    public Map<String, String> buildValueMap(@NonNull String mappingValues,
            @NonNull String[] mappingTitles, @NonNull String[] requestValues) {

        Map<String, String> r = new LinkedHashMap<>();

        List<String> mappingValueList = MatchedRuleManager.getInstance().splitMappingValues(mappingValues);
        Map<String, String> t = new LinkedHashMap<>();
        int pos = 0;
        for (String item : requestValues) {
            t.put(item, mappingTitles[pos]);
            pos++;
        }

        for (String item : mappingValueList) {
            r.put(t.get(item), item);
        }

        return r;
    }

    /**
     * Empty input returns "" without a lookup; otherwise the descriptions are joined with ", ".
     */
    public String getMappingTitleStr(@NonNull String mappingValues) {
        if (StringUtils.isEmpty(mappingValues)) {
            return "";
        }
        List<String> mappingTitleList = MatchedRuleManager.getInstance().getMappingTitles(mappingValues);
        String mappingTitles = MatchedRuleManager.getInstance().joinTitles(mappingTitleList);
        mappingTitles = StringUtils.emptyIfNull(mappingTitles);
        return mappingTitles;
    }

    /**
     * The descriptions of a list of codes joined with ", "; a null or empty list gives "".
     */
    public String getMappingTitles(List<String> codes) {
        if (codes == null || codes.isEmpty()) {
            return "";
        }
        // The codes are joined with "," only so that getMappingTitleStr can split them again.
        return getMappingTitleStr(joinList(codes));
    }

    /**
     * apiModel must not be null. Scalar fields are copied as they are, and each code-list field
     * becomes a ", "-joined description string; wt lands in partTimeProperties.
     */
    public MatchedRuleModel fromApiModel(MatchedRuleApiModel apiModel) {
        MatchedRuleModel r = new MatchedRuleModel();

        r.mateTilte = apiModel.mateTilte;
        r.mateKeyword = apiModel.mateKeyword;
        r.excludeKeyword = apiModel.excludeKeyword;
        r.handicap = apiModel.handicap;
        r.isShift = apiModel.isShift;
        // An empty manage value means no manage rule: hasManage is false and manage is "".
        if (StringUtils.isEmpty(apiModel.manage)) {
            r.hasManage = false;
            r.manage = "";
        } else {
            r.hasManage = true;
            r.manage = apiModel.manage;
        }
        r.match = apiModel.match;
        r.modDate = apiModel.modDate;
        r.role = apiModel.role;
        r.salary = apiModel.salary;
        r.scmax = apiModel.scmax;
        r.scmin = apiModel.scmin;

        r.cert = getMappingTitles(apiModel.cert);
        r.edu = getMappingTitles(apiModel.edu);
        r.excludeIndustryCat = getMappingTitles(apiModel.excludeIndustryCat);
        r.jobArea = getMappingTitles(apiModel.jobArea);
        r.jobCat = getMappingTitles(apiModel.jobCat);
        r.jobexp = getMappingTitles(apiModel.jobexp);
        r.jobInd = getMappingTitles(apiModel.jobInd);
        r.lang = getMappingTitles(apiModel.lang);
        r.major = getMappingTitles(apiModel.major);
        r.skill = getMappingTitles(apiModel.skill);
        r.wf = getMappingTitles(apiModel.wf);
        r.wktm = getMappingTitles(apiModel.wktm);
        r.partTimeProperties = getMappingTitles(apiModel.wt);
        r.mZone = getMappingTitles(apiModel.mZone);
        r.rostatus = getMappingTitles(apiModel.rostatus);

        return r;
    }

    /**
     * Drops empty items from both lists, then joins list1's items before list2's with ","; ["a",
     * ""] and ["b"] give "a,b".
     */
    public String joinNonEmpty(@NonNull List<String> list1, @NonNull List<String> list2) {
        List<String> targetList = new ArrayList<>();

        list1 = removeEmpty(list1);
        list2 = removeEmpty(list2);
        targetList.addAll(list1);
        targetList.addAll(list2);

        return joinList(targetList);
    }

    private List<String> removeEmpty(@NonNull List<String> list) {
        List<String> r = new ArrayList<>();

        for (String item : list) {
            if (!StringUtils.isEmpty(item)) {
                r.add(item);
            }
        }

        return r;
    }

    /**
     * Keeps the items of list1 that also appear in list2, in list1's order and with list1's
     * duplicates: [A, B, A] and [A] give "A,A". An empty list1 gives "".
     */
    public String intersectTitles(@NonNull List<String> list1, @NonNull List<String> list2) {

        if (list1 != null && list1.size() != 0) {
            List<String> targetTitles = new ArrayList<>();
            for (String mappingTitle : list1) {
                for (String typeVal : list2) {
                    if (mappingTitle.equals(typeVal)) {
                        targetTitles.add(mappingTitle);
                        break;
                    }
                }
            }
            return joinList(targetTitles);
        } else {
            return "";
        }
    }

    /**
     * Checking pos against size leaves out the trailing comma: ["1", "2", "3"] gives "1,2,3".
     */
    public String joinList(@NonNull List<String> list) {
        if (list != null && list.size() != 0) {
            int size = list.size();
            StringBuffer b = new StringBuffer();
            int pos = 0;
            for (String item : list) {
                b.append(item);
                if (pos + 1 < size) {
                    b.append(",");
                }
                pos++;
            }
            return b.toString();
        }
        return "";
    }

    /**
     * The separator is a regular expression, so characters such as "." or "|" need escaping. An
     * empty commaValue gives a list holding one empty string.
     */
    public List<String> splitToList(@NonNull String commaValue, @NonNull String regex) {
        String[] valueList = commaValue.split(regex);
        List<String> r = new ArrayList<>();
        if (valueList.length > 0) {
            r.addAll(Arrays.asList(valueList));
        }
        return r;
    }

    /**
     * Integer division truncates toward zero, so score 200 gives (200 - 140) / 10 = 6 and 145
     * gives 0. scoreFromIndex(6) returns 200, so only scores on the 10-point steps round-trip.
     */
    public int indexFromScore(int score) {
        return (score - 140) / 10;
    }

    /**
     * Works like the score pair with steps of 1000: area 25000 gives index 3, and areaFromIndex(3)
     * gives 25000 back.
     */
    public int indexFromArea(int index) {
        return (index - 22000) / 1000;
    }

    public int scoreFromIndex(int index) {
        return index * 10 + 140;
    }

    public int areaFromIndex(int index) {
        return index * 1000 + 22000;
    }
}
