package app.emulator;

/**
 * Whether the app runs on an emulator.
 */
public enum EmulatorStatus {
    YES, NO
}
