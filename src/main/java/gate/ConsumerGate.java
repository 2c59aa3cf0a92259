package gate;

/**
 * Lets values through to a consumer only while active (see dispatch.ActionDispatcher, kind 1);
 * values that arrive while it is inactive are dropped, not queued.
 */
public final class ConsumerGate {
    public boolean active;
}
