package signup;

/**
 * Where the sign-up flow stands: its step and the data that step carries (may be null).
 */
public final class SignUpState {
    public final SignUpStep step;
    public final Object data;

    public SignUpState(SignUpStep step, Object data) {
        this.step = step;
        this.data = data;
    }
}
