package verification;

import java.util.function.Function;

import app.chat.VerificationCodePresenter;
import app.di.AppComponent;
import app.launcher.ScreenLauncher;
import contactchange.ContactChange;

/**
 * Verifies a changed phone or email before it is saved: opens the verification-code screen for it
 * and gives the verified contact, or nothing when the screen closes without a matching code.
 */
public final class VerificationService {
    public final AppComponent component;
    public final ScreenLauncher launcher;

    public VerificationService(AppComponent component, ScreenLauncher launcher) {
        this.component = component;
        this.launcher = launcher;
    }

    /** trigger names why the code is asked for ("change_number", "change_email"); the screen asks the same way for both. */
    public m60.h_2 requestVerification(ContactChange change, String trigger) {
        Function<Object, Object> onResult = screen ->
                ((VerificationCodePresenter) screen).codeVerified ? change : null;
        // guess: the code screen opens over whatever screen is on top; the service has no screen of its own.
        return launcher.open(this, () -> new VerificationCodePresenter(component), onResult);
    }
}
