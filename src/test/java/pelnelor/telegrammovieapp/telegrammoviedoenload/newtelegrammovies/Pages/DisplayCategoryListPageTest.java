/*
 * Drives DisplayCategoryListPage under Robolectric, moving the main looper's clock by hand so
 * timed dialogs and delayed posts run on demand. The intentFrom extra picks one of two modes: 0
 * passes a category key, as from a home card, and lists that category's groups; 1 passes one
 * group's name, link and category, as from favourites, and shows that group alone. The tests cover
 * the loading dialog, the list and its hearts checked against DatabaseHelper, opening a group and
 * going back, and the join link. The other page tests reuse the static helpers.
 */
package pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Classes.DatabaseHelper;
import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.R;

@RunWith(RobolectricTestRunner.class)
public class DisplayCategoryListPageTest {

    /**
     * Runs every main-looper task that falls due within the given virtual seconds, with no real
     * sleeping, so timed dismissals and delayed posts fire here.
     */
    static void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static int imageOf(View view, int id) {
        // Robolectric records the resource id a drawable was created from, so this tells which
        // icon an ImageView shows; it only works for drawables loaded from a resource.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String textOf(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Opens a category as a home card does and waits for the stand-in's first banner failure. */
    static DisplayCategoryListPage openCategory(String category) {
        Intent intent = new Intent().putExtra("intentFrom", 0).putExtra("category", category);
        DisplayCategoryListPage page = Robolectric.buildActivity(DisplayCategoryListPage.class, intent).setup().get();
        // One second is enough: the first test shows the loading dialog closed and the rows bound
        // after exactly this wait.
        waitSeconds(1);
        return page;
    }

    static View row(DisplayCategoryListPage page, int position) {
        RecyclerView list = page.findViewById(R.id.all_files_recycler_view);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which would
        // throw here, so callers only ask for rows near the top.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static DisplayCategoryListPage openFromFavourites() {
        Intent intent = new Intent().putExtra("intentFrom", 1).putExtra("GroupName", "YIFY Movies ™")
                .putExtra("GroupLink", "https://t.me/YTSmovies").putExtra("GroupCategory", "hollywood");
        return Robolectric.buildActivity(DisplayCategoryListPage.class, intent).setup().get();
    }

    @Test
    public void listShowsTheCategorysGroupsAfterTheFirstBannerResult() {
        Intent intent = new Intent().putExtra("intentFrom", 0).putExtra("category", "bollywood");
        DisplayCategoryListPage page = Robolectric.buildActivity(DisplayCategoryListPage.class, intent).setup().get();
        // Read straight after setup, so the latest dialog is the page's loading dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitSeconds(1);
        assertFalse(loading.isShowing());
        // The header capitalises the key and pads the text with two spaces on each side.
        assertEquals("  Category: Bollywood Groups  ", textOf(page.getWindow().getDecorView(), R.id.category_name_text_view));
        RecyclerView list = page.findViewById(R.id.all_files_recycler_view);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Hindi Movies Only", textOf(row(page, 0), R.id.group_name_text_view));
        assertEquals(R.drawable.img_bollowood_movies_category, imageOf(row(page, 0), R.id.category_image_view));
        assertEquals(R.drawable.ic_add_to_favorite, imageOf(row(page, 0), R.id.favourite_add_remove_image_view));

        // The favourite is stored before the anime page opens, so its row must already show the
        // filled heart from the database when it is bound.
        new DatabaseHelper(page).addToFavourites("Anime Series", "https://t.me/AnimeSeries", "anime");
        DisplayCategoryListPage anime = openCategory("anime");
        assertEquals("  Category: Anime Groups  ", textOf(anime.getWindow().getDecorView(), R.id.category_name_text_view));
        assertEquals(9, ((RecyclerView) anime.findViewById(R.id.all_files_recycler_view)).getAdapter().getItemCount());
        assertEquals("Anime Series", textOf(row(anime, 1), R.id.group_name_text_view));
        assertEquals(R.drawable.img_anime_movies_category, imageOf(row(anime, 1), R.id.category_image_view));
        assertEquals(R.drawable.ic_favorite, imageOf(row(anime, 1), R.id.favourite_add_remove_image_view));
    }

    @Test
    public void leavingClosesTheDialogAndStopsTheAdRequests() {
        Intent intent = new Intent().putExtra("intentFrom", 0).putExtra("category", "anime");
        ActivityController<DisplayCategoryListPage> controller = Robolectric.buildActivity(DisplayCategoryListPage.class, intent).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Teardown comes before the first one-second result could arrive. The dialog must close at
        // once, and nothing may still be queued two virtual seconds later.
        controller.pause().stop().destroy();
        assertFalse(loading.isShowing());
        waitSeconds(2);
        // getNextScheduledTaskTime is Duration.ZERO only when the main looper has no pending task.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void heartStoresAndRemovesTheGroupWithItsCategory() {
        DisplayCategoryListPage page = openCategory("tollywood");
        DatabaseHelper databaseHelper = new DatabaseHelper(page);
        View heart = row(page, 2).findViewById(R.id.favourite_add_remove_image_view);

        // The same heart toggles: the first click stores the row's group and fills the icon, and
        // the second removes it and brings back the outline.
        heart.performClick();
        assertEquals("Added To Favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite, imageOf(row(page, 2), R.id.favourite_add_remove_image_view));
        // Columns 0, 1 and 2 hold name, link and category; try-with-resources closes the cursor
        // even if an assertion fails.
        try (Cursor cursor = databaseHelper.getAllFavourites()) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("TAMIL MOVIEZ", cursor.getString(0));
            assertEquals("https://t.me/tamilmoviez", cursor.getString(1));
            assertEquals("tollywood", cursor.getString(2));
        }

        heart.performClick();
        assertEquals("Removed To Favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_add_to_favorite, imageOf(row(page, 2), R.id.favourite_add_remove_image_view));
        assertFalse(databaseHelper.checkIfFavouritePresent("https://t.me/tamilmoviez"));
    }

    @Test
    public void rowOpensTheGroupAfterLoadingAndBackReturnsToTheList() {
        DisplayCategoryListPage page = openCategory("hollywood");
        View decor = page.getWindow().getDecorView();
        View list = page.findViewById(R.id.all_files_recycler_view);
        View group = page.findViewById(R.id.display_group_scroll_view);

        // Opening a group shows a loading dialog first; six virtual seconds are enough for it to
        // close and for the group view to replace the list.
        row(page, 3).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitSeconds(6);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, group.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("Join Group", textOf(decor, R.id.page_name_in_header));
        assertEquals("Horror Movie Zone : Don't enter", textOf(group, R.id.group_name_text_view));
        assertEquals(R.drawable.img_hollowood_movies_category, imageOf(group, R.id.category_image_view));

        // Back from a group returns to the list and keeps the activity; the group view ends up
        // INVISIBLE, while the list it replaced had been GONE.
        page.onBackPressed();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.INVISIBLE, group.getVisibility());
        assertEquals("Groups List", textOf(decor, R.id.page_name_in_header));
        assertFalse(page.isFinishing());

        row(page, 0).performClick();
        waitSeconds(6);
        // The header back button acts like system back: the first press leaves the group, and a
        // second press finishes the page.
        page.findViewById(R.id.back_button).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertFalse(page.isFinishing());
        page.findViewById(R.id.back_button).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void fromFavouritesTheGroupShowsAndBackCloses() {
        // In mode 1 the loading dialog shows at once, with no list behind it.
        DisplayCategoryListPage page = openFromFavourites();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitSeconds(6);
        View group = page.findViewById(R.id.display_group_scroll_view);
        assertEquals(View.VISIBLE, group.getVisibility());
        assertEquals("YIFY Movies ™", textOf(group, R.id.group_name_text_view));
        assertEquals(R.drawable.img_hollowood_movies_category, imageOf(group, R.id.category_image_view));
        // With no list to return to, back finishes the page directly.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void joinOpensTheGroupsLink() {
        DisplayCategoryListPage page = openFromFavourites();
        waitSeconds(6);
        page.findViewById(R.id.join_button_text_view).performClick();
        // getNextStartedActivity returns and removes the latest intent passed to startActivity.
        Intent join = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, join.getAction());
        assertEquals("https://t.me/YTSmovies", join.getDataString());
    }
}
