package app.steps;

import app.binders.TextViewBinder;

/**
 * The view of a screen that shows one step of a flow: its three texts and the default one. A
 * field is cleared by updating it with null.
 */
public final class StepScreen {
    public final TextViewBinder primaryField;
    public final TextViewBinder secondaryField;
    public final TextViewBinder tertiaryField;
    public final TextViewBinder defaultField;

    public StepScreen(TextViewBinder primaryField, TextViewBinder secondaryField,
                      TextViewBinder tertiaryField, TextViewBinder defaultField) {
        this.primaryField = primaryField;
        this.secondaryField = secondaryField;
        this.tertiaryField = tertiaryField;
        this.defaultField = defaultField;
    }
}
