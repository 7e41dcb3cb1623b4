/*
 * Stand-in for the resume service (the app's ResumeV3Api, paths /apis/resume/v3/..., answered as area
 * "resume") and the resume-based job recommendation (POST 2.0/recommend/resume/list, which the built-in
 * recommend area leaves unanswered). Each logged-in caller gets its own resumes, visibility setting and
 * blocked-company list, first copied from the template in data/resume.json (the record whose ID_CK_N
 * matches, else the one with ID_CK_N ""), then kept in memory: creating (empty, with the master resume's
 * personal data, or as a copy), renaming (not to an empty name) and deleting resumes, the standard resume's
 * sections (profile, education, jobs and seniority, skills, languages and dialects, certificates, projects,
 * portfolio links, referees, custom content blocks, job demand, autobiography, layout (a section's first offered
 * layout until one is saved), summary lines, the order of its sections; the detail page offers to add each section
 * of data/resume.json's SECTIONS that the resume's sections lack, and custom content always, each block its own row),
 * the short-resume sections, the visibility setting and
 * the blocked companies are stored as the app sends them and read back; list entries are numbered on adding
 * and reordered only by an order that names each once. A project's or a custom block's image and a portfolio's file
 * (POST .../image, .../file) are kept and answered by their token, and an entry saved with that token reads back with
 * the file and its address on the stand-in. An uploaded PDF (up to the quota in data/resume.json)
 * becomes a new standard resume under the name given when its status is first asked. The master resume's sync
 * (GET master/sync) names its work experience's companies, its job demand's codes and its schools' majors for the
 * pickers' recommendations. A resume's progress
 * counts its filled sections (profile name, education, job demand, and for a standard resume the
 * autobiography); it is completed at 100, and a completed resume is ON when the visibility switch is open and
 * the setting names it, else OFF (an incomplete one is LEADS). The print link answers the resume as a page.
 * Jobs recommended from a resume are those whose category matches the job demand of the caller's most
 * recently updated completed resume; the resume's attributes that the app logs are its progress and its job
 * demand's codes. The user's photo (HEAD and GET 2.0/user/v2/avatar, passed on by the sign-in area) is the one the
 * caller uploaded (POST 2.0/user/v2/avatar, its part "file"), else the PHOTO of the caller's record in
 * data/resume.json. A resume's cover (its layout's BACKGROUND, also named in its summary and kept when the quick
 * resume is saved) is a picture uploaded to it (POST background/versionNo/{no}, kept and served again by the
 * stand-in, FILE_TYPE 1), or a video (FILE_TYPE 2): the upload signature (GET action/upload/video/signature) names
 * the file store (filestore.FileStoreStandIn), a key there and the form's signed fields, and PUT
 * background/versionNo/{no} with its FILE_ID sets the video once the store holds it (its thumbnail still being made,
 * as no stand-in makes one), or with only a url the video link (FILE_TYPE 3). The skill entry's suggestions as typed
 * (GET 2.0/category/autocomplete/skill, which the built-in category area leaves unanswered) are the skills of
 * data/skills.json whose names hold every typed word, up to the page size asked; the education and work experience
 * forms' suggestions (GET 2.0/category/autocomplete/school, major and jobtitle) are, alike, the schools and majors
 * of the education of data/resume.json's resumes and the job titles of the stand-in's jobs and of those resumes'
 * work experience; a school's majors (GET 2.0/category/schools/{id}/majors) are those its entries there name. The
 * job categories recommended
 * for a typed job title (GET 2.0/category/recommend/job/word, the work experience's category picker) are the job
 * categories of data/json/category.json whose names share a word with it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static backend.BackendStandIn.msg;
import static backend.BackendStandIn.error;
import static backend.BackendStandIn.jsonBody;
import static backend.BackendStandIn.parseLong;

final class ResumeArea implements BackendStandIn.Area {

    static final int TYPE_STANDARD = 1;
    static final int TYPE_SHORT = 2;

    private final BackendStandIn standIn;
    private final JsonObject seed;
    /** The skills the skill entry suggests (AID, NAME), from data/skills.json. */
    private final JsonArray skills;
    /** Per caller: its resumes by version number, in creation order. */
    private final Map<String, Map<String, JsonObject>> resumes = new HashMap<>();
    /** Per caller: the visibility setting (MASTER_SWITCH, VERSION_NO, flags, PRIVACY). */
    private final Map<String, JsonObject> settings = new HashMap<>();
    /** Per caller: the blocked companies (KEYWORD_LIST, INVOICE_LIST). */
    private final Map<String, JsonObject> excluded = new HashMap<>();
    /** Share-link tokens by caller and version number. */
    private final Map<String, String> shareTokens = new HashMap<>();
    /** PDF conversions by record id: the caller, the name asked for and the STATUS. */
    private final Map<String, JsonObject> aiRecords = new HashMap<>();
    private int nextVersionNo = 5001;
    /** Per caller: the photo it uploaded, which replaces its record's PHOTO. */
    private final Map<String, BackendStandIn.Upload> photos = new HashMap<>();
    /** Cover video uploads by FILE_ID: the caller and the file store's key. */
    private final Map<String, JsonObject> videoUploads = new HashMap<>();
    /** The list sections answered as their lists alone: their lists by path. */
    private static final Map<String, String> PLAIN_LISTS = Map.of("referrer", "RECOMMENDER_LIST",
            "project", "PROJECT_LIST", "portfolio", "PORTFOLIO_LIST", "custom", "CUSTOM_LIST");
    /** The section (a TYPE of data/resume.json's SECTIONS) that each list belongs to. */
    private static final Map<String, String> LIST_SECTIONS = Map.of("EDU_LIST", "edu", "JOBS", "jobExp",
            "SKILL_LIST", "skill", "LANGUAGE", "language", "DIALECT", "language", "RECOMMENDER_LIST", "recommender",
            "PROJECT_LIST", "achievement", "PORTFOLIO_LIST", "portfolio", "CUSTOM_LIST", "custContent");
    /** The entries that take an uploaded file: the last part of its upload's path. */
    private static final Map<String, String> ENTRY_UPLOADS = Map.of("standard/project", "image", "standard/custom", "image",
            "standard/portfolio", "file");
    /** The custom content section: each of its blocks is a row of its own on the detail page, and more can be added. */
    private static final String CUSTOM = "custContent";
    /** The layout part of a PUT standard/layout/versionNo/{no}/{part} and the LAYOUT key it sets. */
    private static final Map<String, String> LAYOUT_KEYS = Map.of("basic", "BASIC", "education", "EDUCATION",
            "experience", "JOB_EXPERIENCE", "search", "SEARCH", "skill", "SKILL", "language", "LANGUAGE",
            "certificate", "CERTIFICATION", "project", "PROJECT", "portfolio", "PORTFOLIO", "referrer", "REFERRER");
    /** A section's layout until one is saved: the first its layout page offers (the basic one's classic theme is 1). */
    private static final Map<String, Integer> LAYOUT_DEFAULTS = Map.of("BASIC", 1, "EDUCATION", 1, "JOB_EXPERIENCE", 1,
            "SEARCH", 1, "SKILL", 1, "LANGUAGE", 1, "CERTIFICATION", 1, "PROJECT", 1, "PORTFOLIO", 2, "REFERRER", 1);

    ResumeArea(BackendStandIn standIn, File dataDir) throws IOException {
        this.standIn = standIn;
        File file = new File(dataDir, "resume.json");
        seed = file.isFile()
                ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject()
                : new JsonObject();
        skills = BackendStandIn.readArray(new File(dataDir, "skills.json"));
    }

    @Override
    public JsonElement answer(String method, String[] seg, String rest, Map<String, String> params, byte[] body,
            String caller) throws IOException {
        if ("recommend".equals(seg[1])) {
            return "POST".equals(method) && "resume/list".equals(rest) ? recommend(jsonBody(body), caller)
                    : "POST".equals(method) && "tag/skill".equals(rest) ? recommendedSkillTags(jsonBody(body)) : null;
        }
        if ("category".equals(seg[1])) {
            return !"GET".equals(method) ? null : "autocomplete/skill".equals(rest) ? skillSuggestions(params)
                    : "autocomplete/school".equals(rest) ? schoolSuggestions(params)
                    : "autocomplete/major".equals(rest) ? majorSuggestions(params)
                    : "autocomplete/jobtitle".equals(rest) ? jobTitleSuggestions(params)
                    : rest.matches("schools/[^/]+/majors") ? schoolMajors(rest.split("/")[1])
                    : "recommend/job/word".equals(rest) ? recommendedCategories(params)
                    : "recommend/major/word".equals(rest) ? recommendedMajorCategories(params) : null;
        }
        if ("user".equals(seg[1])) {
            return !"v2/avatar".equals(rest) ? null : "POST".equals(method) ? uploadPhoto(caller, body)
                    : "HEAD".equals(method) || "GET".equals(method) ? photo(caller) : null;
        }
        if (!"apis".equals(seg[0]) || !rest.startsWith("v3/")) {
            return null;
        }
        if (caller.startsWith("device:")) {
            return error("401", "login required");
        }
        List<String> parts = Arrays.asList(rest.substring(3).split("/"));
        int at = parts.indexOf("versionNo");
        String versionNo = at >= 0 && at + 1 < parts.size() ? parts.get(at + 1) : null;
        String action = String.join("/", at >= 0 ? parts.subList(0, at) : parts);
        String tail = at >= 0 ? String.join("/", parts.subList(Math.min(at + 2, parts.size()), parts.size())) : "";
        Map<String, JsonObject> mine = resumesOf(caller);
        JsonObject resume = versionNo != null ? mine.get(versionNo) : null;
        if (versionNo != null && resume == null) {
            return error("404", "no resume " + versionNo);
        }
        if ("GET action/upload/video/signature".equals(method + " " + action)) {
            return videoSignature(caller, params);
        }
        if ("GET".equals(method) && action.startsWith("ai/status/recordId/")) {
            return aiStatus(caller, action.substring("ai/status/recordId/".length()));
        }
        switch (method + " " + action) {
            case "GET list":
                return resumeList(caller, "completed".equals(params.get("type")));
            case "GET list/front":
                return frontPage(caller);
            case "GET master/info":
                return masterInfo(caller);
            case "GET master/sync":
                return masterSync(caller);
            case "POST action/new":
                return create(caller, params);
            case "DELETE action/delete":
                return delete(caller, versionNo);
            case "PUT action/name":
                if (params.getOrDefault("name", "").trim().isEmpty()) {
                    return error("400", "a resume needs a name");
                }
                resume.addProperty("RESUME_NAME", params.get("name").trim());
                touch(resume);
                return msg("renamed");
            case "GET action/new":
                return createData(caller);
            case "POST ai/new/pdf":
                return uploadPdf(caller, params, body);
            case "GET standard/summary":
                return summary(caller, resume);
            case "PUT standard/menu":
                return updateMenu(resume, jsonBody(body));
            case "GET standard/profile":
                return profile(caller, resume);
            case "PUT standard/profile":
                for (Map.Entry<String, JsonElement> field : jsonBody(body).entrySet()) {
                    resume.getAsJsonObject("PROFILE").add(field.getKey(), field.getValue());
                }
                touch(resume);
                return msg("saved");
            case "GET standard/jobCondition":
                return resume.getAsJsonObject("JOB_REQUIREMENT").deepCopy();
            case "PUT standard/jobCondition":
                resume.add("JOB_REQUIREMENT", jsonBody(body));
                normalise(resume);
                touch(resume);
                return msg("saved");
            case "GET master/jobCondition":
                return master(caller) != null ? master(caller).getAsJsonObject("JOB_REQUIREMENT").deepCopy() : error("404", "no master resume");
            case "GET standard/layout":
                return "summary".equals(tail) ? summaryDisplay(resume) : layout(resume);
            case "PUT standard/layout":
                return updateLayout(resume, tail, params);
            case "POST background":
                return uploadBackground(resume, body);
            case "PUT background":
                return fileBackground(caller, resume, params);
            case "DELETE background":
                // the background picture goes, its colour stays
                if (resume.getAsJsonObject("LAYOUT").has("BACKGROUND")) {
                    resume.getAsJsonObject("LAYOUT").getAsJsonObject("BACKGROUND").keySet().removeIf(k -> k.startsWith("FILE_"));
                }
                touch(resume);
                return msg("deleted");
            case "GET standard/education":
            case "GET standard/experience":
            case "GET standard/skill":
            case "GET standard/language":
            case "GET standard/referrer":
            case "GET standard/project":
            case "GET standard/portfolio":
            case "GET standard/custom":
                if (tail.isEmpty()) {
                    return sectionList(resume, action.substring("standard/".length()));
                }
                return entry(method, resume, action, tail, jsonBody(body));
            case "POST standard/education":
            case "PUT standard/education":
            case "DELETE standard/education":
            case "GET standard/experience/job":
            case "POST standard/experience/job":
            case "PUT standard/experience/job":
            case "DELETE standard/experience/job":
            case "POST standard/skill":
            case "PUT standard/skill":
            case "DELETE standard/skill":
            case "POST standard/language":
            case "PUT standard/language":
            case "DELETE standard/language":
            case "POST standard/referrer":
            case "PUT standard/referrer":
            case "DELETE standard/referrer":
            case "POST standard/project":
            case "PUT standard/project":
            case "DELETE standard/project":
            case "POST standard/portfolio":
            case "PUT standard/portfolio":
            case "DELETE standard/portfolio":
            case "POST standard/custom":
            case "PUT standard/custom":
            case "DELETE standard/custom":
                return "POST".equals(method) && tail.matches("image|file") ? entryUpload(action, tail, body)
                        : entry(method, resume, action, tail, jsonBody(body));
            case "GET standard/skill/suggestion":
                return skillSuggestionsFor(resume);
            case "GET standard/certificate":
                return resume.getAsJsonObject("CERTIFICATE").deepCopy();
            case "PUT standard/certificate":
                resume.add("CERTIFICATE", jsonBody(body));
                addSection(resume, "cert");
                normalise(resume);
                touch(resume);
                return msg("saved");
            case "PUT standard/experience/seniority":
                resume.getAsJsonObject("SENIORITY").addProperty("EXP_PERIOD", (int) parseLong(params.getOrDefault("EXP_PERIOD", "")));
                touch(resume);
                return msg("saved");
            case "GET web/print":
                return printPage(resume);
            case "GET standard/autobiography":
                return resume.getAsJsonObject("AUTOBIO").deepCopy();
            case "PUT standard/autobiography":
                return updateAutobiography(resume, jsonBody(body));
            case "DELETE standard/autobiography":
                resume.add("AUTOBIO", emptyAutobiography());
                touch(resume);
                return msg("deleted");
            case "GET short":
                return shortDetail(caller, resume);
            case "PUT short":
                return updateShort(caller, resume, jsonBody(body));
            case "GET web/share":
                return shareLink(caller, versionNo);
            case "GET visibility/settings":
                return setting(caller);
            case "PUT visibility/settings":
                return updateSetting(caller, jsonBody(body));
            case "GET excluded/company":
                return excludedOf(caller).deepCopy();
            case "PUT excluded/company":
                return updateExcluded(caller, jsonBody(body));
            default:
                return null;
        }
    }

    // ---- resumes

    /** The caller's resumes, copied from the seed template the first time the caller is seen. */
    Map<String, JsonObject> resumesOf(String caller) {
        Map<String, JsonObject> mine = resumes.get(caller);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            resumes.put(caller, mine);
            JsonObject template = template(caller);
            for (JsonElement e : array(template, "RESUMES")) {
                JsonObject resume = e.getAsJsonObject().deepCopy();
                normalise(resume);
                mine.put(text(resume, "VERSION_NO"), resume);
            }
            JsonObject setting = template.has("SETTING") ? template.getAsJsonObject("SETTING").deepCopy() : new JsonObject();
            settings.put(caller, setting);
            JsonObject blocked = template.has("EXCLUDED") ? template.getAsJsonObject("EXCLUDED").deepCopy() : new JsonObject();
            excluded.put(caller, normaliseExcluded(blocked));
        }
        return mine;
    }

    /** The resume's attributes the app logs (2.0/track/firebase/event/resume): its progress and its job demand's codes. */
    JsonObject trackInfo(String caller, String versionNo) {
        JsonObject resume = resumesOf(caller).get(versionNo);
        if (resume == null) {
            return error("404", "no resume " + versionNo);
        }
        JsonObject demand = resume.getAsJsonObject("JOB_REQUIREMENT");
        JsonObject data = new JsonObject();
        data.addProperty("PERSONA", "");
        data.addProperty("PROGRESS", progress(resume));
        data.add("ROLES", idValues(array(demand, "ROLE")));
        data.add("JOB_CATEGORIES", idValues(array(demand, "JOB_CAT")));
        data.add("INDUSTRIES", new JsonArray());
        data.add("JOB_AREAS", idValues(array(demand, "CITY_CAT")));
        data.add("JOB_EXPERINECE_CATEGORIES", new JsonArray());
        return data;
    }

    private static JsonArray idValues(JsonArray codes) {
        JsonArray list = new JsonArray();
        for (JsonElement code : codes) {
            JsonObject item = new JsonObject();
            item.addProperty("ID", code.getAsString());
            item.addProperty("NAME", "");
            list.add(item);
        }
        return list;
    }

    /**
     * The caller's photo, which the resumes show: the one it uploaded, else its record's PHOTO (a PNG in Base64);
     * none (404) for a guest or without one.
     */
    private JsonObject photo(String caller) {
        BackendStandIn.Upload uploaded = photos.get(caller);
        String image = uploaded != null ? Base64.getEncoder().encodeToString(uploaded.bytes())
                : caller.startsWith("device:") ? "" : text(template(caller), "PHOTO");
        if (image.isEmpty()) {
            return null;
        }
        JsonObject data = new JsonObject();
        data.addProperty("IMAGE_BYTES", image);
        data.addProperty("IMAGE_TYPE", uploaded != null ? uploaded.contentType() : "image/png");
        return data;
    }

    /** Keeps the picture of the upload's part "file" as the caller's photo. */
    private JsonObject uploadPhoto(String caller, byte[] body) throws IOException {
        if (caller.startsWith("device:")) {
            return error("401", "login required");
        }
        BackendStandIn.Upload file = BackendStandIn.fileParts(body).get("file");
        if (file == null || file.bytes().length == 0) {
            return error("400", "no photo sent");
        }
        photos.put(caller, file);
        return msg("uploaded");
    }

    private JsonObject template(String caller) {
        JsonObject fallback = new JsonObject();
        for (JsonElement e : array(seed, "USERS")) {
            JsonObject user = e.getAsJsonObject();
            if (caller.equals(text(user, "ID_CK_N"))) {
                return user;
            } else if (text(user, "ID_CK_N").isEmpty()) {
                fallback = user;
            }
        }
        return fallback;
    }

    /** The resumes the apply form offers: the caller's completed ones, master first. */
    JsonArray completedResumes(String caller) {
        JsonArray list = new JsonArray();
        for (JsonObject resume : ordered(caller)) {
            if (isCompleted(resume)) {
                JsonObject item = new JsonObject();
                item.addProperty("VERSION_NO", text(resume, "VERSION_NO"));
                item.addProperty("RESUME_NAME", text(resume, "RESUME_NAME"));
                item.addProperty("TYPE", resume.get("TYPE").getAsInt());
                item.addProperty("IS_MASTER", resume.get("IS_MASTER").getAsBoolean());
                list.add(item);
            }
        }
        return list;
    }

    /** True when the caller has this resume and it is completed (an application may carry only such a one). */
    boolean isCompletedResume(String caller, String versionNo) {
        JsonObject resume = resumesOf(caller).get(versionNo);
        return resume != null && isCompleted(resume);
    }

    private List<JsonObject> ordered(String caller) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject resume : resumesOf(caller).values()) {
            if (resume.get("IS_MASTER").getAsBoolean()) {
                list.add(0, resume);
            } else {
                list.add(resume);
            }
        }
        return list;
    }

    private JsonObject resumeList(String caller, boolean completedOnly) {
        JsonArray list = new JsonArray();
        for (JsonObject resume : resumesOf(caller).values()) {
            if (!completedOnly || isCompleted(resume)) {
                list.add(listItem(caller, resume));
            }
        }
        JsonObject data = new JsonObject();
        data.add("RESUME_LIST", list);
        return data;
    }

    private JsonObject listItem(String caller, JsonObject resume) {
        JsonObject item = new JsonObject();
        item.addProperty("VERSION_NO", text(resume, "VERSION_NO"));
        item.addProperty("RESUME_NAME", text(resume, "RESUME_NAME"));
        item.addProperty("TYPE", resume.get("TYPE").getAsInt());
        item.addProperty("STATUS", status(caller, resume));
        item.addProperty("IS_COMPLETED", isCompleted(resume));
        item.addProperty("IS_MASTER", resume.get("IS_MASTER").getAsBoolean());
        item.addProperty("PROGRESS", progress(resume));
        item.addProperty("UPDATED_DATE", text(resume, "UPDATED_DATE"));
        item.addProperty("UPDATED_TIME", text(resume, "UPDATED_TIME"));
        return item;
    }

    private JsonObject frontPage(String caller) {
        JsonObject data = resumeList(caller, false);
        JsonObject template = template(caller);
        data.addProperty("USERNAME", text(template, "USERNAME"));
        data.addProperty("USER_MAIL", text(template, "USER_MAIL"));
        data.addProperty("SWITCH_STATUS", isOpen(caller) ? "ON" : "OFF");
        data.addProperty("VIOLATION", "");
        data.addProperty("WARNING_MSG", "");
        data.addProperty("SHOW_SETTING_MSG", "");
        data.addProperty("PROFILE_EXAMPLE_URL", text(seed, "PROFILE_EXAMPLE_URL"));
        data.addProperty("STANDARD_RESUME_LIMIT", limit(TYPE_STANDARD));
        data.addProperty("SHORT_RESUME_LIMIT", limit(TYPE_SHORT));
        data.add("DISALBED_FEATURE", new JsonArray());
        data.addProperty("UPLOAD_APPROVAL", false);
        data.addProperty("UPLOAD_HINT", "");
        data.add("SUGGESTION_AD", new JsonArray());
        return data;
    }

    private JsonObject masterInfo(String caller) {
        JsonObject data = new JsonObject();
        Map<String, JsonObject> mine = resumesOf(caller);
        JsonObject master = master(caller);
        data.addProperty("VERSION_NO", master != null ? text(master, "VERSION_NO") : "");
        data.addProperty("RESUME_NAME", master != null ? text(master, "RESUME_NAME") : "");
        data.addProperty("TYPE", master != null ? master.get("TYPE").getAsInt() : 0);
        data.addProperty("IS_MASTER", master != null);
        data.addProperty("STATUS", master != null ? status(caller, master) : "");
        data.addProperty("TOTAL_RESUME", mine.size());
        return data;
    }

    /**
     * The master resume as the pickers read it: its type, the companies of its work experience (the entry's CUST_NO,
     * else the stand-in's company of that name, else none), its job demand's areas, industries and job categories, and
     * its schools' degree levels and majors; without a master resume, type 0 and nothing of these.
     */
    private JsonObject masterSync(String caller) {
        JsonObject master = master(caller);
        JsonObject data = new JsonObject();
        data.addProperty("TYPE", master != null ? master.get("TYPE").getAsInt() : 0);
        JsonArray jobs = new JsonArray();
        for (JsonElement e : array(master, "JOBS")) {
            String name = text(e.getAsJsonObject(), "FIRM_NAME");
            // a name typed by hand is sent with CUST_NO "0": the site's company of that name, if any
            String custNo = parseLong(text(e.getAsJsonObject(), "CUST_NO")) > 0 ? text(e.getAsJsonObject(), "CUST_NO") : "";
            if (custNo.isEmpty()) {
                for (JsonObject company : standIn.companies.values()) {
                    if (name.equals(text(company, "NAME"))) {
                        custNo = text(company, "CUSTNO");
                    }
                }
            }
            JsonObject job = new JsonObject();
            job.addProperty("CUST_NO", custNo);
            job.addProperty("COMPANY_NAME", name);
            jobs.add(job);
        }
        data.add("JOBS", jobs);
        JsonObject demand = master != null ? master.getAsJsonObject("JOB_REQUIREMENT") : null;
        JsonObject condition = new JsonObject();
        condition.add("CITY_CATEGORY", array(demand, "CITY_CAT").deepCopy());
        condition.add("IND_CATEGORY", array(demand, "IND_CAT").deepCopy());
        condition.add("JOB_CATEGORY", array(demand, "JOB_CAT").deepCopy());
        data.add("CONDITION", condition);
        JsonArray educations = new JsonArray();
        for (JsonElement e : array(master, "EDU_LIST")) {
            JsonObject school = new JsonObject();
            school.addProperty("DEGREE_LEVEL", (int) parseLong(text(e.getAsJsonObject(), "DEGREE_LEVEL")));
            JsonArray majors = new JsonArray();
            for (JsonElement major : array(e.getAsJsonObject(), "MAJOR_LIST")) {
                majors.add(text(major.getAsJsonObject(), "MAJOR_CAT_NO"));
            }
            school.add("MAJOR", majors);
            educations.add(school);
        }
        data.add("EDUCATIONS", educations);
        return data;
    }

    /** An empty resume of the type asked for, or a copy of version_no under the new name; refused past the type's limit. */
    private JsonObject create(String caller, Map<String, String> form) {
        Map<String, JsonObject> mine = resumesOf(caller);
        String source = form.getOrDefault("version_no", "");
        JsonObject resume;
        if (!source.isEmpty()) {
            JsonObject original = mine.get(source);
            if (original == null) {
                return error("404", "no resume " + source);
            }
            resume = original.deepCopy();
        } else {
            resume = new JsonObject();
            int type = (int) parseLong(form.get("resume_type"));
            resume.addProperty("TYPE", type == TYPE_SHORT ? TYPE_SHORT : TYPE_STANDARD);
            JsonObject demand = new JsonObject();
            demand.add("JOB_CAT", toArray(form.getOrDefault("job_category", "")));
            resume.add("JOB_REQUIREMENT", demand);
            // the personal data comes from the master resume, as the account holds it
            JsonObject master = master(caller);
            resume.add("PROFILE", master != null ? master.getAsJsonObject("PROFILE").deepCopy() : new JsonObject());
            // a new resume starts with the sections every resume has; the others are offered to add
            resume.add("MENU", array(seed, "NEW_RESUME_SECTIONS").deepCopy());
        }
        int type = resume.get("TYPE").getAsInt();
        int count = 0;
        for (JsonObject other : mine.values()) {
            if (other.get("TYPE").getAsInt() == type) {
                count++;
            }
        }
        if (count >= limit(type)) {
            return error("RESUME_LIMIT", "resume limit " + limit(type) + " reached");
        }
        String versionNo = String.valueOf(nextVersionNo++);
        resume.addProperty("VERSION_NO", versionNo);
        resume.addProperty("RESUME_NAME", form.getOrDefault("name", ""));
        resume.addProperty("IS_MASTER", mine.isEmpty());
        normalise(resume);
        touch(resume);
        mine.put(versionNo, resume);
        JsonObject data = new JsonObject();
        data.addProperty("MSG", "created");
        data.addProperty("VERSION_NO", versionNo);
        return data;
    }

    /** Removes a resume; the master passes to the first one left, and an open setting naming it is closed. */
    private JsonObject delete(String caller, String versionNo) {
        Map<String, JsonObject> mine = resumesOf(caller);
        JsonObject removed = mine.remove(versionNo);
        if (removed.get("IS_MASTER").getAsBoolean() && !mine.isEmpty()) {
            mine.values().iterator().next().addProperty("IS_MASTER", true);
        }
        JsonObject setting = settings.get(caller);
        if (versionNo.equals(text(setting, "VERSION_NO"))) {
            setting.addProperty("VERSION_NO", "");
            setting.addProperty("MASTER_SWITCH", 1);
        }
        shareTokens.remove(caller + "/" + versionNo);
        return msg("deleted");
    }

    private JsonObject updateAutobiography(JsonObject resume, JsonObject sent) {
        JsonObject autobiography = resume.getAsJsonObject("AUTOBIO");
        for (String key : new String[]{"CHINESE_AUTOBIO", "ENGLISH_AUTOBIO"}) {
            if (sent.has(key) && !sent.get(key).isJsonNull()) {
                autobiography.addProperty(key, sent.get(key).getAsString());
            }
        }
        addSection(resume, "auto");
        touch(resume);
        return msg("saved");
    }

    // ---- creating from the add-resume page and from an uploaded PDF

    /** What the add-resume page offers: the caller's resumes to copy, the short-resume categories and the PDF quota. */
    private JsonObject createData(String caller) {
        JsonObject data = new JsonObject();
        JsonArray clones = new JsonArray();
        for (JsonObject resume : ordered(caller)) {
            JsonObject item = new JsonObject();
            item.addProperty("VERSION_NO", text(resume, "VERSION_NO"));
            item.addProperty("RESUME_NAME", text(resume, "RESUME_NAME"));
            item.addProperty("RESUME_TYPE", resume.get("TYPE").getAsInt());
            item.addProperty("IS_MASTER", resume.get("IS_MASTER").getAsBoolean());
            item.add("MAP_SHORT_RESUME_CATEGORY", array(resume.getAsJsonObject("JOB_REQUIREMENT"), "JOB_CAT").deepCopy());
            clones.add(item);
        }
        data.add("CLONE_LIST", clones);
        data.add("SHORT_RESUME_GROUP", array(seed, "SHORT_RESUME_GROUP").deepCopy());
        data.addProperty("SHORT_RESUME_HINT", text(seed, "SHORT_RESUME_HINT"));
        data.add("FEATURE", array(seed, "CREATE_FEATURES").deepCopy());
        JsonObject pdf = seed.has("PDF_RESUME") ? seed.getAsJsonObject("PDF_RESUME").deepCopy() : new JsonObject();
        pdf.addProperty("USED_QUOTA", usedPdfQuota(caller));
        data.add("PDF_RESUME", pdf);
        return data;
    }

    private int usedPdfQuota(String caller) {
        int used = 0;
        for (JsonObject record : aiRecords.values()) {
            used += caller.equals(text(record, "CALLER")) ? 1 : 0;
        }
        return used;
    }

    /** Takes an uploaded PDF for conversion (a file that is no PDF, or one past the caller's quota, fails). */
    private JsonObject uploadPdf(String caller, Map<String, String> query, byte[] body) {
        JsonObject status = new JsonObject();
        int limit = (int) parseLong(text(seed.getAsJsonObject("PDF_RESUME"), "LIMIT_QUOTA"));
        String failure = !new String(body, StandardCharsets.ISO_8859_1).contains("%PDF-") ? "The file is not a PDF."
                : usedPdfQuota(caller) >= limit ? "You have used all " + limit + " conversions." : null;
        if (failure != null) {
            status.addProperty("RECORD_ID", "");
            status.addProperty("STATUS", "failed");
            status.addProperty("TITLE", "Upload failed");
            status.addProperty("TEXT", failure);
            return status;
        }
        String recordId = UUID.randomUUID().toString();
        JsonObject record = new JsonObject();
        record.addProperty("CALLER", caller);
        record.addProperty("NAME", query.getOrDefault("name", ""));
        record.addProperty("STATUS", "processing");
        aiRecords.put(recordId, record);
        status.addProperty("RECORD_ID", recordId);
        status.addProperty("STATUS", "processing");
        return status;
    }

    /** A conversion's state: the first check after the upload turns it into a new standard resume under the name given. */
    private JsonObject aiStatus(String caller, String recordId) {
        JsonObject record = aiRecords.get(recordId);
        if (record == null || !caller.equals(text(record, "CALLER"))) {
            return error("404", "no conversion " + recordId);
        }
        if ("processing".equals(text(record, "STATUS"))) {
            Map<String, String> form = new HashMap<>();
            form.put("name", text(record, "NAME"));
            form.put("resume_type", String.valueOf(TYPE_STANDARD));
            JsonObject created = create(caller, form);
            record.addProperty("STATUS", created.has("ERR") ? "failed" : "completed");
            record.addProperty("TEXT", created.has("ERR") ? text(created.getAsJsonObject("ERR"), "ERR_MSG") : "");
        }
        JsonObject status = new JsonObject();
        status.addProperty("RECORD_ID", recordId);
        status.addProperty("STATUS", text(record, "STATUS"));
        status.addProperty("TITLE", "failed".equals(text(record, "STATUS")) ? "Conversion failed" : "");
        status.addProperty("TEXT", text(record, "TEXT"));
        return status;
    }

    // ---- the standard resume's sections

    /** The resume's detail page: its progress, its sections in the caller's order with their completeness, the others to add. */
    private JsonObject summary(String caller, JsonObject resume) {
        JsonObject data = new JsonObject();
        data.addProperty("RESUME_NAME", text(resume, "RESUME_NAME"));
        data.addProperty("IS_COMPLETED", isCompleted(resume));
        data.addProperty("IS_MASTER", resume.get("IS_MASTER").getAsBoolean());
        data.addProperty("SWITCH_STATUS", status(caller, resume));
        data.addProperty("PROGRESS_TOTAL", progress(resume));
        data.addProperty("RESUME_PREVIEW_LINK", standIn.getBaseUrl() + "apis/resume/v3/web/preview/versionNo/" + text(resume, "VERSION_NO"));
        if (resume.getAsJsonObject("LAYOUT").has("BACKGROUND")) {
            data.add("BACKGROUND", resume.getAsJsonObject("LAYOUT").get("BACKGROUND").deepCopy());
        }
        JsonArray edit = new JsonArray();
        JsonArray missing = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonElement type : resume.getAsJsonArray("MENU")) {
            if (CUSTOM.equals(type.getAsString())) {
                // one row per custom block, named by its title and opened by its number
                for (JsonElement block : resume.getAsJsonArray("CUSTOM_LIST")) {
                    JsonObject item = section(CUSTOM);
                    item.addProperty("NAME", text(block.getAsJsonObject(), "TITLE"));
                    item.addProperty("COMPLETED", true);
                    item.addProperty("SORT_ID", (int) parseLong(text(block.getAsJsonObject(), "SORT_ID")));
                    edit.add(item);
                }
                continue;
            }
            JsonObject item = section(type.getAsString());
            item.addProperty("COMPLETED", isFilled(resume, type.getAsString()));
            item.addProperty("SORT_ID", edit.size() + 1);
            edit.add(item);
            if (!item.get("COMPLETED").getAsBoolean()) {
                names.add(text(item, "NAME"));
            }
        }
        // the sections to add, numbered in SECTIONS' order (the app lists them by that number)
        JsonArray sections = array(seed, "SECTIONS");
        for (int i = 0; i < sections.size(); i++) {
            JsonObject item = sections.get(i).getAsJsonObject().deepCopy();
            if (CUSTOM.equals(text(item, "TYPE")) || !resume.getAsJsonArray("MENU").contains(item.get("TYPE"))) {
                item.addProperty("SORT_ID", i + 1);
                missing.add(item);
            }
        }
        data.add("EDIT_LIST", edit);
        JsonArray unedited = new JsonArray();
        if (missing.size() > 0) {
            JsonObject group = new JsonObject();
            group.addProperty("TITLE", text(seed, "MORE_SECTIONS_TITLE"));
            group.add("ITEM", missing);
            unedited.add(group);
        }
        data.add("UNEDIT_LIST", unedited);
        data.addProperty("INCOMPLETED_MESSAGE", names.isEmpty() ? "" : "To fill in: " + String.join(", ", names));
        data.add("HINTS", new JsonArray());
        data.add("TAGS", new JsonArray());
        return data;
    }

    private JsonObject section(String type) {
        for (JsonElement e : array(seed, "SECTIONS")) {
            if (type.equals(text(e.getAsJsonObject(), "TYPE"))) {
                return e.getAsJsonObject().deepCopy();
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("TYPE", type);
        return item;
    }

    private static boolean isFilled(JsonObject resume, String type) {
        switch (type) {
            case "basic":
                return !text(resume.getAsJsonObject("PROFILE"), "CHINESE_NAME").isEmpty();
            case "edu":
                return resume.getAsJsonArray("EDU_LIST").size() > 0;
            case "jobExp":
                return resume.getAsJsonArray("JOBS").size() > 0;
            case "jobCondition":
                return array(resume.getAsJsonObject("JOB_REQUIREMENT"), "JOB_CAT").size() > 0;
            case "skill":
                return resume.getAsJsonArray("SKILL_LIST").size() > 0;
            case "language":
                return resume.getAsJsonArray("LANGUAGE").size() + resume.getAsJsonArray("DIALECT").size() > 0;
            case "cert":
                JsonObject certificates = resume.getAsJsonObject("CERTIFICATE");
                return array(certificates, "CERT").size() > 0 || !text(certificates, "OTHER_CERT").isEmpty();
            case "achievement":
                return resume.getAsJsonArray("PROJECT_LIST").size() > 0;
            case "portfolio":
                return resume.getAsJsonArray("PORTFOLIO_LIST").size() > 0;
            case "recommender":
                return resume.getAsJsonArray("RECOMMENDER_LIST").size() > 0;
            case "auto":
                JsonObject autobiography = resume.getAsJsonObject("AUTOBIO");
                return !(text(autobiography, "CHINESE_AUTOBIO") + text(autobiography, "ENGLISH_AUTOBIO")).isEmpty();
            default:
                return false;
        }
    }

    /** A section offered to add joins the resume's sections, last, once something is saved in it. */
    private static void addSection(JsonObject resume, String type) {
        if (!resume.getAsJsonArray("MENU").contains(new JsonPrimitive(type))) {
            resume.getAsJsonArray("MENU").add(type);
        }
    }

    /** Keeps the sections in the order sent; a section left out is offered again to add. */
    private JsonObject updateMenu(JsonObject resume, JsonObject sent) {
        JsonArray menu = new JsonArray();
        for (JsonElement e : array(sent, "EDIT_LIST")) {
            if (!menu.contains(e.getAsJsonObject().get("TYPE"))) {
                menu.add(e.getAsJsonObject().get("TYPE"));
            }
        }
        resume.add("MENU", menu);
        touch(resume);
        return msg("saved");
    }

    private JsonObject profile(String caller, JsonObject resume) {
        JsonObject data = resume.getAsJsonObject("PROFILE").deepCopy();
        data.addProperty("HAS_BACKGROUND", false);
        data.addProperty("RESUME_COUNT", resumesOf(caller).size());
        return data;
    }

    /** The five summary lines, each with what the resume holds for it, on where the profile last switched them on. */
    private JsonObject summaryDisplay(JsonObject resume) {
        JsonArray jobs = resume.getAsJsonArray("JOBS");
        JsonArray schools = resume.getAsJsonArray("EDU_LIST");
        String[] descriptions = {
                text(resume.getAsJsonObject("SENIORITY"), "EXP_PERIOD"),
                jobs.size() > 0 ? text(jobs.get(0).getAsJsonObject(), "JOB_NAME") : "",
                text(resume.getAsJsonObject("JOB_REQUIREMENT"), "JOB_NAME"),
                schools.size() > 0 ? text(schools.get(0).getAsJsonObject(), "SCHOOL_NAME") : "",
                text(resume.getAsJsonObject("PROFILE"), "ADDRESS")};
        JsonArray on = array(resume.getAsJsonObject("PROFILE"), "SUMMARY_DISPLAY");
        JsonArray list = new JsonArray();
        for (int key = 1; key <= descriptions.length; key++) {
            JsonObject line = new JsonObject();
            line.addProperty("KEY", key);
            line.addProperty("ENABLED", on.contains(new JsonPrimitive(key)));
            line.addProperty("DESCRIPTION", descriptions[key - 1]);
            list.add(line);
        }
        JsonObject data = new JsonObject();
        data.add("SUMMARY_DISPLAY", list);
        return data;
    }

    /** The resume's layouts as saved, each section not saved yet at its default. */
    private static JsonObject layout(JsonObject resume) {
        JsonObject layout = resume.getAsJsonObject("LAYOUT").deepCopy();
        LAYOUT_DEFAULTS.forEach((key, value) -> {
            if (!layout.has(key)) {
                layout.addProperty(key, value);
            }
        });
        return layout;
    }

    /** A section's display style (the "type" sent), the basic one with its background colour; summary takes the keys to show. */
    private JsonObject updateLayout(JsonObject resume, String part, Map<String, String> form) {
        String key = LAYOUT_KEYS.get(part);
        if ("summary".equals(part)) {
            JsonArray keys = new JsonArray();
            for (String k : form.getOrDefault("type", "").split(",")) {
                if (parseLong(k) > 0) {
                    keys.add((int) parseLong(k));
                }
            }
            resume.getAsJsonObject("PROFILE").add("SUMMARY_DISPLAY", keys);
        } else if (key != null) {
            JsonObject layout = resume.getAsJsonObject("LAYOUT");
            layout.addProperty(key, (int) parseLong(form.getOrDefault("type", "")));
            if (form.containsKey("backgroundColor")) {
                JsonObject background = layout.has("BACKGROUND") ? layout.getAsJsonObject("BACKGROUND") : new JsonObject();
                background.addProperty("BACKGROUND_COLOR", form.get("backgroundColor"));
                layout.add("BACKGROUND", background);
            }
        } else {
            return error("404", "no layout " + part);
        }
        touch(resume);
        return msg("saved");
    }

    // ---- the cover (the basic layout's background): a picture, a video in the file store or a video link

    /** Keeps the picture of the upload's part "file" and makes it the resume's background (its colour stays). */
    private JsonObject uploadBackground(JsonObject resume, byte[] body) throws IOException {
        BackendStandIn.Upload file = BackendStandIn.fileParts(body).get("file");
        if (file == null || file.bytes().length == 0) {
            return error("400", "no picture sent");
        }
        String token = standIn.keep(file);
        setBackground(resume, token, 1, standIn.fileUrl(token), standIn.fileUrl(token), 2);
        return msg("uploaded");
    }

    /**
     * Where the app posts a cover video: the file store's address, a key of its own and the form's signed fields
     * (a policy naming the key, signed by the file store); FILE_ID names the upload when the background is set.
     */
    private JsonObject videoSignature(String caller, Map<String, String> params) {
        if (caller.startsWith("device:")) {
            return error("401", "login required");
        }
        if (!resumesOf(caller).containsKey(params.getOrDefault("versionNo", ""))) {
            return error("404", "no resume " + params.get("versionNo"));
        }
        String fileId = UUID.randomUUID().toString().replace("-", "");
        String name = params.getOrDefault("fileName", "");
        String key = "resume/video/" + fileId + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        String date = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ROOT).format(new Date());
        String credential = "stand-in/" + date.substring(0, 8) + "/local/s3/aws4_request";
        JsonObject policy = new JsonObject();
        policy.addProperty("expiration", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT)
                .format(new Date(System.currentTimeMillis() + 3600_000L)));
        JsonArray conditions = new JsonArray();
        for (String[] condition : new String[][]{{"key", key}, {"acl", "private"}, {"x-amz-credential", credential},
                {"x-amz-algorithm", "AWS4-HMAC-SHA256"}, {"x-amz-date", date}}) {
            JsonObject item = new JsonObject();
            item.addProperty(condition[0], condition[1]);
            conditions.add(item);
        }
        policy.add("conditions", conditions);
        String document = Base64.getEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject upload = new JsonObject();
        upload.addProperty("CALLER", caller);
        upload.addProperty("KEY", key);
        videoUploads.put(fileId, upload);
        JsonObject data = new JsonObject();
        data.addProperty("S3_DOMAIN", standIn.fileStore().url());
        data.addProperty("S3_ACL", "private");
        data.addProperty("S3_DATE", date);
        data.addProperty("S3_CREDENTIAL", credential);
        data.addProperty("S3_ALOGRITHM", "AWS4-HMAC-SHA256");
        data.addProperty("S3_OBJECT_KEY", key);
        data.addProperty("S3_SIGNATURE", standIn.fileStore().sign(document));
        data.addProperty("FILE_ID", fileId);
        data.addProperty("POLICY_DOCUMENT", document);
        return data;
    }

    /**
     * The background as a video: the caller's upload named by fileId, once the file store holds it (its
     * thumbnail still to be made), else the video link given as url.
     */
    private JsonObject fileBackground(String caller, JsonObject resume, Map<String, String> params) {
        String fileId = params.getOrDefault("fileId", "");
        if (fileId.isEmpty()) {
            if (params.getOrDefault("url", "").isEmpty()) {
                return error("400", "no video named");
            }
            setBackground(resume, "", 3, params.get("url"), "", 0);
            return msg("saved");
        }
        JsonObject upload = videoUploads.get(fileId);
        if (upload == null || !caller.equals(text(upload, "CALLER")) || !standIn.fileStore().has(text(upload, "KEY"))) {
            return error("404", "no uploaded video " + fileId);
        }
        setBackground(resume, fileId, 2, standIn.fileStore().url() + text(upload, "KEY"), "", 1);
        return msg("saved");
    }

    private void setBackground(JsonObject resume, String fileId, int type, String url, String thumbnail, int thumbnailStatus) {
        JsonObject layout = resume.getAsJsonObject("LAYOUT");
        JsonObject background = layout.has("BACKGROUND") ? layout.getAsJsonObject("BACKGROUND") : new JsonObject();
        background.addProperty("FILE_ID", fileId);
        background.addProperty("FILE_TYPE", type);
        background.addProperty("FILE_URL", url);
        background.addProperty("FILE_THUMBNAIL_URL", thumbnail);
        background.addProperty("FILE_THUMBNAIL_STATUS", thumbnailStatus);
        layout.add("BACKGROUND", background);
        touch(resume);
    }

    private JsonObject sectionList(JsonObject resume, String name) {
        JsonObject data = new JsonObject();
        JsonObject constraint = new JsonObject();
        constraint.add("FEATURE", new JsonArray());
        if ("education".equals(name)) {
            data.add("EDU_LIST", resume.getAsJsonArray("EDU_LIST").deepCopy());
        } else if ("experience".equals(name)) {
            data.add("JOBS", resume.getAsJsonArray("JOBS").deepCopy());
            data.add("SENIORITY", resume.getAsJsonObject("SENIORITY").deepCopy());
            constraint.addProperty("JOB_EXP_SIZE", 8);
        } else if ("skill".equals(name)) {
            data.addProperty("INPUT_MAX", seed.has("SKILL_INPUT_MAX") ? seed.get("SKILL_INPUT_MAX").getAsInt() : 10);
            data.add("SKILL_LIST", resume.getAsJsonArray("SKILL_LIST").deepCopy());
        } else if (PLAIN_LISTS.containsKey(name)) {
            String key = PLAIN_LISTS.get(name);
            data.add(key, resume.getAsJsonArray(key).deepCopy());
        } else {
            data.add("LANGUAGE", resume.getAsJsonArray("LANGUAGE").deepCopy());
            data.add("DIALECT", resume.getAsJsonArray("DIALECT").deepCopy());
        }
        data.add("CONSTRAINT", constraint);
        return data;
    }

    /**
     * One entry of a list section (education, job, skill, foreign language, dialect, referee, project, portfolio
     * link, custom content block): added under the next free
     * number, read, replaced or removed by its number (sortId), or the whole list reordered (SORT_LIST); a saved
     * entry puts its section among the resume's sections.
     */
    private JsonObject entry(String method, JsonObject resume, String action, String tail, JsonObject sent) {
        boolean dialect = tail.startsWith("dialect");
        String key = action.endsWith("education") ? "EDU_LIST" : action.endsWith("job") ? "JOBS"
                : action.endsWith("skill") ? "SKILL_LIST" : dialect ? "DIALECT"
                : PLAIN_LISTS.getOrDefault(action.substring("standard/".length()), "LANGUAGE");
        String idKey = List.of("SKILL_LIST", "PROJECT_LIST", "PORTFOLIO_LIST").contains(key) ? "SORT" : "SORT_ID";
        String rest = "standard/language".equals(action) ? tail.replaceFirst("^(foreign|dialect)/?", "") : tail;
        JsonArray list = resume.getAsJsonArray(key);
        if ("PUT".equals(method) && "order".equals(rest)) {
            JsonArray ordered = new JsonArray();
            for (JsonElement id : array(sent, "SORT_LIST")) {
                for (JsonElement e : list) {
                    if (id.getAsString().equals(text(e.getAsJsonObject(), idKey)) && !ordered.contains(e)) {
                        ordered.add(e);
                    }
                }
            }
            if (ordered.size() != list.size()) {
                return error("400", "the order must name every entry once");
            }
            resume.add(key, ordered);
            touch(resume);
            return msg("reordered");
        }
        if ("POST".equals(method) && rest.isEmpty()) {
            long next = 1;
            for (JsonElement e : list) {
                next = Math.max(next, parseLong(text(e.getAsJsonObject(), idKey)) + 1);
            }
            sent.addProperty(idKey, next);
            list.add(entryFilled(key, sent));
            addSection(resume, LIST_SECTIONS.get(key));
            normalise(resume);
            touch(resume);
            JsonObject data = msg("added");
            data.addProperty("ID", String.valueOf(next));
            return data;
        }
        String id = rest.startsWith("sortId/") ? rest.substring("sortId/".length()) : "";
        for (int i = 0; i < list.size(); i++) {
            if (!id.isEmpty() && id.equals(text(list.get(i).getAsJsonObject(), idKey))) {
                switch (method) {
                    case "GET":
                        return list.get(i).getAsJsonObject().deepCopy();
                    case "PUT":
                        sent.addProperty(idKey, (int) parseLong(id));
                        list.set(i, entryFilled(key, sent));
                        addSection(resume, LIST_SECTIONS.get(key));
                        normalise(resume);
                        touch(resume);
                        return msg("saved");
                    case "DELETE":
                        list.remove(i);
                        touch(resume);
                        return msg("deleted");
                    default:
                        return null;
                }
            }
        }
        return error("404", "no entry " + id + " in " + key);
    }

    /**
     * A file for an entry (a project's or a custom block's image, a portfolio's file): the multipart body's file part
     * kept, answered by its token, which the entry's save then sends back (a portfolio's file is its own thumbnail).
     */
    private JsonObject entryUpload(String action, String tail, byte[] body) throws IOException {
        BackendStandIn.Upload file = BackendStandIn.fileParts(body).get("file");
        if (file == null || !tail.equals(ENTRY_UPLOADS.get(action))) {
            return error("400", "no file to keep");
        }
        JsonObject tokens = new JsonObject();
        tokens.addProperty("FILE_TOKEN", standIn.keep(file));
        if ("standard/portfolio".equals(action)) {
            tokens.addProperty("THUMBNAIL_TOKEN", text(tokens, "FILE_TOKEN"));
        }
        return tokens;
    }

    /**
     * An education entry is complete with its school and degree; a portfolio entry is sent with its upload's
     * tokens and read back with them as its file's ids and the file's address; a project's and a custom block
     * content's file is the upload its UPDATING_FILE names, else the file it names, read back with its address;
     * the others are stored as sent.
     */
    private JsonObject entryFilled(String key, JsonObject entry) {
        if ("EDU_LIST".equals(key)) {
            entry.addProperty("COMPLETED", !text(entry, "SCHOOL_NAME").isEmpty() && parseLong(text(entry, "DEGREE_LEVEL")) > 0);
        } else if ("PORTFOLIO_LIST".equals(key)) {
            entry.addProperty("FILE_ID", text(entry, "FILE_TOKEN"));
            entry.addProperty("THUMBNAIL_ID", text(entry, "THUMBNAIL_TOKEN"));
            entry.addProperty("FILE_URL", text(entry, "FILE_TOKEN").isEmpty() ? "" : standIn.fileUrl(text(entry, "FILE_TOKEN")));
            entry.remove("FILE_TOKEN");
            entry.remove("THUMBNAIL_TOKEN");
        } else if ("PROJECT_LIST".equals(key) && entry.has("FILE")) {
            storedFile(entry.getAsJsonObject("FILE"), entry.remove("UPDATING_FILE"));
        } else if ("CUSTOM_LIST".equals(key)) {
            for (JsonElement content : array(entry, "CONTENT")) {
                JsonArray updating = array(content.getAsJsonObject(), "UPDATING_FILE");
                for (JsonElement file : array(content.getAsJsonObject(), "FILE")) {
                    storedFile(file.getAsJsonObject(), updating.isEmpty() ? null : updating.get(0));
                }
                content.getAsJsonObject().remove("UPDATING_FILE");
            }
        }
        return entry;
    }

    /** A picture or video of an entry: the upload that replaces it (its UPLOAD_KEY), read back with its address. */
    private void storedFile(JsonObject file, JsonElement updating) {
        if (updating != null && updating.isJsonObject() && !text(updating.getAsJsonObject(), "UPLOAD_KEY").isEmpty()) {
            file.addProperty("FILE_ID", text(updating.getAsJsonObject(), "UPLOAD_KEY"));
            file.addProperty("FILE_TYPE", (int) parseLong(text(updating.getAsJsonObject(), "FILE_TYPE")));
        }
        if (!text(file, "FILE_ID").isEmpty()) {
            file.addProperty("FILE_URL", standIn.fileUrl(text(file, "FILE_ID")));
            file.addProperty("FILE_THUMBNAIL_URL", standIn.fileUrl(text(file, "FILE_ID")));
            file.addProperty("FILE_THUMBNAIL_STATUS", 2);
        }
    }

    /** The page the print action opens (convenience-store printing): the resume as it stands. */
    private JsonObject printPage(JsonObject resume) {
        StringBuilder html = new StringBuilder("<html><body><h1>").append(escape(text(resume, "RESUME_NAME"))).append("</h1><p>")
                .append(escape(text(resume.getAsJsonObject("PROFILE"), "CHINESE_NAME"))).append("</p><ul>");
        for (JsonElement e : resume.getAsJsonArray("EDU_LIST")) {
            html.append("<li>").append(escape(text(e.getAsJsonObject(), "SCHOOL_NAME"))).append("</li>");
        }
        for (JsonElement e : resume.getAsJsonArray("JOBS")) {
            html.append("<li>").append(escape(text(e.getAsJsonObject(), "JOB_NAME") + ", " + text(e.getAsJsonObject(), "FIRM_NAME"))).append("</li>");
        }
        JsonObject page = new JsonObject();
        page.addProperty("HTML_PAGE", html.append("</ul></body></html>").toString());
        return page;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private JsonObject shortDetail(String caller, JsonObject resume) {
        JsonObject data = new JsonObject();
        JsonObject info = new JsonObject();
        info.addProperty("IS_MASTER", resume.get("IS_MASTER").getAsBoolean());
        info.addProperty("IS_ONLY_RESUME", resumesOf(caller).size() == 1);
        info.addProperty("RESUME_NAME", text(resume, "RESUME_NAME"));
        info.addProperty("SWITCH_STATUS", status(caller, resume));
        info.addProperty("VERSION_NO", text(resume, "VERSION_NO"));
        data.add("INFO", info);
        data.add("PROFILE", resume.getAsJsonObject("PROFILE").deepCopy());
        data.add("EDU_LIST", resume.getAsJsonArray("EDU_LIST").deepCopy());
        data.add("JOBS", resume.getAsJsonArray("JOBS").deepCopy());
        JsonObject demand = resume.getAsJsonObject("JOB_REQUIREMENT").deepCopy();
        demand.addProperty("COMPLETED", array(demand, "JOB_CAT").size() > 0);
        data.add("JOB_REQUIREMENT", demand);
        data.add("LAYOUT", resume.getAsJsonObject("LAYOUT").deepCopy());
        JsonObject constraint = new JsonObject();
        constraint.addProperty("JOB_EXP_SIZE", 8);
        data.add("CONSTRAINT", constraint);
        data.add("TAGS", array(resume, "TAGS").deepCopy());
        return data;
    }

    /**
     * Stores the sections sent (profile, education, jobs, job demand, layout) and answers the new progress; the
     * background, which has calls of its own, stays.
     */
    private JsonObject updateShort(String caller, JsonObject resume, JsonObject sent) {
        JsonElement background = resume.getAsJsonObject("LAYOUT").get("BACKGROUND");
        for (String key : new String[]{"PROFILE", "EDU_LIST", "JOBS", "JOB_REQUIREMENT", "LAYOUT"}) {
            if (sent.has(key) && !sent.get(key).isJsonNull()) {
                resume.add(key, sent.get(key).deepCopy());
            }
        }
        if (background != null) {
            resume.getAsJsonObject("LAYOUT").add("BACKGROUND", background);
        }
        normalise(resume);
        touch(resume);
        JsonObject data = new JsonObject();
        data.addProperty("PROGRESS_TOTAL", progress(resume));
        data.addProperty("IS_COMPLETED", isCompleted(resume));
        return data;
    }

    private JsonObject shareLink(String caller, String versionNo) {
        String token = shareTokens.computeIfAbsent(caller + "/" + versionNo,
                k -> UUID.randomUUID().toString().replace("-", ""));
        JsonObject data = new JsonObject();
        data.addProperty("SHARE_LINK", text(seed, "SHARE_LINK_BASE") + token);
        data.addProperty("VERSION_NO", versionNo);
        return data;
    }

    // ---- visibility and blocked companies

    private JsonObject setting(String caller) {
        resumesOf(caller);
        JsonObject data = settings.get(caller).deepCopy();
        for (String key : new String[]{"MASTER_SWITCH", "INSURANCE", "DIRECT_SALE", "MORTICIAN", "JOB_JOURNAL"}) {
            if (!data.has(key)) {
                data.addProperty(key, "MASTER_SWITCH".equals(key) ? 1 : 0);
            }
        }
        if (!data.has("VERSION_NO")) {
            data.addProperty("VERSION_NO", "");
        }
        JsonArray completed = new JsonArray();
        for (JsonObject resume : ordered(caller)) {
            if (isCompleted(resume)) {
                JsonObject item = new JsonObject();
                item.addProperty("VERSION_NO", text(resume, "VERSION_NO"));
                item.addProperty("RESUME_NAME", text(resume, "RESUME_NAME"));
                item.addProperty("RESUME_TYPE", resume.get("TYPE").getAsInt());
                item.addProperty("IS_MASTER", resume.get("IS_MASTER").getAsBoolean());
                completed.add(item);
            }
        }
        data.add("COMPLETED_RESUME", completed);
        return data;
    }

    /** Stores the switch, the flags and the resume to show; only a completed resume of the caller may be opened. */
    private JsonObject updateSetting(String caller, JsonObject sent) {
        resumesOf(caller);
        String versionNo = text(sent, "VERSION_NO");
        int masterSwitch = (int) parseLong(text(sent, "MASTER_SWITCH"));
        if (masterSwitch == 2 && !isCompletedResume(caller, versionNo)) {
            return error("400", "resume " + versionNo + " cannot be opened");
        }
        JsonObject setting = settings.get(caller);
        setting.addProperty("MASTER_SWITCH", masterSwitch);
        setting.addProperty("VERSION_NO", versionNo);
        for (String key : new String[]{"INSURANCE", "DIRECT_SALE", "MORTICIAN", "JOB_JOURNAL"}) {
            setting.addProperty(key, (int) parseLong(text(sent, key)));
        }
        if (sent.has("PRIVACY") && sent.get("PRIVACY").isJsonObject()) {
            setting.add("PRIVACY", sent.get("PRIVACY").deepCopy());
        }
        return msg("saved");
    }

    private JsonObject excludedOf(String caller) {
        resumesOf(caller);
        return excluded.get(caller);
    }

    /**
     * Replaces the blocked companies with the lists sent. A tax number must be 8 digits; one that is
     * not is left out and listed under INVALID with its index, as is an empty keyword.
     */
    private JsonObject updateExcluded(String caller, JsonObject sent) {
        JsonObject stored = normaliseExcluded(new JsonObject());
        JsonArray invalid = new JsonArray();
        JsonArray keywords = array(sent, "KEYWORD_LIST");
        for (int i = 0; i < keywords.size(); i++) {
            String keyword = keywords.get(i).isJsonNull() ? "" : keywords.get(i).getAsString().trim();
            if (keyword.isEmpty()) {
                invalid.add(invalid(i, keyword, "empty keyword", "KEYWORD_LIST"));
            } else {
                stored.getAsJsonArray("KEYWORD_LIST").add(keyword);
            }
        }
        JsonArray invoices = array(sent, "INVOICE_LIST");
        for (int i = 0; i < invoices.size(); i++) {
            JsonObject invoice = invoices.get(i).getAsJsonObject();
            if (!text(invoice, "INVOICE").matches("\\d{8}")) {
                invalid.add(invalid(i, text(invoice, "INVOICE"), "tax number must be 8 digits", "INVOICE_LIST"));
            } else {
                JsonObject item = new JsonObject();
                item.addProperty("INVOICE", text(invoice, "INVOICE"));
                item.addProperty("NAME", text(invoice, "NAME"));
                stored.getAsJsonArray("INVOICE_LIST").add(item);
            }
        }
        stored.add("INVALID", invalid);
        excludedOf(caller);
        excluded.put(caller, stored);
        return msg(invalid.size() == 0 ? "saved" : "saved with " + invalid.size() + " invalid");
    }

    private static JsonObject invalid(int index, String input, String reason, String source) {
        JsonObject item = new JsonObject();
        item.addProperty("INDEX", index);
        item.addProperty("INPUT", input);
        item.addProperty("REASON", reason);
        item.addProperty("SOURCE", source);
        return item;
    }

    private static JsonObject normaliseExcluded(JsonObject blocked) {
        for (String key : new String[]{"KEYWORD_LIST", "INVOICE_LIST", "INVALID"}) {
            if (!blocked.has(key) || !blocked.get(key).isJsonArray()) {
                blocked.add(key, new JsonArray());
            }
        }
        return blocked;
    }

    // ---- job category recommendations and the forms' suggestions as typed

    /** The job categories (not their groups) whose names share a word with the keyword, in CATEGORY_NO. */
    private JsonObject recommendedCategories(Map<String, String> params) {
        List<String> words = Arrays.asList(params.getOrDefault("keyword", "").toLowerCase(Locale.ROOT).split("\\s+"));
        JsonArray list = new JsonArray();
        for (JsonElement e : standIn.categoryList) {
            JsonObject category = e.getAsJsonObject();
            if (!"1".equals(text(category, "FUN_LEVEL"))) {
                for (String word : text(category, "FUN_DESCRIPT").toLowerCase(Locale.ROOT).split("\\s+")) {
                    if (words.contains(word)) {
                        list.add(text(category, "FUN_NO"));
                        break;
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("CATEGORY_NO", list);
        return data;
    }

    /**
     * The major categories like a major's name (GET 2.0/category/recommend/major/word, the education form's department
     * category picker): those that the majors of the education in data/resume.json's resumes sharing a word with the
     * keyword belong to (MAJOR_CAT_NO), in CATEGORY_NO.
     */
    private JsonObject recommendedMajorCategories(Map<String, String> params) {
        Set<String> words = words(params.getOrDefault("keyword", ""));
        JsonArray list = new JsonArray();
        for (JsonObject resume : seededResumes()) {
            for (JsonElement school : array(resume, "EDU_LIST")) {
                for (JsonElement e : array(school.getAsJsonObject(), "MAJOR_LIST")) {
                    JsonPrimitive category = new JsonPrimitive(text(e.getAsJsonObject(), "MAJOR_CAT_NO"));
                    if (!Collections.disjoint(words(text(e.getAsJsonObject(), "MAJOR_NAME")), words)
                            && !category.getAsString().isEmpty() && !list.contains(category)) {
                        list.add(category);
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("CATEGORY_NO", list);
        return data;
    }

    /**
     * The tags recommended for a skill (POST 2.0/recommend/tag/skill, the skill editor's recommended features, also
     * the work experience's skills): the skills of data/skills.json whose names share a word with the skill's name
     * (SKILL_NAME), its description (SKILL_DESC) or the names of the tags already chosen (TAGS, their AIDs), less the
     * skill itself and those tags, as LIST (PK, TEXT) and COUNT.
     */
    private JsonObject recommendedSkillTags(JsonObject form) {
        List<String> chosen = new ArrayList<>();
        for (JsonElement e : array(form, "TAGS")) {
            chosen.add(e.isJsonNull() ? "" : e.getAsString());
        }
        StringBuilder said = new StringBuilder(text(form, "SKILL_NAME") + " " + text(form, "SKILL_DESC"));
        for (JsonElement e : skills) {
            if (chosen.contains(text(e.getAsJsonObject(), "AID"))) {
                said.append(' ').append(text(e.getAsJsonObject(), "NAME"));
            }
        }
        Set<String> words = words(said.toString());
        JsonArray list = new JsonArray();
        for (JsonElement e : skills) {
            String aid = text(e.getAsJsonObject(), "AID");
            String name = text(e.getAsJsonObject(), "NAME");
            if (!chosen.contains(aid) && !name.equalsIgnoreCase(text(form, "SKILL_NAME").trim())
                    && !Collections.disjoint(words(name), words)) {
                JsonObject tag = new JsonObject();
                tag.addProperty("PK", aid);
                tag.addProperty("TEXT", name);
                list.add(tag);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("COUNT", list.size());
        data.add("LIST", list);
        return data;
    }

    /**
     * A resume's skill suggestions (GET standard/skill/suggestion/versionNo/{no}, the skill name's picker before a word
     * is typed): the skills of data/skills.json whose names share a word with the resume's work experience's job titles
     * or its skills' names, less the skills it lists, in SKILL_SUGGESTION_LIST (SKILL).
     */
    private JsonObject skillSuggestionsFor(JsonObject resume) {
        StringBuilder content = new StringBuilder();
        List<String> listed = new ArrayList<>();
        for (JsonElement e : array(resume, "JOBS")) {
            content.append(' ').append(text(e.getAsJsonObject(), "JOB_NAME"));
        }
        for (JsonElement e : array(resume, "SKILL_LIST")) {
            content.append(' ').append(text(e.getAsJsonObject(), "SKILL"));
            listed.add(text(e.getAsJsonObject(), "SKILL").trim().toLowerCase(Locale.ROOT));
        }
        Set<String> words = words(content.toString());
        JsonArray list = new JsonArray();
        for (JsonElement e : skills) {
            String name = text(e.getAsJsonObject(), "NAME");
            if (!listed.contains(name.toLowerCase(Locale.ROOT)) && !Collections.disjoint(words(name), words)) {
                JsonObject skill = new JsonObject();
                skill.addProperty("SKILL", name);
                skill.add("TAGS", new JsonArray());
                list.add(skill);
            }
        }
        JsonObject data = new JsonObject();
        data.add("SKILL_SUGGESTION_LIST", list);
        return data;
    }

    /** The words of a text, in lower case, split at anything but letters and digits. */
    private static Set<String> words(String text) {
        Set<String> words = new HashSet<>(Arrays.asList(text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")));
        words.remove("");
        return words;
    }

    /** The skills whose names hold every word typed (kws), up to pgsz, in the entity's SUGGESTION list. */
    private JsonObject skillSuggestions(Map<String, String> params) {
        List<JsonObject> candidates = new ArrayList<>();
        for (JsonElement e : skills) {
            candidates.add(suggestion(text(e.getAsJsonObject(), "AID"), text(e.getAsJsonObject(), "NAME")));
        }
        return suggestions(candidates, params);
    }

    /** The schools of the education in data/resume.json's resumes (school number, name and country) whose names hold every word typed. */
    private JsonObject schoolSuggestions(Map<String, String> params) {
        List<JsonObject> schools = new ArrayList<>();
        for (JsonObject resume : seededResumes()) {
            for (JsonElement e : array(resume, "EDU_LIST")) {
                JsonObject item = new JsonObject();
                item.addProperty("AID", text(e.getAsJsonObject(), "SCHOOL_ID"));
                item.addProperty("NAME", text(e.getAsJsonObject(), "SCHOOL_NAME"));
                item.addProperty("COUNTRY_CODE", text(e.getAsJsonObject(), "SCHOOL_COUNTRY"));
                schools.add(item);
            }
        }
        return suggestions(schools, params);
    }

    /** The majors of the education in data/resume.json's resumes (major category and name) whose names hold every word typed. */
    private JsonObject majorSuggestions(Map<String, String> params) {
        List<JsonObject> majors = new ArrayList<>();
        for (JsonObject resume : seededResumes()) {
            for (JsonElement school : array(resume, "EDU_LIST")) {
                for (JsonElement e : array(school.getAsJsonObject(), "MAJOR_LIST")) {
                    majors.add(suggestion(text(e.getAsJsonObject(), "MAJOR_CAT_NO"), text(e.getAsJsonObject(), "MAJOR_NAME")));
                }
            }
        }
        return suggestions(majors, params);
    }

    /**
     * A school's majors (the major picker's first list, which it filters as typed): those of the school's education
     * entries in data/resume.json's resumes.
     */
    private JsonObject schoolMajors(String schoolId) {
        JsonArray list = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonObject resume : seededResumes()) {
            for (JsonElement school : array(resume, "EDU_LIST")) {
                if (!schoolId.equals(text(school.getAsJsonObject(), "SCHOOL_ID"))) {
                    continue;
                }
                for (JsonElement e : array(school.getAsJsonObject(), "MAJOR_LIST")) {
                    if (!names.contains(text(e.getAsJsonObject(), "MAJOR_NAME"))) {
                        names.add(text(e.getAsJsonObject(), "MAJOR_NAME"));
                        JsonObject item = new JsonObject();
                        item.addProperty("AID", text(e.getAsJsonObject(), "MAJOR_CAT_NO"));
                        item.addProperty("NAME", text(e.getAsJsonObject(), "MAJOR_NAME"));
                        list.add(item);
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("MAJOR_LIST", list);
        return data;
    }

    /**
     * The job titles of the stand-in's jobs and of the work experience in data/resume.json's resumes (with their
     * job category) whose names hold every word typed.
     */
    private JsonObject jobTitleSuggestions(Map<String, String> params) {
        List<JsonObject> titles = new ArrayList<>();
        for (JsonObject job : standIn.jobs.values()) {
            JsonArray cats = array(job, "JOBCAT");
            titles.add(suggestion(cats.size() > 0 ? cats.get(0).getAsString() : "", text(job, "JOB")));
        }
        for (JsonObject resume : seededResumes()) {
            for (JsonElement e : array(resume, "JOBS")) {
                titles.add(suggestion(text(e.getAsJsonObject(), "JOB_CAT_NO"), text(e.getAsJsonObject(), "JOB_NAME")));
            }
        }
        return suggestions(titles, params);
    }

    private List<JsonObject> seededResumes() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement user : array(seed, "USERS")) {
            for (JsonElement resume : array(user.getAsJsonObject(), "RESUMES")) {
                list.add(resume.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject suggestion(String aid, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("AID", aid);
        item.addProperty("NAME", name);
        item.addProperty("INVOICE", "");
        return item;
    }

    /** The candidates whose names hold every word typed (kws), each name once, up to pgsz, in the entity's SUGGESTION list. */
    private static JsonObject suggestions(List<JsonObject> candidates, Map<String, String> params) {
        String kws = params.getOrDefault("kws", "").trim().toLowerCase(Locale.ROOT);
        int size = BackendStandIn.positive(params.get("pgsz"), 20);
        JsonArray list = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonObject item : candidates) {
            String name = text(item, "NAME").toLowerCase(Locale.ROOT);
            if (!kws.isEmpty() && !name.isEmpty() && BackendStandIn.containsAll(name, kws) && !names.contains(name)
                    && list.size() < size) {
                names.add(name);
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("SUGGESTION", list);
        return data;
    }

    // ---- recommendation

    /** Jobs whose category matches the job demand of the caller's latest completed resume, paged as asked. */
    private JsonObject recommend(JsonObject form, String caller) {
        JsonObject data = new JsonObject();
        JsonObject page = form.has("recommendList") && form.get("recommendList").isJsonObject()
                ? form.getAsJsonObject("recommendList") : new JsonObject();
        data.addProperty("PAGE_TYPE", (int) parseLong(text(page, "PAGE_TYPE")));
        JsonObject from = null;
        if (!caller.startsWith("device:")) {
            for (JsonObject resume : resumesOf(caller).values()) {
                if (isCompleted(resume) && (from == null
                        || text(resume, "UPDATED_TIME").compareTo(text(from, "UPDATED_TIME")) >= 0)) {
                    from = resume;
                }
            }
        }
        data.addProperty("RESUME_STATUS", from != null ? status(caller, from) : "");
        JsonArray cats = from != null ? array(from.getAsJsonObject("JOB_REQUIREMENT"), "JOB_CAT") : new JsonArray();
        List<String> wanted = new ArrayList<>();
        for (JsonElement cat : cats) {
            wanted.add(cat.getAsString());
        }
        Map<String, String> paging = new HashMap<>();
        paging.put("page", text(page, "PAGE"));
        paging.put("pgsz", text(page, "PGSZ"));
        data.add("RECOMMEND_LIST", standIn.jobsInCategories(wanted, paging, caller));
        return data;
    }

    // ---- resume rules

    private JsonObject master(String caller) {
        for (JsonObject resume : resumesOf(caller).values()) {
            if (resume.get("IS_MASTER").getAsBoolean()) {
                return resume;
            }
        }
        return null;
    }

    private boolean isOpen(String caller) {
        JsonObject setting = settings.get(caller);
        return setting != null && setting.has("MASTER_SWITCH") && setting.get("MASTER_SWITCH").getAsInt() == 2;
    }

    private String status(String caller, JsonObject resume) {
        if (!isCompleted(resume)) {
            return "LEADS";
        }
        return isOpen(caller) && text(resume, "VERSION_NO").equals(text(settings.get(caller), "VERSION_NO")) ? "ON" : "OFF";
    }

    private static int progress(JsonObject resume) {
        boolean standard = resume.get("TYPE").getAsInt() != TYPE_SHORT;
        int total = standard ? 4 : 3;
        int filled = 0;
        if (!text(resume.getAsJsonObject("PROFILE"), "CHINESE_NAME").isEmpty()) {
            filled++;
        }
        if (resume.getAsJsonArray("EDU_LIST").size() > 0) {
            filled++;
        }
        if (array(resume.getAsJsonObject("JOB_REQUIREMENT"), "JOB_CAT").size() > 0) {
            filled++;
        }
        JsonObject autobiography = resume.getAsJsonObject("AUTOBIO");
        if (standard && !(text(autobiography, "CHINESE_AUTOBIO") + text(autobiography, "ENGLISH_AUTOBIO")).isEmpty()) {
            filled++;
        }
        return filled * 100 / total;
    }

    private static boolean isCompleted(JsonObject resume) {
        return progress(resume) == 100;
    }

    private int limit(int type) {
        String key = type == TYPE_SHORT ? "SHORT_RESUME_LIMIT" : "STANDARD_RESUME_LIMIT";
        return seed.has(key) ? seed.get(key).getAsInt() : 5;
    }

    /** Gives a resume every section the answers read, empty where absent. */
    private void normalise(JsonObject resume) {
        if (!resume.has("TYPE")) {
            resume.addProperty("TYPE", TYPE_STANDARD);
        }
        if (!resume.has("IS_MASTER")) {
            resume.addProperty("IS_MASTER", false);
        }
        for (String key : new String[]{"PROFILE", "JOB_REQUIREMENT", "LAYOUT", "SENIORITY", "CERTIFICATE"}) {
            if (!resume.has(key) || !resume.get(key).isJsonObject()) {
                resume.add(key, new JsonObject());
            }
        }
        if (!resume.has("MENU")) {
            JsonArray menu = new JsonArray();
            for (JsonElement e : array(seed, "SECTIONS")) {
                menu.add(e.getAsJsonObject().get("TYPE"));
            }
            resume.add("MENU", menu);
        }
        for (String key : new String[]{"EDU_LIST", "JOBS", "TAGS", "SKILL_LIST", "LANGUAGE", "DIALECT",
                "RECOMMENDER_LIST", "PROJECT_LIST", "PORTFOLIO_LIST", "CUSTOM_LIST"}) {
            if (!resume.has(key) || !resume.get(key).isJsonArray()) {
                resume.add(key, new JsonArray());
            }
        }
        // the certificate page copies the listed certificates' codes
        JsonObject certificates = resume.getAsJsonObject("CERTIFICATE");
        if (!certificates.has("CERT") || !certificates.get("CERT").isJsonArray()) {
            certificates.add("CERT", new JsonArray());
        }
        textDefault(certificates, "OTHER_CERT");
        // the app Base64-decodes these texts, compares the job demand's title and start date, and copies a job's
        // skills: present, if empty
        textDefault(resume.getAsJsonObject("PROFILE"), "INTRODUCTION");
        for (String key : new String[]{"JOB_NAME", "WORK_DESC", "ON_JOB_DATE"}) {
            textDefault(resume.getAsJsonObject("JOB_REQUIREMENT"), key);
        }
        for (JsonElement job : resume.getAsJsonArray("JOBS")) {
            textDefault(job.getAsJsonObject(), "JOB_NOTE");
            if (!job.getAsJsonObject().has("SKILL")) {
                job.getAsJsonObject().add("SKILL", new JsonArray());
            }
        }
        for (JsonElement skill : resume.getAsJsonArray("SKILL_LIST")) {
            textDefault(skill.getAsJsonObject(), "DESC");
        }
        if (!resume.has("AUTOBIO") || !resume.get("AUTOBIO").isJsonObject()) {
            resume.add("AUTOBIO", emptyAutobiography());
        }
    }

    private static void textDefault(JsonObject o, String key) {
        if (!o.has(key) || o.get(key).isJsonNull()) {
            o.addProperty(key, "");
        }
    }

    private static JsonObject emptyAutobiography() {
        JsonObject autobiography = new JsonObject();
        autobiography.addProperty("CHINESE_AUTOBIO", "");
        autobiography.addProperty("ENGLISH_AUTOBIO", "");
        return autobiography;
    }

    private static void touch(JsonObject resume) {
        Date now = new Date();
        resume.addProperty("UPDATED_DATE", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now));
        resume.addProperty("UPDATED_TIME", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(now));
    }

    // ---- small helpers

    static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonArray array(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonArray toArray(String commaList) {
        JsonArray array = new JsonArray();
        for (String c : commaList.split(",")) {
            if (!c.trim().isEmpty()) {
                array.add(c.trim());
            }
        }
        return array;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
