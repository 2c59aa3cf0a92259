package policy;

/** The view of the location-policy screen, as its presenter attaches and detaches it. */
public interface LocationPolicy {
}
