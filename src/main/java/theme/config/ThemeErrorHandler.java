/*
 * Error callback that only warns on certain API failures and passes every other error to the base
 * handling.
 */
package theme.config;

import kj.ErrorClassifier;

import app.bubble.CallbackAdapter;

import o60.ApiException;

import app.format.CardFormatter;

public final class ThemeErrorHandler extends CallbackAdapter {
    public ThemeErrorHandler(int i) {
        super(i);
    }

    @Override // app.bubble.CallbackAdapter
    public final void accept(Object obj) {
        reportUndeliverable((Throwable) obj);
    }

    @Override // app.bubble.CallbackAdapter
    public final void reportUndeliverable(Throwable th) {
        if (th instanceof ApiException) {
            int classify = ErrorClassifier.classify(th.getCause());
            // Applies only when an ApiException's cause is classified as 4 or 1. All other cases,
            // including other exception types, reach the superclass.
            if (classify == 4 || classify == 1) {
                ((CardFormatter) this.target).warn((Throwable) th);
                return;
            }
        }
        super.reportUndeliverable(th);
    }
}
