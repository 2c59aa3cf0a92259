package app.navigation;

import java.util.ArrayDeque;

/**
 * The screens opened so far, the newest on top.
 */
public final class NavigationStack {

    public final ArrayDeque<Object> screens = new ArrayDeque<>();
}
