/*
 * Runs one of eight fixed actions, chosen by the selector given at construction, and each action
 * calls setError(null) on one text field of the DriverFormFields held in a FormFieldContext. The
 * form is read from the context and cast on every run, not when the object is built, so a form of
 * another type fails with ClassCastException only when the action runs.
 */
package app.binding;

import java.lang.Runnable;

public final class FieldClearer implements Runnable {
    /**
     * Selectors 0 to 6 pick bankField, cvvField, expiryField, zipField, phoneField, emailField and
     * firstNameField in that order; 7 and any other value, negative included, fall to cityField.
     */
    public final int selector;
    public final FormFieldContext context;

    public FieldClearer(FormFieldContext context, int selector) {
        this.selector = selector;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0: {
                DriverFormFields fields = (DriverFormFields) this.context.form;
                fields.bankField.setError(null);
                return;
            }
            case 1: {
                DriverFormFields fields = (DriverFormFields) this.context.form;
                fields.cvvField.setError(null);
                return;
            }
            case 2: {
                DriverFormFields fields = (DriverFormFields) this.context.form;
                fields.expiryField.setError(null);
                return;
            }
            case 3: {
                DriverFormFields fields = (DriverFormFields) this.context.form;
                fields.zipField.setError(null);
                return;
            }
            case 4: {
                DriverFormFields fields = (DriverFormFields) this.context.form;
                fields.phoneField.setError(null);
                return;
            }
            case 5: {
                DriverFormFields fields = (DriverFormFields) this.context.form;
                fields.emailField.setError(null);
                return;
            }
            case 6: {
                DriverFormFields fields = (DriverFormFields) this.context.form;
                fields.firstNameField.setError(null);
                return;
            }
            default: {
                DriverFormFields fields = (DriverFormFields) this.context.form;
                fields.cityField.setError(null);
                return;
            }
        }
    }
}
