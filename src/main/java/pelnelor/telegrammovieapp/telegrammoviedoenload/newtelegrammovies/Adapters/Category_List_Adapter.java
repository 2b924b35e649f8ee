/*
 * Binds a list of group names to rows that each show the category's shared image and a favourite
 * toggle, with the name and link lists read at the same index. onCreateViewHolder inflates the
 * item layout and builds a MyViewHolder, whose constructor opens the adapter-wide DatabaseHelper
 * the first time. onBindViewHolder then reads each row's favourite state by link from that helper
 * and flips it on tap. Whole-row taps pass the adapter position to the caller's
 * OnItemClickListener.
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

public class Category_List_Adapter extends RecyclerView.Adapter<Category_List_Adapter.MyViewHolder> {

    Context context;
    String CategoryName;
    int CategoryImage;
    /**
     * Parallel to GroupLinkArrayList: index i in both lists describes the same group, and this
     * list's size sets the row count.
     */
    ArrayList<String> GroupNameArrayList;
    ArrayList<String> GroupLinkArrayList;
    /**
     * Created lazily by the first view holder and then shared by every row.
     */
    DatabaseHelper databaseHelper;
    private OnItemClickListener onItemClickListener;

    public Category_List_Adapter(Context context, String categoryName,
                                 ArrayList<String> groupNameArrayList,
                                 ArrayList<String> groupLinkArrayList,
                                 int categoryImage, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.CategoryName = categoryName;
        this.GroupNameArrayList = groupNameArrayList;
        this.GroupLinkArrayList = groupLinkArrayList;
        this.CategoryImage = categoryImage;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Leaves the lists null, and getItemCount reads GroupNameArrayList, so only the full
     * constructor gives rows to show.
     */
    public Category_List_Adapter() {
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_category_list_item,
                parent, false);
        return new MyViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.group_name_textView.setText(GroupNameArrayList.get(position));
        // Every row gets the same image, the one resource passed in for the whole category.
        holder.categoryImageView.setImageResource(CategoryImage);

        // The first view holder's constructor creates databaseHelper, so it is set before any row
        // is bound. Favourite state is keyed by the group link, not the name.
        if (databaseHelper.checkIfFavouritePresent(GroupLinkArrayList.get(position))) {
            holder.favourite.setImageResource(R.drawable.ic_favorite);
        } else {
            holder.favourite.setImageResource(R.drawable.ic_add_to_favorite);
        }
        // The listener keeps the position it was bound with and asks the helper again on each tap,
        // so the branch follows the stored state rather than the icon. Adding stores the name, the
        // link and this adapter's CategoryName together.
        holder.favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (databaseHelper.checkIfFavouritePresent(GroupLinkArrayList.get(position))) {
                    databaseHelper.removeFromFavourites(GroupLinkArrayList.get(position));
                    holder.favourite.setImageResource(R.drawable.ic_add_to_favorite);
                    Toast.makeText(context, "Removed To Favourites", Toast.LENGTH_SHORT).show();
                } else {
                    databaseHelper.addToFavourites(GroupNameArrayList.get(position),
                            GroupLinkArrayList.get(position), CategoryName);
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
        // position, and onCreateViewHolder runs once for each row shown.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A non-static inner class, so it reads and sets the outer adapter's context and
     * databaseHelper fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView group_name_textView;
        ImageView favourite;
        ImageView categoryImageView;

        OnItemClickListener onItemClickListener;

        public MyViewHolder(@NonNull View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);

            group_name_textView = itemView.findViewById(R.id.group_name_text_view);
            categoryImageView = itemView.findViewById(R.id.category_image_view);
            favourite = itemView.findViewById(R.id.favourite_add_remove_image_view);
            // The first holder creates the adapter's shared helper; holders are always created
            // before binding, so it is never unset in onBindViewHolder.
            if (databaseHelper == null) {
                databaseHelper = new DatabaseHelper(context);
            }

            // The whole row is clickable; the favourite icon has its own listener, set in
            // onBindViewHolder.
            itemView.setOnClickListener(this);
            this.onItemClickListener = onItemClickListener;

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being laid
            // out or removed; it is passed on unchanged.
            onItemClickListener.onItemClick(getAdapterPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
