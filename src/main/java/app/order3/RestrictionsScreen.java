/*
 * Shows a list of background restrictions loaded in initState. onAttach converts the items to
 * display rows and tells the view whether the screen is in request mode. In request mode it also
 * blocks skipping when at least one item matches a selector. Events launch a single restriction by
 * index, close the screen, or store that the request was denied and then close.
 */
package app.order3;

import java.util.ArrayList;
import java.util.Optional;

public final class RestrictionsScreen extends AbstractOrderScreen {
    public final boolean requestMode;
    public app.restrictions.BackgroundRestrictions restrictionsData;

    public RestrictionsScreen(final app.di.AppComponent appComponent, final boolean requestMode) {
        super(appComponent);
        this.requestMode = requestMode;
        this.viewFactory = new factories.LayoutFactory(18);
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        // restrictionsData is set in initState, so injection must run before attach.
        final ArrayList items = this.restrictionsData.items;
        // Case 0 of onEvent uses its payload as an index into items itself, not into these rows.
        final ArrayList rows = app.money.StringTrimmer.mapList(items, new selectors.RestrictionSelector(24));
        this.emitValue(commands.RestrictionsCommand.SET_RESTRICTIONS_DATA, rows);
        this.emitValue(commands.RestrictionsCommand.SET_REQUEST_MODE, this.requestMode);
        // A non-null result from findFirst means some item matched. Outside request mode, skipping
        // is never blocked here.
        if (this.requestMode && app.money.StringTrimmer.findFirst(items, new selectors.RestrictionSelector(25)) != null) {
            this.emit(commands.RestrictionsCommand.DISALLOW_TO_SKIP);
        }
    }

    @Override
    public final void initState(final di.ScreenComponent appComponent) {
        this.repositories = appComponent.repositories();
        this.registry = appComponent.registry();
        this.restrictionsData = (app.restrictions.BackgroundRestrictions) appComponent.coreModule.restrictionsProvider.get();
    }

    @Override
    public final void onEvent(final app.bus.Event event) {
        final app.bus.TypedEvent typedEvent = (app.ui.actions.FilterEvent) event;
        switch (((app.ui.actions.RestrictionAction) typedEvent.type).ordinal()) {
            case 0: {
                ((app.checks.Restriction) this.restrictionsData.items.get((int) typedEvent.payload)).launch();
                break;
            }
            case 1: {
                this.finish();
                break;
            }
            case 2: {
                final prefs.RestrictionPreferences preferences = this.restrictionsData.preferences;
                // The flag is stored as the string "true", not as a boolean.
                final String value = String.valueOf(true);
                final storage.KeyValueStore store = preferences.store;
                store.editor.putString("pref_restrictions_request_denied", value);
                // The map may hold no subject for this key. Only an existing one is notified, with
                // the same string just written.
                final streams.Receiver receiver = (subjects.ValueSubject) store.subjects.get("pref_restrictions_request_denied");
                if (receiver != null) {
                    receiver.onNext(Optional.ofNullable(value));
                }
                // Denying closes the screen just as case 1 does, but only after the flag is
                // stored.
                this.finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final ui.ScreenView createView() {
        final app.consumers.ScreenController screenController = new app.consumers.ScreenController(this.viewContext(), 11);
        final driver.OptionListModel layout = (driver.OptionListModel) screenController.binding;
        layout.screenState.setValue(screenController.icons.byName("ARROW_LEFT"));
        layout.titleLabel.setValue(screenController.texts().restrictionsHeader());
        layout.primaryButton.setValue(screenController.resources.actions().allowText());
        layout.secondaryButton.setValue(screenController.texts().restrictionsFooter());
        layout.optionList.setBinder(new restrictionviews.RestrictionsAdapter(4));
        layout.emptyPanel.setVisible(true);
        return screenController;
    }
}
