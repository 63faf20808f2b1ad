/*
 * Each started activity's intent is built into the next activity unchanged, so extras travel along
 * the chain as they would on a device. Nothing is asserted: the run fails only when a step throws,
 * such as loading, setting up, drawing or saving a screen, or finding no Skip.
 */
package com.galviro.combapu.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Starts the app as its host does: the launcher intent, then every activity it starts. Prints each
 * activity with the texts on screen and, with Robolectric's native graphics, saves a screenshot to
 * target/start-N-Activity.png. Two starts in sequence: the first shows the onboarding, where the
 * user presses Skip; the second Home.
 * Run: mvn -B test -Dtest=StartApp [-Drobolectric.graphicsMode=NATIVE]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (int start = 1; start <= 2; start++) {
            System.out.println("== start " + start);
            // The launcher intent names the app's entry activity, so each pass begins as a
            // home-screen tap would.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // Follows the app's own activities; a system request (the permission dialog) ends the chain.
            while (intent != null && intent.getComponent() != null) {
                // asSubclass throws if the component is not an Activity, ending the run rather
                // than building the wrong type.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                // Idling runs posted work such as fragment transactions, so the printed texts
                // reflect the settled screen.
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println(type.getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
                View screen = activity.getWindow().getDecorView();
                ArrayList<TextView> texts = new ArrayList<>();
                collectTexts(screen, texts);
                for (TextView text : texts) {
                    System.out.println("  " + text.getText());
                }
                // Finished activities are skipped, and only native graphics draws real pixels, so
                // screenshots are taken just in NATIVE mode.
                if (!activity.isFinishing() && "NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                    String file = "target/start-" + start + "-" + type.getSimpleName() + ".png";
                    // The bitmap takes the decor view's laid-out size, which setup() has already
                    // produced.
                    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
                    screen.draw(new Canvas(bitmap));
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    System.out.println("  screenshot: " + file);
                }
                // Popping the next started intent moves the chain on, and null ends the loop.
                intent = shadowOf(activity).getNextStartedActivity();
                // Onboarding starts nothing by itself, so Skip is clicked from the texts already
                // collected; get() throws if no visible Skip exists.
                if (intent == null && activity instanceof OnboardingScreen) {
                    System.out.println("  (pressing Skip)");
                    texts.stream().filter(text -> "Skip".contentEquals(text.getText())).findFirst().get().performClick();
                    intent = shadowOf(activity).getNextStartedActivity();
                }
            }
        }
    }

    /** The texts on screen, in view tree order. */
    private static void collectTexts(View view, ArrayList<TextView> texts) {
        // Hidden views and views with no visible area are skipped together with their whole
        // subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are left out of the listing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
