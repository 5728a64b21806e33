/*
 * Shows category items in a RecyclerView, each row with a colored swatch and a name, and reports
 * taps through a listener that the host registers. The adapter inflates each row and hands itself
 * to the ItemHolder. The holder's click handler reads the listener back from the adapter at tap
 * time, so registering or replacing the listener after rows exist still takes effect. Binding
 * highlights the row whose id matches the id given at construction and colors the swatch from the
 * item.
 */
package com.syravik.gs.photoruction_android.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.item.CategoryItem;

import java.util.ArrayList;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.ItemHolder> {

    /**
     * Holds one row's views and forwards taps on the whole row to the adapter's listener.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CategoryListAdapter parent;

        ImageView categoryColor;
        TextView categoryName;

        LinearLayout linearLayout;

        public ItemHolder(View itemView, CategoryListAdapter parent) {
            super(itemView);
            itemView.setOnClickListener(this);

            this.parent = parent;

            linearLayout = itemView.findViewById(R.id.layout_category);
            categoryColor = (ImageView) itemView.findViewById(R.id.category_color);
            categoryName = (TextView) itemView.findViewById(R.id.category_name);

        }

        @Override
        public void onClick(View v) {
            // The listener is read here rather than stored in the holder, so the current listener
            // is used; with none set the tap is ignored.
            CategoryClickListener listener = parent.getCategoryClickListener();
            if (listener != null) {
                // The position is the adapter position at tap time, which RecyclerView reports as
                // NO_POSITION (-1) while the row is being removed.
                listener.onCategoryItemClick(this, getAdapterPosition());
            }
        }

    }


    /**
     * Implemented by the host to learn which category row was tapped, with access to the row's
     * holder as well as its index.
     */
    public interface CategoryClickListener {
        void onCategoryItemClick(ItemHolder holder, int position);
    }


    private ArrayList<CategoryItem> categoryItems = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    private CategoryClickListener categoryClickListener;
    /**
     * Id of the category to highlight; it is compared with equals, so an item with a null id is
     * never highlighted.
     */
    private String initCategoryId = "";

    public CategoryListAdapter(Context context, ArrayList<CategoryItem> categoryItems, String init_category_id) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.categoryItems = categoryItems;
        this.initCategoryId = init_category_id;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.grid_item_category, parent, false);
        ItemHolder holder = new ItemHolder(view, this);
        return holder;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final CategoryItem categoryItem = categoryItems.get(position);
        // Example: with initCategoryId "5", the item with id "5" gets the light gray background
        // and every other row is reset to transparent; the reset matters because holders are
        // reused for other positions.
        if (categoryItem.getId() != null && categoryItem.getId().equals(initCategoryId)){
            holder.linearLayout.setBackgroundColor( ContextCompat.getColor(context, R.color.old_light_gray));
        } else {
            holder.linearLayout.setBackgroundColor(Color.TRANSPARENT);
        }


        GradientDrawable bgShape = null;
        // An item with a null or empty id gets the filter drawable painted white instead of a
        // category color.
        if(categoryItem.getId()==null || categoryItem.getId().isEmpty()){
            holder.categoryColor.setBackgroundResource(R.drawable.category_style_filter);
            // The cast requires that drawable to be a GradientDrawable, or a ClassCastException
            // follows.
            bgShape = (GradientDrawable) holder.categoryColor.getBackground();
            bgShape.setColor(Color.parseColor("#ffffff"));
        }else{
            bgShape = (GradientDrawable)holder.categoryColor.getBackground();
            // Relies on the swatch's current background being a GradientDrawable; getColor must
            // return a string Color.parseColor accepts, such as "#FF0000", otherwise it throws
            // IllegalArgumentException.
            bgShape.setColor(Color.parseColor(categoryItem.getColor()));
        }


        if (categoryItem.getText() != null) {
            holder.categoryName.setText(categoryItem.getText());
        }
    }

    @Override
    public int getItemCount() {
        return categoryItems.size();
    }

    public void setCategoryClickListener(CategoryClickListener listener) {
        this.categoryClickListener = listener;
    }

    public CategoryClickListener getCategoryClickListener() {
        return categoryClickListener;
    }

}
