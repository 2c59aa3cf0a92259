package mapmodel;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.maps.model.MapStyleOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * A map style: the JSON list of styling rules that the map service applies.
 */
public final class MapStyle {
    public final String json;

    public MapStyle(String json) {
        this.json = json;
    }

    /** Reads the style from a raw resource. */
    public static MapStyle fromRawResource(Context context, int resourceId) {
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return new MapStyle(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new Resources.NotFoundException("Failed to read resource " + resourceId + ": " + e);
        }
    }

    /** The same style in the form the map service reads. */
    public MapStyleOptions toOptions() {
        return new MapStyleOptions(json);
    }
}
