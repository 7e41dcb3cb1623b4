/*
 * Part of the backend stand-in (see BackendStandIn): the interview appointments and no-show
 * (workplace credit) records of InterviewConfiguration (2.0/interview/appointment/..., 2.0/interview/noShow...),
 * and the interview replies the app sends as chat events (2.0/interview/chat/v2/event/action with an
 * interview EVENT_ID). Appointments come from data/interviews.json (IN_DAYS: days from the stand-in's
 * start), no-shows from data/noshows.json, each owned by an ID_CK_N. An appointment's STATUS is worked
 * out when asked: canceled, attended or unattended once the caller said so, else coming / coming_today
 * before its time and awaiting_response after it. Hidden no-shows and read marks are stored per caller.
 * Other chat paths are not answered here (null, so 404).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class InterviewArea implements BackendStandIn.Area {

    /** The reply status an interview event carries when the seeker cancels (MessageEventHelper's fallback). */
    private static final int EVENT_STATUS_CANCEL = 3;
    private static final int EVENT_TYPE_INTERVIEW = 1;

    private final BackendStandIn standIn;
    /** Appointments by SEQ, in file order; STATE is scheduled, canceled, attended or unattended. */
    private final Map<String, JsonObject> appointments = new LinkedHashMap<>();
    private final List<JsonObject> noShows = new ArrayList<>();
    /** Per caller: hidden no-show BLACK_NOs, and whether the no-show list was read. */
    private final Map<String, Set<String>> hidden = new HashMap<>();
    private final Set<String> readNoShows = new HashSet<>();
    private int nextMessageId = 1;

    InterviewArea(BackendStandIn standIn, File dataDir) throws IOException {
        this.standIn = standIn;
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : BackendStandIn.readArray(new File(dataDir, "interviews.json"))) {
            JsonObject appointment = e.getAsJsonObject().deepCopy();
            appointment.addProperty("INTERVIEW_TIME_UTC", String.valueOf(now + appointment.get("IN_DAYS").getAsLong() * 86400));
            appointments.put(BackendStandIn.text(appointment, "SEQ"), appointment);
        }
        for (JsonElement e : BackendStandIn.readArray(new File(dataDir, "noshows.json"))) {
            noShows.add(e.getAsJsonObject());
        }
    }

    @Override
    public JsonElement answer(String method, String[] seg, String rest, Map<String, String> params, byte[] body,
            String caller) {
        if ("GET".equals(method) && "appointment/v3/list".equals(rest)) {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject appointment : appointments.values()) {
                if (caller.equals(BackendStandIn.text(appointment, "ID_CK_N"))) {
                    mine.add(appointment);
                }
            }
            mine.sort((a, b) -> Long.compare(BackendStandIn.parseLong(BackendStandIn.text(a, "INTERVIEW_TIME_UTC")),
                    BackendStandIn.parseLong(BackendStandIn.text(b, "INTERVIEW_TIME_UTC"))));
            JsonArray list = new JsonArray();
            for (JsonObject appointment : mine) {
                list.add(info(appointment));
            }
            JsonObject data = new JsonObject();
            data.add("LIST", list);
            return data;
        } else if (seg.length == 6 && "appointment".equals(seg[2]) && "v2".equals(seg[3])) {
            JsonObject appointment = appointments.get(seg[4]);
            if (appointment == null || !caller.equals(BackendStandIn.text(appointment, "ID_CK_N"))) {
                return BackendStandIn.error("404", "no appointment " + seg[4]);
            }
            if ("detail".equals(seg[5]) && "GET".equals(method)) {
                JsonObject data = new JsonObject();
                JsonObject job = standIn.jobs.get(BackendStandIn.text(appointment, "JOBNO"));
                data.add("JOB_INFO", job != null ? standIn.jobListItem(job, caller) : null);
                data.add("INTERVIEW_INFO", info(appointment));
                return data;
            } else if ("status".equals(seg[5]) && "PUT".equals(method)) {
                return attendance(appointment, BackendStandIn.jsonBody(body));
            }
        } else if ("POST".equals(method) && "appointment/v2/status-feedback".equals(rest)) {
            JsonObject form = BackendStandIn.jsonBody(body);
            JsonObject appointment = byEvent(BackendStandIn.text(form, "eventId"), caller);
            return appointment != null ? attendance(appointment, form) : BackendStandIn.error("404", "no interview event");
        } else if ("POST".equals(method) && "chat/v2/event/action".equals(rest)) {
            JsonObject form = BackendStandIn.jsonBody(body);
            JsonObject appointment = byEvent(BackendStandIn.text(form, "EVENT_ID"), caller);
            if (appointment == null || BackendStandIn.parseLong(BackendStandIn.text(form, "EVENT_TYPE")) != EVENT_TYPE_INTERVIEW) {
                return null;
            }
            if (BackendStandIn.parseLong(BackendStandIn.text(form, "EVENT_STATUS")) == EVENT_STATUS_CANCEL) {
                appointment.addProperty("STATE", "canceled");
            }
            appointment.addProperty("LAST_REPLY", BackendStandIn.text(form, "CONTENT"));
            JsonObject data = BackendStandIn.msg("replied");
            data.addProperty("ID", "reply-" + nextMessageId++);
            data.addProperty("REMARK", "");
            return data;
        } else if ("GET".equals(method) && "noShow".equals(rest)) {
            String type = params.getOrDefault("type", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject noShow : noShowsOf(caller)) {
                if (type.isEmpty() || type.equals(BackendStandIn.text(noShow, "TYPE"))) {
                    list.add(noShow);
                }
            }
            return standIn.page(list, params);
        } else if ("GET".equals(method) && seg.length == 5 && "blackNo".equals(seg[3])) {
            for (JsonObject noShow : noShowsOf(caller)) {
                if (seg[4].equals(BackendStandIn.text(noShow, "BLACK_NO"))) {
                    return noShow;
                }
            }
            return BackendStandIn.error("404", "no record " + seg[4]);
        } else if ("POST".equals(method) && "noShow/hide".equals(rest)) {
            JsonElement list = BackendStandIn.jsonBody(body).get("blackNoList");
            Set<String> mine = hidden.computeIfAbsent(caller, k -> new HashSet<>());
            if (list != null && list.isJsonArray()) {
                for (JsonElement blackNo : list.getAsJsonArray()) {
                    mine.add(blackNo.getAsString());
                }
            }
            return BackendStandIn.msg("hidden");
        } else if ("PUT".equals(method) && "noShow/read".equals(rest)) {
            readNoShows.add(caller);
            return BackendStandIn.msg("read");
        }
        return null;
    }

    private JsonObject attendance(JsonObject appointment, JsonObject form) {
        boolean attended = form.has("is_attended") ? form.get("is_attended").getAsBoolean()
                : form.has("isAttended") && form.get("isAttended").getAsBoolean();
        appointment.addProperty("STATE", attended ? "attended" : "unattended");
        appointment.addProperty("NOT_ATTENDED_REASON", BackendStandIn.text(form, "not_attended_reason"));
        return BackendStandIn.msg("updated");
    }

    private JsonObject byEvent(String eventId, String caller) {
        for (JsonObject appointment : appointments.values()) {
            if (eventId.equals(BackendStandIn.text(appointment, "EVENT_ID"))
                    && caller.equals(BackendStandIn.text(appointment, "ID_CK_N"))) {
                return appointment;
            }
        }
        return null;
    }

    private List<JsonObject> noShowsOf(String caller) {
        Set<String> gone = hidden.getOrDefault(caller, new HashSet<>());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject noShow : noShows) {
            if (caller.equals(BackendStandIn.text(noShow, "ID_CK_N")) && !gone.contains(BackendStandIn.text(noShow, "BLACK_NO"))) {
                JsonObject copy = noShow.deepCopy();
                copy.remove("ID_CK_N");
                list.add(copy);
            }
        }
        return list;
    }

    /** An appointment as InterviewV3InfoEntity reads it. */
    private JsonObject info(JsonObject appointment) {
        JsonObject info = new JsonObject();
        info.addProperty("SEQ", appointment.get("SEQ").getAsInt());
        JsonObject job = standIn.jobs.get(BackendStandIn.text(appointment, "JOBNO"));
        JsonObject company = job != null ? standIn.companies.get(BackendStandIn.text(job, "CUSTNO")) : null;
        info.addProperty("NAME", company != null ? BackendStandIn.text(company, "NAME") : "");
        for (String key : new String[]{"INTERVIEW_TIME_UTC", "ADDRESS", "CONTACT_NAME", "CONTACT_PHONE", "CALENDAR_URL"}) {
            info.addProperty(key, BackendStandIn.text(appointment, key));
        }
        info.addProperty("STATUS", status(appointment));
        info.addProperty("CHANNEL_ID", BackendStandIn.text(appointment, "CHANNEL_ID"));
        info.addProperty("MESSAGE_ID", BackendStandIn.text(appointment, "MESSAGE_ID"));
        info.addProperty("EVENT_ID", BackendStandIn.text(appointment, "EVENT_ID"));
        return info;
    }

    private static String status(JsonObject appointment) {
        String state = BackendStandIn.text(appointment, "STATE");
        if (!"scheduled".equals(state)) {
            return state;
        }
        long time = BackendStandIn.parseLong(BackendStandIn.text(appointment, "INTERVIEW_TIME_UTC"));
        if (time <= System.currentTimeMillis() / 1000) {
            return "awaiting_response";
        }
        ZoneId zone = ZoneId.systemDefault();
        return LocalDate.ofInstant(Instant.ofEpochSecond(time), zone).equals(LocalDate.now(zone)) ? "coming_today" : "coming";
    }
}
