/*
 * Shows categories in a RecyclerView and reports taps. Each row is inflated from category_item and
 * filled with the category name and the size of its item list. Clicking a row passes that category
 * to the DataCallback given at construction. The adapter keeps the caller's list itself rather
 * than a copy.
 */
package com.pritalia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;
import com.pritalia.datas.bean.Category;
import com.pritalia.datas.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * List of categories (category_item rows: name and number of items); a tap hands the category to
 * the callback.
 */
public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder> {

    /**
     * Stays an empty list when the constructor gets null, so getItemCount returns 0 instead of
     * failing.
     */
    private List<Category> categories = new ArrayList<>();
    private final DataCallback<Category> callback;

    public CategoriesAdapter(List<Category> categories, DataCallback<Category> callback) {
        if (categories != null) {
            this.categories = categories;
        }
        this.callback = callback;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.name.setText(category.getName());
        // A category whose items list is null shows an empty count rather than "0"; an empty list
        // shows "0", and three items show "3".
        holder.number.setText(category.getItems() != null ? String.valueOf(category.getItems().size()) : "");
        // The listener captures this row's category, so a recycled holder gets a fresh listener
        // for its new category on each bind. A null callback makes taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (callback != null) {
                callback.dataLoaded(category);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView number;

        /**
         * Both text views are looked up once per holder and reused on every later bind.
         */
        CategoryViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.boutique_item_cat_txtTitle);
            number = itemView.findViewById(R.id.boutique_item_cat_txtNbr);
        }
    }
}
