package network;

import java.util.concurrent.Callable;

import core.ChallengeArgs;

/**
 * Answers with the network state it was made with, chosen by kind (the background controller's
 * is 4).
 */
public final class NetworkCallable implements Callable<Object> {
    public final ChallengeArgs networkState;
    public final int kind;

    public NetworkCallable(ChallengeArgs networkState, int kind) {
        this.networkState = networkState;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // guess: the network state itself is what the background controller reads.
        return networkState;
    }
}
