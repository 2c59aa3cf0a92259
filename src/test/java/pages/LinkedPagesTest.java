/*
 * Opens the image viewer page and the feedback details page by handing a ComponentFactory to the
 * app's PageLauncher, without going through a menu. start points the servers setting at the
 * BackendStandIn's URL, launches DriverLauncherActivity and builds the SignInStatusActivity it
 * starts. open then asks the launcher for the factory's page, checks the class the recorded intent
 * targets, and builds that activity. Each test holds its server in try-with-resources, so tearDown
 * only settles and clears the config overrides.
 */
package pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import app.api.ChatConfig;
import app.driver.factory.ComponentFactory;
import app.holder.MultiHolder;
import app.image.ProfileImageData;
import app.model.Destination;
import com.lanviren.taxi.android.presentation.view.FeedbackDetailsActivity;
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;
import com.lanviren.taxi.android.presentation.view.ViewImageActivity;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.DriverLauncherActivity;
import endpoints.Endpoint;
import express.libya.driver.R;
import java.io.ByteArrayOutputStream;
import java.util.List;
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
import start.StartTest;

/**
 * Jobs 64 and 65, the pages that presenters open for an image and a feedback message (job 63, the
 * web browser, opens from a notification's link: links.DeepLinkTest; a feedback message sent from
 * the side menu's topics: menupages.FeedbackTest). Nothing in the tree builds the image viewer's
 * presenter, so these tests hand the presenter's ComponentFactory to the app's launcher of child
 * screens (PageLauncher), as its opener would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class LinkedPagesTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own account.
     */
    private final DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");

    @After
    public void tearDown() throws Exception {
        StartTest.settle();
        ConfigOverrides.clear();
    }

    @Test
    public void anImageOpensInTheImageViewer() throws Exception {
        // try-with-resources closes the server when the test ends, even when an assertion fails.
        try (BackendStandIn server = new BackendStandIn(account)) {
            DriverApp app = start(server);
            // A 6 by 4 bitmap is encoded as PNG; PNG is lossless, so the decoded width must still
            // be 6 when the viewer shows it.
            Bitmap picture = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
            ComponentFactory presenter = new ComponentFactory(14, holder(app), new ProfileImageData(png.toByteArray()));

            ViewImageActivity page = open(app, presenter, ViewImageActivity.class);

            BitmapDrawable shown = (BitmapDrawable) ((ImageView) page.findViewById(R.id.view_image_image)).getDrawable();
            assertNotNull(shown);
            // A matching width shows that the page decoded and displayed these bytes, not a
            // placeholder.
            assertEquals(6, shown.getBitmap().getWidth());
        }
    }

    @Test
    public void sendStaysOffWhileTheMessageIsBlank() throws Exception {
        try (BackendStandIn server = new BackendStandIn(account)) {
            DriverApp app = start(server);
            ComponentFactory presenter = new ComponentFactory(18, holder(app), new ChatConfig());

            FeedbackDetailsActivity page = open(app, presenter, FeedbackDetailsActivity.class);
            Button send = page.findViewById(R.id.feedback_details_send_button);
            EditText message = page.findViewById(R.id.feedback_details_edit);
            // Three spaces keep Send off just as empty text does, while real text turns it on; no
            // looper idle comes between setText and each check, so the button is expected to
            // follow the text at once.
            message.setText("   ");
            assertFalse(send.isEnabled());
            message.setText("Late payout");
            assertTrue(send.isEnabled());
            message.setText("");
            assertFalse(send.isEnabled());
        }
    }

    /** The app started against the stand-in, on its sign-in status page. */
    private static DriverApp start(BackendStandIn server) {
        // The override is set before the launcher runs, so the app reaches this server on its
        // first requests.
        ConfigOverrides.set(Endpoint.SERVERS_SETTING, server.url());
        DriverApp app = DriverApp.from(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(DriverLauncherActivity.class).setup();
        // The launcher's next start is built as the sign-in status page without checking its
        // class.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(SignInStatusActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return app;
    }

    /** What the screens' openers hand ComponentFactory: the app graph the presenter is built from. */
    private static MultiHolder holder(DriverApp app) {
        // Only the app component is supplied; the other three arguments are null and zero.
        return new MultiHolder(app.appComponent(), null, null, 0);
    }

    /** The app's launcher opens the page of the presenter the factory builds. */
    private static <T extends Activity> T open(DriverApp app, ComponentFactory factory, Class<T> pageClass) throws InterruptedException {
        // The launcher is called with the factory alone; its first and third arguments are null.
        app.getPageLauncher().open(null, factory, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails if the factory's presenter opened a page of any other class.
        assertEquals(pageClass.getName(), next.getComponent().getClassName());
        T page = Robolectric.buildActivity(pageClass, next).setup().get();
        await(() -> true);
        return page;
    }
}
