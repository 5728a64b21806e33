/*
 * Lists the task categories from the Realm store in a single-column bottom sheet and reports the
 * tapped category's id, text and color to the host Activity through DecideCategoryListener.
 * onViewCreated copies the categories, ordered by color descending and then created_at ascending,
 * into categoryItems. It hands that list and the previously chosen id to CategoryListAdapter,
 * which calls back onCategoryItemClick. When FROM_COMPONENT is "TaskFilterActivity", an extra
 * unspecified row with an empty id and white color is put first.
 */
package com.syravik.gs.photoruction_android.view.bottom_sheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.item.CategoryItem;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.view.adapter.CategoryListAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class CategoryBottomSheetDialog extends BottomSheetDialogFragment implements CategoryListAdapter.CategoryClickListener {

    private DecideCategoryListener listener;

    private RecyclerView recyclerView;

    /**
     * Shared with the adapter; click positions index into this list, so its order is the order the
     * rows are shown in.
     */
    private ArrayList<CategoryItem> categoryItems;

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_category_layout, container, false);
        recyclerView = view.findViewById(R.id.rv_category);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The previously selected id replaces the empty default here and is passed to the adapter.
        initCategoryId = getArguments().getString(CATEGORY_ID);
        categoryItems = new ArrayList<>();
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(getContext());
        RealmResults<RLMTaskCategory> rlmTaskCategoryResults = realmConfigurationUtils.getRLMTaskCategoryAll().sort("color", Sort.DESCENDING, "created_at", Sort.ASCENDING);
        // The unspecified row is added only when at least one category exists, so an empty store
        // gives an empty list even from the filter screen.
        if (rlmTaskCategoryResults.size() != 0) {
            if (getArguments().getString(FROM_COMPONENT) != null) {
                if (getArguments().getString(FROM_COMPONENT).equals("TaskFilterActivity")) {
                    CategoryItem categoryItem = new CategoryItem();
                    categoryItem.setId("");
                    categoryItem.setColor("#ffffff");
                    categoryItem.setText(getString(R.string.unspecified));
                    categoryItems.add(categoryItem);
                }
            }
            // Each Realm object is copied into a plain CategoryItem, so the list can still be used
            // after the Realm is closed below.
            for (RLMTaskCategory rlmTaskCategory : rlmTaskCategoryResults) {
                CategoryItem categoryItem = new CategoryItem();
                categoryItem.setId(rlmTaskCategory.getId());
                categoryItem.setColor(rlmTaskCategory.getColor());
                categoryItem.setText(rlmTaskCategory.getText());
                categoryItems.add(categoryItem);
            }
        }
        CategoryListAdapter categoryListAdapter = new CategoryListAdapter(getContext(), categoryItems, initCategoryId);
        categoryListAdapter.setCategoryClickListener(this);
        recyclerView.setAdapter(categoryListAdapter);
        // A GridLayoutManager with a span count of 1 lays the items out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        // Closed only after every category has been copied out of the results.
        realmConfigurationUtils.closeRealm();
    }

    /**
     * Argument keys. A FROM_COMPONENT value of "TaskFilterActivity" adds the unspecified row;
     * CATEGORY_ID carries the earlier choice.
     */
    public static final String FROM_COMPONENT = "from_component";
    public static final String CATEGORY_ID = "category_id";

    // 以前にセットしたカテゴリーID
    public String initCategoryId = "";

    // カテゴリーが選択されたときの処理
    @Override
    public void onCategoryItemClick(final CategoryListAdapter.ItemHolder holder, final int position) {
        // When the unspecified row was added, position 0 is that row, and its empty id, the
        // unspecified text and "#ffffff" are what the listener receives.
        CategoryItem categoryItem = categoryItems.get(position);
        listener.decideCategory(categoryItem.getId(), categoryItem.getText(), categoryItem.getColor());
        dismiss();
    }

    // DecideCategoryListenerの設定
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host context must implement DecideCategoryListener; a failed cast is rethrown
            // with a message naming the context.
            listener = (DecideCategoryListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement DecideCategoryListener");
        }
    }

    // listenerの初期化
    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host so the detached Activity is not held by this fragment.
        listener = null;
    }

    // カテゴリーが選択されたときに通知を受けるアクティビティ
    public interface DecideCategoryListener {
        /**
         * color is passed on as stored, for example "#ffffff" for the unspecified row.
         */
        void decideCategory(final String categoryId, final String text, final String color);
    }

}
