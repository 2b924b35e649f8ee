/*
 * Shows a fixed layout as a pager page and holds no state or arguments of its own.
 */
package pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.R;

/**
 * The third page of the home screen.
 */
public class MoreFragment extends Fragment {

    public MoreFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_more, container, false);
    }
}
