package v60;

import java.util.Optional;

/** The value a stream starts with when it has nothing yet. */
public final class Defaults {
    // guess: an empty Optional, the usual "nothing yet" item of a stream.
    public static final Object DEFAULT_VALUE = Optional.empty();

    private Defaults() {
    }
}
