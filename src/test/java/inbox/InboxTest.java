package inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.api.InboxRequest;
import app.model.Destination;
import app.notification.Notification;
import express.libya.driver.R;
import app.order3.DriverMainPresenter;
import app.order3.SideMenuItem;
import com.lanviren.taxi.android.presentation.view.NotificationDetailsActivity;
import com.lanviren.taxi.android.presentation.view.NotificationsActivity;
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.DriverLauncherActivity;
import com.lanviren.taxi.driver.RootController;
import app.storage.TokenStore;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import endpoints.Endpoint;
import java.util.function.BooleanSupplier;
import menuactions.SideMenuAction;
import menuactions.SideMenuActionType;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import settings.ConfigOverrides;
import standin.BackendStandIn;
import standin.DriverAccount;
import start.PlayServicesOnDevice;

/** Jobs 53 and 54: the side menu's notifications list the stand-in's inbox; one opens its details. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class InboxTest {

    @After
    public void tearDown() {
        ConfigOverrides.clear();
    }

    @Test
    public void theListShowsTheInboxAndOneOpens() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        account.inbox.add(notification("note-2", "Airport surcharge from Monday", 2000L));
        account.inbox.add(notification("note-1", "Welcome aboard", 1000L));
        try (BackendStandIn server = new BackendStandIn(account)) {
            ConfigOverrides.set(Endpoint.SERVERS_SETTING, server.url());
            Application application = RuntimeEnvironment.getApplication();
            DriverApp app = DriverApp.from(application);
            application.getSharedPreferences("driver_app", Context.MODE_PRIVATE).edit()
                    .putString(TokenStore.ACCESS_TOKEN_TAG, "token-1").commit();

            Robolectric.buildActivity(DriverLauncherActivity.class).setup();
            assertEquals(SignInStatusActivity.class.getName(), nextActivity().getComponent().getClassName());
            Intent[] main = new Intent[1];
            await(() -> (main[0] = shadowOf(application).getNextStartedActivity()) != null);
            assertEquals(DriverMainActivity.class.getName(), main[0].getComponent().getClassName());
            Robolectric.buildActivity(DriverMainActivity.class, main[0]).setup();

            DriverMainPresenter presenter = (DriverMainPresenter) app.controllerManager().controller(RootController.MAIN_ID);
            ((subjects.EventSubject) presenter.sideMenu.host().menuEvents)
                    .onNext(new SideMenuAction(SideMenuActionType.OPEN_ITEM, SideMenuItem.NOTIFICATIONS));
            Intent list = nextActivity();
            NotificationsActivity page = Robolectric.buildActivity(NotificationsActivity.class, list).setup().get();
            RecyclerView rows = page.findViewById(R.id.notifications_list);
            await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
            assertTrue(server.received.stream().anyMatch(m -> m instanceof InboxRequest));
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            assertEquals("Airport surcharge from Monday", title(rows.getChildAt(0)));
            assertEquals("Welcome aboard", title(rows.getChildAt(1)));

            rows.getChildAt(1).performClick();
            Intent details = nextActivity();
            assertEquals(NotificationDetailsActivity.class.getName(), details.getComponent().getClassName());
            NotificationDetailsActivity opened = Robolectric.buildActivity(NotificationDetailsActivity.class, details).setup().get();
            assertEquals("Welcome aboard", ((TextView) opened.findViewById(R.id.notification_details_title)).getText().toString());
            assertEquals("Welcome aboard.", ((TextView) opened.findViewById(R.id.notification_details_message)).getText().toString());
            // Opening an unread notification marks it read on the server.
            await(() -> account.inbox.get(1).isRead);
            assertTrue(account.inbox.get(1).isRead);
        }
    }

    private static Notification notification(String id, String title, long timestamp) {
        Notification notification = new Notification();
        notification.destination = new Destination(id);
        notification.title = title;
        notification.text = title + ".";
        notification.timestamp = timestamp;
        return notification;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.notification_title)).getText().toString();
    }

    private static Intent nextActivity() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** Runs the main thread's work until condition holds, for at most 5 s. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
