package app.dispatch6;

import java.util.ArrayList;
import java.util.List;

/**
 * How an intro screen is shown: its flags, title, themes, the items and actions before and after
 * the main part, and the items shown in it (and their layout). Remote overrides and experiments change it in place.
 */
public final class ScreenConfig {
    public boolean enabled = true;
    public boolean dismissible;
    public boolean showTitle = true;
    public boolean showProgress = true;
    public boolean shuffled;
    public boolean skippable;
    public String title;
    public Theme lightTheme;
    public Theme darkTheme;
    public List introItems = new ArrayList<>();
    public List outroItems = new ArrayList<>();
    public List introActions = new ArrayList<>();
    public List outroActions = new ArrayList<>();
    public List items = new ArrayList<>();
    /** How the items are laid out; an experiment's variant may set it. Null for the default. */
    public app.items.ItemLayout layout;
}
