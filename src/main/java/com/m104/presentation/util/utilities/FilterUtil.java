/*
 * Builds display text for salary filters and maps filter keys to localized labels, both from
 * string resources looked up through the given Context.
 */
package com.m104.presentation.util.utilities;

import android.content.Context;
import android.text.TextUtils;

import com.m104.presentation.R;
import com.m104.presentation.model.FilterType;

public class FilterUtil {

    private FilterUtil() {
    }

    /**
     * The result is assembled in three steps: first the salary type text, then the amount range,
     * then the negotiable and strict parts. An scyear that contains none of the four wage-type
     * labels is returned unchanged right away, and every other argument is ignored.
     */
    public static String buildSalaryDesc(Context context, String scyear, String scneg,
                                         String strict, String scmindis, String scmaxdis) {
        StringBuilder stringBuilder = new StringBuilder(100);
        if (!TextUtils.isEmpty(scyear)) {
            String optStrHourlyWage = context.getString(R.string.hourly_wage);
            String optStrDailyWage = context.getString(R.string.daily_wage);
            String optStrMonthlySalary = context.getString(R.string.monthly_salary);
            String optStrAnnualSalary = context.getString(R.string.annual_salary);

            if (scyear.contains(optStrHourlyWage) || scyear.contains(optStrDailyWage)
                    || scyear.contains(optStrMonthlySalary) || scyear.contains(optStrAnnualSalary)) {
                // The type text is appended with no separator, so the range follows it directly,
                // for example the monthly label followed by "30000 - 40000".
                stringBuilder.append(scyear);
            } else {
                return scyear;
            }
        }

        if (!TextUtils.isEmpty(scmindis) && !TextUtils.isEmpty(scmaxdis)) {
            stringBuilder.append(scmindis);
            stringBuilder.append(" - ");
            stringBuilder.append(scmaxdis);
        } else if (!TextUtils.isEmpty(scmindis) || !TextUtils.isEmpty(scmaxdis)) {//two filter one null
            String strFilterAny = context.getString(R.string.filter_content_any);
            String tempScMinDis = TextUtils.isEmpty(scmindis) ? strFilterAny : scmindis;
            String tempScMaxDis = TextUtils.isEmpty(scmaxdis) ? strFilterAny : scmaxdis;
            if (!TextUtils.equals(tempScMinDis, strFilterAny) && !TextUtils.equals(tempScMaxDis, strFilterAny)) {
                stringBuilder.append(tempScMinDis);
                stringBuilder.append(" - ");
                stringBuilder.append(tempScMaxDis);
            } else if (TextUtils.isEmpty(scmindis) || TextUtils.isEmpty(scmaxdis)) {//special case one any
                stringBuilder.append(tempScMinDis);
                stringBuilder.append(" - ");
                stringBuilder.append(tempScMaxDis);
            }
        }

        // The negotiable suffix is added only when something is already in the builder, and never
        // for an empty value or the literal "null".
        if (!TextUtils.isEmpty(scneg) && !"null".equals(scneg) && stringBuilder.length() > 0) {
            stringBuilder.append(context.getString(R.string.txt_salary_for_negotiable));
        }

        // The strict part is added even when the builder is empty, which gives a leading comma
        // such as ",value".
        if (!TextUtils.isEmpty(strict) && !"null".equals(strict)) {
            stringBuilder.append(",");
            stringBuilder.append(strict);
        }

        return stringBuilder.toString();
    }


    /**
     * A null context or key, or a key that matches no FilterType, returns an empty string.
     * IndustryArea and IndustryAreaCompanySearch share one label, and Scneg and Scstrict both use
     * filter_label_salary_scneg.
     */
    public static String getFilterLabelByKey(Context context, String key) {
        if (context == null || key == null) {
            return "";
        }

        if (key.equals(FilterType.Type.Location.key())) {
            return context.getString(R.string.area);
        } else if (key.equals(FilterType.Type.JobTitle.key())) {
            return context.getString(R.string.job_category);
        } else if (key.equals(FilterType.Type.JobType.key())) {
            return context.getString(R.string.job_character);
        } else if (key.equals(FilterType.Type.Vocation.key())) {
            return context.getString(R.string.vacation_system);
        } else if (key.equals(FilterType.Type.OfficeHour.key())) {
            return context.getString(R.string.working_hours);
        } else if (key.equals(FilterType.Type.Shift.key())) {
            return context.getString(R.string.shift_work);
        } else if (key.equals(FilterType.Type.SpecialWorkTime.key())) {
            return context.getString(R.string.work_scheduling_method);
        } else if (key.equals(FilterType.Type.Industry.key())) {
            return context.getString(R.string.industry);
        } else if (key.equals(FilterType.Type.IndustryArea.key()) || key.equals(FilterType.Type.IndustryAreaCompanySearch.key())) {
            return context.getString(R.string.industrial_area);
        } else if (key.equals(FilterType.Type.Education.key())) {
            return context.getString(R.string.educational_qualifications);
        } else if (key.equals(FilterType.Type.LastUpdate.key())) {
            return context.getString(R.string.update_time);
        } else if (key.equals(FilterType.Type.Benefit.key())) {
            return context.getString(R.string.welfare);
        } else if (key.equals(FilterType.Type.Experience.key())) {
            return context.getString(R.string.work_experience);
        } else if (key.equals(FilterType.Type.ForeignLanguage.key())) {
            return context.getString(R.string.foreign_language_ability);
        } else if (key.equals(FilterType.Type.Disability.key())) {
            return context.getString(R.string.acceptance_of_disabilities);
        } else if (key.equals(FilterType.Type.ParttimeType.key())) {
            return context.getString(R.string.work_character);
        } else if (key.equals(FilterType.Type.Manage.key())) {
            return context.getString(R.string.management_responsibilities);
        } else if (key.equals(FilterType.Type.SalaryType.key())) {
            return context.getString(R.string.filter_label_salary_type);
        } else if (key.equals(FilterType.Type.SalaryMin.key())) {
            return context.getString(R.string.filter_label_salary_scmin);
        } else if (key.equals(FilterType.Type.SalaryMax.key())) {
            return context.getString(R.string.filter_label_salary_scmax);
        } else if (key.equals(FilterType.Type.Scneg.key())) {
            return context.getString(R.string.filter_label_salary_scneg);
        } else if (key.equals(FilterType.Type.Scstrict.key())) {
            return context.getString(R.string.filter_label_salary_scneg);
        } else if (key.equals(FilterType.Type.TemporaryWork.key())) {
            return context.getString(R.string.filter_label_temporary_work);
        } else if (key.equals(FilterType.Type.RoStatus.key())) {
            return context.getString(R.string.special_conditions);
        } else if (key.equals(FilterType.Type.Zone.key())) {
            return context.getString(R.string.filter_label_zone);
        }

        return "";
    }
}
