/*
 * Shows a captured bitmap full size and reports whether the user accepted or cancelled it to the
 * hosting context. newInstance puts the bitmap in the fragment arguments, onCreate reads it back,
 * and onViewCreated displays it and wires both buttons. Each button calls didSelectOption with the
 * same bitmap. The listener exists only between onAttach and onDetach, and only when the host
 * implements CameraConfirmFragmentListener. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.syravik.gs.photoruction_android.ui.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syravik.gs.photoruction_android.databinding.FragmentCameraConfirmBinding;

public class CameraConfirmFragment extends Fragment {
    /**
     * Stays null when the host context does not implement the interface; button presses then do
     * nothing.
     */
    private CameraConfirmFragmentListener listener;

    private static final String ARG_PARAM_IMAGE = "capture_image";
    private Bitmap image;

    private FragmentCameraConfirmBinding binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CameraConfirmFragmentListener) {
            listener = (CameraConfirmFragmentListener) context;
        }
    }

    /**
     * The bitmap travels in the arguments so that onCreate can read it back. A fragment made with
     * the plain constructor has no arguments, so image stays null.
     */
    public static CameraConfirmFragment newInstance(Bitmap param1) {
        CameraConfirmFragment fragment = new CameraConfirmFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_IMAGE, param1);
        fragment.setArguments(args);
        return fragment;
    }

    //在onCreate方法中需要赋值的变量，也可以写在其他地方，但最好是在执行到onViewCreated方法之前完成
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            image = getArguments().getParcelable(ARG_PARAM_IMAGE);
        }
    }

    //加载布局视图
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCameraConfirmBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    //在onCreateView方法中返回了本地的布局视图，在onViewCreated届时加载且可以加载所有本地布局的控件
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // image was read in onCreate, which runs before this method.
        binding.imageView.setImageBitmap(image);
        // Both buttons return the same bitmap; only the accept flag differs, false here and true
        // below.
        binding.btnCancel.setOnClickListener((v) ->{
            if (listener != null){
                listener.didSelectOption(this,false, image);
            }
        });
        binding.btnAccept.setOnClickListener((v) ->{
            if (listener != null){
                listener.didSelectOption(this,true, image);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        // Cleared so a detached fragment cannot call back into its former host.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // The views are gone after this point, so nothing may touch binding until onCreateView
        // runs again.
        binding = null;
        super.onDestroyView();
    }

    public interface CameraConfirmFragmentListener {
        void didSelectOption(CameraConfirmFragment fragment, boolean accept, Bitmap image);
    }
}
