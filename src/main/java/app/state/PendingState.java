package app.state;

import java.util.LinkedHashSet;

/**
 * The keys of the notices whose change is still on its way; notices with these keys are kept
 * out of the lists until it arrives.
 */
public final class PendingState {
    public final LinkedHashSet<Object> ids = new LinkedHashSet<>();
}
