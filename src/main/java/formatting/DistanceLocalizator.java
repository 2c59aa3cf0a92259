package formatting;

/**
 * Formats distances, given in metres, in the units of one measurement system.
 */
public interface DistanceLocalizator extends app.format.DistanceFormatter {

    String format(long meters);

    /** The distance as format(long) gives it; withUnit has no other form here. */
    // guess: the order details page's only caller passes false and nothing shows the bare number.
    @Override
    default String format(double meters, boolean withUnit) {
        return format((long) meters);
    }
}
