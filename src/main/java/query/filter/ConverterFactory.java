/*
 * Builds a ValueConverter from a DispatchAdapter, a Converters value and a TwoArgPredicate. The
 * three static factories differ in the DispatchAdapter kind (7, 10 or 9) and in which shared
 * converter they take from Converters. Each one wraps the caller's mapper in a FunctionWrapper as
 * the predicate. In ValueConverter.apply these kinds parse "op.v" as a zoned date-time, a double
 * or a duration, respectively.
 */
package query.filter;

import app.offer.DispatchAdapter;
import app.offer.FunctionWrapper;

import java.util.function.Function;

public final class ConverterFactory {
    /**
     * Kind 15 has no case of its own in ValueConverter.apply, so it takes that method's default
     * branch.
     */
    public static final DispatchAdapter DEFAULT_FORMAT = new DispatchAdapter(15);
    public final ValueConverter converter;

    public ConverterFactory(final DispatchAdapter format, final Converters c, final TwoArgPredicate t) {
        converter = new ValueConverter(format, c, t);
    }

    public static ConverterFactory forDateTimeMapper(final Function mapper) {
        final FunctionWrapper converter = Converters.dateOrLongConverter;
        final var dateTimeFormat = new DispatchAdapter(7);
        final var validator = new FunctionWrapper(mapper, 7);
        return new ConverterFactory(dateTimeFormat, converter, validator);
    }

    public static ConverterFactory forTimeMapper(final Function mapper) {
        final FunctionWrapper converter = Converters.doubleStringNumberConverter;
        final var f = new DispatchAdapter(10);
        final var v = new FunctionWrapper(mapper, 7);
        return new ConverterFactory(f, converter, v);
    }

    public static ConverterFactory forDurationMapper(final Function mapper) {
        final FunctionWrapper converter = Converters.classOrStringConverter;
        final var durationFormat = new DispatchAdapter(9);
        final var validator = new FunctionWrapper(mapper, 7);
        return new ConverterFactory(durationFormat, converter, validator);
    }
}
