/*
 * Drives the driver app under Robolectric from its work screen, through the side menu's Profile
 * page, to the personal information page and the work profile page, checking that each page starts
 * for the expected presenter type. That type is found by looking up the intent's controller_id
 * extra in the app's controller manager. Each test builds a fresh account holding one access token
 * and a fresh BackendStandIn, which is stored in the server field so tearDown can close it.
 * Robolectric only records each page start, so nextStarted takes the recorded intent and checks
 * its target class, and the test then builds that activity itself. Outcomes are read from the
 * server account's registration, from a field's error, or from the texts of the error dialog.
 */
package menupages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;
import static trip.TripTest.texts;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import app.order3.AccountEditPresenter;
import app.order3.UserInfoPresenter;
import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;
import app.profile.ProfileMenuPresenter;
import com.lanviren.taxi.android.presentation.view.DriverProfileActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.driver.DriverApp;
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
import work.WorkScreenTest;

/**
 * Job 66, the profile hub: the side menu's Profile opens it, and its personal information button
 * opens the user info page, whose details the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class ProfileHubTest {
    /**
     * Assigned by every test, directly or through filledWorkProfilePageController, so each test
     * talks to its own server and account.
     */
    private BackendStandIn server;

    /**
     * Runs after each test so that the next test starts without this test's server or config
     * overrides.
     */
    @After
    public void tearDown() throws Exception {
        server.close();
        StartTest.settle();
        ConfigOverrides.clear();
    }

    @Test
    public void theProfileHubOpensThePersonalInformationPageWhoseDetailsTheServerKeeps() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        // Gives the account one access token; the test then goes straight to the work screen
        // through openWorkScreen.
        account.accessTokens.add("token-1");
        server = new BackendStandIn(account);
        DriverMainActivity main = WorkScreenTest.openWorkScreen(server);
        WorkScreenTest.tapMenuRow(main, "Profile");
        DriverApp app = DriverApp.from(RuntimeEnvironment.getApplication());
        // The Profile row's page is taken from the next recorded start; a missing controller_id
        // extra reads as -1 and would fail the presenter check below.
        Intent hub = nextStarted(DriverProfileActivity.class);
        assertTrue(app.controllerManager().controller(hub.getIntExtra("controller_id", -1)) instanceof ProfileMenuPresenter);
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be clicked.
        DriverProfileActivity page = Robolectric.buildActivity(DriverProfileActivity.class, hub).setup().get();

        page.findViewById(R.id.profile_info_button).performClick();
        Intent info = nextStarted(UserInfoActivity.class);
        assertTrue(app.controllerManager().controller(info.getIntExtra("controller_id", -1)) instanceof UserInfoPresenter);
        UserInfoActivity userInfo = Robolectric.buildActivity(UserInfoActivity.class, info).setup().get();
        // No picture yet: its placeholder shows.
        assertNotNull(userInfo.avatarView.getDrawable());
        // The action button sends the typed name; the exact string is compared only after await
        // has seen a non-null name.
        userInfo.nameEdit.setText("Sami Haddad");
        userInfo.actionButton.performClick();
        await(() -> server.account.registration.name != null);
        assertEquals("Sami Haddad", server.account.registration.name);
    }

    /** Job 10: the hub's work profile button opens the work profile page; its name and licence are saved. */
    @Test
    public void theWorkProfilePageSavesTheNameAndLicenceOnTheServer() throws Exception {
        // Gets a work profile page on which a new name and the licence LY-4471 are already typed.
        DriverWorkProfileActivity page = filledWorkProfilePage();
        // Its Save says so and takes a tap.
        assertEquals("Save", texts(page.findViewById(R.id.toolbar_button_right)).get(0));
        assertTrue(page.findViewById(R.id.toolbar_button_right).isEnabled());
        page.findViewById(R.id.toolbar_button_right).performClick();
        // Only the licence is awaited; the name is then read from the same registration, so both
        // fields are expected to arrive in one save.
        await(() -> server.account.registration.licenseNumber != null);
        assertEquals("LY-4471", server.account.registration.licenseNumber);
        assertEquals("Sami Haddad", server.account.registration.name);
        // A successful save closes the page.
        await(page::isFinishing);
        assertTrue(page.isFinishing());
    }

    /** A work profile without a licence is not sent: the licence field says it is required. */
    @Test
    public void aWorkProfileWithoutALicenceIsToldOnItsField() throws Exception {
        // Keeps the controller rather than only the activity, so the page can be recreated further
        // down.
        org.robolectric.android.controller.ActivityController<DriverWorkProfileActivity> shown = filledWorkProfilePageController();
        DriverWorkProfileActivity page = shown.get();
        EditText license = page.findViewById(R.id.work_profile_license);
        license.setText("");
        page.findViewById(R.id.toolbar_button_right).performClick();
        // Idling the main looper runs the work that the click posted before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // String.valueOf turns a null error into "null", so a missing error fails this comparison
        // instead of throwing.
        assertEquals("A driving licence is required.", String.valueOf(license.getError()));
        // The licence field was empty, so no save is expected to have reached the server, and the
        // page stays open.
        assertNull(server.account.registration.licenseNumber);
        assertFalse(page.isFinishing());
        // Made again (turned), the page keeps the error: the empty text put back is no typing.
        EditText again = shown.recreate().get().findViewById(R.id.work_profile_license);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("A driving licence is required.", String.valueOf(again.getError()));
    }

    /** The photo's Take photo asks the system for the camera alone. */
    @Test
    public void theWorkProfilePhotosTakePhotoAsksForTheCameraAlone() throws Exception {
        DriverWorkProfileActivity page = filledWorkProfilePage();
        // The image edit button opens an AlertDialog whose positive button is Take photo.
        page.findViewById(R.id.work_profile_edit_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Button take = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE);
        assertEquals("Take photo", take.getText().toString());
        take.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The two lists are compared with List.of equality, so any permission requested besides
        // CAMERA fails the test.
        assertEquals(List.of(android.Manifest.permission.CAMERA), List.of(shadowOf(page).getLastRequestedPermission().requestedPermissions));
        // A phone refuses, without asking, a permission the app does not declare.
        assertTrue(List.of(page.getPackageManager().getPackageInfo(page.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS)
                .requestedPermissions).contains(android.Manifest.permission.CAMERA));
    }

    /** A save the connection lost is told on the page, which stays, and raises nothing. */
    @Test
    public void aWorkProfileSaveCutByADropIsToldOnThePage() throws Exception {
        // Both the first and the second field are filled, so the save is valid and only the
        // dropped connection can stop it.
        DriverWorkProfileActivity page = filledWorkProfilePage();
        // An empty list from unhandledAfterADropWhileWaiting is what this test takes to mean that
        // nothing was raised.
        assertEquals(List.of(), StartTest.unhandledAfterADropWhileWaiting(server, () -> page.findViewById(R.id.toolbar_button_right).performClick()));
        assertFalse(page.isFinishing());
        // The dialog's texts are checked in order: title, message, then the two buttons.
        assertEquals(List.of("Error", "Check your internet connection and try again.", "Cancel", "Retry"),
                texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    /** The profile hub's work profile button: the page opens for its presenter, and the driver fills it. */
    private DriverWorkProfileActivity filledWorkProfilePage() throws Exception {
        return filledWorkProfilePageController().get();
    }

    /**
     * Shared setup: creates the server, opens the hub from the Profile row, taps its work profile
     * button, checks that the page is for an AccountEditPresenter, and types the name and licence.
     */
    private org.robolectric.android.controller.ActivityController<DriverWorkProfileActivity> filledWorkProfilePageController() throws Exception {
        DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
        account.accessTokens.add("token-1");
        server = new BackendStandIn(account);
        WorkScreenTest.tapMenuRow(WorkScreenTest.openWorkScreen(server), "Profile");
        DriverProfileActivity hub = Robolectric.buildActivity(DriverProfileActivity.class, nextStarted(DriverProfileActivity.class)).setup().get();
        hub.findViewById(R.id.work_profile_button).performClick();
        Intent opened = nextStarted(DriverWorkProfileActivity.class);
        DriverApp app = DriverApp.from(RuntimeEnvironment.getApplication());
        assertTrue(app.controllerManager().controller(opened.getIntExtra("controller_id", -1)) instanceof AccountEditPresenter);
        org.robolectric.android.controller.ActivityController<DriverWorkProfileActivity> shown = Robolectric.buildActivity(DriverWorkProfileActivity.class, opened).setup();
        ((EditText) shown.get().findViewById(R.id.work_profile_name)).setText("Sami Haddad");
        ((EditText) shown.get().findViewById(R.id.work_profile_license)).setText("LY-4471");
        // Returns the controller so that callers can either get the activity or recreate it.
        return shown;
    }

    /**
     * getNextStartedActivity removes the intent it returns from the queue, so each call checks the
     * next start; the looper is idled first so that starts posted by a click are recorded.
     */
    private static Intent nextStarted(Class<?> page) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(page.getName(), opened.getComponent().getClassName());
        return opened;
    }

}
