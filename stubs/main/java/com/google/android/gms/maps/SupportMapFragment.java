// Stands in for the Google Maps renderer's SupportMapFragment (play-services-maps), whose map module does not load here.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

/** Shows a {@link GoogleMap} as its view and hands it to each callback once the view exists. */
public class SupportMapFragment extends Fragment {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map = new GoogleMap(inflater.getContext());
        List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
        pending.clear();
        for (OnMapReadyCallback callback : callbacks) getMapAsync(callback);
        return map.view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            pending.add(callback);
            return;
        }
        GoogleMap ready = map;
        main.post(() -> {
            if (map == ready) callback.onMapReady(ready);
            else getMapAsync(callback);
        });
    }
}
