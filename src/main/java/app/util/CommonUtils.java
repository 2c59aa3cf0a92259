package app.util;

import android.util.Base64;

/** Encoding helpers. */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** The bytes as one line of Base64, safe to store in a text preference. */
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
