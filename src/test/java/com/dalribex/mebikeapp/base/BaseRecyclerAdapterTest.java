/*
 * Robolectric tests of BaseRecyclerAdapter in a real RecyclerView laid out by hand. One test
 * checks that the click listener's position follows a row moved by notifyItemRemoved. The other
 * checks that setting a header twice leaves one header at position 0, with the items in order
 * below it. textRows builds a minimal subclass, and layOut runs the measure and layout passes that
 * must happen before any view holder can be found.
 */
package com.dalribex.mebikeapp.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerAdapterTest {

    /** After the first row is removed with a range notification, a tap on the row that moved up reports its new index. */
    @Test
    public void tapAfterARemovalReportsTheItemTheRowShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c"));
        BaseRecyclerAdapter<String> adapter = textRows(activity, items);
        List<String> tapped = new ArrayList<>();
        // The listener maps the reported position back into items, so a stale position records the
        // wrong letter.
        adapter.setItemClickListener((view, position) -> tapped.add(items.get(position)));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        layOut(list);

        items.remove(0);
        // The list is changed and notified together, before the next layout pass.
        adapter.notifyItemRemoved(0);
        layOut(list);
        TextView first = (TextView) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("b", first.getText().toString());
        first.performClick();
        // For example, "b" moves from position 1 to 0, and a stale position of 1 would have
        // recorded "c".
        assertEquals(Arrays.asList("b"), tapped);
    }

    /** A header set again in place of the first keeps the rows in order below it, each shown once. */
    @Test
    public void replacingTheHeaderKeepsTheRowsBelowIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c"));
        BaseRecyclerAdapter<String> adapter = textRows(activity, items);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // The first header is set before the first layout, so the second call replaces a header
        // that is already shown.
        adapter.addHeaderView(new TextView(activity));
        layOut(list);

        TextView header = new TextView(activity);
        adapter.addHeaderView(header);
        layOut(list);
        assertEquals(header, list.findViewHolderForAdapterPosition(0).itemView);
        List<String> rows = new ArrayList<>();
        // With one header and three items the count is 4; a second header or a repeated row in
        // positions 1 onward makes rows differ from items.
        for (int position = 1; position < adapter.getItemCount(); position++) {
            rows.add(((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString());
        }
        assertEquals(items, rows);
    }

    /** An adapter that shows each item as the text of a plain list row. */
    private static BaseRecyclerAdapter<String> textRows(Activity activity, List<String> items) {
        // simple_list_item_1 has a TextView as its root, which is why bindItem casts the item
        // view.
        return new BaseRecyclerAdapter<String>(activity, items, android.R.layout.simple_list_item_1) {
            @Override
            protected void bindItem(BaseViewHolder holder, List<String> list, int position) {
                ((TextView) holder.getItemView()).setText(list.get(position));
            }
        };
    }

    private static void layOut(RecyclerView list) {
        // Exact 480 by 800 specs let LinearLayoutManager lay out and bind the rows without the
        // list being attached to a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }
}
