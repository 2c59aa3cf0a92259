/*
 * Mutable holder for a single GeoEntry, which stays null until assigned.
 */
package holders2;

import geo.GeoEntry;

public final class ValueHolder {

    public GeoEntry value;
}
