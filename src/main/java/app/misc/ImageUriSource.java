/*
 * Reads the content behind a Uri through the context's ContentResolver and returns it as a base64
 * data-URI string. On release it deletes the underlying file. Equality and hash code follow the
 * Uri alone. release clears the context, so getData works only before release and throws
 * afterwards.
 */
package app.misc;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import data.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.format.CardFormatter;

import utils.FileUtils;
import utils.UriFiles;

public final class ImageUriSource implements DataSource {

    public final Uri uri;
    public Context context;
    public final boolean deleteOnClose;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ImageUriSource)
            return uri.equals(((ImageUriSource) obj).uri);
        return super.equals(obj);
    }

    public ImageUriSource(Context context, Uri uri) {
        CardFormatter.forClass(ImageUriSource.class);
        this.context = context;
        this.uri = uri;
        this.deleteOnClose = true;
    }

    @Override
    public String getData() throws IOException {
        if (context == null)
            throw new RuntimeException("getData is context-dependent method, but context is null");
        // The prefix always says PNG, whatever the stored type, giving
        // "data:image/png;base64,..."; Base64.NO_WRAP keeps the payload on one line.
        String mime = "image/png";
        String prefix = "data:" + mime + ";base64,";
        String imageDataBytes;
        // try-with-resources closes the stream even when reading fails, and any IOException
        // propagates to the caller.
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            // The stream is copied in 1024-byte chunks until read returns -1, holding the whole
            // image in memory before encoding. For example, 3000 bytes become 4000 base64
            // characters after the prefix.
            int bufferSize = 1024;
            byte[] buffer = new byte[bufferSize];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
            imageDataBytes = prefix + Base64.encodeToString(byteBuffer.toByteArray(), Base64.NO_WRAP);
        }
        return imageDataBytes;
    }

    @Override
    public void release() {
        if (deleteOnClose) {
            if (context != null) {
                // reading the field makes sure FileUtils is initialized before use
                CardFormatter log = FileUtils.log;
                // Deletion is tried twice with the same uri, first passing the temporary-photo
                // path prefix and then the cache directory path.
                UriFiles.delete(context, uri, "fileprovider/photos/TMP_PHOTO_");
                UriFiles.delete(context, uri, context.getCacheDir().getPath());
            }
        }
        // Once context is null, a second release deletes nothing and getData throws.
        context = null;
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
};
