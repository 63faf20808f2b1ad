package android.support.v4.media;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Permission helpers of the main activity. */
public final class d_2 {
    private d_2() {
    }

    /** Whether the notification permission request should be explained first. */
    public static boolean v(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS);
    }
}
