package com.m104.presentation.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.m104.presentation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rule that a binding's ids and types meet its layout: a handful of layouts inflated through
 * their binding classes, view bindings (lookup by id, included layouts) and data bindings (tags
 * checked by DataBinderMapperImpl, views by id and by binding_N tag, includes, a variable).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    private LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void viewBindingsFindEveryView() {
        ActivityAccountCloseBinding close = ActivityAccountCloseBinding.inflate(inflater());
        assertNotNull(close.toolbar);
        assertNotNull(close.deleteAccountDescriptionTextView);
        assertNotNull(close.itemCloseResume.idTitle);
        assertNotNull(close.itemDeleteAccount.idNextIcon);
        assertEquals(R.id.item_delete_account, close.itemDeleteAccount.getRoot().getId());

        ActivityFragmentContainerBinding container = ActivityFragmentContainerBinding.inflate(inflater());
        assertSame(container.getRoot(), container.fragmentContainer);
    }

    @Test
    public void dataBindingsMapTaggedLayouts() {
        ActivityEditMatchedRuleBinding rule = ActivityEditMatchedRuleBinding.inflate(inflater());
        assertTrue(rule instanceof ActivityEditMatchedRuleBindingImpl);
        assertNotNull(rule.toolbar);
        assertNotNull(rule.swipeRefresh);
        assertNotNull(rule.loadRetry.btnRetry);
        assertNotNull(rule.idViewMatchedRule);
        assertSame(rule.getRoot(), rule.rootLayout);

        ViewToolbarBinding toolbar = ViewToolbarBinding.inflate(inflater());
        toolbar.setTitle("Saved jobs");
        toolbar.executePendingBindings();
        assertEquals("Saved jobs", toolbar.toolbar.getTitle().toString());

        CpItemOptionCheckboxBinding option = CpItemOptionCheckboxBinding.inflate(inflater());
        option.setPrimary("Highest education");
        option.executePendingBindings();
        assertEquals("Highest education", option.text1.getText().toString());
    }
}
