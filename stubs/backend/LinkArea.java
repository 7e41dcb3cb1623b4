/*
 * Part of the backend stand-in (see BackendStandIn): the link transforms of ADConfiguration
 * (2.0/ad/dynamiclink for links that open the app, 2.0/ad/deeplink for links inside its web pages),
 * reached for the ad paths BackendStandIn does not answer itself. The posted url becomes one ad in
 * the keys AdListEntity reads: its action is the link's cappAction (else its action) parameter, its
 * PARAM the link's other query parameters, plus the job or company number of a job/ or company/ path (which the
 * path carries in Base36, as the app's links do; the ad carries it in decimal), or
 * the j parameter of the old company page (/jobbank/custjob/index.php?r=cust&j=...), when the link names none; a link without an action answers "bypass" (open it as it is). The posted
 * ad_id and ad_source are handed back as the ad's ID and SOURCE.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LinkArea implements BackendStandIn.Area {

    @Override
    public JsonElement answer(String method, String[] seg, String rest, Map<String, String> params, byte[] body,
            String caller) {
        if (!"POST".equals(method) || !("dynamiclink".equals(rest) || "deeplink".equals(rest))) {
            return null;
        }
        String url = params.getOrDefault("url", "");
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            return BackendStandIn.error("400", "not a link: " + url);
        }
        Map<String, String> query = new LinkedHashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq >= 0 ? pair.substring(0, eq) : pair, StandardCharsets.UTF_8);
                query.put(key, eq >= 0 ? URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8) : "");
            }
        }
        String action = query.containsKey("cappAction") ? query.get("cappAction") : query.getOrDefault("action", "");
        query.remove("cappAction");
        query.remove("action");
        String path = uri.getPath() == null ? "" : uri.getPath();
        String last = path.substring(path.lastIndexOf('/') + 1);
        if ("jobDetail".equals(action) && !query.containsKey("jobno") && path.contains("job/") && !last.isEmpty()) {
            query.put("jobno", decimal(last));
        } else if ("companyDetail".equals(action) && !query.containsKey("custno") && path.contains("custjob/")
                && query.containsKey("j")) {
            query.put("custno", query.remove("j"));
        } else if ("companyDetail".equals(action) && !query.containsKey("custno") && !last.isEmpty()
                && (path.contains("company/") || path.contains("cust/"))) {
            query.put("custno", decimal(last));
        }
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, String> e : query.entrySet()) {
            pairs.add(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8) + "=" + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        JsonObject ad = new JsonObject();
        ad.addProperty("ID", params.getOrDefault("ad_id", ""));
        ad.addProperty("UI", "");
        ad.add("WORDS", new JsonArray());
        ad.addProperty("IMAGE", "");
        ad.addProperty("ACTION", action.isEmpty() ? "bypass" : action);
        ad.addProperty("PARAM", action.isEmpty() ? "url=" + URLEncoder.encode(url, StandardCharsets.UTF_8) : String.join("&", pairs));
        ad.addProperty("SOURCE", params.getOrDefault("ad_source", ""));
        return ad;
    }

    private static String decimal(String base36) {
        return Long.toString(Long.parseLong(base36, 36));
    }
}
