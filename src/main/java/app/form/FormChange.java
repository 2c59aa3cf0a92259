package app.form;

import events.UiEvent;

/**
 * A change of a form field: the field and its new value.
 */
public final class FormChange extends UiEvent {

    public FormChange(FormField field, Object value) {
        super(field, value);
    }
}
