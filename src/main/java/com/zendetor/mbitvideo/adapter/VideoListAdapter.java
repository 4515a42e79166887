/*
 * Shows templates as cards with a remote thumbnail and a title, and hands the whole Template to
 * one callback on tap. setTemplates copies the incoming list, so later changes to the caller's
 * list do not reach the adapter until setTemplates is called again. The listener has to be set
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
import com.zendetor.mbitvideo.control.CustomTextViewMedium;
import com.zendetor.mbitvideo.model.Template;
import com.zendetor.mbitvideo.view.RoundCornersImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Template cards: thumbnail and title. A click reports (false, template, position).
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {
    private Activity activity;
    /**
     * Empty until setTemplates is called, so no cards show at first.
     */
    private ArrayList<Template> templates = new ArrayList<>();
    private SelectionCallback<Boolean, Template, Integer> listener;

    public VideoListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.video_list_row, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position) {
        final Template template = templates.get(position);
        holder.txtTitle.setText(template.getTitle());
        // The thumbnail comes from a URL that Glide fetches in the background, centre-cropped. It
        // shows error_thumb if the fetch fails.
        Glide.with(activity).load(template.getThumbUrl()).centerCrop().error(R.drawable.error_thumb).into(holder.imgThumb);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the Template object itself, along with the bind-time position.
                listener.onSelected(false, template, position);
            }
        });
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public RoundCornersImageView imgThumb;
        public CustomTextViewMedium txtTitle;

        public VideoViewHolder(View view) {
            super(view);
            imgThumb = view.findViewById(R.id.imgThumb);
            txtTitle = view.findViewById(R.id.txtTitle);
        }
    }

    public void setItemClickListener(SelectionCallback<Boolean, Template, Integer> listener) {
        this.listener = listener;
    }

    public void setTemplates(List<Template> list) {
        // Unlike the other adapters' setters, this accepts any List and copies it into a new
        // ArrayList. A null argument throws NullPointerException here.
        this.templates = new ArrayList<>(list);
        notifyDataSetChanged();
    }
}
