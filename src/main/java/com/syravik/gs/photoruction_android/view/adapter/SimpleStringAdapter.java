/*
 * Shows a filterable list of strings and publishes the tapped string through an Rx stream. items
 * holds the full list, and selectedItem holds the filtered subset that is bound and counted.
 * filter rebuilds that subset, and deleteValue removes a value from both lists.
 */
package com.syravik.gs.photoruction_android.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SimpleStringAdapter extends RecyclerView.Adapter<SimpleStringAdapter.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView textView;
        protected View rootLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.textview);
            rootLayout = (View) itemView.findViewById(R.id.root_layout);
        }
    }

    private Context context;
    private List<String> items;
    private List<String> selectedItem;

    /**
     * A PublishSubject delivers only clicks that happen after a subscriber attaches through
     * getPositionClicks.
     */
    private final PublishSubject<String> onClickSubject = PublishSubject.create();

    public SimpleStringAdapter(Context context, List<String> items) {
        super();
        this.context = context;
        // The caller's list is kept by reference, so deleteValue also removes from it;
        // selectedItem starts as a separate copy that shows everything.
        this.items = items;
        this.selectedItem = new ArrayList<>();
        this.selectedItem.addAll(items);
    }

    public void deleteValue(String value) {
        items.remove(value);
        selectedItem.remove(value);
        notifyDataSetChanged();
    }

    public List<String> getSelectedItem() {
        return selectedItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.view_simple_string_list, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Reads from the filtered list, so position indexes the current filter result.
        final String value = this.selectedItem.get(position);
        holder.textView.setText(value);

        holder.rootLayout.setOnClickListener(view -> onClickSubject.onNext(value));

    }

    @Override
    public int getItemCount() {
        return selectedItem.size();
    }

    public Observable<String> getPositionClicks() {
        return onClickSubject.asObservable();
    }

    public void filter(String text){
        // Matching is a case-insensitive substring test in the default locale: the text "ab" keeps
        // "Cab" and "ABC" but drops "xyz". Empty text restores the full list in its original
        // order.
        final String lower = text.toLowerCase(Locale.getDefault());

        selectedItem.clear();
        if (lower.length() == 0) {
            selectedItem.addAll(items);
        } else {
            for (String wp : items) {
                if (wp.toLowerCase(Locale.getDefault()).contains(lower)) {
                    selectedItem.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

}
