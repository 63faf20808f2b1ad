package e;

import android.os.VibrationEffect;

/** The short button vibration. */
public final class HapticUtils {
    private HapticUtils() {
    }

    public static VibrationEffect createVibrationEffect() {
        return VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
