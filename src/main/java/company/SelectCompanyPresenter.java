package company;

import app.logging.LogLevel;
import child.ChildManager;

/**
 * Opens the page where the driver picks the company to work for, through the child manager's
 * pages, and logs the calls it makes.
 */
public class SelectCompanyPresenter {
    public final ChildManager childManager;

    public SelectCompanyPresenter(ChildManager childManager) {
        this.childManager = childManager;
    }

    public void logCall(String method, Object[] args) {
        childManager.logger.log(LogLevel.TRACE, null, ChildManager.describeCall("View", method, args));
    }

    /** What opens the pages: the child manager's navigator. */
    public Object pageOpener() {
        return childManager.pages.navigator;
    }
}
