package userinfoview;

import app.icons.IconProvider;
import bindings.UserInfoBinding;
import reactive.Scheduler;
import resources.StringsProvider;
import strings.DataSource;
import ui.ScreenView;

/**
 * The profile screen's view: its model (binding) gets its texts from the strings and its icons
 * from the icon provider; updates run on the scheduler. initialized is set once the presenter has
 * filled in the texts.
 */
public final class UserInfoView implements ScreenView {
    public final StringsProvider stringsProvider;
    public final IconProvider icons;
    public final Scheduler scheduler;
    public final Object binding = new UserInfoBinding();
    public boolean initialized;
    public app.screen.PresenterScreen presenter;

    public UserInfoView(StringsProvider stringsProvider, IconProvider icons, Scheduler scheduler) {
        this.stringsProvider = stringsProvider;
        this.icons = icons;
        this.scheduler = scheduler;
    }

    public DataSource strings() {
        return stringsProvider.get();
    }

    /** Ties the view to the presenter whose commands it shows and to which it sends its events. */
    public void bind(app.screen.PresenterScreen presenter) {
        this.presenter = presenter;
    }
}
