/*
 * Converts JSON response strings into model objects with one shared Gson and JsonParser. Most
 * responses are wrapped in an envelope whose STATUS field is "1" on success, and the model class
 * passed in decides which node holds the payload: LIST.ITEM[0], RESUME, DATA, OBJECT or the whole
 * object. parseResponse and parseList handle single models and lists, and the remaining methods
 * read counts, pages, messages, error fields and ad lists from the same envelope. Each method
 * parses its input again, so calls are independent and need no order.
 */
package unnamed;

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
import com.e104.entity.job.BriefCompanyModel;
import com.e104.entity.job.JobIDToJ;
import com.e104.entity.job.MapSearchJobs;
import com.e104.entity.job.MatchedJob;
import com.e104.entity.job.MatchedRule;
import com.e104.entity.job.RecommendCount;
import com.e104.entity.job.RecommendJob;
import com.e104.entity.job.SavedJob;
import com.e104.entity.job.SearchedJob;
import com.e104.entity.job.SubscribedJob;
import com.e104.entity.message.PushedMessage;
import com.e104.entity.newresume.AutoAttachment;
import com.e104.entity.newresume.EduExpInfo;
import com.e104.entity.newresume.JobConditionInfo;
import com.e104.entity.newresume.LanSkillInfo;
import com.e104.entity.newresume.PersionInfo;
import com.e104.entity.newresume.RecommenderInfo;
import com.e104.entity.plus.PlusAD;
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

public class ResponseParser2 {

    /**
     * Both are created once in the constructor and reused by every method of the instance.
     */
    private Gson gson = null;
    private JsonParser jsonParser = null;

    public ResponseParser2() {

        gson = new Gson();
        jsonParser = new JsonParser();
    }

    /**
     * Parse request responded json to model instance
     */
    public <T> T parseResponse(String jsonStr, Class<T> t){

        // Returns null unless STATUS is "1". The payload node is chosen by exact class equality,
        // so a subclass of a listed model falls through to the OBJECT branch.
        T obj = null;
        // The cast requires a top-level JSON object; an array or primitive input throws
        // ClassCastException.
        JsonObject jsonObject = (JsonObject) jsonParser.parse(jsonStr);

        // getAsString turns a numeric 1 into "1", so STATUS may be a number or a string; a missing
        // STATUS makes get return null and throws.
        if(jsonObject.get("STATUS").getAsString().equals("1")){

            if(t.equals(ResumeDetail.class)){
                // Only the first ITEM element is mapped; an empty ITEM array throws
                // IndexOutOfBoundsException.
                jsonStr = jsonObject.get("LIST").getAsJsonObject().get("ITEM").getAsJsonArray().get(0).toString();
                obj = gson.fromJson(jsonStr, t);
            }else if(t.equals(UserSimple.class)){
                jsonStr = jsonObject.get("LIST").getAsJsonObject().get("ITEM").getAsJsonArray().get(0).toString();
                obj = gson.fromJson(jsonStr, t);
            }else if(t.equals(NewResumeSummary.class)){
                // The whole envelope, STATUS included, is handed to Gson, as in the other
                // whole-object branches below.
                jsonStr = jsonObject.toString();
                obj = gson.fromJson(jsonStr, t);
            }else if(t.equals(NewResumeStatusList.class)){
                jsonStr = jsonObject.toString();
                obj = gson.fromJson(jsonStr, t);
            }else if(t.equals(PersionInfo.class)){
                jsonStr = jsonObject.get("RESUME").toString();
                obj = gson.fromJson(jsonStr, t);
            }else if(t.equals(EduExpInfo.class)){
                jsonStr = jsonObject.get("RESUME").toString();
                obj = gson.fromJson(jsonStr, t);
            }else if(t.equals(JobConditionInfo.class)){
                // Unlike the other resume sections, which map the full RESUME node, this one maps
                // only its nested JOB_CONDITION object.
                jsonStr = jsonObject.get("RESUME").getAsJsonObject().get("JOB_CONDITION").toString();
                obj = gson.fromJson(jsonStr, t);
            }else if(t.equals(LanSkillInfo.class)){
                jsonStr = jsonObject.get("RESUME").toString();
                obj = gson.fromJson(jsonStr, t);
            }else if(t.equals(AutoAttachment.class)){
                jsonStr = jsonObject.get("RESUME").toString();
                obj = gson.fromJson(jsonStr, t);
            }else if(t.equals(RecommenderInfo.class)){
                jsonStr = jsonObject.get("RESUME").toString();
                obj = gson.fromJson(jsonStr, t);
            }else if(t.equals(NewCompanyNoticeDetail.class)){
                // The JsonObject is passed straight to Gson instead of its string form.
                obj = gson.fromJson(jsonObject, t);
            }else if(t.equals(SnapShotDetail.class)){

                jsonStr = jsonObject.get("LIST").getAsJsonObject().get("ITEM").getAsJsonArray().get(0).toString();
                obj = gson.fromJson(jsonStr, t);
            }else if (t.equals(AllianceKey.class)) {
                jsonStr = jsonObject.toString();
                obj = gson.fromJson(jsonStr, t);
            }else if (t.equals(ApplyAnalysisJobs.class)) {
                jsonStr = jsonObject.toString();
                obj = gson.fromJson(jsonStr, t);
            }else if (t.equals(MapSearchJobs.class)) {
                jsonStr = jsonObject.toString();
                obj = gson.fromJson(jsonStr, t);
            }else if (t.equals(CallRecordDetailList.class)) {
                jsonStr = jsonObject.toString();
                obj = gson.fromJson(jsonStr, t);
            }else if (t.equals(CallRecordMasterList.class)) {
                jsonStr = jsonObject.toString();
                obj = gson.fromJson(jsonStr, t);
            }else if( t.equals(SealCompany.class)){
                jsonStr = jsonObject.toString();
                obj = gson.fromJson(jsonStr, t);
            } else if( t.equals(RecommendCount.class)) {
                jsonStr = jsonObject.toString();
                obj = gson.fromJson(jsonStr, t);
            } else if( t.equals(JobIDToJ.class)) {
                jsonStr = jsonObject.toString();
                obj = gson.fromJson(jsonStr, t);
            } else{
                // Every class not listed above reads its payload from the top-level OBJECT node.
                jsonStr = jsonObject.get("OBJECT").toString();
                obj = gson.fromJson(jsonStr, t);
            }
        }

        return obj;
    }

    public <T> T parseAdResponse(String jsonStr, Class<T> t){

        // No STATUS check is made; AdList, VideoAd and Ad map the whole object, and any other
        // class gets null.
        T obj = null;
        JsonObject jsonObject = (JsonObject) jsonParser.parse(jsonStr);

        if(t.equals(AdList.class)){
            obj = gson.fromJson(jsonObject.toString(), t);
        }else if(t.equals(VideoAd.class)){
            obj = gson.fromJson(jsonObject.toString(), t);
        }else if(t.equals(Ad.class)){
            obj = gson.fromJson(jsonObject.toString(), t);
        }

        return obj;
    }

    @SuppressWarnings("unchecked")
    public <T> T parseList(String jsonStr, Type t){

        // t is the element type, and the result is a List of that type cast to T, so callers must
        // assign it to a matching List. STATUS defaults to "0", so a response without STATUS takes
        // the non-success branch instead of throwing.
        T obj = null;
        String status = "0";
        JsonElement jsonList = null;
        JsonObject jsonObject = (JsonObject) jsonParser.parse(jsonStr);
        Type type = null;

        if(jsonObject.get("STATUS") != null){
            status = jsonObject.get("STATUS").getAsString();
        }

        if(status.equals("1")){

			// Notice lists sit under the top-level DATA node rather than under OBJECT.
			if(t.equals(NewCompanyNoticeList.class)){
				type = new TypeToken<List<NewCompanyNoticeList>>(){}.getType();
				jsonList = jsonObject.get("DATA");
				jsonStr = jsonList.toString();
				obj = (T) gson.fromJson(jsonStr, type);

			}else if(t.equals(NewCompanyNoticeDetail.class)){
				type = new TypeToken<List<NewCompanyNoticeDetail>>(){}.getType();
				jsonList = jsonObject.get("DATA");
				jsonStr = jsonList.toString();
				obj = (T) gson.fromJson(jsonStr, type);
				
			}else{
                // All remaining types need an OBJECT node that is a JSON object.
                JsonObject object = jsonObject.get("OBJECT").getAsJsonObject();
                if (t.equals(MatchedRule.class)) {
                    type = new TypeToken<List<MatchedRule>>(){}.getType();
                    JsonElement ruleList = object.get("RULE_LIST");
                    jsonList = ruleList;
                    jsonStr = jsonList.toString();
                    obj = (T) gson.fromJson(jsonStr, type);
                }else if (t.equals(Ad.class)) {
                    type = new TypeToken<List<Ad>>(){}.getType();
                    // A missing ad_list leaves the result null rather than an empty list.
                    if (object.has("ad_list")) {
                        jsonList = object.get("ad_list");
                        jsonStr = jsonList.toString();
                        obj = (T) gson.fromJson(jsonStr, type);
                    }
                }else if (t.equals(Resume.class)) {
                    type = new TypeToken<List<Resume>>(){}.getType();
                    jsonList = object.get("RESUME_LIST");
                    jsonStr = jsonList.toString();
                    obj = (T) gson.fromJson(jsonStr, type);
                }else {
                    // These types differ only in element type; all of them read the LIST array
                    // inside OBJECT.
                    if(t.equals(SearchedJob.class)){
                        type = new TypeToken<List<SearchedJob>>(){}.getType();
                    }else if(t.equals(SavedJob.class)){
                        type = new TypeToken<List<SavedJob>>(){}.getType();
                    }else if(t.equals(AppliedJob.class)){
                        type = new TypeToken<List<AppliedJob>>(){}.getType();
                    }else if(t.equals(MatchedJob.class)){
                        type = new TypeToken<List<MatchedJob>>(){}.getType();
                    }else if(t.equals(RecommendJob.class)){
                        type = new TypeToken<List<RecommendJob>>(){}.getType();
                    }else if(t.equals(SubscribedJob.class)){
                        type = new TypeToken<List<SubscribedJob>>(){}.getType();
                    }else if(t.equals(SavedCompany.class)){
                        type = new TypeToken<List<SavedCompany>>(){}.getType();
                    }else if(t.equals(BrowsedCompany.class)){
                        type = new TypeToken<List<BrowsedCompany>>(){}.getType();
                    }else if(t.equals(DispatchedCompany.class)){
                        type = new TypeToken<List<DispatchedCompany>>(){}.getType();
                    }else if(t.equals(NoticedCompany.class)){
                        type = new TypeToken<List<NoticedCompany>>(){}.getType();
                    }else if (t.equals(PushedMessage.class)) {
                        type = new TypeToken<List<PushedMessage>>(){}.getType();
                    }else if (t.equals(CompanyListItem.class)) {
                        type = new TypeToken<List<CompanyListItem>>(){}.getType();
                    }else if (t.equals(BriefCompanyModel.class)) {
                        type = new TypeToken<List<BriefCompanyModel>>(){}.getType();
                    }
                    jsonList = object.get("LIST");
                    jsonStr = jsonList.toString();
                    obj = (T) gson.fromJson(jsonStr, type);
                }
            }


        }else{
            // Without STATUS "1", only RecommendApp (top-level recommendApps) and Ad (top-level
            // ad_list) are parsed; any other type returns null.
            if (t.equals(RecommendApp.class)) {
                type = new TypeToken<List<RecommendApp>>(){}.getType();
                jsonStr = jsonObject.get("recommendApps").toString();
                obj = (T) gson.fromJson(jsonStr, type);
            }
            else if (t.equals(Ad.class)) {
                type = new TypeToken<List<Ad>>(){}.getType();
                if (jsonObject.has("ad_list")) {
                    jsonList = jsonObject.get("ad_list");
                    jsonStr = jsonList.toString();
                    obj = (T) gson.fromJson(jsonStr, type);
                }
            }
        }

        return obj;
    }

    public boolean isSuccess(String jsonStr){

        JsonObject jsonObject = (JsonObject) jsonParser.parse(jsonStr);
        // A missing STATUS throws instead of returning false.
        return jsonObject.get("STATUS").getAsString().equals("1");
    }

    public int getRecordCount(String jsonStr){

        // Returns 0 unless STATUS is "1"; the count is OBJECT.RECORDCOUNT.
        int count = 0;
        JsonObject jsonObject = (JsonObject) jsonParser.parse(jsonStr);

        if(jsonObject.get("STATUS").getAsString().equals("1")){
            count = jsonObject.get("OBJECT").getAsJsonObject().get("RECORDCOUNT").getAsInt();
        }

        return count;
    }

    public int getTotalPage(String jsonStr){

        // Reads TOTALPAGE inside OBJECT, while getTotalPageCount reads a top-level TOTALPAGE.
        int total = 0;
        JsonObject jsonObject = (JsonObject) jsonParser.parse(jsonStr);

        if(jsonObject.get("STATUS").getAsString().equals("1")){
            total = jsonObject.get("OBJECT").getAsJsonObject().get("TOTALPAGE").getAsInt();
        }

        return total;
    }

    public String getErrorNo(String jsonStr){

        // Filled only on failure; a successful response returns "". On failure, OBJECT and ERR_NO
        // must both be present.
        String errNo = "";
        JsonObject jsonObject = (JsonObject) jsonParser.parse(jsonStr);

        if(!jsonObject.get("STATUS").getAsString().equals("1")){
            errNo = jsonObject.get("OBJECT").getAsJsonObject().get("ERR_NO").getAsString();
        }

        return errNo;
    }

    public String getErrorMessage(String jsonStr){

        String message = "";
        JsonObject jsonObject = (JsonObject) jsonParser.parse(jsonStr);

        if(!jsonObject.get("STATUS").getAsString().equals("1")){
            message = jsonObject.get("OBJECT").getAsJsonObject().get("ERR_MSG").getAsString();
        }

        return message;
    }

    public String getMsg(String jsonStr){
        // STATUS is not checked; a missing OBJECT or MSG gives "".
        String message = "";

        JsonObject jsonObject = (JsonObject) jsonParser.parse(jsonStr);
        if(jsonObject.get("OBJECT") != null){

            JsonObject object = jsonObject.get("OBJECT").getAsJsonObject();
            if(object.get("MSG") != null)
                message = object.get("MSG").getAsString();
        }

        return message;
    }

    public String getErrorDetail(String jsonStr){

        // Like getErrorNo but reads ERR_DETAIL; "" on success.
        String detail = "";
        JsonObject jsonObject = (JsonObject) jsonParser.parse(jsonStr);

        if(!jsonObject.get("STATUS").getAsString().equals("1")){
            detail = jsonObject.get("OBJECT").getAsJsonObject().get("ERR_DETAIL").getAsString();
        }

        return detail;
    }

    public String getSuccessMessage(String jsonStr){

        // Only on success; the response must then contain OBJECT.MSG or the call throws.
        String message = "";
        JsonObject jsonObject = (JsonObject) jsonParser.parse(jsonStr);

        if(jsonObject.get("STATUS").getAsString().equals("1")){
            message = jsonObject.get("OBJECT").getAsJsonObject().get("MSG").getAsString();
        }

        return message;
    }

    public int getTotalCount(String jsonStr){

        // TOTALCNT is read from the top level, and 0 is returned when it is missing or STATUS is
        // not "1".
        int total = 0;
        JsonObject jsonObject = (JsonObject) jsonParser.parse(jsonStr);

        if(jsonObject.get("STATUS").getAsString().equals("1")){

            if(jsonObject.get("TOTALCNT") != null){
                total = jsonObject.get("TOTALCNT").getAsInt();
            }
        }

        return total;
    }

    public int getTotalPageCount(String jsonStr){

        // Reads a top-level TOTALPAGE with a default of 0, unlike getTotalPage, which needs
        // OBJECT.TOTALPAGE.
        int total = 0;
        JsonObject jsonObject = (JsonObject) jsonParser.parse(jsonStr);

        if(jsonObject.get("STATUS").getAsString().equals("1")){

            if(jsonObject.get("TOTALPAGE") != null){
                total = jsonObject.get("TOTALPAGE").getAsInt();
            }
        }

        return total;
    }

    public List<Ad> getDiamondAds(String jsonStr){

        // No STATUS check; a missing OBJECT or diamond_ad_list yields an empty ArrayList instead
        // of null.
        List<Ad> ads = null;
        Type type = null;
        JsonElement jsonList = null;

        JsonObject jsonObject = (JsonObject) jsonParser.parse(jsonStr);
        JsonElement e = jsonObject.get("OBJECT");
        if(e != null){

            JsonObject object = e.getAsJsonObject();
            if(object.get("diamond_ad_list") != null){
                type = new TypeToken<List<Ad>>(){}.getType();
                jsonList = object.get("diamond_ad_list");
                ads = gson.fromJson(jsonList.toString(), type);
            }else{
                ads = new ArrayList<Ad>();
            }
        }else{
            ads = new ArrayList<Ad>();
        }

        return ads;
    }

    public List<Ad> getButtonAds(String jsonStr){

        // Same steps as getDiamondAds, reading OBJECT.BUTTON_AD_LIST.
        List<Ad> ads = null;
        Type type = null;
        JsonElement jsonList = null;

        JsonObject jsonObject = (JsonObject) jsonParser.parse(jsonStr);
        JsonElement e = jsonObject.get("OBJECT");
        if(e != null){

            JsonObject object = e.getAsJsonObject();
            if(object.get("BUTTON_AD_LIST") != null){
                type = new TypeToken<List<Ad>>(){}.getType();
                jsonList = object.get("BUTTON_AD_LIST");
                ads = gson.fromJson(jsonList.toString(), type);
            }else{
                ads = new ArrayList<Ad>();
            }
        }else{
            ads = new ArrayList<Ad>();
        }

        return ads;
    }

    public List<Ad> getBannerAds(String jsonStr){

        // Same steps as getDiamondAds, reading OBJECT.BANNER_AD_LIST.
        List<Ad> ads = null;
        Type type = null;
        JsonElement jsonList = null;

        JsonObject jsonObject = (JsonObject) jsonParser.parse(jsonStr);
        JsonElement e = jsonObject.get("OBJECT");
        if(e != null){

            JsonObject object = e.getAsJsonObject();
            if(object.get("BANNER_AD_LIST") != null){
                type = new TypeToken<List<Ad>>(){}.getType();
                jsonList = object.get("BANNER_AD_LIST");
                ads = gson.fromJson(jsonList.toString(), type);
            }else{
                ads = new ArrayList<Ad>();
            }
        }else{
            ads = new ArrayList<Ad>();
        }

        return ads;
    }

    /**
     * Parses the PLUS_LIST array of the OBJECT node
     */
    public List<PlusAD> getPlusAds(String jsonStr){

        // A missing OBJECT or PLUS_LIST gives an empty ArrayList.
        List<PlusAD> ads = null;
        Type type = null;
        JsonElement jsonList = null;

        JsonObject jsonObject = (JsonObject) jsonParser.parse(jsonStr);
        JsonElement e = jsonObject.get("OBJECT");
        if(e != null){

            JsonObject object = e.getAsJsonObject();
            if(object.get("PLUS_LIST") != null){
                type = new TypeToken<List<PlusAD>>(){}.getType();
                jsonList = object.get("PLUS_LIST");
                ads = gson.fromJson(jsonList.toString(), type);
            }else{
                ads = new ArrayList<PlusAD>();
            }
        }else{
            ads = new ArrayList<PlusAD>();
        }

        return ads;
    }

    public String getCreatePlusUrl(String jsonStr){

        // Returns an empty string when OBJECT or CREATE_PLUS_URL is absent; STATUS is ignored.
        String url = new String();
        JsonObject jsonObject = (JsonObject) jsonParser.parse(jsonStr);
        JsonElement e = jsonObject.get("OBJECT");
        if(e != null){

            JsonObject object = e.getAsJsonObject();
            if(object.get("CREATE_PLUS_URL") != null){
                url = object.get("CREATE_PLUS_URL").getAsString();
            }
        }

        return url;
    }

    public <T> T fromJson(String jsonStr, Class<T> t) {
        // Maps the string directly with Gson, with no envelope, STATUS or node selection.
        return gson.fromJson(jsonStr , t);
    }
}
