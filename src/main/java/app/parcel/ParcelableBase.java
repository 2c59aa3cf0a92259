/*
 * Abstract base that adds nothing to ParcelableData and leaves Parcelable's methods to subclasses.
 */
package app.parcel;

import app.models.ParcelableData;

public abstract class ParcelableBase implements ParcelableData {
}
