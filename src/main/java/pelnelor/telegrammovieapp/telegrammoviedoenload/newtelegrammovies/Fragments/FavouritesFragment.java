/*
 * Shows the user's saved favourite groups as a single-column list, read from the favourites table
 * on each refresh. A refresh empties three parallel lists, refills them row by row from the cursor
 * and builds a new adapter over them. If there are no rows or reading fails, it switches to a
 * placeholder image instead. Refreshes run when the view is created, on resume and whenever the
 * menu becomes visible. Tapping a row opens the category page with that row's name, link and
 * category.
 */
package pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Fragments;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Adapters.Favourites_List_Adapter;
import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Classes.DatabaseHelper;
import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Pages.DisplayCategoryListPage;
import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.R;

public class FavouritesFragment extends Fragment implements Favourites_List_Adapter.OnItemClickListener{


    DatabaseHelper databaseHelper;
    /**
     * These are parallel lists: index i in each holds one favourites row, so all three must be
     * cleared and filled together.
     */
    ArrayList<String> GroupNamesArrayList=new ArrayList<>();
    ArrayList<String>GroupLinksArrayList=new ArrayList<>();
    ArrayList<String>GroupCategoriesArrayList=new ArrayList<>();
    RecyclerView recyclerView;
    ImageView NoDataImageView;
    Favourites_List_Adapter favourites_list_adapter;


    public FavouritesFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_favourites, container, false);
        databaseHelper=new DatabaseHelper(getContext());
        recyclerView=view.findViewById(R.id.all_files_recycler_view);
        // A span count of 1 lays the grid out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        NoDataImageView=view.findViewById(R.id.no_data_image);
        getRecentList();
        return view;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent=new Intent(getContext(), DisplayCategoryListPage.class);
        // Marks the launch as coming from favourites; HomeFragment sends 0 together with a
        // category instead.
        intent.putExtra("intentFrom",1);
        intent.putExtra("GroupName",GroupNamesArrayList.get(position));
        intent.putExtra("GroupLink",GroupLinksArrayList.get(position));
        intent.putExtra("GroupCategory",GroupCategoriesArrayList.get(position));
        startActivity(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
        getRecentList();
    }



    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if(menuVisible)
            getRecentList();
    }

    public void getRecentList() {

        try {
            // Clearing first keeps repeated refreshes from appending the same rows again.
            GroupNamesArrayList.clear();
            GroupLinksArrayList.clear();
            GroupCategoriesArrayList.clear();
            Cursor cursor = databaseHelper.getAllFavourites();
            if (cursor.moveToFirst()) {
                do {
                    // Indexes 0, 1 and 2 rely on SELECT * returning name, link and category in the
                    // order the table was created.
                    GroupNamesArrayList.add(cursor.getString(0));
                    GroupLinksArrayList.add(cursor.getString(1));
                    GroupCategoriesArrayList.add(cursor.getString(2));
                } while (cursor.moveToNext());
                recyclerView.setVisibility(View.VISIBLE);
                NoDataImageView.setVisibility(View.GONE);
                setAdapter();
            }
            else{
                getNoData();
            }
            cursor.close();
        } catch (Exception e) {

            getNoData();

        }

    }

    private void setAdapter() {

        recyclerView.setVisibility(View.VISIBLE);
        // A new adapter is built on each refresh over the lists that were just refilled.
        favourites_list_adapter=new Favourites_List_Adapter(getContext(),GroupCategoriesArrayList,GroupNamesArrayList,GroupLinksArrayList,this);
        recyclerView.setAdapter(favourites_list_adapter);
        favourites_list_adapter.notifyDataSetChanged();
    }


    private void getNoData() {


        NoDataImageView.setVisibility(View.VISIBLE);
        // The placeholder drawable is applied on every empty refresh.
        NoDataImageView.setImageResource(R.drawable.no_favourites);
        recyclerView.setVisibility(View.GONE);
    }


}
