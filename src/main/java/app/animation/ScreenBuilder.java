package app.animation;

import app.icons.IconProvider;
import app.money.ServerClock;
import app.session2.RideStateHolder;

import hj.Formatter;

import iy.Resources;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import m60.LifecycleState;

import r40.SettingsProvider;

import strings.DataSource;

import ui.AttachHost;
import ui.Attachable;

/**
 * Builds a countdown screen (a TransitionScreen, in screen) for the core component
 * (factories.AppComponent.createScreenBuilder), which then sets the settings provider, the back
 * button's icon and label, the overlay's focus, the formatter and the server clock. strings gives
 * the icons by name; cache gives the ride state's texts, read when asked for. The screen's parts
 * register with the builder (attachables).
 */
public final class ScreenBuilder implements AttachHost {
    public final RideStateHolder stateHolder;
    public final Resources resources;
    public final LifecycleState lifecycle;
    public final IconProvider strings = new IconProvider();
    public final Supplier<DataSource> cache;
    public final List<Attachable> attachables = new ArrayList<>();
    public final Object screen;
    public SettingsProvider settingsProvider;
    public Formatter formatter;
    public ServerClock serverClock;

    public ScreenBuilder(RideStateHolder stateHolder, Resources resources, LifecycleState lifecycle) {
        this.stateHolder = stateHolder;
        this.resources = resources;
        this.lifecycle = lifecycle;
        this.cache = stateHolder::getSettings;
        this.screen = new TransitionScreen(this);
    }

    @Override
    public void addAttachable(Attachable attachable) {
        attachables.add(attachable);
    }
}
