package pagepresenters;

import child.ChildManager;

/**
 * Opens the sign-in status page through the child manager's pages, and records when the sign-in
 * was started.
 */
public class SignInPresenter {
    public final ChildManager childManager;
    /** When the sign-in status page was last opened, in ms since the epoch; 0 before. */
    public long signInStartedAt;
    public boolean signInStarted;

    public SignInPresenter(ChildManager childManager) {
        this.childManager = childManager;
    }

    /** What opens the pages: the child manager's navigator. */
    public Object pageOpener() {
        return childManager.pages.navigator;
    }
}
