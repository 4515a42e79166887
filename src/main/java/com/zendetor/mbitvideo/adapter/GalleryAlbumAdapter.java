/*
 * Lists album folders by name and reports a tap to one callback. The row's position is passed
 * along so the caller can find the folder in its own list. setAlbumFolders replaces the list and
 * redraws every row. The listener has to be set before the first tap.
 */
package com.zendetor.mbitvideo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mbit.particle.lyrical.R;
import com.zendetor.mbitvideo.callback.SelectionCallback;
import com.zendetor.mbitvideo.control.CustomTextViewMedium;
import com.zendetor.mbitvideo.model.AlbumFolder;

import java.util.ArrayList;

/**
 * The gallery's album names. A click reports (false, album name, position).
 */
public class GalleryAlbumAdapter extends RecyclerView.Adapter<GalleryAlbumAdapter.AlbumViewHolder> {
    private Activity activity;
    /**
     * Empty until setAlbumFolders is called, so the list shows no rows at first.
     */
    private ArrayList<AlbumFolder> albumFolders = new ArrayList<>();
    private SelectionCallback<Boolean, String, Integer> listener;

    public GalleryAlbumAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return albumFolders.size();
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.album_list_row, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, final int position) {
        final AlbumFolder albumFolder = albumFolders.get(position);
        holder.txtName.setText(albumFolder.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time. It matches the index in albumFolders as
                // long as the list has not changed since the last notifyDataSetChanged.
                listener.onSelected(false, albumFolder.getName(), position);
            }
        });
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public CustomTextViewMedium txtName;

        public AlbumViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
        }
    }

    public void setItemClickListener(SelectionCallback<Boolean, String, Integer> listener) {
        this.listener = listener;
    }

    public void setAlbumFolders(ArrayList<AlbumFolder> list) {
        // Stores the caller's list itself, not a copy.
        this.albumFolders = list;
        notifyDataSetChanged();
    }
}
