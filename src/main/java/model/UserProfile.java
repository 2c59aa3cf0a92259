package model;

/**
 * The signed-in user.
 */
public class UserProfile {
    public String phone;
}
