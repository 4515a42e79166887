/*
 * Lists finished video files with a frame and the file name each. loadFiles reads the app's video
 * folder and returns a sorted list, but it does not change the adapter. The caller has to pass
 * that list to setFiles, which replaces the rows and redraws. Glide loads each file directly to
 * show a frame, and taps go to one callback that has to be set beforehand.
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
import com.zendetor.mbitvideo.storage.AppUtils;
import com.zendetor.mbitvideo.view.RoundCornersImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * The rendered videos: a frame and the file name each. A click reports (position, path, name).
 */
public class MyWorkListAdapter extends RecyclerView.Adapter<MyWorkListAdapter.WorkViewHolder> {
    private Activity activity;
    private ArrayList<File> files = new ArrayList<>();
    private SelectionCallback<Integer, String, String> listener;

    public MyWorkListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The .mp4 files in the app's video folder, newest first.
     */
    public ArrayList<File> loadFiles() {
        ArrayList<File> list = new ArrayList<>();
        // listFiles returns null when the folder is missing or cannot be read. The check below
        // skips the loop in that case, and an empty list comes back.
        File[] videos = AppUtils.getVideoDir(activity).listFiles();
        if (videos != null) {
            for (File video : videos) {
                // The suffix check is case-sensitive, so a file named "clip.MP4" is left out.
                if (video.getName().endsWith(".mp4")) {
                    list.add(video);
                }
            }
        }
        // Comparing b before a puts the larger lastModified first: times 300 and 100 come out as
        // 300, then 100. List.sort is stable, so equal times keep their listing order.
        list.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return list;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public WorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.work_list_row, parent, false);
        return new WorkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WorkViewHolder holder, final int position) {
        final File file = files.get(position);
        holder.txtName.setText(file.getName());
        // Glide is given the File itself and decodes a frame from the video. The error drawable
        // shows when it cannot.
        Glide.with(activity).load(file).centerCrop().error(R.drawable.error_thumb).into(holder.imgThumb);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the bind-time position, the full path and the bare file name.
                listener.onSelected(position, file.getPath(), file.getName());
            }
        });
    }

    public class WorkViewHolder extends RecyclerView.ViewHolder {
        public RoundCornersImageView imgThumb;
        public CustomTextViewMedium txtName;

        public WorkViewHolder(View view) {
            super(view);
            imgThumb = view.findViewById(R.id.imgThumb);
            txtName = view.findViewById(R.id.txtName);
        }
    }

    public void setItemClickListener(SelectionCallback<Integer, String, String> listener) {
        this.listener = listener;
    }

    public void setFiles(ArrayList<File> list) {
        this.files = list;
        notifyDataSetChanged();
    }
}
