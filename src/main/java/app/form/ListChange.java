package app.form;

import events.UiEvent;

/**
 * A change of a form field: the field and its new value.
 */
public final class ListChange extends UiEvent {

    public ListChange(ListField field, Object value) {
        super(field, value);
    }
}
