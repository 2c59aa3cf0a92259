/*
 * One-constant enum; BooleanFlagPredicate casts its stream items to this type.
 */
package app.rx;

import java.util.Optional;

public enum SharedInstance {
    INSTANCE;

    static {
        Optional.of(INSTANCE);
    }
}
