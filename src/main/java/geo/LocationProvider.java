package geo;

/**
 * Where a location fix comes from.
 */
public enum LocationProvider {
    GPS,
    NETWORK,
    FUSED
}
