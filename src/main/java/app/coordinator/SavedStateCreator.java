/*
 * Rebuilds coordinator saved states from a parcel and passes the class loader through when one is
 * given.
 */
package app.coordinator;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of the coordinator's saved states read back from a parcel.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<SavedState> {
    @Override
    public SavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new SavedState(source, loader);
    }

    @Override
    public SavedState createFromParcel(Parcel source) {
        return new SavedState(source, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        // This only allocates the array; every slot starts as null.
        return new SavedState[size];
    }
}
