package app.format;

/**
 * Formats a distance given in metres in the units it was made for, with the unit's name after
 * the number when withUnit is set.
 */
public interface DistanceFormatter {
    String format(double meters, boolean withUnit);
}
