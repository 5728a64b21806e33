/*
 * Lets the user place or move a task pin on a plan image and returns the chosen position to the
 * caller as the activity result. onCreate reads the plan id and the starting coordinates from the
 * intent extras and asks the view model for the plan. The plan observer loads the plan's big image
 * file and, once any category colour has been fetched, sets up the pin through updatePin. A second
 * observer fetches the selected plan's floor value into satsueikai. The image view calls back into
 * didLoadImage and didDrawPinAnnotation, and confirmPlan builds the result extras from the pin's
 * current point and then finishes.
 */
package com.syravik.gs.photoruction_android.ui.plan_position_select;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.databinding.FragmentPosition2Binding;
import com.syravik.gs.photoruction_android.item.PlanItem;
import com.syravik.gs.photoruction_android.pin_type.ColorPinType;
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.AnnotationType;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.BaseDrawAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawRulerBaseAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawTaskPinAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawTextAnnotation;
import com.syravik.gs.photoruction_android.type.ColorType;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.view.activity.BaseActivity;
import com.davemorrissey.labs.subscaleview.ImageSource;

import java.io.File;
import java.util.List;

import kotlin.Unit;

public class PlanPositionSelectActivity extends BaseActivity implements DrawAnnotationScaleImageView.DrawTextAnnotationListener {

    private FragmentPosition2Binding binding;

    /**
     * Set from the is_photo_detail extra. When true, the view is put into pin-placing mode instead
     * of drawing a pin at the given point, and the delete button can be shown.
     */
    private boolean isPhotoDetail;

    // Id of selected plan
    private String planId;
    // Position X in plan
    private String p_xPoint = "";
    // Position Y in plan
    private String p_yPoint = "";
    // Value of Field Satsueikai
    private String satsueikai = "";

    /**
     * Pin colour used by updatePin. It stays red unless setupPlan fetches a category that has a
     * colour.
     */
    private ColorPinType colorPin = ColorPinType.RED;

    private PlanPositionSelectViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentPosition2Binding.inflate(this.getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        viewModel = new ViewModelProvider(this).get(PlanPositionSelectViewModel.class);
        setupObserver();

        setSupportActionBar(binding.toolbar2);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
        }

        Drawable drawable = binding.toolbar2.getNavigationIcon();
        if (drawable !=null) {
            drawable.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP );
        }

        binding.planImageView.setListener(this);
        // Missing extras default to -1, so p_xPoint becomes "-1.0"; updatePin later parses it back
        // to a float.
        p_xPoint = String.valueOf(getIntent().getFloatExtra("p_xPoint", -1));
        p_yPoint = String.valueOf(getIntent().getFloatExtra("p_yPoint", -1));

        isPhotoDetail = getIntent().getBooleanExtra("is_photo_detail",false);

        // Starts hidden. didDrawPinAnnotation shows it once a pin with non-negative coordinates
        // exists in photo detail mode.
        binding.pinDelete.setVisibility(View.GONE);

        // With result_plan_id, the selected plan is also fetched so its floor value can fill
        // satsueikai. With change_task_position, only the plan_id extra is read and satsueikai
        // stays empty.
        if (getIntent().getStringExtra("result_plan_id") != null) {
            planId = getIntent().getStringExtra("result_plan_id");
            viewModel.fetchSelectedPlan(planId);

        }
        else if (getIntent().getStringExtra("change_task_position") != null ) {
            planId = getIntent().getStringExtra("plan_id");

        }

        // Without a plan id there is nothing to show, so the activity closes without setting a
        // result.
        if (TextUtils.isEmpty(planId)) {
            finish();
        } else {
            viewModel.fetchPlan(planId);
        }

        binding.pinDelete.setOnClickListener(view1 -> deletePin());

        binding.abConfirm.setOnClickListener(view1 -> confirmPlan());
    }

    private void setupObserver() {
        // Runs when the selected plan arrives. An empty floor id clears satsueikai; otherwise the
        // fetchFloor callback sets it to the floor's value, or to an empty string when no floor is
        // returned.
        viewModel.getSelectedPlan().observe(this, plan -> {
            String fId = plan.getFloor_id();
            if (!fId.isEmpty()) {

                viewModel.fetchFloor(fId, (floor) -> {
                    if (floor != null ) {
                        satsueikai = floor.getValue();
                    } else {
                        satsueikai = "";
                    }
                    // The callback is a Kotlin function type, so it has to return Unit.
                    return Unit.INSTANCE;
                });
            } else {
                satsueikai = "";
            }
        });

        viewModel.getPlan().observe(this, this::setupPlan);
    }

    /**
     * Nothing is displayed if the plan is null or if its big image file does not exist on disk.
     */
    private void setupPlan(RLMPlan plan) {
        if (plan == null) { return; }

        PlanItem planItem = new PlanItem();
        planItem.setFields(this, plan);
        File fileBig = planItem.bigImageFile(this, new AccountManager(this));

        if (fileBig.exists()) {
            binding.planImageView.setImage(ImageSource.uri(fileBig.toString()));

            Bundle bundle = getIntent().getExtras();
            // With a category_id extra, pin drawing is turned on and the pin colour comes from the
            // category. updatePin runs only inside the lookup callback, so it always sees the
            // final colour.
            if (bundle != null && bundle.containsKey("category_id")) {
                String category = bundle.getString("category_id");
                viewModel.fetchCategory(category, (taskCategory) -> {
                    if (taskCategory != null) {
                        colorPin = ColorPinType.getPinTaskColor(taskCategory.getColor());
                    }

                    binding.planImageView.drawable = true;
                    binding.planImageView.setAnnotationType(AnnotationType.PIN);
                    binding.planImageView.setCategory(category, colorPin.getColor());
                    updatePin();
                    return Unit.INSTANCE;
                });
            } else {
                updatePin();
            }
        }
    }

    private void updatePin() {
        binding.planImageView.setColorType (ColorType.parseFrom(colorPin));
        // Any exception from parsing or from the view calls is swallowed, leaving whatever the
        // view had already applied.
        try {
            // With no incoming coordinates both values parse to -1, so the non photo detail path
            // calls drawNewPin at (-1, -1).
            float xPoint = Float.parseFloat(p_xPoint);
            float yPoint = Float.parseFloat(p_yPoint);
            // The done extra counts as set only when it is a non-empty string.
            boolean isDone = !TextUtils.isEmpty(getIntent().getStringExtra("done"));
            if (isPhotoDetail) {
                binding.planImageView.setCategoryColor(colorPin.getColor());
                binding.planImageView.setAnnotationType(AnnotationType.PIN);
                binding.planImageView.drawable = true;
            } else {
                binding.planImageView.drawNewPin(new PointF(xPoint, yPoint), isDone);
            }
        } catch (Exception ignored) {

        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The home button closes without setting a result, so the caller receives RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Removes the pin from the view and hides the button. The button comes back only through
     * didDrawPinAnnotation.
     */
    void deletePin() {
        binding.planImageView.taskPinCancel();
        binding.pinDelete.setVisibility(View.GONE);
    }


    public void confirmPlan() {
        Bundle bundle = getIntent().getExtras();
        //タスクをつける図面座標（タップしたマップ上の位置）
        PointF tapPoint = binding.planImageView.getTaskPinPointF();
        // 取得したタスクの位置からx,yの値を求める
        PointF convertPoint = new PointF((tapPoint.x * binding.planImageView.getSWidth()) / 1000,
                (tapPoint.y * binding.planImageView.getSHeight()) / 1000);

        // The pin point is scaled as thousandths of the source image size. For example, x = 250 on
        // an image 4000 pixels wide becomes 1000, and that converted point is passed to getX_Id
        // and getY_Id.
        String xId = binding.planImageView.getX_Id(convertPoint);
        String yId = binding.planImageView.getY_Id(convertPoint);

        Log.d("Xtoori", xId);
        Log.d("Ytoori", yId);


        // relate_to_task returns the plan id and the pin coordinates only when the pin has
        // non-negative coordinates. Otherwise an alert is shown and the activity stays open.
        if (bundle != null && bundle.containsKey("relate_to_task")) {
            if(tapPoint.x >= 0 && tapPoint.y >= 0) {
                Intent intent = new Intent();

                Bundle bundle1 = new Bundle();
                bundle1.putString("plan_id", planId);
                // The returned coordinates are strings of the view's pin point, not of the
                // converted source point.
                bundle1.putString("p_xPoint", String.valueOf(tapPoint.x));
                bundle1.putString("p_yPoint", String.valueOf(tapPoint.y));

                intent.putExtras(bundle1);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                String title = getString(R.string.alert_set_task_title);
                String pb = getString(R.string.com_return);
                new AlertDialog.Builder(this)
                        .setTitle(title)
                        .setPositiveButton(pb, null)
                        .show();
            }
        } else if (bundle != null && bundle.containsKey("change_task_position")) {
            // change_task_position returns only the coordinates. With no valid pin, nothing
            // happens and the screen stays open.
            if(tapPoint.x >= 0 && tapPoint.y >= 0) {
                Intent intent = new Intent();

                Bundle bundle1 = new Bundle();
                bundle1.putString("p_xPoint", String.valueOf(tapPoint.x));
                bundle1.putString("p_yPoint", String.valueOf(tapPoint.y));

                intent.putExtras(bundle1);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }


        } else {
            // This default case always finishes with plan_id and satsueikai. The coordinates and
            // the xToori and yToori ids are filled when the pin has non-negative coordinates;
            // otherwise all four are empty strings.
            Intent intent = new Intent();
            Bundle bundle1 = new Bundle();
            bundle1.putString("plan_id", planId);
            bundle1.putString("satsueikai", satsueikai);

            if(tapPoint.x >= 0 && tapPoint.y >= 0) {
                bundle1.putString("p_xPoint", String.valueOf(tapPoint.x));
                bundle1.putString("p_yPoint", String.valueOf(tapPoint.y));

                // 取得したタスクの位置からx,yの値を求める
                PointF locationPin = new PointF((tapPoint.x * binding.planImageView.getSWidth()) / 1000,
                        (tapPoint.y * binding.planImageView.getSHeight()) / 1000);

                bundle1.putString("xToori", binding.planImageView.getX_Id(locationPin));
                bundle1.putString("yToori", binding.planImageView.getY_Id(locationPin));
            }else {
                bundle1.putString("p_xPoint", "");
                bundle1.putString("p_yPoint", "");
                bundle1.putString("xToori", "");
                bundle1.putString("yToori", "");
            }

            intent.putExtras(bundle1);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

    }

    //Get,Set plan id
    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getP_xPoint() {
        return p_xPoint;
    }

    /**
     * Changing the stored coordinates only affects a later call to updatePin, because they are
     * parsed there.
     */
    public void setP_xPoint(String p_xPoint) {
        this.p_xPoint = p_xPoint;
    }

    public String getP_yPoint() {
        return p_yPoint;
    }

    public void setP_yPoint(String p_yPoint) {
        this.p_yPoint = p_yPoint;
    }

    @Override
    public void didLoadImage(DrawAnnotationScaleImageView imageView) {
        // Realm is opened for this one lookup and closed right after. The base line comes from the
        // plan id and the image's source width and height, so it is set only once the image has
        // loaded.
        RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(this);
        imageView.setGroupBaseLine(realmUtils.getPlanListGroupBaseLine(planId, imageView.getSWidth(), imageView.getSHeight()));
        realmUtils.closeRealm();
    }

    @Override
    public void didDrawPinAnnotation(DrawAnnotationScaleImageView imageView, DrawTaskPinAnnotation pin) {
        // Runs after a pin is drawn. The delete button shows only in photo detail mode with a pin
        // at non-negative coordinates, so a pin at (-1, -1) keeps it hidden.
        PointF taskPinPointF = imageView.getTaskPinPointF();
        if (isPhotoDetail && taskPinPointF.x >= 0 && taskPinPointF.y >= 0){
            binding.pinDelete.setVisibility(View.VISIBLE);
        }else {
            binding.pinDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean hasSubTask() {
        // Tells the image view that this screen has no sub tasks.
        return false;
    }

    @Override
    public void shouldUpdateRulerBase(DrawRulerBaseAnnotation rulerBase) {

    }

    @Override
    public void didDrawIntersectionPolygon(DrawAnnotationScaleImageView imageView) {

    }

    @Override
    public void shouldShowInputText(DrawTextAnnotation textAnnotation, PointF absPoint) {

    }

    @Override
    public void didEndInputText(DrawTextAnnotation textAnnotation) {

    }

    @Override
    public void didSingleTouch() {

    }

    @Override
    public void didSelectAnnotation(BaseDrawAnnotation annotation, PointF tapPoint) {

    }

    @Override
    public void didSelectAnnotations(List<BaseDrawAnnotation> annotations) {

    }
}
