package crypto;

/**
 * Turns a stored config payload back into its compressed bytes. The app's implementation is
 * provided with the config it belongs to; this type only names the step.
 */
public interface PayloadDecoder {
    byte[] decode(byte[] data) throws Exception;
}
