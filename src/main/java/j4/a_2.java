package j4;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result of the main activity's notification permission request (kind 4). Nothing waits for
 * it: while the permission is missing, the system drops the reminder's notification.
 */
public final class a_2 implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Boolean granted) {
    }
}
