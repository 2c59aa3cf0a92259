package app.binding;

import app.session2.RideStateHolder;

/** The context of a form field: the ride state whose texts give the field's text (SwitchSupplier 2). */
public final class FormFieldContext {
    public final RideStateHolder component;

    public FormFieldContext(RideStateHolder component) {
        this.component = component;
    }
}
