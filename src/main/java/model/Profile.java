package model;

/**
 * The profile a driver registers with.
 */
public class Profile {
}
