/*
 * Reacts to optional text from the fields of a DriverFormFields reached through a
 * FormFieldContext. As a consumer, selector 0 classifies a value of twelve or more characters
 * against a table of patterns, stores a prefix length of 3 or 4 in the shared context and shortens
 * the card-number field to that length. The other selectors call setError(null) on one field, and
 * two of them also reformat that field's text. As a transformer, it cuts incoming text to the
 * stored prefix length, so its result depends on whether selector 0 has already stored a length.
 */
package app.binding;

import app.api.PhoneRegion;

import app.booking.CardNetworkPatterns;
import app.money.StringTrimmer;

import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import functions.ValueConsumer;
import functions.ValueTransformer;

import ui.BaseBinder;

public final class PhoneInputHandler implements ValueConsumer, ValueTransformer {
    public final int selector;
    public final FormFieldContext context;

    public PhoneInputHandler(FormFieldContext context, int selector) {
        this.selector = selector;
        this.context = context;
    }

    @Override
    public void accept(Object o) {
        Optional opt = (Optional) o;
        switch (this.selector) {
            case 0: {
                String value = (String) opt.orElse(null);
                FormFieldContext ctx = this.context;
                BaseBinder form = ctx.form;
                // The length test runs on the untrimmed text, so surrounding blanks count toward
                // the twelve; matching then uses the trimmed text.
                if (value != null && value.length() >= 12) {
                    String trimmed = value.trim();
                    Map patterns = CardNetworkPatterns.CARD_PATTERNS;
                    PhoneRegion region = PhoneRegion.UNKNOWN;

                    Set entries = patterns.entrySet();
                    Iterator iter = entries.iterator();
                    // The first entry whose pattern matches the whole trimmed text wins, in the
                    // map's iteration order; with no match the region stays UNKNOWN.
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        Pattern pattern = (Pattern) entry.getValue();
                        Matcher matcher = pattern.matcher(trimmed);
                        if (matcher.matches()) {
                            region = (PhoneRegion) entry.getKey();
                            break;
                        }
                    }
                    ctx = this.context;

                    int prefixLength;
                    // Ordinals 0, 1, 3 to 10, 12 and 15 give 3; ordinals 2, 11, 13, 14 and any
                    // above 15 give 4.
                    switch (region.ordinal()) {
                        case 0:
                        case 1:
                        case 12:
                        case 15:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                            prefixLength = 3;
                            break;
                        default:
                            prefixLength = 4;
                            break;
                    }
                    // Written into the shared context, where apply reads it on later calls.
                    ctx.prefixLength = prefixLength;
                    DriverFormFields fields = (DriverFormFields) form;
                    String cardValue = (String) fields.cardNumberField.textValue.current;
                    if (cardValue != null) {
                        ctx = this.context;
                        int cardLength = cardValue.length();
                        int prefixLen = ctx.prefixLength;
                        // For example, prefix length 3 and card text "123456" set the field to
                        // "123"; text no longer than the prefix is left as it is.
                        if (cardLength > prefixLen) {
                            fields.cardNumberField.setText(cardValue.substring(0, prefixLen));
                        }
                    }
                }
                return;
            }
            case 1: {
                DriverFormFields fields = (DriverFormFields) this.context.form;
                fields.nameField.setError(null);
                // An empty Optional passes null on to formatName.
                String name = (String) opt.orElse(null);
                String formatted = InputFormatters.formatName(name);
                fields.nameField.setText(formatted);
                return;
            }
            // Selector 3 only calls setError(null) on the card-number field and ignores the value;
            // selector 2 has no branch and, like any other value, takes the default.
            case 3: {
                DriverFormFields fields = (DriverFormFields) this.context.form;
                fields.cardNumberField.setError(null);
                return;
            }
            default: {
                DriverFormFields fields = (DriverFormFields) this.context.form;
                fields.nicknameField.setError(null);
                String nickname = (String) opt.orElse(null);
                String formatted = InputFormatters.formatNickname(nickname);
                fields.nicknameField.setText(formatted);
                return;
            }
        }
    }

    @Override
    public Object apply(Object o) {
        Optional opt = (Optional) o;
        if (opt.isPresent()) {
            String value = (String) opt.get();
            String trimmed = StringTrimmer.normalize(value);
            if (trimmed != null) {
                FormFieldContext ctx = this.context;
                int trimmedLength = trimmed.length();
                int prefixLen = ctx.prefixLength;
                if (trimmedLength > prefixLen) {
                    // With prefix length 4, "1234567" becomes "1234", which is both written to the
                    // card field and returned wrapped in a new Optional.
                    String prefix = trimmed.substring(0, prefixLen);
                    DriverFormFields fields = (DriverFormFields) ctx.form;
                    fields.cardNumberField.setText(prefix);
                    return Optional.of(prefix);
                }
            }
        }
        // When the value is absent, normalize returns null, or the normalized text is no longer
        // than the prefix, the original Optional is returned rather than the normalized text.
        return opt;
    }
}
