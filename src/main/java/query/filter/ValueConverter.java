/*
 * Turns a JSON condition object into a PendingAction. It parses the "op.v" member in a shape
 * chosen by the adapter's kind, then binds the result to the predicate and the converters. Kinds
 * 7, 9 and 10 parse a single zoned date-time, duration or double. Kinds 8, 11 and 12 turn a
 * two-element array into an ExpiryDate of doubles, date-times or durations, and give null when the
 * array is absent. Kinds 6 and 13, and every other kind, pass the array with a RuleParser adapter
 * or factory to e4_2.m.
 */
package query.filter;

import app.money.ExpiryDate;
import app.money.ExpiryDateDefaults;
import app.offer.DispatchAdapter;

import com.google.android.gms.internal.measurement.e4_2;

import durations.DurationValue;

import java.util.function.Function;

import json.JsonObject;

import pending.PendingAction;

public final class ValueConverter implements Function {
    public final DispatchAdapter adapter;
    public final TwoArgPredicate predicate;
    public final Converters converters;

    public ValueConverter(final DispatchAdapter adapter, final Converters c, final TwoArgPredicate t) {
        this.adapter = adapter;
        predicate = t;
        converters = c;
    }

    @Override
    public final Object apply(final Object value) {
        // The argument must be a JsonObject, and any other type throws ClassCastException.
        final var c = (JsonObject) value;
        Object converted;
        // The switch is on the adapter's kind, not on the JSON, so one ValueConverter always
        // expects the same shape of "op.v".
        switch (adapter.kind) {
            case 6:
                converted = e4_2.m(c.getArray("op.v"), RuleParser.secondaryAdapter);
                break;
            case 8:
                final var array = c.getArray("op.v");
                if (array != null) {
                    // If elements 0 and 1 read as "1.5" and "3", the ExpiryDate gets 1.5 and 3.0.
                    final Double low = Double.parseDouble(array.getString(0));
                    final Double high = Double.parseDouble(array.getString(1));
                    // read only so that ExpiryDateDefaults gets initialized
                    final int defaultKind = ExpiryDateDefaults.defaultKind;
                    converted = new ExpiryDate(low, high);
                } else
                    converted = null;
                break;
            case 7:
                // The object holds the date-time text under "dt" and the zone under "tz". A
                // missing key yields null, and DispatchAdapter.parseZonedDateTime receives the
                // values as read.
                final var element = c.getObject("op.v");
                converted = DispatchAdapter.parseZonedDateTime(element.getString("dt", null), element.getString("tz", null));
                break;
            case 9:
                final var str = c.getString("op.v", null);
                converted = DurationValue.parse(str);
                break;
            case 10:
                // A missing "op.v" passes null to Double.parseDouble, which throws
                // NullPointerException.
                converted = Double.parseDouble(c.getString("op.v", null));
                break;
            case 11:
                final var range = c.getArray("op.v");
                if (range != null) {
                    final var arr = range.items;
                    // Each end is taken only when the array is long enough and the element is a
                    // JsonObject; otherwise it is null.
                    final var startValue = arr.size() > 0 ? arr.get(0) : null;
                    final var start = startValue instanceof JsonObject ? (JsonObject) startValue : null;
                    final var endValue = arr.size() > 1 ? arr.get(1) : null;
                    final var end = endValue instanceof JsonObject ? (JsonObject) endValue : null;
                    final var startTime = DispatchAdapter.parseZonedDateTime(start.getString("dt", null), start.getString("tz", null));
                    final var endTime = DispatchAdapter.parseZonedDateTime(end.getString("dt", null), end.getString("tz", null));
                    final int defaultKind = ExpiryDateDefaults.defaultKind;
                    converted = new ExpiryDate(startTime, endTime);
                } else
                    converted = null;
                break;
            case 12:
                final var range2 = c.getArray("op.v");
                if (range2 != null) {
                    // Both bounds are parsed by DurationValue.parse from the strings at positions
                    // 0 and 1.
                    final DurationValue low = DurationValue.parse(range2.getString(0));
                    final DurationValue high = DurationValue.parse(range2.getString(1));
                    final int defaultKind = ExpiryDateDefaults.defaultKind;
                    converted = new ExpiryDate(low, high);
                } else
                    converted = null;
                break;
            case 13:
                converted = e4_2.m(c.getArray("op.v"), RuleParser.primaryAdapter);
                break;
            default:
                converted =  e4_2.m(c.getArray("op.v"), RuleParser.primaryFactory);
                break;
        }
        // Every branch reaches this line. A null converted value, which comes from an absent
        // array, is still wrapped.
        return new PendingAction(predicate, converted, converters, 17);
    }
}
