/*
 * Uploads a file through the chat room's presenter and checks that the message it sends leads back
 * to the same bytes. Each test opens room r5001, takes the presenter from the room's fragment,
 * writes a small file to the cache directory and wraps it in an InboxAttachFile. Once the
 * attachment reports success, the test sends an empty reply. The room is then read back through a
 * GetBCChatRoomData built from the application component, and the first file address of the newest
 * message is fetched and compared with what was written. The two tests differ only in the file's
 * name, extension and content.
 */
package com.m104.presentation.feature.notify_user.realtime;

import android.net.Uri;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChatRoomData;
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.BaseMessageEntity;
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.FileMessageEntity;
import com.m104.presentation.feature.notify_user.realtime.model.InboxAttach;
import com.m104.presentation.feature.notify_user.realtime.model.UploadFileStatus;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static com.m104.presentation.start.AppUnderTest.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * A chat attachment: a file the room takes (as its picker hands it on, copied to a path) is uploaded to the app's
 * pda host, which the start's proxy setting leads to the stand-in, and the message sent with it carries the token
 * the upload answered, so the room read back holds the file at an address that serves it again; a file whose type
 * the phone does not know is sent as well.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatAttachmentTest {

    @Test
    public void fileIsSentWithTheTokenItsUploadAnswered() throws Exception {
        AppUnderTest.start(null);
        User user = AppUnderTest.logIn("attach-user");
        FragmentActivity activity = Robolectric.buildActivity(CompanyContactUserRealTimeDetailActivity.class,
                CompanyContactUserRealTimeDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
                        "Harbor Lights Software", "r5001")).setup().get();
        // This stays null if no room fragment is found, and the presenter calls below then throw
        // NullPointerException. If several fragments match, the last one wins.
        CompanyContactUserRealTimeDetailPresenter presenter = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CompanyContactUserRealTimeDetailFragment) {
                // mPresenter is read directly as a field of the fragment.
                presenter = ((CompanyContactUserRealTimeDetailFragment) f).mPresenter;
            }
        }
        File letter = new File(activity.getCacheDir(), "letter.pdf");
        Files.write(letter.toPath(), "%PDF-1.4 cover letter".getBytes(StandardCharsets.US_ASCII));
        // Uri.parse of a bare path gives a Uri with no scheme, whose path is the file's path.
        InboxAttach attach = new InboxAttach.InboxAttachFile(Uri.parse(letter.getPath()));

        presenter.uploadAttachFile(attach);
        // The upload finishes asynchronously, so sending waits until the attachment's own status
        // turns to UploadFileStatus.Success.
        waitFor(() -> attach.getFileStatus() instanceof UploadFileStatus.Success);
        // Empty text is sent; the check below expects the room's newest message to be a file
        // message.
        presenter.sendReplyMessages("");

        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        // A separate use case, built from the same component's repository and executors, reads the
        // room without going through the screen.
        GetBCChatRoomData room = new GetBCChatRoomData(c.bcMessageRepository(), c.threadExecutor(), c.postExecutionThread());
        // Storing the message is asynchronous too, so last() is called again until the newest
        // stored message is a FileMessageEntity.
        waitFor(() -> last(room, user) instanceof FileMessageEntity);
        String url = ((FileMessageEntity) last(room, user)).getFile().get(0).getUrl();
        // Equal bodies show that the stored address serves the exact bytes written above.
        assertEquals("%PDF-1.4 cover letter", AppUnderTest.fetch(new URL(url), null));
    }

    @Test
    public void fileOfATypeThePhoneDoesNotKnowIsSentToo() throws Exception {
        AppUnderTest.start(null);
        User user = AppUnderTest.logIn("attach-indd-user");
        FragmentActivity activity = Robolectric.buildActivity(CompanyContactUserRealTimeDetailActivity.class,
                CompanyContactUserRealTimeDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
                        "Harbor Lights Software", "r5001")).setup().get();
        CompanyContactUserRealTimeDetailPresenter presenter = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CompanyContactUserRealTimeDetailFragment) {
                presenter = ((CompanyContactUserRealTimeDetailFragment) f).mPresenter;
            }
        }
        // This is the same flow as the test above, with an .indd file, whose type the test name
        // says the phone does not know.
        File layout = new File(activity.getCacheDir(), "portfolio.indd");
        Files.write(layout.toPath(), "page layout".getBytes(StandardCharsets.US_ASCII));
        InboxAttach attach = new InboxAttach.InboxAttachFile(Uri.parse(layout.getPath()));

        presenter.uploadAttachFile(attach);
        waitFor(() -> attach.getFileStatus() instanceof UploadFileStatus.Success);
        presenter.sendReplyMessages("");

        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        GetBCChatRoomData room = new GetBCChatRoomData(c.bcMessageRepository(), c.threadExecutor(), c.postExecutionThread());
        waitFor(() -> last(room, user) instanceof FileMessageEntity);
        String url = ((FileMessageEntity) last(room, user)).getFile().get(0).getUrl();
        // The body must match the bytes written, showing that a file of this type is still
        // uploaded and served back.
        assertEquals("page layout", AppUnderTest.fetch(new URL(url), null));
    }

    /**
     * Runs the room read once for this user and room r5001, the room both activities open, and
     * returns its newest message.
     */
    private static BaseMessageEntity last(GetBCChatRoomData room, User user) {
        try {
            List<BaseMessageEntity> messages = AppUnderTest.run(room, new GetBCChatRoomData.Params(user, "r5001", ""))
                    .getPayload().getMessageList();
            return messages.get(messages.size() - 1);
        } catch (Exception e) {
            // Any failure becomes an AssertionError holding the cause, including an empty list,
            // where get(-1) throws IndexOutOfBoundsException. Because of this, last() declares no
            // checked exception and can be called inside the waitFor lambdas.
            throw new AssertionError(e);
        }
    }
}
