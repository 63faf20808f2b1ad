package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.coordinator.SavedState;

/**
 * Creator of saved states read back from a parcel; kind 2 stands for the coordinator's state.
 */
public final class m3_2 implements Parcelable.ClassLoaderCreator<SavedState> {
    public final int kind;

    public m3_2(int kind) {
        this.kind = kind;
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
