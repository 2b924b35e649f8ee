/*
 * Checks HomePage's three-second loading dialog and its teardown, and the bottom bar kept in step
 * with the three-page pager. It also checks the rating dialog that back opens, the category each
 * home card starts and the ad flag reset on resume. openHome waits out the loading dialog so the
 * later tests act on a settled page.
 */
package pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Pages.DisplayCategoryListPageTest.waitSeconds;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Classes.GroupLinksLists;
import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Fragments.FavouritesFragment;
import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Fragments.HomeFragment;
import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Fragments.MoreFragment;
import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.R;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    private static HomePage openHome() {
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        waitSeconds(3);
        return home;
    }

    @Test
    public void loadingDialogShowsForThreeSeconds() {
        Robolectric.buildActivity(HomePage.class).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Still showing at two seconds and gone at three, which pins the dismissal delay between
        // the two.
        waitSeconds(2);
        assertTrue(loading.isShowing());
        waitSeconds(1);
        assertFalse(loading.isShowing());
    }

    @Test
    public void leavingWhileLoadingClosesTheDialog() {
        ActivityController<HomePage> controller = Robolectric.buildActivity(HomePage.class).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        controller.pause().stop().destroy();
        assertFalse(loading.isShowing());
        // The delayed dismissal still runs after destroy; the test fails only if that task throws.
        waitSeconds(3);
    }

    @Test
    public void bottomBarAndPagerFollowEachOther() {
        HomePage home = openHome();
        ViewPager pager = home.findViewById(R.id.view_pager);
        ViewGroup bar = home.findViewById(R.id.bottom_navigation_bar);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        // The pages are fixed in order: home, favourites, more.
        assertEquals(3, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof HomeFragment);
        assertTrue(adapter.getItem(1) instanceof FavouritesFragment);
        assertTrue(adapter.getItem(2) instanceof MoreFragment);
        assertTrue(bar.getChildAt(0).isSelected());

        // A tap on bar tab 2 must move the pager to page 2 and show that page's view.
        bar.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(adapter.getItem(2).getView().isShown());

        // The reverse path: moving the pager selects the matching tab and clears the other two.
        pager.setCurrentItem(1);
        assertTrue(bar.getChildAt(1).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());
        assertFalse(bar.getChildAt(2).isSelected());
    }

    @Test
    public void backAsksForARatingWhoseButtonsFinish() {
        HomePage home = openHome();
        // Back does not leave at once; it shows the rating dialog and the activity stays open.
        home.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertFalse(home.isFinishing());
        // The rate button opens the store page for this package and then finishes.
        rate.findViewById(R.id.rate_us_text_view).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(), store.getDataString());
        assertTrue(home.isFinishing());

        // A fresh home page is needed because the first one is finishing; its exit button finishes
        // without starting anything.
        HomePage other = openHome();
        other.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_text_view).performClick();
        assertTrue(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void eachHomeCardOpensItsCategory() {
        HomePage home = openHome();
        // cards and keys are parallel arrays: card i must start the category page in mode 0 with
        // key i.
        int[] cards = {R.id.bollywood_movies_group_card_view, R.id.hollywood_movies_group_card_view,
                R.id.tollywood_movies_group_card_view, R.id.web_series_group_card_view, R.id.anime_group_card_view};
        String[] keys = {"bollywood", "hollywood", "tollywood", "webseries", "anime"};
        for (int i = 0; i < cards.length; i++) {
            home.findViewById(cards[i]).performClick();
            // Each intent is taken off the recorded queue, so the next iteration reads only its
            // own card's intent.
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(DisplayCategoryListPage.class.getName(), intent.getComponent().getClassName());
            assertEquals(0, intent.getIntExtra("intentFrom", -1));
            assertEquals(keys[i], intent.getStringExtra("category"));
        }
    }

    @Test
    public void resumeWithNoReadyInterstitialResetsDontShowAd() {
        ActivityController<HomePage> controller = Robolectric.buildActivity(HomePage.class).setup();
        waitSeconds(3);
        controller.pause();
        // DontShowAd is a static flag. It is set after pause so that only the resume can clear it,
        // and since MoPubInterstitial.isReady returns false here, the page resets it to 0.
        GroupLinksLists.DontShowAd = 1;
        controller.resume();
        assertEquals(0, GroupLinksLists.DontShowAd);
    }
}
