package app.completion;

import app.order3.NavigationSettingsScreen;

/**
 * Runs when a screen's save has finished. Kind 6: the navigation app choice is saved, so the
 * navigation settings screen is done.
 */
public final class CompletionAction implements p60.a_2 {
    public final Object owner;
    public final int kind;

    public CompletionAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((NavigationSettingsScreen) owner).complete();
    }
}
