package q8;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;

/**
 * Loads an Android resource by its id: the id is turned into its android.resource Uri, which
 * uriLoader loads.
 */
public final class b_2 implements r_2 {
    public final Resources resources;
    public final r_2 uriLoader;

    public b_2(Resources resources, r_2 uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    /** The Uri of the resource, or null when the id names no resource. */
    public Uri uriOf(int resourceId) {
        try {
            return new Uri.Builder()
                    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(resources.getResourcePackageName(resourceId))
                    .appendPath(resources.getResourceTypeName(resourceId))
                    .appendPath(resources.getResourceEntryName(resourceId))
                    .build();
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    @Override
    public boolean a(Object model) {
        if (!(model instanceof Integer)) {
            return false;
        }
        Uri uri = uriOf((Integer) model);
        return uri != null && uriLoader.a(uri);
    }
}
