package pinning;

import com.google.android.gms.internal.mlkit_vision_face_bundled.s9_2;

import java.util.Arrays;
import java.util.Objects;

import service.ServiceClient;

import query.filter.ValueFunction;

import app.camera3.StringFormatter;
import app.money.StringTrimmer;

/**
 * Binding between a hostname and an allowed set of public key hashes. Immutable.
 */
public final class CertificatePin extends s9_2 {

    /**
     * Hostname to be pinned.
     */
    public final String hostname;

    /**
     * List of pinned key hashes.
     */
    public final byte[][] publicKeyHashes;

    /**
     * Class constructor.
     *
     * @param hostname   Hostname to pin.
     * @param publicKeyHashes List of pinned key hashes.
     */
    public CertificatePin(final String hostname, final byte[][] publicKeyHashes) {
        this.hostname = hostname;
        this.publicKeyHashes = publicKeyHashes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            final Class<?> objClass = obj.getClass();

            // The exact class is compared, so an instance of any other class is never equal, even
            // one that extends s9_2.
            if (CertificatePin.class == objClass) {
                final CertificatePin other = (CertificatePin) obj;
                // deepEquals compares the bytes of each hash, so two separate arrays with the same
                // content count as equal.
                return Objects.equals(this.hostname, other.hostname) && Objects.deepEquals(this.publicKeyHashes, other.publicKeyHashes);
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // deepHashCode matches the content comparison in equals, so equal pins give equal hashes.
        return Objects.hash((Object) this.hostname, (Object) Arrays.deepHashCode(this.publicKeyHashes));
    }

    @Override
    public final String toString() {
        // When the hash array is null the text shows null instead of a bracketed list.
        return StringFormatter.concat("CertificatePinningScheme{hostname='", this.hostname, "', publicKeyHashes=", (this.publicKeyHashes == null ? null : ServiceClient.concat("[", StringTrimmer.join(Arrays.asList(this.publicKeyHashes), ", ", new ValueFunction(7)), "]")), "}");
    }
}
