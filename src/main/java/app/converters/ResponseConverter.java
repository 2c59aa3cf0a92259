package app.converters;

import android.net.Uri;

/**
 * Turns what a server reply carries into what the screen acts on; kind picks how. 24: the Stripe
 * set-up page's address (ModePresenter) into the Uri the page is opened with.
 */
public final class ResponseConverter implements p60.h_2<Object, Object> {
    public final int kind;

    public ResponseConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 24) {
            return Uri.parse((String) value);
        }
        throw new IllegalStateException("Response converter kind " + kind + " is not known");
    }
}
