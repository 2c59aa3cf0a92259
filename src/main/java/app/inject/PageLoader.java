package app.inject;

import app.dispatch11.PageRepositoryFacade;

/**
 * Loads pages of notifications through the facade: page is the last page loaded (-1 before the
 * first), loading is set while a page is on its way, pending ends when it arrives. As a step of a
 * page query (kind 1) it passes the answer on, an empty one as nothing.
 */
public final class PageLoader implements p60.h_2<Object, Object> {

    public final PageRepositoryFacade facade;
    public final int kind;
    public boolean loading;
    public int page = -1;
    public m70.d_2 pending;

    public PageLoader(PageRepositoryFacade facade, int kind) {
        this.facade = facade;
        this.kind = kind;
    }

    @Override
    public Object apply(Object answer) {
        return m60.h_2.m(answer);
    }
}
