/*
 * Gathers the static helpers the screens share: finding the main navigation controller, building
 * the home-to-setup arguments, loading drawables and making tint filters. It keeps no state, and
 * the private constructor stops anyone from making an instance.
 */
package data;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.galviro.combapu.R;

import app.duedate.HomeToSetupArgs;

/**
 * Static helpers the screens share: the navigation controller of the main activity, the setup
 * action, drawables and colour filters.
 */
public final class AppDatabase {
    private AppDatabase() {
    }

    /** The controller of the navigation host in activity_main. */
    public static NavController findNavController(Activity activity) {
        // This works only once the activity's content view contains nav_host_fragment; otherwise
        // Navigation throws IllegalStateException.
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /** The action from home to the setup screen, in the argument order of HomeToSetupArgs. */
    public static HomeToSetupArgs buildSetupArgs(int verticalPosition, int horizontalPosition, boolean longClick, String arrayString, String roomName, String backgroundString, boolean isRecurringTask, int[] excludedMonths) {
        // The arguments are passed on in the same order they arrive, so callers must keep to the
        // parameter order of HomeToSetupArgs.
        return new HomeToSetupArgs(verticalPosition, horizontalPosition, longClick, arrayString, roomName, backgroundString, isRecurringTask, excludedMonths);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    /** Tints a drawable with the given colour. */
    public static ColorFilter createColorFilter(int color) {
        // SRC_ATOP keeps the drawable's alpha and paints the given colour over it, so transparent
        // areas stay transparent and every opaque pixel takes that colour.
        return BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP);
    }
}
