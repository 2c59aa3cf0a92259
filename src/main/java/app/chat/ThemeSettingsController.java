package app.chat;

import app.api.Selection;
import app.core.ScreenServices;
import app.dispatch2.ExternalLibrariesModule;
import app.driver.factory.ComponentFactory;
import app.factory.ScreenContext;
import app.holder.MultiHolder;
import app.icons.IconProvider;
import app.inject.ItemsRepository;
import app.logging.NightMode;
import app.logging.ThemeSettings;
import app.graphics.Icon;
import app.misc.MultiHandler;
import app.options.BackEvent;
import app.options.EnumValueEvent;
import app.options.OptionItem;
import app.options.OptionsState;
import strings.DataSource;
import app.runner.FlowRunner;
import app.settings.OptionsListController;
import app.steps.FallbackAction;
import screens.OptionalFieldExtractor;
import app.strings.SettingsStrings;
import app.bus.Event;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;
import factories.AppComponent;

import java.util.Arrays;
import java.util.List;

/**
 * One controller serves two screens, chosen by kind. The untyped fields resources, themeProvider
 * and preferences hold different types per kind. Every later cast depends on inject having run
 * with the same kind.
 */
public final class ThemeSettingsController extends OptionsListController {
    // 0 shows the night mode options, any other kind shows a list of selectable items
    public final int kind;
    public DataSource resources;
    public Object themeProvider;
    public IconProvider icons;
    public Object preferences;

    public ThemeSettingsController(app.di.AppComponent appComponent, int kind) {
        super(appComponent);
        this.kind = kind;
    }

    @Override
    public final void inject() {
        // Must run before onCreated and onEvent, because both cast the fields filled here.
        switch (kind) {
            case 0: {
                AppComponent component = host.application.component;
                ExternalLibrariesModule externalLibrariesModule = component.appModule;
                ScreenServices services = externalLibrariesModule.screenServices();
                ld_2.a(services);
                screenServices = services;
                SettingsStrings logoutRepository = (SettingsStrings) component.logoutRepository.get();
                preferences = logoutRepository;
                DataSource dataSource = (DataSource) externalLibrariesModule.dataSourceProvider.get();
                ld_2.a(dataSource);
                resources = dataSource;
                IconProvider iconProvider = externalLibrariesModule.iconProvider();
                ld_2.a(iconProvider);
                icons = iconProvider;
                ThemeSettings theme = (ThemeSettings) externalLibrariesModule.themeSettingsProvider.get();
                ld_2.a(theme);
                // For kind 0, themeProvider is a ThemeSettings and preferences is a
                // SettingsStrings, as showThemeOptions and onEvent expect.
                themeProvider = theme;
                return;
            }
            default: {
                AppComponent component = host.application.component;
                ExternalLibrariesModule externalLibrariesModule = component.appModule;
                ScreenServices services = externalLibrariesModule.screenServices();
                ld_2.a(services);
                screenServices = services;
                DataSource dataSource = (DataSource) externalLibrariesModule.dataSourceProvider.get();
                ld_2.a(dataSource);
                resources = dataSource;
                IconProvider iconProvider = externalLibrariesModule.iconProvider();
                ld_2.a(iconProvider);
                icons = iconProvider;
                ItemsRepository itemsRepository = (ItemsRepository) component.firebaseServices.get();
                // onCreated reads the repository back out through this MultiHandler's source
                // field, so the wrapped object must stay an ItemsRepository.
                preferences = new MultiHandler(itemsRepository, 7);
                // onEvent casts this value to MultiHolder for the non-zero kinds.
                themeProvider = component.dataModule.selectionRepository();
                return;
            }
        }
    }

    @Override
    public final void onCreated() {
        switch (kind) {
            case 0: {
                super.onCreated();
                showThemeOptions();
                return;
            }
            default: {
                super.onCreated();
                // Each emission of the repository items is rendered by SettingsResultHandler kind
                // 0.
                m60.m onLogout = ((ItemsRepository) ((MultiHandler) preferences).source).items;
                p60.f_2 action = new SettingsResultHandler(this, 0);
                p60.f_2 errorHandler = r60.f_2.f;
                u60.i_2 observer = new u60.i_2(action, errorHandler);
                onLogout.d(observer);
                n60.c_2[] subscriptions = {observer};
                // The observer is added to disposables so the subscription is released together
                // with this controller.
                disposables.d(subscriptions);
                return;
            }
        }
    }

    /**
     * Rebuilds all three rows from the stored night mode. For each of DEVICE_SPECIFIC, OFF and ON
     * exactly one row is checked. Any other mode leaves none checked.
     */
    public void showThemeOptions() {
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

        // This list order fixes the display order: system, light, dark.
        List<OptionItem> themes = Arrays.asList(systemThemeMode, lightThemeMode, darkThemeMode);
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
                    // The value must be a ThemeMode. A null value makes the enum switch throw
                    // NullPointerException.
                    ThemeMode nightMode1 = (ThemeMode) ((EnumValueEvent) event).value;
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
                    // Re-reads the night mode just stored, so the check marks follow what
                    // ThemeSettings now returns.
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
                    // For non-zero kinds the event value is a Selection. SettingsResultHandler
                    // kind 1 closes the screen when the flow yields true.
                    Selection previous = (Selection) ((EnumValueEvent) event).value;
                    ScreenContext screenEnvironment = (MultiHolder) themeProvider;
                    ComponentFactory factory = new ComponentFactory(18, screenEnvironment, previous);
                    FallbackAction fallback = new FallbackAction(screenEnvironment, 24);
                    m60.h_2 e = ((FlowRunner) screenEnvironment.flowRunner).run(this, factory, fallback);
                    OptionalFieldExtractor optionalFieldExtractor = new OptionalFieldExtractor(5);
                    x60.p_2 extracted = new x60.p_2(e, optionalFieldExtractor, 1);
                    m60.h_2 selection = app.payment3.q_2.d(extracted);
                    p60.f_2 resultHandler = new SettingsResultHandler(this, 1);
                    p60.f_2 errorHandler = r60.f_2.f;
                    r60.c_2 completeAction = r60.f_2.c;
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
