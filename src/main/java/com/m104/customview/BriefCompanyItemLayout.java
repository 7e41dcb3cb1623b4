/*
 * A list row that inflates its child views into itself at construction and keeps references to
 * them for text setters, getters and three binding methods. Each binding method builds fresh
 * helper binder objects from a BaseCompany and hands them a chosen group of these views.
 * bindCompanyRule also picks the row background from the read state. bindCompanyStatus applies the
 * saved and subscribed icons, and adds state binders only for BriefCompanyModel. bindCompanyInfo
 * styles the text views. Rebinding a reused row means calling the same methods again with the new
 * model.
 */
package com.m104.customview;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.entity.company.BaseCompany;
import com.e104.entity.job.BriefCompanyModel;
import com.m104.MainApp;

import unnamed.CompanyViewBinder;
import unnamed.ViewStateBinder;
import unnamed.JobStateStyler;
import unnamed.R;
import unnamed.SavedImageBinder;
import unnamed.SubscribedImageBinder;
import unnamed.ReadStateCache;
import com.bumptech.glide.Glide;
import unnamed.ViewUtils2;

/**
 * <pre>
 * Brief Company Data Item Layout
 * </pre>
 */
public class BriefCompanyItemLayout extends RelativeLayout {
    /**
     * Parent view
     */
    private ViewGroup rootView;

    /**
     * Filled only by setHotJobImgUrl through Glide, and never passed to any binder.
     */
    private ImageView hotJobImage;

    /**
     * 職缺標題
     */
    private TextView jobTitleText;

    /**
     * 地點類型
     */
    private TextView placeCategoryText;

    /**
     * 公司簡介
     */
    private TextView companyBriefIntroText;

    /**
     * 是否已經 List
     */
    private TextView subscribedText;

    /**
     * 職缺數量
     */
    private TextView jobCountText;

    /**
     * Shared by CompanyViewBinder, SavedImageBinder and the saved ViewStateBinder, so each of them
     * may change this icon.
     */
    private ImageView savedIcon;

    /**
     * 內容區
     */
    private ViewGroup contentContainer;

    /**
     * 儲存文字
     */
    private TextView savedText;

    /**
     * Only bindCompanyStatus touches this icon. CompanyViewBinder and JobStateStyler never receive
     * it.
     */
    private ImageView subscribedIcon;

    /**
     * 其他的資訊
     */
    private TextView extraText;

    public BriefCompanyItemLayout(Context context) {
        super(context);
        initView(context);
    }

    public BriefCompanyItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BriefCompanyItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * init company item component
     */
    private void initView(Context context) {
        // Inflating with this view as the root attaches the layout's children to this view and
        // returns this view, so rootView is the row itself. Every constructor runs this method, so
        // all fields are set before any setter is called.
        rootView = (ViewGroup) inflate(context, R.layout.comp_brief_company_item_layout, this);

        contentContainer = ViewUtils2.findView(rootView, R.id.content_container);
        hotJobImage = ViewUtils2.findView(rootView, R.id.hot_img);

        jobTitleText = ViewUtils2.findView(rootView, R.id.job_title);
        placeCategoryText = ViewUtils2.findView(rootView, R.id.place_category);
        companyBriefIntroText = ViewUtils2.findView(rootView, R.id.company_brief_intro);

        subscribedText = ViewUtils2.findView(rootView, R.id.subscribed_text);
        jobCountText = ViewUtils2.findView(rootView, R.id.company_job_count) ;

        savedIcon = ViewUtils2.findView(rootView, R.id.saved_icon);
        savedText = ViewUtils2.findView(rootView, R.id.saved_text);

        subscribedIcon = ViewUtils2.findView(rootView, R.id.list_icon);
        extraText = ViewUtils2.findView(rootView, R.id.extra_text);
    }

    /**
     * 設定職務標題
     */
    public void setJobTitle(String jobTitle) {
        jobTitleText.setText(jobTitle);
    }

    /**
     * Get job title
     * @return String
     */
    public String getJobTitle() {
        // Returns whatever text the view currently holds, which may be text set by a binder rather
        // than by setJobTitle.
        return jobTitleText.getText().toString();
    }

    /**
     * 設定地點跟類型
     * @param placeCategory type
     */
    public void setPlaceCategory(String placeCategory) {
        placeCategoryText.setText(placeCategory);
    }

    /**
     * 取得地點跟類型
     * @return String
     */
    public String getPlaceCategory() {
        return placeCategoryText.getText().toString();
    }

    /**
     * 設定公司簡介
     */
    public void setCompanyBriefIntro(String companyBriefIntro) {
        companyBriefIntroText.setText(companyBriefIntro);
    }

    /**
     * 取得公司簡介
     * @return String
     */
    public String getCompanyBriefIntro() {
        return companyBriefIntroText.getText().toString();
    }

    /**
     * 設定熱門職缺出現圖片微標
     * @param imgSrc String
     */
    public void setHotJobImgUrl(String imgSrc) {
        // The request is bound to this view's context. A later call for the same ImageView
        // replaces the earlier load.
        Glide.with(getContext()).load(imgSrc).into(hotJobImage);
    }

    /**
     * Set Company Rule
     * @param readStateCache viewed company record
     * @param companyModel company info model
     */
    public void bindCompanyRule(ReadStateCache readStateCache, BaseCompany companyModel) {

        // 當公司已經查看過時的改變背景顏色樣式
        if (readStateCache.isRead(companyModel.getCustno())) {
            // A company whose custno is in the read cache gets the whiteDarkSmoke background, and
            // any other company gets white. Both branches set a color, so a reused row never keeps
            // the previous company's background. The colors are resolved through the application
            // instance rather than this view's context.
            contentContainer.setBackgroundColor(
                    ContextCompat.getColor(MainApp.getInstance(), R.color.whiteDarkSmoke)
            );
        } else {
            contentContainer.setBackgroundColor(
                    ContextCompat.getColor(MainApp.getInstance(), R.color.colorWhite)
            );
        }

        // This binder receives eight views: every text view plus savedIcon, but not hotJobImage or
        // subscribedIcon. bind runs only after all the views are added.
        CompanyViewBinder companyViewBinder = new CompanyViewBinder(companyModel);
        companyViewBinder.addView(jobTitleText);
        companyViewBinder.addView(placeCategoryText);
        companyViewBinder.addView(companyBriefIntroText);
        companyViewBinder.addView(subscribedText);
        companyViewBinder.addView(jobCountText);
        companyViewBinder.addView(savedIcon);
        companyViewBinder.addView(extraText);
        companyViewBinder.addView(savedText);
        companyViewBinder.bind();
    }

    /**
     * Save and List company rule
     * @param companyModel BaseCompany
     */
    public void bindCompanyStatus(BaseCompany companyModel) {

        // The two image binders run for every BaseCompany subtype, before the type check below.
        SavedImageBinder savedImageBinder = new SavedImageBinder(companyModel);
        savedImageBinder.addView(savedIcon);
        savedImageBinder.apply();

        SubscribedImageBinder subscribedImageBinder = new SubscribedImageBinder(companyModel);
        subscribedImageBinder.addView(subscribedIcon);
        subscribedImageBinder.apply();

        // Only a BriefCompanyModel carries the saved, subscribed and job-count values. For other
        // subtypes, those texts and the count view stay as earlier binding left them.
        if (companyModel instanceof BriefCompanyModel) {
            ViewStateBinder savedViewBinder = new ViewStateBinder(
                    ((BriefCompanyModel) companyModel).getSAVED(), false
            );
            savedViewBinder.addView(savedIcon);
            savedViewBinder.addView(savedText);
            savedViewBinder.apply();

            ViewStateBinder subscribedViewBinder = new ViewStateBinder(
                    ((BriefCompanyModel)companyModel).getSUBSCRIBED(), false
            );
            subscribedViewBinder.addView(subscribedIcon);
            subscribedViewBinder.addView(subscribedText);
            subscribedViewBinder.apply();

            // The count is turned into a flag string, and the raw count is passed alongside it.
            // For example, a count of 3 gives "1", while a count of 0 or less gives "0".
            ViewStateBinder jobCountBinder = new ViewStateBinder(
                    ((BriefCompanyModel) companyModel).getJOB_COUNT() > 0 ? "1" : "0",
                    ((BriefCompanyModel) companyModel).getJOB_COUNT(),
                    false
            );
            jobCountBinder.addView(jobCountText);
            jobCountBinder.apply();
        }
    }

    /**
     * Bind light weight company info
     * @param companyModel BaseCompany
     */
    public void bindCompanyInfo(BaseCompany companyModel) {

        // The styler gets the six text views and no icons.
        JobStateStyler jobStateStyler = new JobStateStyler(companyModel);
        jobStateStyler.addView(jobTitleText);
        jobStateStyler.addView(placeCategoryText);
        jobStateStyler.addView(companyBriefIntroText);
        jobStateStyler.addView(subscribedText);
        jobStateStyler.addView(jobCountText);
        jobStateStyler.addView(extraText);
        jobStateStyler.apply();
    }
}
