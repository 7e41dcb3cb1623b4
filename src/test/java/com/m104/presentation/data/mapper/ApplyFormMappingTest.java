/*
 * Starts the app under test and builds a JobEntityDataMapper from the application's component. It
 * then maps a hand-written apply-form JSON, wrapped in a successful ApiResultEntity. The
 * assertions read the mapped form's letter limit, letter titles and types, the decoded question
 * with its answer and accepted length, and the resume list. The same test then checks the filter
 * that setupEmojiFilter installs on an EditText.
 */
package com.m104.presentation.data.mapper;

import android.widget.EditText;
import com.google.gson.Gson;
import com.m104.cac.m104v2api.api.apply.entity.ApplyJobFormEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.data.net.Api;
import com.m104.presentation.data.repository.BrowseHistoryDataRepository;
import com.m104.presentation.domain.function.job.interactor.model.GetApplyFormResult;
import com.m104.presentation.domain.model.CoverLetterModel;
import com.m104.presentation.domain.model.CoverLetterType;
import com.m104.presentation.extension.EditTextExtensionKt;
import com.m104.presentation.start.AppUnderTest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The apply form's rules: the cover-letter limit falls back to 800 when the service's value is no number,
 * custom letters are numbered apart from the system one, question subjects and choices arrive in Base64 and
 * answers start empty, and no resume list gives an empty one. The cover letter's field takes letters, digits
 * and Chinese text and refuses an emoji.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ApplyFormMappingTest {

    @Test
    public void formRulesForLimitLettersQuestionsAndResumes() throws Exception {
        // AppUnderTest.start returns the base URL that the base method is later built with, and
        // the application instance is read only after it has started.
        String baseUrl = AppUnderTest.start(null);
        MainApplication app = MainApplication.getInstance();
        // The mapper takes the browse-history repository from the app's dependency component, cast
        // to its data class.
        JobEntityDataMapper mapper = new JobEntityDataMapper(app,
                (BrowseHistoryDataRepository) app.getApplicationComponent().browseHistoryRepository());
        // INPUT_MAX is empty, LENGTH is "x" and there is no resume field, so this one body reaches
        // every fallback being checked.
        String json = "{\"JOBNO\": \"j1\", \"INPUT_MAX\": \"\", \"APPLY_MSG\": ["
                + "{\"RA_ID\": \"1\", \"RA_TYPE\": \"CUSTOM\", \"RA_MSG\": \"a\", \"RA_INPUT_DATE_UTC\": \"1700000000\"},"
                + "{\"RA_ID\": \"2\", \"RA_TYPE\": \"SYSTEM\", \"RA_MSG\": \"b\", \"RA_INPUT_DATE_UTC\": \"1700000000\"},"
                + "{\"RA_ID\": \"3\", \"RA_TYPE\": \"CUSTOM\", \"RA_MSG\": \"c\", \"RA_INPUT_DATE_UTC\": \"1700000000\"}],"
                + "\"APPLY_QUESTION\": [{\"QUESTION_ID\": \"q\", \"SUBJECT\": \"" + b64("Shift?") + "\", \"TYPE\": \"TRUE_OR_FALSE\","
                + " \"LENGTH\": \"x\", \"CHOICES\": [\"" + b64("Yes") + "\", \"" + b64("No") + "\"]}]}";
        ApiResultEntity<ApplyJobFormEntity> response = new ApiResultEntity<>();
        response.setSuccess(true);
        // Gson fills ApplyJobFormEntity from the JSON, and the response is marked successful so
        // that the mapped result carries a payload.
        response.setData(new Gson().fromJson(json, ApplyJobFormEntity.class));

        GetApplyFormResult.Data form = mapper.transformApplyForm(Api.getBaseMethod(app, baseUrl, null), response).getPayload();

        // An empty INPUT_MAX is no number, so the limit falls back to 800.
        assertEquals(800, form.getMaxCoverLetterChar());
        List<String> titles = new ArrayList<>();
        for (CoverLetterModel letter : form.getCoverLetterList()) {
            titles.add(letter.getTitle());
        }
        // Custom letters are counted on their own and kept in input order. RA_ID 1 and 3 become
        // custom letters 1 and 2, while RA_ID 2, the SYSTEM letter, takes the default title
        // between them.
        assertEquals(List.of("自訂推薦信1", "系統預設", "自訂推薦信2"), titles);
        assertEquals(CoverLetterType.SYSTEM, form.getCoverLetterList().get(1).getType());
        assertEquals("Shift?", form.getApplyQuestionList().get(0).getSubject());
        assertEquals(List.of("Yes", "No"), form.getApplyQuestionList().get(0).getOptionList());
        assertTrue(form.getApplyQuestionList().get(0).isTrueOrFalse());
        assertEquals("", form.getApplyQuestionList().get(0).getAnswer());
        // LENGTH "x" is no number, and the accepted length comes out as 200.
        assertEquals(200, form.getApplyQuestionList().get(0).getAcceptLength());
        assertTrue(form.getResumeList().isEmpty());

        EditText letterField = new EditText(app);
        EditTextExtensionKt.setupEmojiFilter(letterField);
        letterField.setText("I inspect 8 hours, 認真");
        // The two escapes form one surrogate pair, a single character of 4 bytes in UTF-8. The
        // filter drops this appended text and leaves the earlier text as it was set.
        letterField.append("\uD83D\uDE00");
        assertEquals("I inspect 8 hours, 認真", letterField.getText().toString());
    }

    /**
     * Encodes UTF-8 text as standard Base64, the form in which the service sends question subjects
     * and choices.
     */
    private static String b64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
