/*
 * Reads the theme's elevation overlay switch, overlay color, overlay accent color and surface
 * color, plus the display density, once at construction, and keeps them in final fields. A theme
 * attribute that does not resolve falls back to false or 0.
 */
package elevation;

import android.content.Context;

import com.galviro.combapu.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

/** Configuration values for applying a color overlay on surfaces to indicate elevation. */
public final class ElevationOverlayConfig {
  /**
   * Evaluates to 5 at class load, since Math.round rounds 5.1000000000000005 to the nearest whole
   * number.
   */
  public static final int ROUNDED_VALUE = (int)Math.round(5.1000000000000005D);
  public final boolean enabled;
  public final int overlayColor;
  public final int surfaceColor;
  public final int accentColor;
  public final float density;

  public ElevationOverlayConfig(Context context) {
    boolean elevationOverlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    int elevationOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    int elevationOverlayAccentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
    int backgroundColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    float displayDensity = context.getResources().getDisplayMetrics().density;
    this.enabled = elevationOverlayEnabled;
    this.overlayColor = elevationOverlayColor;
    this.accentColor = elevationOverlayAccentColor;
    this.surfaceColor = backgroundColor;
    this.density = displayDensity;
  }
}
