/*
 * Shows a plan image and lets the user place or review a task pin on it, then returns the chosen
 * position to the caller as an activity result. onMAMCreate first resolves planId from the intent
 * and stops early if there is none. It then loads the plan's large image file and sets pin mode
 * and color from an optional category. It either arms pin drawing (photo-detail mode) or draws a
 * pin at the incoming point. didLoadImage adds the plan's group base line once the view reports
 * its image size. confirmPlan packs plan id and pin coordinates into one of three result shapes
 * chosen by intent extras.
 */
package com.syravik.gs.photoruction_android.view.activity;

import android.content.Intent;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.item.PlanItem;
import com.syravik.gs.photoruction_android.pin_type.ColorPinType;
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.AnnotationType;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.BaseDrawAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawRulerBaseAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawTaskPinAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawTextAnnotation;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory;
import com.syravik.gs.photoruction_android.type.ColorType;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;

import java.io.File;
import java.util.List;

public class PlanDecisionActivity extends BaseActivity implements DrawAnnotationScaleImageView.DrawTextAnnotationListener {
    /**
     * Filled by ButterKnife.bind in onMAMCreate, so none of these views may be used before that
     * call.
     */
    @BindView(R.id.plan_root_layout)
    LinearLayout planRootLayout;
    @BindView(R.id.no_plan_text)
    TextView txvNoPlan;
    @BindView(R.id.planImageView)
    DrawAnnotationScaleImageView planImageView;

    @BindView(R.id.toolbar2)
    Toolbar toolbar;
    @BindView(R.id.pin_delete)
    LinearLayout deletePinLayout;

    /**
     * Comes from the "result_plan_id" extra, or from "plan_id" when "change_task_position" is
     * present; empty means the activity finishes at once.
     */
    private String planId;
    /**
     * Floor value looked up only on the "result_plan_id" path; it is returned only by the default
     * branch of confirmPlan.
     */
    private String satsueikai = "";
    /**
     * String form of the float extra; a missing extra gives the default -1, stored as "-1.0".
     */
    private String p_xPoint = "";
    private String p_yPoint = "";
    /**
     * Stays RED unless a matching task category supplies its color.
     */
    private ColorPinType colorPin = ColorPinType.RED;
    /**
     * When true, the incoming point is not drawn and the delete button can appear once a pin
     * exists.
     */
    private boolean isPhotoDetail = false;

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);

        setContentView(R.layout.fragment_position2);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        Drawable drawable = toolbar.getNavigationIcon();
        if (drawable != null)
            drawable.setColorFilter(ContextCompat.getColor(this, R.color.white),
                PorterDuff.Mode.SRC_ATOP);

        planImageView.setListener(this);

        // Kept as strings and parsed back to floats further down; they are read only in this
        // method.
        p_xPoint = String.valueOf(getIntent().getFloatExtra("p_xPoint", -1));
        p_yPoint = String.valueOf(getIntent().getFloatExtra("p_yPoint", -1));
        isPhotoDetail = getIntent().getBooleanExtra("is_photo_detail", false);
        deletePinLayout.setVisibility(View.GONE);
        // "result_plan_id" takes precedence, so "change_task_position" is checked only when it is
        // absent.
        if (getIntent().getStringExtra("result_plan_id") != null) {
            planId = getIntent().getStringExtra("result_plan_id");
            RealmConfigurationUtils realm = new RealmConfigurationUtils(this);
            RLMPlan rlmPlan = realm.getRLMPlan("id", planId);

            String floor_id = rlmPlan.getFloor_id();
            if (!floor_id.isEmpty()) {
                satsueikai = realm.getRLMFloor("id", floor_id).getValue();
            } else {
                satsueikai = "";
            }

            realm.closeRealm();

        } else if (getIntent().getStringExtra("change_task_position") != null) {
            planId = getIntent().getStringExtra("plan_id");
        }

        // Guards the Realm query below against a missing plan id.
        if (TextUtils.isEmpty(planId)) {
            finish();
            return;
        }

        RealmConfigurationUtils realm = new RealmConfigurationUtils(this);
        RLMPlan planRealm = realm.getInstance().where(RLMPlan.class).equalTo("id", planId).findFirst();
        if (planRealm != null) {
            PlanItem item = new PlanItem();
            item.setFields(this, planRealm);

            AccountManager accountManager = new AccountManager(this);

            File bigImgFile = item.bigImageFile(this, accountManager);
            // If the file is absent, no image is set and no pin is prepared.
            if (bigImgFile.exists()) {
                planImageView.setImage(ImageSource.uri(bigImgFile.toString()));

                Bundle bundle = getIntent().getExtras();
                // A category switches the view to PIN annotations in the category's color; without
                // one, only the color type below is set, from the default RED.
                if (bundle != null && bundle.containsKey("category_id")) {
                    String category_id = bundle.getString("category_id");
                    RLMTaskCategory taskCategory = realm.getRLMTaskCategory("id", category_id);
                    if (taskCategory != null) {
                        colorPin = ColorPinType.getPinTaskColor(taskCategory.getColor());
                    }
                    planImageView.drawable = true;
                    planImageView.setAnnotationType(AnnotationType.PIN);
                    planImageView.setCategory(category_id, colorPin.getColor());
                }
                planImageView.setColorType(ColorType.parseFrom(colorPin));

                // Any exception while placing the pin is caught and ignored, leaving the image
                // without a pin.
                try {
                    float px = Float.parseFloat(p_xPoint);
                    float py = Float.parseFloat(p_yPoint);
                    boolean done = false;
                    // Any non-empty "done" extra marks the pin as done.
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("done"))) {
                        done = true;
                    }
                    if (isPhotoDetail) {
                        planImageView.setCategoryColor(colorPin.getColor());
                        planImageView.setAnnotationType(AnnotationType.PIN);
                        planImageView.drawable = true;
                    } else {
                        planImageView.drawNewPin(new PointF(px, py), done);
                    }
                } catch (Exception e) {
                }
            }
        }
        // Closed only after every Realm read, including the category lookup above, has finished.
        realm.closeRealm();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // Finishing without setResult gives the caller RESULT_CANCELED.
            case android.R.id.home:
                finish();
                result = true;
                break;
        }
        if (!result)
            result = super.onOptionsItemSelected(item);
        return result;
    }

    /**
     * Removes the pin and hides this button again; didDrawPinAnnotation shows it.
     */
    @OnClick(R.id.pin_delete)
    void deletePin() {
        planImageView.taskPinCancel();
        deletePinLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.ab_confirm)
    public void confirmPlan() {
        Bundle requestData = getIntent().getExtras();
        PointF pinPointF = planImageView.getTaskPinPointF();
        PointF viewPointF = new PointF((pinPointF.x * planImageView.getSWidth() / 1000), (pinPointF.y * planImageView.getSHeight() / 1000));

        Log.d("Xtoori", planImageView.getX_Id(viewPointF));
        Log.d("Ytoori", planImageView.getY_Id(viewPointF));

        // With "relate_to_task", a placed pin returns plan id and coordinates; with no pin, an
        // alert is shown and the activity stays open.
        if (requestData != null && requestData.containsKey("relate_to_task")) {
            if (pinPointF.x >= 0 && pinPointF.y >= 0) {
                Intent intent = new Intent();
                Bundle data = new Bundle();
                data.putString("plan_id", planId);
                data.putString("p_xPoint", String.valueOf(pinPointF.x));
                data.putString("p_yPoint", String.valueOf(pinPointF.y));
                intent.putExtras(data);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                String title = getString(R.string.alert_set_task_title);
                String returnString = getString(R.string.com_return);
                AlertDialog dialog = new AlertDialog.Builder(PlanDecisionActivity.this)
                        .setTitle(title)
                        .setPositiveButton(returnString, null)
                        .show();

            }
        }else if (requestData != null && requestData.containsKey("change_task_position")) {
            // With "change_task_position", only coordinates are returned; with no pin, nothing
            // happens and the activity stays open.
            if (pinPointF.x >= 0 && pinPointF.y >= 0){
                Intent intent = new Intent();
                Bundle data = new Bundle();
                data.putString("p_xPoint", String.valueOf(pinPointF.x));
                data.putString("p_yPoint", String.valueOf(pinPointF.y));
                intent.putExtras(data);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
        else {
            // The default branch always finishes with plan id and satsueikai, and sends empty
            // strings for every coordinate when no pin exists.
            Intent intent = new Intent();
            Bundle data = new Bundle();
            data.putString("plan_id", planId);
            data.putString("satsueikai", satsueikai);
            if (pinPointF.x >= 0 && pinPointF.y >= 0) {
                data.putString("p_xPoint", String.valueOf(pinPointF.x));
                data.putString("p_yPoint", String.valueOf(pinPointF.y));
                //座標変換(Xtoori, Ytoori)
                PointF toori = new PointF((pinPointF.x * planImageView.getSWidth() / 1000), (pinPointF.y * planImageView.getSHeight() / 1000));
                // Computed from the same scaled point that is logged above.
                data.putString("xToori", planImageView.getX_Id(toori));
                data.putString("yToori", planImageView.getY_Id(toori));

            } else {
                data.putString("p_xPoint", "");
                data.putString("p_yPoint", "");

                data.putString("xToori", "");
                data.putString("yToori", "");

            }

            intent.putExtras(data);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    //planId
    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    //p_xPoint
    public String getP_xPoint() {
        return p_xPoint;
    }

    /**
     * Changes only the stored string; the pin is drawn from it only during onMAMCreate.
     */
    public void setP_xPoint(String p_xPoint) {
        this.p_xPoint = p_xPoint;
    }

    //p_yPoint
    public String getP_yPoint() {
        return p_yPoint;
    }

    public void setP_yPoint(String p_yPoint) {
        this.p_yPoint = p_yPoint;
    }

    // ************* DrawTextAnnotationListener Interface ***************

    @Override
    public void didLoadImage(DrawAnnotationScaleImageView imageView) {
        // Called by the view through the listener; it needs planId and the image's source size to
        // build the base line.
        RealmConfigurationUtils realm = new RealmConfigurationUtils(this);
        DrawRulerBaseAnnotation baseLine = realm.getPlanListGroupBaseLine(planId, imageView.getSWidth(), imageView.getSHeight());
        imageView.setGroupBaseLine(baseLine);
        realm.closeRealm();
    }

    @Override
    public void shouldShowInputText(DrawTextAnnotation drawText, PointF touchPoint) {

    }

    @Override
    public void shouldUpdateRulerBase(DrawRulerBaseAnnotation annotation) {

    }

    @Override
    public void didEndInputText(DrawTextAnnotation drawText) {

    }

    @Override
    public void didSingleTouch() {

    }

    @Override
    public void didSelectAnnotation(BaseDrawAnnotation annotation, PointF touchPoint) {

    }

    @Override
    public void didDrawPinAnnotation(DrawAnnotationScaleImageView imageView, DrawTaskPinAnnotation annotation) {
        // The delete button shows only in photo-detail mode with a placed pin, since both
        // coordinates are non-negative only then.
        PointF pinPointF = imageView.getTaskPinPointF();
        if (isPhotoDetail && pinPointF.x >= 0 && pinPointF.y >= 0) {
            deletePinLayout.setVisibility(View.VISIBLE);
        } else {
            deletePinLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void didDrawIntersectionPolygon(DrawAnnotationScaleImageView imageView) {

    }

    @Override
    public void didSelectAnnotations(List<BaseDrawAnnotation> annotations) {

    }
}
