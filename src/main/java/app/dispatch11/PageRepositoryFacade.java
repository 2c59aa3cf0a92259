package app.dispatch11;

import app.di.MessageRouter;

/**
 * The paged lists a screen shows from the server: queries go through messageRouter; each loaded
 * page's items, after the settings' filter, are published on items, then completion fires.
 * pages carries the views of the pages shown.
 */
public final class PageRepositoryFacade {
    public final MessageRouter messageRouter;
    public final m70.h_2<Object> pages = new m70.h_2<>();
    public final m70.b_2<Object> items = m70.b_2.E();
    public final m70.d_2 completion = new m70.d_2();
    public final Settings settings = new Settings();
    public int pageIndex = -1;
    public boolean empty = true;

    public PageRepositoryFacade(MessageRouter messageRouter) {
        this.messageRouter = messageRouter;
    }

    /**
     * How the loaded items are filtered before they are shown.
     */
    public static final class Settings {
        public Object filter;
    }
}
