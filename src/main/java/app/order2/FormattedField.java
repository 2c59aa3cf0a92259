/*
 * Turns one form FieldInput into an immutable list row that shows either the field's value or its
 * default text, formatted for display. The constructor copies descriptor settings and works out
 * whether the field is required or invalid. It then picks the text to show and reformats it into
 * groups and letter case when the descriptor gives group sizes or a transformation. isSameItem
 * compares rows by key, isSameContent compares a subset of their fields, and getType exposes the
 * field type.
 */
package app.order2;

import app.api.FieldDescriptor;
import app.api.FieldType;
import app.api.TextTransform;
import app.form.FieldInput;
import app.list.ListItemState;
import app.money.StringTrimmer;

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

public final class FormattedField implements ListItemState {

    public final FieldType type;
    public final String key;
    public final String source;
    public final boolean editable;
    public final boolean required;
    public final boolean hidden;
    public final boolean invalid;
    public final String text;
    public final String value;
    public final String formatted;
    public final boolean multiline;
    public final Long timestamp;
    public final boolean readOnly;
    /** The field must still be filled in (same test as required); shows the required text. */
    public final boolean mandatory;
    /** The field's name shown beside it: the descriptor's source (guess: text is the default value). */
    public final String label;
    /** The entered data (the value); an image field decodes its value only when this has text. */
    public final String data;
    /** An editable field that is not mandatory; shows the optional text. */
    public final boolean optional;

    public FormattedField(FieldInput field) {
        FieldDescriptor fd = field.descriptor;
        type = fd.type;
        key = fd.key;
        source = fd.source;
        text = fd.text;
        value = field.value;
        editable = !fd.locked;
        // Required means unlocked and either empty (value "") or unset with blank default text.
        // For an unlocked field with text abc, value null gives false, while value "" gives true.
        required = !field.descriptor.locked && (StringTrimmer.isBlank(field.descriptor.text) && value == null || Objects.equals(field.value, ""));
        hidden = field.hidden;
        // Apart from a flagged error, a row is invalid only when it is a non-empty TEXT value and
        // has a regex that the whole value fails to match. With regex \d+, 12a is invalid and 12
        // is valid. The regex is compiled on every construction.
        invalid = (field.error || (!(type != FieldType.TEXT || !StringTrimmer.isNotEmpty(value) || fd.regex == null || Pattern.compile(fd.regex).matcher(value).matches())));
        // Hidden fields and fields with a value show the value, all others the descriptor's text
        final String textCopy = hidden || value != null ? value : text;
        final ArrayList<Integer> pattern = fd.groupSizes;
        final TextTransform transformationType = fd.transformation;
        // Formatting runs only for text with a non-space character and only when there are group
        // sizes or a transformation. Otherwise formatted is the chosen text unchanged, null
        // included.
        final boolean transform = StringTrimmer.isNotEmpty(textCopy) && (!StringTrimmer.hasItems(pattern) && transformationType == null) == false && !StringTrimmer.isBlank(textCopy);
        if (transform) {
            final StringBuilder sb = new StringBuilder();
            char prevChar = ' ';
            int groupNum = 0;
            int pos = 0;
            // The double test stops the loop after the last character, the same as index < length.
            for (int index = 0; index <= textCopy.length() && index != textCopy.length(); index++) {
                char currentChar = textCopy.charAt(index);
                // Input spaces are never copied, so the only spaces in the result are separators
                // added between groups. A space also resets prevChar, so the next letter counts as
                // a word start.
                if (currentChar == ' ') {
                    prevChar = ' ';
                } else {
                    // A full group moves on to the next one, and the rest of the text is dropped
                    // once the last group is full. With sizes [4, 4], 1234 5678 9 becomes 1234
                    // 5678, because the 9 finds the second group full and no third group.
                    if (StringTrimmer.hasItems(pattern) && pattern.get(groupNum) == pos) {
                        groupNum++;
                        if (groupNum >= pattern.size()) {
                            break;
                        }
                        sb.append(' ');
                        pos = 0;
                    }
                    if (transformationType != null) {
                        // Switches on the enum's position; ordinal 0 and any position not listed
                        // leave the character unchanged.
                        switch (transformationType.ordinal()) {
                            case 2:
                                // capitalize the first letter of every word
                                currentChar = prevChar == ' '
                                              ? Character.toUpperCase(currentChar)
                                              : Character.toLowerCase(currentChar);
                                break;
                            case 3:
                                // upper-case every letter
                                currentChar = Character.toUpperCase(currentChar);
                                break;
                            case 1:
                                // capitalize only the very first letter
                                currentChar = groupNum == 0 && pos == 0
                                              ? Character.toUpperCase(currentChar)
                                              : Character.toLowerCase(currentChar);
                                break;
                        }
                    }
                    // pos counts characters in the current group, and prevChar keeps the
                    // transformed character for the word-start test.
                    sb.append(currentChar);
                    pos += 1;
                    prevChar = currentChar;
                }
            }
            formatted = sb.toString();
        } else {
            formatted = textCopy;
        }
        multiline = field.descriptor.multiline;
        // A missing timestamp is replaced by the value from fallbackTimestamp.
        timestamp = field.timestamp != null ? field.timestamp : field.fallbackTimestamp();
        readOnly = field.descriptor.readOnly;
        mandatory = required;
        label = fd.source;
        data = value;
        optional = editable && !required;
    }

    @Override
    public boolean isSameItem(ListItemState other) {
        // Rows are the same item when their keys are equal, two null keys included, whatever else
        // has changed.
        return other instanceof FormattedField && Objects.equals(key, ((FormattedField) other).key);
    }

    @Override
    public boolean isSameContent(ListItemState other) {
        // A change only to readOnly or formatted is not reported as new content.
        return other instanceof FormattedField
               && Objects.equals(text, ((FormattedField) other).text)
               && Objects.equals(value, ((FormattedField) other).value)
               && Objects.equals(timestamp, ((FormattedField) other).timestamp)
               && multiline == ((FormattedField) other).multiline
               && hidden == ((FormattedField) other).hidden
               && invalid == ((FormattedField) other).invalid
               && editable == ((FormattedField) other).editable
               && required == ((FormattedField) other).required;
    }

    @Override
    public Object getType() {
        // Returns the FieldType as the row's type object.
        return type;
    }
}
