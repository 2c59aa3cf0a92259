package api;

/**
 * Tells the server when the driver will arrive.
 */
public interface EtaApi {
}
