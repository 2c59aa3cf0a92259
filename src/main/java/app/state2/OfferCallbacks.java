package app.state2;

import app.order3.PreorderFragment;

/**
 * Runs when a screen opened from the preorder list has closed; kind picks what follows. 19: an
 * offer's screen closed, so the list brings its progress up to date (a toggle may still run).
 */
public final class OfferCallbacks implements p60.a_2 {
    public final int kind;
    public final PreorderFragment fragment;
    public final Object entry;

    public OfferCallbacks(int kind, PreorderFragment fragment, Object entry) {
        this.kind = kind;
        this.fragment = fragment;
        this.entry = entry;
    }

    @Override
    public void run() {
        if (kind != 19) {
            throw new IllegalStateException("Unknown callback kind " + kind);
        }
        fragment.updateProgress();
    }
}
