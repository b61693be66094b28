/*
 * Supplies a data-binding mapper for this package that maps no layouts of its own. Its
 * collectDependencies lists the base adapters mapper and the utils mapper so the data-binding
 * framework can consult them too, and both getDataBinder overloads return null for every layout
 * id.
 */
package com.aldatra.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray EMPTY_LAYOUT_IDS;

    public static class InnerBrLookup {
        static {
            new SparseArray<>(1).put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        static {
            new HashMap<>(0);
        }
    }

    static {
        // Empty, so get(layoutId) returns 0 for every id. The tag checks below never throw, and
        // getDataBinder always returns null.
        EMPTY_LAYOUT_IDS = new SparseIntArray(0);
    }

    @Override
    public final List collectDependencies() {
        // Builds a new list on each call; the capacity of 2 matches the two mappers added, base
        // adapters first and then utils.
        final ArrayList list = new ArrayList(2);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.aldatra.utils.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View view, final int layoutId) {
        // The tag is read only after the layout lookup, so view is not touched when the id is
        // unmapped.
        if (DataBinderMapperImpl.EMPTY_LAYOUT_IDS.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * The array form returns null as well, whether or not views is empty.
     */
    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View[] views, final int layoutId) {
        // Checking the length first keeps views[0] from being read on an empty array.
        if (views.length != 0 && DataBinderMapperImpl.EMPTY_LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
