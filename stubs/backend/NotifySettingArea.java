/*
 * Part of the backend stand-in (see BackendStandIn): the notification switches of NotifyConfiguration
 * (2.0/notify/v2/setting), reached for the notify paths BackendStandIn does not answer itself. Each
 * caller's switches start from its record in data/notify_settings.json (all on, company-news mail on,
 * no e-mail address, for a caller without one); a PUT stores the PUSH and COMPANY_NEW_JOB sections it
 * sends and a GET answers them with the caller's EMAIL and RESUME_STATUS.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

final class NotifySettingArea implements BackendStandIn.Area {

    private final Map<String, JsonObject> seed = new HashMap<>();
    private final Map<String, JsonObject> settings = new HashMap<>();

    NotifySettingArea(File dataDir) throws IOException {
        for (JsonElement e : BackendStandIn.readArray(new File(dataDir, "notify_settings.json"))) {
            JsonObject record = e.getAsJsonObject();
            seed.put(BackendStandIn.text(record, "ID_CK_N"), record);
        }
    }

    @Override
    public JsonElement answer(String method, String[] seg, String rest, Map<String, String> params, byte[] body,
            String caller) {
        if (!"v2/setting".equals(rest)) {
            return null;
        }
        JsonObject mine = settings.computeIfAbsent(caller, this::initial);
        if ("PUT".equals(method)) {
            JsonObject form = BackendStandIn.jsonBody(body);
            if (!form.has("PUSH") || !form.has("COMPANY_NEW_JOB")) {
                return BackendStandIn.error("400", "PUSH and COMPANY_NEW_JOB are required");
            }
            mine.add("PUSH", form.get("PUSH"));
            mine.add("COMPANY_NEW_JOB", form.get("COMPANY_NEW_JOB"));
            return BackendStandIn.msg("updated");
        } else if ("GET".equals(method)) {
            return mine.deepCopy();
        }
        return null;
    }

    private JsonObject initial(String caller) {
        JsonObject record = seed.get(caller);
        if (record != null) {
            JsonObject copy = record.deepCopy();
            copy.remove("ID_CK_N");
            return copy;
        }
        JsonObject push = new JsonObject();
        for (String key : new String[]{"BC_SERVICE", "BROWSED", "CALL", "INTERVIEW", "RESUME_CLINIC", "PERSONAL", "EVENT"}) {
            push.addProperty(key, true);
        }
        JsonObject companyNewJob = new JsonObject();
        companyNewJob.addProperty("SEND_EMAIL", 1);
        JsonObject data = new JsonObject();
        data.add("PUSH", push);
        data.add("COMPANY_NEW_JOB", companyNewJob);
        data.addProperty("EMAIL", "");
        data.addProperty("RESUME_STATUS", "ON");
        return data;
    }
}
