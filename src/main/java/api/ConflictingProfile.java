package api;

/** A profile that already uses the address being checked, as the profile check lists it. */
public final class ConflictingProfile {
}
