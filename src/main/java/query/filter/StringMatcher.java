/*
 * Selects a check by mode: 0 regex, 1 and 2 substring and prefix on a string, 3 SearchItem key
 * prefix, and any other mode a word-based name match.
 */
package query.filter;

import app.booking.FilterPredicate;
import search.SearchItem;

import java.util.Arrays;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/*
 * Tests a value against a fixed string operand; the mode selects the kind of check.
 */
public final class StringMatcher implements Predicate {

    public final int mode;
    public final String operand;

    public StringMatcher(final String operand, final int mode) {
        this.mode = mode;
        this.operand = operand;
    }

    @Override
    public final boolean test(final Object source) { return switch (mode) {
        case 0 -> ((Pattern) source).matcher(this.operand).matches();
        // The source must be a substring (mode 1) or prefix (mode 2) of the operand, the reverse
        // of mode 3's direction.
        case 1 -> this.operand.contains(
                (String) source
        );
        case 2 -> this.operand.startsWith(
                (String) source
        );
        case 3 -> ((String) ((SearchItem) source).key.get()).startsWith(
                this.operand
        );
        default -> {
            final String buffer = ((String) ((SearchItem) source).name.get()).toLowerCase();
            final String context = this.operand.toLowerCase();
            final String[] bufferWords = buffer.split("\\s+"), contextWords = context.split("\\s+");
            // Example: operand "New York" and name "new york city" give two operand words, so the
            // whole lowercased operand must also appear in the name.
            yield Arrays.stream(bufferWords).anyMatch(new FilterPredicate(contextWords, 8)) && (contextWords.length == 1 || buffer.contains(context));
        }
    }; }
}
