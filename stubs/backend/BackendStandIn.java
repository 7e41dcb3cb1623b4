/*
 * Stand-in for the app's mobile API servers (the hosts of Configuration.mobileApiBasePath), which
 * cannot be reached here. A small https server on 127.0.0.1 (the JDK's com.sun.net.httpserver, with
 * Gson for the JSON) answering the paths of the Retrofit services in
 * com.m104.cac.m104v2api.api.*.datastore with the envelope and keys the app's entities parse
 * ({"STATUS": "1", "DATA": ...}, upper-case keys, PAGE/PAGE_SIZE/PAGE_COUNT/RECORD_COUNT/LIST pages).
 * Jobs, companies, ads, users' roles, news-board messages and blog posts come from the data files
 * (data/*.json, beside this file or in the folder given on the command line) into an in-memory store;
 * what the app sends is kept and read back: a search filters by the keyword, areas, categories,
 * roles, welfare (wf: any of the codes, or all of them with labelOperation 1, in a job's WF) and
 * exclusions (companies, words, industries: the company's INDCAT) it receives, orders as asked (order,
 * asc: searchOrder) and pages; a typed keyword that names a company is taken for a company search
 * (recommend/keyword/type); the recommended list filters by the
 * preference it posts; saved jobs, followed companies, applications and badge read times are stored
 * per caller (its id_ck_n, else its device_id) and listed again, and every job answer carries the
 * caller's SAVED/APPLIED marks; ads answer the placement and type asked for (an empty page where the
 * data has none), with the app's action names (BaseAdModelActionType). The company tab's front page names its
 * theme tabs and ranks the rated companies; subscribing to a company lists its jobs, and the followed companies
 * count the jobs followed there; company names are suggested as typed (for a resume's work experience with each
 * company's size, industry and area); personal messages follow the caller's
 * login state (data/personal_messages.json). Static files the app asks for under json/ are served
 * from data/json/ and the bulletin text files under publish/ from data/publish/. A job whose JOB_ON is not
 * "1" is closed: its detail answers IS_ADVERTISING false, and no job list, search or company job count holds it. The
 * job analysis counts the callers who applied; the popular search topics (data/topics.json) run as one
 * job-search ad joining the chosen topics' queries; company posts (data/company_posts.json) are listed
 * newest first (those of the companies asked, else of the caller's followed ones) and count their detail reads;
 * a job's detail names its benefit codes (WF) as the welfare filter does (data/welfare.json) and the company job
 * list's filter names its job categories from the category list (json/category.json); a logged-in caller's search-excluded companies (FilterArea)
 * leave its job search. The apply check counts the caller's applications to that job (one sent today answers the
 * ALREADY_APPLIED error, 407); a job's detail carries its share words and link (/job/ and its number in Base36, as
 * the app's links open it) and its workplace (its address, opened as a map search), a company's its words and
 * /company/ link; the followed companies' one-click follow setting (notify/company/post/all/follow) turns every
 * followed company's FOLLOWED on or off; a picker's typed search answers the entries of
 * the pickers' own tree (function01tree of the app's lookup database script, src/main/assets-src/m104db.sql) whose
 * names hold the words; the saved jobs page's recommendations are the recommended list's jobs less the saved ones.
 * Paths it does not know answer 404 with an ERR block.
 * The app reaches it through its environment setting (m104env: server_env "alpha" and
 * CUSTOM_SERVER_CONFIGURATION {"apiBasePath": "https://127.0.0.1:PORT/", ...}); every request path may
 * carry the {env} prefix that Utils.getEnv gives, so matching is on the part from "/2.0/", "/apis/",
 * "/json/", "/publish/" or "/work/message/" (the pda host's chat attachments, ChatArea) on. Its key and
 * certificate are made for the run (backend.socket.HttpsProxy); a plain http end answers the same for the
 * fixed hosts the app names outside the setting, reached through the machine's HTTP proxy setting, and the
 * https proxy leads the chat socket host to the chat socket server and the pda host to the plain http end.
 *
 * Run: java -cp gson.jar:<netty-socketio, netty, jackson, slf4j jars> stubs/backend/BackendStandIn.java [port] [dataDir]
 *  (or, compiled, java backend.BackendStandIn [port] [dataDir]); port 0 picks a free one. The port is
 * printed as "BackendStandIn listening on PORT (https), HTTP proxy on PORT, https proxy on PORT".
 */
package backend;

import backend.socket.HttpsProxy;
import filestore.FileStoreStandIn;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import okhttp3.MultipartReader;
import okio.Buffer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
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
    private static final Pattern API_PATH = Pattern.compile("(/2\\.0/.*|/apis/.*|/json/.*|/publish/.*|/work/message/.*)$");
    /** List fields of the job detail entity that the app's mapper walks; absent ones answer []. */
    private static final String[] JOB_DETAIL_LISTS = {"JOBCAT", "JOB_CATEGORY", "ROLE_CLICK", "CERT", "LANGUAGE",
            "LANGUAGE_SKILL", "PC_SKILL", "JOB_SKILL", "JOB_SHIFT_TAGS", "COMPANY_WELFARE_TAG", "ENV_PIC_LIST",
            "LEGAL_WELFARE_TAG", "WELFARE_TAG", "JOB_TAG", "LANGUAGE_AD", "SKILL_AD", "CERT_AD"};
    static final Map<String, String> ROLE_NAMES = Map.of("1", "全職", "2", "兼職", "3", "高階");
    private static final String[] COMPANY_DETAIL_LISTS = {"HASH_TAG", "SOCIAL_LINKS", "TECH_STACK", "FAQS",
            "TEAM_MEMBERS", "RELATED_LINK_LIST", "WELFARE_TAG", "COMPANY_WELFARE_TAG", "LEGAL_WELFARE_TAG",
            "ENV_PIC_LIST", "PRODUCT_PIC_LIST", "ROAD_MAP", "NEWS_LIST", "TAG_AD", "BRAND_AWARD_TAG_LIST",
            "BRAND_AWARD_LIST"};

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final File dataDir;
    /** Jobs by JOBNO, in file order. */
    final Map<String, JsonObject> jobs = new LinkedHashMap<>();
    /** Companies by CUSTNO, in file order. */
    final Map<String, JsonObject> companies = new LinkedHashMap<>();
    private final List<JsonObject> ads = new ArrayList<>();
    /** Roles by ID_CK_N; "" holds the role of a caller that is not logged in. */
    private final Map<String, JsonObject> roles = new LinkedHashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    /** Personal messages (MSG_TYPE log.in.* for a logged-in caller, log.out.* for others). */
    private final JsonArray personalMessages;
    private final JsonArray systemLetters;
    private final List<JsonObject> blogPosts = new ArrayList<>();
    /** Job category names by code, from the category list served as json/category.json. */
    private final Map<String, String> categoryNames = new HashMap<>();
    /** The category list's entries (FUN_NO, FUN_DESCRIPT, FUN_LEVEL), read once here; ResumeArea uses them too. */
    final JsonArray categoryList;
    /**
     * The pickers' entries by code (FUN_NO, FUN_TYPE, FUN_PARENT_NO, FUN_DESCRIPT): the function01tree rows of the
     * app's prepopulated lookup database (src/main/assets-src/m104db.sql), which the pickers list.
     */
    private final Map<String, JsonObject> pickerEntries = new LinkedHashMap<>();
    /** The codes that some picker entry names as its parent: entries not at the end of their tree. */
    private final Set<String> pickerParents = new HashSet<>();
    /**
     * The salary picker's top amount by pay type (json/salary_search.json: each type's last slider value), which the
     * search reads as "and more".
     */
    private final Map<String, Long> salaryTops = new HashMap<>();
    /** Benefit names by code (a job's WF), as the welfare filter names them (data/welfare.json). */
    private final Map<String, String> welfareNames = new HashMap<>();
    /** Popular search topics (ID, TITLE, SUBTITLE, DISPLAY_TAGS and the QUERY each one runs). */
    private final List<JsonObject> topics = new ArrayList<>();
    /** Company posts by POST_KEY, in file order; each counts the times its detail was read. */
    private final Map<String, JsonObject> companyPosts = new LinkedHashMap<>();
    private final Map<String, Integer> postViews = new HashMap<>();
    /** Per caller: saved job numbers, most recently saved last. */
    private final Map<String, Set<String>> savedJobs = new HashMap<>();
    /** Per caller: followed companies' status (SAVED, SUBSCRIBED, NOTIFY, FOLLOWED). */
    private final Map<String, Map<String, JsonObject>> companyStatus = new HashMap<>();
    /** Per caller: applications by job number, in the order sent. */
    private final Map<String, Map<String, JsonObject>> applications = new HashMap<>();
    /** Per caller: badge read times by function name, in seconds. */
    private final Map<String, Map<String, Long>> badgeReads = new HashMap<>();
    /** Tracking calls received: path and query. */
    private final List<String> trackLog = new ArrayList<>();
    private int nextApplyNo = 1;
    /** A file part of a multipart body that the app uploads: its field name, file name, type and bytes. */
    public record Upload(String field, String fileName, String contentType, byte[] bytes) {
    }
    /** Uploaded files by the token that answered them, served again under 2.0/files/{token}. */
    private final Map<String, Upload> uploads = new HashMap<>();
    /** Further areas (the second segment after "2.0/"), each answered by its own class in this package. */
    private final Map<String, Area> areas = new HashMap<>();
    private HttpServer server;
    private HttpServer plain;
    private HttpsProxy httpsProxy;
    private int httpsProxyPort;
    /** The outside file store (an S3 bucket) that the app posts a cover video to. */
    private final FileStoreStandIn fileStore = new FileStoreStandIn();

    /** Answers one area's requests under the stand-in's lock: the DATA to send, an ERR block, or null for 404. */
    interface Area {
        JsonElement answer(String method, String[] seg, String rest, Map<String, String> params, byte[] body,
                String caller) throws IOException;
    }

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
        for (JsonElement e : readArray(new File(dataDir, "ads.json"))) {
            ads.add(e.getAsJsonObject());
        }
        for (JsonElement e : readArray(new File(dataDir, "users.json"))) {
            JsonObject user = e.getAsJsonObject();
            roles.put(text(user, "ID_CK_N"), user.getAsJsonObject("ROLE"));
        }
        for (JsonElement e : readArray(new File(dataDir, "messages.json"))) {
            messages.add(e.getAsJsonObject());
        }
        personalMessages = readArray(new File(dataDir, "personal_messages.json"));
        systemLetters = readArray(new File(dataDir, "cover_letters.json"));
        for (JsonElement e : readArray(new File(dataDir, "blog.json"))) {
            blogPosts.add(e.getAsJsonObject());
        }
        categoryList = JsonParser.parseString(Files.readString(new File(dataDir, "json/category.json").toPath())).getAsJsonObject()
                .getAsJsonObject("DATA").getAsJsonArray("LIST");
        for (JsonElement e : categoryList) {
            categoryNames.put(text(e.getAsJsonObject(), "FUN_NO"), text(e.getAsJsonObject(), "FUN_DESCRIPT"));
        }
        for (JsonElement e : JsonParser.parseString(Files.readString(new File(dataDir, "json/salary_search.json").toPath()))
                .getAsJsonObject().getAsJsonObject("DATA").getAsJsonArray("OPTION")) {
            JsonArray values = e.getAsJsonObject().getAsJsonObject("OPTION").getAsJsonArray("VALUE");
            salaryTops.put(text(e.getAsJsonObject(), "VALUE"), parseLong(text(values.get(values.size() - 1).getAsJsonObject(), "VALUE")));
        }
        readPickerEntries(new File(dataDir.getAbsoluteFile(), "../../../src/main/assets-src/m104db.sql"));
        for (JsonElement e : readArray(new File(dataDir, "welfare.json"))) {
            welfareNames.put(text(e.getAsJsonObject(), "NO"), text(e.getAsJsonObject(), "NAME"));
        }
        for (JsonElement e : readArray(new File(dataDir, "topics.json"))) {
            topics.add(e.getAsJsonObject());
        }
        for (JsonElement e : readArray(new File(dataDir, "company_posts.json"))) {
            companyPosts.put(e.getAsJsonObject().get("POST_KEY").getAsString(), e.getAsJsonObject());
        }
        // areas:
        areas.put("phone", new PhoneArea(this));
        areas.put("ad", new LinkArea());
        areas.put("notify", new NotifySettingArea(dataDir));
        ResumeArea resumeArea = new ResumeArea(this, dataDir);
        areas.put("resume-clinic", new ResumeClinicArea(this, resumeArea));
        areas.put("user", resumeArea);
        SignInArea signIn = new SignInArea(this, areas.get("user"));
        areas.put("oidc", signIn);
        areas.put("user", signIn);
        areas.put("browsed", new BrowsedArea(this));
        areas.put("filter", new FilterArea(this));
        areas.put("interview", new InterviewArea(this, dataDir));
        areas.put("interview", new ChatArea(this, areas.get("interview")));
        areas.put("follow", new FollowArea(this));
        areas.put("match", new MatchArea(this, resumeArea));
        areas.put("resume", resumeArea);
        areas.put("recommend", resumeArea);
        areas.put("category", resumeArea);
        areas.put("applymsg", new ApplyMsgArea(this));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/backend/data");
        BackendStandIn standIn = new BackendStandIn(dataDir);
        standIn.start(port);
        System.out.println("BackendStandIn listening on " + standIn.getPort() + " (https), HTTP proxy on "
                + standIn.getHttpProxyPort() + ", https proxy on " + standIn.getHttpsProxyPort());
    }

    /** Starts the https server on the port, the plain http end the HTTP proxy setting names, and the https proxy. */
    public synchronized void start(int port) throws IOException {
        httpsProxy = new HttpsProxy();
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(httpsProxy.tls()));
        server = https;
        plain = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        for (HttpServer s : new HttpServer[] {server, plain}) {
            s.createContext("/", this::handle);
            s.setExecutor(Executors.newFixedThreadPool(4));
            s.start();
        }
        httpsProxyPort = httpsProxy.start(plain.getAddress().getPort());
        fileStore.start();
    }

    public synchronized void stop() throws IOException {
        if (server != null) {
            server.stop(0);
            plain.stop(0);
            httpsProxy.stop();
            fileStore.stop();
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The port of the plain http end, for the HTTP proxy setting (http.proxyPort). */
    public int getHttpProxyPort() {
        return plain.getAddress().getPort();
    }

    /** The port of the https proxy, for the https proxy setting (https.proxyPort). */
    public int getHttpsProxyPort() {
        return httpsProxyPort;
    }

    /** The run's self-signed certificate, which a device trusts to reach the stand-in. */
    public X509Certificate getCertificate() {
        return httpsProxy.certificate();
    }

    /** The base URL to store as apiBasePath in CUSTOM_SERVER_CONFIGURATION. */
    public String getBaseUrl() {
        return "https://127.0.0.1:" + getPort() + "/";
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
        if (path.startsWith("/json/") || path.startsWith("/publish/")) {
            String folder = path.substring(1, path.indexOf('/', 1));
            File root = new File(dataDir, folder);
            File file = new File(root, path.substring(folder.length() + 2));
            if (file.isFile() && file.getCanonicalPath().startsWith(root.getCanonicalPath())) {
                sendRaw(exchange, 200, Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, error("404", "no file " + path));
            }
            return;
        }
        if (path.startsWith("/2.0/files/") && uploads.containsKey(path.substring(11))) {
            Upload upload = uploads.get(path.substring(11));
            exchange.getResponseHeaders().set("Content-Type", upload.contentType());
            sendRaw(exchange, 200, "HEAD".equals(method) ? new byte[0] : upload.bytes());
            return;
        }
        String caller = caller(params);
        if (path.startsWith("/work/message/ajax/attachment/")) {
            // The pda host's chat attachment upload, answered in the web API's envelope ({"data": ...}).
            JsonObject answer = ((ChatArea) areas.get("interview")).attachment(path.substring(30), body, caller);
            send(exchange, answer.has("error") ? 404 : 200, answer);
            return;
        }
        // seg[0] is "2.0"
        String[] seg = path.substring(1).split("/");
        String area = seg.length > 1 ? seg[1] : "";
        String rest = String.join("/", Arrays.copyOfRange(seg, Math.min(2, seg.length), seg.length));
        JsonElement data;
        switch (area) {
            case "job":
                data = job(method, seg, params, body, caller);
                break;
            case "company":
                data = company(method, seg, rest, params, caller);
                break;
            case "saved":
                data = saved(method, seg, params, body, caller);
                break;
            case "category":
                data = !"GET".equals(method) ? null : "autocomplete/company".equals(rest) ? companyAutocomplete(params, false)
                        : "autocomplete/resume/company".equals(rest) ? companyAutocomplete(params, true)
                        : "suggestion".equals(rest) ? categorySuggestions(params) : null;
                break;
            case "subscription":
                data = subscription(method, rest, params, caller);
                break;
            case "ad":
                data = ad(rest, params);
                break;
            case "recommend":
                data = recommend(method, rest, params, body, caller);
                break;
            case "blog":
                data = "GET".equals(method) && seg.length == 4 && "recommend".equals(seg[2]) ? blog(seg[3]) : null;
                break;
            case "user":
                data = "GET".equals(method) && "v1/role".equals(rest) ? role(params)
                        : areas.containsKey("user") ? areas.get("user").answer(method, seg, rest, params, body, caller) : null;
                break;
            case "notify":
                data = notify(method, rest, params, caller);
                break;
            case "apply":
                data = apply(method, seg, rest, params, body, caller);
                break;
            case "track":
                trackLog.add(method + " " + path + " " + params);
                data = "firebase/event/resume".equals(rest)
                        ? ((ResumeArea) areas.get("resume")).trackInfo(caller, params.get("versionNo")) : msg("tracked");
                break;
            default:
                data = null;
        }
        // An area class also answers what a built-in area of the same name leaves unanswered.
        Area other = areas.get(area);
        if (data == null && other != null) {
            data = other.answer(method, seg, rest, params, body, caller);
        }
        if (data == null) {
            send(exchange, 404, error("404", "no stand-in for " + method + " " + path));
        } else if (data instanceof JsonObject && ((JsonObject) data).has("ERR")) {
            send(exchange, 200, (JsonObject) data);
        } else if (data instanceof JsonObject && ((JsonObject) data).has("IMAGE_BYTES")) {
            byte[] image = Base64.getDecoder().decode(((JsonObject) data).get("IMAGE_BYTES").getAsString());
            exchange.getResponseHeaders().set("Content-Type", ((JsonObject) data).get("IMAGE_TYPE").getAsString());
            exchange.getResponseHeaders().set("capp-etag", Integer.toHexString(Arrays.hashCode(image)));
            sendRaw(exchange, 200, "HEAD".equals(method) ? new byte[0] : image);
        } else if (data instanceof JsonObject && ((JsonObject) data).has("HTML_PAGE")) {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            sendRaw(exchange, 200, ((JsonObject) data).get("HTML_PAGE").getAsString().getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, ok(data));
        }
    }

    // ---- jobs (JobConfiguration)

    private JsonElement job(String method, String[] seg, Map<String, String> params, byte[] body, String caller) {
        if (seg.length == 3 && "search".equals(seg[2])) {
            // A logged-in caller's excluded companies (FilterArea) are left out as the guest's sent ones are.
            Map<String, String> query = new LinkedHashMap<>(params);
            Set<String> excluded = codes(params.get("excludeCustNo"));
            if (!caller.startsWith("device:") && areas.get("filter") instanceof FilterArea) {
                excluded.addAll(((FilterArea) areas.get("filter")).excludedOf(caller));
            }
            query.put("excludeCustNo", String.join(",", excluded));
            return searchJobs(query, caller);
        } else if (seg.length == 6 && "analysis".equals(seg[2]) && "GET".equals(method)) {
            JsonObject job = jobs.get(seg[5]);
            return job != null ? jobAnalysis(job, caller) : error("404", "no job " + seg[5]);
        } else if (seg.length == 4 && "info".equals(seg[2]) && "GET".equals(method)) {
            JsonObject job = jobs.get(seg[3]);
            return job != null ? jobDetail(job, caller) : error("404", "no job " + seg[3]);
        } else if (seg.length == 4 && "similar".equals(seg[2]) && "GET".equals(method)) {
            return page(similarJobs(seg[3], caller), params);
        } else if (seg.length == 4 && "company".equals(seg[2]) && "POST".equals(method)) {
            return companyJobs(seg[3], body, caller);
        }
        return null;
    }

    JsonObject searchJobs(Map<String, String> params, String caller) {
        String kws = params.getOrDefault("kws", "").trim().toLowerCase(Locale.ROOT);
        Set<String> areas = codes(params.get("jobArea"));
        Set<String> cats = codes(params.get("jobCat"));
        Set<String> roleCodes = codes(params.get("role"));
        Set<String> excludedCompanies = codes(params.get("excludeCustNo"));
        Set<String> excludedWords = codes(params.get("excludeKeyword"));
        Set<String> welfare = codes(params.get("wf"));
        boolean allWelfare = "1".equals(params.get("labelOperation"));
        Set<String> excludedIndustries = codes(params.get("excludeIndustryCat"));
        // education (edu: the levels chosen, on EDU_LEVEL's scale, 1 any): a job asking no more than the highest one
        long eduLevel = codes(params.get("edu")).stream().mapToLong(BackendStandIn::parseLong).max().orElse(0);
        // experience (jobExp, the search's bands: 1 under a year, 2 1-3 years, 3 3-5, 4 5-10, 5 10 or more): EXP_YEARS
        Set<String> expBands = codes(params.get("jobExp"));
        // salary (sctp the pay type, SALARY_TYPE: 50 monthly, 30 hourly; scmin-scmax the range in that type's unit,
        // the picker's top amount meaning "and more"): a job of that type whose pay reaches into the range
        String payType = params.getOrDefault("sctp", "");
        long payMin = parseLong(params.getOrDefault("scmin", ""));
        long payMax = parseLong(params.getOrDefault("scmax", ""));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject job : jobs.values()) {
            String words = (text(job, "JOB") + " " + text(job, "NAME") + " " + text(job, "DESCRIPTION")).toLowerCase(Locale.ROOT);
            if (!isOpen(job) || (!kws.isEmpty() && !containsAll(words, kws))) {
                continue;
            }
            if (!areas.isEmpty() && !matchesAny(text(job, "JOB_ADDR_NO"), areas)) {
                continue;
            }
            if (!cats.isEmpty() && !matchesAny(text(job, "JOBCAT"), cats)) {
                continue;
            }
            if (!roleCodes.isEmpty() && !roleCodes.contains(text(job, "ROLE"))) {
                continue;
            }
            if (excludedCompanies.contains(text(job, "CUSTNO")) || containsAny(words, excludedWords)) {
                continue;
            }
            if (!welfare.isEmpty() && !offers(codes(text(job, "WF")), welfare, allWelfare)) {
                continue;
            }
            if (eduLevel > 0 && parseLong(text(job, "EDU_LEVEL")) > eduLevel) {
                continue;
            }
            if (!expBands.isEmpty() && !expBands.contains(String.valueOf(experienceBand(parseLong(text(job, "EXP_YEARS")))))) {
                continue;
            }
            if (!payType.isEmpty() && !(payType.equals(text(job, "SALARY_TYPE")) && paysWithin(job, payMin, payMax,
                    salaryTops.getOrDefault(payType, 0L)))) {
                continue;
            }
            // a job's industry is its company's (INDCAT code), which the list row carries as INDUSTRY
            String industry = text(companies.getOrDefault(text(job, "CUSTNO"), new JsonObject()), "INDCAT");
            if (!excludedIndustries.isEmpty() && matchesAny(industry, excludedIndustries)) {
                continue;
            }
            JsonObject item = jobListItem(job, caller);
            item.addProperty("INDUSTRY", parseLong(industry));
            hits.add(item);
        }
        Comparator<JsonObject> order = searchOrder(params.get("order"));
        if (order != null) {
            hits.sort("1".equals(params.get("asc")) ? order : order.reversed());
        }
        JsonObject data = page(hits, params);
        data.addProperty("QUERY", params.getOrDefault("kws", ""));
        data.add("AD", adPage(new ArrayList<>(), params));
        data.add("EXCLUDED_COMPANY", toArray(excludedCompanies));
        return data;
    }

    /**
     * The job search's order (JobSearchOrderBy codes), ascending: 2 the posting date, 3 the years of experience
     * asked (EXP_YEARS), 4 the education asked (EDU_LEVEL: 1 any, 3 high school, 4 college, 5 bachelor), 7 the
     * callers who applied, 13 the pay in a month (SALARY_LOW, then SALARY_HIGH; an hourly job at 176 hours);
     * null (1, relevance, or none) keeps the data's order.
     */
    private Comparator<JsonObject> searchOrder(String order) {
        switch (order == null ? "" : order) {
            case "2":
                return Comparator.comparing(j -> parseLong(text(j, "APPEAR_DATE")));
            case "3":
                return Comparator.comparing(j -> parseLong(text(j, "EXP_YEARS")));
            case "4":
                return Comparator.comparing(j -> parseLong(text(j, "EDU_LEVEL")));
            case "7": {
                Map<String, Integer> applicants = new HashMap<>();
                for (Map<String, JsonObject> byJob : applications.values()) {
                    for (String jobNo : byJob.keySet()) {
                        applicants.merge(jobNo, 1, Integer::sum);
                    }
                }
                return Comparator.comparing(j -> applicants.getOrDefault(text(j, "JOBNO"), 0));
            }
            case "13":
                return Comparator.comparing((JsonObject j) -> parseLong(text(j, "SALARY_LOW")))
                        .thenComparing(j -> parseLong(text(j, "SALARY_HIGH")));
            default:
                return null;
        }
    }

    private List<JsonObject> similarJobs(String jobNo, String caller) {
        JsonObject job = jobs.get(jobNo);
        List<JsonObject> result = new ArrayList<>();
        if (job == null) {
            return result;
        }
        Set<String> cats = codes(text(job, "JOBCAT"));
        for (JsonObject other : jobs.values()) {
            if (other != job && isOpen(other) && matchesAny(text(other, "JOBCAT"), cats)) {
                result.add(jobListItem(other, caller));
            }
        }
        return result;
    }

    /**
     * One company's open jobs, filtered by the CompanyJobForm the app posts (JOB_AREA, JOB_CAT, ROLE lists and
     * the JOB_NAME keyword), ordered by ORDER 11 (the date; ASC 1 oldest first) or else as listed, paged by
     * PAGE/PGSZ; FILTER offers the areas, categories and roles of all the company's open jobs.
     */
    private JsonObject companyJobs(String custNo, byte[] body, String caller) {
        JsonObject form = jsonBody(body);
        String jobName = text(form, "JOB_NAME").trim().toLowerCase(Locale.ROOT);
        Set<String> areaCodes = codes(text(form, "JOB_AREA"));
        Set<String> cats = codes(text(form, "JOB_CAT"));
        Set<String> roleCodes = codes(text(form, "ROLE"));
        List<JsonObject> open = new ArrayList<>();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject job : jobs.values()) {
            if (!custNo.equals(text(job, "CUSTNO")) || !isOpen(job)) {
                continue;
            }
            open.add(job);
            if (text(job, "JOB").toLowerCase(Locale.ROOT).contains(jobName)
                    && (areaCodes.isEmpty() || matchesAny(text(job, "JOB_ADDR_NO"), areaCodes))
                    && (cats.isEmpty() || matchesAny(text(job, "JOBCAT"), cats))
                    && (roleCodes.isEmpty() || roleCodes.contains(text(job, "ROLE")))) {
                hits.add(job);
            }
        }
        if ("11".equals(text(form, "ORDER"))) {
            Comparator<JsonObject> byDate = Comparator.comparing(j -> parseLong(text(j, "APPEAR_DATE")));
            hits.sort("1".equals(text(form, "ASC")) ? byDate : byDate.reversed());
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject job : hits) {
            items.add(jobListItem(job, caller));
        }
        Map<String, String> paging = new LinkedHashMap<>();
        paging.put("page", text(form, "PAGE"));
        paging.put("pgsz", text(form, "PGSZ"));
        JsonObject data = page(items, paging);
        JsonObject filter = new JsonObject();
        JsonObject company = companies.get(custNo);
        filter.addProperty("NAME", company != null ? text(company, "NAME") : "");
        Map<String, String> areaNames = new LinkedHashMap<>();
        Map<String, String> catNames = new LinkedHashMap<>();
        Map<String, String> roleNames = new LinkedHashMap<>();
        for (JsonObject job : open) {
            areaNames.put(text(job, "JOB_ADDR_NO"), text(job, "JOB_ADDR_NO_DESCRIPT"));
            for (String cat : codes(text(job, "JOBCAT"))) {
                catNames.put(cat, categoryName(cat));
            }
            roleNames.put(text(job, "ROLE"), text(job, "ROLE"));
        }
        filter.add("AREA", noNameList(areaNames));
        filter.add("JOBCAT", noNameList(catNames));
        filter.add("RECOMMEND_JOBCAT", new JsonArray());
        filter.add("ROLE", noNameList(roleNames));
        data.add("FILTER", filter);
        return data;
    }

    /** A job category's name from the category list (json/category.json), else its code. */
    String categoryName(String code) {
        return categoryNames.getOrDefault(code, code);
    }

    private static JsonArray noNameList(Map<String, String> names) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> e : names.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("NO", e.getKey());
            item.addProperty("NAME", e.getValue());
            list.add(item);
        }
        return list;
    }

    /** A job is open (published) while its JOB_ON is "1"; a closed one answers only its own detail. */
    private static boolean isOpen(JsonObject job) {
        return "1".equals(text(job, "JOB_ON"));
    }

    /**
     * The competition analysis of a job: the count of callers who applied to it and the range that count falls
     * in (applyCount); the applicants' work experience and majors (from the resumes they sent,
     * ResumeArea) as the share of applicants in each group, the caller's own group (its master resume) marked
     * IS_HERE; the job's tags and the update time.
     */
    private JsonObject jobAnalysis(JsonObject job, String caller) {
        String jobNo = text(job, "JOBNO");
        List<JsonObject> sent = new ArrayList<>();
        ResumeArea resumeArea = areas.get("resume") instanceof ResumeArea ? (ResumeArea) areas.get("resume") : null;
        for (Map.Entry<String, Map<String, JsonObject>> byCaller : applications.entrySet()) {
            JsonObject application = byCaller.getValue().get(jobNo);
            if (application != null) {
                JsonObject resume = resumeArea != null
                        ? resumeArea.resumesOf(byCaller.getKey()).get(text(application, "RESUME_VERSION")) : null;
                if (resume != null) {
                    sent.add(resume);
                }
            }
        }
        JsonObject mine = null;
        if (resumeArea != null && !caller.startsWith("device:")) {
            for (JsonObject resume : resumeArea.resumesOf(caller).values()) {
                if (resume.has("IS_MASTER") && resume.get("IS_MASTER").getAsBoolean()) {
                    mine = resume;
                }
            }
        }
        JsonArray charts = new JsonArray();
        charts.add(analysisChart("exp", "VERTICAL", "Work experience", sent, mine, BackendStandIn::experienceGroup));
        charts.add(analysisChart("major", "HORIZONTAL", "Majors", sent, mine, BackendStandIn::majorGroup));
        JsonObject data = new JsonObject();
        data.addProperty("STATUS", "1");
        data.addProperty("UPDATE_TIME", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        data.add("APPLYCNT", applyCount(jobNo));
        data.add("ANALYSIS_LIST", charts);
        data.addProperty("DISPLAY_TYPE", 0);
        data.add("JOB_TAGS", job.has("JOB_TAG") && job.get("JOB_TAG").isJsonArray() ? job.getAsJsonArray("JOB_TAG").deepCopy() : new JsonArray());
        return data;
    }

    /**
     * A job's APPLYCNT, as its analysis and its detail send it: the count of callers who applied to it (stored
     * applications), and the ranges of that count (the keys the job page names: 0-5, 6-10, 11-30, 30+) with the
     * one it falls in marked IS_HERE.
     */
    private JsonObject applyCount(String jobNo) {
        int applicants = 0;
        for (Map<String, JsonObject> byJob : applications.values()) {
            if (byJob.containsKey(jobNo)) {
                applicants++;
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("TITLE", "Applicants");
        count.addProperty("COUNT", applicants);
        count.addProperty("START_COLOR", "#FF7800");
        count.addProperty("END_COLOR", "#FFB000");
        JsonArray ranges = new JsonArray();
        int[][] bounds = {{0, 5}, {6, 10}, {11, 30}, {31, Integer.MAX_VALUE}};
        for (int[] b : bounds) {
            JsonObject range = new JsonObject();
            String countDesc = b[1] == Integer.MAX_VALUE ? (b[0] - 1) + "+" : b[0] + "-" + b[1];
            range.addProperty("CNT_DESC", countDesc);
            range.addProperty("IS_HERE", applicants >= b[0] && applicants <= b[1]);
            range.addProperty("SHOW_DESC", countDesc + " applicants");
            ranges.add(range);
        }
        count.add("DETAIL_LIST", ranges);
        return count;
    }

    /** A job as the list entities read it, with the caller's marks as "true"/"false". */
    JsonObject jobListItem(JsonObject job, String caller) {
        JsonObject copy = job.deepCopy();
        String jobNo = text(job, "JOBNO");
        copy.addProperty("SAVED", String.valueOf(savedOf(caller).contains(jobNo)));
        copy.addProperty("APPLIED", String.valueOf(applicationsOf(caller).containsKey(jobNo)));
        defaultList(copy, "JOB_TAG");
        defaultList(copy, "COMPANY_WELFARE_TAG");
        defaultList(copy, "TAGS");
        return copy;
    }

    /** A job as JobDetailEntity reads it: the caller's marks as booleans, absent lists as []. */
    private JsonObject jobDetail(JsonObject job, String caller) {
        JsonObject copy = job.deepCopy();
        String jobNo = text(job, "JOBNO");
        copy.addProperty("SAVED", savedOf(caller).contains(jobNo));
        copy.addProperty("IS_ADVERTISING", isOpen(job));
        JsonObject application = applicationsOf(caller).get(jobNo);
        copy.addProperty("APPLIED", application != null);
        copy.addProperty("APPLIED_DATE_UTC", application != null ? text(application, "APPLY_DATE_UTC") : "");
        copy.addProperty("FOLLOWED", ((FollowArea) areas.get("follow")).follows(caller, text(job, "CUSTNO"), jobNo));
        // the detail names its role as the job page shows it (the app compares the name 高階 for a senior job)
        copy.addProperty("ROLE", ROLE_NAMES.getOrDefault(text(job, "ROLE"), text(job, "ROLE")));
        // the title box at the page's top: the job's name, its role, experience and area, its salary and posting date
        if (!copy.has("UP_SHOW_DATA")) {
            JsonObject titleBox = new JsonObject();
            titleBox.addProperty("JOB", text(job, "JOB"));
            titleBox.addProperty("ROLE", text(copy, "ROLE"));
            titleBox.addProperty("PERIOD", text(job, "PERIOD"));
            titleBox.addProperty("JOB_ADDRESS_AREA", text(job, "JOB_ADDR_NO_DESCRIPT"));
            titleBox.addProperty("SALARY", text(job, "SALARY"));
            titleBox.addProperty("APPEAR_DATE", text(job, "APPEAR_DATE"));
            copy.add("UP_SHOW_DATA", titleBox);
        }
        JsonObject company = companies.get(text(job, "CUSTNO"));
        if (company != null && !copy.has("LOGO")) {
            copy.addProperty("LOGO", text(company, "LOGO"));
        }
        // the welfare section: the job's benefit codes (WF) by name, and its company's welfare text
        JsonArray welfareTags = new JsonArray();
        for (String code : codes(text(job, "WF"))) {
            JsonObject tag = new JsonObject();
            tag.addProperty("TITLE", welfareNames.getOrDefault(code, code));
            tag.addProperty("LINK", "");
            tag.addProperty("ACTION", "");
            welfareTags.add(tag);
        }
        copy.add("COMPANY_WELFARE_TAG", welfareTags);
        if (company != null && !copy.has("WELFARE")) {
            copy.addProperty("WELFARE", text(company, "WELFARE"));
        }
        // the workplace row: the job's address as its title, opened as a map search for that address (the data
        // holds no coordinates)
        String address = text(job, "JOB_ADDRESS");
        if (!address.isEmpty() && !copy.has("JOB_ADDRESS_LINK")) {
            JsonObject place = new JsonObject();
            place.addProperty("LON", "");
            place.addProperty("LAT", "");
            place.addProperty("DESC", "");
            place.addProperty("TITLE", address);
            place.addProperty("LINK", "geo:0,0?q=" + URLEncoder.encode(address, StandardCharsets.UTF_8));
            place.addProperty("ACTION", "");
            copy.add("JOB_ADDRESS_LINK", place);
        }
        // the share: the job's link as the app's links open it (/job/ and the job number in Base36), and its words
        String link = "https://www.jobsite.example/job/" + Long.toString(parseLong(jobNo), 36);
        if (!copy.has("SHARE_URL")) {
            copy.addProperty("SHARE_URL", link);
        }
        if (!copy.has("SHARE_CONTENT")) {
            copy.addProperty("SHARE_CONTENT", text(job, "JOB") + " - " + text(job, "NAME") + " " + link);
        }
        if (!copy.has("APPLYCNT")) {
            copy.add("APPLYCNT", applyCount(jobNo));
        }
        for (String key : JOB_DETAIL_LISTS) {
            defaultList(copy, key);
        }
        copy.add("JOB_PAGE_AD", adPage(new ArrayList<>(), new HashMap<>()));
        return copy;
    }

    /**
     * One analysis chart drawn as uiName (the app's VERTICAL, HORIZONTAL, HORIZONTAL_GROUP or DIVIDE bars): each
     * group of the applicants' resumes with its share as a fraction (the bars' 0 to 1), in first-seen order.
     */
    private static JsonObject analysisChart(String key, String uiName, String name, List<JsonObject> resumes, JsonObject mine,
            java.util.function.Function<JsonObject, String> groupOf) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject resume : resumes) {
            counts.merge(groupOf.apply(resume), 1, Integer::sum);
        }
        String myGroup = mine != null ? groupOf.apply(mine) : null;
        JsonArray items = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("DETAIL_NAME", e.getKey());
            item.addProperty("PERCENT", (double) e.getValue() / resumes.size());
            item.addProperty("LEVEL_NAME", "");
            item.addProperty("GROUP", e.getKey());
            item.addProperty("IS_HERE", e.getKey().equals(myGroup));
            item.addProperty("VALUE", e.getKey());
            items.add(item);
        }
        JsonObject chart = new JsonObject();
        chart.addProperty("ANALYSIS_NAME", name);
        chart.addProperty("UI_NAME", uiName);
        chart.addProperty("MASTER_NAME", name);
        chart.addProperty("DATA_KEY", key);
        chart.add("DETAIL_LIST", items);
        return chart;
    }

    /** Years since the resume's earliest job start (START_DATE yyyy-MM), in the ranges the chart groups. */
    private static String experienceGroup(JsonObject resume) {
        String first = "";
        if (resume.has("JOBS") && resume.get("JOBS").isJsonArray()) {
            for (JsonElement e : resume.getAsJsonArray("JOBS")) {
                String start = text(e.getAsJsonObject(), "START_DATE");
                if (!start.isEmpty() && (first.isEmpty() || start.compareTo(first) < 0)) {
                    first = start;
                }
            }
        }
        if (first.length() < 4) {
            return "No experience";
        }
        int years = java.time.Year.now().getValue() - (int) parseLong(first.substring(0, 4));
        return years < 1 ? "Under 1 year" : years < 3 ? "1-3 years" : years < 5 ? "3-5 years" : "5 years and more";
    }

    /** The major of the resume's first education entry. */
    private static String majorGroup(JsonObject resume) {
        if (resume.has("EDU_LIST") && resume.get("EDU_LIST").isJsonArray() && resume.getAsJsonArray("EDU_LIST").size() > 0) {
            JsonObject edu = resume.getAsJsonArray("EDU_LIST").get(0).getAsJsonObject();
            if (edu.has("MAJOR_LIST") && edu.get("MAJOR_LIST").isJsonArray() && edu.getAsJsonArray("MAJOR_LIST").size() > 0) {
                return text(edu.getAsJsonArray("MAJOR_LIST").get(0).getAsJsonObject(), "MAJOR_NAME");
            }
        }
        return "Other";
    }

    // ---- companies (CompanyConfiguration)

    private JsonElement company(String method, String[] seg, String rest, Map<String, String> params, String caller) {
        if (!"GET".equals(method)) {
            return null;
        }
        if (seg.length == 4 && "info".equals(seg[2])) {
            JsonObject company = companies.get(seg[3]);
            return company != null ? companyDetail(company, caller) : error("404", "no company " + seg[3]);
        } else if ("search".equals(rest)) {
            return searchCompanies(params, caller);
        } else if ("search/view".equals(rest)) {
            return companyFrontPage(params, caller);
        } else if ("search/name".equals(rest)) {
            List<JsonObject> named = new ArrayList<>();
            for (String custNo : codes(params.get("custNoList"))) {
                JsonObject company = companies.get(custNo);
                if (company != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("CUSTNO", custNo);
                    item.addProperty("NAME", text(company, "NAME"));
                    named.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("LIST", gson.toJsonTree(named));
            return data;
        } else if ("post/list".equals(rest)) {
            return companyPostList(params, caller);
        } else if (seg.length == 5 && "post".equals(seg[2]) && "key".equals(seg[3])) {
            JsonObject post = companyPosts.get(seg[4]);
            if (post == null) {
                return error("404", "no post " + seg[4]);
            }
            postViews.merge(seg[4], 1, Integer::sum);
            JsonObject data = new JsonObject();
            data.add("POST", companyPost(post, params.getOrDefault("channel", "")));
            return data;
        } else if ("search/keyword".equals(rest)) {
            String kws = params.getOrDefault("kws", "").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject company : companies.values()) {
                if (text(company, "NAME").toLowerCase(Locale.ROOT).contains(kws)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("CUSTNO", text(company, "CUSTNO"));
                    item.addProperty("NAME", text(company, "NAME"));
                    hits.add(item);
                }
            }
            return page(hits, params);
        }
        return null;
    }

    /**
     * Company name suggestions (AutoCompleteResponseEntity): the companies whose name holds the typed words, at most
     * pgsz; for a resume's work experience (ResumeAutoCompleteResponseEntity) each also with its size (CO_SIZE: 1 under
     * 30 employees, 2 under 100, 3 under 500, 4 more), industry and area.
     */
    private JsonObject companyAutocomplete(Map<String, String> params, boolean details) {
        String kws = params.getOrDefault("kws", "").trim().toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonObject company : companies.values()) {
            if (list.size() < positive(params.get("pgsz"), DEFAULT_PAGE_SIZE) && !kws.isEmpty()
                    && containsAll(text(company, "NAME").toLowerCase(Locale.ROOT), kws)) {
                JsonObject item = new JsonObject();
                item.addProperty("AID", text(company, "CUSTNO"));
                item.addProperty("NAME", text(company, "NAME"));
                item.addProperty("INVOICE", text(company, "INVOICE"));
                if (details) {
                    long employees = parseLong(text(company, "EMPLOYEE"));
                    item.addProperty("CO_SIZE", employees < 30 ? 1 : employees < 100 ? 2 : employees < 500 ? 3 : 4);
                    item.addProperty("IND_CAT_NO", text(company, "INDCAT"));
                    item.addProperty("AREA_NO", text(company, "AREA_NO"));
                }
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("SUGGESTION", list);
        return data;
    }

    /** The tree types (fun_type) that each picker's search (search_type: PickerPresenter's category) looks in. */
    private static final Map<String, Set<String>> SUGGESTION_TREES = Map.of("2", Set.of("10", "20"), "1", Set.of("11", "21"),
            "8", Set.of("21"), "3", Set.of("0"), "12", Set.of("12"), "4", Set.of("13"), "104", Set.of("13"));
    private static final Pattern PICKER_ROW = Pattern.compile("^\\((\\d+), (\\d+), \\d+, (\\d+), '((?:[^']|'')*)', \\d+\\)[,;]$");

    /** Reads the function01tree rows of the lookup database's SQL script; none when it is missing. */
    private void readPickerEntries(File sql) throws IOException {
        if (!sql.isFile()) {
            return;
        }
        String table = "";
        for (String line : Files.readAllLines(sql.toPath(), StandardCharsets.UTF_8)) {
            Matcher row = PICKER_ROW.matcher(line.trim());
            if (line.startsWith("INSERT")) {
                table = line;
            } else if (row.matches() && table.startsWith("INSERT INTO function01tree ")) {
                JsonObject entry = new JsonObject();
                entry.addProperty("FUN_NO", row.group(1));
                entry.addProperty("FUN_TYPE", row.group(2));
                entry.addProperty("FUN_PARENT_NO", row.group(3));
                entry.addProperty("FUN_DESCRIPT", row.group(4).replace("''", "'"));
                pickerEntries.put(row.group(1), entry);
                pickerParents.add(row.group(3));
            }
        }
    }

    /**
     * A picker's search as typed (SuggestedCategoryEntity pages): the entries at the end of its tree whose names hold
     * every typed word (kws), each with its group under the tree's top (LEVEL1) and its parent (LEVEL2).
     */
    private JsonObject categorySuggestions(Map<String, String> params) {
        String kws = params.getOrDefault("kws", "").trim().toLowerCase(Locale.ROOT);
        Set<String> trees = SUGGESTION_TREES.getOrDefault(params.getOrDefault("search_type", ""), Set.of());
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject entry : pickerEntries.values()) {
            if (kws.isEmpty() || !trees.contains(text(entry, "FUN_TYPE")) || pickerParents.contains(text(entry, "FUN_NO"))
                    || !containsAll(text(entry, "FUN_DESCRIPT").toLowerCase(Locale.ROOT), kws)) {
                continue;
            }
            List<JsonObject> above = new ArrayList<>();
            for (JsonObject up = pickerEntries.get(text(entry, "FUN_PARENT_NO")); up != null;
                    up = pickerEntries.get(text(up, "FUN_PARENT_NO"))) {
                above.add(up);
            }
            JsonObject parent = above.isEmpty() ? entry : above.get(0);
            JsonObject group = above.isEmpty() ? entry : above.get(Math.max(0, above.size() - 2));
            JsonObject item = new JsonObject();
            item.addProperty("JOBCAT_ID", text(entry, "FUN_NO"));
            item.addProperty("DESC", text(entry, "FUN_DESCRIPT"));
            item.addProperty("JOBCAT_LEVEL1", text(group, "FUN_NO"));
            item.addProperty("JOBCAT_LEVEL1_DESC", text(group, "FUN_DESCRIPT"));
            item.addProperty("JOBCAT_LEVEL2", text(parent, "FUN_NO"));
            item.addProperty("JOBCAT_LEVEL2_DESC", text(parent, "FUN_DESCRIPT"));
            hits.add(item);
        }
        return page(hits, params);
    }

    private JsonObject searchCompanies(Map<String, String> params, String caller) {
        String kws = params.getOrDefault("kws", "").trim().toLowerCase(Locale.ROOT);
        Set<String> areas = codes(params.get("area"));
        Set<String> industries = codes(params.get("ind"));
        Set<String> welfare = codes(params.get("wf"));
        boolean allWelfare = "1".equals(params.get("labelOperation"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject company : companies.values()) {
            String words = (text(company, "NAME") + " " + text(company, "INDUSTRY_DESC") + " " + text(company, "PROFILE")
                    + " " + text(company, "PRODUCT")).toLowerCase(Locale.ROOT);
            if (!kws.isEmpty() && !containsAll(words, kws)) {
                continue;
            }
            if (!areas.isEmpty() && !matchesAny(text(company, "AREA_NO"), areas)) {
                continue;
            }
            if (!industries.isEmpty() && !matchesAny(text(company, "INDCAT"), industries)) {
                continue;
            }
            if (!welfare.isEmpty()) {
                // a company's benefits are those (WF codes) of its open jobs
                Set<String> companyWelfare = new LinkedHashSet<>();
                jobs.values().stream().filter(j -> text(j, "CUSTNO").equals(text(company, "CUSTNO")) && isOpen(j))
                        .forEach(j -> companyWelfare.addAll(codes(text(j, "WF"))));
                if (!offers(companyWelfare, welfare, allWelfare)) {
                    continue;
                }
            }
            hits.add(companyListItem(company, caller, "search"));
        }
        Comparator<JsonObject> order = companySearchOrder(params.get("order"));
        if (order != null) {
            hits.sort(order.reversed());
        }
        JsonObject data = page(hits, params);
        data.add("LIST_AD", adPage(new ArrayList<>(), new HashMap<>()));
        return data;
    }

    /**
     * The company search's order (CompanySearchOrderBy codes; the app sends no direction, largest first): 4 the
     * capital (CAPITAL, a number and its scale word: "50 million", "1 billion"), 5 the employees (EMPLOYEE); null
     * (1, relevance, or none) keeps the data's order.
     */
    private Comparator<JsonObject> companySearchOrder(String order) {
        switch (order == null ? "" : order) {
            case "4":
                return Comparator.comparing(c -> {
                    String[] capital = text(c, "CAPITAL").trim().toLowerCase(Locale.ROOT).split("\\s+");
                    String scale = capital.length > 1 ? capital[1] : "";
                    return parseLong(capital[0]) * (scale.startsWith("billion") ? 1_000_000_000L
                            : scale.startsWith("million") ? 1_000_000L : scale.startsWith("thousand") ? 1_000L : 1L);
                });
            case "5":
                return Comparator.comparing(c -> parseLong(text(c, "EMPLOYEE")));
            default:
                return null;
        }
    }

    /**
     * The company tab's first screen: its theme tabs (the menu ads, in the order of the app's tab types:
     * recommend, benefits, listed/OTC, ESG), the recommended companies (recommendCompanies), the review
     * leaderboard, the blog posts of type news (the blog's first tab) and the tab's banner ads.
     */
    private JsonObject companyFrontPage(Map<String, String> params, String caller) {
        JsonObject data = new JsonObject();
        data.add("MENU", gson.toJsonTree(adsFor("company/search/view/menu", null)));
        data.add("RECOMMEND", recommendCompanies(params, caller));
        data.add("REVIEW", reviewLeaderboard());
        // the tab's blog opens on its news tab (BlogTab.NEWS first)
        data.add("BLOG", blog("news"));
        JsonObject ad = new JsonObject();
        ad.add("BANNER", adPage(adsFor("company/search/view", null), new HashMap<>()));
        data.add("AD", ad);
        return data;
    }

    /**
     * The review leaderboard: the companies with a REVIEW_SCORE, best first, all of them and then per
     * industry, each section a tab of the board.
     */
    private JsonObject reviewLeaderboard() {
        List<JsonObject> rated = new ArrayList<>();
        for (JsonObject company : companies.values()) {
            if (!text(company, "REVIEW_SCORE").isEmpty()) {
                rated.add(company);
            }
        }
        rated.sort(Comparator.comparing((JsonObject c) -> Double.parseDouble(text(c, "REVIEW_SCORE"))).reversed());
        Map<String, JsonArray> sections = new LinkedHashMap<>();
        for (JsonObject company : rated) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"CUSTNO", "LOGO", "NAME"}) {
                item.addProperty(key, text(company, key));
            }
            item.addProperty("JOB_COUNTS", String.valueOf(jobCount(text(company, "CUSTNO"))));
            item.addProperty("SCORE", text(company, "REVIEW_SCORE"));
            item.addProperty("LINK", "https://reviews.example/company/" + text(company, "CUSTNO"));
            item.addProperty("SOURCE", "review");
            sections.computeIfAbsent("Top rated", k -> new JsonArray()).add(item);
            sections.computeIfAbsent(text(company, "INDUSTRY_DESC"), k -> new JsonArray()).add(item);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : sections.entrySet()) {
            JsonObject section = new JsonObject();
            section.addProperty("TITLE", e.getKey());
            section.addProperty("MORE_LINK", "https://reviews.example/rank?section=" + java.net.URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8));
            section.add("REVIEWS", e.getValue());
            list.add(section);
        }
        JsonObject review = new JsonObject();
        review.add("SECTION", list);
        review.addProperty("REVIEWS_LINK", "https://reviews.example/rank");
        return review;
    }

    /**
     * Recommended companies: those named in custNoList, in that order, when the app sends the ones it
     * showed before (its 30-minute cache) or a page of its "more companies" list; else the companies
     * of the browsed jobs' industries (all companies when nothing was browsed).
     */
    private JsonObject recommendCompanies(Map<String, String> params, String caller) {
        Set<String> seenJobs = codes(params.get("jobNoList"));
        Set<String> named = codes(params.get("custNoList"));
        if (!named.isEmpty()) {
            JsonArray list = new JsonArray();
            JsonArray custNos = new JsonArray();
            for (String custNo : named) {
                JsonObject company = companies.get(custNo);
                if (company != null) {
                    list.add(companyListItem(company, caller, "recommend"));
                    custNos.add(custNo);
                }
            }
            JsonObject section = new JsonObject();
            section.add("LIST", list);
            section.add("RECOMMEND_CUSTNO", custNos);
            return section;
        }
        Set<String> industries = new LinkedHashSet<>();
        for (String jobNo : seenJobs) {
            JsonObject job = jobs.get(jobNo);
            JsonObject company = job != null ? companies.get(text(job, "CUSTNO")) : null;
            if (company != null) {
                industries.add(text(company, "INDCAT"));
            }
        }
        JsonArray list = new JsonArray();
        JsonArray custNos = new JsonArray();
        for (JsonObject company : companies.values()) {
            if (!industries.isEmpty() && !industries.contains(text(company, "INDCAT"))) {
                continue;
            }
            list.add(companyListItem(company, caller, "recommend"));
            custNos.add(text(company, "CUSTNO"));
        }
        JsonObject section = new JsonObject();
        section.add("LIST", list);
        section.add("RECOMMEND_CUSTNO", custNos);
        return section;
    }

    /** A company as SearchCompanyListEntity reads it. */
    private JsonObject companyListItem(JsonObject company, String caller, String source) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"CUSTNO", "LOGO", "NAME", "IND", "INDUSTRY_DESC", "AREA", "CAPITAL", "EMPLOYEE"}) {
            item.addProperty(key, text(company, key));
        }
        item.addProperty("COMPANY_SWITCH", "1");
        item.addProperty("STATUS", 1);
        item.addProperty("HAVE_BRAND_AWARD", false);
        item.addProperty("IS_VIP", false);
        JsonObject status = companyStatusOf(caller).get(text(company, "CUSTNO"));
        item.addProperty("SAVED", String.valueOf(status != null && status.get("SAVED").getAsBoolean()));
        int count = jobCount(text(company, "CUSTNO"));
        item.addProperty("JOB_COUNTS", String.valueOf(count));
        item.addProperty("JOB_DISPLAY", count + " jobs");
        item.add("COMPANY_WELFARE_TAG", new JsonArray());
        item.addProperty("SOURCE", source);
        return item;
    }

    /**
     * The posts of the companies in custNoList (the caller's followed companies' when it is empty, as the
     * followed companies page asks), newest first, paged by page/pageSize.
     */
    private JsonObject companyPostList(Map<String, String> params, String caller) {
        Set<String> custNos = codes(params.get("custNoList"));
        if (custNos.isEmpty()) {
            for (Map.Entry<String, JsonObject> e : companyStatusOf(caller).entrySet()) {
                if (e.getValue().get("SAVED").getAsBoolean()) {
                    custNos.add(e.getKey());
                }
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject post : companyPosts.values()) {
            if (custNos.contains(text(post, "CUSTNO"))) {
                list.add(companyPost(post, params.getOrDefault("channel", "")));
            }
        }
        list.sort(Comparator.comparing((JsonObject p) -> text(p, "CREATED_AT")).reversed());
        Map<String, String> paging = new HashMap<>();
        paging.put("page", params.get("page"));
        paging.put("pgsz", params.get("pageSize"));
        return page(list, paging);
    }

    /** A post as CompanyPostListEntity reads it: its company's name and logo, and its read count. */
    private JsonObject companyPost(JsonObject post, String channel) {
        JsonObject copy = post.deepCopy();
        JsonObject company = companies.get(text(post, "CUSTNO"));
        copy.addProperty("COMPANY_NAME", company != null ? text(company, "NAME") : "");
        copy.addProperty("COMPANY_LOGO", company != null ? text(company, "LOGO") : "");
        int views = postViews.getOrDefault(text(post, "POST_KEY"), 0);
        copy.addProperty("VIEW_KEY", text(post, "POST_KEY"));
        copy.addProperty("VIEW_COUNT", views);
        copy.addProperty("VIEW_DISPLAY", views + " views");
        copy.addProperty("CHANNEL", channel);
        copy.addProperty("ORIGIN", "");
        defaultList(copy, "TAGS");
        defaultList(copy, "FILES");
        return copy;
    }

    private JsonObject companyDetail(JsonObject company, String caller) {
        JsonObject copy = company.deepCopy();
        if (!copy.has("IS_ADVERTISING")) {
            copy.addProperty("IS_ADVERTISING", true);
        }
        copy.addProperty("JOB_NUM", String.valueOf(jobCount(text(company, "CUSTNO"))));
        // the company page shows INDCAT as text: the industry's name (the data's INDCAT code stays for search)
        copy.addProperty("INDCAT", text(company, "INDUSTRY_DESC"));
        JsonObject status = companyStatusOf(caller).get(text(company, "CUSTNO"));
        copy.addProperty("SAVED", String.valueOf(status != null && status.get("SAVED").getAsBoolean()));
        copy.addProperty("SUBSCRIBED", String.valueOf(status != null && status.get("SUBSCRIBED").getAsBoolean()));
        // the share, as the job's: the company's link (/company/ and its number in Base36) and its words
        String link = "https://www.jobsite.example/company/" + Long.toString(parseLong(text(company, "CUSTNO")), 36);
        if (!copy.has("SHARE_URL")) {
            copy.addProperty("SHARE_URL", link);
        }
        if (!copy.has("SHARE_CONTENT")) {
            copy.addProperty("SHARE_CONTENT", text(company, "NAME") + " " + link);
        }
        for (String key : COMPANY_DETAIL_LISTS) {
            defaultList(copy, key);
        }
        return copy;
    }

    private int jobCount(String custNo) {
        int count = 0;
        for (JsonObject job : jobs.values()) {
            if (custNo.equals(text(job, "CUSTNO")) && isOpen(job)) {
                count++;
            }
        }
        return count;
    }

    // ---- saved jobs and followed companies (SavedConfiguration)

    private JsonElement saved(String method, String[] seg, Map<String, String> params, byte[] body, String caller) {
        if (seg.length >= 3 && "job".equals(seg[2])) {
            Set<String> saved = savedOf(caller);
            if (seg.length == 3 && "GET".equals(method)) {
                List<JsonObject> list = new ArrayList<>();
                List<String> order = new ArrayList<>(saved);
                for (int i = order.size() - 1; i >= 0; i--) {
                    JsonObject job = jobs.get(order.get(i));
                    if (job != null) {
                        list.add(jobListItem(job, caller));
                    }
                }
                return page(list, params);
            } else if (seg.length == 4 && "multiple".equals(seg[3]) && "DELETE".equals(method)) {
                saved.removeAll(codes(params.get("jobNo")));
                return msg("deleted");
            } else if (seg.length == 4 && "POST".equals(method)) {
                if (!jobs.containsKey(seg[3])) {
                    return error("404", "no job " + seg[3]);
                }
                saved.remove(seg[3]);
                saved.add(seg[3]);
                return msg("saved");
            } else if (seg.length == 4 && "DELETE".equals(method)) {
                saved.remove(seg[3]);
                return msg("deleted");
            }
        } else if (seg.length >= 3 && "company".equals(seg[2])) {
            Map<String, JsonObject> statuses = companyStatusOf(caller);
            if (seg.length == 3 && "GET".equals(method)) {
                List<JsonObject> list = new ArrayList<>();
                for (Map.Entry<String, JsonObject> e : statuses.entrySet()) {
                    JsonObject company = companies.get(e.getKey());
                    if (company != null && e.getValue().get("SAVED").getAsBoolean()) {
                        JsonObject item = companyListItem(company, caller, text(e.getValue(), "SOURCE"));
                        item.addProperty("SUBSCRIBED", String.valueOf(e.getValue().get("SUBSCRIBED").getAsBoolean()));
                        item.addProperty("FOLLOWED_JOBS", ((FollowArea) areas.get("follow")).followedCount(caller, e.getKey()));
                        list.add(item);
                    }
                }
                return page(list, params);
            } else if (seg.length == 6 && "custNo".equals(seg[4]) && "GET".equals(method)) {
                JsonObject status = statuses.get(seg[5]);
                return status != null ? companyStatusEntity(status) : companyStatusEntity(new JsonObject());
            } else if (seg.length == 6 && "custNo".equals(seg[4]) && "PUT".equals(method)) {
                if (!companies.containsKey(seg[5])) {
                    return error("404", "no company " + seg[5]);
                }
                JsonObject status = companyStatusEntity(jsonBody(body));
                status.addProperty("SOURCE", params.getOrDefault("source", ""));
                statuses.put(seg[5], status);
                return msg("updated");
            } else if (seg.length == 6 && "remove".equals(seg[5]) && "DELETE".equals(method)) {
                for (String custNo : codes(params.get("custNoList"))) {
                    statuses.remove(custNo);
                }
                return msg("deleted");
            }
        }
        return null;
    }

    /**
     * Subscriptions (SubscriptionConfiguration): subscribing marks the caller's company status SUBSCRIBED
     * (cancelling, one or several, clears it); news pages the open jobs of the subscribed companies, newest
     * first, in the filter_area and filter_category asked.
     */
    private JsonElement subscription(String method, String rest, Map<String, String> params, String caller) {
        Map<String, JsonObject> statuses = companyStatusOf(caller);
        if ("GET".equals(method) && "news".equals(rest)) {
            Set<String> areaCodes = codes(params.get("filter_area"));
            Set<String> cats = codes(params.get("filter_category"));
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject job : jobs.values()) {
                JsonObject status = statuses.get(text(job, "CUSTNO"));
                if (status != null && status.get("SUBSCRIBED").getAsBoolean() && isOpen(job)
                        && (areaCodes.isEmpty() || matchesAny(text(job, "JOB_ADDR_NO"), areaCodes))
                        && (cats.isEmpty() || matchesAny(text(job, "JOBCAT"), cats))) {
                    hits.add(jobListItem(job, caller));
                }
            }
            hits.sort(Comparator.comparing((JsonObject j) -> parseLong(text(j, "APPEAR_DATE"))).reversed());
            return page(hits, params);
        }
        Set<String> custNos = "multiple".equals(rest) ? codes(params.get("custNo")) : codes(rest);
        if (!("POST".equals(method) || "DELETE".equals(method)) || custNos.isEmpty()) {
            return null;
        }
        JsonObject status = null;
        for (String custNo : custNos) {
            if (!companies.containsKey(custNo)) {
                return error("404", "no company " + custNo);
            }
            status = statuses.computeIfAbsent(custNo, k -> companyStatusEntity(new JsonObject()));
            status.addProperty("SUBSCRIBED", "POST".equals(method));
        }
        JsonObject data = msg("POST".equals(method) ? "subscribed" : "unsubscribed");
        data.addProperty("SAVED", String.valueOf(status.get("SAVED").getAsBoolean()));
        data.addProperty("SUBSCRIBED", String.valueOf(status.get("SUBSCRIBED").getAsBoolean()));
        return data;
    }

    private static JsonObject companyStatusEntity(JsonObject from) {
        JsonObject status = new JsonObject();
        for (String key : new String[]{"SAVED", "SUBSCRIBED", "NOTIFY", "FOLLOWED"}) {
            status.addProperty(key, from.has(key) && !from.get(key).isJsonNull() && from.get(key).getAsBoolean());
        }
        return status;
    }

    // ---- ads (ADConfiguration)

    private JsonElement ad(String rest, Map<String, String> params) {
        String type = params.get("type");
        switch (rest) {
            case "general":
            case "keyword":
            case "search":
            case "search/hashtag":
            case "premium":
            case "apply":
            case "match":
            case "browse/condition":
                return adPage(adsFor(rest, type), params);
            case "recommend": {
                JsonObject data = adPage(adsFor(rest, type), params);
                data.add("EVENT_PICTURE", new JsonArray());
                return data;
            }
            case "multiple": {
                JsonArray list = new JsonArray();
                for (String one : codes(type)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("AD_ID_TYPE", Integer.parseInt(one));
                    item.add("AD", adPage(adsFor("general", one), new HashMap<>()));
                    list.add(item);
                }
                JsonObject data = new JsonObject();
                data.add("AD_LIST", list);
                return data;
            }
            case "company/exposure/top": {
                JsonArray list = new JsonArray();
                for (JsonObject ad : adsFor(rest, type)) {
                    JsonObject company = companies.get(text(ad, "CUSTNO"));
                    if (company != null) {
                        list.add(companyListItem(company, "", params.getOrDefault("ad_source", "ad")));
                    }
                }
                List<JsonObject> more = adsFor("company/exposure/more", type);
                JsonObject data = new JsonObject();
                data.add("LIST", list);
                data.add("MORE", more.isEmpty() ? emptyAd() : more.get(0));
                return data;
            }
            default:
                return null;
        }
    }

    /** The ads of a placement whose TYPE is one of the wanted types (all of it when no type is asked). */
    private List<JsonObject> adsFor(String placement, String type) {
        Set<String> types = codes(type);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject ad : ads) {
            if (placement.equals(text(ad, "PLACEMENT")) && (types.isEmpty() || types.contains(text(ad, "TYPE")))) {
                JsonObject copy = ad.deepCopy();
                copy.remove("PLACEMENT");
                copy.remove("TYPE");
                result.add(copy);
            }
        }
        return result;
    }

    /** A page of ads; INDEX holds the 1-based list position of each, as the app's list mappers read it. */
    JsonObject adPage(List<JsonObject> list, Map<String, String> params) {
        JsonObject data = page(list, params);
        JsonArray index = new JsonArray();
        for (int i = 0; i < data.getAsJsonArray("LIST").size(); i++) {
            index.add(i + 1);
        }
        data.add("INDEX", index);
        return data;
    }

    private static JsonObject emptyAd() {
        JsonObject ad = new JsonObject();
        ad.addProperty("ID", "");
        ad.add("WORDS", new JsonArray());
        return ad;
    }

    // ---- recommendations (RecommendConfiguration)

    private JsonElement recommend(String method, String rest, Map<String, String> params, byte[] body, String caller) {
        if ("POST".equals(method) && ("list".equals(rest) || "lowApply/list".equals(rest))) {
            return recommendJobs(jsonBody(body), caller);
        } else if ("POST".equals(method) && "saved/job".equals(rest)) {
            return savedJobRecommendations(jsonBody(body), caller);
        } else if ("GET".equals(method) && ("company/viewJob/top".equals(rest) || "company/viewJob/list".equals(rest))) {
            return recommendCompanies(params, caller);
        } else if ("GET".equals(method) && ("company".equals(rest) || "saved/company".equals(rest))) {
            return companiesLike(params.get("custno"), params, caller);
        } else if ("GET".equals(method) && "keyword".equals(rest)) {
            return keywords(params);
        } else if ("GET".equals(method) && "keyword/type".equals(rest)) {
            return keywordType(params.getOrDefault("keyword", ""));
        } else if ("GET".equals(method) && "job/topic/list".equals(rest)) {
            JsonArray list = new JsonArray();
            for (JsonObject topic : topics) {
                JsonObject item = topic.deepCopy();
                item.remove("QUERY");
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("JOBS", list);
            return data;
        } else if ("GET".equals(method) && "job/topic/query".equals(rest)) {
            return topicSearch(params);
        }
        return null;
    }

    /**
     * Companies like one (custno: the other companies) or like those the caller follows (the companies not
     * followed), those of the same industries first, paged.
     */
    private JsonObject companiesLike(String custNo, Map<String, String> params, String caller) {
        Set<String> like = new LinkedHashSet<>();
        if (custNo != null) {
            like.add(custNo);
        } else {
            for (Map.Entry<String, JsonObject> e : companyStatusOf(caller).entrySet()) {
                if (e.getValue().get("SAVED").getAsBoolean()) {
                    like.add(e.getKey());
                }
            }
        }
        Set<String> industries = new LinkedHashSet<>();
        for (String no : like) {
            industries.add(text(companies.getOrDefault(no, new JsonObject()), "INDCAT"));
        }
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject company : companies.values()) {
            if (!like.contains(text(company, "CUSTNO"))) {
                others.add(company);
            }
        }
        others.sort(Comparator.comparing(c -> industries.contains(text(c, "INDCAT")) ? 0 : 1));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject company : others) {
            list.add(companyListItem(company, caller, "recommend"));
        }
        return page(list, params);
    }

    /**
     * RECOMMEND_LIST: the jobs matching the posted preference (roles, areas, categories), less the
     * excluded companies, the viewed jobs' categories first; NEW_LIST: the same jobs newest first.
     * Each list is paged by its own PAGE/PGSZ.
     */
    private JsonObject recommendJobs(JsonObject form, String caller) {
        List<JsonObject> hits = preferredJobs(form, caller);
        List<JsonObject> recommended = relatedFirst(hits, codes(text(form, "viewedJobList")));
        List<JsonObject> newest = new ArrayList<>(hits);
        newest.sort(Comparator.comparing((JsonObject j) -> parseLong(text(j, "APPEAR_DATE"))).reversed());
        JsonObject data = new JsonObject();
        data.add("RECOMMEND_LIST", recommendPage(recommended, form.getAsJsonObject("recommendList")));
        data.add("NEW_LIST", recommendPage(newest, form.getAsJsonObject("newList")));
        data.addProperty("SEND_READ_TIME", String.valueOf(System.currentTimeMillis() / 1000));
        return data;
    }

    /**
     * The saved jobs page's recommendations (RecommendSavedJobForm): the jobs of the posted preference as the
     * recommended list finds them, the saved and viewed jobs' categories first, less the jobs already saved; paged
     * by the form's page and pgsz.
     */
    private JsonObject savedJobRecommendations(JsonObject form, String caller) {
        Set<String> saved = savedOf(caller);
        Set<String> related = new LinkedHashSet<>(saved);
        related.addAll(codes(text(form, "viewedJobList")));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject job : relatedFirst(preferredJobs(form, caller), related)) {
            if (!saved.contains(text(job, "JOBNO"))) {
                hits.add(job);
            }
        }
        Map<String, String> paging = new HashMap<>();
        paging.put("page", text(form, "page"));
        paging.put("pgsz", text(form, "pgsz"));
        return page(hits, paging);
    }

    /** The open jobs matching the form's preference (roles, areas, categories), less its excluded companies. */
    private List<JsonObject> preferredJobs(JsonObject form, String caller) {
        JsonObject pref = form.has("preference") && form.get("preference").isJsonObject() ? form.getAsJsonObject("preference") : new JsonObject();
        Set<String> roleCodes = codes(text(pref, "ROLE"));
        Set<String> areas = codes(text(pref, "JOB_AREA"));
        Set<String> cats = codes(text(pref, "JOB_CAT"));
        Set<String> excluded = codes(text(form, "excludeCustNo"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject job : jobs.values()) {
            if (!isOpen(job) || (!roleCodes.isEmpty() && !roleCodes.contains(text(job, "ROLE")))
                    || (!areas.isEmpty() && !matchesAny(text(job, "JOB_ADDR_NO"), areas))
                    || (!cats.isEmpty() && !matchesAny(text(job, "JOBCAT"), cats))
                    || excluded.contains(text(job, "CUSTNO"))) {
                continue;
            }
            JsonObject item = jobListItem(job, caller);
            item.addProperty("DUTY_TIME", text(job, "WORKTIME"));
            hits.add(item);
        }
        return hits;
    }

    /** The jobs with those in the categories of the related jobs (viewed, saved) first. */
    private List<JsonObject> relatedFirst(List<JsonObject> list, Set<String> relatedJobs) {
        Set<String> relatedCats = new LinkedHashSet<>();
        for (String jobNo : relatedJobs) {
            JsonObject job = jobs.get(jobNo);
            if (job != null) {
                relatedCats.addAll(codes(text(job, "JOBCAT")));
            }
        }
        List<JsonObject> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparing(j -> matchesAny(text(j, "JOBCAT"), relatedCats) ? 0 : 1));
        return sorted;
    }

    /**
     * The search the chosen topics (idList) run together: one job-search ad whose PARAM joins their queries,
     * the codes of a key asked by several topics joined by commas.
     */
    private JsonObject topicSearch(Map<String, String> params) {
        Set<String> ids = codes(params.get("idList"));
        Map<String, Set<String>> query = new LinkedHashMap<>();
        List<String> titles = new ArrayList<>();
        for (JsonObject topic : topics) {
            if (ids.contains(text(topic, "ID"))) {
                titles.add(text(topic, "TITLE"));
                for (Map.Entry<String, JsonElement> e : topic.getAsJsonObject("QUERY").entrySet()) {
                    query.computeIfAbsent(e.getKey(), k -> new LinkedHashSet<>()).addAll(codes(e.getValue().getAsString()));
                }
            }
        }
        if (titles.isEmpty()) {
            return error("404", "no topic " + params.get("idList"));
        }
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : query.entrySet()) {
            pairs.add(e.getKey() + "=" + java.net.URLEncoder.encode(String.join(",", e.getValue()), StandardCharsets.UTF_8));
        }
        JsonObject ad = new JsonObject();
        ad.addProperty("ID", "topic-" + String.join("-", ids));
        ad.addProperty("UI", "");
        ad.add("WORDS", gson.toJsonTree(titles));
        ad.addProperty("IMAGE", "");
        ad.addProperty("ACTION", "jobFullSearch");
        ad.addProperty("PARAM", String.join("&", pairs));
        ad.addProperty("SOURCE", params.getOrDefault("source", "topic"));
        ad.addProperty("TAG", "");
        JsonObject data = new JsonObject();
        data.add("SEARCH", ad);
        return data;
    }

    private JsonObject recommendPage(List<JsonObject> list, JsonObject pageForm) {
        Map<String, String> paging = new HashMap<>();
        if (pageForm != null) {
            paging.put("page", text(pageForm, "PAGE"));
            paging.put("pgsz", text(pageForm, "PGSZ"));
        }
        JsonObject data = page(list, paging);
        data.addProperty("PAGE_TYPE", pageForm != null ? (int) parseLong(text(pageForm, "PAGE_TYPE")) : 0);
        data.add("KEYWORD_AD", gson.toJsonTree(adsFor("recommend/keyword", null)));
        data.add("AD", adPage(adsFor("recommend/list", null), new HashMap<>()));
        return data;
    }

    /** Search suggestions: job titles and company names that contain the typed keyword. */
    private JsonObject keywords(Map<String, String> params) {
        String kws = params.getOrDefault("kws", "").trim().toLowerCase(Locale.ROOT);
        Set<String> jobWords = new LinkedHashSet<>();
        for (JsonObject job : jobs.values()) {
            if (isOpen(job) && text(job, "JOB").toLowerCase(Locale.ROOT).contains(kws)) {
                jobWords.add(text(job, "JOB"));
            }
        }
        Set<String> companyWords = new LinkedHashSet<>();
        JsonArray matchedList = new JsonArray();
        for (JsonObject company : companies.values()) {
            if (text(company, "NAME").toLowerCase(Locale.ROOT).contains(kws)) {
                companyWords.add(text(company, "NAME"));
                JsonObject item = new JsonObject();
                for (String key : new String[]{"CUSTNO", "LOGO", "NAME", "AREA", "IND"}) {
                    item.addProperty(key, text(company, key));
                }
                matchedList.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("KW_JOB", keywordList(jobWords));
        data.add("KW_COMPANY", keywordList(companyWords));
        JsonObject matched = new JsonObject();
        matched.addProperty("COUNT", matchedList.size());
        matched.add("LIST", matchedList);
        data.add("MATCHED_COMPANY", matched);
        return data;
    }

    /** What a typed keyword is taken for (RecommendSearchTypeEntity): "company" when it names a company, else "job". */
    private JsonObject keywordType(String keyword) {
        String type = "job";
        for (JsonObject company : companies.values()) {
            if (text(company, "NAME").equalsIgnoreCase(keyword.trim())) {
                type = "company";
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("SEARCH_TYPE", type);
        return data;
    }

    private static JsonObject keywordList(Set<String> words) {
        JsonArray list = new JsonArray();
        for (String word : words) {
            JsonObject item = new JsonObject();
            item.addProperty("PK", word);
            item.addProperty("TEXT", word);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("COUNT", list.size());
        data.add("LIST", list);
        return data;
    }

    // ---- blog, user roles, notifications

    private JsonObject blog(String type) {
        JsonArray posts = new JsonArray();
        for (JsonObject post : blogPosts) {
            if (type.equals(text(post, "TYPE"))) {
                JsonObject copy = post.deepCopy();
                copy.remove("TYPE");
                posts.add(copy);
            }
        }
        JsonObject data = new JsonObject();
        data.add("POSTS", posts);
        data.addProperty("MORE_LINK", "https://blog.example/" + type);
        return data;
    }

    private JsonObject role(Map<String, String> params) {
        JsonObject role = roles.get(params.getOrDefault("id_ck_n", ""));
        if (role == null) {
            role = roles.get("");
        }
        JsonObject data = new JsonObject();
        data.add("ROLE", role != null ? role.deepCopy() : new JsonObject());
        return data;
    }

    private JsonElement notify(String method, String rest, Map<String, String> params, String caller) {
        if ("GET".equals(method) && "v2/message/pushed/short".equals(rest)) {
            JsonArray list = new JsonArray();
            for (JsonObject message : messages) {
                JsonObject item = new JsonObject();
                item.addProperty("ID", text(message, "ID"));
                item.addProperty("PUSH_LOG_TYPE", message.get("PUSH_LOG_TYPE").getAsInt());
                item.addProperty("PUSH_LOG_SUBJECT", text(message, "PUSH_LOG_SUBJECT"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("MESSAGES", list);
            return data;
        } else if ("GET".equals(method) && "v2/message/pushed/detail".equals(rest)) {
            // Type 0 is the system announcement, which the entity carries apart from the messages.
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            data.add("ANNOUNCEMENT", null);
            for (JsonObject message : messages) {
                JsonObject item = message.deepCopy();
                item.remove("PUSH_LOG_SUBJECT");
                if (message.get("PUSH_LOG_TYPE").getAsInt() == 0 && data.get("ANNOUNCEMENT").isJsonNull()) {
                    data.add("ANNOUNCEMENT", item);
                } else {
                    list.add(item);
                }
            }
            data.add("MESSAGES", list);
            return data;
        } else if ("GET".equals(method) && "v2/message/personal".equals(rest)) {
            String state = caller.startsWith("device:") ? "log.out." : "log.in.";
            JsonArray list = new JsonArray();
            for (JsonElement e : personalMessages) {
                if (text(e.getAsJsonObject(), "MSG_TYPE").startsWith(state)) {
                    list.add(e.deepCopy());
                }
            }
            JsonObject data = new JsonObject();
            data.add("PERSONAL_MESSAGES", list);
            return data;
        } else if ("POST".equals(method) && "badge/common".equals(rest)) {
            // NOTICED counts the news-board messages and RECOMMEND the jobs newer than the caller's
            // last read time of that badge.
            Map<String, Long> reads = badgeReads.computeIfAbsent(caller, k -> new HashMap<>());
            JsonObject data = new JsonObject();
            for (String key : new String[]{"MOBILE_CALL", "BROWSED", "SUBSCRIBED", "MATCHED", "APPOINTMENT", "NO_SHOW",
                    "RESUME_CLINIC", "BC_EXCLUSIVE", "BC_GENERAL"}) {
                data.addProperty(key, 0);
            }
            int noticed = 0;
            for (JsonObject message : messages) {
                if (messageTime(text(message, "PUSH_LOG_DATE")) > reads.getOrDefault("NOTICED", 0L)) {
                    noticed++;
                }
            }
            int recommended = 0;
            for (JsonObject job : jobs.values()) {
                if (parseLong(text(job, "APPEAR_DATE")) > reads.getOrDefault("RECOMMEND", 0L)) {
                    recommended++;
                }
            }
            data.addProperty("NOTICED", noticed);
            data.addProperty("RECOMMEND", recommended);
            return data;
        } else if ("PUT".equals(method) && "badge/read".equals(rest)) {
            long time = parseLong(params.get("time"));
            badgeReads.computeIfAbsent(caller, k -> new HashMap<>())
                    .put(params.getOrDefault("read", "").toUpperCase(Locale.ROOT), time > 0 ? time : System.currentTimeMillis() / 1000);
            return msg("read");
        } else if (("PUT".equals(method) || "DELETE".equals(method)) && "company/post/all/follow".equals(rest)) {
            // The one-click follow setting turns FOLLOWED on (PUT) or off (DELETE) for each of the caller's
            // followed companies, as a company's own focus settings read it back.
            boolean follow = "PUT".equals(method);
            for (JsonObject status : companyStatusOf(caller).values()) {
                if (status.get("SAVED").getAsBoolean()) {
                    status.addProperty("FOLLOWED", follow);
                }
            }
            return msg(follow ? "followed" : "unfollowed");
        }
        return null;
    }

    // ---- applications (ApplyConfiguration)

    /**
     * The apply form offers the caller's completed resumes (ResumeArea), the system's cover letters
     * (data/cover_letters.json), the caller's own (ApplyMsgArea) and those the caller sent before
     * and the job's screening questions (data/apply_questions.json, subjects and choices in Base64 as the
     * app decodes them). An application must carry one of those resumes and an answer to every question;
     * it is stored with its letter, answers, source and analysis flag and listed, detailed, cancelled and
     * deleted again.
     */
    private JsonElement apply(String method, String[] seg, String rest, Map<String, String> params, byte[] body, String caller) {
        Map<String, JsonObject> mine = applicationsOf(caller);
        String jobNo = seg.length == 6 && "jobNo".equals(seg[4]) ? seg[5] : null;
        if (jobNo != null && "v2".equals(seg[2]) && !jobs.containsKey(jobNo)) {
            return error("404", "no job " + jobNo);
        }
        ResumeArea resumeArea = (ResumeArea) areas.get("resume");
        if ("GET".equals(method) && jobNo != null && "check".equals(seg[3])) {
            // COUNT is the caller's applications to this job; one sent today answers ALREADY_APPLIED (407)
            JsonObject application = mine.get(jobNo);
            if (application != null && sentToday(application)) {
                return error("407", "You applied to this job today.");
            }
            JsonObject data = new JsonObject();
            data.addProperty("MSG", application != null ? "applied" : "can apply");
            data.addProperty("APPLIED_DATE", application != null ? text(application, "APPLY_DATE_UTC") : "");
            data.addProperty("COUNT", application != null ? 1 : 0);
            return data;
        } else if ("GET".equals(method) && jobNo != null && "form".equals(seg[3])) {
            if (caller.startsWith("device:")) {
                return error("401", "login required");
            }
            JsonObject job = jobs.get(jobNo);
            JsonObject data = new JsonObject();
            data.addProperty("JOB", text(job, "JOB"));
            data.addProperty("JOBNO", jobNo);
            data.addProperty("CUSTNO", text(job, "CUSTNO"));
            data.addProperty("NAME", text(job, "NAME"));
            data.addProperty("IS_INTENSE", false);
            data.add("RESUME_LIST", resumeArea.completedResumes(caller));
            JsonArray letters = systemLetters.deepCopy();
            Set<String> sent = new LinkedHashSet<>();
            for (JsonObject own : ((ApplyMsgArea) areas.get("applymsg")).lettersOf(caller)) {
                letters.add(own);
                sent.add(text(own, "RA_MSG"));
            }
            for (JsonObject application : mine.values()) {
                if (!text(application, "APPLY_MSG").isEmpty() && sent.add(text(application, "APPLY_MSG"))) {
                    JsonObject letter = new JsonObject();
                    letter.addProperty("RA_ID", text(application, "APPLY_NO"));
                    letter.addProperty("RA_TYPE", "CUSTOM");
                    letter.addProperty("RA_MSG", text(application, "APPLY_MSG"));
                    letter.addProperty("RA_INPUT_DATE_UTC", text(application, "APPLY_DATE_UTC"));
                    letter.addProperty("RA_INPUT_DATE", "");
                    letters.add(letter);
                }
            }
            data.add("APPLY_MSG", letters);
            data.add("APPLY_QUESTION", applyQuestions(jobNo));
            data.addProperty("TRIP_QUESTION", "");
            data.addProperty("INPUT_MAX", "800");
            data.addProperty("EXAM_REPORT_LINK", "");
            data.addProperty("TAKEN_EXAM", false);
            data.addProperty("WARNING", "");
            return data;
        } else if ("POST".equals(method) && jobNo != null && "form".equals(seg[3])) {
            if (caller.startsWith("device:")) {
                return error("401", "login required");
            }
            JsonObject form = jsonBody(body);
            if (!resumeArea.isCompletedResume(caller, text(form, "resumeVersion"))) {
                return error("RESUME_INVALID", "resume " + text(form, "resumeVersion") + " cannot be sent");
            }
            Map<String, String> answers = new HashMap<>();
            if (form.has("applyQuestion") && form.get("applyQuestion").isJsonArray()) {
                for (JsonElement e : form.getAsJsonArray("applyQuestion")) {
                    answers.put(text(e.getAsJsonObject(), "QUESTION_ID"), text(e.getAsJsonObject(), "ANSWERS"));
                }
            }
            for (JsonElement e : applyQuestions(jobNo)) {
                String id = text(e.getAsJsonObject(), "QUESTION_ID");
                if (answers.getOrDefault(id, "").trim().isEmpty()) {
                    return error("QUESTION_UNANSWERED", "question " + id + " has no answer");
                }
            }
            JsonObject application = new JsonObject();
            application.addProperty("APPLY_NO", String.valueOf(nextApplyNo++));
            application.addProperty("APPLY_DATE_UTC", String.valueOf(System.currentTimeMillis() / 1000));
            application.addProperty("APPLY_MSG", text(form, "applyMsg"));
            application.addProperty("RESUME_VERSION", text(form, "resumeVersion"));
            application.addProperty("SOURCE", text(form, "source"));
            application.addProperty("SEND_EXAM", text(form, "sendExam"));
            application.add("ANSWERS", gson.toJsonTree(answers));
            mine.remove(jobNo);
            mine.put(jobNo, application);
            JsonObject data = new JsonObject();
            data.addProperty("MSG", "applied");
            data.addProperty("REPLY_DESC", "");
            data.addProperty("SNAPSHOT_ID", Integer.parseInt(text(application, "APPLY_NO")));
            return data;
        } else if ("DELETE".equals(method) && jobNo != null && "cancel".equals(seg[3])) {
            if (mine.remove(jobNo) == null) {
                return error("404", "no application for " + jobNo);
            }
            JsonObject data = new JsonObject();
            data.addProperty("JOB_NO", jobNo);
            return data;
        } else if ("GET".equals(method) && "record".equals(rest)) {
            List<JsonObject> list = new ArrayList<>();
            List<String> order = new ArrayList<>(mine.keySet());
            for (int i = order.size() - 1; i >= 0; i--) {
                JsonObject item = jobListItem(jobs.get(order.get(i)), caller);
                JsonObject application = mine.get(order.get(i));
                item.addProperty("APPLY_NO", text(application, "APPLY_NO"));
                // the row shows APPEAR_DATE_UTC as the date applied, as the detail's INFO does
                item.addProperty("APPEAR_DATE_UTC", text(application, "APPLY_DATE_UTC"));
                item.addProperty("IS_CUST_READ", "0");
                item.addProperty("IS_CUST_SEND", "0");
                list.add(item);
            }
            JsonObject data = page(list, params);
            data.add("LIST_AD", adPage(adsFor("apply", null), new HashMap<>()));
            return data;
        } else if ("GET".equals(method) && seg.length == 4 && "record".equals(seg[2])) {
            for (Map.Entry<String, JsonObject> entry : mine.entrySet()) {
                if (seg[3].equals(text(entry.getValue(), "APPLY_NO"))) {
                    return applicationDetail(entry.getKey(), entry.getValue(), caller);
                }
            }
            return error("404", "no application " + seg[3]);
        } else if ("DELETE".equals(method) && "record".equals(rest)) {
            Set<String> applyNos = codes(params.get("id_list"));
            mine.values().removeIf(a -> applyNos.contains(text(a, "APPLY_NO")));
            return msg("deleted");
        }
        return null;
    }

    /** Whether the application was sent today (its APPLY_DATE_UTC's day where the stand-in runs). */
    private static boolean sentToday(JsonObject application) {
        return java.time.Instant.ofEpochSecond(parseLong(text(application, "APPLY_DATE_UTC")))
                .atZone(java.time.ZoneId.systemDefault()).toLocalDate().equals(java.time.LocalDate.now());
    }

    /**
     * One application as AppliedDetailEntity reads it; it can be cancelled within 30 minutes of sending. Where the
     * caller has a chat room about the job (ChatArea), its channel is named and the company's first message there
     * is logged as its reply (hint A0, the company replied), newest log first.
     */
    private JsonObject applicationDetail(String jobNo, JsonObject application, String caller) {
        long sentAt = parseLong(text(application, "APPLY_DATE_UTC"));
        long left = sentAt + 30 * 60 - System.currentTimeMillis() / 1000;
        JsonObject room = ((ChatArea) areas.get("interview")).roomOfJob(caller, jobNo);
        JsonObject reply = null;
        for (JsonElement m : room != null ? room.getAsJsonArray("MESSAGES") : new JsonArray()) {
            if (reply == null && m.getAsJsonObject().get("source").getAsInt() == 0) {
                reply = new JsonObject();
                reply.addProperty("TYPE", "BC_TALK");
                reply.addProperty("MSG", text(m.getAsJsonObject(), "content"));
                reply.addProperty("APPEAR_DATE_UTC", String.valueOf(messageTime(text(m.getAsJsonObject(), "inputDate"))));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("CHANNEL_ID", room != null ? text(room, "CHANNEL_ID") : "");
        data.addProperty("SOCKET_ID", room != null ? text(room, "CHANNEL_ID") : "");
        data.addProperty("SOURCE", text(application, "SOURCE"));
        JsonArray log = new JsonArray();
        if (reply != null) {
            log.add(reply);
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("TYPE", "C_APPLY");
        sent.addProperty("MSG", text(application, "APPLY_MSG"));
        sent.addProperty("APPEAR_DATE_UTC", text(application, "APPLY_DATE_UTC"));
        log.add(sent);
        data.add("LOG", log);
        data.addProperty("CAN_CANCEL", left > 0);
        data.addProperty("CANCEL_COUNT_DOWN", Math.max(0, left));
        data.addProperty("SNAPSHOT_ID", Integer.parseInt(text(application, "APPLY_NO")));
        data.addProperty("APPLY_HINT_TYPE", reply != null ? "A0" : "");
        data.addProperty("REPLY_DAYS", 0);
        JsonObject info = jobListItem(jobs.get(jobNo), caller);
        info.addProperty("APPEAR_DATE_UTC", text(application, "APPLY_DATE_UTC"));
        info.addProperty("REPLY_STATUS", "");
        data.add("INFO", info);
        JsonObject resume = new JsonObject();
        resume.addProperty("SNAPSHOT_ID", Integer.parseInt(text(application, "APPLY_NO")));
        resume.addProperty("VERSION_NO", text(application, "RESUME_VERSION"));
        resume.addProperty("CAN_ANALYSIS", "1".equals(text(application, "SEND_EXAM")));
        data.add("RESUME", resume);
        return data;
    }

    private JsonArray applyQuestions(String jobNo) {
        JsonObject byJob = applyQuestionsByJob();
        return byJob.has(jobNo) ? byJob.getAsJsonArray(jobNo).deepCopy() : new JsonArray();
    }

    private JsonObject applyQuestionsByJob() {
        File file = new File(dataDir, "apply_questions.json");
        try {
            return file.isFile() ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        } catch (IOException e) {
            return new JsonObject();
        }
    }

    /** A page of the jobs in any of these categories (ResumeArea's recommendation), with the caller's marks. */
    JsonObject jobsInCategories(List<String> categories, Map<String, String> paging, String caller) {
        List<JsonObject> hits = new ArrayList<>();
        Set<String> wanted = new LinkedHashSet<>(categories);
        for (JsonObject job : jobs.values()) {
            if (!wanted.isEmpty() && isOpen(job) && matchesAny(text(job, "JOBCAT"), wanted)) {
                hits.add(jobListItem(job, caller));
            }
        }
        return page(hits, paging);
    }

    // ---- per-caller store

    /** The caller's identity: its login cookie id when logged in, else its device id. */
    private static String caller(Map<String, String> params) {
        String id = params.getOrDefault("id_ck_n", "");
        return id.isEmpty() ? "device:" + params.getOrDefault("device_id", "") : id;
    }

    private Set<String> savedOf(String caller) {
        return savedJobs.computeIfAbsent(caller, k -> new LinkedHashSet<>());
    }

    Map<String, JsonObject> companyStatusOf(String caller) {
        return companyStatus.computeIfAbsent(caller, k -> new LinkedHashMap<>());
    }

    private Map<String, JsonObject> applicationsOf(String caller) {
        return applications.computeIfAbsent(caller, k -> new LinkedHashMap<>());
    }

    // ---- envelopes and paging

    JsonObject page(List<JsonObject> all, Map<String, String> params) {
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

    static JsonObject msg(String text) {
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

    static JsonObject error(String code, String message) {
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

    // ---- uploaded files

    /** The file parts of a multipart body by field name; its boundary is read from its first line. */
    public static Map<String, Upload> fileParts(byte[] body) throws IOException {
        Map<String, Upload> parts = new LinkedHashMap<>();
        String first = new String(body, 0, Math.min(body.length, 200), StandardCharsets.ISO_8859_1);
        if (!first.startsWith("--") || first.indexOf('\r') < 0) {
            return parts;
        }
        try (MultipartReader reader = new MultipartReader(new Buffer().write(body), first.substring(2, first.indexOf('\r')))) {
            for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(disposition);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(disposition);
                String field = name.find() ? name.group(1) : "";
                String type = part.headers().get("Content-Type");
                parts.put(field, new Upload(field, file.find() ? file.group(1) : "",
                        type != null ? type : "application/octet-stream", part.body().readByteArray()));
            }
        }
        return parts;
    }

    /** Keeps an uploaded file and returns its token. */
    synchronized String keep(Upload upload) {
        String token = "file" + (uploads.size() + 1) + Integer.toHexString(Arrays.hashCode(upload.bytes()));
        uploads.put(token, upload);
        return token;
    }

    FileStoreStandIn fileStore() {
        return fileStore;
    }

    /** A kept file by its token, or null. */
    synchronized Upload kept(String token) {
        return uploads.get(token);
    }

    /** The address that serves a kept file again. */
    String fileUrl(String token) {
        return getBaseUrl() + "2.0/files/" + token;
    }

    // ---- small helpers

    static JsonArray readArray(File file) throws IOException {
        if (!file.isFile()) {
            return new JsonArray();
        }
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    static JsonObject jsonBody(byte[] body) {
        if (body.length == 0) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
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

    static String text(JsonObject o, String key) {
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

    private static void defaultList(JsonObject o, String key) {
        if (!o.has(key) || o.get(key).isJsonNull()) {
            o.add(key, new JsonArray());
        }
    }

    private static JsonArray toArray(Set<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    static Set<String> codes(String commaList) {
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

    /** True when every space-separated word of the keyword occurs in the text. */
    static boolean containsAll(String text, String keyword) {
        for (String word : keyword.split("\\s+")) {
            if (!word.isEmpty() && !text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** The job search's experience band (jobExp) of the years a job asks: 1 under a year, 2 1-3, 3 3-5, 4 5-10, 5 10+. */
    private static int experienceBand(long years) {
        return years < 1 ? 1 : years < 3 ? 2 : years < 5 ? 3 : years < 10 ? 4 : 5;
    }

    /**
     * Whether a job's pay (SALARY_LOW-SALARY_HIGH a month; an hourly job's at 176 hours) meets the range min-max of
     * its own type's unit: its top reaches min, and its start is at most max unless max is the picker's top.
     */
    private static boolean paysWithin(JsonObject job, long min, long max, long top) {
        long hours = "30".equals(text(job, "SALARY_TYPE")) ? 176 : 1;
        long low = parseLong(text(job, "SALARY_LOW")) / hours;
        long high = parseLong(text(job, "SALARY_HIGH")) / hours;
        return high >= min && (max <= 0 || max >= top || low <= max);
    }

    /** Whether the benefits offered hold the wanted ones: all of them, or any one. */
    private static boolean offers(Set<String> offered, Set<String> wanted, boolean all) {
        return all ? offered.containsAll(wanted) : offered.stream().anyMatch(wanted::contains);
    }

    private static boolean containsAny(String text, Set<String> words) {
        for (String word : words) {
            if (text.contains(word.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    /** True when one of the comma-separated codes in value starts with one of the wanted codes' stems. */
    private static boolean matchesAny(String value, Set<String> wanted) {
        for (String have : value.split(",")) {
            for (String want : wanted) {
                String stem = want.replaceAll("0+$", "");
                if (!have.trim().isEmpty() && have.trim().startsWith(stem.isEmpty() ? want : stem)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A news-board date (yyyy-MM-dd HH:mm:ss) in seconds; 0 when it does not parse. */
    private static long messageTime(String date) {
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date);
            return parsed.getTime() / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static int positive(String value, int fallback) {
        try {
            int n = Integer.parseInt(value);
            return n > 0 ? n : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
