/*
 * Shows a dialog listing chart pins, one inflated row per entry with a color swatch and the task
 * title. Tapping a row looks up the task and any not-yet-sent version of it by the pin's task id,
 * takes the category from the unsent record first and the task second, and passes all three to the
 * callback as a PlanTaskItem before closing. The close button only dismisses, and the window, when
 * present, gets a transparent background and ignores taps outside.
 */
package com.syravik.gs.photoruction_android.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.syravik.gs.photoruction_android.IBaseCallback;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.item.PlanTaskItem;
import com.syravik.gs.photoruction_android.pin_type.ColorPinType;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.rest.entity.ChartDetailEntity;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.microsoft.intune.mam.client.app.MAMDialog;

import java.util.List;

public class DialogListPinTask extends MAMDialog implements View.OnClickListener {

    /**
     * Entries supplied by the caller; a null list leaves the container empty.
     */
    List<ChartDetailEntity.ChartContentBase> mListContentBase;
    private LinearLayout mContainerPin;
    private IBaseCallback<PlanTaskItem> mCallback;

    public DialogListPinTask(@NonNull Context context, List<ChartDetailEntity.ChartContentBase> contentBaseList, IBaseCallback<PlanTaskItem> callback) {
        super(context);
        this.mListContentBase = contentBaseList;
        this.mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list_pin_task);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            setCanceledOnTouchOutside(false);
        }
        // initView must come first because initData adds rows to the container that initView looks
        // up.
        initView();
        initData();
    }

    private void initView(){
        ImageView btnClose = findViewById(R.id.btn_close);
        mContainerPin = findViewById(R.id.containerPin);
        btnClose.setOnClickListener(this);
    }

    private void initData() {
        if (mListContentBase != null){
            for (ChartDetailEntity.ChartContentBase item : mListContentBase){
                // Inflated with a null parent, so the layout parameters of the row's root element
                // are not applied; the row is added to the container afterward.
                @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(R.layout.pin_layout, null);

                TextView categoryColor = view.findViewById(R.id.categoryColor);
                TextView titleTask = view.findViewById(R.id.titleTask);

                categoryColor.setBackgroundColor(ContextCompat.getColor(view.getContext(), getResourceColor(item.getPinTaskColor())));
                titleTask.setText(item.getTitleTask());

                // The tag carries the entry to onClick, which tells rows from the close button by
                // id and reads the entry back from here.
                view.setTag(item);
                view.setOnClickListener(this);

                mContainerPin.addView(view);
            }
        }
    }

    /**
     * Compares the name with each ColorPinType's color string in turn and returns the matching
     * color resource, falling back to red for any unmatched name. colorName must be non-null
     * because equals is called on it.
     */
    private int getResourceColor(String colorName) {
        if (colorName.equals(ColorPinType.RED.getColor())) {
            return ColorPinType.RED.getColorRes();
        } else if (colorName.equals(ColorPinType.ORANGE.getColor())) {
            return ColorPinType.ORANGE.getColorRes();
        } else if (colorName.equals(ColorPinType.YELLOW.getColor())) {
            return ColorPinType.YELLOW.getColorRes();
        } else if (colorName.equals(ColorPinType.GREEN.getColor())) {
            return ColorPinType.GREEN.getColorRes();
        } else if (colorName.equals(ColorPinType.BLUE.getColor())) {
            return ColorPinType.BLUE.getColorRes();
        } else if (colorName.equals(ColorPinType.PINK.getColor())) {
            return ColorPinType.PINK.getColorRes();
        } else if (colorName.equals(ColorPinType.BLACK.getColor())) {
            return ColorPinType.BLACK.getColorRes();
        } else {
            return ColorPinType.RED.getColorRes();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_close){
            this.dismiss();
        }else {
            Object data = view.getTag();
            // Views with no tag, or with a tag of another type, are ignored.
            if (data == null) {
                return;
            }
            if (data instanceof ChartDetailEntity.ChartContentBase){
                ChartDetailEntity.ChartContentBase chart = (ChartDetailEntity.ChartContentBase) data;
                // A fresh database helper is made per tap and closed on both exit paths below.
                RealmConfigurationUtils instance = new RealmConfigurationUtils(getContext());

                // find task by id
                RLMTask task = instance.getInstance().where(RLMTask.class)
                        .equalTo("id", chart.getTaskId())
                        .findFirst();

                // find unsentTask not sent to server yet
                RLMUnsentTask unsentTask = instance.getInstance().where(RLMUnsentTask.class)
                        .equalTo("task_id", chart.getTaskId())
                        .findFirst();


                RLMTaskCategory category = null;

                // The unsent record wins when both exist: its category id is used even if the
                // saved task names a different one.
                if (unsentTask != null){
                    // find category by category_id
                    category = instance.getRLMTaskCategory("id", unsentTask.getCategory_id());
                }else if (task != null){
                    category = instance.getRLMTaskCategory("id", task.getCategory_id());
                }

                // With no category the dialog stays open and no callback is made.
                if (category == null) {
                    instance.closeRealm();
                    return;
                }

                if (mCallback != null) {
                    // task or unsentTask may be null here, since only one of them has to exist for
                    // a category to be found; the result code passed is always 0.
                    PlanTaskItem planTaskItem = new PlanTaskItem(task, unsentTask, category);
                    mCallback.onCallback(0, planTaskItem);
                }
                this.dismiss();
                instance.closeRealm();
            }
        }
    }

    /**
     * Replaces the callback given to the constructor; with a null callback a row tap that finds a
     * category just closes the dialog.
     */
    public void setCallback(IBaseCallback<PlanTaskItem> callback){
        this.mCallback = callback;
    }
}
