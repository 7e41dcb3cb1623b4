/*
 * Drives the screen that edits one work-experience entry of a resume: it loads the entry from the
 * server, starts a blank one, or takes one handed back after a restore. It keeps a working copy in
 * mData, which the view edits, and a clone of the loaded state in mOriginalData, which hasModified
 * compares against. updateExpEntry hands the view one callback per field, and each callback writes
 * into mData; some callbacks open a picker, text editor or tag fragment whose result is also
 * written back. onSave and onDelete send mData through the add, update or remove use cases and
 * close the view with a result. Callers are expected to call setView before loadExpEntry, because
 * loading does nothing without a view, and cleanup disposes every use case.
 */
package com.m104.presentation.feature.c_profile.view.exp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.R;
import com.m104.presentation.app_core.view.utils.FragmentUtil;
import com.m104.presentation.app_core.view.utils.StringUtils;
import com.m104.presentation.app_core.view.utils.ViewHelper;
import com.m104.presentation.data.UserEvent;
import com.m104.presentation.ext.ErrorHandleDisposableObserver;
import com.m104.presentation.extension.ContextExtensionKt;
import com.m104.presentation.feature.c_profile.config.html.InputField;
import com.m104.presentation.feature.c_profile.domain.interactor.AutoComplete;
import com.m104.presentation.feature.c_profile.domain.interactor.Exp;
import com.m104.presentation.feature.c_profile.domain.interactor.GetRecommendSkillTags;
import com.m104.presentation.feature.c_profile.domain.model.AutoCompleteCompanyDetailEntry;
import com.m104.presentation.feature.c_profile.domain.model.AutoCompleteEntry;
import com.m104.presentation.feature.c_profile.domain.model.ExpEntry;
import com.m104.presentation.feature.c_profile.domain.model.SkillEntry;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetAutoCompleteCompanyDetailResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetAutoCompleteResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetExpResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetRecommendSkillTagsResult;
import com.m104.presentation.feature.c_profile.internal.di.PerFragment;
import com.m104.presentation.feature.c_profile.view.fragment.TagInputFragment;
import com.m104.presentation.feature.c_profile.view.resume.sample.ResumeSampleHelper;
import com.m104.presentation.feature.c_profile.view.texteditor.ScenesArgs;
import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorFragment;
import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorHelper;
import com.m104.presentation.feature.c_profile.view.utils.SampleUrlHelper;
import com.m104.presentation.feature.firebase_analytics.FAHelper;
import com.m104.presentation.feature.picker.PickFilter;
import com.m104.presentation.feature.picker.SearchFilterPickerHelper;
import com.m104.presentation.feature.picker.model.RecommendCategoryParam;
import com.m104.presentation.feature.webview.AdWebActivity;
import com.m104.presentation.firebase.analytics.FADef;
import com.m104.presentation.manager.UserManager;
import com.m104.presentation.model.FilterType;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.util.utilities.InputFilterUtil;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

import kotlin.Unit;

import timber.log.Timber;

@PerFragment
public class ExpEditPresenter implements ExpEditContract.Presenter {

    private final Exp.Add mAddExpEntryUseCase;
    private final Exp.Get mGetExpEntryUseCase;
    private final Exp.Remove mRemoveExpEntryUseCase;
    private final Exp.Update mUpdateExpEntryUseCase;
    private final AutoComplete.GetSkillName mGetSkillNameACUseCase;
    private final AutoComplete.GetCompanyDetailData mGetCompanyDetailACUseCase;
    private final GetRecommendSkillTags mGetRecommendSkillTagsUseCase;
    private final ResumeSampleHelper mResumeSampleHelper;
    /**
     * Assigned only through setView; every asynchronous callback re-reads it and stops when it is
     * null, so results that arrive without a view are dropped.
     */
    private ExpEditContract.View mView;
    /**
     * Working copy that the view callbacks mutate in place; it stays null until loadExpEntry runs,
     * and the field callbacks dereference it without a null check.
     */
    private ExpEntry mData;
    /**
     * Baseline for hasModified; if the clone fails it stays null, and hasModified then always
     * reports false.
     */
    private ExpEntry mOriginalData;
    /**
     * Set by both loadExpEntry overloads; openJobDescInput, onSave and onDelete do nothing while
     * it is null.
     */
    private String mResumeNo;
    /**
     * Selects the save path: null or empty means the entry is new and onSave adds it, otherwise
     * onSave updates it; onDelete needs it to be non-null.
     */
    private String mSortId;
    /**
     * An entry supplied through setPreviousData whose location and job-title codes are added to
     * the picker recommendations after those of mData; null adds nothing.
     */
    private ExpEntry mPreviousData;

    private final FirebaseAnalytics mFirebaseAnalytics;

    @Inject
    ExpEditPresenter(Exp.Add addExpEntryUseCase,
                     Exp.Get getExpEntryUseCase,
                     Exp.Remove removeExpEntryUseCase,
                     Exp.Update updateExpEntryUseCase,
                     AutoComplete.GetSkillName getSkillNameACUseCase,
                     AutoComplete.GetCompanyDetailData getCompanyDetailACUseCase,
                     GetRecommendSkillTags getRecommendSkillTagsUseCase,
                     ResumeSampleHelper resumeSampleHelper,
                     FirebaseAnalytics firebaseAnalytics) {
        mAddExpEntryUseCase = addExpEntryUseCase;
        mGetExpEntryUseCase = getExpEntryUseCase;
        mRemoveExpEntryUseCase = removeExpEntryUseCase;
        mUpdateExpEntryUseCase = updateExpEntryUseCase;
        mGetSkillNameACUseCase = getSkillNameACUseCase;
        mGetCompanyDetailACUseCase = getCompanyDetailACUseCase;
        mGetRecommendSkillTagsUseCase = getRecommendSkillTagsUseCase;
        mResumeSampleHelper = resumeSampleHelper;
        mFirebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void viewReady() {}

    @Override
    public void setView(ExpEditContract.View view) {
        mView = view;
    }

    @Override
    public void viewDestroy() {}

    /**
     * Opens the rich-text editor for the job description on top of the current screen; it needs a
     * resume number and an AppCompatActivity, because the fragment is pushed through the support
     * fragment manager.
     */
    private void openJobDescInput() {
        if (mResumeNo == null || mView == null) return;

        Activity activity = mView.activity();
        if (!(activity instanceof AppCompatActivity)) return;

        final TextEditorHelper helper = new TextEditorHelper(activity);

        // Both limits come from the input-field config; the title shows only the plain-text limit,
        // so a limit of 2000 gives a title such as "…(2000)".
        int plainTextMaxLength = InputField.ExperienceJobDesc.INSTANCE.plainTextMaxLength();
        int htmlTextMaxLength = InputField.ExperienceJobDesc.INSTANCE.htmlTextMaxLength();
        TextEditorFragment fragment = TextEditorFragment.newInstance(mResumeNo, String.format("%s(%d)",
                activity.getString(R.string.cp_txt_experience_job_content_title),
                plainTextMaxLength), mData.getJobDesc(), plainTextMaxLength, htmlTextMaxLength);
        // Passes the current job category and high-end flag to the editor as extra arguments for
        // this scene.
        fragment.withExtraArgs(new ScenesArgs.ExperienceDescriptionArgs(mData.getJobCatNo(), mData.isHighEnd()));
        // Only the complete action is handled, but the listener returns true for every menu item,
        // so no item falls through to other handlers.
        fragment.menuItem(R.menu.cp_text_editor_done_menu, (editor, menuItem) -> {
            int menuItemId = menuItem.getItemId();
            if (menuItemId == R.id.action_complete) {
                // The steps are nested so each one runs only after the previous callback: length
                // check, then reading the content, then the helper's validity check, and only then
                // the save and pop.
                editor.checkContentLengthExceedsLimit((bool, text) -> {
                    editor.getContent((textPlain, textHtml) -> {
                        // When the flag from the length check is true an empty string is passed
                        // on; otherwise the editor's text is passed on to the validity check.
                        String limitText = bool ? "" : text;
                        helper.checkContentValid(textPlain, limitText, () -> {
                            // Only the plain text is stored in the entry, while the view is given
                            // the HTML, so the two can differ in markup.
                            mData.setJobDesc(textPlain);

                            if (mView != null) {
                                mView.renderJobDescValue(textHtml);
                            }
                            FragmentUtil.popFragment(((AppCompatActivity) activity).getSupportFragmentManager());
                            return Unit.INSTANCE;
                        });
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                });
            }
            return true;
        });
        // On exit the editor content is compared with the stored description; the pop runs only
        // through the helper's callback, so the helper decides whether leaving with unsaved text
        // closes the editor.
        fragment.setOnExit(editor -> {
            editor.getContent((textPlain, textHtml) -> {
                helper.checkContentEqual(textPlain, mData.getJobDesc(), () -> {
                    FragmentUtil.popFragment(((AppCompatActivity) activity).getSupportFragmentManager());
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
            return true;
        });

        FragmentUtil.addOrShowFragmentToStack(((AppCompatActivity) activity).getSupportFragmentManager(),
                TextEditorFragment.getTAG(), R.id.fragment_container, fragment, null);
    }

    /**
     * Hands the view one callback per field; the lambdas are positional and must stay in the order
     * renderExpEntry declares them, or values land in the wrong setters. Callers check that mView
     * is non-null before calling this.
     */
    private void updateExpEntry() {
        // The company name, number and invoice number always arrive together and are written
        // together, so a new name replaces all three.
        mView.renderExpEntry(mData, (name, no, invoiceNum) -> {
            mData.setOrgName(name);
            mData.setOrgNo(no);
            mData.setInvoiceNum(invoiceNum);
        }, (size) -> {
            mData.setOrgSize(size);
        }, () -> {
            if (mView == null) return;
            // The picker is seeded with the current industry as a single code and name pair; when
            // no industry is set yet, the pair holds whatever the getters return.
            List<Map.Entry<String, String>> data = Collections.singletonList(new AbstractMap.SimpleEntry<>(mData.getOrgCatNo(), mData.getOrgCatName()));
            HashMap<String, List<Map.Entry<String, String>>> selectedItems = new HashMap<>();
            selectedItems.put(FilterType.Type.Industry.getKey(), data);

            SearchFilterPickerHelper.industryPicker(mView, new PickFilter.IndustryFilter() {
                @Override
                public HashMap<String, List<Map.Entry<String, String>>> selected() {
                    return selectedItems;
                }

                @Override
                public int maxSelected() {
                    return 1;
                }

                @Override
                public boolean disableSelectAll() {
                    return true;
                }
            }, 5001, (requestCode, resultCode, data1) -> {
                if (mView == null) return;

                // Any result other than RESULT_OK leaves mData and the view unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    // The unchecked cast relies on the picker putting a HashMap of the same shape
                    // under "result_selected".
                    HashMap<String, List<Map.Entry<String, String>>> result = (HashMap<String, List<Map.Entry<String, String>>>) data1.getSerializableExtra("result_selected");

                    // Codes and names are each joined with commas; for example, entries (A, "x")
                    // and (B, "y") give "A,B" and "x,y". A missing key or an empty selection
                    // writes empty strings, which clears the field.
                    List<String> list = Collections.emptyList();
                    String label = "";
                    if (result != null && result.containsKey(FilterType.Type.Industry.getKey())) {
                        List<Map.Entry<String, String>> value = result.get(FilterType.Type.Industry.getKey());
                        if (value != null && !value.isEmpty()) {
                            list = value.stream().map(Map.Entry::getKey).collect(Collectors.toList());
                            label = TextUtils.join(",", value.stream().map(Map.Entry::getValue).collect(Collectors.toList()));
                        }
                    }
                    mData.setOrgCatNo(TextUtils.join(",", list));
                    mData.setOrgCatName(label);
                    mView.renderOrgCatValue(label);

                }
            });
        }, () -> {
            if (mView == null) return;
            // The location picker follows the same seed and parse pattern as the industry picker,
            // but it also shows recommendations and logs an analytics click.
            List<Map.Entry<String, String>> data = Collections.singletonList(new AbstractMap.SimpleEntry<>(mData.getWorkingAreaNo(), mData.getWorkingAreaName()));

            HashMap<String, List<Map.Entry<String, String>>> selectedItems = new HashMap<>();
            selectedItems.put(FilterType.Type.Location.getKey(), data);
            SearchFilterPickerHelper.locationPicker(mView, new PickFilter.LocationFilter() {
                @Override
                public HashMap<String, List<Map.Entry<String, String>>> selected() {
                    return selectedItems;
                }

                @Override
                public List<RecommendCategoryParam> recommendParams() {
                    List<RecommendCategoryParam> params = new ArrayList<>();
                    // Recommendations from the current entry come first, then those from the
                    // previous entry.
                    params.addAll(getRecommendCategoryParamsByLocation(mData));
                    params.addAll(getRecommendCategoryParamsByLocation(mPreviousData));
                    return params;
                }

                @Override
                public boolean enableRecommend() {
                    return true;
                }

                @Override
                public int maxSelected() {
                    return 1;
                }

                @Override
                public boolean disableSelectAll() {
                    return true;
                }
            }, 5002, (requestCode, resultCode, data1) -> {
                if (mView == null) return;

                if (resultCode == Activity.RESULT_OK) {
                    HashMap<String, List<Map.Entry<String, String>>> result = (HashMap<String, List<Map.Entry<String, String>>>) data1.getSerializableExtra("result_selected");

                    List<String> list = Collections.emptyList();
                    String label = "";
                    if (result != null && result.containsKey(FilterType.Type.Location.getKey())) {
                        List<Map.Entry<String, String>> value = result.get(FilterType.Type.Location.getKey());
                        if (value != null && !value.isEmpty()) {
                            list = value.stream().map(Map.Entry::getKey).collect(Collectors.toList());
                            label = TextUtils.join(",", value.stream().map(Map.Entry::getValue).collect(Collectors.toList()));
                        }
                    }
                    mData.setWorkingAreaNo(TextUtils.join(",", list));
                    mData.setWorkingAreaName(label);
                    mView.renderAreaValue(label);
                    // The flag defaults to false when the extra is absent, so the event label then
                    // takes the suffix for no recommendation picked.
                    boolean hasContainRecommendCategoryItems = data1.getBooleanExtra("has_contain_recommend_category_items", false);
                    String recommendStr = hasContainRecommendCategoryItems ? "有選推薦" : "沒選推薦";

                    FAHelper.INSTANCE.addLogClick(mFirebaseAnalytics, FADef.Event.M104, "V2[單份履歷表]工作經歷-地區-"+recommendStr);
                }
            });
        }, disableInfo -> {
            // The stored flag is the inverse of the value passed in: true from the view stores
            // hideOrgName as false.
            mData.setHideOrgName(!disableInfo);
        }, jobName -> {
            mData.setJobName(jobName);
        }, (type) -> {
            // Only an actual change of job type resets salary state, so re-selecting the same type
            // keeps what was entered.
            if (type != mData.getJobType()) {
                mData.setJobType(type);


                // Full-time and high-end entries get the full-time salary type; a part-time entry
                // has its annual salary set to 0 and the annual field cleared, and afterwards the
                // view shows or hides the salary section according to whether the type equals 2.
                if (mData.isFullTime() || mData.isHighEnd()) {
                    mData.setSalaryTypeFullTime();
                } else if (mData.isPartTime()) {
                    mData.setAnnualSalary(0);
                    mView.renderAnnualSalary("");
                }
                // let view toggle salary section
                mView.toggleSalaryType(type == 2);
            }
        }, () -> {
            if (mView == null) return;
            // The job-title picker follows the same pattern as the location picker, and its
            // recommendations include job names as keywords as well as codes.
            List<Map.Entry<String, String>> data = Collections.singletonList(new AbstractMap.SimpleEntry<>(mData.getJobCatNo(), mData.getJobCatName()));

            HashMap<String, List<Map.Entry<String, String>>> selectedItems = new HashMap<>();
            selectedItems.put(FilterType.Type.JobTitle.getKey(), data);
            SearchFilterPickerHelper.jobTitlePicker(mView, new PickFilter.JobTitleFilter() {
                @Override
                public HashMap<String, List<Map.Entry<String, String>>> selected() {
                    return selectedItems;
                }

                @Override
                public List<RecommendCategoryParam> recommendParams() {
                    List<RecommendCategoryParam> params = new ArrayList<>();
                    params.addAll(getRecommendCategoryParamsByJobTitle(mData));
                    params.addAll(getRecommendCategoryParamsByJobTitle(mPreviousData));
                    return params;
                }

                @Override
                public boolean enableRecommend() {
                    return true;
                }

                @Override
                public int maxSelected() {
                    return 1;
                }

                @Override
                public boolean disableSelectAll() {
                    return true;
                }
            }, 5003, (requestCode, resultCode, data1) -> {
                if (mView == null) return;

                if (resultCode == Activity.RESULT_OK) {
                    HashMap<String, List<Map.Entry<String, String>>> result = (HashMap<String, List<Map.Entry<String, String>>>) data1.getSerializableExtra("result_selected");

                    List<String> list = Collections.emptyList();
                    String label = "";
                    if (result != null && result.containsKey(FilterType.Type.JobTitle.getKey())) {
                        List<Map.Entry<String, String>> value = result.get(FilterType.Type.JobTitle.getKey());
                        if (value != null && !value.isEmpty()) {
                            list = value.stream().map(Map.Entry::getKey).collect(Collectors.toList());
                            label = TextUtils.join(",", value.stream().map(Map.Entry::getValue).collect(Collectors.toList()));
                        }
                    }
                    mData.setJobCatNo(TextUtils.join(",", list));
                    mData.setJobCatName(label);
                    mView.renderJobCatValue(label);

                    boolean hasContainRecommendCategoryItems = data1.getBooleanExtra("has_contain_recommend_category_items", false);
                    String recommendStr = hasContainRecommendCategoryItems ? "有選推薦" : "沒選推薦";

                    FAHelper.INSTANCE.addLogClick(mFirebaseAnalytics, FADef.Event.M104, "V2[單份履歷表]工作經歷-職務類別-"+recommendStr);
                }
            });
        }, () -> {
            if (mView == null) return;

            // When the start date equals "1900-01", the picker opens at the end date instead; the
            // month from the picker is zero-based, so year 2021 with month 0 becomes "2021-01".
            mView.renderDatePicker(TextUtils.equals("1900-01", mData.getStartDate()) ? mData.getEndDate() : mData.getStartDate(), (year, month, type) -> {
                if (mView == null) return;

                String dateStr = String.format(Locale.TAIWAN, "%d-%02d", year, month + 1);
                mView.renderStartDateValue(dateStr);
                mData.setStartDate(dateStr);
            });
        }, () -> {
            if (mView == null) return;

            // This mirrors the start-date picker: an end date of "1900-01" opens the picker at the
            // start date.
            mView.renderDatePicker(TextUtils.equals("1900-01", mData.getEndDate()) ? mData.getStartDate() : mData.getEndDate(), (year, month, type) -> {
                if (mView == null) return;

                String dateStr = String.format(Locale.TAIWAN, "%d-%02d", year, month + 1);
                mView.renderEndDateValue(dateStr);
                mData.setEndDate(dateStr);
            });
        }, (value) -> {
            mData.setStillWorkHere(value);
        }, this::openJobDescInput, () -> {
            // Opens the skill-tag input fragment, seeded from the entry's current skill tags; this
            // streams mData.getSkillTagList() directly, so that list must be non-null here.
            if (mView == null) return;

            Activity activity = mView.activity();
            if (!(activity instanceof AppCompatActivity)) return;

            // Link clicks are matched by string equality: the job-skill URL opens in the in-app
            // web activity, and the profile sample URL goes through handleOtherSampleLinkClick.
            String URL_JOB_SKILL_SAMPLE_TEXT = SampleUrlHelper.getJobSkillUrl(activity);
            String URL_PROFILE_SAMPLE_TEXT = SampleUrlHelper.getProfileSampleUrl(activity, "capp_a_expjobskill");
            final TagInputFragment fragment = TagInputFragment
                    .newInstance(
                            activity.getString(R.string.cp_txt_experience_skill_title),
                            activity.getString(R.string.cp_txt_sample_text_i_dont_know_how_to_write),
                            URL_JOB_SKILL_SAMPLE_TEXT,
                            "",
                            URL_PROFILE_SAMPLE_TEXT,
                            6);
            fragment.sampleLinkClickCallback((link)-> {
                if (link.equals(URL_JOB_SKILL_SAMPLE_TEXT))
                    activity.startActivity(AdWebActivity.getLaunchIntent(activity, link));
                else if (link.equals(URL_PROFILE_SAMPLE_TEXT))
                    handleOtherSampleLinkClick(URL_PROFILE_SAMPLE_TEXT);
                return Unit.INSTANCE;
            });
            // Submit and exit both convert the tags to keywords, passing each primary key through
            // StringUtils.orEmpty, store them and refresh the view; only submit pops the fragment,
            // so tags edited before leaving are kept too.
            fragment.onSubmit((r) -> {
                        List<SkillEntry.Keyword> keywords = r.stream().map((it) -> new SkillEntry.Keyword(StringUtils.orEmpty(it.getPrimaryKey()), it.getText())).collect(Collectors.toList());
                        mData.setSkillTagList(keywords);
                        if (mView != null)
                            mView.renderSkillValue(TextUtils.join(",", getKeywordTextList(mData.getSkillTagList())));
                        FragmentUtil.popFragment(((AppCompatActivity) activity).getSupportFragmentManager());
                    }).onExit((r) -> {
                        List<SkillEntry.Keyword> keywords = r.stream().map((it) -> new SkillEntry.Keyword(StringUtils.orEmpty(it.getPrimaryKey()), it.getText())).collect(Collectors.toList());
                        mData.setSkillTagList(keywords);
                        if (mView != null)
                            mView.renderSkillValue(TextUtils.join(",", getKeywordTextList(mData.getSkillTagList())));
                    })
                    .confirmButtonText(ViewHelper.getString(mView, R.string.btn_confirm))
                    .headingText(mView.context().getString(R.string.cp_txt_experience_skill_heading_text_title))
                    .inputHint(mView.context().getString(R.string.cp_txt_experience_skill_input_hint))
                    .inputDesc(mView.context().getString(R.string.cp_txt_experience_skill_input_desc))
                    .tagList(mData.getSkillTagList().stream().map((it) -> new JobSkillTag(it.getPrimaryKey(), it.getSuggestion())).collect(Collectors.toList()))
                    .autoCompleteCallback((kw, callback) -> {
                        // Each typed keyword triggers a skill-name lookup; only successful results
                        // are passed back, together with the keyword that was asked for, and
                        // errors are swallowed, so the suggestion list simply does not update.
                        UserEvent userEvent = UserManager.getInstance().getLastUserEvent();
                        mGetSkillNameACUseCase.execute(new ErrorHandleDisposableObserver<GetAutoCompleteResult>() {
                            @Override
                            public void onNext(GetAutoCompleteResult value) {
                                super.onNext(value);
                                if (value.isSuccessful() && callback != null) {
                                    callback.invoke(kw, (List<AutoCompleteEntry>) value.getPayload());
                                }
                            }

                            @Override
                            public void onComplete() {}

                            @Override
                            public void onError(Throwable throwable) {}
                        }, AutoComplete.Params.forKeyword(userEvent.user, kw));
                    })
                    .filter(InputFilterUtil.getEmojiFilter());

            // add recommend tag list
            if (mData == null || TextUtils.isEmpty(mData.getJobName())) {
                // no keywords for skill, not to show recommend skill tags
            } else {
                // This callback is registered only when the entry has a job name; the name is sent
                // as the skill name with an empty description and an empty selection.
                fragment.recommendTagChangeCallBack((list, onSuccess, onError, onFailure) -> {
                    // load recommend skill list

                    GetRecommendSkillTags.Params params = new GetRecommendSkillTags.Params();
                    params.setSkillName(mData.getJobName());
                    params.setSkillDesc("");
                    params.setSelectedSkillTags(new ArrayList<>());

                    mGetRecommendSkillTagsUseCase.execute(new ErrorHandleDisposableObserver<GetRecommendSkillTagsResult>() {
                        @Override
                        public void onNext(GetRecommendSkillTagsResult value) {
                            super.onNext(value);

                            if (mView == null) {
                                return;
                            }
                            if (value.isSuccessful()) {
                                GetRecommendSkillTagsResult.Data data = value.getPayload();
                                // A successful result with no tag list returns without calling
                                // onSuccess or onError, so the fragment receives no answer for
                                // that request.
                                if (data == null
                                        || data.getSkillTagList() == null
                                        || data.getSkillTagList().getList() == null) {
                                    return;
                                }

                                // A recommendation is dropped only when both its key and its text
                                // equal those of a tag already entered; for example, (12, "Java")
                                // is removed if the list holds (12, "Java") but kept if it holds
                                // (null, "Java").
                                List<TagInputFragment.RecommendTagEntry> recommendSkillTags =
                                        data.getSkillTagList().getList().stream()
                                                .filter(entity -> {
                                                    if (list != null) {
                                                        for (TagInputFragment.InnerKeywordEntity keywordEntityBySkill : list) {
                                                            if (entity != null
                                                                    && Objects.equals(entity.getPk(), keywordEntityBySkill.getPrimaryKey())
                                                                    && Objects.equals(entity.getSuggestion(), keywordEntityBySkill.getText()))
                                                                return false;
                                                        }
                                                    }
                                                    return true;
                                                })
                                                .map(entity -> new TagInputFragment.RecommendTagEntry(entity.getPk(), entity.getSuggestion()))
                                                .collect(Collectors.toList());

                                // onSuccess is invoked without a null check, while onError and
                                // onFailure are checked.
                                onSuccess.invoke(recommendSkillTags);

                            } else {
                                if (onError != null) {
                                    onError.invoke(value.getError());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            if (mView == null) return;
                            if (onFailure != null) {
                                onFailure.invoke(throwable);
                            }
                        }

                        @Override
                        public void onComplete() {}
                    }, params);



                });
            }

            // The fragment is registered under the fixed tag "TagInputFragment" in the same
            // container as the text editor.
            FragmentUtil.addOrShowFragmentToStack(
                    ((AppCompatActivity) activity).getSupportFragmentManager(),
                    "TagInputFragment",
                    R.id.fragment_container,
                    fragment,
                    null
            );

        }, (type) -> {
            // Stores the management value exactly as the view passes it.
            mData.setManagement(type);
                }, (type) -> {
            // A change of salary type clears only the displayed part-time salary text; the stored
            // salary stays until the next input callback writes it.
            if (type != mData.getSalaryType()) {
                mView.renderPartTimeSalaryValue("");
            }
            mData.setSalaryType(type);

        }, (value) -> {
            // Empty input stores 0 and a number is parsed, so "35000" stores 35000; input that is
            // not an integer, such as "3.5", is logged and leaves the previous salary in place.
            try {
                mData.setSalary("".equals(value) ? 0 : Integer.parseInt(value));
            } catch (NumberFormatException e) {
                FAHelper.INSTANCE.addLogException(e);
            }
        }, (value) -> {
            // This second salary input writes the same salary field with the same parsing, so
            // whichever input reported last wins.
            try {
                mData.setSalary("".equals(value) ? 0 : Integer.parseInt(value));
            } catch (NumberFormatException e) {
                FAHelper.INSTANCE.addLogException(e);
            }
        }, (value) -> {
            // The annual salary uses the same rule: empty stores 0, and unparsable text is logged
            // and ignored.
            try {
                mData.setAnnualSalary("".equals(value) ? 0 : Integer.parseInt(value));
            } catch (NumberFormatException e) {
                FAHelper.INSTANCE.addLogException(e);
            }
        }, (value) -> {
            mData.setShowSalary(value);
        }, () -> {
        });
    }

    @Override
    public ExpEntry getData() {
        return mData;
    }

    @Override
    public ExpEntry getOriginalData() {
        return mOriginalData;
    }

    /**
     * Looks up company details for a keyword and applies only the first match: its size string is
     * parsed as an integer, and its industry and area codes are stored with display labels
     * resolved from them. An empty or failed result changes nothing, and an error only restores
     * the content view.
     */
    @Override
    public void loadAutoCompleteCompanyData(String kw) {
        if (mView == null) return;
        mView.renderLoading(false);
        UserEvent userEvent = UserManager.getInstance().getLastUserEvent();

        mGetCompanyDetailACUseCase.execute(new ErrorHandleDisposableObserver<GetAutoCompleteCompanyDetailResult>() {
            @Override
            public void onNext(GetAutoCompleteCompanyDetailResult value) {

                super.onNext(value);
                if (mView == null) return;
                mView.renderContent();

                if (value.isSuccessful() && value.getPayload() != null && !value.getPayload().isEmpty()) {
                    AutoCompleteCompanyDetailEntry data = value.getPayload().get(0);

                    // update company data
                    mData.setOrgSize(Integer.parseInt(data.getCoSize()));
                    mData.setOrgCatNo(data.getIndCatNo());
                    mData.setOrgCatName(SearchFilterPickerHelper.getFilterValueLabel(FilterType.Type.Industry.key(), mData.getOrgCatNo()));
                    mData.setWorkingAreaNo(data.getAreaNo());
                    mData.setWorkingAreaName(SearchFilterPickerHelper.getFilterValueLabel(FilterType.Type.Location.key(), mData.getWorkingAreaNo()));
                    mView.renderAutoCompleteCompanyValue(data.getCoSize(), mData.getOrgCatName(), mData.getWorkingAreaName());
                }

            }

            @Override
            public void onError(Throwable throwable) {
                if (mView == null) return;
                mView.renderContent();
            }

            @Override
            public void onComplete() {}
        }, AutoComplete.Params.forKeyword(userEvent.user, kw));
    }

    @Override
    public void loadExpEntry(final String resumeNo, final String sortId, ExpEntry data, ExpEntry originalData) {
        // let restoring of data to be handled in loadExpEntry(String resumeNo, final String sortId)
        if (data == null) {
            // With no restored data this defers to the server-loading overload, which also handles
            // new entries.
            loadExpEntry(resumeNo, sortId);
            return;
        }

        // Restored data is taken as is, including the original snapshot; if that snapshot is null,
        // hasModified stays false. The fields are set before the view check, so a later save still
        // has them.
        mResumeNo = resumeNo;
        mSortId = sortId;
        mData = data;
        mOriginalData = originalData;

        // update view with data
        if (mView == null) return;
        mView.renderContent();
        updateExpEntry();
    }

    @Override
    public void loadExpEntry(final String resumeNo, final String sortId) {
        // The identifiers are kept even when there is no view, but nothing is loaded or rendered
        // in that case.
        mResumeNo = resumeNo;
        mSortId = sortId;

        if (mView == null) return;

        final UserEvent userEvent = UserManager.getInstance().getLastUserEvent();

        mView.renderLoading(true);

        if (!TextUtils.isEmpty(sortId)) {
            mGetExpEntryUseCase.execute(new ErrorHandleDisposableObserver<GetExpResult>() {
                @Override
                public void onNext(GetExpResult value) {
                    super.onNext(value);

                    if (mView == null) return;

                    if (value.isSuccessful()) {
                        // Display names are filled in from the codes before the clone is taken, so
                        // the baseline already holds them and resolving names does not count as a
                        // modification.
                        mData = value.getPayload();

                        // map org cat name
                        if (!TextUtils.isEmpty(mData.getOrgCatNo()))
                            mData.setOrgCatName(SearchFilterPickerHelper.getFilterValueLabel(FilterType.Type.Industry.key(), mData.getOrgCatNo()));

                        // map area name
                        if (!TextUtils.isEmpty(mData.getWorkingAreaNo()))
                            mData.setWorkingAreaName(SearchFilterPickerHelper.getFilterValueLabel(FilterType.Type.Location.key(), mData.getWorkingAreaNo()));

                        // map job name
                        if (!TextUtils.isEmpty(mData.getJobCatNo()))
                            mData.setJobCatName(SearchFilterPickerHelper.getFilterValueLabel(FilterType.Type.JobTitle.key(), mData.getJobCatNo()));

                        try {
                            mOriginalData = (ExpEntry) mData.clone();
                        } catch (CloneNotSupportedException e) {
                            Timber.w(e, "Cannot create clone of EduEntry");
                        }
                        mView.renderContent();
                        updateExpEntry();
                    } else {
                        // Both the failure view and the error view retry by calling this method
                        // again with the same resume number and sort id.
                        ViewHelper.bindFailedView(value.getError(), mView, (text) -> loadExpEntry(resumeNo, sortId));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    if (mView == null) return;
                    ViewHelper.bindErrorView(throwable, mView, (text) -> {
                        loadExpEntry(resumeNo, sortId);
                    }, (text) -> {
                        loadExpEntry(resumeNo, sortId);
                    });
                }

                @Override
                public void onComplete() {}
            }, Exp.Params.get(userEvent.user, resumeNo, sortId));
        } else {
            // A new entry starts blank, and its baseline is a clone of that blank state, so
            // hasModified stays false until a field changes.
            mData = new ExpEntry();
            try {
                mOriginalData = (ExpEntry) mData.clone();
            } catch (CloneNotSupportedException e) {
                Timber.w(e, "Cannot create clone of ExpEntry");
            }
            mView.renderContent();
            updateExpEntry();
        }
    }

    @Override
    public void cleanup() {
        // Disposes every use case and the sample helper; results still in flight after this are
        // not delivered.
        mAddExpEntryUseCase.dispose();
        mGetExpEntryUseCase.dispose();
        mRemoveExpEntryUseCase.dispose();
        mUpdateExpEntryUseCase.dispose();
        mGetSkillNameACUseCase.dispose();
        mGetCompanyDetailACUseCase.dispose();
        mGetRecommendSkillTagsUseCase.dispose();
        mResumeSampleHelper.cleanup();
    }

    @Override
    public void onSave() {
        // Saving needs a view, a resume number and a logged-in user; if any is missing the call
        // returns silently with no feedback.
        if (mView == null || mResumeNo == null) return;
        UserEvent userEvent = UserManager.getInstance().getLastUserEvent();
        if (userEvent.isLogin) {
            mView.renderLoading(false);

            // it's add
            if (TextUtils.isEmpty(mSortId)) {
                // An empty sort id means the entry is new, so it is added; otherwise the same data
                // is sent as an update under mSortId.
                mAddExpEntryUseCase.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
                    @Override
                    public void onNext(SimpleResult value) {
                        super.onNext(value);

                        if (mView == null) return;

                        // On success the screen returns RESULT_OK with a popup message under
                        // "ACTION_SIMPLE_POPUP" and closes; on failure it stays open and shows a
                        // popup.
                        if (value.isSuccessful()) {
                            mView.renderContent();
                            // return intent to show popup msg
                            Intent data = new Intent();
                            data.putExtra("ACTION_SIMPLE_POPUP", mView.context().getString(R.string.cp_txt_experience_was_added));
                            mView.setReturnResult(Activity.RESULT_OK, data);
                            mView.closeView(null);
                        } else {
                            ViewHelper.bindFailedPopupView(value.getError(), mView, null);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (mView == null) return;
                        ViewHelper.bindErrorPopupView(throwable, mView, null, null);
                    }

                    @Override
                    public void onComplete() {}
                }, Exp.Params.add(userEvent.user, mResumeNo, mData));
            }
            // it's update
            else {
                mUpdateExpEntryUseCase.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
                    @Override
                    public void onNext(SimpleResult value) {
                        super.onNext(value);

                        if (mView == null) return;

                        if (value.isSuccessful()) {
                            mView.renderContent();
                            // return intent to show popup msg
                            Intent data = new Intent();
                            data.putExtra("ACTION_SIMPLE_POPUP", mView.context().getString(R.string.cp_txt_experience_was_updated));
                            mView.setReturnResult(Activity.RESULT_OK, data);
                            mView.closeView(null);
                        } else {
                            ViewHelper.bindFailedPopupView(value.getError(), mView, null);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (mView == null) return;
                        ViewHelper.bindErrorPopupView(throwable, mView, null, null);
                    }

                    @Override
                    public void onComplete() {}
                }, Exp.Params.update(userEvent.user, mResumeNo, mSortId, mData));
            }
        }
    }

    @Override
    public void onDelete() {
        // Only a null sort id blocks deletion here; an empty string still reaches the remove use
        // case.
        if (mView == null || mResumeNo == null || mSortId == null) return;
        UserEvent userEvent = UserManager.getInstance().getLastUserEvent();
        if (userEvent.isLogin) {
            mView.renderLoading(false);
            mRemoveExpEntryUseCase.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
                @Override
                public void onNext(SimpleResult value) {
                    super.onNext(value);
                    if (mView == null) return;

                    if (value.isSuccessful()) {
                        mView.renderContent();
                        // return intent to show popup msg
                        Intent data = new Intent();
                        data.putExtra("ACTION_SIMPLE_POPUP", mView.context().getString(R.string.cp_txt_experience_was_deleted));
                        mView.setReturnResult(Activity.RESULT_OK, data);
                        mView.closeView(null);
                    } else {
                        ViewHelper.bindFailedPopupView(value.getError(), mView, null);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    if (mView == null) return;
                    ViewHelper.bindErrorPopupView(throwable, mView, null, null);
                }

                @Override
                public void onComplete() {}
            }, Exp.Params.delete(userEvent.user, mResumeNo, mSortId));
        }
    }

    @Override
    public boolean hasModified() {
        // This relies on ExpEntry.equals; if either copy is missing, the entry counts as
        // unmodified.
        return mOriginalData != null && mData != null && !mOriginalData.equals(mData);
    }

    /**
     * Immutable pair of key and text used to seed the tag fragment with existing skills; it also
     * implements Serializable.
     */
    static class JobSkillTag implements TagInputFragment.InnerKeywordEntity, Serializable {
        private final String primaryKey;
        private final String text;

        JobSkillTag(String pk, String text) {
            this.primaryKey = pk;
            this.text = text;
        }

        @Override
        public String getPrimaryKey() {
            return primaryKey;
        }

        @Override
        public String getText() {
            return text;
        }
    }

    @Override
    public void setPreviousData(ExpEntry item) {
        mPreviousData = item;
    }

    /**
     * For example, job name "Engineer" with codes "A,B" yields a keyword param for "Engineer"
     * followed by a ref-id param holding [A, B]; empty fields are skipped and a null entry yields
     * an empty list.
     */
    private List<RecommendCategoryParam> getRecommendCategoryParamsByJobTitle(ExpEntry item) {
        List<RecommendCategoryParam> recommendCategoryParams = new ArrayList<>();
        if (item == null) return recommendCategoryParams;

        if (!TextUtils.isEmpty(item.getJobName()))
            recommendCategoryParams.add(new RecommendCategoryParam.Keyword(item.getJobName()));
        if (!TextUtils.isEmpty(item.getJobCatNo())) {
            String[] jobTitleCodes = item.getJobCatNo().split(",");
            recommendCategoryParams.add(new RecommendCategoryParam.RefIds(Arrays.asList(jobTitleCodes)));
        }

        return recommendCategoryParams;
    }

    /**
     * Location gives only a ref-id param built from the comma-separated area codes, for example
     * "6001,6002" becomes [6001, 6002].
     */
    private List<RecommendCategoryParam> getRecommendCategoryParamsByLocation(ExpEntry item) {
        List<RecommendCategoryParam> recommendCategoryParams = new ArrayList<>();
        if (item == null) return recommendCategoryParams;

        if (!TextUtils.isEmpty(item.getWorkingAreaNo())) {
            String[] locationCodes = item.getWorkingAreaNo().split(",");
            recommendCategoryParams.add(new RecommendCategoryParam.RefIds(Arrays.asList(locationCodes)));
        }

        return recommendCategoryParams;
    }

    /**
     * Returns the suggestion texts in list order; a null list yields an empty list.
     */
    private List<String> getKeywordTextList(List<SkillEntry.Keyword> keywordEntities) {
        List<String> tagList = new ArrayList<>();
        if (keywordEntities != null) {
            return keywordEntities.stream().map(SkillEntry.Keyword::getSuggestion).collect(Collectors.toList());
        }
        return tagList;
    }

    /**
     * Loads the resume's sample data first and opens the browser with it appended to the link, but
     * only while the activity is neither finishing nor destroyed; a user who is not logged in gets
     * no response.
     */
    private void handleOtherSampleLinkClick(String link) {
        if (mView == null) return;
        final Activity activity = mView.activity();
        UserEvent userEvent = UserManager.getInstance().getLastUserEvent();
        if (userEvent.isLogin){
            mResumeSampleHelper.loadResumeDemand(userEvent.user, mResumeNo, r -> {
                if (mView == null) return Unit.INSTANCE;
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    ContextExtensionKt.openBrowser(activity, mResumeSampleHelper.appendResumeSampleUrl(link, r));
                }
                return Unit.INSTANCE;
            });
        }
    }
}
