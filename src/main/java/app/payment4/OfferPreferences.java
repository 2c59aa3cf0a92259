/*
 * Only keeps the SharedPreferences it is given, fixed at construction; it reads and writes nothing
 * itself.
 */
package app.payment4;

import android.content.SharedPreferences;

/**
 * The driver's stored offer settings.
 */
public final class OfferPreferences {

    public final SharedPreferences store;

    public OfferPreferences(SharedPreferences store) {
        this.store = store;
    }
}
