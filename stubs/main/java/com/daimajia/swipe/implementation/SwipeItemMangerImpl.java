// Stands in for daimajia swipe's SwipeItemMangerImpl (com.daimajia.swipe:library, not served).
package com.daimajia.swipe.implementation;

import android.view.View;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.util.Attributes;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class SwipeItemMangerImpl {
    public static final int INVALID_POSITION = -1;

    private final SwipeAdapterInterface adapter;
    private Attributes.Mode mode = Attributes.Mode.Single;
    private int openPosition = INVALID_POSITION;
    private final Set<Integer> openPositions = new HashSet<>();
    private final Set<SwipeLayout> shownLayouts = new HashSet<>();
    private final Map<SwipeLayout, Integer> boundPositions = new WeakHashMap<>();

    private final SwipeLayout.SwipeListener listener = new SwipeLayout.SwipeListener() {
        @Override
        public void onStartOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Single) closeAllExcept(layout);
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            Integer position = boundPositions.get(layout);
            if (position == null) return;
            if (mode == Attributes.Mode.Multiple) {
                openPositions.add(position);
            } else {
                closeAllExcept(layout);
                openPosition = position;
            }
        }

        @Override
        public void onClose(SwipeLayout layout) {
            Integer position = boundPositions.get(layout);
            if (position == null) return;
            if (mode == Attributes.Mode.Multiple) {
                openPositions.remove(position);
            } else if (openPosition == position) {
                openPosition = INVALID_POSITION;
            }
        }
    };

    public SwipeItemMangerImpl(SwipeAdapterInterface adapter) {
        this.adapter = adapter;
    }

    public Attributes.Mode getMode() {
        return mode;
    }

    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        openPositions.clear();
        openPosition = INVALID_POSITION;
    }

    public int getOpenPosition() {
        return openPosition;
    }

    public Set<Integer> getOpenPositions() {
        return openPositions;
    }

    public Set<SwipeLayout> getShownLayouts() {
        return shownLayouts;
    }

    public void bind(int position, View view) {
        SwipeLayout layout = view.findViewById(adapter.getSwipeLayoutResourceId(position));
        if (layout == null) return;
        if (!boundPositions.containsKey(layout)) layout.addSwipeListener(listener);
        boundPositions.put(layout, position);
        shownLayouts.add(layout);
        if (isOpen(position)) layout.open(false);
        else layout.close(false);
    }

    public void closeAllExcept(SwipeLayout except) {
        for (SwipeLayout layout : new ArrayList<>(shownLayouts)) {
            if (layout != except) layout.close();
        }
    }

    public void closeAllItems() {
        openPositions.clear();
        openPosition = INVALID_POSITION;
        closeAllExcept(null);
    }

    public void openItem(int position) {
        if (mode == Attributes.Mode.Multiple) openPositions.add(position);
        else openPosition = position;
        for (SwipeLayout layout : layoutsAt(position)) layout.open();
    }

    public void closeItem(int position) {
        if (mode == Attributes.Mode.Multiple) openPositions.remove(position);
        else if (openPosition == position) openPosition = INVALID_POSITION;
        for (SwipeLayout layout : layoutsAt(position)) layout.close();
    }

    public boolean isOpen(int position) {
        return mode == Attributes.Mode.Multiple ? openPositions.contains(position) : openPosition == position;
    }

    private ArrayList<SwipeLayout> layoutsAt(int position) {
        ArrayList<SwipeLayout> layouts = new ArrayList<>();
        for (SwipeLayout layout : shownLayouts) {
            Integer bound = boundPositions.get(layout);
            if (bound != null && bound == position) layouts.add(layout);
        }
        return layouts;
    }
}
