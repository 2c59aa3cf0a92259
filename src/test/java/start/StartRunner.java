package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lanviren.taxi.driver.DriverLauncherActivity;
import endpoints.Endpoint;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import settings.ConfigOverrides;
import standin.BackendStandIn;
import standin.DriverAccount;

/**
 * The start command (README): starts the server stand-in, points the app's remote-config servers
 * setting at it, launches DriverLauncherActivity in the app Robolectric creates from the manifest,
 * follows the activities the app starts and saves each screen under target/start/ as a PNG and
 * its visible text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class StartRunner {

    @Test
    public void start() throws Exception {
        File out = new File("target/start");
        out.mkdirs();
        try (BackendStandIn server = new BackendStandIn(new DriverAccount("+218910000001", "Sami Driver", "profile-1"))) {
            ConfigOverrides.set(Endpoint.SERVERS_SETTING, server.url());
            Activity activity = Robolectric.buildActivity(DriverLauncherActivity.class).setup().get();
            for (int screen = 1; activity != null && screen <= 10; screen++) {
                settle();
                save(activity, new File(out, screen + "-" + activity.getClass().getSimpleName()));
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                activity = next == null ? null : (Activity) Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        } finally {
            ConfigOverrides.clear();
        }
    }

    /** Runs the main thread's work for two seconds, so answers of the server reach the screen. */
    static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static void save(Activity activity, File base) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(base.getPath() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        StringBuilder text = new StringBuilder();
        visibleText(root, text);
        Files.write(new File(base.getPath() + ".txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The texts of the shown TextViews (buttons too), one a line, in the order they are laid out. */
    static void visibleText(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
