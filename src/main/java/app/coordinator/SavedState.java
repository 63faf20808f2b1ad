/*
 * Saves a sparse map of int ids to Parcelables after the parent's super state. writeToParcel
 * writes the super state, then the count, the id array and the state array, and the Parcel
 * constructor reads them back in that order, so the two must change together.
 */
package app.coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.customview.view.AbsSavedState;

public final class SavedState extends AbsSavedState {

    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

    public SparseArray sparseStates;

    public SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // The count written first sizes the id array, so readIntArray finds an array of the same
        // length.
        final int size = source.readInt();

        int[] ids = new int[size];
        source.readIntArray(ids);

        Parcelable[] states = source.readParcelableArray(loader);

        sparseStates = new SparseArray<>(size);
        for (int i = 0; i < size; i++) sparseStates.append(ids[i], states[i]);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getSuperState(), flags);

        // A null map is written as a count of 0 with two empty arrays, and it reads back as an
        // empty SparseArray.
        final int size = sparseStates != null ? sparseStates.size() : 0;
        dest.writeInt(size);
        int[] ids = new int[size];
        Parcelable[] states = new Parcelable[size];

        for (int i = 0; i < size; i++) {
            ids[i] = sparseStates.keyAt(i);
            states[i] = (Parcelable) sparseStates.valueAt(i);
        }
        dest.writeIntArray(ids);
        dest.writeParcelableArray(states, flags);
    }
}
