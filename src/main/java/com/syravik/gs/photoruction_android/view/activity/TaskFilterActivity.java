/*
 * Lets the user choose task or inspection filter conditions and hands them back to the calling
 * screen as an activity result. onMAMCreate reads the current conditions from the intent extras,
 * fills the rows, and wires each row to a bottom sheet. The three listener methods store what a
 * sheet decides and redraw that row. Clear resets the fields and views. Accept or the return arrow
 * pack the fields into the result bundle in returnMain, while cancel closes the screen with no
 * result set.
 */
package com.syravik.gs.photoruction_android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.ActivityTaskFilterBinding;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.view.bottom_sheet.CategoryBottomSheetDialog;
import com.syravik.gs.photoruction_android.view.bottom_sheet.MembersBottomSheetDialog;
import com.syravik.gs.photoruction_android.view.bottom_sheet.RelatedDataBottomSheetDialog;

public class TaskFilterActivity extends MAMAppCompatActivity implements CategoryBottomSheetDialog.DecideCategoryListener,
        MembersBottomSheetDialog.DecideMembersListener, RelatedDataBottomSheetDialog.DecideSearchConditionListener {
  /**
   * Passed to the category and member sheets under the "from_component" key.
   */
  public static final String FROM_COMPONENT = "TaskFilterActivity";
  ActivityTaskFilterBinding binding;
  private String categoryId = "";
  /**
   * memberNames is the text shown in the members row, and memberIds is what returnMain sends back
   * alongside it.
   */
  private String memberInfo = "", memberNames = "", memberIds = "";
  private String strRelatedData = "";
  /**
   * True switches to the inspection layout: title field and inspection toolbar shown, related-data
   * row and normal toolbar hidden.
   */
  private boolean isFilterInspection;
  private String titleInspection = "";

  @Override
  public void onMAMCreate(@Nullable Bundle savedInstanceState) {
    super.onMAMCreate(savedInstanceState);
    // ViewBinding
    binding = ActivityTaskFilterBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    Bundle bundle = getIntent().getExtras();
    // These keys are the same ones returnMain writes, so a returned bundle uses the same names as
    // the incoming extras.
    categoryId = bundle.getString("categoryId");
    memberNames = bundle.getString("memberNames");
    memberIds = bundle.getString("memberIds");
    isFilterInspection = bundle.getBoolean("isFilterInspection", false);
    titleInspection = bundle.getString("titleInspection");
    // Null and empty are both normalised to "", which is drawn below as "unspecified".
    if (bundle.getString("relatedData") != null
            && !bundle.getString("relatedData").isEmpty()) {
      strRelatedData = bundle.getString("relatedData");
    } else {
      strRelatedData = "";
    }

    binding.layoutRelatedData.setVisibility(isFilterInspection ? View.GONE : View.VISIBLE);
    binding.layoutTitle.setVisibility(isFilterInspection ? View.VISIBLE : View.GONE);
    binding.edtTitleInspection.setHint(isFilterInspection ? getResources().getString(R.string.title) : "");

    // The person-in-charge hint is used only in inspection mode; a task filter gets an empty hint.
    binding.members.setHint(isFilterInspection ? getResources().getString(R.string.person_in_charge) : "");

    if (titleInspection != null) {
      binding.edtTitleInspection.setText(titleInspection);
    }

    binding.toolbarFilterInspection.setVisibility(isFilterInspection ? View.VISIBLE : View.GONE);
    binding.toolbar.setVisibility(isFilterInspection ? View.GONE : View.VISIBLE);


    RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(this);
    // The category's color and label come from Realm. The background is replaced with the large
    // style before the cast, because the cast needs a GradientDrawable and its color string must
    // be parseable by Color.parseColor.
    if (!categoryId.isEmpty()) {
      RLMTaskCategory rlmCategory = realmConfigurationUtils.getRLMTaskCategory("id", categoryId);
      binding.categoryColor.setBackgroundResource(R.drawable.category_style_large);
      GradientDrawable drawable = (GradientDrawable) binding.categoryColor.getBackground();
      drawable.setColor(Color.parseColor(rlmCategory.getColor()));
      binding.categoryName.setText(rlmCategory.getText());
    }
    if (!memberNames.isEmpty()) {
      binding.members.setText(memberNames);
    }
    // Only four values change the text: "" shows "unspecified", and the three known labels show
    // themselves. Any other string leaves the layout's default text.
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
    // The Realm is closed only after rlmCategory's color and text have been read.
    realmConfigurationUtils.closeRealm();

    //open category selection
    binding.layoutCategory.setOnClickListener(view -> {
      CategoryBottomSheetDialog categoryBottomSheetDialog = new CategoryBottomSheetDialog();
      Bundle args = new Bundle();
      args.putString("from_component", FROM_COMPONENT);
      // The current selection goes to the sheet, which receives "" after a clear.
      args.putString("category_id", categoryId);
      categoryBottomSheetDialog.setArguments(args);
      categoryBottomSheetDialog.show(getSupportFragmentManager(), "CategoryBottomSheetDialog");
    });

    //open members selection
    binding.layoutMembers.setOnClickListener(view -> {
      MembersBottomSheetDialog membersBottomSheetDialog = new MembersBottomSheetDialog();
      Bundle args = new Bundle();
      args.putString("from_component", FROM_COMPONENT);
      membersBottomSheetDialog.setArguments(args);
      membersBottomSheetDialog.show(getSupportFragmentManager(), "MembersBottomSheetDialog");
    });

    binding.layoutRelatedData.setOnClickListener(view -> {
      RelatedDataBottomSheetDialog relatedDataBottomSheetDialog = new RelatedDataBottomSheetDialog();
      Bundle args = new Bundle();
      // The sheet receives the current condition, "" when none is set.
      args.putString("related_data", strRelatedData);
      relatedDataBottomSheetDialog.setArguments(args);
      relatedDataBottomSheetDialog.show(getSupportFragmentManager(), "RelatedDataBottomSheetDialog");
    });

    //clear all filter conditions
    binding.clearButton.setOnClickListener(view -> {
      /** clear all data*/
      categoryId = "";
      // Clearing changes only the local state and views. Nothing reaches the caller until accept
      // or return calls returnMain.
      memberInfo = "";
      memberNames = "";
      memberIds = "";
      strRelatedData = "";
      titleInspection = "";

      /** set data cleared*/
      binding.categoryColor.setBackgroundResource(R.drawable.category_style_filter);
      // An empty category is drawn with the filter style filled white, matching what
      // decideCategory uses for an empty id.
      GradientDrawable drawable = (GradientDrawable) binding.categoryColor.getBackground();
      drawable.setColor(Color.parseColor("#ffffff"));
      binding.categoryName.setText(R.string.unspecified);
      binding.members.setText("");
      binding.relatedData.setText(getString(R.string.unspecified));
      binding.edtTitleInspection.setText("");
    });

    // No setResult is called here, so the caller receives Activity.RESULT_CANCELED and no extras.
    binding.btnCancel.setOnClickListener(v -> finish());
    binding.returnMain.setOnClickListener(view -> returnMain());
    binding.btnAccept.setOnClickListener(v -> returnMain());
  }

  @Override
  public void decideCategory(String id, String title, String color) {
    // An empty id switches to the filter style, but the drawable is still recoloured with the
    // given color, so color must be a valid color string in both cases.
    categoryId = id;
    if (!categoryId.isEmpty()) {
      binding.categoryColor.setBackgroundResource(R.drawable.category_style_large);
    } else {
      binding.categoryColor.setBackgroundResource(R.drawable.category_style_filter);
    }
    GradientDrawable drawable = (GradientDrawable) binding.categoryColor.getBackground();
    drawable.setColor(Color.parseColor(color));
    binding.categoryName.setText(title);
  }

  @Override
  public void decideMembers(String memberInfo, String memberIds, String strMemberNames) {
    // memberInfo is kept in the field only; returnMain sends memberIds and memberNames.
    this.memberInfo = memberInfo;
    this.memberIds = memberIds;
    binding.members.setText(strMemberNames);
    memberNames = strMemberNames;
  }

  @Override
  public void decideSearchCondition(String searchCondition) {
    // An empty condition is stored as "" but displayed as "unspecified", the same as the initial
    // state.
    strRelatedData = searchCondition;
    if (!searchCondition.isEmpty()) {
      binding.relatedData.setText(searchCondition);
    } else {
      binding.relatedData.setText(getString(R.string.unspecified));
    }
  }

  public void returnMain() {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putString("categoryId", categoryId);
    bundle.putString("memberNames", memberNames);
    bundle.putString("memberIds", memberIds);
    bundle.putString("relatedData", strRelatedData);
    // The title is read from the edit text at return time, so typed text is returned even though
    // the titleInspection field is never updated from it.
    bundle.putString("titleInspection", binding.edtTitleInspection.getText().toString());
    intent.putExtras(bundle);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  /**
   * These accessors change only the fields. The rows on screen are not redrawn, and returnMain
   * sends whatever the fields hold.
   */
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
