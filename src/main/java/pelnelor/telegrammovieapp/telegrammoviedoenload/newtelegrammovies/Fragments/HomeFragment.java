/*
 * Presents five category cards and launches the category list page for the chosen one. Each card's
 * click handler starts DisplayCategoryListPage with intentFrom set to 0 and a fixed lowercase
 * category key. The receiving page can use this value to tell this path apart from the favourites
 * path, which sends 1.
 */
package pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Pages.DisplayCategoryListPage;
import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.R;

public class HomeFragment extends Fragment {

    /**
     * Each card is bound in onCreateView; its view id must exist in fragment_home, or findViewById
     * returns null and setting the listener fails.
     */
    CardView BollywoodGroupsCardView,HollywoodGroupsCardView,TollywoodGroupsCardView,WebSeriesGroupsCardView,AnimeGroupsCardView;
    public HomeFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_home, container, false);
        BollywoodGroupsCardView=view.findViewById(R.id.bollywood_movies_group_card_view);
        HollywoodGroupsCardView=view.findViewById(R.id.hollywood_movies_group_card_view);
        TollywoodGroupsCardView=view.findViewById(R.id.tollywood_movies_group_card_view);
        WebSeriesGroupsCardView=view.findViewById(R.id.web_series_group_card_view);
        AnimeGroupsCardView=view.findViewById(R.id.anime_group_card_view);

        // The keys sent are bollywood, hollywood, tollywood, webseries and anime, with no spaces
        // or capitals; adding a category means another card id and listener following this same
        // pattern.
        BollywoodGroupsCardView.setOnClickListener(view1 -> {
            startActivity(new Intent(getContext(), DisplayCategoryListPage.class).putExtra("intentFrom",0).putExtra("category","bollywood"));
        });
        HollywoodGroupsCardView.setOnClickListener(view1 -> {
            startActivity(new Intent(getContext(), DisplayCategoryListPage.class).putExtra("intentFrom",0).putExtra("category","hollywood"));

        });
        TollywoodGroupsCardView.setOnClickListener(view1 -> {
            startActivity(new Intent(getContext(), DisplayCategoryListPage.class).putExtra("intentFrom",0).putExtra("category","tollywood"));

        });
        WebSeriesGroupsCardView.setOnClickListener(view1 -> {
            startActivity(new Intent(getContext(), DisplayCategoryListPage.class).putExtra("intentFrom",0).putExtra("category","webseries"));
        });
        AnimeGroupsCardView.setOnClickListener(view1 -> {
            startActivity(new Intent(getContext(), DisplayCategoryListPage.class).putExtra("intentFrom",0).putExtra("category","anime"));
        });

        // The inflated view is not attached to container, because the fragment manager adds it
        // itself.
        return view;
    }
}
