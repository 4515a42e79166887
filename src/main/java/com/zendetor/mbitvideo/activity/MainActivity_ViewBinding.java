package com.zendetor.mbitvideo.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.mbit.particle.lyrical.R;

/**
 * Binds MainActivity's views from source. recyclerview (the category strip) and recyclerView (the
 * templates) are separate ids that differ only in case.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View viewBtnMenu;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        view = b_2.a(source, R.id.btnMenu, "field 'btnMenu' and method 'onViewClicked'");
        target.btnMenu = b_2.b(view, R.id.btnMenu, "field 'btnMenu'", ImageView.class);
        viewBtnMenu = view;
        // A tap on btnMenu goes to onViewClicked, which toggles the drawer. viewBtnMenu keeps a
        // reference to the clicked view.
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View v) {
                target.onViewClicked();
            }
        });
        target.recyclerview = b_2.a(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.recyclerView = b_2.a(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.drawerMenu = b_2.a(source, R.id.drawerMenu, "field 'drawerMenu'", RecyclerView.class);
        target.drawerLayout = b_2.a(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    }
}
