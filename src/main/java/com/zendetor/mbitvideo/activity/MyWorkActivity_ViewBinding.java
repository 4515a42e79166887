package com.zendetor.mbitvideo.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.mbit.particle.lyrical.R;

public class MyWorkActivity_ViewBinding implements Unbinder {
    private MyWorkActivity target;

    private View viewBtnBack;

    /**
     * Binds btnBack, gridView and recyclerView from source. A back tap reaches onViewClicked,
     * which calls onBackPressed.
     */
    public MyWorkActivity_ViewBinding(final MyWorkActivity target, View source) {
        this.target = target;

        View view;
        view = b_2.a(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = b_2.b(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
        viewBtnBack = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View v) {
                target.onViewClicked();
            }
        });
        target.gridView = b_2.a(source, R.id.gridView, "field 'gridView'", GridView.class);
        target.recyclerView = b_2.a(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }
}
