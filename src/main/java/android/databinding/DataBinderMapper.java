/*
 * Creates one BindingMapper lazily per instance and delegates every lookup to it.
 */
package android.databinding;

import android.view.View;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.BindingMapper;

/**
 * Data binding 1.x generated this class per app: DataBindingUtil does new DataBinderMapper() and
 * calls these four methods. Each call is handed to the app's BindingMapper, which extends this
 * class and overrides all four, so it never reaches the hand-over itself.
 */
public class DataBinderMapper {
    static final int TARGET_MIN_SDK = 21;
    /**
     * Created on first use and kept for the life of this instance. The lazy creation is not
     * synchronized.
     */
    private DataBinderMapper mapper;

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return mapper().getDataBinder(bindingComponent, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return mapper().getDataBinder(bindingComponent, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return mapper().getLayoutId(tag);
    }

    public String convertBrIdToString(int id) {
        return mapper().convertBrIdToString(id);
    }

    /**
     * A BindingMapper is itself a DataBinderMapper, so the field can hold it. If BindingMapper
     * stopped overriding one of the four methods, that call would recurse, making a new mapper at
     * each level.
     */
    private DataBinderMapper mapper() {
        if (mapper == null) {
            mapper = new BindingMapper();
        }
        return mapper;
    }
}
