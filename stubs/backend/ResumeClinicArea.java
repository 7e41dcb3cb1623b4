/*
 * Stand-in for the video-consultation calls of the resume clinic in the app's mobile API (the
 * "2.0/resume-clinic/room/video/..." paths of ResumeClinicConfiguration). A call request (taker, giver,
 * media type and the clinic page's payload) opens a consultation room between the two, kept per caller;
 * cancel, reject and finish close the caller's open room and are refused when no room is open between them.
 * The video itself runs on Twilio, whose media servers are not stood in for.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import static backend.BackendStandIn.msg;
import static backend.BackendStandIn.error;

public final class ResumeClinicArea implements BackendStandIn.Area {

    /** Open rooms by "caller|taker|giver": the call request, with its STATE. */
    private final Map<String, JsonObject> rooms = new HashMap<>();

    public ResumeClinicArea(BackendStandIn standIn) {
    }

    @Override
    public JsonElement answer(String method, String[] seg, String rest, Map<String, String> params, byte[] body,
            String caller) {
        if (!"POST".equals(method) || !rest.startsWith("room/video/")) {
            return null;
        }
        JsonObject form = body.length == 0 ? new JsonObject()
                : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        String key = caller + "|" + text(form, "TAKER_PID") + "|" + text(form, "GIVER_PID");
        String action = rest.substring("room/video/".length());
        if ("call".equals(action)) {
            if (text(form, "TAKER_PID").isEmpty() || text(form, "GIVER_PID").isEmpty()) {
                return error("400", "taker and giver are needed");
            }
            JsonObject room = form.deepCopy();
            room.addProperty("STATE", "calling");
            rooms.put(key, room);
            return msg("calling");
        } else if ("cancel".equals(action) || "reject".equals(action) || "finish".equals(action)) {
            JsonObject room = rooms.remove(key);
            if (room == null) {
                return error("404", "no consultation room between " + key);
            }
            return msg(action + "ed");
        }
        return null;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
