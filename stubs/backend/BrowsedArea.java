/*
 * Stand-in for the "who viewed my resume" part of the app's mobile API (the "2.0/browsed/v2/..." paths of
 * BrowsedConfiguration). The companies that browsed a resume come from data/browsed.json (company number,
 * source, browse time in seconds and the view/match ids); each caller gets its own copy on its first call.
 * The list answers them newest first, paged, with the company's name, logo, area, industry, open job count
 * and whether the caller follows it; a removal deletes the listed companies from the caller's list.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BrowsedArea implements BackendStandIn.Area {

    private final BackendStandIn standIn;
    private final JsonArray seed;
    private final Map<String, List<JsonObject>> browsed = new HashMap<>();

    public BrowsedArea(BackendStandIn standIn) throws IOException {
        this.standIn = standIn;
        File file = new File(standIn.dataDir, "browsed.json");
        seed = file.isFile()
                ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray()
                : new JsonArray();
    }

    @Override
    public JsonElement answer(String method, String[] seg, String rest, Map<String, String> params, byte[] body,
            String caller) {
        List<JsonObject> mine = browsed.computeIfAbsent(caller, k -> {
            List<JsonObject> copy = new ArrayList<>();
            for (JsonElement e : seed) {
                copy.add(e.getAsJsonObject().deepCopy());
            }
            return copy;
        });
        if ("GET".equals(method) && "v2/list".equals(rest)) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject record : mine) {
                items.add(item(record, caller));
            }
            items.sort((a, b) -> Long.compare(Long.parseLong(text(b, "BROWSE_DATE")), Long.parseLong(text(a, "BROWSE_DATE"))));
            JsonObject data = standIn.page(items, params);
            data.add("AD", null);
            return data;
        } else if ("POST".equals(method) && "v2/remove".equals(rest)) {
            Set<String> custNos = new HashSet<>(Arrays.asList(params.getOrDefault("cust_no_list", "").split(",")));
            int before = mine.size();
            mine.removeIf(record -> custNos.contains(text(record, "CUSTNO")));
            JsonObject data = new JsonObject();
            data.addProperty("MSG", (before - mine.size()) + " removed");
            return data;
        }
        return null;
    }

    private JsonObject item(JsonObject record, String caller) {
        String custNo = text(record, "CUSTNO");
        JsonObject company = standIn.companies.getOrDefault(custNo, new JsonObject());
        JsonObject item = record.deepCopy();
        item.addProperty("LOGO", text(company, "LOGO"));
        item.addProperty("NAME", text(company, "NAME"));
        item.addProperty("INDUSTRY", text(company, "INDUSTRY_DESC"));
        item.addProperty("AREA", text(company, "AREA"));
        int jobCount = 0;
        for (JsonObject job : standIn.jobs.values()) {
            jobCount += custNo.equals(text(job, "CUSTNO")) ? 1 : 0;
        }
        item.addProperty("JOB_COUNT", jobCount);
        item.addProperty("STATUS", company.size() > 0 ? 1 : 0);
        JsonObject status = standIn.companyStatusOf(caller).get(custNo);
        item.addProperty("SAVED", status != null && status.get("SAVED").getAsBoolean() ? "1" : "0");
        return item;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
