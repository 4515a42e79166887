/*
 * Shows picture thumbnails loaded by Glide. A tap reports the picture's path together with a
 * folder string fixed at construction. Because that string is the same for every row, one adapter
 * serves one folder. setAlbumFiles swaps the rows and redraws them, and the listener has to be set
 * before the first tap.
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
import com.zendetor.mbitvideo.model.AlbumFile;
import com.zendetor.mbitvideo.view.RoundCornersImageView;

import java.util.ArrayList;

/**
 * An album's pictures. A click reports (false, picture path, the template folder given here).
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.PictureViewHolder> {
    private Activity activity;
    /**
     * Fixed for the adapter's whole life and passed unchanged as the third argument of every tap.
     */
    private String dir;
    private ArrayList<AlbumFile> albumFiles = new ArrayList<>();
    private SelectionCallback<Boolean, String, String> listener;

    public ImageAdapter(Activity activity, String dir) {
        this.activity = activity;
        this.dir = dir;
    }

    @Override
    public int getItemCount() {
        return albumFiles.size();
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.image_list_row, parent, false);
        return new PictureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PictureViewHolder holder, final int position) {
        final AlbumFile albumFile = albumFiles.get(position);
        // Glide loads the path asynchronously into the recycled view, centre-cropped. A path it
        // cannot load shows R.drawable.error_thumb instead.
        Glide.with(activity).load(albumFile.getPath()).centerCrop().error(R.drawable.error_thumb).into(holder.imgThumb);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelected(false, albumFile.getPath(), dir);
            }
        });
    }

    public class PictureViewHolder extends RecyclerView.ViewHolder {
        public RoundCornersImageView imgThumb;

        public PictureViewHolder(View view) {
            super(view);
            imgThumb = view.findViewById(R.id.imgThumb);
        }
    }

    public void setItemClickListener(SelectionCallback<Boolean, String, String> listener) {
        this.listener = listener;
    }

    public void setAlbumFiles(ArrayList<AlbumFile> list) {
        // Keeps the caller's list by reference, not a copy.
        this.albumFiles = list;
        notifyDataSetChanged();
    }
}
