/*
 * Shows a list of images as center-cropped thumbnails in a RecyclerView and reports taps by
 * position. setItems replaces the backing list and triggers a full rebind. onCreateViewHolder and
 * onBindViewHolder hand off to inflateViewHolder and bindItem, which fill one row from the item at
 * its position. A tap calls the listener given to setListener, so setListener must be called
 * before the user can tap a row.
 */
package com.zendetor.mbitvideo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mbit.particle.lyrical.R;
import com.zendetor.mbitvideo.callback.SelectionCallback;
import com.zendetor.mbitvideo.model.ImageSelectionModel;
import com.zendetor.mbitvideo.view.RoundCornersImageView;

import java.util.ArrayList;

public class ImageSelectionAdapter extends RecyclerView.Adapter<ImageSelectionAdapter.ImageViewHolder> {
    private Activity activity;
    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    private ArrayList<ImageSelectionModel> items = new ArrayList<>();
    private SelectionCallback<Boolean, String, Integer> listener;

    public ImageSelectionAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);

    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        bindItem(holder, position);

    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public RoundCornersImageView thumbImage;
        public RoundCornersImageView addImage;

        public ImageViewHolder(View view) {
            super(view);
            thumbImage = (RoundCornersImageView) view.findViewById(R.id.imgThumb);
            addImage = (RoundCornersImageView) view.findViewById(R.id.imgAdd);

        }

    }

    public void setListener(SelectionCallback listener) {
        this.listener = listener;
    }


    public void bindItem(ImageViewHolder holder, final int position) {

        ImageSelectionModel it = items.get(position);

        // Glide is bound to the activity, so the load follows its lifecycle; a path that fails to
        // load shows the error drawable instead.
        Glide
                .with(activity)
                .load(it.getPath())
                .centerCrop()
                .error(R.drawable.error_thumb)
                .into(holder.thumbImage);

        // A fresh click handler is set on every bind and replaces the one left on a recycled row,
        // so a tap reports the position bound most recently.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelected(false,"",position);
            }
        });

    }



    public void setItems(ArrayList<ImageSelectionModel> list) {
        // Copies the list, so later changes to the caller's list reach the adapter only through
        // another setItems call.
        this.items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public ImageViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_selection_list_row, parent, false);
        return new ImageViewHolder(view);
    }


}
