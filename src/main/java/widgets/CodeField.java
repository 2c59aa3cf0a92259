package widgets;

import app.widgets.ViewProperty;

/** A field for a code: the fewest and the most characters it takes. */
public final class CodeField {
    public final ViewProperty minLength = new ViewProperty();
    public final ViewProperty maxLength = new ViewProperty();
}
