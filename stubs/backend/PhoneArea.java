/*
 * Stand-in for the voice/video call part of the app's mobile API (the "2.0/phone/..." paths of
 * PhoneConfiguration), including the Twilio access token the app gets from its backend when it answers or
 * places a call. Call threads (one per job and company contact) come from data/call_threads.json with their
 * past calls (LOGS) and the calls the company has placed and that wait for an answer (ROOMS); each caller
 * gets its own copy. Answering a waiting call, or dialling a job's contact (a new room), answers the room
 * id, the user's identity and an access token granting that identity that video room (a JWT in Twilio's
 * layout, signed with a key made for the run; Twilio's media servers are not stood in for). Hanging up
 * logs the call in its thread: connected from the answer to the hang-up, or not connected (missed,
 * declined) when never answered. Thread list, status, info, records and deletion read and change the same
 * threads.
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
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static backend.BackendStandIn.msg;
import static backend.BackendStandIn.error;

public final class PhoneArea implements BackendStandIn.Area {

    private static final int TOKEN_SECONDS = 3600;
    private final BackendStandIn standIn;
    private final JsonArray seed;
    private final Map<String, Map<String, JsonObject>> threads = new HashMap<>();
    private final byte[] signingKey = new byte[32];

    public PhoneArea(BackendStandIn standIn) throws IOException {
        this.standIn = standIn;
        File file = new File(standIn.dataDir, "call_threads.json");
        seed = file.isFile()
                ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray()
                : new JsonArray();
        new SecureRandom().nextBytes(signingKey);
    }

    @Override
    public JsonElement answer(String method, String[] seg, String rest, Map<String, String> params, byte[] body,
            String caller) {
        Map<String, JsonObject> mine = threads.computeIfAbsent(caller, k -> {
            Map<String, JsonObject> copy = new LinkedHashMap<>();
            for (JsonElement e : seed) {
                copy.put(text(e.getAsJsonObject(), "MASTER_NO"), e.getAsJsonObject().deepCopy());
            }
            return copy;
        });
        JsonObject form = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        switch (method + " " + rest) {
            case "POST receiver/answer": {
                JsonObject room = room(mine, text(form, "ROOM_ID"));
                if (room == null) {
                    return error("404", "no call " + text(form, "ROOM_ID"));
                }
                room.addProperty("START_TIME", now());
                return connected(text(room, "ROOM_ID"), caller);
            }
            case "POST caller/dial": {
                JsonObject thread = null;
                for (JsonObject t : mine.values()) {
                    if (text(t, "JOBNO").equals(text(form, "JOB_NO")) && text(t, "B_LOGIN_NO").equals(text(form, "B_LOGIN_NO"))) {
                        thread = t;
                    }
                }
                if (thread == null) {
                    if (!standIn.jobs.containsKey(text(form, "JOB_NO"))) {
                        return error("404", "no job " + text(form, "JOB_NO"));
                    }
                    thread = new JsonObject();
                    thread.addProperty("MASTER_NO", "t" + UUID.randomUUID().toString().substring(0, 8));
                    thread.addProperty("JOBNO", text(form, "JOB_NO"));
                    thread.addProperty("B_LOGIN_NO", text(form, "B_LOGIN_NO"));
                    thread.addProperty("CREATED_TIME_UTC", now());
                    thread.add("ROOMS", new JsonArray());
                    thread.add("LOGS", new JsonArray());
                    mine.put(text(thread, "MASTER_NO"), thread);
                }
                JsonObject room = new JsonObject();
                room.addProperty("ROOM_ID", "call" + UUID.randomUUID().toString().substring(0, 8));
                room.addProperty("SOURCE", "1");
                room.addProperty("START_TIME", now());
                thread.getAsJsonArray("ROOMS").add(room);
                return connected(text(room, "ROOM_ID"), caller);
            }
            case "POST receiver/hangUp":
            case "POST caller/hangUp": {
                String roomId = text(form, "room_id");
                for (JsonObject thread : mine.values()) {
                    JsonArray rooms = thread.getAsJsonArray("ROOMS");
                    for (int i = 0; i < rooms.size(); i++) {
                        JsonObject room = rooms.get(i).getAsJsonObject();
                        if (roomId.equals(text(room, "ROOM_ID"))) {
                            rooms.remove(i);
                            boolean connected = room.has("START_TIME") && "0".equals(text(room, "SOURCE"));
                            JsonObject log = new JsonObject();
                            log.addProperty("START_TIME", room.has("START_TIME") ? text(room, "START_TIME") : now());
                            log.addProperty("END_TIME", now());
                            log.addProperty("CREATED_DATE_UTC", log.get("START_TIME").getAsString());
                            log.addProperty("SOURCE", text(room, "SOURCE"));
                            log.addProperty("TEL_STATUS", connected ? "1" : "0");
                            thread.getAsJsonArray("LOGS").add(log);
                            return msg("hung up");
                        }
                    }
                }
                return error("404", "no call " + roomId);
            }
            case "GET thread/list": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject thread : mine.values()) {
                    JsonObject item = standIn.jobListItem(job(thread), caller);
                    JsonObject company = standIn.companies.getOrDefault(text(item, "CUSTNO"), new JsonObject());
                    item.addProperty("LOGO", text(company, "LOGO"));
                    item.addProperty("COMPANY_SWITCH", "1");
                    item.addProperty("STATUS", 1);
                    item.addProperty("MASTER_NO", text(thread, "MASTER_NO"));
                    item.addProperty("UNREAD", unread(thread));
                    item.addProperty("UPDATED_TIME_UTC", lastTime(thread));
                    item.addProperty("CREATED_TIME_UTC", text(thread, "CREATED_TIME_UTC"));
                    list.add(item);
                }
                list.sort((a, b) -> Long.compare(Long.parseLong(text(b, "UPDATED_TIME_UTC")), Long.parseLong(text(a, "UPDATED_TIME_UTC"))));
                return standIn.page(list, params);
            }
            case "GET thread/status": {
                int missed = 0;
                for (JsonObject thread : mine.values()) {
                    missed += unread(thread);
                }
                JsonObject data = new JsonObject();
                data.addProperty("HAS_CONTACT", !mine.isEmpty());
                data.addProperty("MISSING_CALL", missed > 0);
                return data;
            }
            case "POST thread/info": {
                JsonObject thread = mine.get(text(form, "master_no"));
                for (JsonObject t : mine.values()) {
                    if (thread == null && room(Collections.singletonMap("", t), text(form, "room_id")) != null) {
                        thread = t;
                    }
                }
                if (thread == null) {
                    return error("404", "no call thread");
                }
                JsonObject job = job(thread);
                JsonObject data = new JsonObject();
                data.addProperty("JOBNO", text(job, "JOBNO"));
                data.addProperty("JOB", text(job, "JOB"));
                data.addProperty("NAME", text(job, "NAME"));
                return data;
            }
            case "GET record/list": {
                JsonObject thread = mine.get(params.getOrDefault("master_no", ""));
                if (thread == null) {
                    return error("404", "no call thread " + params.get("master_no"));
                }
                thread.addProperty("READ_UNTIL", lastTime(thread));
                List<JsonObject> logs = new ArrayList<>();
                for (JsonElement e : thread.getAsJsonArray("LOGS")) {
                    logs.add(0, e.getAsJsonObject());
                }
                JsonObject data = standIn.jobListItem(job(thread), caller);
                data.addProperty("MASTER_NO", text(thread, "MASTER_NO"));
                data.addProperty("B_LOGIN_NO", text(thread, "B_LOGIN_NO"));
                data.addProperty("APPLY_PHONE", text(thread, "APPLY_PHONE"));
                data.addProperty("APPLY_CELLPHONE", text(thread, "APPLY_CELLPHONE"));
                data.addProperty("IS_SHOW_CALL_BTN", true);
                data.addProperty("CALL_BTN_ALERT_MSG", "");
                data.add("LOGS", standIn.page(logs, params));
                return data;
            }
            case "POST thread/delete": {
                int removed = 0;
                if (form.has("master_list_no")) {
                    for (JsonElement e : form.getAsJsonArray("master_list_no")) {
                        removed += mine.remove(e.getAsString()) != null ? 1 : 0;
                    }
                }
                return removed > 0 ? msg(removed + " deleted") : error("404", "no call thread");
            }
            default:
                return null;
        }
    }

    private static JsonObject room(Map<String, JsonObject> threads, String roomId) {
        for (JsonObject thread : threads.values()) {
            for (JsonElement e : thread.getAsJsonArray("ROOMS")) {
                if (roomId.equals(text(e.getAsJsonObject(), "ROOM_ID"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject job(JsonObject thread) {
        return standIn.jobs.getOrDefault(text(thread, "JOBNO"), new JsonObject());
    }

    /** Calls from the company that were not connected and came after the thread was last opened. */
    private static int unread(JsonObject thread) {
        int count = 0;
        long readUntil = thread.has("READ_UNTIL") ? Long.parseLong(text(thread, "READ_UNTIL")) : 0;
        for (JsonElement e : thread.getAsJsonArray("LOGS")) {
            JsonObject log = e.getAsJsonObject();
            if ("0".equals(text(log, "SOURCE")) && "0".equals(text(log, "TEL_STATUS"))
                    && Long.parseLong(text(log, "CREATED_DATE_UTC")) > readUntil) {
                count++;
            }
        }
        return count;
    }

    private static String lastTime(JsonObject thread) {
        JsonArray logs = thread.getAsJsonArray("LOGS");
        return logs.size() == 0 ? text(thread, "CREATED_TIME_UTC") : text(logs.get(logs.size() - 1).getAsJsonObject(), "END_TIME");
    }

    /** The answer to an answered or placed call: the room, the user's identity and a video access token. */
    private JsonObject connected(String roomId, String identity) {
        JsonObject header = new JsonObject();
        header.addProperty("typ", "JWT");
        header.addProperty("alg", "HS256");
        header.addProperty("cty", "twilio-fpa;v=1");
        long now = System.currentTimeMillis() / 1000;
        JsonObject video = new JsonObject();
        video.addProperty("room", roomId);
        JsonObject grants = new JsonObject();
        grants.addProperty("identity", identity);
        grants.add("video", video);
        JsonObject claims = new JsonObject();
        claims.addProperty("jti", "SKstandin-" + now);
        claims.addProperty("iss", "SKstandin");
        claims.addProperty("sub", "ACstandin");
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + TOKEN_SECONDS);
        claims.add("grants", grants);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String unsigned = b64.encodeToString(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        String signature;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // Twilio checks an access token's HS256 signature against the secret of the API key
            // named in "iss", so a token signed with this per-run random key under the made-up
            // "SKstandin" and "ACstandin" ids would be refused by Twilio's own services, unlike a
            // token made with a real API key.
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            signature = b64.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        JsonObject data = new JsonObject();
        data.addProperty("ROOM_ID", roomId);
        data.addProperty("ACCESS_TOKEN", unsigned + "." + signature);
        data.addProperty("IDENTITY", identity);
        return data;
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
