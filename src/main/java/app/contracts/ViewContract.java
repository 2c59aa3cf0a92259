package app.contracts;

/**
 * What every screen's view offers its presenter. Screen contracts extend it with their own calls.
 */
public interface ViewContract {
}
