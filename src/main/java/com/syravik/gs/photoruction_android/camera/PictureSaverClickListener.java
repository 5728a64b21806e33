/*
 * Discards a just-taken photo and puts the camera screen back into shooting mode. It deletes the
 * files the PictureSaver wrote: always the original and temp files, the blackboard file only when
 * the blackboard was shown, and the reference file only when a reference diagram exists. It clears
 * and hides the task-comment preview, shows the camera controls again and calls
 * changeTabLayoutUseable(false). A main-looper post then reactivates the shutter and resets
 * ThreeFunctionActivity.shootingFlag to 0. Finally it removes the click listeners from the decide
 * and restart buttons.
 */
package com.syravik.gs.photoruction_android.camera;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.syravik.gs.photoruction_android.R;

class PictureSaverClickListener implements View.OnClickListener {

    final PictureSaver pictureSaver;
    final ThreeFunctionActivity activity;

    PictureSaverClickListener(final PictureSaver pictureSaver, final ThreeFunctionActivity activity) {
        this.pictureSaver = pictureSaver;
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        // Each delete is guarded by exists(), so a file that was never written is skipped without
        // error.
        if (pictureSaver.outputFileOrg.exists()) pictureSaver.outputFileOrg.delete();
        if(pictureSaver.isShownBlackBoard){
            if (pictureSaver.outputFileBb.exists()) pictureSaver.outputFileBb.delete();
        }
        if(pictureSaver.blackBoardInfo.getReferenceDiagram()!= null){
            if(pictureSaver.outputFileRef.exists()){
                pictureSaver.outputFileRef.delete();
            }
        }
        if (pictureSaver.outputFileTmp.exists()) pictureSaver.outputFileTmp.delete();

        ((ImageView)activity.findViewById(R.id.taskCommentImageView)).setImageBitmap(null);

        // The close button without a toolbar is shown again only on small screens.
        if(activity.isSmallScreen()) activity.findViewById(R.id.toolbar_close_no_toolbar).setVisibility(View.VISIBLE);

        activity.findViewById(R.id.fragment_camera_bottom_shutter_button).setVisibility(View.VISIBLE);

        if(pictureSaver.isShownBlackBoard) activity.findViewById(R.id.dynamic_blackboardview).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.vertical_layout).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.close_button).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.fragment_camera_bottom_change).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.blackboard).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.position_setting).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.photo_info).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.dynamic_bb_visibility).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.PreviewDynamicTexture).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.taskCommentImageView).setVisibility(View.GONE);
        activity.findViewById(R.id.layout_taskComment).setVisibility(View.GONE);
        activity.changeTabLayoutUseable(false);

        if (pictureSaver.isShownBlackBoard) {
            // The post defers the work until the current click handling ends. The static blue mark
            // views on CameraFragment must already be set, or this throws when it runs.
            new Handler(Looper.getMainLooper()).post(()-> {
                CameraFragment.blueMarkView1.setVisibility(View.VISIBLE);

                CameraFragment.blueMarkView2.setVisibility(View.VISIBLE);

                CameraFragment.blueMarkView3.setVisibility(View.VISIBLE);

                CameraFragment.blueMarkView4.setVisibility(View.VISIBLE);

                pictureSaver.shutterInterface.activatingShutter();

                // The flag is reset in the same posted runnable right after the shutter is
                // reactivated, so both changes happen together on the main thread.
                ThreeFunctionActivity.shootingFlag = 0;
            });
        }else{
            new Handler(Looper.getMainLooper()).post(()-> {
                pictureSaver.shutterInterface.activatingShutter();

                ThreeFunctionActivity.shootingFlag = 0;

            });
        }
        // This clears any listener on both buttons, including this one if it was set there. A
        // later capture must attach listeners again for the buttons to respond.
        activity.findViewById(R.id.decidePhoto).setOnClickListener(null);
        activity.findViewById(R.id.restartShooting).setOnClickListener(null);

    }
}
