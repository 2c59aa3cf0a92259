package menupages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.lanviren.taxi.android.presentation.view.DriverGetInTouchActivity;
import com.lanviren.taxi.android.presentation.view.FeedbackDetailsActivity;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import express.libya.driver.R;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import settings.ConfigOverrides;
import standin.BackendStandIn;
import standin.DriverAccount;
import start.PlayServicesOnDevice;
import start.StartTest;
import trip.TripTest;
import work.WorkScreenTest;

/**
 * Jobs 64 and 66, feedback: the side menu's Feedback lists the topics the server gives, a tapped
 * topic opens its message page, and the message typed there reaches the topic's chat on the server;
 * once the driver confirms it was sent, the message page and the topics close.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class FeedbackTest {

    /**
     * Runs after every test, passed or failed, so no server override set by one test reaches the
     * next.
     */
    @After
    public void tearDown() throws Exception {
        StartTest.settle();
        ConfigOverrides.clear();
    }

    @Test
    public void aMessageTypedForAFeedbackTopicReachesItsChatAndItsConfirmationCloses() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        // Two chats are set up so the test can prove the message lands only in the chat of the
        // tapped topic.
        account.feedbackChats.put("support-payments", "Payments");
        account.feedbackChats.put("support-app", "The app");
        try (BackendStandIn server = new BackendStandIn(account)) {
            DriverMainActivity main = WorkScreenTest.openWorkScreen(server);

            WorkScreenTest.tapMenuRow(main, "Feedback");
            DriverGetInTouchActivity topics = Robolectric.buildActivity(DriverGetInTouchActivity.class,
                    TripTest.awaitStarted(DriverGetInTouchActivity.class)).setup().get();
            await(() -> topics.itemsContainer.getChildCount() == 2);
            assertEquals("What is it about?", topics.messageTextView.getText().toString());
            assertEquals(List.of("Payments", "The app"), TripTest.texts(topics.itemsContainer));

            // The second row is "The app", whose chat id is support-app, the key checked after
            // sending.
            topics.itemsContainer.getChildAt(1).performClick();
            org.robolectric.android.controller.ActivityController<FeedbackDetailsActivity> details = Robolectric.buildActivity(
                    FeedbackDetailsActivity.class, TripTest.awaitStarted(FeedbackDetailsActivity.class)).setup();
            // The page is made again (a rotation) before the driver types: the one before is gone.
            FeedbackDetailsActivity gone = details.get();
            FeedbackDetailsActivity page = details.recreate().get();
            assertEquals("Write a message", ((EditText) page.findViewById(R.id.feedback_details_edit)).getHint().toString());
            assertEquals("Send", ((Button) page.findViewById(R.id.feedback_details_send_button)).getText().toString());
            ((EditText) page.findViewById(R.id.feedback_details_edit)).setText("The app froze at pickup");
            // While the server holds its answer, Send is off: a second tap would send the message twice.
            Button send = page.findViewById(R.id.feedback_details_send_button);
            // The click and the idle happen while the lock is held, so the disabled button is seen
            // before the answer can arrive; leaving the block lets it through.
            synchronized (server.account) {
                send.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertFalse(send.isEnabled());
            }
            // Both conditions are awaited: the server has recorded the message and the page has
            // hidden its progress view, so the request has finished on both sides.
            await(() -> account.messagesByChat.containsKey("support-app") && page.findViewById(R.id.progress).getVisibility() == View.GONE);

            assertEquals(List.of("The app froze at pickup"), account.messagesByChat.get("support-app"));
            // The other topic's chat has no entry at all, not an empty one.
            assertEquals(null, account.messagesByChat.get("support-payments"));

            // The driver is told the message was sent; confirming it closes the message page and the topics.
            await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog sent = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Your message has been sent.", ((TextView) sent.findViewById(android.R.id.message)).getText().toString());
            // Every dialog shown so far is checked, not just the latest, so a confirmation on the
            // replaced page would fail here.
            assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> pageOf(dialog) == gone));
            // Made again while it tells so, the page tells it again.
            FeedbackDetailsActivity again = details.recreate().get();
            // The new dialog must differ from the first one, so a confirmation that survived the
            // recreation unchanged does not pass.
            await(() -> ShadowDialog.getLatestDialog() != sent && ShadowDialog.getLatestDialog().isShowing());
            assertEquals(again, pageOf(ShadowDialog.getLatestDialog()));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Finishing may be posted to the main looper rather than done in the click, so both
            // pages are awaited.
            await(() -> again.isFinishing() && topics.isFinishing());
            assertTrue(again.isFinishing() && topics.isFinishing());
        }
    }

    /** Topics the connection lost are dropped quietly (they went to RxJava's handler, which ends the app). */
    @Test
    public void topicsCutByADropAreDroppedQuietly() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        try (BackendStandIn server = new BackendStandIn(account)) {
            DriverMainActivity main = WorkScreenTest.openWorkScreen(server);
            // The helper returns what went unhandled once the connection dropped while the topics
            // loaded; an empty list means the loss was dropped quietly.
            assertEquals(List.of(), StartTest.unhandledAfterADropWhileWaiting(server, () -> {
                WorkScreenTest.tapMenuRow(main, "Feedback");
                Robolectric.buildActivity(DriverGetInTouchActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
            }));
        }
    }

    /** A message sent and left with Back before its answer: its confirmation does not go to the page left. */
    @Test
    public void aMessageLeftBeforeItsAnswerIsNotConfirmedOnThePageLeft() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        account.feedbackChats.put("support-app", "The app");
        try (BackendStandIn server = new BackendStandIn(account)) {
            WorkScreenTest.tapMenuRow(WorkScreenTest.openWorkScreen(server), "Feedback");
            DriverGetInTouchActivity topics = Robolectric.buildActivity(DriverGetInTouchActivity.class,
                    TripTest.awaitStarted(DriverGetInTouchActivity.class)).setup().get();
            await(() -> topics.itemsContainer.getChildCount() == 1);
            topics.itemsContainer.getChildAt(0).performClick();
            org.robolectric.android.controller.ActivityController<FeedbackDetailsActivity> details = Robolectric.buildActivity(
                    FeedbackDetailsActivity.class, TripTest.awaitStarted(FeedbackDetailsActivity.class)).setup();
            FeedbackDetailsActivity page = details.get();
            ((EditText) page.findViewById(R.id.feedback_details_edit)).setText("The app froze at pickup");
            // Send, Back and destroy all run before the server may answer, so the answer can only
            // arrive after the page is gone.
            synchronized (server.account) {
                page.findViewById(R.id.feedback_details_send_button).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                page.getOnBackPressedDispatcher().onBackPressed();
                details.pause().stop().destroy();
            }
            // Once the server has recorded the message, the pause and the idle give a late answer
            // time to post and run on the main looper before the check.
            await(() -> account.messagesByChat.containsKey("support-app"));
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> pageOf(dialog) == page));
        }
    }

    /** The page a dialog shows on. */
    public static android.content.Context pageOf(android.app.Dialog dialog) {
        android.content.Context context = dialog.getContext();
        // Unwraps ContextWrapper layers until an Activity is reached; a dialog whose context is a
        // theme wrapper around a page unwraps once to that page. If no Activity is found, the
        // innermost context is returned.
        while (context instanceof android.content.ContextWrapper && !(context instanceof android.app.Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}
