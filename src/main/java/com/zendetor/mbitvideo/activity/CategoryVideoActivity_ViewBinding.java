/*
 * Connects CategoryVideoActivity's three view fields to views under a root and routes back-button
 * clicks to onViewClicked; unbind reverses this. The findRequired calls throw when a view is
 * absent, and the description string identifies the field in the message. unbind can run once: it
 * nulls target, so a second call throws IllegalStateException.
 */
package com.zendetor.mbitvideo.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mbit.particle.lyrical.R;
import com.zendetor.mbitvideo.control.CustomTextViewMedium;

public class CategoryVideoActivity_ViewBinding implements Unbinder {
    private CategoryVideoActivity target;
    private View viewBtnBack;

    public CategoryVideoActivity_ViewBinding(CategoryVideoActivity categoryVideoActivity, View view) {
        this.target = categoryVideoActivity;
        View backButton = Utils.findRequiredView(view, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
        categoryVideoActivity.btnBack = Utils.castView(backButton, R.id.btnBack, "field 'btnBack'", ImageView.class);
        // Kept so unbind can detach the listener later.
        this.viewBtnBack = backButton;
        // The debouncing listener collapses repeated clicks posted within the same frame into one
        // call.
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            
            public void doClick(View view) {
                categoryVideoActivity.onViewClicked();
            }
        });
        categoryVideoActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        categoryVideoActivity.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", CustomTextViewMedium.class);
    }

    @Override
    public void unbind() {
        CategoryVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.recyclerView = null;
        target.txtTitle = null;

        // Removing the listener stops the button from keeping the activity reachable after
        // unbinding.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
