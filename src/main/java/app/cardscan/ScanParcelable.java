/*
 * Marker interface that adds no members to Parcelable.
 */
package app.cardscan;

import android.os.Parcelable;

public interface ScanParcelable extends Parcelable {
}
