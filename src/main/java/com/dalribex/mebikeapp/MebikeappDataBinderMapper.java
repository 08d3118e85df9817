/*
 * Data binding resolves layouts through this mapper in two directions. getDataBinder turns a
 * layout id and an inflated root view into a binding object, and getLayoutId turns a root view tag
 * back into a layout id. Both rely on static tables filled in static initialisers.
 * collectDependencies adds the base adapters mapper, so its layouts and ids are resolved as well.
 */
package com.dalribex.mebikeapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.databinding.CardItemBinding;
import com.dalribex.mebikeapp.databinding.SelectIconItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's own data binding layouts (the return point card and the home bottom buttons) to
 * their binding classes; other layouts are left to the mappers of the other modules.
 */
public class MebikeappDataBinderMapper extends DataBinderMapper {

    /**
     * The local constants start at 1 because the lookup returns 0 for an unknown layout id.
     */
    private final static int LAYOUT_LAYOUTRETURNPOINTPAGE = 1;

    private final static int LAYOUT_MAINBOTTOMBUTTONITEM = 2;

    /**
     * Keys are R.layout ids and values are the local constants above; an unknown id reads back as
     * 0, "not ours".
     */
    private final static SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_return_point_page, LAYOUT_LAYOUTRETURNPOINTPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_bottom_button_item, LAYOUT_MAINBOTTOMBUTTONITEM);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.main_bottom_button_item maps to 2, the tag check passes for
        // "layout/main_bottom_button_item_0", and a SelectIconItemBinding is made. Any other
        // layout id maps to 0 and falls through to null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root without a tag cannot be matched to its layout, so it fails here instead of
            // being bound.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_LAYOUTRETURNPOINTPAGE: {
                    // The tag must match exactly. A matching layout id with any other tag throws
                    // rather than returning null.
                    if ("layout/layout_return_point_page_0".equals(tag)) {
                        return new CardItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_return_point_page is invalid. Received: " + tag);
                }
                case LAYOUT_MAINBOTTOMBUTTONITEM: {
                    if ("layout/main_bottom_button_item_0".equals(tag)) {
                        return new SelectIconItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_bottom_button_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Neither layout is a merge layout with several roots.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // This is the reverse of the tag check in getDataBinder. Null or unknown tags give 0.
        Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0, the _all id, has a name. Other ids return null from SparseArray.get.
        return BrIds.names.get(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        final List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    private static class LayoutTags {
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);

        static {
            tagToLayoutId.put("layout/layout_return_point_page_0", R.layout.layout_return_point_page);
            tagToLayoutId.put("layout/main_bottom_button_item_0", R.layout.main_bottom_button_item);
        }
    }

    private static class BrIds {
        static final SparseArray<String> names = new SparseArray<String>(1);

        static {
            names.put(0, "_all");
        }
    }
}
