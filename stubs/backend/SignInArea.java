/*
 * Stand-in for the app's sign-in: the web OIDC login that LoginActivity opens in its WebView
 * ("2.0/oidc/login/app"), and the user session calls of UserConfiguration ("2.0/user/v2/login",
 * "2.0/user/v2/info", "2.0/user/logout"). A plain sign-in with no real authentication: the accounts are
 * data/signin.json (account, password, the user's ID_CK_N, PID, ID_NO and name). The login page is a form
 * that posts to "2.0/oidc/login/success"; that page carries the result the app reads back through its
 * JavaScript interface, the text of the element "appLoginInfo": {"status": "1", "id_ck_n", "pid",
 * "device_id", "cookies"} for a known account and password, else {"status": "0", "err_msg"}. A successful
 * sign-in opens a session for that ID_CK_N; the app's login call then answers the user (the identity
 * fields in plain text, which the app's own decoding leaves as they are), user info answers it while the
 * session is open, and logout closes the session. Other "user" paths go to the area registered for "user"
 * before this one, if any.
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
import java.util.UUID;

import static backend.BackendStandIn.error;

public final class SignInArea implements BackendStandIn.Area {

    private final Map<String, JsonObject> accounts = new HashMap<>();
    /** Open sessions: ID_CK_N to the session cookie handed out at sign-in. */
    private final Map<String, String> sessions = new HashMap<>();
    /** The area registered for "user" before this one, which answers the other user paths. */
    private final BackendStandIn.Area otherUser;

    public SignInArea(BackendStandIn standIn, BackendStandIn.Area otherUser) throws IOException {
        this.otherUser = otherUser;
        File file = new File(standIn.dataDir, "signin.json");
        if (file.isFile()) {
            for (JsonElement e : JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray()) {
                accounts.put(text(e.getAsJsonObject(), "ACCOUNT"), e.getAsJsonObject());
            }
        }
    }

    @Override
    public JsonElement answer(String method, String[] seg, String rest, Map<String, String> params, byte[] body,
            String caller) throws IOException {
        String area = seg.length > 1 ? seg[1] : "";
        if ("oidc".equals(area) && "GET".equals(method) && "login/app".equals(rest)) {
            return page("<form method=\"post\" action=\"success\">"
                    + "<input type=\"hidden\" name=\"device_id\" value=\"" + escape(params.getOrDefault("device_id", "")) + "\">"
                    + "<input name=\"account\" type=\"email\"><input name=\"password\" type=\"password\">"
                    + "<button type=\"submit\">Sign in</button></form>");
        } else if ("oidc".equals(area) && "POST".equals(method) && "login/success".equals(rest)) {
            JsonObject account = accounts.get(params.getOrDefault("account", ""));
            JsonObject info = new JsonObject();
            if (account == null || !text(account, "PASSWORD").equals(params.getOrDefault("password", ""))) {
                info.addProperty("status", "0");
                info.addProperty("err_msg", "The account or password is wrong.");
            } else {
                String session = UUID.randomUUID().toString();
                sessions.put(text(account, "ID_CK_N"), session);
                info.addProperty("status", "1");
                info.addProperty("id_ck_n", text(account, "ID_CK_N"));
                info.addProperty("pid", text(account, "PID"));
                info.addProperty("device_id", params.getOrDefault("device_id", ""));
                JsonArray cookies = new JsonArray();
                cookies.add(session);
                info.add("cookies", cookies);
            }
            return page("<div id=\"appLoginInfo\">" + escape(info.toString()) + "</div>");
        } else if ("user".equals(area) && "POST".equals(method) && "v2/login".equals(rest)) {
            return user(params.getOrDefault("en_id_ck_n", ""));
        } else if ("user".equals(area) && "GET".equals(method) && "v2/info".equals(rest)) {
            return user(params.getOrDefault("id_ck_n", ""));
        } else if ("user".equals(area) && "PUT".equals(method) && "logout".equals(rest)) {
            if (sessions.remove(params.getOrDefault("id_ck_n", "")) == null) {
                return error("401", "not signed in");
            }
            JsonObject data = new JsonObject();
            data.addProperty("MSG", "signed out");
            return data;
        } else if ("user".equals(area) && otherUser != null) {
            return otherUser.answer(method, seg, rest, params, body, caller);
        }
        return null;
    }

    /** The signed-in user of this ID_CK_N, or an error when no session is open for it. */
    private JsonObject user(String idCkN) {
        if (!sessions.containsKey(idCkN)) {
            return error("401", "not signed in");
        }
        for (JsonObject account : accounts.values()) {
            if (idCkN.equals(text(account, "ID_CK_N"))) {
                JsonObject data = new JsonObject();
                data.addProperty("SWITCH_STATUS", text(account, "SWITCH_STATUS"));
                data.addProperty("ENCODED_ID_NO", text(account, "ID_NO"));
                data.addProperty("ENCODED_PID", text(account, "PID"));
                data.addProperty("ENCODED_FIRST_NAME", text(account, "FIRST_NAME"));
                data.addProperty("ENCODED_LAST_NAME", text(account, "LAST_NAME"));
                data.addProperty("AGE_LIMIT", text(account, "AGE_LIMIT"));
                data.add("ACTIVATION", new JsonArray());
                return data;
            }
        }
        return error("404", "no user " + idCkN);
    }

    /** A web page: the stand-in sends the text of HTML_PAGE as text/html. */
    private static JsonObject page(String bodyHtml) {
        JsonObject page = new JsonObject();
        page.addProperty("HTML_PAGE", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Sign in</title></head><body>"
                + bodyHtml + "</body></html>");
        return page;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
