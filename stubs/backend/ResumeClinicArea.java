/*
 * Stand-in for the video-consultation calls of the resume clinic in the app's mobile API (the
 * "2.0/resume-clinic/room/video/..." paths of ResumeClinicConfiguration). A call request (taker, giver,
 * media type and the clinic page's payload) opens a consultation room between the two, kept per caller;
 * cancel, reject and finish close the caller's open room and are refused when no room is open between them.
 * The video itself runs on Twilio, whose media servers are not stood in for.
 * The clinic's advisors (data/clinic_givers.json) are recommended as ad entries that open the clinic: on the gift
 * page of a completed resume of the caller (recommend/giver, its version_no; the title names the resume) with the
 * page's go-to action, and on the application detail (recommend/giver/apply, with the card's button words).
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
import java.util.HashMap;
import java.util.Map;

import static backend.BackendStandIn.msg;
import static backend.BackendStandIn.error;

public final class ResumeClinicArea implements BackendStandIn.Area {

    /** Open rooms by "caller|taker|giver": the call request, with its STATE. */
    private final Map<String, JsonObject> rooms = new HashMap<>();

    /** The resumes the gift page is asked for. */
    private final ResumeArea resumes;
    /** The recommendation pages' words and the advisors (PID, NAME, TITLE, COMPANY). */
    private final JsonObject givers;

    public ResumeClinicArea(BackendStandIn standIn, ResumeArea resumes) throws IOException {
        this.resumes = resumes;
        givers = JsonParser.parseString(Files.readString(new File(standIn.dataDir, "clinic_givers.json").toPath()))
                .getAsJsonObject();
    }

    @Override
    public JsonElement answer(String method, String[] seg, String rest, Map<String, String> params, byte[] body,
            String caller) {
        if ("GET".equals(method) && ("recommend/giver".equals(rest) || "recommend/giver/apply".equals(rest))) {
            return recommendGivers(rest.endsWith("/apply"), params.get("version_no"), caller);
        }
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

    /**
     * The advisors as ad entries opening the clinic: the gift page reads their words as name, job title, company;
     * the application detail's cards as name, company, job title and the button's words.
     */
    private JsonObject recommendGivers(boolean forApply, String versionNo, String caller) {
        if (caller.startsWith("device:")) {
            return error("401", "login required");
        }
        if (!forApply && !resumes.isCompletedResume(caller, versionNo)) {
            return error("404", "no completed resume " + versionNo);
        }
        JsonObject resume = forApply ? null : resumes.resumesOf(caller).get(versionNo);
        JsonArray list = new JsonArray();
        for (JsonElement e : givers.getAsJsonArray("GIVERS")) {
            JsonObject giver = e.getAsJsonObject();
            JsonArray words = new JsonArray();
            words.add(text(giver, "NAME"));
            words.add(text(giver, forApply ? "COMPANY" : "TITLE"));
            words.add(text(giver, forApply ? "TITLE" : "COMPANY"));
            if (forApply) {
                words.add(text(givers, "BOOK"));
            }
            list.add(clinicEntry("giver-" + text(giver, "PID"), words));
        }
        JsonArray goWords = new JsonArray();
        goWords.add(text(givers, "BOOK"));
        JsonObject data = new JsonObject();
        data.addProperty("TITLE", forApply ? text(givers, "APPLY_TITLE")
                : text(givers, "TITLE").replace("{resume}", text(resume, "RESUME_NAME")));
        data.addProperty("CONTENT", text(givers, forApply ? "APPLY_CONTENT" : "CONTENT"));
        data.add("GIVERS", list);
        data.add("GO_TO", clinicEntry("clinic", goWords));
        return data;
    }

    /** An ad entry whose action opens the clinic's front page (no url given: the app's own clinic address). */
    private static JsonObject clinicEntry(String id, JsonArray words) {
        JsonObject entry = new JsonObject();
        entry.addProperty("ID", id);
        entry.addProperty("UI", "101");
        entry.add("WORDS", words);
        entry.addProperty("IMAGE", "");
        entry.addProperty("ACTION", "resumeClinic");
        entry.addProperty("PARAM", "");
        entry.addProperty("SOURCE", "ad");
        entry.addProperty("TAG", "");
        return entry;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
