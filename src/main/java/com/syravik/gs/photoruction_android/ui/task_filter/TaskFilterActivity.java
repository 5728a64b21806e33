/*
 * Lets the user pick task search filters (category, members, related data and, in inspection mode,
 * a title) and returns them to the launching screen as an activity result. onCreate seeds the
 * fields from the intent extras, fills the labels and wires each row to a bottom sheet. Each sheet
 * reports its choice through one of the three decide callbacks, which update both the field and
 * its label. returnMain packs the current fields plus the typed title into the result intent,
 * while cancel closes without setting a result, so the caller receives RESULT_CANCELED.
 */
package com.syravik.gs.photoruction_android.ui.task_filter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory;
import com.syravik.gs.photoruction_android.databinding.ActivityTaskFilterBinding;
import com.syravik.gs.photoruction_android.ui.task_category.TaskCategoryBottomSheetDialog;
import com.syravik.gs.photoruction_android.ui.task_member.TaskMembersBottomSheetDialog;
import com.syravik.gs.photoruction_android.ui.task_related_data.TaskRelatedDataBottomSheetDialog;

public class TaskFilterActivity extends AppCompatActivity
    implements TaskCategoryBottomSheetDialog.DecideCategoryListener,
    TaskMembersBottomSheetDialog.DecideMembersListener,
    TaskRelatedDataBottomSheetDialog.DecideSearchConditionListener {
  /**
   * Sent as the from_component argument whenever the category sheet is opened.
   */
  public static final String FROM_COMPONENT = "TaskFilterActivity";

  ActivityTaskFilterBinding binding;
  /**
   * Each selection field starts as an empty string, which onCreate, the decide callbacks and the
   * clear button all treat as nothing chosen.
   */
  private String categoryId = "";
  /**
   * Filled only by decideMembers and emptied by the clear button; it is not placed in the result
   * bundle.
   */
  private String memberInfo = "";
  private String memberNames = "";
  private String memberIds = "";
  private String strRelatedData = "";
  private String titleInspection = "";

  /**
   * Switches the screen between the general task filter layout and the inspection filter layout.
   */
  private boolean isFilterInspection;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityTaskFilterBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // The intent must carry extras with non-null categoryId and memberNames strings, since both
    // are later tested with isEmpty.
    Bundle bundle = getIntent().getExtras();
    categoryId = bundle.getString("categoryId");

    memberNames = bundle.getString("memberNames");
    memberIds = bundle.getString("memberIds");
    isFilterInspection = bundle.getBoolean("isFilterInspection", false);
    titleInspection = bundle.getString("titleInspection");

    // A missing or empty relatedData extra becomes the empty string, so the label logic below
    // never sees null.
    if (bundle.getString("relatedData") != null && !bundle.getString("relatedData").isEmpty()) {
      strRelatedData = bundle.getString("relatedData");
    } else {
      strRelatedData = "";
    }

    // Inspection mode hides the related-data row and shows the title row and its own toolbar,
    // while the general mode does the reverse; the title and member hints are set only in
    // inspection mode and blank otherwise.
    binding.layoutRelatedData.setVisibility(isFilterInspection ? View.GONE : View.VISIBLE);
    binding.layoutTitle.setVisibility(isFilterInspection ? View.VISIBLE : View.GONE);
    binding.edtTitleInspection.setHint(isFilterInspection ? getResources().getString(R.string.title) : "");
    binding.members.setHint(isFilterInspection ? getResources().getString(R.string.person_in_charge) : "");

    if (titleInspection != null) {
      binding.edtTitleInspection.setText(titleInspection);
    }

    binding.toolbarFilterInspection.setVisibility(isFilterInspection ? View.VISIBLE : View.GONE);
    binding.toolbar.setVisibility(isFilterInspection ? View.GONE : View.VISIBLE);

    // The category label is filled asynchronously: the observer is registered before fetchCategory
    // is called so the loaded category reaches it, and the category's color string goes through
    // Color.parseColor into the rounded background.
    if (!categoryId.isEmpty()) {
      TaskFilterViewModel taskViewModel = new ViewModelProvider(this).get(TaskFilterViewModel.class);
      taskViewModel.getCategory().observe(this, (RLMTaskCategory category) -> {
        // The background resource is set before the cast so that getBackground returns this
        // drawable, whose fill color is then replaced.
        binding.categoryColor.setBackgroundResource(R.drawable.category_style_large);
        ((GradientDrawable) binding.categoryColor.getBackground()).setColor(Color.parseColor(category.getColor()));
        binding.categoryName.setText(category.getText());
      });

      taskViewModel.fetchCategory(categoryId);
    }

    if (!memberNames.isEmpty()) {
      binding.members.setText(memberNames);
    }

    // Only four values get a label here: empty shows unspecified, and the zumen, koutei and
    // empty_related_data strings each show themselves; any other value leaves the label as the
    // layout defines it.
    if (strRelatedData != null) {
      if (strRelatedData.equals("")) {
        binding.relatedData.setText(getString(R.string.unspecified));
      } else if (strRelatedData.equals(getString(R.string.zumen))) {
        binding.relatedData.setText(getString(R.string.zumen));
      } else if (getString(R.string.koutei).equals(strRelatedData)) {
        binding.relatedData.setText(getString(R.string.koutei));
      } else if (strRelatedData.equals(getString(R.string.empty_related_data))) {
        binding.relatedData.setText(getString(R.string.empty_related_data));
      }
    }

    // Each row opens a bottom sheet seeded with the current value, and the sheet answers through
    // the matching decide callback below.
    binding.layoutCategory.setOnClickListener(view -> {
      TaskCategoryBottomSheetDialog taskCategoryBottomSheetDialog = new TaskCategoryBottomSheetDialog();
      Bundle bundle1 = new Bundle();
      bundle1.putString("from_component", FROM_COMPONENT);
      bundle1.putString("category_id", categoryId);
      taskCategoryBottomSheetDialog.setArguments(bundle1);
      taskCategoryBottomSheetDialog.show(getSupportFragmentManager(), "CategoryBottomSheetDialog");
    });
    binding.layoutMembers.setOnClickListener(view -> {
      TaskMembersBottomSheetDialog taskMembersBottomSheetDialog = new TaskMembersBottomSheetDialog();
      Bundle bundle1 = new Bundle();
      bundle1.putString("member_list", getMemberIds());
      taskMembersBottomSheetDialog.setArguments(bundle1);
      taskMembersBottomSheetDialog.show(getSupportFragmentManager(), "MembersBottomSheetDialog");

    });
    binding.layoutRelatedData.setOnClickListener(view -> {
      TaskRelatedDataBottomSheetDialog taskRelatedDataBottomSheetDialog = new TaskRelatedDataBottomSheetDialog();
      Bundle bundle1 = new Bundle();
      bundle1.putString("related_data", strRelatedData);
      taskRelatedDataBottomSheetDialog.setArguments(bundle1);
      taskRelatedDataBottomSheetDialog.show(getSupportFragmentManager(), "RelatedDataBottomSheetDialog");
    });
    // Resets every field and label to the nothing-chosen state on screen only; nothing reaches the
    // caller until accept or the return-to-main control is pressed.
    binding.clearButton.setOnClickListener(view -> {
      categoryId = "";
      memberInfo = "";
      memberNames = "";
      memberIds = "";
      strRelatedData = "";
      titleInspection = "";
      binding.categoryColor.setBackgroundResource(R.drawable.category_style_filter);
      ((GradientDrawable) binding.categoryColor.getBackground()).setColor(Color.parseColor("#ffffff"));
      binding.categoryName.setText(R.string.unspecified);
      binding.members.setText("");
      binding.relatedData.setText(getString(R.string.unspecified));
      binding.edtTitleInspection.setText("");
    });

    // Finishing without setResult returns RESULT_CANCELED, so the caller gets no new filter
    // values.
    binding.btnCancel.setOnClickListener(view -> finish());
    binding.returnMain.setOnClickListener(view -> returnMain());
    binding.btnAccept.setOnClickListener(view -> returnMain());
  }

  @Override
  public void decideCategory(String newCategoryId, String categoryName, String categoryColor) {
    categoryId = newCategoryId;
    if (!categoryId.isEmpty()) {
      binding.categoryColor.setBackgroundResource(R.drawable.category_style_large);


    } else {
      binding.categoryColor.setBackgroundResource(R.drawable.category_style_filter);
    }
    ((GradientDrawable) binding.categoryColor.getBackground()).setColor(Color.parseColor(categoryColor));
    binding.categoryName.setText(categoryName);
  }

  @Override
  public void decideMembers(String memberInfo, String memberIds, String memberNames) {
    this.memberInfo = memberInfo;
    this.memberIds = memberIds;
    binding.members.setText(memberNames);
    this.memberNames = memberNames;
  }

  @Override
  public void decideSearchCondition(String newRelatedData) {
    strRelatedData = newRelatedData;
    if (newRelatedData.isEmpty()) {
      binding.relatedData.setText(getString(R.string.unspecified));
    } else {
      binding.relatedData.setText(newRelatedData);
    }
  }

  /**
   * The title is read from the edit text at this moment rather than from the titleInspection
   * field, so typed changes are returned; the other values are whatever onCreate, the callbacks or
   * the clear button last stored.
   */
  public void returnMain() {
    Intent returnIntent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putString("categoryId", categoryId);
    bundle.putString("memberNames", memberNames);
    bundle.putString("memberIds", memberIds);
    bundle.putString("relatedData", strRelatedData);
    bundle.putString("titleInspection", binding.edtTitleInspection.getText().toString());
    returnIntent.putExtras(bundle);
    setResult(RESULT_OK, returnIntent);
    finish();
  }


  public String getCategoryId() {
    return categoryId;
  }

  public void setCategoryId(String categoryId) {
    this.categoryId = categoryId;
  }

  public String getMemberNames() {
    return memberNames;
  }

  public void setMemberNames(String memberNames) {
    this.memberNames = memberNames;
  }

  /**
   * Passed to the members sheet as its member_list argument when that row is tapped.
   */
  public String getMemberIds() {
    return memberIds;
  }

  public void setMemberIds(String memberIds) {
    this.memberIds = memberIds;
  }

  public String getStrRelatedData() {
    return strRelatedData;
  }

  public void setStrRelatedData(String strRelatedData) {
    this.strRelatedData = strRelatedData;
  }
}
