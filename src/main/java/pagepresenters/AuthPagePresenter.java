package pagepresenters;

import child.ChildManager;

/**
 * Opens the authorization page through the child manager's pages.
 */
public class AuthPagePresenter {
    public final ChildManager childManager;

    public AuthPagePresenter(ChildManager childManager) {
        this.childManager = childManager;
    }

    /** What opens the pages: the child manager's navigator. */
    public Object pageOpener() {
        return childManager.pages.navigator;
    }
}
