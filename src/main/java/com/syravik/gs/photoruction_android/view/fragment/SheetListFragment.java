/*
 * Shows a list of sheet items in a single-column grid. newInstance keeps the authority, plan id
 * and items in plain fields. onViewCreated builds the adapter over the items. reloadData swaps in
 * a new list and refreshes the adapter when the view already exists.
 */
package com.syravik.gs.photoruction_android.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syravik.gs.photoruction_android.databinding.FragmentSheetListBinding;
import com.syravik.gs.photoruction_android.item.SheetItem;
import com.syravik.gs.photoruction_android.view.adapter.SheetListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SheetListFragment extends Fragment {

    public enum SheetAuthority {
        PRIVATE,
        PUBLIC
    }

    private SheetAuthority sheetAuthority;
    private String planId;

    private FragmentSheetListBinding binding;

    private SheetListAdapter sheetListAdapter;
    private List<SheetItem> sheetItems;

    public static SheetListFragment newInstance(SheetAuthority authority, String planId, List<SheetItem> sheetItems) {
        SheetListFragment fragment = new SheetListFragment();
        fragment.sheetAuthority = authority;
        fragment.planId = planId;
        fragment.sheetItems = sheetItems;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSheetListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A missing list becomes an empty one, so the adapter always gets a list.
        if (sheetItems == null) {
            sheetItems = new ArrayList<>();
        }

        sheetListAdapter = new SheetListAdapter(getContext(), sheetItems);
        binding.rvSheet.setAdapter(sheetListAdapter);
        // A span count of 1 lays the sheets out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        binding.rvSheet.setLayoutManager(gridLayoutManager);
    }

    /**
     * If this is called before the view exists, only the field changes, and onViewCreated then
     * builds the adapter from it.
     */
    public void reloadData(List<SheetItem> sheetItems) {
        this.sheetItems = sheetItems;
        if (sheetListAdapter != null) {
            sheetListAdapter.setSheetItems(sheetItems);
            sheetListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns null until onViewCreated has run.
     */
    public SheetListAdapter getSheetListAdapter() {
        return sheetListAdapter;
    }
}
