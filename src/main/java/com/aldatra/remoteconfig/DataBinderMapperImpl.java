/*
 * Maps the two remoteconfig layouts, activity_local_config and item_config, to their binding
 * classes. LAYOUT_IDS turns a resource layout id into an internal constant; the single-view
 * getDataBinder then requires the root view's tag to be the matching string, such as
 * "layout/item_config_0", and builds ActivityLocalConfigBindingImpl or ItemConfigBindingImpl. The
 * array overload only checks that the first view has a tag and never creates a binding, and
 * collectDependencies lists the base adapters, core and utils mappers.
 */
package com.aldatra.remoteconfig;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldatra.brain.over.R;
import com.aldatra.remoteconfig.databinding.ActivityLocalConfigBindingImpl;
import com.aldatra.remoteconfig.databinding.ItemConfigBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal constants start at 1 because SparseIntArray.get returns 0 for an absent key, which
     * getDataBinder treats as a layout this mapper does not handle.
     */
    private static final int LAYOUT_ACTIVITYLOCALCONFIG = 1;
    private static final int LAYOUT_ITEMCONFIG = 2;
    public static final SparseIntArray LAYOUT_IDS;

    static {
        (LAYOUT_IDS = new SparseIntArray(2)).put(R.layout.activity_local_config, DataBinderMapperImpl.LAYOUT_ACTIVITYLOCALCONFIG);
        DataBinderMapperImpl.LAYOUT_IDS.put(R.layout.item_config, DataBinderMapperImpl.LAYOUT_ITEMCONFIG);
    }

    public static class InnerBrLookup {
        static {
            final SparseArray<String> sKeys = new SparseArray<>(4);
            sKeys.put(0, "_all");
            sKeys.put(1, "handler");
            sKeys.put(2, "item");
            sKeys.put(3, "viewModel");
        }
    }

    public static class InnerLayoutIdLookup {
        static {
            final HashMap<String, Integer> sKeys = new HashMap<>(2);
            // These tag strings are the same ones getDataBinder compares against the view's tag.
            sKeys.put("layout/activity_local_config_0", R.layout.activity_local_config);
            sKeys.put("layout/item_config_0", R.layout.item_config);
        }
    }

    @Override
    public final List collectDependencies() {
        final ArrayList list = new ArrayList(3);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.aldatra.core.DataBinderMapperImpl());
        list.add(new com.aldatra.utils.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View view, final int layoutId) {
        final int value = DataBinderMapperImpl.LAYOUT_IDS.get(layoutId);
        // For example, an id from another module yields 0 here, and the method returns null before
        // the view is read.
        if (value <= 0) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // For R.layout.item_config the value is 2, so this branch is skipped and the tag must
        // equal "layout/item_config_0" below; any other tag throws IllegalArgumentException.
        if (value == DataBinderMapperImpl.LAYOUT_ACTIVITYLOCALCONFIG) {
            if (!"layout/activity_local_config_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_local_config is invalid. Received: " + tag);
            }
            return new ActivityLocalConfigBindingImpl(dataBindingComponent, view);
        }
        if (value == DataBinderMapperImpl.LAYOUT_ITEMCONFIG) {
            if (!"layout/item_config_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for item_config is invalid. Received: " + tag);
            }
            return new ItemConfigBindingImpl(dataBindingComponent, view);
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View[] views, final int layoutId) {
        if (views.length != 0 && DataBinderMapperImpl.LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
