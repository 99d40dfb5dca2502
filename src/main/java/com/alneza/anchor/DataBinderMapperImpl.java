package com.alneza.anchor;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/**
 * What the data-binding compiler would generate for the app: each bound layout (its id, and the tag
 * "layout/NAME_0" on its root) to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private interface Factory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    private static final class Entry {
        final int layoutId;
        final String tag;
        final Factory factory;

        Entry(int layoutId, String name, Factory factory) {
            this.layoutId = layoutId;
            this.tag = "layout/" + name + "_0";
            this.factory = factory;
        }
    }

    private static final Entry[] BINDINGS = {
    };

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        for (Entry entry : BINDINGS) {
            if (entry.layoutId == layoutId) {
                if (entry.tag.equals(tag)) {
                    return entry.factory.create(component, view);
                }
                throw new IllegalArgumentException("The tag for " + entry.tag + " is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        for (Entry entry : BINDINGS) {
            if (entry.tag.equals(tag)) {
                return entry.layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
