package pagerequests;

import navigation.PendingNavigation;

/**
 * A request to open a page: target is the navigation that opens it.
 */
public final class PageRequest {
    public final PendingNavigation target;

    public PageRequest(PendingNavigation target) {
        this.target = target;
    }
}
