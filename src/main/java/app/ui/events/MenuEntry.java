package app.ui.events;

import app.ui.menu.MenuAction;

/**
 * One entry of the wallet menu: the page it opens (coin) and whether its row shows its indicator
 * (finish; the payout's, while the payout may not be used).
 */
public final class MenuEntry {
    public final MenuAction coin;
    public final boolean finish;

    public MenuEntry(MenuAction coin, boolean finish) {
        this.coin = coin;
        this.finish = finish;
    }
}
