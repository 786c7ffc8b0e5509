// Stands in for the Places SDK's AutocompleteSupportFragment (com.google.android.libraries.places:places 3.x; the served 6.x lacks this API).
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import java.util.ArrayList;
import java.util.List;

/**
 * A search box: the search key sends the query to {@link Places#findPlaces}, the places found are
 * listed below it, and a tapped place goes to the listener.
 */
public class AutocompleteSupportFragment extends Fragment {
    private final List<Place.Field> placeFields = new ArrayList<>();
    private final List<Place> results = new ArrayList<>();
    private PlaceSelectionListener listener;
    private CharSequence hint;
    private EditText input;
    private ArrayAdapter<String> resultsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(context);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setHint(hint);
        // Searches only when the search key is pressed, unlike the real widget, which offers
        // predictions while the user types.
        input.setOnEditorActionListener((view, actionId, event) -> {
            search(view.getText().toString());
            return true;
        });
        root.addView(input, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView list = new ListView(context);
        resultsAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        list.setAdapter(resultsAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> select(results.get(position)));
        root.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return root;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        if (input != null) input.setHint(hint);
    }

    public void setPlaceFields(List<Place.Field> fields) {
        placeFields.clear();
        placeFields.addAll(fields);
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    private void search(String query) {
        List<Place.Field> fields = new ArrayList<>(placeFields);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                List<Place> found = Places.findPlaces(query, fields);
                main.post(() -> show(found));
            } catch (Exception e) {
                main.post(() -> {
                    // Every failure, a malformed reply included, is reported with the one status
                    // code NETWORK_ERROR.
                    if (listener != null) listener.onError(new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage()));
                });
            }
        }).start();
    }

    private void show(List<Place> found) {
        results.clear();
        results.addAll(found);
        resultsAdapter.clear();
        for (Place place : found) {
            String name = place.getDisplayName();
            String address = place.getFormattedAddress();
            resultsAdapter.add(name == null ? String.valueOf(address) : address == null ? name : name + ", " + address);
        }
    }

    private void select(Place place) {
        input.setText(place.getDisplayName());
        results.clear();
        resultsAdapter.clear();
        if (listener != null) listener.onPlaceSelected(place);
    }
}
