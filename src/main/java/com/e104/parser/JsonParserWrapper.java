/*
 * Turns JSON response strings into entity objects, lists and single values. Most methods parse the
 * text into a Gson tree and test a top-level STATUS field, where "1" marks success. They then
 * deserialize a chosen subtree with the shared Gson instance, and the subtree depends on the
 * requested class, so each new entity type must be added to the matching dispatch chain. On
 * failure a method returns null, 0, an empty string or an empty list, depending on the method. A
 * key that a method does not check for surfaces as a runtime exception. The two fields are built
 * once in the constructor and reused across calls, and no other state is kept between calls.
 */
package com.e104.parser;

import com.e104.entity.RecommendApp;
import com.e104.entity.ad.Ad;
import com.e104.entity.ad.AdList;
import com.e104.entity.ad.VideoAd;
import com.e104.entity.call.CallRecordDetailList;
import com.e104.entity.call.CallRecordMasterList;
import com.e104.entity.company.BrowsedCompany;
import com.e104.entity.company.CompanyListItem;
import com.e104.entity.company.DispatchedCompany;
import com.e104.entity.company.NewCompanyNoticeDetail;
import com.e104.entity.company.NewCompanyNoticeList;
import com.e104.entity.company.NoticedCompany;
import com.e104.entity.company.SavedCompany;
import com.e104.entity.company.SealCompany;
import com.e104.entity.job.AppliedJob;
import com.e104.entity.job.ApplyAnalysisJobs;
import com.e104.entity.job.JobIDToJ;
import com.e104.entity.job.MapSearchJobs;
import com.e104.entity.job.MatchedJob;
import com.e104.entity.job.MatchedRule;
import com.e104.entity.job.RecommendCount;
import com.e104.entity.job.RecommendJob;
import com.e104.entity.job.SavedJob;
import com.e104.entity.job.SearchJobListArea;
import com.e104.entity.job.SearchJobListJobCategory;
import com.e104.entity.job.SearchedJob;
import com.e104.entity.job.SubscribedJob;
import com.e104.entity.message.PushedMessage;
import com.e104.entity.newresume.AutoAttachment;
import com.e104.entity.newresume.EduExpInfo;
import com.e104.entity.newresume.JobConditionInfo;
import com.e104.entity.newresume.LanSkillInfo;
import com.e104.entity.newresume.PersionInfo;
import com.e104.entity.newresume.RecommenderInfo;
import com.e104.entity.newresume.sub.ErrorItem;
import com.e104.entity.user.AllianceKey;
import com.e104.entity.user.NewResumeStatusList;
import com.e104.entity.user.NewResumeSummary;
import com.e104.entity.user.ResumeDetail;
import com.e104.entity.user.UserSimple;
import com.e104.entity.user.apply.Resume;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.mivato.entity.SnapShotDetail;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Each public method takes a complete response body and keeps nothing it parsed. A caller that
 * needs both a status and a value parses the same string once per call.
 */
public class JsonParserWrapper {
    
    /**
     * Shared Gson with default settings, so entity fields bind to JSON keys by field name and
     * unknown keys are ignored.
     */
    private Gson gson;

    /**
     * Turns each input string into a JsonElement tree. Every caller casts the result to
     * JsonObject, so input whose top level is an array or a primitive fails with
     * ClassCastException.
     */
    private JsonParser jsonParser;

    public JsonParserWrapper() {
        gson = new Gson();
        jsonParser = new JsonParser();
    }

    /**
     * Only a STATUS equal to the string "1" leads to deserialization; any other value returns
     * null. A missing STATUS key throws NullPointerException at the check below.
     */
    public <T> T fromJson(String json, Class<T> classOfT) {
        JsonObject jo = (JsonObject) jsonParser.parse(json);

        // Stays null unless a branch assigns it, which is how a failed status reaches the caller.
        Object o = null;

        // The branches pick where the object sits in the envelope: the first element of LIST.ITEM,
        // the RESUME object, RESUME.JOB_CONDITION, the whole envelope, or by default OBJECT. A
        // class not listed falls through to OBJECT.
        if (jo.get("STATUS").getAsString().equals("1")) {
            if (classOfT.equals(ResumeDetail.class)) {
                // Only element 0 of the ITEM array is read. An empty array makes get(0) throw
                // IndexOutOfBoundsException, and any further elements are ignored.
                String objectStr = jo.get("LIST")
                        .getAsJsonObject().get("ITEM")
                        .getAsJsonArray().get(0).toString();
                o = gson.fromJson(objectStr, classOfT);
            } else if (classOfT.equals(UserSimple.class)) {
                String objectStr = jo.get("LIST")
                        .getAsJsonObject().get("ITEM")
                        .getAsJsonArray().get(0).toString();
                o = gson.fromJson(objectStr, classOfT);
            } else if (classOfT.equals((NewResumeSummary.class))) {
                // The whole envelope, STATUS included, is handed to Gson, so the entity's fields
                // bind to top-level keys.
                o = gson.fromJson(jo.toString(), classOfT);
            } else if (classOfT.equals((NewResumeStatusList.class))) {
                o = gson.fromJson(jo.toString(), classOfT);
            } else if (classOfT.equals(PersionInfo.class)) {
                // Several resume section types read the same RESUME object; each entity keeps only
                // the keys it declares.
                String objectStr = jo.get("RESUME").toString();
                o = gson.fromJson(objectStr, classOfT);
            } else if (classOfT.equals(EduExpInfo.class)) {
                String objectStr = jo.get("RESUME").toString();
                o = gson.fromJson(objectStr, classOfT);
            } else if (classOfT.equals(JobConditionInfo.class)) {
                // Job conditions sit one level deeper, under RESUME.JOB_CONDITION, unlike the
                // other resume sections.
                String objectStr = jo.get("RESUME").getAsJsonObject().get("JOB_CONDITION").toString();
                o = gson.fromJson(objectStr, classOfT);
            } else if (classOfT.equals(LanSkillInfo.class)) {
                String objectStr = jo.get("RESUME").toString();
                o = gson.fromJson(objectStr, classOfT);
            } else if (classOfT.equals(AutoAttachment.class)) {
                String objectStr = jo.get("RESUME").toString();
                o = gson.fromJson(objectStr, classOfT);
            } else if (classOfT.equals(RecommenderInfo.class)) {
                String objectStr = jo.get("RESUME").toString();
                o = gson.fromJson(objectStr, classOfT);
            } else if (classOfT.equals(NewCompanyNoticeDetail.class)) {
                // Deserializes the tree directly instead of its string form, which gives the same
                // result as passing jo.toString().
                o = gson.fromJson(jo, classOfT);
            } else if (classOfT.equals(SnapShotDetail.class)) {
                String objectStr = jo.get("LIST")
                        .getAsJsonObject().get("ITEM")
                        .getAsJsonArray().get(0).toString();
                o = gson.fromJson(objectStr, classOfT);
            } else if (classOfT.equals(AllianceKey.class)) {
                // This type and the ones after it bind to the whole envelope, in the same way as
                // NewResumeSummary.
                String objectStr = jo.toString();
                o = gson.fromJson(objectStr, classOfT);
            } //case for apply analysis feature
            else if (classOfT.equals(ApplyAnalysisJobs.class)) {
                String objectStr = jo.toString();
                o = gson.fromJson(objectStr, classOfT);
            } //case for job search by map feature
            else if (classOfT.equals(MapSearchJobs.class)) {
                String objectStr = jo.toString();
                o = gson.fromJson(objectStr, classOfT);
            } else if (classOfT.equals(CallRecordDetailList.class)) {
                String objectStr = jo.toString();
                o = gson.fromJson(objectStr, classOfT);
            } else if (classOfT.equals(CallRecordMasterList.class)) {
                String objectStr = jo.toString();
                o = gson.fromJson(objectStr, classOfT);
            } else if (classOfT.equals(SealCompany.class)) {
                String objectStr = jo.toString();
                o = gson.fromJson(objectStr, classOfT);
            } else if (classOfT.equals(RecommendCount.class)) {
                String objectStr = jo.toString();
                o = gson.fromJson(objectStr, classOfT);
            } else if (classOfT.equals(JobIDToJ.class)) {
                String objectStr = jo.toString();
                o = gson.fromJson(objectStr, classOfT);
            } else {
                // Default location for any class not matched above. A success response without
                // OBJECT throws NullPointerException here.
                String objectStr = jo.get("OBJECT").toString();
                o = gson.fromJson(objectStr, classOfT);
            }
        }

        // Unchecked cast: the branch chosen by classOfT decides the runtime type, so T must match
        // classOfT or the caller's assignment throws ClassCastException.
        return (T) o;
    }

    /**
     * Ad responses are read without a STATUS check. AdList and VideoAd both bind to the whole
     * envelope, and any other class returns null.
     */
    public <T> T fromAdJson(String json, Class<T> classOfT) {
        JsonObject jo = (JsonObject) jsonParser.parse(json);

        Object o = null;

        if (classOfT.equals(AdList.class)) {
            o = gson.fromJson(jo.toString(), classOfT);
        } else if (classOfT.equals(VideoAd.class)) {
            o = gson.fromJson(jo.toString(), classOfT);
        }

        return (T) o;
    }

    /**
     * Returns a List whose element type is named by classOfT, so callers bind T to List<X>.
     * classOfT is compared by equality with plain classes, so a parameterized Type matches no
     * branch.
     */
    public <T> T fromJsonArray(String json, Type classOfT) {
        JsonObject jo = (JsonObject) jsonParser.parse(json);

        Object o = null;

        String statusStr;

        // A missing STATUS counts as "0". This sends the call to the non-success branch instead of
        // throwing as fromJson does.
        if (jo.get("STATUS") != null) {
            statusStr = jo.get("STATUS").getAsString();
        } else {
            statusStr = "0";
        }

        if (statusStr.equals("1")) {

            // TypeToken subclasses capture List<X> with its element type, which erasure would drop
            // from a plain List.class. Without them, Gson would fill the list with generic maps.
            Type collectionType = null;

            // The two notice types sit under a top-level DATA array instead of inside OBJECT.
            if (classOfT.equals(NewCompanyNoticeList.class)) {
                collectionType = new TypeToken<List<NewCompanyNoticeList>>() {}.getType();
                o = gson.fromJson(jo.get("DATA").toString(), collectionType);
            } else if (classOfT.equals(NewCompanyNoticeDetail.class)) {
                collectionType = new TypeToken<List<NewCompanyNoticeDetail>>() {}.getType();
                o = gson.fromJson(jo.get("DATA").toString(), collectionType);
            } else {
                // Every other success shape is wrapped in OBJECT, so jo is narrowed once here and
                // the later keys are looked up inside it.
                jo = jo.get("OBJECT").getAsJsonObject();

                if (classOfT.equals(MatchedRule.class)) {
                    collectionType = new TypeToken<List<MatchedRule>>() {}.getType();
                    o = gson.fromJson(jo.get("RULE_LIST").toString(), collectionType);
                } else if (classOfT.equals(Ad.class)) {
                    collectionType = new TypeToken<List<Ad>>() {}.getType();
                    o = gson.fromJson(jo.get("ad_list").toString(), collectionType);
                } else if (classOfT.equals(Resume.class)) {
                    collectionType = new TypeToken<List<Resume>>() {}.getType();
                    o = gson.fromJson(jo.get("RESUME_LIST").toString(), collectionType);
                } else {
                    // The types in this chain share the OBJECT.LIST array and differ only in
                    // element type. A class matched nowhere leaves collectionType null when the
                    // call at the end runs.
                    if (classOfT.equals(SearchedJob.class)) {
                        collectionType = new TypeToken<List<SearchedJob>>() {}.getType();
                    } else if (classOfT.equals(SavedJob.class)) {
                        collectionType = new TypeToken<List<SavedJob>>() {}.getType();
                    } else if (classOfT.equals(AppliedJob.class)) {
                        collectionType = new TypeToken<List<AppliedJob>>() {}.getType();
                    } else if (classOfT.equals(MatchedJob.class)) {
                        collectionType = new TypeToken<List<MatchedJob>>() {}.getType();
                    } else if (classOfT.equals(RecommendJob.class)) {
                        collectionType = new TypeToken<List<RecommendJob>>() {}.getType();
                    } else if (classOfT.equals(SubscribedJob.class)) {
                        collectionType = new TypeToken<List<SubscribedJob>>() {}.getType();
                    } else if (classOfT.equals(SavedCompany.class)) {
                        collectionType = new TypeToken<List<SavedCompany>>() {}.getType();
                    } else if (classOfT.equals(BrowsedCompany.class)) {
                        collectionType = new TypeToken<List<BrowsedCompany>>() {}.getType();
                    } else if (classOfT.equals(DispatchedCompany.class)) {
                        collectionType = new TypeToken<List<DispatchedCompany>>() {}.getType();
                    } else if (classOfT.equals(NoticedCompany.class)) {
                        collectionType = new TypeToken<List<NoticedCompany>>() {}.getType();
                    } else if (classOfT.equals(PushedMessage.class)) {
                        collectionType = new TypeToken<List<PushedMessage>>() {}.getType();
                    } else if (classOfT.equals(CompanyListItem.class)) {
                        collectionType = new TypeToken<List<CompanyListItem>>() {}.getType();
                    }

                    // An absent LIST key makes jo.get return null, and the toString call then
                    // throws NullPointerException.
                    o = gson.fromJson(jo.get("LIST").toString(), collectionType);
                }
            }
        } else {
            // Without success, only RecommendApp and Ad are read, both from top-level keys. For
            // example, a body {"recommendApps":[...]} with no STATUS lands here and still yields a
            // list. Other classes return null.
            if (classOfT.equals(RecommendApp.class)) {
                Type collectionType = new TypeToken<List<RecommendApp>>() {}.getType();
                o = gson.fromJson(jo.get("recommendApps").toString(), collectionType);
            } else if (classOfT.equals(Ad.class)) {
                Type collectionType = new TypeToken<List<Ad>>() {}.getType();
                o = gson.fromJson(jo.get("ad_list").toString(), collectionType);
            }
        }

        return (T) o;
    }

    /**
     * Returns a List<SearchJobListJobCategory> from OBJECT.jobcat_list. It returns null when
     * STATUS is not "1" or the key is absent. T is unchecked, so it must be bound to that list
     * type.
     */
    public <T> T getJCList(String json) {
        JsonObject jo = (JsonObject) jsonParser.parse(json);

        Object o = null;

        String statusStr;

        if (jo.get("STATUS") != null) {
            statusStr = jo.get("STATUS").getAsString();
        } else {
            statusStr = "0";
        }

        if (statusStr.equals("1")) {
            // OBJECT is required on success; its absence throws NullPointerException before the
            // list key is checked.
            jo = jo.get("OBJECT").getAsJsonObject();
            Type collectionType = new TypeToken<List<SearchJobListJobCategory>>() {}.getType();
            // Unlike fromJsonArray, a missing list key yields null instead of an exception.
            if (jo.get("jobcat_list") != null) {
                o = gson.fromJson(jo.get("jobcat_list").toString(), collectionType);
            }
        }

        return (T) o;
    }

    /**
     * Same flow as getJCList, reading OBJECT.areacat_list into a List<SearchJobListArea>.
     */
    public <T> T getAreaList(String json) {
        JsonObject jo = (JsonObject) jsonParser.parse(json);

        Object o = null;

        String statusStr;

        if (jo.get("STATUS") != null) {
            statusStr = jo.get("STATUS").getAsString();
        } else {
            statusStr = "0";
        }

        if (statusStr.equals("1")) {
            jo = jo.get("OBJECT").getAsJsonObject();
            Type collectionType = new TypeToken<List<SearchJobListArea>>() {}.getType();
            if (jo.get("areacat_list") != null) {
                o = gson.fromJson(jo.get("areacat_list").toString(), collectionType);
            }
        }

        return (T) o;
    }

    /**
     * Serializes with the same default Gson, so output key names follow the object's field names.
     */
    public String toJson(Object src) {
        return gson.toJson(src);
    }

    /**
     * Strict test: true only when STATUS is exactly "1". Compare getIsSuccess, which accepts any
     * value other than "0". Throws NullPointerException when STATUS is missing.
     */
    public boolean isSuccess(String json) {
        JsonObject jo = (JsonObject) jsonParser.parse(json);
        return (jo.get("STATUS").getAsString().equals("1"));
    }

    /**
     * Paging values come from OBJECT on success. For {"STATUS":"1","OBJECT":{"RECORDCOUNT":42}}
     * this returns 42, and any other status returns 0 without touching OBJECT.
     */
    public int getTotalCount(String json) {
        JsonObject jo = (JsonObject) jsonParser.parse(json);

        return jo.get("STATUS").getAsString().equals("1")
                ? jo.get("OBJECT").getAsJsonObject().get("RECORDCOUNT").getAsInt()
                : 0;
    }

    /**
     * Reads OBJECT.TOTALPAGE. getNewTotalPage handles responses that put TOTALPAGE at the top
     * level.
     */
    public int getTotalPage(String json) {
        JsonObject jo = (JsonObject) jsonParser.parse(json);

        return jo.get("STATUS").getAsString().equals("1")
                ? jo.get("OBJECT").getAsJsonObject().get("TOTALPAGE").getAsInt()
                : 0;
    }

    /**
     * Reads OBJECT.PAGECOUNT on success and returns 0 otherwise. A success body without that key
     * throws NullPointerException.
     */
    public int getPageCount(String json) {
        JsonObject jo = (JsonObject) jsonParser.parse(json);
        return jo.get("STATUS").getAsString().equals("1")
                ? jo.get("OBJECT").getAsJsonObject().get("PAGECOUNT").getAsInt()
                : 0;
    }

    /**
     * The error getters invert the status test: success yields "", and failure reads
     * OBJECT.ERR_NO. A failure body whose ERR_NO is JSON null makes getAsString throw, which
     * getMsgTitle guards against.
     */
    public String getMsgNo(String json) {
        JsonObject jo = (JsonObject) jsonParser.parse(json);

        return jo.get("STATUS").getAsString().equals("1")
                ? ""
                : jo.get("OBJECT").getAsJsonObject().get("ERR_NO").getAsString();
    }

    public String getMsgTitle(String json) {
        JsonObject jo = (JsonObject) jsonParser.parse(json);

        String title;

        if (jo.get("STATUS").getAsString().equals("1")) {
            title = "";
        } else {
            jo = jo.get("OBJECT").getAsJsonObject();

            // Falls back to "" when ERR_TITLE is absent or JSON null. A JsonNull prints as the
            // text null, and the third test catches it before getAsString could throw.
            if (jo != null && jo.get("ERR_TITLE") != null && !jo.get("ERR_TITLE").toString().equals("null")) {
                title = jo.get("ERR_TITLE").getAsString();
            } else {
                title = "";
            }
        }

        return title;
    }

    public String getMsgString(String json) {
        JsonObject jo = (JsonObject) jsonParser.parse(json);

        // Same pattern as getMsgNo for OBJECT.ERR_MSG, with no null guard.
        return jo.get("STATUS").getAsString().equals("1")
                ? ""
                : jo.get("OBJECT").getAsJsonObject().get("ERR_MSG").getAsString();
    }

    //取得訊息
    public String getMsg(String json) {
        // No STATUS check: MSG is read from OBJECT whatever the outcome, and "" is returned when
        // OBJECT or MSG is absent.
        JsonObject jo = (JsonObject) jsonParser.parse(json);

        String msg;

        if (jo.get("OBJECT") != null) {
            jo = jo.get("OBJECT").getAsJsonObject();
            msg = jo.get("MSG") != null ? jo.get("MSG").getAsString() : "";
        } else {
            msg = "";
        }

        return msg;
    }

    public String getMsgDetail(String json) {
        JsonObject jo = (JsonObject) jsonParser.parse(json);

        // Reads OBJECT.ERR_DETAIL, and only on failure.
        return jo.get("STATUS").getAsString().equals("1")
                ? ""
                : jo.get("OBJECT").getAsJsonObject().get("ERR_DETAIL").getAsString();
    }

    public String getSuccessMsg(String json) {
        JsonObject jo = (JsonObject) jsonParser.parse(json);

        // Mirror of getMsgString: "" on failure and OBJECT.MSG on success. A success body lacking
        // MSG throws NullPointerException.
        return !jo.get("STATUS").getAsString().equals("1")
                ? ""
                : jo.get("OBJECT").getAsJsonObject().get("MSG").getAsString();
    }

    //取得通知開關
    public int getNotifySwitch(String json) {
        JsonObject jo = (JsonObject) jsonParser.parse(json);
        // A failed status yields 0, the same value as a switch that is set to 0, so the result
        // alone cannot tell the two apart.
        return jo.get("STATUS").getAsString().equals("1")
                ? jo.get("OBJECT").getAsJsonObject().get("NOTIFY_SWITCH").getAsInt()
                : 0;
    }

    public List<ErrorItem> getBasicError(String jsonString) {
        // The section error getters ignore STATUS and read RESUME.<section> as a List<ErrorItem>.
        // When RESUME or the section is missing, they return a new empty ArrayList instead.
        Type collectionType = new TypeToken<List<ErrorItem>>() {}.getType();
        JsonObject jo = (JsonObject) jsonParser.parse(jsonString);

        List<ErrorItem> errorList;

        // RESUME must be an object when present; any other JSON type makes getAsJsonObject throw
        // IllegalStateException.
        if (jo.get("RESUME") != null && jo.get("RESUME").getAsJsonObject().get("BASIC") != null) {
            errorList = gson.fromJson(jo.get("RESUME").getAsJsonObject().get("BASIC").toString(), collectionType);
        } else {
            errorList = new ArrayList<ErrorItem>();
        }

        return errorList;
    }

    public List<ErrorItem> getContractError(String jsonString) {
        Type collectionType = new TypeToken<List<ErrorItem>>() {}.getType();
        JsonObject jo = (JsonObject) jsonParser.parse(jsonString);

        List<ErrorItem> errorList;

        // Reads the CONTACT section.
        if (jo.get("RESUME") != null && jo.get("RESUME").getAsJsonObject().get("CONTACT") != null) {
            errorList = gson.fromJson(jo.get("RESUME").getAsJsonObject().get("CONTACT").toString(), collectionType);
        } else {
            errorList = new ArrayList<ErrorItem>();
        }

        return errorList;
    }

    public List<ErrorItem> getJobWantedError(String jsonString) {
        Type collectionType = new TypeToken<List<ErrorItem>>() {}.getType();
        JsonObject jo = (JsonObject) jsonParser.parse(jsonString);

        List<ErrorItem> errorList;

        // Reads the JOB_WANTED section; the same rules apply to each of the getters below.
        if (jo.get("RESUME") != null && jo.get("RESUME").getAsJsonObject().get("JOB_WANTED") != null) {
            errorList = gson.fromJson(jo.get("RESUME").getAsJsonObject().get("JOB_WANTED").toString(), collectionType);
        } else {
            errorList = new ArrayList<ErrorItem>();
        }

        return errorList;
    }

    public List<ErrorItem> getEduError(String jsonString) {
        Type collectionType = new TypeToken<List<ErrorItem>>() {}.getType();
        JsonObject jo = (JsonObject) jsonParser.parse(jsonString);

        List<ErrorItem> errorList;

        if (jo.get("RESUME") != null && jo.get("RESUME").getAsJsonObject().get("EDU") != null) {
            errorList = gson.fromJson(jo.get("RESUME").getAsJsonObject().get("EDU").toString(), collectionType);
        } else {
            errorList = new ArrayList<ErrorItem>();
        }

        return errorList;
    }

    public List<ErrorItem> getSenError(String jsonString) {
        Type collectionType = new TypeToken<List<ErrorItem>>() {}.getType();
        JsonObject jo = (JsonObject) jsonParser.parse(jsonString);

        List<ErrorItem> errorList;

        if (jo.get("RESUME") != null && jo.get("RESUME").getAsJsonObject().get("SENIORITY") != null) {
            errorList = gson.fromJson(jo.get("RESUME").getAsJsonObject().get("SENIORITY").toString(), collectionType);
        } else {
            errorList = new ArrayList<ErrorItem>();
        }

        return errorList;
    }

    public List<ErrorItem> getExpError(String jsonString) {
        Type collectionType = new TypeToken<List<ErrorItem>>() {}.getType();
        JsonObject jo = (JsonObject) jsonParser.parse(jsonString);

        List<ErrorItem> errorList;

        if (jo.get("RESUME") != null && jo.get("RESUME").getAsJsonObject().get("EXP") != null) {
            errorList = gson.fromJson(jo.get("RESUME").getAsJsonObject().get("EXP").toString(), collectionType);
        } else {
            errorList = new ArrayList<ErrorItem>();
        }

        return errorList;
    }

    public List<ErrorItem> getJobConditionError(String jsonString) {
        Type collectionType = new TypeToken<List<ErrorItem>>() {}.getType();
        JsonObject jo = (JsonObject) jsonParser.parse(jsonString);

        List<ErrorItem> errorList;

        // Here JOB_CONDITION holds an error list, while fromJson reads the same key as a
        // JobConditionInfo object from a different response.
        if (jo.get("RESUME") != null && jo.get("RESUME").getAsJsonObject().get("JOB_CONDITION") != null) {
            errorList = gson.fromJson(jo.get("RESUME").getAsJsonObject().get("JOB_CONDITION").toString(), collectionType);
        } else {
            errorList = new ArrayList<ErrorItem>();
        }

        return errorList;
    }

    public List<ErrorItem> getLangError(String jsonString) {
        Type collectionType = new TypeToken<List<ErrorItem>>() {}.getType();
        JsonObject jo = (JsonObject) jsonParser.parse(jsonString);

        List<ErrorItem> errorList;

        if (jo.get("RESUME") != null && jo.get("RESUME").getAsJsonObject().get("LANGUAGE") != null) {
            errorList = gson.fromJson(jo.get("RESUME").getAsJsonObject().get("LANGUAGE").toString(), collectionType);
        } else {
            errorList = new ArrayList<ErrorItem>();
        }

        return errorList;
    }

    public List<ErrorItem> getSkillError(String jsonString) {
        Type collectionType = new TypeToken<List<ErrorItem>>() {}.getType();
        JsonObject jo = (JsonObject) jsonParser.parse(jsonString);

        List<ErrorItem> errorList;

        if (jo.get("RESUME") != null && jo.get("RESUME").getAsJsonObject().get("SKILL") != null) {
            errorList = gson.fromJson(jo.get("RESUME").getAsJsonObject().get("SKILL").toString(), collectionType);
        } else {
            errorList = new ArrayList<ErrorItem>();
        }

        return errorList;
    }

    public String getAutoErrorMsg(String jsonString) {
        String msg = "";

        // Returns the ERROR_MSG of the first entry in RESUME.LETTER. Parsing runs inside the try,
        // so invalid JSON, a missing key, an empty array or a JSON null all give "".
        try {
            msg = ((JsonObject) jsonParser.parse(jsonString))
                    .get("RESUME")
                    .getAsJsonObject()
                    .get("LETTER")
                    .getAsJsonArray().get(0)
                    .getAsJsonObject()
                    .get("ERROR_MSG").getAsString();
        } catch (Exception ex) {
            // missing or malformed fields leave the message empty
        }

        return msg;
    }

    public List<ErrorItem> getRecommenderError(String jsonString) {
        Type collectionType = new TypeToken<List<ErrorItem>>() {}.getType();
        JsonObject jo = (JsonObject) jsonParser.parse(jsonString);

        List<ErrorItem> errorList;

        // Reads the RECOMMENDER section.
        if (jo.get("RESUME") != null && jo.get("RESUME").getAsJsonObject().get("RECOMMENDER") != null) {
            errorList = gson.fromJson(jo.get("RESUME").getAsJsonObject().get("RECOMMENDER").toString(), collectionType);
        } else {
            errorList = new ArrayList<ErrorItem>();
        }

        return errorList;
    }

    public String getTitleError(String jsonString) {
        String msg = "";

        // Same path as getAutoErrorMsg, but through RESUME.RESUME, an array nested inside the
        // RESUME object.
        try {
            msg = ((JsonObject) jsonParser.parse(jsonString))
                    .get("RESUME")
                    .getAsJsonObject()
                    .get("RESUME")
                    .getAsJsonArray().get(0)
                    .getAsJsonObject()
                    .get("ERROR_MSG").getAsString();
        } catch (Exception ex) {
            // missing or malformed fields leave the message empty
        }

        return msg;
    }

    public int getNewTotalCount(String jsonString) {
        JsonObject jo = (JsonObject) jsonParser.parse(jsonString);

        int totalCount;

        // Reads TOTALCNT from the top level of the envelope, not from OBJECT. For example,
        // {"STATUS":"1","TOTALCNT":7} gives 7, and a missing TOTALCNT gives 0 instead of throwing.
        if (jo.get("STATUS").getAsString().equals("1") && jo.get("TOTALCNT") != null) {
            totalCount = jo.get("TOTALCNT").getAsInt();
        } else {
            totalCount = 0;
        }

        return totalCount;
    }

    public int getNewTotalPage(String jsonString) {
        JsonObject jo = (JsonObject) jsonParser.parse(jsonString);

        int totalPage;

        // Reads the top-level TOTALPAGE, giving 0 when it is absent or the status is not "1".
        if (jo.get("STATUS").getAsString().equals("1") && jo.get("TOTALPAGE") != null) {
            totalPage = jo.get("TOTALPAGE").getAsInt();
        } else {
            totalPage = 0;
        }

        return totalPage;
    }

    public boolean getIsSuccess(String json) {
        JsonObject jo = (JsonObject) jsonParser.parse(json);
        // Lenient test: only "0" counts as failure, so "1" and "2" both return true.
        return !jo.get("STATUS").getAsString().equals("0");
    }

    public String getErrID(String json) {
        JsonObject jo = (JsonObject) jsonParser.parse(json);

        String errID;

        // ERR_ID is read from the top level without a STATUS check; an absent key or a JSON null
        // gives "0".
        if (jo != null && jo.get("ERR_ID") != null && !jo.get("ERR_ID").toString().equals("null")) {
            errID = jo.get("ERR_ID").getAsString();
        } else {
            errID = "0";
        }

        return errID;
    }

    public String getSwitchStatus(String json) {
        JsonObject jo = (JsonObject) jsonParser.parse(json);

        String switchStatus;

        // Returns null when SWITCH_STATUS is absent, unlike the string getters that default to "".
        // A JSON null value is not guarded, so getAsString throws.
        JsonElement je = jo.get("SWITCH_STATUS");

        if (je != null) {
            switchStatus = je.getAsString();
        } else {
            switchStatus = null;
        }

        return switchStatus;
    }

    //取得違法訊息
    public String getViolation(String json) {
        JsonObject jo = (JsonObject) jsonParser.parse(json);

        String violation;

        // Top-level VIOLATION as a string, or null when it is absent; there is no STATUS check.
        JsonElement je = jo.get("VIOLATION");

        if (je != null) {
            violation = je.getAsString();
        } else {
            violation = null;
        }

        return violation;
    }

    //取得版本訊息
    public String getVersionNo(String json) {
        JsonObject jo = (JsonObject) jsonParser.parse(json);

        String versionNo;

        // Same null-on-absence rule, for the top-level VERSION_NO.
        JsonElement je = jo.get("VERSION_NO");

        if (je != null) {
            versionNo = je.getAsString();
        } else {
            versionNo = null;
        }

        return versionNo;
    }

    public List<Ad> getAdList(String json) {
        JsonObject jo = (JsonObject) jsonParser.parse(json);

        List<Ad> adList;

        // Reads OBJECT.ad_list without a STATUS check and returns an empty list when OBJECT or
        // ad_list is missing. fromJsonArray(json, Ad.class) instead picks the location by STATUS.
        JsonElement je = jo.get("OBJECT");

        if (je != null) {
            jo = je.getAsJsonObject();

            if (jo.get("ad_list") != null) {
                Type collectionType = new TypeToken<List<Ad>>() {}.getType();
                adList = gson.fromJson(jo.get("ad_list").toString(), collectionType);
            } else {
                adList = new ArrayList<Ad>();
            }
        } else {
            adList = new ArrayList<Ad>();
        }

        return adList;
    }
}
