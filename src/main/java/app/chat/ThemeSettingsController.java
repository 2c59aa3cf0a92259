/*
 * Backs an options-list screen that works in two modes chosen by kind. With kind 0, inject stores
 * the settings strings and a ThemeSettings, and the screen lists system, light and dark modes with
 * the current night mode checked; choosing a mode stores it and redraws the list. With any other
 * kind, inject stores an items repository and a screen context; onCreated subscribes to the items
 * to draw them, and choosing one runs a flow whose result may close the screen. The untyped fields
 * are cast according to kind, so each method relies on the mode that inject prepared.
 */
package app.chat;

import app.api.ChatConfig;
import app.driver.factory.ComponentFactory;
import app.factory.ScreenContext;
import app.icons.IconProvider;
import app.inject.ItemsRepository;
import app.logging.NightMode;
import app.logging.ThemeSettings;
import app.graphics.Icon;
import app.options.BackEvent;
import app.options.EnumValueEvent;
import app.options.OptionItem;
import app.options.OptionsState;
import strings.DataSource;
import app.flow.FlowRunner;
import app.settings.OptionsListController;
import app.steps.FallbackAction;
import app.strings.SettingsStrings;
import app.bus.Event;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;
import android.app.Application;
import appearance.AppearanceController;
import injection.AppGraph;

import java.util.Arrays;
import java.util.List;

public final class ThemeSettingsController extends OptionsListController {
    // 0 shows the night mode options, any other kind shows a list of selectable items
    public final int kind;
    /**
     * Source of the title and the subtitle in both modes.
     */
    public DataSource resources;
    /**
     * A ThemeSettings for kind 0 and a ScreenContext otherwise; it is cast where it is used.
     */
    public Object themeProvider;
    public IconProvider icons;
    /**
     * A SettingsStrings for kind 0 and an ItemsRepository otherwise.
     */
    public Object preferences;

    public ThemeSettingsController(app.di.AppComponent appComponent, int kind) {
        super(appComponent);
        this.kind = kind;
    }

    @Override
    public final void inject() {
        switch (kind) {
            case 0: {
                AppGraph graph = component.graph;
                screenServices = graph.screens.screenContext();
                // The theme's texts are in the ride state's text set, as the page titles are.
                SettingsStrings settingsStrings = (SettingsStrings) scope.getSettings();
                // preferences and resources both come from scope.getSettings(), which is called
                // twice; the cast means kind 0 needs a SettingsStrings there.
                preferences = settingsStrings;
                DataSource dataSource = scope.getSettings();
                ld_2.a(dataSource);
                resources = dataSource;
                IconProvider iconProvider = graph.core.dispatcher().dependencies().icons;
                ld_2.a(iconProvider);
                icons = iconProvider;
                // The theme store combines an AppearanceController over the application context
                // with the core preferences.
                ThemeSettings theme = new ThemeSettings(new AppearanceController((Application) context()), graph.core.preferences());
                themeProvider = theme;
                return;
            }
            default: {
                AppGraph graph = component.graph;
                screenServices = graph.screens.screenContext();
                DataSource dataSource = scope.getSettings();
                ld_2.a(dataSource);
                resources = dataSource;
                IconProvider iconProvider = graph.core.dispatcher().dependencies().icons;
                ld_2.a(iconProvider);
                icons = iconProvider;
                // onCreated reads the repository's items: the feedback topics the server gives.
                preferences = graph.itemsRepositoryProvider.get();
                // onEvent opens the chosen item's page with this screen context.
                themeProvider = graph.screens.screenContext();
                return;
            }
        }
    }

    @Override
    public final void onCreated() {
        switch (kind) {
            case 0: {
                super.onCreated();
                // The list is drawn once here and again after each choice in onEvent.
                showThemeOptions();
                return;
            }
            default: {
                super.onCreated();
                // Each emission of the items reaches SettingsResultHandler 0, which rebuilds the
                // rows; the observer is added to disposables together with the controller's other
                // subscriptions.
                m60.m onLogout = ((ItemsRepository) preferences).items;
                p60.f_2 action = new SettingsResultHandler(this, 0);
                p60.f_2 errorHandler = r60.f_2.f;
                u60.i_2 observer = new u60.i_2(action, errorHandler);
                onLogout.d(observer);
                n60.c_2[] subscriptions = {observer};
                disposables.d(subscriptions);
                return;
            }
        }
    }

    public void showThemeOptions() {
        // Exactly one row is checked when the night mode is DEVICE_SPECIFIC, OFF or ON; for any
        // other value, null included, no row is checked.
        NightMode nightMode = ((ThemeSettings) themeProvider).getNightMode();
        Icon icons = this.icons.getIcon("ARROW_LEFT");
        String resources = this.resources.getTitle();

        String nightModeDescription = ((SettingsStrings) preferences).getNightModeDescription();
        String systemMode = ((SettingsStrings) preferences).getSystemModeLabel();
        boolean systemChecked = nightMode == NightMode.DEVICE_SPECIFIC;

        OptionItem systemThemeMode = new OptionItem(ThemeMode.USE_DEFAULT_SETTINGS, systemMode, systemChecked);
        String lightMode = ((SettingsStrings) preferences).getLightModeLabel();
        boolean lightChecked = nightMode == NightMode.OFF;

        OptionItem lightThemeMode = new OptionItem(ThemeMode.LIGHT_MODE, lightMode, lightChecked);
        String darkMode = ((SettingsStrings) preferences).getDarkModeLabel();
        boolean darkChecked = nightMode == NightMode.ON;

        OptionItem darkThemeMode = new OptionItem(ThemeMode.DARK_MODE, darkMode, darkChecked);

        // The rows appear in this order: system, light, dark.
        List<OptionItem> themes = Arrays.asList(systemThemeMode, lightThemeMode, darkThemeMode);
        // The header matches the one SettingsResultHandler 0 builds, except that the night mode
        // description takes the subtitle position.
        runOnHandler(new OptionsState(icons, true, resources, false, nightModeDescription, null, themes));
    }

    @Override
    public final void onEvent(Event event) {
        switch (kind) {
            case 0: {
                if (event instanceof BackEvent) {
                    close();
                    return;
                }
                if (event instanceof EnumValueEvent) {
                    // The value is cast without a check, so in this mode the event value must be a
                    // ThemeMode.
                    ThemeMode nightMode1 = (ThemeMode) ((EnumValueEvent) event).value;
                    // A null value throws NullPointerException here; any ThemeMode outside these
                    // three cases sets nothing but still redraws.
                    switch (nightMode1) {
                        case USE_DEFAULT_SETTINGS: {
                            ((ThemeSettings) themeProvider).setNightMode(NightMode.DEVICE_SPECIFIC);
                            break;
                        }
                        case LIGHT_MODE: {
                            ((ThemeSettings) themeProvider).setNightMode(NightMode.OFF);
                            break;
                        }
                        case DARK_MODE: {
                            ((ThemeSettings) themeProvider).setNightMode(NightMode.ON);
                            break;
                        }
                    }
                    // The redraw reads the night mode back from ThemeSettings, so the checked row
                    // follows what was stored.
                    showThemeOptions();
                    return;
                }
                return;
            }
            default: {
                if (event instanceof BackEvent) {
                    close();
                    return;
                }
                if (event instanceof EnumValueEvent) {
                    // For non-zero kinds the event value is the chat a message goes to (ComponentFactory
                    // 18 opens its page). SettingsResultHandler kind 1 closes the screen when the
                    // flow yields true.
                    ChatConfig previous = (ChatConfig) ((EnumValueEvent) event).value;
                    ScreenContext screenEnvironment = (ScreenContext) themeProvider;
                    // The flow runs with this controller as owner and FallbackAction 24, using the
                    // screen context stored at inject.
                    ComponentFactory factory = new ComponentFactory(18, screenEnvironment, previous);
                    FallbackAction fallback = new FallbackAction(screenEnvironment, 24);
                    m60.h_2 e = ((FlowRunner) screenEnvironment.flowRunner).run(this, factory, fallback);
                    // The page's result: whether its message was sent (ChatSendPresenter.done).
                    x60.p_2 extracted = new x60.p_2(e, new p60.h_2<Object, Object>() {
                        @Override
                        public Object apply_2(Object presenter) {
                            return ((ChatSendPresenter) presenter).done;
                        }
                    }, 1);
                    m60.h_2 selection = app.payment3.q_2.d(extracted);
                    p60.f_2 resultHandler = new SettingsResultHandler(this, 1);
                    p60.f_2 errorHandler = r60.f_2.f;
                    r60.c_2 completeAction = r60.f_2.c;
                    // Errors go to r60.f_2.f and completion to r60.f_2.c; the subscription joins
                    // disposables.
                    n60.c_2 handler = selection.o(resultHandler, errorHandler, completeAction);
                    n60.c_2[] subscriptions = {handler};
                    disposables.d(subscriptions);
                    return;
                }
                return;
            }
        }
    }
}
