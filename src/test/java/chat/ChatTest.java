package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import app.chat.ChatPresenter;
import app.inject.OrderSubscriber;
import app.state2.ChatState;
import com.lanviren.taxi.android.presentation.view.ChatActivity;
import com.lanviren.taxi.driver.view.DriverInstantOfferActivity;
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;
import express.libya.driver.R;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import payment.model.ChargeSource;
import settings.ConfigOverrides;
import standin.BackendStandIn;
import standin.DriverAccount;
import start.PlayServicesOnDevice;
import start.StartTest;
import trip.TripTest;

/**
 * Job 52, the chat of a trip's order: the driver taps the trip page's message button and the chat
 * page opens for the order; a message the driver types and sends reaches the server, which gives
 * it its id, and the page lists it; what the customer writes back the server pushes, and the page
 * lists it too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class ChatTest {

    private BackendStandIn server;
    private DriverOnTheWayActivity trip;

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.close();
        }
        StartTest.settle();
        ConfigOverrides.clear();
    }

    @Test
    public void aSentMessageReachesTheServerAndTheCustomersReplyIsListed() throws Exception {
        DriverAccount account = TripTest.account();
        // The order has the in-app chat: its offer says so.
        account.orders.get("7").chatEnabled = true;
        // The server's clock is two hours ahead of the device's; the app follows the server's.
        account.clockOffset = 2 * 3600000L;
        server = new BackendStandIn(account);
        trip = TripTest.tripPage(server);
        // The customer writes before the driver opens the chat: the chat keeps it.
        server.customerWrites("7", "I am outside");
        Thread.sleep(500);
        trip.findViewById(R.id.driver_on_the_way_message_button).performClick();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, TripTest.awaitStarted(ChatActivity.class)).setup().get();
        ChatPresenter presenter = (ChatPresenter) chat.controller();
        assertEquals("7", presenter.chatId.value);
        await(() -> listed(chat).contains("I am outside"));
        // The send button and the back arrow keep their icons once the page's presenter binds.
        assertNotNull(((ImageButton) chat.findViewById(R.id.chet_send_message_button)).getDrawable());
        assertNotNull(((ImageButton) chat.findViewById(R.id.toolbar_icon_left)).getDrawable());

        EditText input = chat.findViewById(R.id.chat_message_input);
        // The driver taps into the field (it takes the focus), types and taps Send.
        input.requestFocus();
        input.setText("At the gate");
        shadowOf(Looper.getMainLooper()).idle();
        chat.findViewById(R.id.chet_send_message_button).performClick();
        await(() -> server.account.messagesByChat.getOrDefault("7", List.of()).contains("At the gate"));
        assertEquals(List.of("At the gate"), server.account.messagesByChat.get("7"));
        // The server's answer gives the message its id, which the chat keeps for it.
        ChatState state = (ChatState) ((OrderSubscriber) presenter.repository.subscriber).sink.get();
        await(() -> ((Map) ((Map) state.externalIds.primary).getOrDefault(presenter.chatId, Map.of())).size() == 1);
        assertEquals(1, ((Map) ((Map) state.externalIds.primary).getOrDefault(presenter.chatId, Map.of())).size());
        assertEquals("", input.getText().toString());
        assertTrue(listed(chat).toString(), listed(chat).contains("At the gate"));

        long written = System.currentTimeMillis() + account.clockOffset;
        server.customerWrites("7", "Coming down now");
        await(() -> listed(chat).contains("Coming down now"));
        assertTrue(listed(chat).toString(), listed(chat).containsAll(List.of("I am outside", "At the gate", "Coming down now")));
        // The reply is dated when it came, by the server's clock (its time shown and its order).
        assertTrue(presenter.messages.stream().anyMatch(m -> "Coming down now".equals(((ChargeSource) m).name)
                && ((ChargeSource) m).resolveId(1) >= written));
    }

    /** A message over the chat's limit is cut to it, and the field tells why. */
    @Test
    public void aMessageOverTheLimitIsCutAndTheFieldSaysSo() throws Exception {
        ChatActivity chat = openChat(TripTest.account());
        EditText input = chat.findViewById(R.id.chat_message_input);
        input.requestFocus();
        input.setText("x".repeat(301));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(300, input.getText().length());
        assertEquals("The message is too long (300 characters at most).", String.valueOf(input.getError()));
        // What is sent is the message as cut.
        chat.findViewById(R.id.chet_send_message_button).performClick();
        await(() -> server.account.messagesByChat.containsKey("7"));
        assertEquals(List.of("x".repeat(300)), server.account.messagesByChat.get("7"));
    }

    /**
     * The connection drops while a sent message waits for its answer: once the driver reconnects,
     * the lost send ends on the page's thread, so no fault reaches the app's top (on a device it
     * would close the app).
     */
    @Test
    public void aSendCutByADropEndsOnThePage() throws Exception {
        ChatActivity chat = openChat(TripTest.account());
        server.customerWrites("7", "I am outside");
        await(() -> listed(chat).contains("I am outside"));
        EditText input = chat.findViewById(R.id.chat_message_input);
        input.requestFocus();
        input.setText("At the gate");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), StartTest.unhandledAfterADropWhileWaiting(server,
                () -> chat.findViewById(R.id.chet_send_message_button).performClick()));
    }

    /** An offer declined over the trip's chat closes only its own page: the chat still sends. */
    @Test
    public void anOfferDeclinedOverTheChatLeavesTheChatOpen() throws Exception {
        DriverAccount account = TripTest.account();
        account.orders.put("8", new DriverAccount.Order("8", "3 Mizran St", 32.8900, 13.1800, "Souq Al Juma", 32.9000, 13.2200, 9.0, 8000));
        ChatActivity chat = openChat(account);
        server.offer("8");
        DriverInstantOfferActivity offer = Robolectric.buildActivity(DriverInstantOfferActivity.class,
                TripTest.awaitStarted(DriverInstantOfferActivity.class)).setup().get();
        offer.findViewById(R.id.offer_reject).performClick();
        await(() -> account.refusals.contains("8") && offer.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(chat.isFinishing());
        EditText input = chat.findViewById(R.id.chat_message_input);
        input.requestFocus();
        input.setText("At the gate");
        shadowOf(Looper.getMainLooper()).idle();
        chat.findViewById(R.id.chet_send_message_button).performClick();
        await(() -> account.messagesByChat.getOrDefault("7", List.of()).contains("At the gate"));
    }

    /** The server cancels the order while its chat is open over the trip page: the chat goes with the trip page. */
    @Test
    public void theChatClosesWithTheTripOfAnOrderTheServerCancelled() throws Exception {
        ChatActivity chat = openChat(TripTest.account());
        TripTest.cancelOnTheServer(server);
        await(() -> trip.isFinishing() && chat.isFinishing());
    }

    /** The trip page of the account's order 7, which has the in-app chat; the driver taps its message button: the chat page. */
    private ChatActivity openChat(DriverAccount account) throws Exception {
        account.orders.get("7").chatEnabled = true;
        server = new BackendStandIn(account);
        trip = TripTest.tripPage(server);
        trip.findViewById(R.id.driver_on_the_way_message_button).performClick();
        return Robolectric.buildActivity(ChatActivity.class, TripTest.awaitStarted(ChatActivity.class)).setup().get();
    }

    /** The texts the page's message list shows. */
    private static List<String> listed(ChatActivity chat) {
        View list = chat.findViewById(R.id.chat_messages_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1800);
        return TripTest.texts(list);
    }
}
