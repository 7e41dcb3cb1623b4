/*
 * Stand-in for the company-chat part of the app's mobile API (the "2.0/interview/chat/v2/..." paths of
 * InterviewConfiguration) and for the chat notification server that the app reaches over socket.io.
 * Chat rooms come from data/chat_rooms.json (each room names a job and a company of jobs.json /
 * companies.json and holds its first messages); every caller gets its own copy of them on its first
 * call. A token request hands out a fresh token of the type asked ("socket" or "file") for the caller;
 * the socket server lets in only a connection whose auth token ("bearer <token>") it handed out, and
 * refuses others with "authentication failed", as the app's client expects. A reply is stored in its
 * room as the user's message (source 1) and pushed on the "notification" event to the caller's open
 * sockets in the payload the app's SocketBroadcastHelper reads ({"message": "<json text>"}), with the app's own
 * id of the message (its "remark") as options.app_msg_id; a message posted to message/company (the company's
 * side, which the app does not call) is stored and pushed the same way, as the company's (source 0); room reads
 * store the read time. The room list pages and filters by channel type and by who wrote last.
 * A file uploaded to one of the caller's rooms on the pda host (work/message/ajax/attachment/{chatroomId}, the
 * multipart part "file") is kept by the stand-in and answered with its token ({"data": {fileToken, fileType}});
 * a reply naming such tokens (FILE) carries each file as the room's entities read it (fileId, name, size and
 * url, the stand-in's address that serves it again), and a token it never answered refuses the reply; the room list's
 * line (and the pushed one) for a message that carries only files names its files.
 * Each caller's AI message classification switch (off until set) and quick-reply templates (a copy of
 * data/chat_templates.json on its first call, then created, edited and deleted by template_id, and listed with
 * each room the caller opens) are stored too.
 * The socket server (backend.socket.ChatSocketServer, on the served netty-socketio library) starts with
 * this area; socketUrl() gives its address. Other paths of the "interview" area (the
 * appointments, and chat events) go to the area registered before this one, if any.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import static backend.BackendStandIn.msg;
import static backend.BackendStandIn.error;
import static backend.BackendStandIn.parseLong;
import static backend.BackendStandIn.positive;

public final class ChatArea implements BackendStandIn.Area {

    /** The socket.io server the chat pushes through; implemented in backend.socket on a served library. */
    public interface SocketChannel {
        /** Starts on 127.0.0.1; callerOfToken gives the caller a token belongs to, or null. Returns the port. */
        int start(Function<String, String> callerOfToken) throws IOException;

        /** Sends the event with this JSON text to every open socket of the caller. */
        void push(String caller, String event, String json);

        void stop();
    }

    private static final int TOKEN_SECONDS = 3600;
    private static volatile String socketUrl;

    private final BackendStandIn standIn;
    private final BackendStandIn.Area other;
    private final JsonArray seedRooms;
    private final JsonArray seedTemplates;
    private final Map<String, Map<String, JsonObject>> templates = new HashMap<>();
    private final Map<String, Boolean> aiClassification = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> rooms = new HashMap<>();
    /** Token value to "caller|type". */
    private final Map<String, String> tokens = new HashMap<>();
    private SocketChannel socket;

    public ChatArea(BackendStandIn standIn, BackendStandIn.Area other) throws IOException {
        this.standIn = standIn;
        this.other = other;
        java.io.File file = new java.io.File(standIn.dataDir, "chat_rooms.json");
        seedRooms = file.isFile()
                ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray()
                : new JsonArray();
        seedTemplates = BackendStandIn.readArray(new java.io.File(standIn.dataDir, "chat_templates.json"));
        startSocket();
    }

    /** The address of the chat socket server ("http://127.0.0.1:PORT"), or null when it is not running. */
    public static String socketUrl() {
        return socketUrl;
    }

    private void startSocket() {
        socket = new backend.socket.ChatSocketServer();
        try {
            int port = socket.start(token -> {
                synchronized (this) {
                    String owner = tokens.get(token);
                    return owner != null && owner.endsWith("|socket") ? owner.substring(0, owner.lastIndexOf('|')) : null;
                }
            });
            socketUrl = "http://127.0.0.1:" + port;
        } catch (IOException e) {
            System.err.println("ChatArea: socket.io server did not start: " + e);
            socket = null;
        }
    }

    @Override
    public JsonElement answer(String method, String[] seg, String rest, Map<String, String> params, byte[] body,
            String caller) throws IOException {
        if (!rest.startsWith("chat/v2/")) {
            return other != null ? other.answer(method, seg, rest, params, body, caller) : null;
        }
        String path = rest.substring("chat/v2/".length());
        Map<String, JsonObject> mine = roomsOf(caller);
        switch (method + " " + path) {
            case "GET token":
                return token(caller, params.getOrDefault("authorize", "socket"));
            case "GET channel/list":
            case "GET channel/view":
                return channelList(mine, params, path.endsWith("view"));
            case "PUT channel/read":
                for (JsonObject room : mine.values()) {
                    if (inChannel(room, params.get("channelType"))) {
                        room.addProperty("LAST_C_READ_TIME", now());
                    }
                }
                return msg("read");
            case "PUT room/read": {
                JsonObject room = mine.get(params.getOrDefault("chatRoomId", ""));
                if (room == null) {
                    return error("404", "no chat room " + params.get("chatRoomId"));
                }
                room.addProperty("LAST_C_READ_TIME", now());
                return msg("read");
            }
            case "DELETE channel/delete": {
                int removed = 0;
                for (String id : params.getOrDefault("chat_room_list", "").split(",")) {
                    removed += mine.remove(id.trim()) != null ? 1 : 0;
                }
                return removed > 0 ? msg("deleted") : error("404", "no chat room " + params.get("chat_room_list"));
            }
            case "GET room":
                return room(mine.get(params.getOrDefault("chatRoomId", "")), params.get("chatRoomId"), caller);
            case "GET message":
                return messages(mine.get(params.getOrDefault("chatRoomId", "")), params);
            case "GET message/image": {
                JsonObject data = new JsonObject();
                data.add("LIST", new JsonArray());
                return data;
            }
            case "POST message/reply":
            case "POST message/company":
                return reply(mine.get(params.getOrDefault("chatRoomId", "")), body, caller, path.endsWith("company") ? 0 : 1,
                        params.getOrDefault("remark", ""));
            case "GET message/ai-classification-setting": {
                JsonObject data = new JsonObject();
                data.addProperty("IS_ENABLED", aiClassification.getOrDefault(caller, false));
                return data;
            }
            case "PUT message/ai-classification-setting":
                aiClassification.put(caller, BackendStandIn.jsonBody(body).has("IS_ENABLED")
                        && BackendStandIn.jsonBody(body).get("IS_ENABLED").getAsBoolean());
                return msg("updated");
            case "GET template":
            case "POST template":
            case "PUT template":
            case "DELETE template":
                return template(method, params.getOrDefault("template_id", ""), body, caller);
            default:
                return other != null ? other.answer(method, seg, rest, params, body, caller) : null;
        }
    }

    /** A file uploaded to the caller's room: kept, its token answered, in the web API's envelope. */
    JsonObject attachment(String roomId, byte[] body, String caller) throws IOException {
        BackendStandIn.Upload file = BackendStandIn.fileParts(body).get("file");
        JsonObject answer = new JsonObject();
        if (file == null || !roomsOf(caller).containsKey(roomId)) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 404);
            error.addProperty("message", file == null ? "no file part" : "no chat room " + roomId);
            answer.add("error", error);
            return answer;
        }
        JsonObject data = new JsonObject();
        data.addProperty("fileToken", standIn.keep(file));
        data.addProperty("fileType", file.contentType());
        answer.add("data", data);
        return answer;
    }

    // ---- quick-reply templates

    private Map<String, JsonObject> templatesOf(String caller) {
        return templates.computeIfAbsent(caller, k -> {
            Map<String, JsonObject> copy = new LinkedHashMap<>();
            for (JsonElement e : seedTemplates) {
                copy.put(text(e.getAsJsonObject(), "TEMPLATE_ID"), e.getAsJsonObject().deepCopy());
            }
            return copy;
        });
    }

    private JsonElement template(String method, String id, byte[] body, String caller) {
        Map<String, JsonObject> mine = templatesOf(caller);
        if ("GET".equals(method)) {
            return standIn.page(new ArrayList<>(mine.values()), new HashMap<>());
        } else if ("DELETE".equals(method)) {
            return mine.remove(id) != null ? msg("deleted") : error("404", "no template " + id);
        } else if ("PUT".equals(method) && !mine.containsKey(id)) {
            return error("404", "no template " + id);
        }
        JsonObject form = BackendStandIn.jsonBody(body);
        if (text(form, "TEMPLATE_MESSAGE").trim().isEmpty()) {
            return error("400", "empty template");
        }
        if ("POST".equals(method)) {
            id = "t" + UUID.randomUUID();
        }
        JsonObject template = new JsonObject();
        template.addProperty("TEMPLATE_ID", id);
        template.addProperty("TEMPLATE_TYPE", text(form, "TEMPLATE_TYPE"));
        template.addProperty("TEMPLATE_MESSAGE", text(form, "TEMPLATE_MESSAGE"));
        mine.put(id, template);
        return msg("POST".equals(method) ? "created" : "updated");
    }

    // ---- tokens

    private JsonObject token(String caller, String type) {
        String value = UUID.randomUUID().toString();
        tokens.put(value, caller + "|" + type);
        JsonObject token = new JsonObject();
        token.addProperty("TOKEN_TYPE", type);
        token.addProperty("TOKEN_VALUE", value);
        token.addProperty("EXPIRATION", System.currentTimeMillis() / 1000 + TOKEN_SECONDS);
        token.addProperty("REMAINING_TIME", TOKEN_SECONDS);
        JsonArray list = new JsonArray();
        list.add(token);
        JsonObject data = new JsonObject();
        data.add("TOKENS", list);
        return data;
    }

    // ---- rooms

    private Map<String, JsonObject> roomsOf(String caller) {
        return rooms.computeIfAbsent(caller, k -> {
            Map<String, JsonObject> copy = new LinkedHashMap<>();
            for (JsonElement e : seedRooms) {
                JsonObject room = e.getAsJsonObject().deepCopy();
                copy.put(text(room, "CHANNEL_ID"), room);
            }
            return copy;
        });
    }

    /** The caller's chat room about the job, or null when it has none. */
    JsonObject roomOfJob(String caller, String jobNo) {
        for (JsonObject room : roomsOf(caller).values()) {
            if (jobNo.equals(text(room, "JOBNO"))) {
                return room;
            }
        }
        return null;
    }

    private static boolean inChannel(JsonObject room, String channelType) {
        return channelType == null || channelType.isEmpty() || channelType.equals(text(room, "CHANNEL_TYPE"));
    }

    private JsonObject channelList(Map<String, JsonObject> mine, Map<String, String> params, boolean view) {
        String filter = params.getOrDefault("filter", "");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject room : mine.values()) {
            JsonObject last = lastMessage(room);
            if (!inChannel(room, params.get("channelType"))) {
                continue;
            }
            if (("lastFromB".equals(filter) && (last == null || last.get("source").getAsInt() != 0))
                    || ("lastFromC".equals(filter) && (last == null || last.get("source").getAsInt() != 1))) {
                continue;
            }
            hits.add(channelItem(room, last));
        }
        hits.sort((a, b) -> text(b, "MESSAGE_DATE").compareTo(text(a, "MESSAGE_DATE")));
        if (view && "1".equals(params.get("read"))) {
            for (JsonObject room : mine.values()) {
                room.addProperty("LAST_C_READ_TIME", now());
            }
        }
        int pageSize = positive(params.get("pgsz"), 20);
        int page = positive(params.get("page"), 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(hits.size(), page * pageSize); i++) {
            list.add(hits.get(i));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("PAGE", String.valueOf(page));
        pagination.addProperty("PAGE_SIZE", String.valueOf(pageSize));
        pagination.addProperty("PAGE_COUNT", String.valueOf((hits.size() + pageSize - 1) / pageSize));
        pagination.addProperty("RECORD_COUNT", String.valueOf(hits.size()));
        pagination.add("LIST", list);
        JsonObject data = new JsonObject();
        data.add("PAGINATION", pagination);
        return data;
    }

    private JsonObject channelItem(JsonObject room, JsonObject last) {
        JsonObject item = new JsonObject();
        JsonObject job = job(text(room, "JOBNO"));
        JsonObject company = company(text(room, "CUSTNO"));
        item.addProperty("JOBNO", text(room, "JOBNO"));
        item.addProperty("CUSTNO", text(room, "CUSTNO"));
        item.addProperty("LOGO", text(company, "LOGO"));
        item.addProperty("NAME", text(company, "NAME"));
        item.addProperty("JOB", text(job, "JOB"));
        item.addProperty("JOB_STATUS", text(room, "JOB_STATUS"));
        item.addProperty("CUST_STATUS", text(room, "CUST_STATUS"));
        item.addProperty("CHANNEL_ID", text(room, "CHANNEL_ID"));
        item.addProperty("MESSAGE_DATE", last != null ? text(last, "inputDate") : "");
        item.addProperty("MESSAGE_ID", last != null ? text(last, "msgId") : "");
        item.addProperty("MESSAGE", last != null ? rowLine(last) : "");
        item.addProperty("C_READ", last == null || text(last, "inputDate").compareTo(text(room, "LAST_C_READ_TIME")) <= 0);
        item.addProperty("SOCKET_ID", text(room, "CHANNEL_ID"));
        item.add("EVENTS", new JsonArray());
        return item;
    }

    private JsonObject room(JsonObject room, String id, String caller) {
        if (room == null) {
            return error("404", "no chat room " + id);
        }
        JsonObject data = new JsonObject();
        JsonObject company = company(text(room, "CUSTNO"));
        data.addProperty("SOCKET_ID", text(room, "CHANNEL_ID"));
        data.addProperty("NAME", text(company, "NAME"));
        data.addProperty("LOGO", text(company, "LOGO"));
        JsonObject job = job(text(room, "JOBNO"));
        data.add("INFO", job.size() > 0 ? standIn.jobListItem(job, caller) : null);
        data.addProperty("CHANNEL_TYPE", text(room, "CHANNEL_TYPE"));
        data.addProperty("CHANNEL", roomInfo(room).toString());
        data.addProperty("EVENTS", "[]");
        data.addProperty("MESSAGES", room.getAsJsonArray("MESSAGES").toString());
        JsonArray userTemplates = new JsonArray();
        templatesOf(caller).values().forEach(userTemplates::add);
        data.add("USER_TEMPLATES", userTemplates);
        data.addProperty("REPLY_SOURCE", "");
        data.addProperty("HAS_MORE", false);
        return data;
    }

    /** Messages before the one referred to (or the latest ones), at most limit of them. */
    private JsonObject messages(JsonObject room, Map<String, String> params) {
        if (room == null) {
            return error("404", "no chat room " + params.get("chatRoomId"));
        }
        JsonArray all = room.getAsJsonArray("MESSAGES");
        long ref = parseLong(params.get("ref"));
        int limit = positive(params.get("limit"), 20);
        List<JsonElement> before = new ArrayList<>();
        for (JsonElement m : all) {
            if (ref <= 0 || m.getAsJsonObject().get("msgId").getAsLong() < ref) {
                before.add(m);
            }
        }
        JsonArray page = new JsonArray();
        for (JsonElement m : before.subList(Math.max(0, before.size() - limit), before.size())) {
            page.add(m);
        }
        JsonObject data = new JsonObject();
        data.addProperty("CHANNEL", roomInfo(room).toString());
        data.addProperty("EVENTS", "[]");
        data.addProperty("MESSAGES", page.toString());
        data.addProperty("HAS_MORE", before.size() > limit);
        return data;
    }

    private JsonObject reply(JsonObject room, byte[] body, String caller, int source, String remark) {
        if (room == null) {
            return error("404", "no chat room");
        }
        JsonObject form = body.length == 0 ? new JsonObject()
                : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray files = new JsonArray();
        for (JsonElement token : form.has("FILE") ? form.getAsJsonArray("FILE") : new JsonArray()) {
            BackendStandIn.Upload upload = standIn.kept(token.getAsString());
            if (upload == null) {
                return error("400", "no file " + token.getAsString());
            }
            JsonObject file = new JsonObject();
            file.addProperty("fileId", token.getAsString());
            file.addProperty("name", upload.fileName());
            file.addProperty("size", String.valueOf(upload.bytes().length));
            file.addProperty("url", standIn.fileUrl(token.getAsString()));
            files.add(file);
        }
        JsonArray all = room.getAsJsonArray("MESSAGES");
        long msgId = all.size() == 0 ? 1 : all.get(all.size() - 1).getAsJsonObject().get("msgId").getAsLong() + 1;
        JsonObject message = new JsonObject();
        message.addProperty("msgId", msgId);
        message.addProperty("type", form.has("MESSAGE_TYPE") ? form.get("MESSAGE_TYPE").getAsInt() : 0);
        message.addProperty("content", text(form, "CONTENT"));
        if (files.size() > 0) {
            message.add("file", files);
        }
        message.addProperty("source", source);
        message.addProperty("inputDate", now());
        all.add(message);
        if (socket != null) {
            socket.push(caller, "notification", notification(room, message, remark).toString());
        }
        JsonObject data = new JsonObject();
        data.addProperty("MSG", "sent");
        data.addProperty("ID", String.valueOf(msgId));
        data.addProperty("REMARK", "");
        return data;
    }

    /** The socket payload of a new message: {"message": "<{"data": {action, listData, chatroomInfo, messageList, options}}>"}. */
    private JsonObject notification(JsonObject room, JsonObject message, String remark) {
        JsonObject company = company(text(room, "CUSTNO"));
        JsonObject listData = new JsonObject();
        listData.addProperty("chatroomId", text(room, "CHANNEL_ID"));
        listData.addProperty("jobNo", text(room, "JOBNO"));
        listData.addProperty("jobName", text(job(text(room, "JOBNO")), "JOB"));
        listData.addProperty("jobSwitch", text(room, "JOB_STATUS"));
        listData.addProperty("custNo", text(room, "CUSTNO"));
        listData.addProperty("custName", text(company, "NAME"));
        listData.addProperty("custSwitch", text(room, "CUST_STATUS"));
        listData.addProperty("custLogo", text(company, "LOGO"));
        listData.addProperty("msg", rowLine(message));
        listData.addProperty("msgDate", text(message, "inputDate"));
        listData.addProperty("msgId", text(message, "msgId"));
        listData.addProperty("isRead", 0);
        listData.addProperty("pddscoreLevel", "general".equals(text(room, "CHANNEL_TYPE")) ? "0" : "1");
        JsonArray messageList = new JsonArray();
        messageList.add(message);
        JsonObject inner = new JsonObject();
        inner.addProperty("action", "add");
        inner.add("listData", listData);
        inner.add("chatroomInfo", roomInfo(room));
        inner.add("messageList", messageList);
        JsonObject options = new JsonObject();
        options.addProperty("app_msg_id", remark);
        inner.add("options", options);
        JsonObject wrapped = new JsonObject();
        wrapped.add("data", inner);
        JsonObject payload = new JsonObject();
        payload.addProperty("message", wrapped.toString());
        return payload;
    }

    private JsonObject roomInfo(JsonObject room) {
        JsonObject company = company(text(room, "CUSTNO"));
        JsonObject info = new JsonObject();
        info.addProperty("chatroomId", text(room, "CHANNEL_ID"));
        info.addProperty("jobName", text(job(text(room, "JOBNO")), "JOB"));
        info.addProperty("jobNo", text(room, "JOBNO"));
        info.addProperty("custName", text(company, "NAME"));
        info.addProperty("custLogo", text(company, "LOGO"));
        info.addProperty("lastBReadTime", text(room, "LAST_B_READ_TIME"));
        info.addProperty("lastCReadTime", text(room, "LAST_C_READ_TIME"));
        JsonObject last = lastMessage(room);
        info.addProperty("updateDate", last != null ? text(last, "inputDate") : "");
        info.add("topEvents", new JsonArray());
        return info;
    }

    private static JsonObject lastMessage(JsonObject room) {
        JsonArray all = room.getAsJsonArray("MESSAGES");
        return all.size() == 0 ? null : all.get(all.size() - 1).getAsJsonObject();
    }

    /** A message's line in the room list: its text, or for a message that carries only files their names. */
    private static String rowLine(JsonObject message) {
        if (!text(message, "content").isEmpty() || !message.has("file")) {
            return text(message, "content");
        }
        List<String> names = new ArrayList<>();
        for (JsonElement file : message.getAsJsonArray("file")) {
            names.add(text(file.getAsJsonObject(), "name"));
        }
        return String.join(", ", names);
    }

    // ---- jobs and companies of the stand-in's data

    private JsonObject job(String jobNo) {
        return standIn.jobs.getOrDefault(jobNo, new JsonObject());
    }

    private JsonObject company(String custNo) {
        return standIn.companies.getOrDefault(custNo, new JsonObject());
    }

    // ---- small helpers

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
