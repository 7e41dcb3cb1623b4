/*
 * Covers the resume section editors in two ways. Use cases from a Dagger DFM component, run
 * through AppUnderTest for the user it logs in, write and read back autobiography, profile,
 * education, skill, seniority and demand data. ResumeActivity, or a bare host activity for the
 * salary picker, is driven by Robolectric to check what the pages show, including after
 * recreation. Every test starts AppUnderTest first. Screen tests wait or idle before asserting,
 * because page content shows up after setup. The page and eduEditor helpers open ResumeActivity on
 * resume 1001 for a given page type.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.m104.presentation.R;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.user.interactor.MasterResumeRequirementUseCase;
import com.m104.presentation.feature.c_profile.domain.interactor.edu.AddEdu;
import com.m104.presentation.feature.c_profile.domain.interactor.edu.GetEduDetail;
import com.m104.presentation.feature.c_profile.domain.interactor.edu.GetEduOverview;
import com.m104.presentation.feature.c_profile.domain.interactor.edu.RemoveEdu;
import com.m104.presentation.feature.c_profile.domain.interactor.edu.UpdateEdu;
import com.m104.presentation.feature.c_profile.domain.model.AutobiographyEntry;
import com.m104.presentation.feature.c_profile.domain.model.DemandEntry;
import com.m104.presentation.feature.c_profile.domain.model.EduDegreeStatus;
import com.m104.presentation.feature.c_profile.domain.model.EduEntry;
import com.m104.presentation.feature.c_profile.domain.model.ProfileData;
import com.m104.presentation.feature.c_profile.domain.model.ResumePageType;
import com.m104.presentation.feature.c_profile.domain.model.SkillEntry;
import com.m104.presentation.feature.c_profile.internal.di.components.DFMApplicationComponent;
import com.m104.presentation.feature.c_profile.internal.di.components.DaggerDFMApplicationComponent;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMApplicationModule;
import com.m104.presentation.feature.c_profile.view.ResumeActivity;
import com.m104.presentation.feature.c_profile.view.autobiography.AutobiographyEditPresenter;
import com.m104.presentation.feature.c_profile.view.autobiography.AutobiographyEditPresenter_Factory;
import com.m104.presentation.feature.c_profile.view.fragment.ResumeSalaryPickerFragment;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing a resume section as the autobiography editor does: the texts saved are the texts read back. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EditResumeSectionTest {

    @Test
    public void savedAutobiographyIsReadBack() throws Exception {
        AppUnderTest.start(null);
        // A fresh DFM component over the started application. Its resume repository and executors
        // back each use case in this test.
        DFMApplicationComponent dfm = DaggerDFMApplicationComponent.builder()
                .dFMApplicationModule(new DFMApplicationModule(MainApplication.getInstance())).build();
        User user = AppUnderTest.logIn("edit-user");

        // Both languages go into one update: Chinese through the factory method and English added
        // on the same params.
        assertTrue(AppUnderTest.run(new Autobiography.Update(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread()),
                Autobiography.Params.updateChinese(user, "1001", "我負責 Android 開發，五年經驗。").english("Five years of Android."))
                .isSuccessful());

        // A separate Get reads back what Update stored, with the mixed-script text intact.
        AutobiographyEntry read = AppUnderTest.run(new Autobiography.Get(dfm.resumeRepository(), dfm.threadExecutor(),
                dfm.postExecutionThread()), Autobiography.Params.get(user, "1001")).getPayload();
        assertEquals("我負責 Android 開發，五年經驗。", read.getChinese());
        assertEquals("Five years of Android.", read.getEnglish());
    }

    @Test
    public void restoredAutobiographyEditorStillSeesTheUnsavedEdit() throws Exception {
        AppUnderTest.start(null);
        DFMApplicationComponent dfm = DaggerDFMApplicationComponent.builder()
                .dFMApplicationModule(new DFMApplicationModule(MainApplication.getInstance())).build();
        // Built through the Dagger-generated factory with the three autobiography use cases and no
        // screen, so only its edit state is exercised.
        AutobiographyEditPresenter editor = AutobiographyEditPresenter_Factory.newInstance(
                new Autobiography.Get(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread()),
                new Autobiography.Update(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread()),
                new Autobiography.Delete(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread()));
        AutobiographyEntry loaded = new AutobiographyEntry();
        loaded.setChinese("我負責 Android 開發。");
        AutobiographyEntry edited = (AutobiographyEntry) loaded.clone();
        // Only the Chinese text differs between the entry being edited and the one that was
        // loaded.
        edited.setChinese("我負責 Android 與 iOS 開發。");

        // after a rotation the editor gets back the edited entry and the one it had loaded
        editor.loadEntry("1001", edited, loaded);
        // The differing Chinese text must register as a change.
        assertTrue(editor.hasModified());
    }

    @Test
    public void profileAndEducationPagesShowWhatWasSaved() throws Exception {
        AppUnderTest.start(null);
        DFMApplicationComponent dfm = DaggerDFMApplicationComponent.builder()
                .dFMApplicationModule(new DFMApplicationModule(MainApplication.getInstance())).build();
        User user = AppUnderTest.logIn("section-user");
        GetProfile getProfile = new GetProfile(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread());
        // Resume 1001's profile as stored for the user. The Chinese name confirms the read before
        // anything is written.
        ProfileData profile = AppUnderTest.run(getProfile, new GetProfile.Params(user, "1001")).getPayload();
        assertEquals("Demo User", profile.getChineseName());
        // One field is changed and the whole profile is saved back.
        profile.setPersonalIntro("Harbour crane operator turned developer.");
        assertTrue(AppUnderTest.run(new UpdateProfile(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread()),
                new UpdateProfile.Params(user, "1001", profile)).isSuccessful());
        // A freshly opened profile page must show the saved intro.
        View profilePage = page(ResumePageType.PROFILE);
        AppUnderTest.waitFor(() -> AppUnderTest.shows(profilePage, "Harbour crane operator turned developer."));
        // the stored district is named, as the page requires an area to save
        AppUnderTest.waitFor(() -> AppUnderTest.shows(profilePage, "台北市內湖區"));

        // A new school with name, degree level and graduated status set.
        EduEntry school = new EduEntry();
        school.setSchoolName("Northern Night School");
        school.setDegreeLevel(3);
        school.setDegreeStatus(EduDegreeStatus.GRADUATED);
        assertTrue(AppUnderTest.run(new AddEdu(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread()),
                new AddEdu.Params(user, "1001", school)).isSuccessful());
        List<EduEntry> schools = AppUnderTest.run(new GetEduOverview(dfm.resumeRepository(), dfm.threadExecutor(),
                dfm.postExecutionThread()), new GetEduOverview.Param(user, "1001")).getPayload().getEduList();
        // One school was there before, so the new one is second.
        assertEquals(2, schools.size());
        // The added school's sort id, as text, addresses it in detail, update and remove.
        String added = String.valueOf(schools.get(1).getSortId());
        EduEntry read = AppUnderTest.run(new GetEduDetail(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread()),
                new GetEduDetail.Params(user, "1001", added)).getPayload();
        // The saved entry with these fields reads back as complete.
        assertTrue(read.isCompleted());
        read.setSchoolName("Northern Evening School");
        // The update goes to the same sort id with the renamed entry.
        assertTrue(AppUnderTest.run(new UpdateEdu(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread()),
                new UpdateEdu.Params(user, "1001", added, read)).isSuccessful());
        View eduPage = page(ResumePageType.EDU);
        // a school's row reads "name(country)", the country being unnamed here
        AppUnderTest.waitFor(() -> AppUnderTest.views(eduPage, v -> v instanceof TextView && v.isShown()
                && ((TextView) v).getText().toString().startsWith("Northern Evening School(")).size() == 1);
        // The first removal of the school succeeds.
        assertTrue(AppUnderTest.run(new RemoveEdu(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread()),
                new RemoveEdu.Params(user, "1001", added)).isSuccessful());
        // A second removal of the same sort id fails, since the school is gone.
        assertFalse(AppUnderTest.run(new RemoveEdu(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread()),
                new RemoveEdu.Params(user, "1001", added)).isSuccessful());
    }

    /** A new referee, the screen recreated (a rotation), then a name typed: leaving still asks before dropping it. */
    @Test
    public void restoredRefereeEditAsksBeforeDroppingTheChange() throws Exception {
        AppUnderTest.start(null);
        AppUnderTest.logIn("referee-user");
        // Opens resume 1001 on a new referee entry page.
        ActivityController<ResumeActivity> screen = Robolectric.buildActivity(ResumeActivity.class, ResumeActivity.Companion
                .getLaunchIntent(RuntimeEnvironment.getApplication(), "1001", ResumePageType.REFEREE_ENTRY, null, null, true, false))
                .setup();
        // Waits until the name input is shown, so the form is built before recreation.
        AppUnderTest.waitFor(() -> !AppUnderTest.views(screen.get().getWindow().getDecorView(),
                v -> v.getId() == R.id.input_referee_name && v.isShown()).isEmpty());
        // Recreates the activity as on rotation. get() then returns the new activity, so root is
        // read afresh after this.
        screen.recreate();
        View root = screen.get().getWindow().getDecorView();
        AppUnderTest.waitFor(() -> !AppUnderTest.views(root, v -> v.getId() == R.id.input_referee_name && v.isShown()).isEmpty());
        // The id marks a container, and the EditText is found inside it.
        EditText name = (EditText) AppUnderTest.views(root.findViewById(R.id.input_referee_name), v -> v instanceof EditText).get(0);
        name.setText("Chen Mei");
        // Lets posted work run before back is pressed.
        AppUnderTest.idle();

        screen.get().getOnBackPressedDispatcher().onBackPressed();
        AppUnderTest.idle();
        // A dialog that is showing, with the activity not finishing, means back was held for
        // confirmation.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt != null && prompt.isShowing());
        assertFalse(screen.get().isFinishing());
    }

    /** A project's title typed, then the screen recreated (a rotation): the editor still shows the typed title. */
    @Test
    public void restoredAchievementEditorKeepsTheTypedTitle() throws Exception {
        AppUnderTest.start(null);
        AppUnderTest.logIn("achievement-user");
        // Opens resume 1001 on achievement item 1.
        ActivityController<ResumeActivity> screen = Robolectric.buildActivity(ResumeActivity.class, ResumeActivity.Companion
                .getLaunchIntent(RuntimeEnvironment.getApplication(), "1001", ResumePageType.ACHIEVEMENT_ENTRY, "1", null, true, false))
                .setup();
        // Waits for the stored title before typing over it.
        AppUnderTest.waitFor(() -> AppUnderTest.shows(screen.get().getWindow().getDecorView(), "Harbour crane scheduler app"));
        EditText title = (EditText) AppUnderTest.views(screen.get().findViewById(R.id.input_achievement_name), v -> v instanceof EditText).get(0);
        title.setText("Harbour crane planner");
        // The typed text is processed before recreation.
        AppUnderTest.idle();
        screen.recreate();
        Activity editor = screen.get();
        // The save button turning enabled marks the restored editor as ready; then the looper is
        // idled once more before the text is read.
        AppUnderTest.waitFor(() -> editor.findViewById(R.id.btn_save).isEnabled());
        AppUnderTest.idle();
        // The typed title is shown, not the stored one.
        assertTrue(AppUnderTest.shows(editor.getWindow().getDecorView(), "Harbour crane planner"));
    }

    @Test
    public void educationEditorStillRefusesDeletionAfterRecreation() throws Exception {
        AppUnderTest.start(null);
        AppUnderTest.logIn("edu-delete-user");
        Bundle extra = new Bundle();
        // The extra that disables deletion, which must survive the recreation.
        extra.putBoolean("ARGS_IS_DELETE_EDU_DISABLE", true);
        ActivityController<ResumeActivity> controller = eduEditor(extra);
        AppUnderTest.waitFor(() -> controller.get().findViewById(R.id.btn_save).isEnabled());
        // Recreated only once the first editor is ready, as shown by its enabled save button.
        controller.recreate();
        Activity editor = controller.get();
        AppUnderTest.waitFor(() -> editor.findViewById(R.id.btn_save).isEnabled());

        // Asking to delete shows a dialog with the required-field confirmation text.
        shadowOf(editor).clickMenuItem(R.id.action_delete);
        AppUnderTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppUnderTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                editor.getString(R.string.ai_required_field_confirm)));
    }

    @Test
    public void salaryPickerReportsTheHourlyWageAfterAMonthlyAmountWasPicked() throws Exception {
        AppUnderTest.start(null);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Object> submitted = new ArrayList<>();
        // Starts on hourly with a wage of 200. The submit callback records the type and amount it
        // receives.
        ResumeSalaryPickerFragment picker = ResumeSalaryPickerFragment.newInstance("Salary")
                .defaultOption(DemandEntry.SalaryType.Hourly.id(), 200)
                .onSubmit((type, dollar, label) -> submitted.add(List.of(type, dollar)));
        // commitNow attaches the fragment synchronously, so its list can be looked up on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();
        RecyclerView list = host.findViewById(android.R.id.list);

        // rows: negotiable, by company, by case, hourly and its wage input, monthly, annual
        row(list, 5).performClick();
        // Picking monthly opens a dialog, and its positive button confirms a monthly amount.
        AlertDialog monthly = (AlertDialog) ShadowDialog.getLatestDialog();
        monthly.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Back to the hourly row before submitting.
        row(list, 3).performClick();
        host.findViewById(R.id.bottom_button).performClick();

        // One submission, hourly with 200: the monthly pick did not stick, and the hourly wage was
        // kept.
        assertEquals(List.of(List.of(DemandEntry.SalaryType.Hourly.id(), 200)), submitted);
    }

    /**
     * Runs pending main-looper work, then measures and lays out the list at 1080 by 4000 so the
     * rows are bound. findViewHolderForAdapterPosition returns null for a row that was not laid
     * out, and itemView would then throw.
     */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listSectionsKeepTheOrderSentAndTheMasterDemandIsReadBack() throws Exception {
        AppUnderTest.start(null);
        DFMApplicationComponent dfm = DaggerDFMApplicationComponent.builder()
                .dFMApplicationModule(new DFMApplicationModule(MainApplication.getInstance())).build();
        User user = AppUnderTest.logIn("list-user");
        // Adds a skill next to the one already on resume 1001.
        assertTrue(AppUnderTest.run(new Skill.Add(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread()),
                new Skill.Add.Params(user, "1001", new SkillEntry(0, "Jetpack Compose", "Two apps.", 1, List.of(), List.of()))).isSuccessful());
        Skill.GetOverview skills = new Skill.GetOverview(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread());
        ChangeSkillOrder reorder = new ChangeSkillOrder(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread());
        // Orders the skills by sort ids 2 then 1, putting the new skill first.
        assertTrue(AppUnderTest.run(reorder, new ChangeSkillOrder.Param(user, "1001", List.of("2", "1"))).isSuccessful());
        // A list naming only one of the two skills is refused.
        assertFalse(AppUnderTest.run(reorder, new ChangeSkillOrder.Param(user, "1001", List.of("2"))).isSuccessful());
        List<SkillEntry> listed = AppUnderTest.run(skills, new Skill.GetOverview.Params(user, "1001")).getPayload().getSkillList();
        // Jetpack Compose comes first, as sent, and its description was kept.
        assertEquals(List.of("Jetpack Compose", "Kotlin"), listed.stream().map(SkillEntry::getSkill).toList());
        assertEquals("Two apps.", listed.get(0).getDesc());

        // A seniority of 7 is read back as the experience overview's total.
        assertTrue(AppUnderTest.run(new Exp.UpdateSeniority(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread()),
                Exp.Params.seniority(user, "1001", 7)).isSuccessful());
        assertEquals(7, AppUnderTest.run(new Exp.GetOverview(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread()),
                Exp.Params.overview(user, "1001")).getPayload().getSeniorityTotal());

        DemandEntry demand = AppUnderTest.run(new Demand.Get(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread()),
                Demand.Params.get(user, "1001")).getPayload();
        // Replaces the job categories, then saves the demand.
        demand.setJobCatList(List.of("2016002001"));
        assertTrue(AppUnderTest.run(new Demand.Update(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread()),
                Demand.Params.update(user, "1001", demand)).isSuccessful());
        ApplicationComponent app = MainApplication.getInstance().getApplicationComponent();
        // The master resume requirement, read through the application component's user profile
        // repository, returns the category saved on resume 1001's demand.
        assertEquals(List.of("2016002001"), AppUnderTest.run(new MasterResumeRequirementUseCase.Get(app.userProfileRepository(),
                app.threadExecutor(), app.postExecutionThread()), MasterResumeRequirementUseCase.Params.forUser(user)).getPayload().getJobCat());
    }

    /**
     * Opens resume 1001 on education item 1 with the given extras.
     */
    private static ActivityController<ResumeActivity> eduEditor(Bundle extra) {
        return Robolectric.buildActivity(ResumeActivity.class, ResumeActivity.Companion.getLaunchIntent(
                RuntimeEnvironment.getApplication(), "1001", ResumePageType.EDU_ENTRY, "1", extra, true, false)).setup();
    }

    /**
     * Opens resume 1001 on a section page and returns its window's decor view for text lookups.
     */
    private static View page(ResumePageType type) {
        return Robolectric.buildActivity(ResumeActivity.class, ResumeActivity.Companion.getLaunchIntent(
                RuntimeEnvironment.getApplication(), "1001", type, null, null, true, false)).setup().get().getWindow().getDecorView();
    }
}
