package app.image;

/**
 * The driver's profile photo as the bytes the server sent or the app will send.
 */
public final class ProfileImageData implements ImageDataSource {

    public byte[] bytes;

    public ProfileImageData(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Null or empty bytes give no image (null). */
    public static ProfileImageData fromBytes(byte[] bytes) {
        return bytes == null || bytes.length == 0 ? null : new ProfileImageData(bytes);
    }

    @Override
    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public void release() {
        bytes = null;
    }
}
