/*
 * Mapping function for NumberFormatterImpl's formatter cache. It builds a decimal FormatHandle for
 * the owner's locale from the key's digit counts. Grouping comes from the constructor argument,
 * which getFormatter takes from the same value it puts in the key.
 */
package app.format;

import com.google.android.gms.internal.mlkit_vision_face_bundled.qf_2;

import java.util.function.Function;

public final class CachedFormatterFunction implements Function {
    public final NumberFormatterImpl owner;
    public final boolean grouping;

    public CachedFormatterFunction(NumberFormatterImpl impl, boolean withGrouping) {
        owner = impl;
        grouping = withGrouping;
    }

    @Override
    public final Object apply(Object obj) {
        FormatKey key = (FormatKey) obj;
        FormatLocale locale = owner.locale;
        int intDigits = key.integerDigits;
        int fracDigits = key.fractionDigits;
        return qf_2.a(FormatStyle.DECIMAL, locale, intDigits, fracDigits, grouping);
    }
}
