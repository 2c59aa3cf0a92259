package decisions;

import app.analytics.Analytics;
import app.analytics.EventParams;

/**
 * Reports what the driver decided about an offer. The reason tells why an offer was not taken:
 * {@link #DECLINED}, {@link #KEPT_FOR_LATER} or {@link #TIMED_OUT}.
 */
public final class OfferDecisions {
    public static final int DECLINED = 2;
    public static final int KEPT_FOR_LATER = 3;
    public static final int TIMED_OUT = 4;

    private OfferDecisions() {
    }

    /** Reports the decision with the offer's destination, whether it was accepted and why. */
    public static void reject(Object destination, boolean accepted, int reason) {
        EventParams params = new EventParams();
        params.put("destination", String.valueOf(destination));
        params.put("accepted", accepted);
        params.put("reason", reasonName(reason));
        Analytics.logEvent("Driver_OfferDecision", params);
    }

    static String reasonName(int reason) {
        switch (reason) {
            case DECLINED:
                return "declined";
            case KEPT_FOR_LATER:
                return "kept_for_later";
            case TIMED_OUT:
                return "timed_out";
            default:
                return String.valueOf(reason);
        }
    }
}
