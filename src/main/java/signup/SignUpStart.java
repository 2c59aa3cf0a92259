package signup;

import app.model.Destination;

/**
 * The start of a sign-up: where it came from and the picked profile's id (null for a public
 * sign-up).
 */
public final class SignUpStart {
    public final SignUpSource source;
    public final Destination destination;

    public SignUpStart(SignUpSource source, Destination destination) {
        this.source = source;
        this.destination = destination;
    }
}
