package signup;

/**
 * How a sign-up began: from a profile the driver picked, or as a public sign-up.
 */
public enum SignUpSource {
    PROFILE_SELECTED,
    PUBLIC_SIGN_UP
}
