package com.google.android.gms.internal.mlkit_vision_face_bundled;

import androidx.emoji2.text.flatbuffer.MetadataList;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

/**
 * Emoji metadata of an emoji font.
 */
public final class n9_2 {
    private n9_2() {
    }

    /**
     * Reads the emoji metadata table from the font file in the buffer, with the emoji library's
     * own reader (which the library keeps to its package).
     */
    public static MetadataList b(ByteBuffer font) throws IOException {
        try {
            Method read = Class.forName("androidx.emoji2.text.MetadataListReader").getDeclaredMethod("read", ByteBuffer.class);
            read.setAccessible(true);
            return (MetadataList) read.invoke(null, font);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Emoji metadata reader is missing", e);
        }
    }
}
