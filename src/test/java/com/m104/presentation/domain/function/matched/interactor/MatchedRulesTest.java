/*
 * Takes a match rule through create, list, match, edit and re-match for one user. The rule's name
 * is read from the inflated editor form's name field, so what the field accepts decides the stored
 * title. The listed item supplies the rule's item and serial codes, and every later call (job
 * matches, update, detail) needs them. The test reads these codes from the list, not from the
 * insert result. Adding an excluded keyword in the edit drops one job from the matches.
 */
package com.m104.presentation.domain.function.matched.interactor;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import com.m104.presentation.R;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.databinding.ViewMatchedRuleBinding;
import com.m104.presentation.domain.function.matched.interactor.model.MatchedJobResult;
import com.m104.presentation.domain.function.matched.interactor.model.MatchedRuleItem;
import com.m104.presentation.domain.function.matched.interactor.model.MatchedRuleResult;
import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.domain.model.Job;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A job-match rule, as the rule editor saves it (its name field refusing an emoji), is listed with its match
 * count, its matched jobs are the jobs its conditions find, and an edit (an excluded keyword) changes both the
 * stored rule and the jobs matched.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MatchedRulesTest {

    @Test
    public void createdRuleIsListedMatchesJobsAndAnEditChangesTheMatches() throws Exception {
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        User user = AppUnderTest.logIn("rules-user");

        // the editor's name field keeps the name typed and refuses an emoji typed after it
        ViewMatchedRuleBinding form = ViewMatchedRuleBinding.inflate(LayoutInflater.from(
                new ContextThemeWrapper(MainApplication.getInstance(), R.style.AppTheme)));
        // The text is set first and the emoji is then appended through the underlying EditText, so
        // the refusal is tested on input that arrives after the name.
        form.editName.setInputText("Android jobs");
        form.editName.getEditText().append("\uD83D\uDE00");
        Map<String, String> rule = new HashMap<>();
        // The title is read back from the field rather than taken from the literal, so the
        // listed-title assertion below fails if the emoji got through.
        rule.put("mateTitle", form.editName.getInputText().toString());
        rule.put("kws", "android");
        // This map is also the base of the edit below, so any key added here is sent again with
        // the update.
        rule.put("notifyFrequency", "1");
        assertTrue(AppUnderTest.run(new InsertMatchedRule(c.matchRepository(), c.threadExecutor(), c.postExecutionThread()),
                new InsertMatchedRule.Params(user, rule)).isSuccessful());

        GetMatchedRuleList list = new GetMatchedRuleList(c.matchRepository(), c.threadExecutor(), c.postExecutionThread());
        MatchedRuleResult rules = AppUnderTest.run(list, new GetMatchedRuleList.Params(user));
        assertTrue(rules.isSuccessful());
        // Exactly one rule is expected, so the user must start with none; get(0) on the next line
        // relies on that.
        assertEquals(1, rules.getPayload().getRuleList().size());
        MatchedRuleItem item = rules.getPayload().getRuleList().get(0);
        assertEquals("Android jobs", item.getTitle());
        // The match count comes back as a String; 2 agrees with the two jobs matched for the
        // keyword below.
        assertEquals("2", item.getTotalMatch());

        GetMatchedJobList jobs = new GetMatchedJobList(c.matchRepository(), c.threadExecutor(), c.postExecutionThread());
        // The keyword android matches 22001 and 22006 here, the same two jobs the keyword search
        // in SearchJobsTest finds for it.
        assertEquals(Arrays.asList("22001", "22006"), jobNos(AppUnderTest.run(jobs,
                new GetMatchedJobList.Params(user, item.getItemNoCode(), item.getSnoCode(), 40, 1, "",
                        JobInfoRepository.JobSearchOrderBy.RELEVANCE, new ArrayList<>()))));

        // The editor sends the whole form again with the rule's codes; here it adds an excluded keyword.
        Map<String, String> edit = new HashMap<>(rule);
        // Only the excluded keyword is new; name, keyword and frequency come from the copied
        // create map.
        edit.put("excludeKeyword", "warehouse");
        // The codes go in under snake_case query keys, unlike the camelCase setters used on the
        // detail Params below.
        edit.put("item_no_code", item.getItemNoCode());
        edit.put("sno_code", item.getSnoCode());
        UpdateMatchedRule.Params update = UpdateMatchedRule.Params.forUser(user);
        // setQuery is called after forUser, so the Params carries both the user and the edited
        // map.
        update.setQuery(edit);
        assertTrue(AppUnderTest.run(new UpdateMatchedRule(c.matchRepository(), c.threadExecutor(), c.postExecutionThread()),
                update).isSuccessful());

        GetMatchedRuleDetail.Params detail = GetMatchedRuleDetail.Params.forUser(user);
        detail.setItemNo(item.getItemNoCode());
        detail.setItemSno(item.getSnoCode());
        // Reading the detail confirms that the excluded keyword was stored, separately from its
        // effect on matching, which is checked next.
        assertEquals("warehouse", AppUnderTest.run(new GetMatchedRuleDetail(c.matchRepository(), c.threadExecutor(),
                c.postExecutionThread()), detail).getPayload().getExcludeKeyword());
        // With warehouse excluded, 22006 drops out of the matches and 22001 stays.
        assertEquals(Arrays.asList("22001"), jobNos(AppUnderTest.run(jobs,
                new GetMatchedJobList.Params(user, item.getItemNoCode(), item.getSnoCode(), 40, 1, "",
                        JobInfoRepository.JobSearchOrderBy.RELEVANCE, new ArrayList<>()))));
    }

    /**
     * Asserts success before reading the payload, so a failed call is reported as such; it returns
     * the matched job numbers in list order.
     */
    private static List<String> jobNos(MatchedJobResult result) {
        assertTrue(result.isSuccessful());
        List<String> jobNos = new ArrayList<>();
        for (Job job : result.getPayload().getMatchList()) {
            jobNos.add(job.getJobNo());
        }
        return jobNos;
    }
}
