package app.emulator.checks;

import android.content.Context;

/**
 * One way of telling whether the app runs on an emulator.
 */
public interface EmulatorChecker {
    boolean isEmulator(Context context);
}
