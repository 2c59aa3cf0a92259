/*
 * Connects the startup form's streams to its fields and events. As a consumer, it relabels the
 * auto entry field each time the manual entry toggle emits. As a function, it turns an option
 * button click into a PROCESS_CHOSEN_OPERATION event that carries the action stored for that
 * button. FormPresenter.createStateStream creates one instance per role. The click lookup reads
 * the button-to-action map that FormPresenter.handleAction fills.
 */
package app.signup;

import app.driver.flow.BaseController;

import app.event.EnumObjectEvent11;
import app.event.StartupEvent;

import java.util.HashMap;
import java.util.Optional;

import strings.DataSource;

import p60.f_2;
import p60.h_2;

public final class FormBinder implements f_2, h_2 {
    // 0 updates the toggle label, 1 and 2 map clicks of the option buttons
    public final int kind;
    public final FormPresenter presenter;

    public FormBinder(final FormPresenter presenter, final int n) {
        this.kind = n;
        this.presenter = presenter;
    }

    @Override
    public void accept(final Object o) {
        // The Optional must hold a Boolean: an empty one makes get() throw NoSuchElementException.
        // true picks enabledLabel and false picks disabledLabel.
        final Optional optional = (Optional)o;
        final BaseController controller = this.presenter;
        final DataSource source = controller.session.getSettings();
        ((FormState)controller.presenter).autoEntryToggle.setValue(((Boolean)optional.get()).booleanValue() ? source.enabledLabel() : source.disabledLabel());
    }

    @Override
    public Object apply(final Object o) {
        // Kind 1 reads the primary button, and any other kind, 2 included, falls to default and
        // reads the secondary one. A button missing from the map yields an event with a null
        // payload.
        switch (this.kind) {
            case 1: {
                final FormPresenter presenter = this.presenter;
                final Object value = ((HashMap)presenter.state).get(((FormState)presenter.presenter).primaryOptionButton);
                return new EnumObjectEvent11(StartupEvent.PROCESS_CHOSEN_OPERATION, value);
            }
            default: {
                final FormPresenter presenter = this.presenter;
                final Object value = ((HashMap)presenter.state).get(((FormState)presenter.presenter).secondaryOptionButton);
                return new EnumObjectEvent11(StartupEvent.PROCESS_CHOSEN_OPERATION, value);
            }
        }
    }
}
