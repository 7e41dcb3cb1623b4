/*
 * Holds one company's full profile parsed from a JSON object by Gson, with each field bound to an
 * upper-case key by @SerializedName. Most scalar values are kept as String. Nested blocks reuse
 * shared entity types: LinkDataEntity for tag and link lists, LinkPicDataEntity for banners and
 * picture lists, WelfareDataEntity and BrandAwardDataEntity for their own lists, and AdListEntity
 * from the ad package. A key absent from the JSON leaves its field null, except the one primitive
 * boolean, which stays false.
 */
package com.m104.cac.m104v2api.api.company.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.ad.entity.AdListEntity;

import java.util.List;

/**
 * No constructor is declared, so Gson builds the object with the implicit no-argument constructor
 * and writes the fields by reflection. The setters are not called during parsing, so checks or
 * defaults added to a setter will not apply to parsed data.
 */
public class CompanyDetailEntity {
    /**
     * Kept as a String, so Gson fills it whether the JSON value is a string or a number token. An
     * absent CUSTNO leaves it null, and callers that key on it must handle that.
     */
    @SerializedName("CUSTNO")
    private String custno;
    public String getCustno() {
        return custno;
    }
    public void setCustno(String custno) {
        this.custno = custno;
    }


    @SerializedName("NAME")
    private String name;
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }


    /**
     * Uses the same LinkDataEntity element type as RELATED_LINK_LIST, WELFARE_TAG and NEWS_LIST,
     * so a change to that class changes how all four lists parse.
     */
    @SerializedName("HASH_TAG")
    private List<LinkDataEntity> hashTag;
    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this entity. The same holds for every list getter here.
     */
    public List<LinkDataEntity> getHashTag() {
        return hashTag;
    }
    public void setHashTag(List<LinkDataEntity> hashTag) {
        this.hashTag = hashTag;
    }


    /**
     * UP_BANNER, RIGHT_BANNER and CONTENT_BANNER are separate single objects of one type. Each is
     * null on its own when its key is absent, so each needs its own null check.
     */
    @SerializedName("UP_BANNER")
    private LinkPicDataEntity upBanner;
    public LinkPicDataEntity getUpBanner() {
        return upBanner;
    }
    public void setUpBanner(LinkPicDataEntity upBanner) {
        this.upBanner = upBanner;
    }


    @SerializedName("RIGHT_BANNER")
    private LinkPicDataEntity rightBanner;
    public LinkPicDataEntity getRightBanner() {
        return rightBanner;
    }
    public void setRightBanner(LinkPicDataEntity rightBanner) {
        this.rightBanner = rightBanner;
    }


    @SerializedName("CONTENT_BANNER")
    private LinkPicDataEntity contentBanner;
    public LinkPicDataEntity getContentBanner() {
        return contentBanner;
    }
    public void setContentBanner(LinkPicDataEntity contentBanner) {
        this.contentBanner = contentBanner;
    }


    /**
     * Bound to INDCAT here, whereas CompanyListBaseEntity reads its value from IND, and reads
     * EMPLOYEE rather than EMPNO. One JSON object therefore cannot fill both classes the same way.
     */
    @SerializedName("INDCAT")
    private String indcat;
    public String getIndcat() {
        return indcat;
    }
    public void setIndcat(String indcat) {
        this.indcat = indcat;
    }


    @SerializedName("INDUSTRY_DESC")
    private String industryDesc;
    public String getIndustryDesc() {
        return industryDesc;
    }
    public void setIndustryDesc(String industryDesc) {
        this.industryDesc = industryDesc;
    }


    /**
     * EMPNO, CAPITAL and JOB_NUM are Strings even when they hold digits. Any arithmetic needs an
     * explicit parse, and that parse must handle null and non-numeric text.
     */
    @SerializedName("EMPNO")
    private String empno;
    public String getEmpno() {
        return empno;
    }
    public void setEmpno(String empno) {
        this.empno = empno;
    }


    @SerializedName("CAPITAL")
    private String capital;
    public String getCapital() {
        return capital;
    }
    public void setCapital(String capital) {
        this.capital = capital;
    }


    @SerializedName("ADDRESS")
    private String address;
    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
    }


    @SerializedName("PROFILE")
    private String profile;
    public String getProfile() {
        return profile;
    }
    public void setProfile(String profile) {
        this.profile = profile;
    }


    @SerializedName("PRODUCT")
    private String product;
    public String getProduct() {
        return product;
    }
    public void setProduct(String product) {
        this.product = product;
    }


    @SerializedName("LINK")
    private String link;
    public String getLink() {
        return link;
    }
    public void setLink(String link) {
        this.link = link;
    }


    @SerializedName("STORY_VIDEO_LINK")
    private String storyVideoLink;
    public String getStoryVideoLink() {
        return storyVideoLink;
    }
    public void setStoryVideoLink(String storyVideoLink) {
        this.storyVideoLink = storyVideoLink;
    }


    @SerializedName("SOCIAL_LINKS")
    private List<CompanySocialLinkEntity> socialLinks;
    public List<CompanySocialLinkEntity> getSocialLinks() {
        return socialLinks;
    }
    public void setSocialLinks(List<CompanySocialLinkEntity> socialLinks) {
        this.socialLinks = socialLinks;
    }


    @SerializedName("TECH_STACK")
    private List<CompanyTechStackEntity> techStack;
    public List<CompanyTechStackEntity> getTechStack() {
        return techStack;
    }
    public void setTechStack(List<CompanyTechStackEntity> techStack) {
        this.techStack = techStack;
    }


    @SerializedName("FAQS")
    private List<CompanyFaqEntity> faqs;
    public List<CompanyFaqEntity> getFaqs() {
        return faqs;
    }
    public void setFaqs(List<CompanyFaqEntity> faqs) {
        this.faqs = faqs;
    }


    @SerializedName("TEAM_MEMBERS")
    private List<CompanyTeamMemberEntity> teamMembers;
    public List<CompanyTeamMemberEntity> getTeamMembers() {
        return teamMembers;
    }
    public void setTeamMembers(List<CompanyTeamMemberEntity> teamMembers) {
        this.teamMembers = teamMembers;
    }


    @SerializedName("RELATED_LINK_LIST")
    private List<LinkDataEntity> relatedLinkList;
    public List<LinkDataEntity> getRelatedLinkList() {
        return relatedLinkList;
    }
    public void setRelatedLinkList(List<LinkDataEntity> relatedLinkList) {
        this.relatedLinkList = relatedLinkList;
    }


    /**
     * A single nested object, not a list, and null when CONTACT is absent.
     */
    @SerializedName("CONTACT")
    private CompanyContactEntity contact;
    public CompanyContactEntity getContact() {
        return contact;
    }
    public void setContact(CompanyContactEntity contact) {
        this.contact = contact;
    }


    @SerializedName("MANAGEMENT")
    private String management;
    public String getManagement() {
        return management;
    }
    public void setManagement(String management) {
        this.management = management;
    }


    /**
     * SAVED and SUBSCRIBED are Strings, not booleans, so any state test is a string comparison.
     * That test must treat a null value, which comes from an absent key, as its own case.
     */
    @SerializedName("SAVED")
    private String saved;
    public String getSaved() {
        return saved;
    }
    public void setSaved(String saved) {
        this.saved = saved;
    }


    @SerializedName("SUBSCRIBED")
    private String subscribed;
    public String getSubscribed() {
        return subscribed;
    }
    public void setSubscribed(String subscribed) {
        this.subscribed = subscribed;
    }


    /**
     * LON and LAT arrive as Strings, and turning them into numbers is left to the caller.
     * Double.parseDouble throws NullPointerException on a null value and NumberFormatException on
     * an empty one.
     */
    @SerializedName("LON")
    private String lon;
    public String getLon() {
        return lon;
    }
    public void setLon(String lon) {
        this.lon = lon;
    }


    @SerializedName("LAT")
    private String lat;
    public String getLat() {
        return lat;
    }
    public void setLat(String lat) {
        this.lat = lat;
    }


    @SerializedName("LOGO")
    private String logo;
    public String getLogo() {
        return logo;
    }
    public void setLogo(String logo) {
        this.logo = logo;
    }


    @SerializedName("SHARE_URL")
    private String shareUrl;
    public String getShareUrl() {
        return shareUrl;
    }
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }


    @SerializedName("SHARE_CONTENT")
    private String shareContent;
    public String getShareContent() {
        return shareContent;
    }
    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }


    @SerializedName("JOB_NUM")
    private String jobNum;
    public String getJobNum() {
        return jobNum;
    }
    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }


    /**
     * WELFARE_TAG holds LinkDataEntity items, while COMPANY_WELFARE_TAG and LEGAL_WELFARE_TAG
     * below hold WelfareDataEntity items. The three lists are not interchangeable even though
     * their keys look alike.
     */
    @SerializedName("WELFARE_TAG")
    private List<LinkDataEntity> welfareTag;
    public List<LinkDataEntity> getWelfareTag() {
        return welfareTag;
    }
    public void setWelfareTag(List<LinkDataEntity> welfareTag) {
        this.welfareTag = welfareTag;
    }


    @SerializedName("COMPANY_WELFARE_TAG")
    private List<WelfareDataEntity> companyWelfareTag;
    public List<WelfareDataEntity> getCompanyWelfareTag() {
        return companyWelfareTag;
    }
    public void setCompanyWelfareTag(List<WelfareDataEntity> companyWelfareTag) {
        this.companyWelfareTag = companyWelfareTag;
    }


    @SerializedName("LEGAL_WELFARE_TAG")
    private List<WelfareDataEntity> legalWelfareTag;
    public List<WelfareDataEntity> getLegalWelfareTag() {
        return legalWelfareTag;
    }
    public void setLegalWelfareTag(List<WelfareDataEntity> legalWelfareTag) {
        this.legalWelfareTag = legalWelfareTag;
    }


    /**
     * A plain String kept apart from the three welfare tag lists; none of them is derived from the
     * others in this class.
     */
    @SerializedName("WELFARE")
    private String welfare;
    public String getWelfare() {
        return welfare;
    }
    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }


    /**
     * ENV_PIC_LIST and PRODUCT_PIC_LIST reuse the banner type, LinkPicDataEntity, as list
     * elements.
     */
    @SerializedName("ENV_PIC_LIST")
    private List<LinkPicDataEntity> envPicList;
    public List<LinkPicDataEntity> getEnvPicList() {
        return envPicList;
    }
    public void setEnvPicList(List<LinkPicDataEntity> envPicList) {
        this.envPicList = envPicList;
    }


    @SerializedName("PRODUCT_PIC_LIST")
    private List<LinkPicDataEntity> productPicList;
    public List<LinkPicDataEntity> getProductPicList() {
        return productPicList;
    }
    public void setProductPicList(List<LinkPicDataEntity> productPicList) {
        this.productPicList = productPicList;
    }


    @SerializedName("ROAD_MAP")
    private List<RoadMapDataEntity> roadMap;
    public List<RoadMapDataEntity> getRoadMap() {
        return roadMap;
    }
    public void setRoadMap(List<RoadMapDataEntity> roadMap) {
        this.roadMap = roadMap;
    }


    @SerializedName("NEWS_LIST")
    private List<LinkDataEntity> newsList;
    public List<LinkDataEntity> getNewsList() {
        return newsList;
    }
    public void setNewsList(List<LinkDataEntity> newsList) {
        this.newsList = newsList;
    }


    /**
     * Elements are AdListEntity from the ad entity package, the only import from outside this
     * package.
     */
    @SerializedName("TAG_AD")
    private List<AdListEntity> tagAd;
    public List<AdListEntity> getTagAd() {
        return tagAd;
    }
    public void setTagAd(List<AdListEntity> tagAd) {
        this.tagAd = tagAd;
    }


    /**
     * A primitive boolean, so an absent IS_ADVERTISING key leaves false, and a false in the JSON
     * cannot be told apart from an absent key.
     */
    @SerializedName("IS_ADVERTISING")
    private boolean isAdvertising;
    public boolean getIsAdvertising() {
        return isAdvertising;
    }
    public void setIsAdvertising(boolean isAdvertising) {
        this.isAdvertising = isAdvertising;
    }


    /**
     * BRAND_AWARD_TAG_LIST and BRAND_AWARD_LIST share the BrandAwardDataEntity element type but
     * are parsed from separate keys, so one may be filled while the other is null.
     */
    @SerializedName("BRAND_AWARD_TAG_LIST")
    private List<BrandAwardDataEntity> brandAwardTagList;
    public List<BrandAwardDataEntity> getBrandAwardTagList() {
        return brandAwardTagList;
    }
    public void setBrandAwardTagList(List<BrandAwardDataEntity> brandAwardTagList) {
        this.brandAwardTagList = brandAwardTagList;
    }


    @SerializedName("BRAND_AWARD_LIST")
    private List<BrandAwardDataEntity> brandAwardList;
    public List<BrandAwardDataEntity> getBrandAwardList() {
        return brandAwardList;
    }
    public void setBrandAwardList(List<BrandAwardDataEntity> brandAwardList) {
        this.brandAwardList = brandAwardList;
    }

}
