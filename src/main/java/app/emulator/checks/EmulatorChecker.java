package app.emulator.checks;

/**
 * One of the checks that tell whether the app runs on an emulator; its result is logged under the
 * checker's class name.
 */
public interface EmulatorChecker {
}
