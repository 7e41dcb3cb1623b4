/*
 * Part of the backend stand-in (see BackendStandIn): the job-match rules of MatchConfiguration
 * (2.0/match/...). Each caller's rules are kept as the forms it sends (create from the rule form or
 * from a search's query, edit, delete); a rule's matched jobs are the jobs a search with the rule's
 * conditions finds (keyword, areas, categories, roles, excluded keywords and companies), in the order the
 * list asks (order, asc, as the job search orders), so the report's counts and the matched-job list follow
 * what was saved; the report describes a rule by its keyword and the names of its areas, job categories and
 * roles in the data. Notification frequency,
 * subscription and read marks are stored per caller too. A rule imported from a resume
 * (GET v3/config/new/resume?version_no=) takes its conditions from that resume's job demand as ResumeArea
 * keeps it: roles, job categories, areas (CITY_CAT), industries, and an hourly or monthly wage range; its
 * title is the demand's job name, else the resume's name; its notify settings are a new rule's (on, at the
 * caller's frequency).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MatchArea implements BackendStandIn.Area {

    /** How many rules a user may keep (the report's CAN_ADD turns "NO" at this count, as the rule list reads it). */
    private static final int MAX_RULES = 5;
    /** Form field (as the app sends it) to the key MatchConfigEntity reads. */
    private static final String[][] FORM_TO_ENTITY = {
            {"mateTitle", "MATE_TITLE"}, {"kws", "MATE_KEYWORD"}, {"modDate", "MOD_DATE"}, {"role", "ROLE"},
            {"jobArea", "JOB_AREA"}, {"jobInd", "JOB_IND"}, {"jobCat", "JOB_CAT"}, {"indArea", "IND_AREA"},
            {"shift", "IS_SHIFT"}, {"manage", "MANAGE"}, {"handicap", "HANDICAP"}, {"zone", "M_ZONE"},
            {"companyType", "CUST_TYPE"}, {"workTime", "WORK_TIME"}, {"sctp", "SCTP"}, {"scneg", "SCNEG"},
            {"scmin", "SCMIN"}, {"scmax", "SCMAX"}, {"wktm", "WKTM"}, {"edu", "EDU"}, {"skill", "SKILL"},
            {"cert", "CERT"}, {"major", "MAJOR"}, {"lang", "LANG"}, {"match", "MATCH"}, {"jobExp", "JOB_EXP"},
            {"rostatus", "RO_STATUS"}, {"wf", "WF"}, {"remote", "REMOTE"}, {"temporaryWork", "TEMPORARY_WORK"},
            {"excludeIndustryCat", "EXCLUDED_INDUSTRY_CAT"}, {"parttimeType", "PARTTIME_TYPE"},
            {"notifyFrequency", "NOTIFY_FREQUENCY"}, {"excludeKeyword", "EXCLUDED_KEYWORD"}, {"listType", "LIST_TYPE"},
            {"labelOperation", "LABEL_OPERATION"}, {"specialWorkTime", "SPECIAL_WORK_TIME"}, {"mrt", "MRT"},
            {"address", "ADDRESS"}, {"lon", "LON"}, {"lat", "LAT"}, {"dist", "DIST"}, {"transType", "TRANS_TYPE"},
            {"transTime", "TRANS_TIME"}};

    private final BackendStandIn standIn;
    private final ResumeArea resumeArea;
    /** Per caller: rules by ITEM_NO_CODE, in the order created; each holds the form fields sent. */
    private final Map<String, Map<String, JsonObject>> rules = new HashMap<>();
    /** Per caller: notification frequency and whether all match mails are subscribed. */
    private final Map<String, Integer> frequency = new HashMap<>();
    private final Map<String, Boolean> subscribed = new HashMap<>();
    /** Per caller and rule: the jobs already listed to the caller (the rest count as new). */
    private final Map<String, Map<String, List<String>>> seen = new HashMap<>();
    private int nextItemNo = 1;

    MatchArea(BackendStandIn standIn, ResumeArea resumeArea) {
        this.standIn = standIn;
        this.resumeArea = resumeArea;
    }

    @Override
    public JsonElement answer(String method, String[] seg, String rest, Map<String, String> params, byte[] body,
            String caller) {
        Map<String, JsonObject> mine = rules.computeIfAbsent(caller, k -> new LinkedHashMap<>());
        if ("POST".equals(method) && ("v3/config/new/form".equals(rest) || "v3/config/new/search".equals(rest))) {
            if (mine.size() >= MAX_RULES) {
                return BackendStandIn.error("403", "at most " + MAX_RULES + " rules");
            }
            JsonObject form = "v3/config/new/form".equals(rest) ? BackendStandIn.jsonBody(body) : fromQuery(params);
            int itemNo = nextItemNo++;
            form.addProperty("ITEM_NO", String.valueOf(itemNo));
            form.addProperty("ITEM_NO_CODE", "m" + itemNo);
            form.addProperty("SNO_CODE", "s" + itemNo);
            mine.put("m" + itemNo, form);
            return BackendStandIn.msg("created");
        } else if ("GET".equals(method) && "v3/config/new/resume".equals(rest)) {
            return fromResume(caller, params.getOrDefault("version_no", ""));
        } else if (seg.length == 8 && "v3".equals(seg[2]) && "itemNo".equals(seg[4]) && "snoCode".equals(seg[6])) {
            JsonObject rule = mine.get(seg[5]);
            if (rule == null || !seg[7].equals(BackendStandIn.text(rule, "SNO_CODE"))) {
                return BackendStandIn.error("404", "no rule " + seg[5] + "/" + seg[7]);
            }
            if ("config".equals(seg[3]) && "GET".equals(method)) {
                return config(rule);
            } else if ("config".equals(seg[3]) && "PUT".equals(method)) {
                JsonObject form = BackendStandIn.jsonBody(body);
                for (String key : new String[]{"ITEM_NO", "ITEM_NO_CODE", "SNO_CODE"}) {
                    form.add(key, rule.get(key));
                }
                mine.put(seg[5], form);
                seenOf(caller).remove(seg[5]);
                return BackendStandIn.msg("updated");
            } else if ("config".equals(seg[3]) && "DELETE".equals(method)) {
                mine.remove(seg[5]);
                seenOf(caller).remove(seg[5]);
                return BackendStandIn.msg("deleted");
            } else if ("list".equals(seg[3]) && "POST".equals(method)) {
                return matchedList(rule, params, caller);
            }
        } else if ("GET".equals(method) && "v3/report".equals(rest)) {
            JsonArray list = new JsonArray();
            int sumNew = 0;
            for (JsonObject rule : mine.values()) {
                JsonObject condition = condition(rule, caller);
                sumNew += Integer.parseInt(condition.get("TOTAL_NEW").getAsString());
                list.add(condition);
            }
            JsonObject data = new JsonObject();
            data.add("CONDITION_LIST", list);
            data.addProperty("CAN_ADD", mine.size() < MAX_RULES ? "YES" : "NO");
            data.addProperty("SUM_TOTAL_NEW", String.valueOf(sumNew));
            return data;
        } else if ("PUT".equals(method) && "read/all".equals(rest)) {
            for (JsonObject rule : mine.values()) {
                seenOf(caller).put(BackendStandIn.text(rule, "ITEM_NO_CODE"), matches(rule, caller));
            }
            return BackendStandIn.msg("read");
        } else if ("v2/notify/frequency".equals(rest)) {
            if ("PUT".equals(method)) {
                frequency.put(caller, (int) BackendStandIn.parseLong(params.getOrDefault("notify_frequency", "0")));
                return BackendStandIn.msg("updated");
            }
            JsonObject data = new JsonObject();
            data.addProperty("NOTIFY_FREQUENCY", frequency.getOrDefault(caller, 0));
            return data;
        } else if ("v2/notify/subscription".equals(rest)) {
            if ("PUT".equals(method)) {
                subscribed.put(caller, "1".equals(params.get("subscribe")));
                return BackendStandIn.msg("updated");
            }
            List<String> titles = new ArrayList<>();
            for (JsonObject rule : mine.values()) {
                titles.add(BackendStandIn.text(rule, "mateTitle"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("HAS_MATCH_SETTING", !mine.isEmpty());
            data.addProperty("HAS_SUBSCRIBED", subscribed.getOrDefault(caller, false));
            data.addProperty("MATCH_TITLES", String.join(",", titles));
            return data;
        }
        return null;
    }

    /** A rule made from a search's query (InsertMatchConfigurationBySearchV3Form), as the form would hold it. */
    private static JsonObject fromQuery(Map<String, String> params) {
        JsonObject form = new JsonObject();
        for (String[] pair : FORM_TO_ENTITY) {
            if (params.containsKey(pair[0])) {
                form.addProperty(pair[0], params.get(pair[0]));
            }
        }
        if (params.containsKey("excludeCustno")) {
            form.addProperty("excludeCustNo", params.get("excludeCustno"));
        }
        if (!form.has("mateTitle")) {
            form.addProperty("mateTitle", params.getOrDefault("kws", ""));
        }
        return form;
    }

    /**
     * A rule's conditions (as MatchV3ConfigEntity reads them) from the job demand of the caller's resume:
     * the resume's hourly (4) and monthly (5) wage types become the match salary types 30 and 50.
     */
    private JsonObject fromResume(String caller, String versionNo) {
        JsonObject resume = resumeArea.resumesOf(caller).get(versionNo);
        if (resume == null) {
            return BackendStandIn.error("404", "no resume " + versionNo);
        }
        JsonObject demand = resume.getAsJsonObject("JOB_REQUIREMENT");
        JsonObject data = new JsonObject();
        String title = BackendStandIn.text(demand, "JOB_NAME");
        data.addProperty("MATE_TITLE", title.isEmpty() ? BackendStandIn.text(resume, "RESUME_NAME") : title);
        data.addProperty("ROLE", BackendStandIn.text(demand, "ROLE"));
        data.addProperty("JOB_CAT", BackendStandIn.text(demand, "JOB_CAT"));
        data.addProperty("JOB_AREA", BackendStandIn.text(demand, "CITY_CAT"));
        data.addProperty("JOB_IND", BackendStandIn.text(demand, "IND_CAT"));
        String wageType = BackendStandIn.text(demand, "WAGE_TYPE");
        if ("4".equals(wageType) || "5".equals(wageType)) {
            data.addProperty("SCTP", "4".equals(wageType) ? "30" : "50");
            data.addProperty("SCMIN", BackendStandIn.text(demand, "WAGE_START"));
            data.addProperty("SCMAX", BackendStandIn.text(demand, "WAGE_END"));
        }
        data.add("EXCLUDED_CUST_NO", new JsonArray());
        // the form's notify settings as a new rule has them: notifications on, at the caller's frequency
        data.addProperty("MATCH", "1");
        data.addProperty("NOTIFY_FREQUENCY", frequency.getOrDefault(caller, 0));
        return data;
    }

    /** The rule as MatchV3ConfigEntity reads it. */
    private JsonObject config(JsonObject rule) {
        JsonObject data = new JsonObject();
        for (String[] pair : FORM_TO_ENTITY) {
            JsonElement value = rule.get(pair[0]);
            if (value != null && !value.isJsonNull()) {
                data.add(pair[1], value);
            }
        }
        JsonArray excluded = new JsonArray();
        for (String custNo : BackendStandIn.codes(BackendStandIn.text(rule, "excludeCustNo"))) {
            JsonObject company = standIn.companies.get(custNo);
            JsonObject item = new JsonObject();
            item.addProperty("AID", custNo);
            item.addProperty("NAME", company != null ? BackendStandIn.text(company, "NAME") : custNo);
            item.addProperty("INVOICE", "");
            excluded.add(item);
        }
        data.add("EXCLUDED_CUST_NO", excluded);
        return data;
    }

    /** The rule as MatchConditionEntity reads it, with its match and new-job counts. */
    private JsonObject condition(JsonObject rule, String caller) {
        List<String> matched = matches(rule, caller);
        List<String> already = seenOf(caller).getOrDefault(BackendStandIn.text(rule, "ITEM_NO_CODE"), new ArrayList<>());
        int fresh = 0;
        for (String jobNo : matched) {
            if (!already.contains(jobNo)) {
                fresh++;
            }
        }
        List<String> desc = new ArrayList<>();
        if (!BackendStandIn.text(rule, "kws").isEmpty()) {
            desc.add(BackendStandIn.text(rule, "kws"));
        }
        // the area, job category and role codes by their names in the data
        for (String key : new String[]{"jobArea", "jobCat", "role"}) {
            List<String> names = new ArrayList<>();
            for (String code : BackendStandIn.codes(BackendStandIn.text(rule, key))) {
                names.add("jobArea".equals(key) ? areaName(code) : "jobCat".equals(key) ? standIn.categoryName(code)
                        : BackendStandIn.ROLE_NAMES.getOrDefault(code, code));
            }
            if (!names.isEmpty()) {
                desc.add(String.join(", ", names));
            }
        }
        JsonObject condition = new JsonObject();
        for (String key : new String[]{"ITEM_NO", "ITEM_NO_CODE", "SNO_CODE"}) {
            condition.add(key, rule.get(key));
        }
        condition.addProperty("TITLE", BackendStandIn.text(rule, "mateTitle"));
        condition.addProperty("CONDITION_DESC", String.join(" / ", desc));
        condition.addProperty("TOTAL_MATCH", String.valueOf(matched.size()));
        condition.addProperty("TOTAL_NEW", String.valueOf(fresh));
        return condition;
    }

    /** An area's name as the data gives it (a job's JOB_ADDR_NO_DESCRIPT, a company's AREA), else its code. */
    private String areaName(String code) {
        for (JsonObject job : standIn.jobs.values()) {
            if (code.equals(BackendStandIn.text(job, "JOB_ADDR_NO"))) {
                return BackendStandIn.text(job, "JOB_ADDR_NO_DESCRIPT");
            }
        }
        for (JsonObject company : standIn.companies.values()) {
            if (code.equals(BackendStandIn.text(company, "AREA_NO"))) {
                return BackendStandIn.text(company, "AREA");
            }
        }
        return code;
    }

    /** Job numbers a search with the rule's conditions finds. */
    private List<String> matches(JsonObject rule, String caller) {
        List<String> jobNos = new ArrayList<>();
        for (JsonElement job : matchedJobs(rule, caller, new HashMap<>())) {
            jobNos.add(BackendStandIn.text(job.getAsJsonObject(), "JOBNO"));
        }
        return jobNos;
    }

    /** The jobs a search with the rule's conditions finds, in the order (order, asc) asked. */
    private JsonArray matchedJobs(JsonObject rule, String caller, Map<String, String> params) {
        Map<String, String> query = new HashMap<>();
        query.put("kws", BackendStandIn.text(rule, "kws"));
        query.put("jobArea", BackendStandIn.text(rule, "jobArea"));
        query.put("jobCat", BackendStandIn.text(rule, "jobCat"));
        query.put("role", BackendStandIn.text(rule, "role"));
        query.put("excludeKeyword", BackendStandIn.text(rule, "excludeKeyword"));
        query.put("excludeCustNo", BackendStandIn.text(rule, "excludeCustNo"));
        query.put("order", params.get("order"));
        query.put("asc", params.get("asc"));
        query.put("pgsz", String.valueOf(Integer.MAX_VALUE));
        return standIn.searchJobs(query, caller).getAsJsonArray("LIST");
    }

    /** One page of a rule's matched jobs (MatchListEntity); listing them marks them read. */
    private JsonObject matchedList(JsonObject rule, Map<String, String> params, String caller) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement job : matchedJobs(rule, caller, params)) {
            all.add(job.getAsJsonObject());
        }
        Map<String, String> paging = new HashMap<>();
        paging.put("page", params.getOrDefault("page", "1"));
        paging.put("pgsz", params.getOrDefault("pgsz", "20"));
        JsonObject page = standIn.page(all, paging);
        JsonObject data = new JsonObject();
        data.add("CONDITION", condition(rule, caller));
        data.add("MATCHED_LIST", page.get("LIST"));
        data.add("RECOMMEND", new JsonArray());
        data.add("AD", standIn.adPage(new ArrayList<>(), new HashMap<>()));
        for (String key : new String[]{"PAGE", "PAGE_SIZE", "PAGE_COUNT", "RECORD_COUNT"}) {
            data.add(key, page.get(key));
        }
        data.addProperty("LAST_READ_TIME_MS", String.valueOf(System.currentTimeMillis()));
        int pageNo = Integer.parseInt(page.get("PAGE").getAsString());
        data.add("NEXT_PAGE_POINTER", new JsonPrimitive(pageNo < Integer.parseInt(page.get("PAGE_COUNT").getAsString())
                ? String.valueOf(pageNo + 1) : ""));
        seenOf(caller).put(BackendStandIn.text(rule, "ITEM_NO_CODE"), matches(rule, caller));
        return data;
    }

    private Map<String, List<String>> seenOf(String caller) {
        return seen.computeIfAbsent(caller, k -> new HashMap<>());
    }
}
