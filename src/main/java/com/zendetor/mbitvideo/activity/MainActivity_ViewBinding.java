/*
 * Connects MainActivity's annotated fields to views in the given layout and routes menu button
 * clicks to onViewClicked; unbind reverses this. Each lookup fails with an error naming the field
 * if the view is missing or has the wrong type, so a layout that lacks any of these ids fails at
 * bind time rather than later.
 */
package com.zendetor.mbitvideo.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mbit.particle.lyrical.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Kept so unbind can detach the click listener after the target's field has been cleared.
     */
    private View viewBtnMenu;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnMenu, "field 'btnMenu' and method 'onViewClicked'");
        target.btnMenu = Utils.castView(view, R.id.btnMenu, "field 'btnMenu'", ImageView.class);
        viewBtnMenu = view;
        // The debouncing listener lets a quick double tap reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.drawerMenu = Utils.findRequiredViewAsType(source, R.id.drawerMenu, "field 'drawerMenu'", RecyclerView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // The target is nulled first, so a second unbind throws instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnMenu = null;
        target.recyclerview = null;
        target.recyclerView = null;
        target.drawerMenu = null;
        target.drawerLayout = null;

        viewBtnMenu.setOnClickListener(null);
        viewBtnMenu = null;
    }
}
