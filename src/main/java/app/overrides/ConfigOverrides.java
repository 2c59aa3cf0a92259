package app.overrides;

import java.util.List;

import app.dispatch6.Theme;

/**
 * Remote overrides of an intro screen's config. A null field keeps the config's own value.
 */
public final class ConfigOverrides {
    public Boolean enabled;
    public Boolean dismissible;
    public Boolean showTitle;
    public Boolean showProgress;
    public Boolean shuffled;
    public Boolean skippable;
    public String title;
    public Theme lightTheme;
    public Theme darkTheme;
    public List introItems;
    public List outroItems;
    public List introActions;
    public List outroActions;
}
