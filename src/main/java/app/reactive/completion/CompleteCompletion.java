package app.reactive.completion;

/** The Completable that completes at once (v60.h_2) under the name some callers give it. */
public final class CompleteCompletion extends m60.a_2 {
    public static final CompleteCompletion INSTANCE = new CompleteCompletion();

    private CompleteCompletion() {
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        v60.h_2.a.k(observer);
    }
}
