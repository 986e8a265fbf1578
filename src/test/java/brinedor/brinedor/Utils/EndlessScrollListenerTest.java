/*
 * Tests EndlessScrollListener on a real two-column vertical staggered grid whose size the test
 * changes between layouts. Rows are short enough that all of them are on screen.
 */
package brinedor.brinedor.Utils;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EndlessScrollListenerTest {

    /**
     * getItemCount returns this value, so changing it and calling notifyDataSetChanged resizes the
     * list.
     */
    private int items;
    /**
     * Counts onLoadMore calls.
     */
    private int loads;

    @Test
    public void firesOncePerGrowthOfTheListAndStartsOverWhenItShrinks() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, 1);
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return items;
            }
        });
        EndlessScrollListener listener = new EndlessScrollListener(manager) {
            @Override
            public void onLoadMore() {
                loads++;
            }
        };

        // every row fits, so the last one is always in sight
        int[] counts = {10, 10, 12, 0, 5};
        // Traced: 10 rows give the first load; 10 again is no growth, so no load; 12 grew, so a
        // second load; 0 shrank, and the listener starts over without loading; 5 grew again, so a
        // third load.
        int[] expectedLoads = {1, 1, 2, 2, 3};
        for (int step = 0; step < counts.length; step++) {
            items = counts[step];
            list.getAdapter().notifyDataSetChanged();
            list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            // A layout is needed before each check so the manager knows the last visible position.
            list.layout(0, 0, 100, 1000);
            // Called directly as a 10-pixel downward scroll, because nothing scrolls a list whose
            // rows all fit.
            listener.onScrolled(list, 0, 10);
            assertEquals("loads after " + items + " items", expectedLoads[step], loads);
        }
    }
}
