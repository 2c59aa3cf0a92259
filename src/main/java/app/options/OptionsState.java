package app.options;

import java.util.List;

import app.graphics.Icon;

/**
 * What the options screen shows: the toolbar's navigation icon and whether it shows, the title,
 * whether progress shows, the text above the list, the text below it (null for none) and the rows.
 * The screen sends it to its view as an event.
 */
public final class OptionsState implements app.bus.Event {
    public final Icon navigationIcon;
    public final boolean navigationVisible;
    public final String title;
    public final boolean loading;
    public final String description;
    public final String footer;
    public final List items;

    public OptionsState(Icon navigationIcon, boolean navigationVisible, String title, boolean loading, String description, String footer, List items) {
        this.navigationIcon = navigationIcon;
        this.navigationVisible = navigationVisible;
        this.title = title;
        this.loading = loading;
        this.description = description;
        this.footer = footer;
        this.items = items;
    }
}
