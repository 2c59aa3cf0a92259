/*
 * Applies one of thirty conversions, chosen by the kind fixed at construction. Kinds 0 to 6 handle
 * scalars: number to text, hyphen-to-underscore normalization, text or number to double, text to
 * DurationValue, a date-time returned as given, and epoch milliseconds to a ZonedDateTime in the
 * system zone. Kinds 8 to 22 and 26 onward return the value of one LazyValue field of an activity.
 * Kinds 23 to 25 create an ItemDiffer or read its state. Every cast is unchecked, so a value of
 * the wrong type throws ClassCastException.
 */
package query.filter;

import app.itemlist.ItemDiffer;
import app.offer.FunctionWrapper;
import app.money.StringTrimmer;
import app.holders.ValueHolder;

import com.lanviren.taxi.android.presentation.view.AboutFeatureActivity;
import com.lanviren.taxi.android.presentation.view.NotificationDetailsActivity;
import com.lanviren.taxi.android.presentation.view.NotificationsActivity;
import com.lanviren.taxi.driver.view.DriverBackgroundRestrictionsActivity;
import com.lanviren.taxi.driver.view.DriverStripeInfoActivity;

import durations.DurationValue;

import items.ListItem;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.chrono.ChronoZonedDateTime;
import java.util.function.Function;

import lazy.LazyValue;

public final class ValueAccessor implements Function {
    public final int kind;

    public ValueAccessor(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object value) {
        switch (kind) {
            case 0:
                // The Object overload is chosen, so a null Number becomes the text "null", not
                // null.
                return String.valueOf((Number) value);
            case 1: {
                final var text = (String) value;
                // read only so that Converters gets initialized
                final FunctionWrapper base = Converters.baseConverter;
                // Hyphens become underscores before normalization, so "a-b" reaches normalize as
                // "a_b".
                final var up = text.replace('-', '_');
                return StringTrimmer.normalize(up);
            }
            case 2:
                // Non-numeric text throws NumberFormatException, and null throws
                // NullPointerException.
                return Double.parseDouble((String) value);
            case 3:
                // Any Number subtype is widened to double, and null throws NullPointerException.
                return ((Number) value).doubleValue();
            case 4:
                return DurationValue.parse((String) value);
            case 5: {
                final var time = (ChronoZonedDateTime) value;
                // The date-time is returned unchanged.
                final FunctionWrapper base = Converters.baseConverter;
                return time;
            }
            case 6: {
                // A null Long throws when it is unboxed. The zone is read from the system on each
                // call, so the result follows the current default zone.
                final var millis = (Long) value;
                final FunctionWrapper base = Converters.baseConverter;
                final var instant = Instant.ofEpochMilli(millis);
                return ZonedDateTime.ofInstant(instant, ZoneId.systemDefault());
            }
            case 7:
                return com.bumptech.glide.d_2.c(2, (byte[]) value);
            case 8:
                // Each branch of this kind reads one field of the activity and returns the
                // LazyValue's getValue() at the moment apply runs.
                final var lazyImage = ((NotificationDetailsActivity) value).image;
                return ((LazyValue) lazyImage).getValue();
            case 9:
                return ((LazyValue) ((NotificationDetailsActivity) value).title).getValue();
            case 10:
                return ((LazyValue) ((NotificationDetailsActivity) value).message).getValue();
            case 11:
                return ((LazyValue) ((NotificationDetailsActivity) value).actionButton).getValue();
            case 12:
                return ((LazyValue) ((AboutFeatureActivity) value).title).getValue();
            case 13:
                return ((LazyValue) ((AboutFeatureActivity) value).featureList).getValue();
            case 14:
                return ((LazyValue) ((DriverStripeInfoActivity) value).title).getValue();
            case 15:
                return ((LazyValue) ((DriverStripeInfoActivity) value).subtitle).getValue();
            case 16:
                return ((LazyValue) ((DriverStripeInfoActivity) value).description).getValue();
            case 17:
                return ((LazyValue) ((DriverStripeInfoActivity) value).primaryButton).getValue();
            case 18:
                return ((LazyValue) ((DriverStripeInfoActivity) value).secondaryButton).getValue();
            case 19:
                return ((LazyValue) ((NotificationsActivity) value).title).getValue();
            case 20:
                return ((LazyValue) ((NotificationsActivity) value).notificationList).getValue();
            case 21:
                return ((LazyValue) ((NotificationsActivity) value).emptyImage).getValue();
            case 22:
                return ((LazyValue) ((NotificationsActivity) value).emptyMessage).getValue();
            case 23:
                // A new ItemDiffer is created around the item on each call.
                return new ItemDiffer((ListItem) value);
            case 24:
                return ((ItemDiffer) value).state;
            case 25:
                // Expects a ValueHolder whose value is an ItemDiffer, and returns the key of that
                // differ's state.
                return ((ItemDiffer) ((ValueHolder) value).value).state.key;
            case 26:
                return ((LazyValue) ((DriverBackgroundRestrictionsActivity) value).illustration).getValue();
            case 27:
                return ((LazyValue) ((DriverBackgroundRestrictionsActivity) value).message).getValue();
            case 28:
                return ((LazyValue) ((DriverBackgroundRestrictionsActivity) value).primaryButton).getValue();
            // Every kind from 29 upward, and every negative kind, ends here.
            default:
                return ((LazyValue) ((DriverBackgroundRestrictionsActivity) value).secondaryButton).getValue();
        }
    }
}
