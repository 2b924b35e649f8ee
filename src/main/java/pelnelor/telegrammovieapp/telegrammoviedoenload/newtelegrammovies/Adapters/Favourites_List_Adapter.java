/*
 * Shows saved favourite groups as rows built from three parallel lists (category key, name, link)
 * that share one index. Binding maps the category key to a display label and image, and reads
 * favourite state by link from a DatabaseHelper that the first view holder opens. The heart icon
 * toggles that state: un-favouriting deletes the stored entry and removes the row from all three
 * lists, so the list shrinks in place. Whole-row taps reach the caller's OnItemClickListener
 * through MyViewHolder with the adapter position.
 */
package pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Classes.DatabaseHelper;
import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.R;

public class Favourites_List_Adapter extends RecyclerView.Adapter<Favourites_List_Adapter.MyViewHolder> {

    Context context;
    /**
     * Holds lowercase keys such as "hollywood" that onBindViewHolder turns into a label and image;
     * it must stay the same length as the name and link lists.
     */
    ArrayList<String> GroupCategoryArrayList;
    ArrayList<String> GroupNameArrayList;
    ArrayList<String> GroupLinkArrayList;
    DatabaseHelper databaseHelper;
    /**
     * Written by onBindViewHolder for the row being bound and read straight after, so they hold no
     * state for any one row.
     */
    String CategoryName;
    int CategoryImage;
    private OnItemClickListener onItemClickListener;


    public Favourites_List_Adapter(Context context,
                                   ArrayList<String> GroupCategoryArrayList,
                                   ArrayList<String> groupNameArrayList,
                                   ArrayList<String> groupLinkArrayList,
                                   OnItemClickListener onItemClickListener) {
        this.context = context;
        this.GroupCategoryArrayList = GroupCategoryArrayList;
        this.GroupNameArrayList = groupNameArrayList;
        this.GroupLinkArrayList = groupLinkArrayList;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Leaves the lists null, and getItemCount reads GroupNameArrayList, so only the full
     * constructor gives rows to show.
     */
    public Favourites_List_Adapter() {
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_favourites_list_item,
                parent, false);
        return new MyViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Keys match exactly, so case matters. With no default branch, an unknown key leaves
        // CategoryName and CategoryImage as the previous bind set them, or null and 0 if no row
        // has matched yet.
        switch (GroupCategoryArrayList.get(position)) {
            case "hollywood":
                CategoryName = "  Category: Hollywood Groups  ";
                CategoryImage = R.drawable.img_hollowood_movies_category;
                break;

            case "tollywood":
                CategoryName = "  Category: Tollywood Groups  ";
                CategoryImage = R.drawable.img_temil_movies_category;
                break;

            case "bollywood":
                CategoryName = "  Category: Bollywood Groups  ";
                CategoryImage = R.drawable.img_bollowood_movies_category;
                break;

            case "anime":
                CategoryName = "  Category: Anime Groups  ";
                CategoryImage = R.drawable.img_anime_movies_category;
                break;

            case "webseries":
                CategoryName = "  Category: Web Series Groups  ";
                CategoryImage = R.drawable.img_web_series_category;
                break;
        }
        holder.group_name_textView.setText(GroupNameArrayList.get(position));
        holder.group_category_textView.setText(CategoryName);
        holder.categoryImageView.setImageResource(CategoryImage);

        // The icon shows the state stored for this link, not just the row's presence in the list.
        if (databaseHelper.checkIfFavouritePresent(GroupLinkArrayList.get(position))) {
            holder.favourite.setImageResource(R.drawable.ic_favorite);
        } else {
            holder.favourite.setImageResource(R.drawable.ic_add_to_favorite);
        }
        holder.favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items shift after removals, so use the holder's current position
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The stored state decides the branch, so a tap still toggles correctly even if
                // the icon is out of date.
                if (databaseHelper.checkIfFavouritePresent(GroupLinkArrayList.get(currentPosition))) {
                    databaseHelper.removeFromFavourites(GroupLinkArrayList.get(currentPosition));
                    holder.favourite.setImageResource(R.drawable.ic_add_to_favorite);
                    Toast.makeText(context, "Removed To Favourites", Toast.LENGTH_SHORT).show();

                    // All three lists drop the same index so they stay aligned, and
                    // notifyItemRemoved then shifts later rows up. Example: removing index 1 of 3
                    // rows moves the old row 2 to index 1 and makes getItemCount return 2.
                    GroupNameArrayList.remove(currentPosition);
                    GroupLinkArrayList.remove(currentPosition);
                    GroupCategoryArrayList.remove(currentPosition);
                    notifyItemRemoved(currentPosition);

                } else {
                    // Stores the row's category key from GroupCategoryArrayList, not the display
                    // label set by the switch.
                    databaseHelper.addToFavourites(GroupNameArrayList.get(currentPosition),
                            GroupLinkArrayList.get(currentPosition), GroupCategoryArrayList.get(currentPosition));
                    holder.favourite.setImageResource(R.drawable.ic_favorite);
                    Toast.makeText(context, "Added To Favourites", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return GroupNameArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for that same
        // index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so it changes for every later row once an earlier one is
        // removed.
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * A non-static inner class, so it reads and sets the adapter's context and databaseHelper
     * fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView favourite, categoryImageView;
        TextView group_name_textView, group_category_textView;

        OnItemClickListener onItemClickListener;

        public MyViewHolder(@NonNull View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);

            group_name_textView = itemView.findViewById(R.id.group_name_text_view);
            group_category_textView = itemView.findViewById(R.id.group_category_text_view);

            categoryImageView = itemView.findViewById(R.id.category_image_view);
            favourite = itemView.findViewById(R.id.favourite_add_remove_image_view);
            // The first holder creates the adapter's shared helper. Holders are created before
            // binding, so the helper is set before the first bind.
            if (databaseHelper == null) {
                databaseHelper = new DatabaseHelper(context);
            }

            // Whole-row taps go to onClick below; the heart icon's own listener is set in
            // onBindViewHolder.
            itemView.setOnClickListener(this);
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            // Passes RecyclerView.NO_POSITION (-1) if the row is tapped while it is being removed.
            onItemClickListener.onItemClick(getAdapterPosition());
        }
    }
}
