package app.emulator;

import app.format.CardFormatter;

/**
 * Emulator detection: runs the emulator checkers and logs what each of them found.
 */
public final class EmulatorDetection {
    public static final CardFormatter logger = CardFormatter.getLogger(EmulatorDetection.class);

    private EmulatorDetection() {
    }
}
