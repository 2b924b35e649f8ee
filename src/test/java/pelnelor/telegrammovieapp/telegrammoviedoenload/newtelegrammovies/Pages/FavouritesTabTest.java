/*
 * Tests the favourites page inside HomePage's pager. openTab builds the home page, waits out its
 * three-second loading dialog, moves the pager to page 1 and keeps that page's view and list in
 * the fields. storeTwoAndReturn pauses home, hearts the first two Bollywood rows on a category
 * page and resumes home; the tests expect the page to list the stored rows after that resume. Each
 * test starts with no favourites, as the first one checks.
 */
package pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Pages.DisplayCategoryListPageTest.imageOf;
import static pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Pages.DisplayCategoryListPageTest.openCategory;
import static pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Pages.DisplayCategoryListPageTest.row;
import static pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Pages.DisplayCategoryListPageTest.textOf;
import static pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Pages.DisplayCategoryListPageTest.waitSeconds;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Classes.DatabaseHelper;
import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.R;

/** The favourites tab, HomePage's second page. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTabTest {

    /**
     * Kept as a controller, not an activity, so the tests can pause and resume the home page
     * around the category page.
     */
    private ActivityController<HomePage> home;
    private View tab;
    private RecyclerView list;

    private void openTab() {
        home = Robolectric.buildActivity(HomePage.class).setup();
        // Three seconds is the home page's loading time, as HomePageTest checks.
        waitSeconds(3);
        ((ViewPager) home.get().findViewById(R.id.view_pager)).setCurrentItem(1);
        // Index 1 of the fragment manager's list is taken to be the favourites page, which holds
        // while the pager adds its pages in order and no other fragment comes first.
        tab = home.get().getSupportFragmentManager().getFragments().get(1).getView();
        list = tab.findViewById(R.id.all_files_recycler_view);
    }

    /** Stores two Bollywood groups from their category page, then comes back to the tab. */
    private void storeTwoAndReturn() {
        openTab();
        // Pausing home before another activity opens matches the real lifecycle, so the resume
        // that follows is what must refresh the list.
        home.pause();
        DisplayCategoryListPage category = openCategory("bollywood");
        row(category, 0).findViewById(R.id.favourite_add_remove_image_view).performClick();
        row(category, 1).findViewById(R.id.favourite_add_remove_image_view).performClick();
        home.resume();
        // One more second lets the refreshed rows bind before they are read.
        waitSeconds(1);
    }

    private View favouriteRow(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void withNoFavouritesTheEmptyImageShows() {
        openTab();
        ImageView empty = tab.findViewById(R.id.no_data_image);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(R.drawable.no_favourites, shadowOf(empty.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void storedFavouritesAreListedOnReturn() {
        storeTwoAndReturn();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.no_data_image).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Hindi Movies Only", textOf(favouriteRow(0), R.id.group_name_text_view));
        // Rows come in the order the favourites were stored: the first row hearted is row 0.
        assertEquals("HINDI HD MOVIES،Bollywood", textOf(favouriteRow(1), R.id.group_name_text_view));
        assertEquals("  Category: Bollywood Groups  ", textOf(favouriteRow(1), R.id.group_category_text_view));
        assertEquals(R.drawable.img_bollowood_movies_category, imageOf(favouriteRow(1), R.id.category_image_view));
        assertEquals(R.drawable.ic_favorite, imageOf(favouriteRow(1), R.id.favourite_add_remove_image_view));
    }

    @Test
    public void heartRemovesTheFavouriteAndItsRow() {
        storeTwoAndReturn();
        // Removing row 0 shifts the other favourite to position 0 once the list refreshes.
        favouriteRow(0).findViewById(R.id.favourite_add_remove_image_view).performClick();
        waitSeconds(1);
        DatabaseHelper databaseHelper = new DatabaseHelper(home.get());
        assertFalse(databaseHelper.checkIfFavouritePresent("https://telegram.me/HindiMoviesOnly"));
        assertTrue(databaseHelper.checkIfFavouritePresent("https://t.me/bollywoodHDcineplex"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("HINDI HD MOVIES،Bollywood", textOf(favouriteRow(0), R.id.group_name_text_view));
    }

    @Test
    public void rowOpensItsGroupPage() {
        storeTwoAndReturn();
        favouriteRow(1).performClick();
        // The row opens the group page in mode 1 with the same three extras that
        // DisplayCategoryListPageTest's favourites path uses.
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(DisplayCategoryListPage.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("intentFrom", -1));
        assertEquals("HINDI HD MOVIES،Bollywood", intent.getStringExtra("GroupName"));
        assertEquals("https://t.me/bollywoodHDcineplex", intent.getStringExtra("GroupLink"));
        assertEquals("bollywood", intent.getStringExtra("GroupCategory"));
    }
}
