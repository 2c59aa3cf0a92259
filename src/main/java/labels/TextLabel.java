package labels;

import app.label.Labeled;

/**
 * A label that is a text as it is, of the given kind (the code screens make kind 8 from a raw
 * address); translatable tells whether the text is to be translated before it is shown.
 */
public final class TextLabel implements Labeled {
    public final int kind;
    public final String text;
    // guess: the flag's meaning; the only caller passes false with a raw address.
    public final boolean translatable;

    public TextLabel(int kind, String text, boolean translatable) {
        this.kind = kind;
        this.text = text;
        this.translatable = translatable;
    }

    @Override
    public String getLabel() {
        return text;
    }
}
