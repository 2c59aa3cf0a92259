package com.google.android.gms.internal.measurement;

import java.io.IOException;

import android.util.Base64;

import app.image.ImageData;
import app.image.ImageDataSource;

/**
 * The bytes of images as forms and profiles carry them: b decodes the Base64 text of an image
 * field, c reads the bytes an image holds (to send them).
 */
public final class b4_2 {

    private b4_2() {
    }

    /** The bytes of the Base64 text; null for null. */
    public static byte[] b(String base64) {
        return base64 == null ? null : Base64.decode(base64, Base64.DEFAULT);
    }

    /** The image's bytes; null for no image. An image that holds no bytes cannot be read. */
    public static byte[] c(ImageData image) throws IOException {
        if (image == null) {
            return null;
        }
        if (image instanceof ImageDataSource) {
            return ((ImageDataSource) image).getBytes();
        }
        throw new IOException("No bytes to read from " + image);
    }
}
