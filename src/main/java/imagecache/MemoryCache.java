package imagecache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Recently used images kept in memory, the least recently used dropped first. Kind 1 measures
 * maxSize in bytes of bitmap memory; any other kind counts entries.
 */
public final class MemoryCache extends LruCache<Object, Object> {

    public final int kind;

    public MemoryCache(int maxSize, int kind) {
        super(Math.max(1, maxSize));
        this.kind = kind;
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        if (kind == 1 && value instanceof Bitmap) {
            return Math.max(1, ((Bitmap) value).getAllocationByteCount());
        }
        return 1;
    }
}
