package observing;

import subjects.SignalSubject;

/**
 * Tells its subscribers that a watched set changed: subject gets a signal for each change.
 */
public final class ChangeRelay {
    public final SignalSubject subject = new SignalSubject();
}
