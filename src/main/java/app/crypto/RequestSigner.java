package app.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Signs payment account requests: the signature is a timestamp encrypted with the payment
 * account's public key (Base64 X.509), so the server can tell a fresh request from a replay.
 */
public class RequestSigner {

    /**
     * The current time in milliseconds, as text.
     */
    public String timestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public String sign(String timestamp, String publicKey) {
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] signed = cipher.doFinal(timestamp.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(signed, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Cannot sign the payment account request", e);
        }
    }
}
