package labels;

/** The labels of the order details page's stops and rows; the locale's text set carries them. */
public interface LabelResources {
    String pickupLabel();

    String dropOffLabel();

    String stopLabel();

    String couponLabel();

    /** The row of the day and time the order ended. */
    String dateLabel();
}
