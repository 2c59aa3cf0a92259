package io;

import java.util.Locale;

/**
 * Words for counts of route points in one language: "stop" for one, "stops" for any other count.
 */
public final class RouteDataFormatter {

    public final Locale locale;

    public RouteDataFormatter(Locale locale) {
        this.locale = locale;
    }

    public String pluralFor(int count) {
        return count == 1 ? "stop" : "stops";
    }
}
