/*
 * Feeds a RecyclerView from one list of mixed objects, choosing each row's layout and binding by
 * the object's class. register pairs a class with a binder, and the pair's index becomes the view
 * type. onCreateViewHolder uses that type to inflate the binder's layout, and onBindViewHolder
 * uses it to bind.
 */
package com.belnofen.common.view.multitytype;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;

import java.util.ArrayList;
import java.util.List;

/**
 * 多类型列表适配器: 条目的类决定其binder(行类型)
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<BaseViewHolderMulti> {

    private List<Object> items = new ArrayList<>();
    private List<Class<?>> classes = new ArrayList<>();
    private List<BaseItemBinder> binders = new ArrayList<>();

    public void register(Class<?> cls, BaseItemBinder binder) {
        classes.add(cls);
        binders.add(binder);
    }

    public List<Object> getItems() {
        // Returns the live backing list, not a copy, so changes to it need a notify call before
        // they show.
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // The first match in registration order wins, and isInstance accepts subclasses, so
        // registering a superclass before its subclass sends subclass items to the superclass
        // binder.
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).isInstance(item))
                return i;
        }
        throw new IllegalStateException("no binder for " + item.getClass());
    }

    @Override
    public BaseViewHolderMulti onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolderMulti(LayoutInflater.from(parent.getContext())
                .inflate(binders.get(viewType).layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolderMulti holder, int position) {
        binders.get(holder.getItemViewType()).bind(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
