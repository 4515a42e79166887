/*
 * Renders a fixed drawer menu straight from two static arrays in AppUtils and keeps no list of its
 * own. The row count comes from menuItems, and each row reads menuIcons at the same position, so
 * menuIcons needs at least as many entries as menuItems. Taps go to one callback, which has to be
 * set before the first tap because onClick calls it directly.
 */
package com.zendetor.mbitvideo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mbit.particle.lyrical.R;
import com.zendetor.mbitvideo.callback.SelectionCallback;
import com.zendetor.mbitvideo.control.CustomTextViewMedium;
import com.zendetor.mbitvideo.storage.AppUtils;

/**
 * The drawer menu: AppUtils.menuItems with AppUtils.menuIcons. A click reports (index, item, "").
 */
public class DrawerMenuAdapter extends RecyclerView.Adapter<DrawerMenuAdapter.MenuViewHolder> {
    private Activity activity;
    private SelectionCallback<Integer, String, String> listener;

    public DrawerMenuAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // The count follows menuItems only, and menuIcons is indexed with the same positions.
        return AppUtils.menuItems.length;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.drawer_menu_row, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, final int position) {
        holder.imgIcon.setImageResource(AppUtils.menuIcons[position]);
        holder.txtName.setText(AppUtils.menuItems[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bind-time position is reported, and it is also the index into
                // AppUtils.menuItems. The third argument is always the empty string.
                listener.onSelected(position, AppUtils.menuItems[position], "");
            }
        });
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgIcon;
        public CustomTextViewMedium txtName;

        public MenuViewHolder(View view) {
            super(view);
            imgIcon = view.findViewById(R.id.imgIcon);
            txtName = view.findViewById(R.id.txtName);
        }
    }

    public void setItemClickListener(SelectionCallback<Integer, String, String> listener) {
        this.listener = listener;
    }
}
