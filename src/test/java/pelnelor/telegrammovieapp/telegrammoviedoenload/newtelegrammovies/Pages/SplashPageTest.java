/*
 * Tests SplashPage's three-second wait before HomePage, that leaving during the wait starts
 * nothing, and the no-connection dialog shown when offline, whose retry starts the wait over.
 */
package pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Pages.DisplayCategoryListPageTest.waitSeconds;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.R;

@RunWith(RobolectricTestRunner.class)
public class SplashPageTest {

    private static void goOffline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what ConnectionDetector reads as not connected.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
    }

    @Test
    public void onlineOpensHomePageAfterThreeSecondsAndFinishes() {
        SplashPage splash = Robolectric.buildActivity(SplashPage.class).setup().get();
        // Nothing is started at two seconds; at three the home page starts and the splash
        // finishes.
        waitSeconds(2);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        waitSeconds(1);
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomePage.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingDuringTheWaitOpensNothing() {
        ActivityController<SplashPage> controller = Robolectric.buildActivity(SplashPage.class).setup();
        // Back and teardown inside the wait must cancel the pending start, so three seconds later
        // no intent is recorded.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        waitSeconds(3);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void offlineShowsNoConnectionDialogWhoseRetryWaitsAgainAndExitFinishes() {
        goOffline();
        SplashPage splash = Robolectric.buildActivity(SplashPage.class).setup().get();
        // The connection check comes at the end of the same wait, so the dialog appears after
        // three seconds instead of the home page.
        waitSeconds(3);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // rate_us_text_view acts as retry here: it closes the dialog and runs the wait again,
        // which, still offline, opens a new dialog.
        first.findViewById(R.id.rate_us_text_view).performClick();
        assertFalse(first.isShowing());
        waitSeconds(3);
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());

        // exit_text_view finishes the splash with nothing started.
        second.findViewById(R.id.exit_text_view).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
