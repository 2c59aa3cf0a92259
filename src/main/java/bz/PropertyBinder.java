package bz;

import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.design.customviews.code.CodeEdit;

import java.util.function.BiConsumer;

import app.binders.BaseViewBinder;
import yv.ScreenBindings;

/**
 * Pushes a screen property's value to its view; kind picks the property. The bound object is the
 * view itself, a BaseViewBinder or a ButtonWidget holding it. 19 enabled, 20 visible (hidden is
 * GONE), 21 title; 26 to 29 are the code field of a CodeEditScreen: 26 hint, 27 code length, 28
 * enabled, 29 code.
 */
public final class PropertyBinder implements BiConsumer {
    public final int kind;

    public PropertyBinder(int kind) {
        this.kind = kind;
    }

    public static View viewOf(Object bound) {
        if (bound instanceof app.widgets.ButtonWidget) {
            return ((app.widgets.ButtonWidget) bound).getView();
        }
        if (bound instanceof offer.OfferContainerHelper) {
            return ((offer.OfferContainerHelper) bound).getContainer();
        }
        return bound instanceof BaseViewBinder ? ((BaseViewBinder) bound).view : (View) bound;
    }

    @Override
    public final void accept(Object bound, Object value) {
        if (bound instanceof app.exit.ExitState) {
            // A page's exit (its back action) as a button: it works while the button is enabled
            // and shown, and has no label.
            if (kind == 19 || kind == 20) {
                ((app.exit.ExitState) bound).enabled = (Boolean) value;
            }
            return;
        }
        switch (kind) {
            case 19:
                viewOf(bound).setEnabled((Boolean) value);
                return;
            case 20:
                // A binder shows and hides its view its own way (a placeholder's container too).
                if (bound instanceof BaseViewBinder) {
                    ((BaseViewBinder) bound).setVisible((Boolean) value);
                    return;
                }
                viewOf(bound).setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
                return;
            case 21: {
                View view = viewOf(bound);
                // No title set keeps the layout's caption; the slider's holder shows it on the
                // slider's own label, and any other view without text of its own carries the title
                // as its content description (the toolbar icon's back description).
                if (value == null) {
                    return;
                }
                if (view instanceof TextView) {
                    ((TextView) view).setText((CharSequence) value);
                } else if (bound instanceof app.driver.ui.OfferActionSliderHolder) {
                    ((app.driver.ui.OfferActionSliderHolder) bound).setText(value.toString());
                } else {
                    view.setContentDescription((CharSequence) value);
                }
                return;
            }
            case 26:
                codeEdit(bound).setHint((CharSequence) value);
                return;
            case 27: {
                // 0 keeps the field's own length.
                int length = (Integer) value;
                if (length > 0) {
                    CodeEdit edit = codeEdit(bound);
                    edit.codeLength = length;
                    edit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(length)});
                }
                return;
            }
            case 28:
                codeEdit(bound).setEnabled((Boolean) value);
                return;
            case 29: {
                // The code set here is not reported back as typed.
                ScreenBindings bindings = (ScreenBindings) bound;
                bindings.active = false;
                try {
                    ((CodeEdit) bindings.view).setCode((String) value);
                } finally {
                    bindings.active = true;
                }
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown property kind " + kind);
        }
    }

    private static CodeEdit codeEdit(Object bound) {
        return (CodeEdit) ((ScreenBindings) bound).view;
    }
}
