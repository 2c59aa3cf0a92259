package container;

import java.util.List;

/**
 * A value of a tag manager container: a scalar, a list, a map, a reference to a macro (by its
 * index among the container's macros), or a template whose parts are joined.
 */
public final class TypedValue {
    public enum Kind { STRING, NUMBER, BOOLEAN, LIST, MAP, MACRO_REFERENCE, TEMPLATE }

    public final Kind kind;
    /** A String, Number, Boolean, List of values, Map of values, or the macro index. */
    public final Object value;

    public TypedValue(Kind kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /** The text of the value: scalars as written, a template's
     * parts joined, lists and maps as printed. */
    @Override
    public String toString() {
        if (kind == Kind.TEMPLATE) {
            StringBuilder text = new StringBuilder();
            for (Object part : (List<?>) value) {
                text.append(part);
            }
            return text.toString();
        }
        return String.valueOf(value);
    }
}
