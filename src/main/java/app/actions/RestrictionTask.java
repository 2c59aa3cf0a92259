package app.actions;

import app.checks.Restriction;
import app.payment3.Rx;
import app.reactive.completion.CompleteCompletion;
import app.reactive.functions.Factory;
import app.restrictions.BackgroundRestrictions;

/**
 * The settings step of going online while the system restricts the app (kind 12): opens the
 * screen of the first restriction whose screen was not opened yet and completes; the caller
 * checks the restrictions again afterwards.
 */
public final class RestrictionTask implements Factory {
    public final BackgroundRestrictions restrictions;
    public final int kind;

    public RestrictionTask(BackgroundRestrictions restrictions, int kind) {
        this.restrictions = restrictions;
        this.kind = kind;
    }

    @Override
    public Object get() {
        for (Restriction restriction : restrictions.items) {
            if (!restriction.enabled()) {
                restriction.launch();
                break;
            }
        }
        return Rx.completion(CompleteCompletion.INSTANCE);
    }
}
