/*
 * Collects a free-text title. Text events overwrite title as the user types, and confirm and
 * cancel both close the screen. After finishing, title is null for a cancel, or a possibly empty
 * string for a confirm.
 */
package app.order3;

import app.api.TitleDetails;

public final class TitleScreen extends AbstractOrderScreen {
    public TitleDetails titleValue;
    public String title;

    public TitleScreen(final app.di.AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        // titleValue is not assigned in this class, so unless it is set before attach, null is
        // emitted.
        emitValue(commands.TitleCommand.SET_TITLE, this.titleValue);
    }

    @Override
    public final void initState(final di.ScreenComponent appComponent) {
        this.repositories = appComponent.repositories();
        this.registry = appComponent.registry();
    }

    @Override
    public final void onEvent(final app.bus.Event event) {
        final app.bus.TypedEvent typedEvent = (events.TitleEvent) event;
        final Enum type = typedEvent.type;
        final Object data = typedEvent.payload;
        switch (((events.TitleAction) type).ordinal()) {
            case 0: {
                // Null marks a cancelled edit even if text was typed.
                this.title = null;
                this.finish();
                break;
            }
            case 1: {
                if (this.title == null) {
                    // Confirming without typing yields an empty string, which keeps it distinct
                    // from the null left by a cancel.
                    this.title = "";
                }
                this.finish();
                break;
            }
            case 2: {
                this.title = (String) data;
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public final ui.ScreenView createView() {
        final app.consumers.ScreenController screenController = new app.consumers.ScreenController(this.viewContext(), 6);
        final mz.CommentModel layout = (mz.CommentModel) screenController.binding;
        layout.screenState.setValue(screenController.icons.byName("ARROW_LEFT"));
        layout.titleLabel.setValue(screenController.texts().titleScreenHeader());
        layout.commentField.setHint(screenController.texts().titleInputHint());
        // The pattern accepts zero to 255 characters of any kind, line breaks included, because
        // [\s\S] matches every character.
        layout.commentField.validator.setPattern("^[\\s\\S]{0,255}$");
        layout.sendButton.setValue(screenController.resources.actions().saveText());
        return screenController;
    }
}
