/*
 * Copies display fields from a company record once, at construction, and later writes them into
 * whichever registered child views it recognises. Callers register views with addView and then
 * call bind. bind checks each view's class and id, sets text for known TextView ids and the icon
 * plus content description for the save ImageView, and skips every other view. Flag fields count
 * as set only when they equal the string "1".
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.e104.entity.company.BaseCompany;
import com.e104.entity.job.BriefCompanyModel;
import com.m104.MainApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Binding company views in one {@link View} which using {@link BaseCompany}.
 */

public class CompanyViewBinder {

    /**
     * Views registered through addView, in call order. bind walks all of them on each call, so a
     * view added twice is simply written twice.
     */
    private List<View> views = Collections.synchronizedList(new ArrayList<View>());
    private String name;
    private String area;
    private String capitalDesc;
    private String saved;
    private String subscribed;
    private int jobCount;
    private String companySwitch;

    /**
     * Only a BriefCompanyModel fills the fields. Any other BaseCompany leaves the strings null and
     * jobCount 0, so bind shows empty texts, a zero count and the not-saved, not-subscribed
     * states.
     */
    public CompanyViewBinder(BaseCompany company) {
        if (company instanceof BriefCompanyModel) {
            BriefCompanyModel model = (BriefCompanyModel) company;
            name = model.getName();
            area = model.getAREA_IND_DESC();
            capitalDesc = model.getCAPITAL_EMPLOYEE_DESC();
            // Both flags go through StringUtils.defaultIfEmpty with "0". Since bind only tests for
            // "1", any other value reads as unset.
            saved = StringUtils.defaultIfEmpty(model.getSAVED(), "0");
            subscribed = StringUtils.defaultIfEmpty(model.getSUBSCRIBED(), "0");
            jobCount = model.getJOB_COUNT();
            companySwitch = model.getCOMPANY_SWITCH();
        }
    }

    public void addView(View view) {
        views.add(view);
    }

    public void bind() {
        for (View view : views) {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                switch (textView.getId()) {
                    case R.id.text_name: //公司名稱
                        textView.setText(name);
                        break;
                    case R.id.text_area: //公司地區
                        textView.setText(area);
                        break;
                    case R.id.text_capital: //公司資本額
                        textView.setText(capitalDesc);
                        break;
                    case R.id.text_company_job: //公司職缺數量
                        // Counts above 99 are capped for display: 42 gives "42", 150 gives "99+".
                        String jobNum = jobCount > 99 ? "99+" : String.valueOf(jobCount);
                        // The capped count is passed as the format argument of a string resource.
                        textView.setText(MainApp.getInstance().getString(2131624586, jobNum));
                        break;
                    case R.id.text_subscribe: //公司徵才日誌追蹤狀態
                        if ("1".equals(subscribed)) {
                            textView.setText(MainApp.getInstance().getText(2131625761));
                        } else {
                            textView.setText(MainApp.getInstance().getText(2131625762));
                        }
                        break;
                    case R.id.text_save: //公司徵才日誌收藏狀態
                        if ("1".equals(saved)) {
                            // The same two resource ids serve as the save icon's content
                            // description below, so the label and the icon's spoken text agree.
                            textView.setText(2131625756);
                        } else {
                            textView.setText(2131625754);
                        }
                        break;
                    case R.id.text_company_photo_switch:

                        // A switch value of "1" empties the label. Null or any other value shows a
                        // resource string.
                        if ("1".equals(companySwitch)) {
                            textView.setText("");
                        } else {
                            textView.setText(MainApp.getInstance().getString(2131624837));
                        }
                        break;

                }
            } else if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                switch (imageView.getId()) {
                    case R.id.img_save: //公司徵才日誌收藏狀態
                        if ("1".equals(saved)) {
                            imageView.setImageResource(2131231495);
                            imageView.setContentDescription(MainApp.getInstance().getText(2131625756));
                        } else {
                            imageView.setImageResource(2131231498);
                            imageView.setContentDescription(MainApp.getInstance().getText(2131625754));
                        }
                        break;
                }
            }
        }
    }
}
