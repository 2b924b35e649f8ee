/*
 * Serves a fragment pager from one list: addFragment appends, getItem reads by position and
 * getCount returns the size. So page i is the i-th fragment added, and the pager sees only the
 * fragments added before it asks.
 */
package pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages over the fragments added to it, in the order they were added.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    ArrayList<Fragment> FragmentArrayList = new ArrayList<>();

    public ViewPagerAdapter(@NonNull FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    public void addFragment(Fragment fragment) {
        FragmentArrayList.add(fragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to size minus one throws IndexOutOfBoundsException from the list.
        return FragmentArrayList.get(position);
    }

    @Override
    public int getCount() {
        return FragmentArrayList.size();
    }
}
