package com.syravik.gs.photoruction_android.ui.select_file_box;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog.Builder;
import androidx.fragment.app.DialogFragment;

import com.syravik.gs.photoruction_android.R;

/**
 * Prompts the user to install the Box app, or to update it if it is already present, by opening
 * its store page.
 */
public class InstallBoxDialog extends DialogFragment {

    /** Max width of the dialog. (This is used if the device is high resolution) */
    private static final int MAX_DIALOG_WIDTH_DP = 590;

    /** Max height of the dialog. (This is used if the device is really tall) */
    private static final int MAX_DIALOG_HEIGHT_DP = 700;

    /** The amount of padding around the edge of the screen to be enforced on the dialog. */
    private static final int DLG_PADDING_DP = 10;

    /** Approximate size of the status bar in DP, the size is used to reduce weirdness if a
     * dialog border goes behind the status bar. (makes dialog look more centered)
     */
    private static final int APPROX_STATUSBAR_HEIGHT_DP = 25;

    public static String URI_PLAY_STORE = "market://details?id=";

    /**
     * Create a new instance of this dialog.
     * @return new dialog
     */
    public static InstallBoxDialog newInstance(){
        return new InstallBoxDialog();
    }

    @Override
    public @NonNull Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View setContents = getActivity().getLayoutInflater().inflate(R.layout.dialog_install_app_box, null);
        // True means the Box package is already on the device, so the update texts and OK label
        // are shown.
        boolean isUpdate = isBoxInstalled(getActivity());
        setStrings(setContents, isUpdate);

        // Inside the anonymous listeners "this" is the listener, so the fragment is captured here.
        final InstallBoxDialog frag = this;

        Button ok = (Button)setContents.findViewById(R.id.dbx_bottom_bar_ok_button);
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                frag.dismiss();
                launchMarket(frag.getActivity());
            }
        });

        Button cancel = (Button)setContents.findViewById(R.id.dbx_bottom_bar_cancel_button);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                frag.dismiss();
            }
        });

        Builder builder = new Builder( getActivity() );
        builder.setView(setContents);
        return builder.create();
    }

    /**
     * Launch the intent for the play store or market
     */
    private static void launchMarket(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(URI_PLAY_STORE + BoxSdkConfig.PACKAGE_BOX));
        activity.startActivity(intent);
    }

    /**
     * Get whether the Box app is installed on the device.
     * @return whether the Box app is installed on the device
     */
    private static boolean isBoxInstalled(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        try {
            // Only whether the lookup succeeds matters; NameNotFoundException means not installed.
            pm.getPackageInfo(BoxSdkConfig.PACKAGE_BOX, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Setup the strings in the view based on whether or not the app is already installed
     *
     * @param v The view to set the strings in
     * @param isUpdate whether the app is already installed to determine the strings
     */
    private static void setStrings(View v, boolean isUpdate) {
        TextView title = (TextView)v.findViewById(R.id.dbx_install_title);
        TextView main = (TextView)v.findViewById(R.id.dbx_install_main);
        TextView sub = (TextView)v.findViewById(R.id.dbx_install_sub);
        Button ok = (Button)v.findViewById(R.id.dbx_bottom_bar_ok_button);
        Button cancel = (Button)v.findViewById(R.id.dbx_bottom_bar_cancel_button);

        if(isUpdate) {
            title.setText(R.string.box_update);
            main.setText(R.string.box_update_main);
            sub.setText(R.string.box_update_sub);
            ok.setText(R.string.com_update);
        } else {
            title.setText(R.string.box_install);
            main.setText(R.string.box_install_main);
            sub.setText(R.string.box_install_sub);
            ok.setText(R.string.com_dialog_ok);
        }

        cancel.setText(R.string.com_cancel);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists by onStart, so its size and position are set here.
        Window w = getDialog().getWindow();
        centerWindow(w);
    }

    /**
     * Center the window to the best of our ability. This is useful if the dialog happens to
     * have a border that goes behind the statusbar or isn't centered.
     */
    private static void centerWindow(Window w) {
        DisplayMetrics dm = new DisplayMetrics();
        w.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int maxWidth = (int)(MAX_DIALOG_WIDTH_DP * dm.density);
        int maxHeight = (int)(MAX_DIALOG_HEIGHT_DP * dm.density);

        // Doubled to pad both sides, e.g. 10 dp at density 3 gives 60 px in total.
        int padding = (int)(2 * DLG_PADDING_DP * dm.density);
        int statusBarHeight = (int)(APPROX_STATUSBAR_HEIGHT_DP*dm.density);

        // E.g. 1080 px wide at density 3: min(1080 - 60, 1770) = 1020, so left = 30.
        int windowWidth = Math.min(dm.widthPixels - padding, maxWidth);
        // Takes off both paddings plus the status bar, e.g. 1920 px tall at density 3: min(1920 -
        // 135, 2100) = 1785.
        int windowHeight = Math.min(dm.heightPixels - (int)((2 * DLG_PADDING_DP + APPROX_STATUSBAR_HEIGHT_DP) * dm.density), maxHeight);

        int left = (dm.widthPixels - windowWidth)/2;
        // Halfway down the screen, accounting for the status bar.
        int top = (dm.heightPixels - (windowHeight) - statusBarHeight)/2;

        WindowManager.LayoutParams params = w.getAttributes();
        params.x = left;
        params.y = top;
        params.width = windowWidth;
        params.height = windowHeight;
        w.setAttributes(params);
        // TOP|LEFT makes x and y absolute offsets from the top-left corner rather than offsets
        // from the center.
        w.setGravity(Gravity.TOP|Gravity.LEFT);
    }
}
