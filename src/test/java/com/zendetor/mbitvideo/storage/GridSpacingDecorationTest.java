/*
 * Robolectric tests pinning the offsets GridSpacingDecoration(10) gives each item under a
 * horizontal list, a vertical list and a three-column grid. offsets builds a real RecyclerView of
 * fixed 50x50 items and lays it out at 1000x1000. It then reads each item's left, top, right and
 * bottom decoration sizes back from the layout manager.
 */
package com.zendetor.mbitvideo.storage;

import static org.junit.Assert.assertArrayEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingDecorationTest {

    /** Lays out count items under the layout manager and gives each item's {left, top, right, bottom} offsets. */
    private static int[][] offsets(RecyclerView.LayoutManager layoutManager, int count) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(new GridSpacingDecoration(10));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                // With fixed 50x50 items in a 1000x1000 list, every position in these small counts
                // is laid out, so findViewByPosition finds a view for each.
                view.setLayoutParams(new RecyclerView.LayoutParams(50, 50));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        // Measuring and laying out by hand makes RecyclerView ask the decoration for item offsets
        // without any window attached.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        int[][] result = new int[count][];
        for (int i = 0; i < count; i++) {
            View item = layoutManager.findViewByPosition(i);
            result[i] = new int[]{layoutManager.getLeftDecorationWidth(item), layoutManager.getTopDecorationHeight(item),
                    layoutManager.getRightDecorationWidth(item), layoutManager.getBottomDecorationHeight(item)};
        }
        return result;
    }

    @Test
    public void horizontalListSpacesTheEndOfItsLastItemOnly() {
        int[][] items = offsets(new LinearLayoutManager(RuntimeEnvironment.getApplication(), LinearLayoutManager.HORIZONTAL, false), 3);
        // In the horizontal list every item gets 10 on its left, top and bottom, and only the last
        // item also gets 10 on its right end.
        assertArrayEquals(new int[]{10, 10, 0, 10}, items[0]);
        assertArrayEquals(new int[]{10, 10, 10, 10}, items[2]);
    }

    @Test
    public void verticalListSpacesTheBottomOfItsLastItemOnly() {
        int[][] items = offsets(new LinearLayoutManager(RuntimeEnvironment.getApplication()), 3);
        // In the vertical list every item gets 10 on its left, top and right, and only the last
        // item also gets 10 at its bottom.
        assertArrayEquals(new int[]{10, 10, 10, 0}, items[1]);
        assertArrayEquals(new int[]{10, 10, 10, 10}, items[2]);
    }

    @Test
    public void gridSpacesTheLastColumnAndTheLastRowEvenWhenPartial() {
        // 7 items in 3 columns: the last row holds position 6 alone
        int[][] items = offsets(new GridLayoutManager(RuntimeEnvironment.getApplication(), 3), 7);
        // The rows are {0,1,2}, {3,4,5} and {6}. Items 2 and 5 are in the last column and get a
        // right offset, while 0 and 4 do not. Only 6, in the partial last row, gets a bottom
        // offset.
        assertArrayEquals(new int[]{10, 10, 0, 0}, items[0]);
        assertArrayEquals(new int[]{10, 10, 10, 0}, items[2]);
        assertArrayEquals(new int[]{10, 10, 0, 0}, items[4]);
        assertArrayEquals(new int[]{10, 10, 10, 0}, items[5]);
        assertArrayEquals(new int[]{10, 10, 0, 10}, items[6]);
    }
}
