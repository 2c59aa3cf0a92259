/*
 * Tile overlay options written in a safe-parcel layout. The layout is an outer header, then
 * numbered fields each preceded by its own header, and finally the total length written back into
 * the header. Field 2 holds the tile provider's binder, or null when no provider is set. Fields 3
 * to 6 hold visibility, z-index, fade-in and transparency as 4-byte values. Reading is left to the
 * creator, which must expect the same field numbers and sizes.
 */
package app.tiles;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.parcel.ParcelCreator;
import app.parcel.ParcelableBase;
import app.parcel.SafeParcelWriter;
import app.tiles.internal.ITileProvider;

public final class TileOptions extends ParcelableBase {

    public ITileProvider tileProvider;

    public boolean visible;

    public float zIndex;

    public boolean fadeIn;

    public float transparency;

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // The returned position marks where the object starts, and finishHeader needs it to fill
        // in the length.
        int start = SafeParcelWriter.beginHeader(dest, 20293);

        IInterface obj;
        IBinder binder = null;
        // With no provider, field 2 is written with a null binder, so the field is still present.
        if (tileProvider != null) {
            obj = tileProvider;
        } else {
            obj = null;
        }
        if (obj != null) {
            binder = obj.asBinder();
        }

        SafeParcelWriter.writeIBinder(dest, 2, binder);

        // Each of the four remaining fields holds exactly one int or float, so every header
        // declares 4 bytes.
        int size2 = 4;
        SafeParcelWriter.writeHeader(dest, 3, size2);
        // Booleans are stored as 1 or 0 ints.
        dest.writeInt(visible ? 1 : 0);

        SafeParcelWriter.writeHeader(dest, 4, size2);
        dest.writeFloat(zIndex);

        SafeParcelWriter.writeHeader(dest, 5, size2);
        dest.writeInt(fadeIn ? 1 : 0);

        SafeParcelWriter.writeHeader(dest, 6, size2);
        dest.writeFloat(transparency);

        // Writes the length of everything after the start position into the header that
        // beginHeader opened.
        SafeParcelWriter.finishHeader(dest, start);
    }

    public TileOptions() {
        super(0);
    }

    @NonNull
    public static final Parcelable.Creator<TileOptions> CREATOR =
            new ParcelCreator(23);
}
