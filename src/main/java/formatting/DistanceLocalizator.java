package formatting;

/**
 * Formats distances, given in metres, in the units of one measurement system.
 */
public interface DistanceLocalizator {

    String format(long meters);
}
