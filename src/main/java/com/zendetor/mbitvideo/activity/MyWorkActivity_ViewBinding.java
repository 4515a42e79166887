/*
 * Binds MyWorkActivity's back button, grid view and recycler view from the given layout, and sends
 * back button clicks to onViewClicked through a debouncing listener. unbind clears the three
 * fields, detaches the listener, and throws if it is called a second time.
 */
package com.zendetor.mbitvideo.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mbit.particle.lyrical.R;

public class MyWorkActivity_ViewBinding implements Unbinder {
    private MyWorkActivity target;

    /**
     * Held only so unbind can remove the back button's listener.
     */
    private View viewBtnBack;

    public MyWorkActivity_ViewBinding(final MyWorkActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // If the view for either id is missing or has the wrong type, binding fails here.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyWorkActivity target = this.target;
        // Nulling the target right after the check makes the binding single use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.gridView = null;
        target.recyclerView = null;

        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
