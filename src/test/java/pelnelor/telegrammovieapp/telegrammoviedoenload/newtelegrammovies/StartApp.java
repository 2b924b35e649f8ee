/*
 * Plays a cold start from the launcher. It builds the splash page with a MAIN and LAUNCHER intent,
 * prints its texts and advances three seconds. It then takes the intent the splash started, builds
 * the home page from it, waits out its three-second loading dialog and prints again. It asserts
 * nothing; the printed output is the result.
 */
package pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Pages.HomePage;
import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Pages.SplashPage;

/**
 * Starts the app under Robolectric as the launcher does and prints what shows once the splash and
 * the home page's loading dialog are over. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashPage splash = Robolectric.buildActivity(SplashPage.class, launch).setup().get();
        show(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // If the splash started nothing, as when offline, this is null.
        Intent next = shadowOf(splash).getNextStartedActivity();
        HomePage home = Robolectric.buildActivity(HomePage.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        show(home);
    }

    private static void show(Activity activity) {
        System.out.println("Showing " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // getGlobalVisibleRect is false for a view with no visible area on screen, so hidden or
        // clipped texts are skipped, and so are empty ones.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Walks the tree depth first in child order, so texts print in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
