package app.mappers;

import java.util.function.Function;

import app.money.ValuePair;
import app.navapps.NavigationApp;
import app.options.OptionItem;
import app.order3.NavigationSettingsScreen;
import app.text.TextResources;

/**
 * Turns the values of a screen's list into its rows; kind picks which. 15 (the navigation settings
 * list): a navigation app paired with whether it is the selected one becomes an option row with
 * the app's name, checked when selected.
 */
public final class NavigationAppMapper implements Function<Object, Object> {
    public final NavigationSettingsScreen screen;
    public final int kind;

    public NavigationAppMapper(NavigationSettingsScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 15) {
            throw new IllegalStateException("Not a mapper kind: " + kind);
        }
        ValuePair pair = (ValuePair) value;
        NavigationApp app = (NavigationApp) pair.first;
        return new OptionItem(app, nameOf(app, screen.routeSource), (Boolean) pair.second);
    }

    private static String nameOf(NavigationApp app, TextResources texts) {
        switch (app) {
            case WAZE:
                return texts.wazeLabel();
            case YANDEX_NAVIGATOR:
                return texts.yandexNavigatorLabel();
            default:
                return texts.googleMapsLabel();
        }
    }
}
