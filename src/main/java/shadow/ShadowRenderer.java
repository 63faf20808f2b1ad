/*
 * Prepares paints and colors for drawing a shadow. setShadowColor turns one base color into three
 * alpha levels (68, 20 and 0 out of 255) and gives the strongest to shadowPaint. The constructor
 * must create shadowPaint before calling it, and the default is black.
 */
package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowRenderer {

  public int startColor;
  public int midColor;
  public int endColor;

  public final Path path = new Path();

  public final Paint fillPaint;
  public final Paint shadowPaint;
  public final Paint cornerShadowPaint;
  public final Paint edgeShadowPaint;

  private static final int shadowStartAlpha = 68;
  private static final int shadowMidAlpha = 20;
  private static final int shadowEndAlpha = 0;

  public static final int[] edgeColors = new int[3];
  public static final float[] edgePositions = {0.0F, 0.5F, 1.0F};

  public static final int[] cornerColors = new int[4];
  public static final float[] cornerPositions = {0.0F, 0.0F, 0.5F, 1.0F};

  public ShadowRenderer() {

    fillPaint = new Paint();
    fillPaint.setColor(Color.TRANSPARENT);

    shadowPaint = new Paint();
    setShadowColor(Color.BLACK);

    cornerShadowPaint = new Paint(Paint.DITHER_FLAG);
    cornerShadowPaint.setStyle(Paint.Style.FILL);

    // The copy takes cornerShadowPaint's dither flag and FILL style, so it must follow those
    // settings.
    edgeShadowPaint = new Paint(cornerShadowPaint);
  }

  public final void setShadowColor(int color) {

    // For Color.BLACK: startColor 0x44000000, midColor 0x14000000, endColor fully transparent.
    startColor = ColorUtils.setAlphaComponent(color, shadowStartAlpha);
    midColor = ColorUtils.setAlphaComponent(color, shadowMidAlpha);
    endColor = ColorUtils.setAlphaComponent(color, shadowEndAlpha);
    shadowPaint.setColor(startColor);
  }
}
