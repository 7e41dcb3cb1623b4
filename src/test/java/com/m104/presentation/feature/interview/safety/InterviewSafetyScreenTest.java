/*
 * Opens the safety activity for a contact and walks the Compose semantics tree of each Compose
 * host view under its window. It collects the first text of every node in tree order. It then
 * checks that the first option precedes the second and that the text right after the first option
 * is its description. @Config fixes the screen size the composition is laid out in.
 */
package com.m104.presentation.feature.interview.safety;

import android.app.Activity;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import com.m104.presentation.R;
import com.m104.presentation.feature.interview.safety.model.InterviewSafetyModel;
import com.m104.presentation.start.AppUnderTest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertTrue;

/** The interview safety screen's lost-on-the-way card lists its options in order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InterviewSafetyScreenTest {

    @Test
    public void firstOptionIsListedBeforeTheSecond() throws Exception {
        AppUnderTest.start(null);
        Activity activity = Robolectric.buildActivity(InterviewSafetyActivity.class, InterviewSafetyActivity.Companion.createIntent(
                RuntimeEnvironment.getApplication(), new InterviewSafetyModel(
                        new InterviewSafetyModel.ContactInfo("Amy", "0212345678")))).setup().get();
        AppUnderTest.idle();
        List<String> texts = new ArrayList<>();
        // The predicate keeps only Compose host views. Each of these exposes its semantics owner
        // through ViewRootForTest.
        for (android.view.View root : AppUnderTest.views(activity.getWindow().getDecorView(), v -> v instanceof ViewRootForTest)) {
            // The unmerged tree is walked so that each text node is seen on its own, rather than
            // folded into a merged parent.
            Deque<SemanticsNode> nodes = new ArrayDeque<>(List.of(((ViewRootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode()));
            while (!nodes.isEmpty()) {
                SemanticsNode node = nodes.pop();
                SemanticsConfiguration config = node.getConfig();
                if (config.contains(SemanticsProperties.INSTANCE.getText())) {
                    // Only the first entry of a node's text list is kept.
                    texts.add(String.valueOf(config.get(SemanticsProperties.INSTANCE.getText()).get(0)));
                }
                List<SemanticsNode> children = node.getChildren();
                // Children are pushed last to first, so the stack pops them first to last. This
                // gives a pre-order walk in the order the tree lists them.
                for (int i = children.size() - 1; i >= 0; i--) {
                    nodes.push(children.get(i));
                }
            }
        }
        int first = texts.indexOf(activity.getString(R.string.first_option));
        int second = texts.indexOf(activity.getString(R.string.second_option));
        // indexOf returns -1 for a missing text. first >= 0 guards the first option, and a missing
        // second option makes first < second false. Because second lies after first, first + 1 is
        // always a valid index. The collected texts serve as the failure message.
        assertTrue(texts.toString(), first >= 0 && first < second
                && texts.get(first + 1).equals(activity.getString(R.string.first_option_desc)));
    }
}
