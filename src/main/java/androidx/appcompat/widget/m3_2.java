package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.coordinator.SavedState;

/**
 * Creator of the coordinator's saved states read back from a parcel.
 */
public final class m3_2 implements Parcelable.ClassLoaderCreator<SavedState> {
    /** kind selects the state this creator makes; the coordinator's, 2, is the only one. */
    public m3_2(int kind) {
    }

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
        return new SavedState[size];
    }
}
