package signup;

/**
 * A step of the sign-up flow.
 */
public enum SignUpStep {
    SELECT_REGION
}
