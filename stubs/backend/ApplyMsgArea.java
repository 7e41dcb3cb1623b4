/*
 * Part of the backend stand-in (see BackendStandIn): the caller's own cover letters of ApplyMsgConfiguration
 * (2.0/applymsg/list, 2.0/applymsg/new, and 2.0/applymsg/{ra_id} read, updated and deleted). Each caller's letters
 * are kept as it writes them (the form field ra_msg), with the keys ApplyMsgEntity reads (RA_ID, RA_TYPE CUSTOM,
 * RA_MSG, RA_INPUT_DATE_UTC in seconds), and listed oldest first as a page; the apply form offers them after the
 * system's letters. A letter the caller does not have answers an error, as does an empty letter.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ApplyMsgArea implements BackendStandIn.Area {

    private final BackendStandIn standIn;
    /** Per caller: its letters by RA_ID, oldest first. */
    private final Map<String, Map<String, JsonObject>> letters = new HashMap<>();
    private int nextId = 1;

    ApplyMsgArea(BackendStandIn standIn) {
        this.standIn = standIn;
    }

    /** Copies of the caller's letters, oldest first, as the list page and the apply form's APPLY_MSG list them. */
    List<JsonObject> lettersOf(String caller) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject letter : lettersOfCaller(caller).values()) {
            list.add(letter.deepCopy());
        }
        return list;
    }

    private Map<String, JsonObject> lettersOfCaller(String caller) {
        return letters.computeIfAbsent(caller, k -> new LinkedHashMap<>());
    }

    @Override
    public JsonElement answer(String method, String[] seg, String rest, Map<String, String> params, byte[] body,
            String caller) {
        Map<String, JsonObject> mine = lettersOfCaller(caller);
        String text = params.getOrDefault("ra_msg", "");
        if ("GET".equals(method) && "list".equals(rest)) {
            return standIn.page(lettersOf(caller), params);
        } else if ("POST".equals(method) && "new".equals(rest)) {
            if (text.trim().isEmpty()) {
                return BackendStandIn.error("400", "the letter is empty");
            }
            JsonObject letter = new JsonObject();
            letter.addProperty("RA_ID", "c" + nextId++);
            letter.addProperty("RA_TYPE", "CUSTOM");
            letter.addProperty("RA_MSG", text);
            letter.addProperty("RA_INPUT_DATE_UTC", String.valueOf(System.currentTimeMillis() / 1000));
            letter.addProperty("RA_INPUT_DATE", "");
            mine.put(letter.get("RA_ID").getAsString(), letter);
            return BackendStandIn.msg("created");
        } else if (seg.length == 3 && !"list".equals(rest) && !"new".equals(rest)) {
            JsonObject letter = mine.get(rest);
            if (letter == null) {
                return BackendStandIn.error("404", "no letter " + rest);
            }
            if ("GET".equals(method)) {
                return letter.deepCopy();
            } else if ("PUT".equals(method)) {
                if (text.trim().isEmpty()) {
                    return BackendStandIn.error("400", "the letter is empty");
                }
                letter.addProperty("RA_MSG", text);
                letter.addProperty("RA_INPUT_DATE_UTC", String.valueOf(System.currentTimeMillis() / 1000));
                return BackendStandIn.msg("updated");
            } else if ("DELETE".equals(method)) {
                mine.remove(rest);
                return BackendStandIn.msg("deleted");
            }
        }
        return null;
    }
}
