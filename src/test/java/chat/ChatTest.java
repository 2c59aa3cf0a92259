package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.chat.ChatPresenter;
import app.order3.DriverOnTheWayController;
import com.lanviren.taxi.android.presentation.view.ChatActivity;
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;
import express.libya.driver.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import settings.ConfigOverrides;
import standin.BackendStandIn;
import start.PlayServicesOnDevice;
import start.StartTest;
import trip.TripTest;

/**
 * Job 52, the chat of a trip's order: the driver taps the trip page's message button and the chat
 * page opens for the order. (Sending and pushed messages do not run yet: see the README.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class ChatTest {

    private BackendStandIn server;

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.close();
        }
        StartTest.settle();
        ConfigOverrides.clear();
    }

    @Test
    public void theTripPagesMessageButtonOpensTheOrdersChat() throws Exception {
        server = new BackendStandIn(TripTest.account());
        ChatActivity chat = chatPage();

        ChatPresenter presenter = (ChatPresenter) chat.controller();
        assertEquals("7", presenter.chatId.value);
        assertTrue(presenter.messages.isEmpty());
    }

    /** The accepted order's trip page; the driver taps its message button: the chat page. */
    private ChatActivity chatPage() throws Exception {
        DriverOnTheWayActivity trip = TripTest.tripPage(server);
        // Nothing the stand-in sends says yet that the order has the in-app chat (Order.Info.chatEnabled).
        ((DriverOnTheWayController) trip.controller()).getOrder().info.chatEnabled = true;
        trip.findViewById(R.id.driver_on_the_way_message_button).performClick();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, TripTest.awaitStarted(ChatActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }
}
