/*
 * Saves a company block list for a logged-in user and reads it back, checking how the stored lists
 * come out. UpdateCompanyBlockList sends one keyword and two tax-number pairs. GetCompanyBlockList
 * then reads the result for the same user. The accepted pair and the keyword come back in their
 * own lists, and the refused number comes back only in the invalid list, with its position in the
 * list that was sent.
 */
package com.m104.presentation.domain.function.company.interactor;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyBlockListResult;
import com.m104.presentation.domain.function.user.interactor.UpdateCompanyBlockList;
import com.m104.presentation.domain.model.company_block_list.CompanyBlockVerificationType;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import java.util.List;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Blocking companies as the block screen saves them: names and tax numbers are stored and read back, and a tax
 * number the service refuses comes back as an invalid entry of the tax-number list.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BlockCompaniesTest {

    /**
     * One test covers both the store and the read, because the read depends on what the update
     * left for this user.
     */
    @Test
    public void blockedCompaniesAreReadBackWithTheRefusedOnes() throws Exception {
        // The app is started before the component is read from MainApplication's instance, and
        // every interactor below is built from that component.
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        // The block list belongs to the logged-in user, so both the update and the read take this
        // same user.
        User user = AppUnderTest.logIn("block-user");

        // Each pair is a tax number with a company name. The eight-digit number is accepted and
        // the three-digit one is refused, yet the update as a whole still reports success.
        assertTrue(AppUnderTest.run(new UpdateCompanyBlockList(c.userProfileRepository(), c.threadExecutor(), c.postExecutionThread()),
                UpdateCompanyBlockList.Params.forUser(user).keywordList(List.of("Green Valley"))
                        .taxNumberList(List.of(new Pair<>("12345678", "Harbor Lights Software"), new Pair<>("123", "North Star"))))
                .isSuccessful());

        // The read is a separate interactor on the same repository, so it shows what the update
        // stored and not what was sent.
        GetCompanyBlockListResult.Data blocked = AppUnderTest.run(new GetCompanyBlockList(c.userProfileRepository(),
                c.threadExecutor(), c.postExecutionThread()), GetCompanyBlockList.Params.forUser(user)).getPayload();
        assertEquals(List.of("Green Valley"), blocked.getOrgKeywordList());
        // Only the accepted pair remains in the tax-number list, with both its number and its name
        // kept.
        assertEquals(List.of(new Pair<>("12345678", "Harbor Lights Software")), blocked.getTaxNumberList());
        assertEquals(1, blocked.getInvalidList().size());
        assertEquals("123", blocked.getInvalidList().get(0).getInput());
        // The index is the refused entry's zero-based position in the list that was sent:
        // ("12345678", …) is at 0 and ("123", …) is at 1.
        assertEquals(1, blocked.getInvalidList().get(0).getIndex());
        // The refusal is reported against the tax-number list type, not the keyword list.
        assertEquals(CompanyBlockVerificationType.INVOICE_LIST, blocked.getInvalidList().get(0).getType());
    }
}
