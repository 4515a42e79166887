/*
 * Shows categories as coloured chips and passes each tap to one callback. setCategories swaps in a
 * list and redraws every row. onBindViewHolder picks a chip's colour by cycling through
 * AppUtils.colors by position. The listener has to be set with setItemClickListener before the
 * first tap, because onClick calls it directly.
 */
package com.zendetor.mbitvideo.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mbit.particle.lyrical.R;
import com.zendetor.mbitvideo.callback.SelectionCallback;
import com.zendetor.mbitvideo.control.CustomTextViewMedium;
import com.zendetor.mbitvideo.model.Category;
import com.zendetor.mbitvideo.storage.AppUtils;

import java.util.ArrayList;

/**
 * The home screen's category strip: one chip per category, coloured in turn from AppUtils.colors.
 * A click reports (false, name, id).
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private Activity activity;
    /**
     * Starts empty, so no chips show before setCategories. setCategories then replaces this
     * reference with the caller's list.
     */
    private ArrayList<Category> categories = new ArrayList<>();
    private SelectionCallback<Boolean, String, Integer> listener;

    public CategoryAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.category_list_row, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        final Category category = categories.get(position);
        holder.txtName.setText(category.getName());
        // The modulo wraps the colour index: with 5 colours, position 7 takes colors[2].
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        holder.txtName.setBackgroundColor(Color.parseColor(AppUtils.colors[position % AppUtils.colors.length]));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the category captured at bind time, so a recycled row reports whatever
                // it was last bound to.
                listener.onSelected(false, category.getName(), category.getId());
            }
        });
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CustomTextViewMedium txtName;

        public CategoryViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
        }
    }

    public void setItemClickListener(SelectionCallback<Boolean, String, Integer> listener) {
        this.listener = listener;
    }

    public void setCategories(ArrayList<Category> list) {
        // The caller's own list is kept, not a copy. notifyDataSetChanged rebinds every row, so
        // later edits to that list only show after another call here.
        this.categories = list;
        notifyDataSetChanged();
    }
}
