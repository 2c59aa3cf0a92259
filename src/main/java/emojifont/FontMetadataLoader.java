package emojifont;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import emojidata.EmojiMetadata;

/**
 * Loads the emoji font from a font provider and builds its metadata. The callback is read and
 * cleared only under lock; a loader with no callback left fetches nothing.
 */
public final class FontMetadataLoader {

    /** Told the outcome of one load: c with the metadata, b with the failure. */
    public interface Callback {
        void c(EmojiMetadata metadata);

        void b(Throwable error);
    }

    public final Context context;
    public final FontRequest request;
    public final Object lock = new Object();
    public Callback callback;

    public FontMetadataLoader(Context context, FontRequest request, Callback callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    /**
     * Asks the provider for the font; the result code of the first font tells whether it was
     * found (0). A provider that cannot be asked throws.
     */
    public FontsContractCompat.FontInfo fetchFontInfo() throws PackageManager.NameNotFoundException {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    /** Ends the load: no later result reaches the callback. */
    public void release() {
        synchronized (lock) {
            callback = null;
        }
    }
}
