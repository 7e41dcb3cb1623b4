/*
 * Stand-in for the search company filter of the app's FilterConfiguration (paths 2.0/filter/company...,
 * answered as area "filter"): a logged-in caller's list of companies excluded from job search results.
 * Adding (by path or, from a list, by the custNo parameter), removing one and clearing all are stored per
 * caller and listed again as a page of CUSTNO/NAME, most recently added last; the built-in job search
 * leaves the listed companies' jobs out of the caller's results. At most 20 companies are kept, as the
 * app allows (ExcludeCompany.MAX_ENTRY); a 21st is refused.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class FilterArea implements BackendStandIn.Area {

    private static final int MAX_ENTRY = 20;

    private final BackendStandIn standIn;
    /** Per caller: excluded company numbers, in the order added. */
    private final Map<String, Set<String>> excluded = new HashMap<>();

    FilterArea(BackendStandIn standIn) {
        this.standIn = standIn;
    }

    /** The companies this caller excluded from search results. */
    Set<String> excludedOf(String caller) {
        return excluded.computeIfAbsent(caller, k -> new LinkedHashSet<>());
    }

    @Override
    public JsonElement answer(String method, String[] seg, String rest, Map<String, String> params, byte[] body,
            String caller) {
        if (!rest.startsWith("company")) {
            return null;
        }
        if (caller.startsWith("device:")) {
            return BackendStandIn.error("401", "login required");
        }
        Set<String> mine = excludedOf(caller);
        if ("GET".equals(method) && "company".equals(rest)) {
            List<JsonObject> list = new ArrayList<>();
            for (String custNo : mine) {
                JsonObject company = standIn.companies.get(custNo);
                JsonObject item = new JsonObject();
                item.addProperty("CUSTNO", custNo);
                item.addProperty("NAME", company != null ? BackendStandIn.text(company, "NAME") : "");
                list.add(item);
            }
            return standIn.page(list, params);
        } else if ("DELETE".equals(method) && "company/all".equals(rest)) {
            mine.clear();
            return BackendStandIn.msg("deleted");
        } else if ("POST".equals(method) && "company/action/list/remove".equals(rest)) {
            return add(mine, params.getOrDefault("custNo", ""));
        } else if (seg.length == 5 && "action".equals(seg[3]) && "POST".equals(method)) {
            return add(mine, seg[4]);
        } else if (seg.length == 5 && "action".equals(seg[3]) && "DELETE".equals(method)) {
            mine.remove(seg[4]);
            return BackendStandIn.msg("deleted");
        }
        return null;
    }

    private JsonObject add(Set<String> mine, String custNo) {
        if (!standIn.companies.containsKey(custNo)) {
            return BackendStandIn.error("404", "no company " + custNo);
        }
        if (!mine.contains(custNo) && mine.size() >= MAX_ENTRY) {
            return BackendStandIn.error("FILTER_LIMIT", "at most " + MAX_ENTRY + " companies can be excluded");
        }
        mine.add(custNo);
        return BackendStandIn.msg("added");
    }
}
