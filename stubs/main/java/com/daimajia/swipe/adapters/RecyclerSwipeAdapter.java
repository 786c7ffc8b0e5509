// Stands in for daimajia swipe's RecyclerSwipeAdapter (com.daimajia.swipe:library, not served).
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;
import com.daimajia.swipe.implementation.SwipeItemMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.util.Attributes;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements SwipeAdapterInterface {
    private final SwipeItemMangerImpl swipeItemManger = new SwipeItemMangerImpl(this);

    public SwipeItemMangerImpl getSwipeItemManger() {
        return swipeItemManger;
    }

    public Attributes.Mode getMode() {
        return swipeItemManger.getMode();
    }

    public void setMode(Attributes.Mode mode) {
        swipeItemManger.setMode(mode);
    }

    public void closeAllItems() {
        swipeItemManger.closeAllItems();
    }

    @Override
    public void adapterNotifyDataSetChanged() {
        notifyDataSetChanged();
    }
}
