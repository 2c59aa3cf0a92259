package model;

/**
 * The signed-in user.
 */
public class UserProfile {
    public String phone;
    public String name;
    public String email;
    /** The photo's bytes as the server keeps them (null: no photo). */
    public byte[] avatarData;
    /** The profile's further details, kept as they came when the profile is edited. */
    public Object details;
    /** The profile's options, kept as they came when the profile is edited. */
    public Object options;
}
