package com.zendetor.mbitvideo.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.mbit.particle.lyrical.R;
import com.zendetor.mbitvideo.control.CustomTextViewMedium;

/**
 * Binds the activity's views by id and routes the back button's click to onViewClicked.
 */
public class CategoryVideoActivity_ViewBinding implements Unbinder {
    private CategoryVideoActivity target;
    private View viewBtnBack;

    public CategoryVideoActivity_ViewBinding(CategoryVideoActivity categoryVideoActivity, View view) {
        this.target = categoryVideoActivity;
        View backButton = b_2.a(view, (int) R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
        categoryVideoActivity.btnBack = (ImageView) b_2.b(backButton, (int) R.id.btnBack, "field 'btnBack'", ImageView.class);
        // The back button view is also kept in viewBtnBack.
        this.viewBtnBack = backButton;
        backButton.setOnClickListener(new butterknife.a.a_2() {
            
            public void a(View view) {
                categoryVideoActivity.onViewClicked();
            }
        });
        // These fields must be set before onCreate's setup code touches them.
        categoryVideoActivity.recyclerView = (RecyclerView) b_2.a(view, (int) R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        categoryVideoActivity.txtTitle = (CustomTextViewMedium) b_2.a(view, (int) R.id.txtTitle, "field 'txtTitle'", CustomTextViewMedium.class);
    }
}
