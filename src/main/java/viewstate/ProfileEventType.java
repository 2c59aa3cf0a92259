package viewstate;

/** What the profile merge presenter tells its view. */
public enum ProfileEventType {
    /** Ask for the password of the current profile before a merge. */
    REQUEST_CURRENT_PASSWORD,
    /** Ask for the password of the profile to merge with. */
    REQUEST_MERGE_PASSWORD,
    /** Ask to confirm the merge; the payload is the DeliveryTarget. */
    REQUEST_CONFIRM_MERGE,
    /** Tell of a profile that already uses the address; the payload is a ProfileConflict. */
    NOTIFY_PROFILES_CONFLICT,
    /** Show a failed check; the payload is a ProfileError. */
    SHOW_PROFILE_ERROR,
}
