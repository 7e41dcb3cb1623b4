/*
 * Renders one profile option row under the night resource qualifier and checks that its title is
 * drawn in a light colour. The app is started and a user logged in, an account activity is built,
 * and its context inflates the row through the view holder's factory; the row is bound to a resume
 * option and the title's current text colour is tested channel by channel.
 */
package com.m104.presentation.feature.my_profile.options;

import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.m104.presentation.R;
import com.m104.presentation.domain.MyProfileOption;
import com.m104.presentation.domain.MyProfileOptionType;
import com.m104.presentation.feature.account.AccountActivity;
import com.m104.presentation.start.AppUnderTest;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertTrue;

/** Dark mode on (the device's night qualifier): the me tab's option row shows its title in a light colour. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "night")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyProfileOptionNightTest {

    @Test
    public void optionTitleIsLightInDarkMode() throws Exception {
        AppUnderTest.start(null);
        AppUnderTest.logIn("demo-user");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();

        // The parent is built on the activity, so the row's layout resolves its colours through
        // the activity's theme with the night qualifier applied.
        MyProfileOptionViewHolder row = MyProfileOptionViewHolder.Companion.createViewHolder(new FrameLayout(account));
        // The click callback is a Kotlin function type, so the Java lambda has to return
        // Unit.INSTANCE.
        row.bindData(new MyProfileOption(MyProfileOptionType.RESUME, R.drawable.ic_icon_nav_back, "My resume", "", "", true, false),
                type -> Unit.INSTANCE);
        int title = ((TextView) row.itemView.findViewById(R.id.option_title_textView)).getCurrentTextColor();
        // Red, green and blue must each exceed 0xA0, which is 160 of 255. White 0xFFFFFFFF passes,
        // while 0xFF333333 fails on red 0x33 = 51. On failure the message is the colour in hex.
        assertTrue(Integer.toHexString(title), Color.red(title) > 0xA0 && Color.green(title) > 0xA0 && Color.blue(title) > 0xA0);
    }
}
