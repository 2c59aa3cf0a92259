package model;

/**
 * The profile of a signed-in driver.
 */
public class DriverProfile extends UserProfile {
}
