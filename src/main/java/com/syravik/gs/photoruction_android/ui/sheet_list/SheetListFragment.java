/*
 * Shows one tab of the sheet list as a single-column grid backed by SheetListAdapter. newInstance
 * stores the authority, plan id and list in fields. onViewCreated builds the adapter from that
 * list, using an empty list if it is null. reloadData lets SheetListActivity push refreshed lists
 * whether or not the view exists yet.
 */
package com.syravik.gs.photoruction_android.ui.sheet_list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syravik.gs.photoruction_android.databinding.FragmentSheetListBinding;

import java.util.ArrayList;
import java.util.List;

public class SheetListFragment extends Fragment {

    public enum SheetAuthority {
        PRIVATE,
        PUBLIC,
    }
    private SheetAuthority sheetAuthority;
    private FragmentSheetListBinding binding;
    private SheetListAdapter sheetListAdapter;
    private List<SheetItem> sheetItems;
    private String planId;

    public static SheetListFragment newInstance(SheetAuthority sheetAuthority, String planId, List<SheetItem> sheetItems){
        SheetListFragment fragment = new SheetListFragment();
        // These are set as plain fields, so they hold values only when the fragment is created
        // through newInstance.
        fragment.sheetAuthority = sheetAuthority;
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (sheetItems == null) {
            sheetItems = new ArrayList<>();;
        }

        // The adapter gets the same list instance, so its didDeleteItem and didUpdateItem change
        // this fragment's list too.
        sheetListAdapter = new SheetListAdapter(getContext(), sheetItems);
        binding.rvSheet.setAdapter(sheetListAdapter);

        // setLayoutManagerを突っ込もう
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),1);
        // A span count of 1 lays the sheets out in one column.
        binding.rvSheet.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached from the RecyclerView before the binding is released.
        binding.rvSheet.setAdapter(null);
        binding = null;
        super.onDestroyView();
    }
    /**
     * Before the view exists, only the field changes and onViewCreated uses it. Afterwards the
     * adapter receives the list and redraws every row.
     */
    public void reloadData(List<SheetItem> sheetItems) {
        this.sheetItems = sheetItems;
        if (sheetListAdapter != null) {
            sheetListAdapter.setSheetItems(sheetItems);
            sheetListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns null until onViewCreated has run; the edit and cancel handlers call it on the
     * current fragment.
     */
    public SheetListAdapter getSheetListAdapter() {
        return sheetListAdapter;
    }

}
