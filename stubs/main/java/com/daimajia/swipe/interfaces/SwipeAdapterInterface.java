// Stands in for daimajia swipe's SwipeAdapterInterface (com.daimajia.swipe:library, not served).
package com.daimajia.swipe.interfaces;

public interface SwipeAdapterInterface {
    int getSwipeLayoutResourceId(int position);

    void adapterNotifyDataSetChanged();
}
