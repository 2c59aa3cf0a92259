/*
 * Marker interface extending Parcelable with no members of its own.
 */
package app.models;

import android.os.Parcelable;

public interface ParcelableData extends Parcelable {
}
