/*
 * Maps the layout resource ids and view tags of this module's two layouts to their binding classes
 * for the data binding runtime. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP
 * to a small local number. The view's tag is then checked against the expected string before the
 * matching binding is built. LayoutTags holds the reverse path from tag string to layout id, and
 * BrIds turns binding variable ids into names. Layouts outside this module return null or 0 here
 * and are left to the mappers listed by collectDependencies.
 */
package com.velnono.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.velnono.base.BindingMapper;
import com.velnono.common.databinding.LayoutBottomCommonBindingImpl;
import com.velnono.common.databinding.ViewBottomShadowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommonDataBinderMapper extends DataBinderMapper {

    private final static int LAYOUT_LAYOUTBOTTOMCOMMON = 1;

    private final static int LAYOUT_VIEWBOTTOMSHADOW = 2;

    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not from this module.
     */
    private final static SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnono.common.R.layout.layout_bottom_common, LAYOUT_LAYOUTBOTTOMCOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_shadow, LAYOUT_VIEWBOTTOMSHADOW);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.view_bottom_shadow gives 2, while any other id gives 0 and falls
        // through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag must equal the exact string listed in LayoutTags. A missing tag raises a
            // RuntimeException and a different tag raises an IllegalArgumentException; neither
            // returns null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_LAYOUTBOTTOMCOMMON: {
                    if ("layout/layout_bottom_common_0".equals(tag)) {
                        return new LayoutBottomCommonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bottom_common is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWBOTTOMSHADOW: {
                    if ("layout/view_bottom_shadow_0".equals(tag)) {
                        return new ViewBottomShadowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_bottom_shadow is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Both known layouts bind to a single root view, so the array form only checks that the
        // first view has a tag and then returns null for every input.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unknown tags map to 0, the same value returned for a null tag.
        Integer tmpVal = CommonDataBinderMapper.LayoutTags.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 has a name; any other id returns null from the SparseArray.
        return CommonDataBinderMapper.BrIds.names.get(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The framework also consults these two mappers, so layouts they know resolve through the
        // same entry point.
        final List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new BindingMapper());
        return result;
    }

    private static class LayoutTags {
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);

        static {
            tagToLayoutId.put("layout/layout_bottom_common_0", R.layout.layout_bottom_common);
            tagToLayoutId.put("layout/view_bottom_shadow_0", R.layout.view_bottom_shadow);
        }
    }

    private static class BrIds {
        static final SparseArray<String> names = new SparseArray<String>(1);

        static {
            names.put(0, "_all");
        }
    }
}
