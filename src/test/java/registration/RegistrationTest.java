package registration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartTest.await;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.widget.ImageView;
import com.lanviren.taxi.android.presentation.view.ViewImageActivity;
import java.io.ByteArrayOutputStream;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import java.io.File;
import java.nio.file.Files;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import app.api.DriverDetails;
import app.api.SignInRequest;
import app.editor.DriverRegistrationPresenter;
import app.model.Destination;
import app.session3.AuthSessionManager;
import com.lanviren.taxi.android.presentation.view.DocumentsActivity;
import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity;
import com.lanviren.taxi.android.presentation.view.RegionPickerActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.DriverLauncherActivity;
import com.lanviren.taxi.driver.RegistrationFlow;
import com.lanviren.taxi.driver.RootController;
import endpoints.Endpoint;
import express.libya.driver.R;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import settings.ConfigOverrides;
import standin.BackendStandIn;
import standin.DriverAccount;
import start.PlayServicesOnDevice;
import start.StartTest;

/**
 * Jobs 6-11, a new driver registers: the account signed in has no profile and public sign-up is
 * allowed, so the registration pages open one after another, and what the driver enters on each
 * reaches the server. The session begins signed in with the new account's token (set on the
 * session module, as a stored token would be), and the test opens the registration through the
 * root controller, as the status page does for such an account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class RegistrationTest {
    private static final String NEW_ACCOUNT_TOKEN = "token-new-driver";

    @After
    public void tearDown() throws Exception {
        started.clear();
        StartTest.settle();
        ConfigOverrides.clear();
    }

    @Test
    public void aNewDriverEntersTheDetailsOfEachPageAndTheServerKeepsThem() throws Exception {
        DriverAccount account = newDriver();
        try (BackendStandIn server = new BackendStandIn(account)) {
            ActivityController<UserInfoActivity> shown = userInfoPageController(server);
            UserInfoActivity userInfo = shown.get();
            assertEquals("Personal information", ((TextView) userInfo.findViewById(R.id.user_info_title)).getText().toString());
            // One field for each detail, the one the page reads: no second name field, and the
            // emergency phone says what it is.
            assertFalse(userInfo.findViewById(R.id.user_info_name).isShown());
            assertEquals("Emergency phone", String.valueOf(userInfo.secondPhoneEdit.getHint()));

            // The name is required: saving without it shows the page's error and sends nothing.
            userInfo.actionButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Enter your name", String.valueOf(userInfo.nameEdit.getError()));
            assertTrue(server.received.stream().noneMatch(m -> m instanceof DriverDetails));

            userInfo.nameEdit.setText("Amal Driver");
            // The driver leaves the app (Home) before the answer: the page goes all the same.
            synchronized (account) {
                userInfo.actionButton.performClick();
                shown.pause().stop();
            }
            await(() -> "Amal Driver".equals(account.registration.name));
            assertEquals("Amal Driver", account.registration.name);
            await(userInfo::isFinishing);
            assertTrue(userInfo.isFinishing());
        }
    }

    @Test
    public void theSavedDetailsLeadToTheDocumentsPage() throws Exception {
        DriverAccount account = newDriver();
        try (BackendStandIn server = new BackendStandIn(account)) {
            // The flow goes on to the documents page, for the registration's documents presenter.
            DocumentsActivity documents = documentsPage(userInfoPage(server));
            int id = documents.getIntent().getIntExtra("controller_id", -1);
            assertEquals(RegistrationFlow.DOCUMENTS_ID, id);
            assertTrue(DriverApp.from(RuntimeEnvironment.getApplication()).controllerManager().controller(id) instanceof DriverRegistrationPresenter);

            // The page shows, with its own views.
            assertEquals(Lifecycle.State.RESUMED, documents.getLifecycle().getCurrentState());
            // The presenter's commands reach the page's own views: it edits (SET_EDIT_MODE) and
            // offers saving.
            assertEquals("Edit document", ((TextView) documents.findViewById(R.id.documents_title)).getText().toString());
            TextView save = documents.findViewById(R.id.documents_save_button);
            assertEquals("Save", save.getText().toString());
            assertEquals(View.VISIBLE, save.getVisibility());

            // The toolbar's back is the presenter's EXIT: the presenter closes, and its page goes.
            DriverRegistrationPresenter presenter = (DriverRegistrationPresenter) DriverApp.from(RuntimeEnvironment.getApplication()).controllerManager().controller(id);
            shadowOf(documents).clickMenuItem(android.R.id.home);
            await(documents::isFinishing);
            assertTrue(presenter.closed);
            assertTrue(documents.isFinishing());
        }
    }

    @Test
    public void theEmergencyPhonesCountryCodeIsPickedOnTheRegionPickerAndTheServerKeepsThePhone() throws Exception {
        DriverAccount account = newDriver();
        try (BackendStandIn server = new BackendStandIn(account)) {
            ActivityController<UserInfoActivity> shown = userInfoPageController(server);
            UserInfoActivity userInfo = shown.get();

            // The emergency phone's country code button opens the region picker; the driver
            // searches for the code and taps it.
            userInfo.secondCountryCodeButton.performClick();
            RegionPickerActivity picker = (RegionPickerActivity) nextPage(RegionPickerActivity.class);
            ((EditText) picker.findViewById(R.id.region_picker_search_box)).setText("+218");
            RecyclerView list = picker.findViewById(R.id.region_picker_list);
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, list.getAdapter().getItemCount());
            View row = list.getLayoutManager().findViewByPosition(0);
            assertEquals("+218", ((TextView) row.findViewById(R.id.region_picker_list_item_code)).getText().toString());
            row.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(picker.isFinishing());
            assertEquals("+218", userInfo.secondCountryCodeButton.getText().toString());

            userInfo.secondPhoneEdit.setText("91 000 0009");
            userInfo.nameEdit.setText("Amal Driver");
            // Made again (turned), the page keeps the code picked.
            userInfo = shown.recreate().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("+218", userInfo.secondCountryCodeButton.getText().toString());
            userInfo.actionButton.performClick();
            await(() -> "Amal Driver".equals(account.registration.name) && "+218910000009".equals(account.registration.emergencyPhone));
            assertEquals("+218910000009", account.registration.emergencyPhone);
        }
    }

    @Test
    public void anEmailTypedIsSavedOnceTheDriverTypesTheCodeTheCodePageShows() throws Exception {
        DriverAccount account = newDriver();
        try (BackendStandIn server = new BackendStandIn(account)) {
            UserInfoActivity userInfo = userInfoPage(server);
            userInfo.nameEdit.setText("Amal Driver");
            userInfo.emailEdit.setText("amal@example.com");
            userInfo.actionButton.performClick();

            // The changed email is verified first: the code page shows the code to type.
            IdentityCodeActivity code = (IdentityCodeActivity) nextPage(IdentityCodeActivity.class);
            String shown = ((TextView) code.findViewById(R.id.sms_code_message)).getText().toString();
            // A wrong code is cleared and the page stays; the code shown is kept.
            code.codeEdit.getValue().setText("0000");
            code.findViewById(R.id.toolbar_button_right).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("", code.codeEdit.getValue().getText().toString());
            assertFalse(code.isFinishing());

            code.codeEdit.getValue().setText(shown);
            code.findViewById(R.id.toolbar_button_right).performClick();
            await(() -> "amal@example.com".equals(account.registration.email));
            assertEquals("amal@example.com", account.registration.email);
            assertTrue(code.isFinishing());
        }
    }

    @Test
    public void detailsTheServerRefusesAreNotKeptAndThePageStaysWithItsError() throws Exception {
        DriverAccount account = newDriver();
        try (BackendStandIn server = new BackendStandIn(account)) {
            UserInfoActivity userInfo = userInfoPage(server);
            // The server no longer takes this session's details.
            account.signedIn.clear();
            userInfo.nameEdit.setText("Amal Driver");
            userInfo.actionButton.performClick();
            await(() -> server.received.stream().anyMatch(m -> m instanceof DriverDetails)
                    && "Your details could not be saved".equals(ShadowToast.getTextOfLatestToast()));

            assertEquals("Your details could not be saved", ShadowToast.getTextOfLatestToast());
            assertEquals(null, account.registration.name);
            assertFalse(userInfo.isFinishing());
        }
    }

    /** A connection that drops on the user info page signs in again: the registration keeps its page and goes on. */
    @Test
    public void aReconnectDuringTheRegistrationKeepsItsPage() throws Exception {
        DriverAccount account = newDriver();
        try (BackendStandIn server = new BackendStandIn(account)) {
            UserInfoActivity userInfo = userInfoPage(server);
            DriverApp app = DriverApp.from(RuntimeEnvironment.getApplication());
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                // the pages started before the drop
            }
            StartTest.reconnect(server);
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(userInfo.getController().callback, app.controllerManager().controller(RegistrationFlow.USER_INFO_ID));

            userInfo.nameEdit.setText("Amal Driver");
            userInfo.actionButton.performClick();
            await(userInfo::isFinishing);
            nextPage(DocumentsActivity.class);
            assertEquals("Amal Driver", account.registration.name);
        }
    }

    @Test
    public void aPhotoPickedForADocumentIsSavedToTheServer() throws Exception {
        DriverAccount account = newDriver();
        account.requiredDocuments.put("licence", "Driving licence");
        try (BackendStandIn server = new BackendStandIn(account)) {
            saveUserInfo(userInfoPage(server));
            @SuppressWarnings("unchecked")
            ActivityController<DocumentsActivity> shown = (ActivityController<DocumentsActivity>) nextPageController(DocumentsActivity.class);
            DriverRegistrationPresenter presenter = (DriverRegistrationPresenter) DriverApp.from(RuntimeEnvironment.getApplication())
                    .controllerManager().controller(RegistrationFlow.DOCUMENTS_ID);

            // The page is made again (turned) while the crop screen is up; the new one hears its answer.
            byte[] bytes = pickPhoto(shown.get(), shown, 4);
            DocumentsActivity documents = shown.get();
            RecyclerView list = documents.findViewById(R.id.documents_list);

            // The row now holds the photo; its options show it on the image page.
            list.getLayoutManager().findViewByPosition(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            chooseOption("View");
            Intent next;
            do {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } while (!ViewImageActivity.class.getName().equals(next.getComponent().getClassName()));
            ViewImageActivity image = Robolectric.buildActivity(ViewImageActivity.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(((ImageView) image.findViewById(R.id.view_image_image)).getDrawable());

            // Save sends the photo; the server keeps it for its document.
            documents.findViewById(R.id.documents_save_button).performClick();
            await(() -> account.registration.documents.containsKey("licence") && presenter.saved);
            assertArrayEquals(bytes, account.registration.documents.get("licence"));
            assertTrue(presenter.saved);
        }
    }

    /** A documents list the connection lost is asked again when the page starts again. */
    @Test
    public void aDocumentsListCutByADropIsAskedAgainWhenThePageStartsAgain() throws Exception {
        try (BackendStandIn server = new BackendStandIn(newDriver())) {
            server.account.requiredDocuments.put("licence", "Driving licence");
            saveUserInfo(userInfoPage(server));
            Activity documents;
            synchronized (server.account) {
                documents = nextPage(DocumentsActivity.class);
                Thread.sleep(300);
                StartTest.drop(server);
            }
            StartTest.redial(server);
            Activity again = Robolectric.buildActivity(DocumentsActivity.class, documents.getIntent()).setup().get();
            RecyclerView list = again.findViewById(R.id.documents_list);
            await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        }
    }

    /** Take photo asks for the camera first: the crop screen's camera opens only once it is allowed. */
    @Test
    public void takePhotoAsksForTheCameraFirst() throws Exception {
        try (BackendStandIn server = new BackendStandIn(newDriver())) {
            server.account.requiredDocuments.put("licence", "Driving licence");
            DocumentsActivity documents = documentsPage(userInfoPage(server));
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.CAMERA);
            showImageOptions(documents);
            chooseOption("Take photo");
            assertEquals(java.util.List.of(android.Manifest.permission.CAMERA), java.util.List.of(shadowOf(documents).getLastRequestedPermission().requestedPermissions));
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(documents).getNextStartedActivityForResult().intent.getAction());

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
            showImageOptions(documents);
            chooseOption("Take photo");
            assertEquals(CropImageActivity.class.getName(), shadowOf(documents).getNextStartedActivityForResult().intent.getComponent().getClassName());
        }
    }

    /** The driver picks a photo for the page's one document: its row, the gallery, the crop screen's answer. */
    private static byte[] pickPhoto(DocumentsActivity documents) throws Exception {
        return pickPhoto(documents, null, 4);
    }

    /** As pickPhoto, a photo of side pixels; with turned, the page is made again while the crop screen is up and the new page hears its answer. */
    private static byte[] pickPhoto(DocumentsActivity documents, ActivityController<DocumentsActivity> turned, int side) throws Exception {
        showImageOptions(documents);
        chooseOption("Choose file");

        // The crop screen opens for it, its Crop button shown and its provider there, and answers with the cropped photo.
        Intent crop = shadowOf(documents).getNextStartedActivityForResult().intent;
        assertNotNull(documents.getPackageManager().resolveActivity(crop, 0));
        CropImageActivity cropPage = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View cropButton = cropPage.findViewById(com.canhub.cropper.R.id.crop_image_menu_crop);
        assertTrue("the crop screen shows its Crop button", cropButton != null && cropButton.isShown());
        assertNotNull("the cropper writes the photo through its provider", documents.getPackageManager().resolveContentProvider(documents.getPackageName() + ".cropper.fileprovider", 0));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        File photo = File.createTempFile("licence", ".png");
        Files.write(photo.toPath(), bytes);
        Uri cropped = Uri.fromFile(photo);
        Intent answer = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(cropped, cropped, null, new float[0], new Rect(), 0, new Rect(), 1));
        if (turned == null) {
            shadowOf(documents).receiveResult(crop, Activity.RESULT_OK, answer);
        } else {
            turned.pause().stop().recreate().get().onActivityResult(imagecrop.ImageCropScreen.REQUEST_CODE, Activity.RESULT_OK, answer);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return bytes;
    }

    /** Tapping the photo tile of the page's one row puts up the image options (the page's dialog). */
    private static void showImageOptions(DocumentsActivity documents) throws Exception {
        // The documents the server names are the page's rows.
        RecyclerView list = documents.findViewById(R.id.documents_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Driving licence", ((TextView) row.findViewById(R.id.document_image_item_name)).getText().toString());
        View tile = row.findViewById(R.id.document_image_item_image);
        int[] rowAt = new int[2];
        int[] tileAt = new int[2];
        row.getLocationInWindow(rowAt);
        tile.getLocationInWindow(tileAt);
        float x = tileAt[0] - rowAt[0] + tile.getWidth() / 2f;
        float y = tileAt[1] - rowAt[1] + tile.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The documents page of the driver's one document, a photo picked for it. */
    private static DocumentsActivity documentsPageWithAPhoto(BackendStandIn server) throws Exception {
        server.account.requiredDocuments.put("licence", "Driving licence");
        DocumentsActivity documents = documentsPage(userInfoPage(server));
        pickPhoto(documents);
        return documents;
    }

    /** Picks the option of the dialog shown whose text is given. */
    private static void chooseOption(String text) {
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        java.util.List<String> options = new java.util.ArrayList<>();
        for (CharSequence option : shadowOf(dialog).getItems()) {
            options.add(option.toString());
        }
        shadowOf(dialog).clickOnItem(options.indexOf(text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A second photo picked for a document shows on its tile: the one Save sends. */
    @Test
    public void aSecondPhotoPickedShowsOnTheTile() throws Exception {
        try (BackendStandIn server = new BackendStandIn(newDriver())) {
            DocumentsActivity documents = documentsPageWithAPhoto(server);
            pickPhoto(documents, null, 9);
            RecyclerView list = documents.findViewById(R.id.documents_list);
            ImageView tile = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.document_image_item_image);
            assertEquals(9, tile.getDrawable().getIntrinsicWidth());
        }
    }

    /** A photo picked and then removed from its row's options is not sent: Save goes off again. */
    @Test
    public void aPhotoRemovedFromItsRowIsNotSent() throws Exception {
        try (BackendStandIn server = new BackendStandIn(newDriver())) {
            DocumentsActivity documents = documentsPageWithAPhoto(server);
            View save = documents.findViewById(R.id.documents_save_button);
            assertTrue(save.isEnabled());

            RecyclerView list = documents.findViewById(R.id.documents_list);
            list.getLayoutManager().findViewByPosition(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            chooseOption("Remove");
            assertFalse(save.isEnabled());
            list.getLayoutManager().findViewByPosition(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(java.util.Arrays.asList(shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getItems()).contains("Remove"));
        }
    }

    /** A document save the connection lost leaves Save on; the next Save sends the photo again. */
    @Test
    public void aDocumentSaveCutByADropLeavesSaveOnForTheNextOne() throws Exception {
        try (BackendStandIn server = new BackendStandIn(newDriver())) {
            DocumentsActivity documents = documentsPageWithAPhoto(server);
            View save = documents.findViewById(R.id.documents_save_button);
            assertEquals(java.util.List.of(), StartTest.unhandledAfterADropWhileWaiting(server, save::performClick));
            assertTrue(save.isEnabled());
            save.performClick();
            await(() -> server.received.stream().filter(m -> m instanceof app.api.DocumentUpload).count() == 2);
        }
    }

    /** A driver account whose new-account token the session signs in with. */
    private static DriverAccount newDriver() {
        DriverAccount account = new DriverAccount("+218910000002", "Sami Driver", "profile-1");
        account.newAccountTokens.add(NEW_ACCOUNT_TOKEN);
        return account;
    }

    /** Signs the new driver in and opens the registration: its first page, the user info page, shown. */
    private static UserInfoActivity userInfoPage(BackendStandIn server) throws Exception {
        return userInfoPageController(server).get();
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<UserInfoActivity> userInfoPageController(BackendStandIn server) throws Exception {
        DriverApp app = signedInAsNewDriver(server);
        new RootController(app).openRegistration();
        return (ActivityController<UserInfoActivity>) nextPageController(UserInfoActivity.class);
    }

    /** Saves the user info page with a name: the documents page it leads to, shown. */
    private static DocumentsActivity documentsPage(UserInfoActivity userInfo) throws Exception {
        saveUserInfo(userInfo);
        return (DocumentsActivity) nextPage(DocumentsActivity.class);
    }

    /** Saves the user info page with a name; the page closes. */
    private static void saveUserInfo(UserInfoActivity userInfo) throws Exception {
        userInfo.nameEdit.setText("Amal Driver");
        userInfo.actionButton.performClick();
        await(userInfo::isFinishing);
    }

    /**
     * Launches the app against server with the new account's token on the session module, and
     * waits until the server has signed the session in.
     */
    private static DriverApp signedInAsNewDriver(BackendStandIn server) throws Exception {
        ConfigOverrides.set(Endpoint.SERVERS_SETTING, server.url());
        DriverApp app = DriverApp.from(RuntimeEnvironment.getApplication());
        Field field = DriverApp.class.getDeclaredField("sessionManager");
        field.setAccessible(true);
        ((AuthSessionManager) field.get(app)).accessToken = new Destination(NEW_ACCOUNT_TOKEN);

        Robolectric.buildActivity(DriverLauncherActivity.class).setup();
        nextPage(null);
        await(() -> !server.account.signedIn.isEmpty());
        assertTrue(server.received.stream().anyMatch(m -> m instanceof SignInRequest));
        assertFalse(server.account.signedIn.isEmpty());
        return app;
    }

    /** The pages the app started that the test has not shown yet, the first started first. */
    private static final java.util.List<Intent> started = new java.util.ArrayList<>();

    /**
     * The last page the app started (of the class given), shown; with no class, the first page not
     * shown yet: the status page, over which a quick sign-in may already have opened the user info page.
     */
    private static Activity nextPage(Class<? extends Activity> expected) throws ClassNotFoundException {
        return nextPageController(expected).get();
    }

    private static ActivityController<? extends Activity> nextPageController(Class<? extends Activity> expected) throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idle();
        started.addAll(StartTest.startedPages());
        Intent next = started.remove(expected == null ? 0 : started.size() - 1);
        if (expected != null) {
            assertEquals(expected.getName(), next.getComponent().getClassName());
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        ActivityController<? extends Activity> shown = Robolectric.buildActivity(page, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }
}
