package view.binding;

import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.function.BiConsumer;

import app.model.MessageStyle;

/**
 * Pushes a screen property's value to its bound view (the view itself or a holder of it); kind
 * picks the property: 0 focus of a code field, 1 its error text, 3 the items of an item button
 * (enabled while there are any), 4 whether a view takes clicks, 12 the message style of a text,
 * 15 a counter pair shown as "first/second", 16 the most lines a text shows. A null value changes
 * nothing, except for the error text, which it clears.
 */
public final class PropertySetter implements BiConsumer {
    public final int kind;

    public PropertySetter(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object bound, Object value) {
        View view = bz.PropertyBinder.viewOf(bound);
        if (value == null && kind != 1) {
            return;
        }
        switch (kind) {
            case 0:
                if ((Boolean) value) {
                    view.requestFocus();
                } else {
                    view.clearFocus();
                }
                return;
            case 1:
                ((TextView) view).setError((CharSequence) value);
                return;
            case 3:
                view.setEnabled(!((List) value).isEmpty());
                return;
            case 4:
                view.setClickable((Boolean) value);
                return;
            case 12: {
                MessageStyle style = (MessageStyle) value;
                if (view instanceof wn.StyleableView) {
                    ((wn.StyleableView) view).applyStyle(style);
                } else {
                    // A plain view marks an error by its activated state.
                    view.setActivated(style == MessageStyle.ERROR);
                }
                return;
            }
            case 15: {
                app.money.Pair pair = (app.money.Pair) value;
                ((TextView) view).setText(pair.first + "/" + pair.second);
                return;
            }
            case 16:
                ((TextView) view).setMaxLines((Integer) value);
                return;
            default:
                throw new IllegalStateException("Unknown property kind " + kind);
        }
    }
}
