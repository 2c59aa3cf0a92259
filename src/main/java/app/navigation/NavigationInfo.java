/*
 * Value object over a map of navigation values. Equality and hash code come from the map, and
 * toString lists the entries inside "NavigationInfo{...}", joined by ", " through ViewMapper(3).
 */
package app.navigation;

import payment.form.ViewMapper;
import app.money.StringTrimmer;

import java.util.HashMap;

public final class NavigationInfo {
    public final HashMap values;

    public NavigationInfo(HashMap values) {
        this.values = values;
    }

    @Override
    public final boolean equals(Object other) {
        if (other != null) {
            Class otherClass = other.getClass();
            // Requires the exact class, so null or any other type is never equal.
            if (NavigationInfo.class == otherClass) {
                return this.values.equals(((NavigationInfo) other).values);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigationInfo{" + StringTrimmer.join(this.values.entrySet(), ", ", new ViewMapper(3)) + "}";
    }
}
