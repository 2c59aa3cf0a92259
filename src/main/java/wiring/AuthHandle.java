package wiring;

/**
 * What the auth binding provides: a token that the account resets are wired to the auth service
 * (the wiring is subscribed when the handle is made).
 */
public final class AuthHandle {
}
