package j4;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result of the main activity's notification permission request (kind 4). Nothing waits for
 * it: while the permission is missing, the system drops the reminder's notification.
 */
public final class a_2 implements ActivityResultCallback<Boolean> {

    public a_2(int kind, Object target) {
    }

    @Override
    public void onActivityResult(Boolean granted) {
    }
}
