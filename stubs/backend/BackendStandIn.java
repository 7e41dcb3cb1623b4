/*
 * Stand-in for the app's mobile API servers (the hosts of Configuration.mobileApiBasePath), which
 * cannot be reached here. A small HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver)
 * answering the paths of the Retrofit services in com.m104.cac.m104v2api.api.*.datastore with the
 * envelope and keys the app's entities parse ({"STATUS": "1", "DATA": ...}, upper-case keys).
 * Jobs and companies come from data files (data/jobs.json, data/companies.json, beside this file
 * or in the folder given on the command line) into an in-memory store; what the app sends is kept
 * and read back: a search filters by the keyword and areas it receives and pages as asked, saved
 * jobs are stored and listed again and marked SAVED in every job answer. Static files the app asks
 * for under json/ are served from data/json/. Paths it does not know answer 404 with an ERR block.
 * The app reaches it through its environment setting (m104env: server_env "alpha" and
 * CUSTOM_SERVER_CONFIGURATION {"apiBasePath": "http://127.0.0.1:PORT/"}); every request path may
 * carry the {env} prefix that Utils.getEnv gives, so matching is on the part from "/2.0/" or
 * "/json/" on.
 *
 * Run: java backend.BackendStandIn [port] [dataDir]; port 0 picks a free one. The port is printed
 * as "BackendStandIn listening on PORT".
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {

    private static final int DEFAULT_PAGE_SIZE = 20;
    private static final Pattern API_PATH = Pattern.compile("(/2\\.0/.*|/json/.*)$");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final File dataDir;
    /** Jobs by JOBNO, in file order. */
    private final Map<String, JsonObject> jobs = new LinkedHashMap<>();
    /** Companies by CUSTNO, in file order. */
    private final Map<String, JsonObject> companies = new LinkedHashMap<>();
    /** Saved job numbers, most recently saved last. */
    private final Set<String> savedJobs = new LinkedHashSet<>();
    private HttpServer server;

    public BackendStandIn(File dataDir) throws IOException {
        this.dataDir = dataDir;
        for (JsonElement e : readArray(new File(dataDir, "jobs.json"))) {
            JsonObject job = e.getAsJsonObject();
            jobs.put(job.get("JOBNO").getAsString(), job);
        }
        for (JsonElement e : readArray(new File(dataDir, "companies.json"))) {
            JsonObject company = e.getAsJsonObject();
            companies.put(company.get("CUSTNO").getAsString(), company);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/backend/data");
        BackendStandIn standIn = new BackendStandIn(dataDir);
        standIn.start(port);
        System.out.println("BackendStandIn listening on " + standIn.getPort());
    }

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL to store as apiBasePath in CUSTOM_SERVER_CONFIGURATION. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            Matcher m = API_PATH.matcher(exchange.getRequestURI().getPath());
            Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
            }
            if (!m.find()) {
                send(exchange, 404, error("404", "no stand-in for " + exchange.getRequestURI().getPath()));
                return;
            }
            String path = m.group(1);
            synchronized (this) {
                route(exchange, method, path, params, body);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, error("500", String.valueOf(e)));
        }
    }

    private void route(HttpExchange exchange, String method, String path, Map<String, String> params, byte[] body)
            throws IOException {
        String[] seg = path.substring(1).split("/");
        if (path.startsWith("/json/")) {
            File file = new File(new File(dataDir, "json"), path.substring("/json/".length()));
            if (file.isFile() && file.getCanonicalPath().startsWith(new File(dataDir, "json").getCanonicalPath())) {
                sendRaw(exchange, 200, Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, error("404", "no file " + path));
            }
            return;
        }
        // seg[0] is "2.0"
        String area = seg.length > 1 ? seg[1] : "";
        if ("job".equals(area) && seg.length >= 3 && "search".equals(seg[2])) {
            send(exchange, 200, ok(searchJobs(params)));
        } else if ("job".equals(area) && seg.length == 4 && "info".equals(seg[2])) {
            JsonObject job = jobs.get(seg[3]);
            send(exchange, job != null ? 200 : 404, job != null ? ok(withFlags(job)) : error("404", "no job " + seg[3]));
        } else if ("job".equals(area) && seg.length == 4 && "similar".equals(seg[2])) {
            send(exchange, 200, ok(page(similarJobs(seg[3]), params)));
        } else if ("job".equals(area) && seg.length == 4 && "company".equals(seg[2]) && "POST".equals(method)) {
            send(exchange, 200, ok(companyJobs(seg[3], body)));
        } else if ("company".equals(area) && seg.length == 4 && "info".equals(seg[2])) {
            JsonObject company = companies.get(seg[3]);
            send(exchange, company != null ? 200 : 404, company != null ? ok(companyInfo(company)) : error("404", "no company " + seg[3]));
        } else if ("saved".equals(area) && seg.length >= 3 && "job".equals(seg[2])) {
            savedJob(exchange, method, seg, params);
        } else if ("ad".equals(area)) {
            send(exchange, 200, ok(emptyAdPage()));
        } else {
            send(exchange, 404, error("404", "no stand-in for " + method + " " + path));
        }
    }

    // ---- jobs

    private JsonObject searchJobs(Map<String, String> params) {
        String kws = params.getOrDefault("kws", "").trim().toLowerCase(Locale.ROOT);
        Set<String> areas = codes(params.get("jobArea"));
        Set<String> cats = codes(params.get("jobCat"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject job : jobs.values()) {
            if (!kws.isEmpty() && !(text(job, "JOB") + " " + text(job, "NAME") + " " + text(job, "DESCRIPTION"))
                    .toLowerCase(Locale.ROOT).contains(kws)) {
                continue;
            }
            if (!areas.isEmpty() && !matchesAny(text(job, "JOB_ADDR_NO"), areas)) {
                continue;
            }
            if (!cats.isEmpty() && !matchesAny(text(job, "JOBCAT"), cats)) {
                continue;
            }
            hits.add(withFlags(job));
        }
        JsonObject data = page(hits, params);
        data.addProperty("QUERY", params.getOrDefault("kws", ""));
        data.add("AD", emptyAdPage());
        data.add("EXCLUDED_COMPANY", new JsonArray());
        return data;
    }

    private List<JsonObject> similarJobs(String jobNo) {
        JsonObject job = jobs.get(jobNo);
        List<JsonObject> result = new ArrayList<>();
        if (job == null) {
            return result;
        }
        Set<String> cats = codes(text(job, "JOBCAT"));
        for (JsonObject other : jobs.values()) {
            if (other != job && matchesAny(text(other, "JOBCAT"), cats)) {
                result.add(withFlags(other));
            }
        }
        return result;
    }

    private JsonObject companyJobs(String custNo, byte[] body) {
        JsonObject form = body.length > 0 ? JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject()
                : new JsonObject();
        String jobName = form.has("jobName") && !form.get("jobName").isJsonNull() ? form.get("jobName").getAsString().toLowerCase(Locale.ROOT) : "";
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject job : jobs.values()) {
            if (custNo.equals(text(job, "CUSTNO")) && text(job, "JOB").toLowerCase(Locale.ROOT).contains(jobName)) {
                hits.add(withFlags(job));
            }
        }
        Map<String, String> paging = new LinkedHashMap<>();
        paging.put("page", form.has("page") ? form.get("page").getAsString() : "1");
        paging.put("pgsz", form.has("pgsz") ? form.get("pgsz").getAsString() : String.valueOf(DEFAULT_PAGE_SIZE));
        JsonObject data = page(hits, paging);
        JsonObject filter = new JsonObject();
        JsonObject company = companies.get(custNo);
        filter.addProperty("NAME", company != null ? text(company, "NAME") : "");
        filter.add("AREA", new JsonArray());
        filter.add("JOBCAT", new JsonArray());
        filter.add("RECOMMEND_JOBCAT", new JsonArray());
        filter.add("ROLE", new JsonArray());
        data.add("FILTER", filter);
        return data;
    }

    private JsonObject withFlags(JsonObject job) {
        JsonObject copy = job.deepCopy();
        // A JSON boolean: the detail entity reads it as boolean, the list entities as the text
        // "true"/"false", which Api.Response.isTrue accepts.
        copy.addProperty("SAVED", savedJobs.contains(text(job, "JOBNO")));
        return copy;
    }

    // ---- companies

    private JsonObject companyInfo(JsonObject company) {
        JsonObject copy = company.deepCopy();
        int count = 0;
        for (JsonObject job : jobs.values()) {
            if (text(company, "CUSTNO").equals(text(job, "CUSTNO"))) {
                count++;
            }
        }
        copy.addProperty("JOB_NUM", String.valueOf(count));
        return copy;
    }

    // ---- saved jobs

    private void savedJob(HttpExchange exchange, String method, String[] seg, Map<String, String> params) throws IOException {
        if (seg.length == 3 && "GET".equals(method)) {
            List<JsonObject> list = new ArrayList<>();
            List<String> order = new ArrayList<>(savedJobs);
            for (int i = order.size() - 1; i >= 0; i--) {
                JsonObject job = jobs.get(order.get(i));
                if (job != null) {
                    list.add(withFlags(job));
                }
            }
            send(exchange, 200, ok(page(list, params)));
        } else if (seg.length == 4 && "multiple".equals(seg[3]) && "DELETE".equals(method)) {
            for (String jobNo : codes(params.get("jobNo"))) {
                savedJobs.remove(jobNo);
            }
            send(exchange, 200, ok(msg("deleted")));
        } else if (seg.length == 4 && "POST".equals(method)) {
            if (!jobs.containsKey(seg[3])) {
                send(exchange, 404, error("404", "no job " + seg[3]));
                return;
            }
            savedJobs.remove(seg[3]);
            savedJobs.add(seg[3]);
            send(exchange, 200, ok(msg("saved")));
        } else if (seg.length == 4 && "DELETE".equals(method)) {
            savedJobs.remove(seg[3]);
            send(exchange, 200, ok(msg("deleted")));
        } else {
            send(exchange, 404, error("404", "no stand-in for " + method + " saved/job"));
        }
    }

    // ---- envelopes and paging

    private JsonObject page(List<JsonObject> all, Map<String, String> params) {
        int pageSize = positive(params.get("pgsz"), DEFAULT_PAGE_SIZE);
        int page = positive(params.get("page"), 1);
        int pageCount = (all.size() + pageSize - 1) / pageSize;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) {
            list.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("PAGE", String.valueOf(page));
        data.addProperty("PAGE_SIZE", String.valueOf(pageSize));
        data.addProperty("PAGE_COUNT", String.valueOf(pageCount));
        data.addProperty("RECORD_COUNT", String.valueOf(all.size()));
        data.add("LIST", list);
        return data;
    }

    private JsonObject emptyAdPage() {
        JsonObject data = page(new ArrayList<>(), new LinkedHashMap<>());
        data.add("INDEX", new JsonArray());
        return data;
    }

    private static JsonObject msg(String text) {
        JsonObject data = new JsonObject();
        data.addProperty("MSG", text);
        return data;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("STATUS", "1");
        envelope.add("DATA", data);
        return envelope;
    }

    private static JsonObject error(String code, String message) {
        JsonObject err = new JsonObject();
        err.addProperty("ERR_CODE", code);
        err.addProperty("ERR_NO", code);
        err.addProperty("ERR_MSG", message);
        err.addProperty("ERR_DETAIL", message);
        JsonObject envelope = new JsonObject();
        envelope.addProperty("STATUS", "0");
        envelope.add("ERR", err);
        return envelope;
    }

    private void send(HttpExchange exchange, int status, JsonObject json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        sendRaw(exchange, status, gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendRaw(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        if (!exchange.getResponseHeaders().containsKey("Content-Type")) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- small helpers

    private static JsonArray readArray(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            List<String> parts = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) {
                parts.add(item.isJsonPrimitive() ? item.getAsString() : item.toString());
            }
            return String.join(",", parts);
        }
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Set<String> codes(String commaList) {
        Set<String> set = new LinkedHashSet<>();
        if (commaList != null) {
            for (String c : commaList.split(",")) {
                if (!c.trim().isEmpty()) {
                    set.add(c.trim());
                }
            }
        }
        return set;
    }

    /** True when one of the comma-separated codes in value starts with one of the wanted codes' stems. */
    private static boolean matchesAny(String value, Set<String> wanted) {
        for (String have : Arrays.asList(value.split(","))) {
            for (String want : wanted) {
                String stem = want.replaceAll("0+$", "");
                if (!have.trim().isEmpty() && have.trim().startsWith(stem.isEmpty() ? want : stem)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int positive(String value, int fallback) {
        try {
            int n = Integer.parseInt(value);
            return n > 0 ? n : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
