package rating;

/**
 * The page where the driver rates the trip. Its views are read through the page's lazy fields
 * (see ActivityFieldExtractor), so the contract adds nothing a presenter could call.
 */
public interface RateTripView extends app.screens.AttachedView {
}
