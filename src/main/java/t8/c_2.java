package t8;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import m8.z_2;

/** A bitmap resource seen as a drawable: each get wraps the bitmap in a new BitmapDrawable. */
public final class c_2 implements z_2 {
    public final Resources resources;
    public final z_2 bitmap;

    public c_2(Resources resources, z_2 bitmap) {
        this.resources = resources;
        this.bitmap = bitmap;
    }

    @Override
    public Object get() {
        return new BitmapDrawable(resources, (Bitmap) bitmap.get());
    }
}
