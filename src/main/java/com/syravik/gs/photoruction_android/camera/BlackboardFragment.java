/*
 * Hosts one child fragment in the root layout and, the first time its view is created, puts the
 * blackboard-information editor there. Before each child swap it records the child's class as the
 * recent tab on the host activity's blackboard info, so the host must be a ThreeFunctionActivity.
 * invalidateView lets outside code ask each hosted child that implements BlackboardChildView to
 * reload its data.
 */
package com.syravik.gs.photoruction_android.camera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.ui.change_black_board_information.ChangeBlackboardInformationView;

public class BlackboardFragment extends Fragment{


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is inflated with a null root and is not attached here, because the fragment
        // framework adds the returned view to the container itself.
        return inflater.inflate(R.layout.fragment_blackboard,null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The info-editing child is shown when no child is already hosted in the root layout.
        if (getChildFragmentManager().findFragmentById(R.id.root_layout) == null) {
            replaceFragment(ChangeBlackboardInformationView.newInstance());
        }
    }

    public BlackboardFragment() {}

    public static BlackboardFragment newInstance() {
        return new BlackboardFragment();
    }

    /**
     * The cast throws ClassCastException if the fragment sits in any other activity type. The
     * simple class name is used as the tag, so the child can later be found by tag.
     * addToBackStack(null) lets a back press pop the child transaction.
     */
    private void replaceFragment(Fragment fragment) {

        ((ThreeFunctionActivity)getActivity()).getBlackBoardInfo().setRecentTabClass(fragment.getClass());
        FragmentManager childManager = getChildFragmentManager();
        FragmentTransaction transaction = childManager.beginTransaction();

        transaction.replace(R.id.root_layout,fragment,fragment.getClass().getSimpleName());
        transaction.addToBackStack(null);
        transaction.commit();


    }

    public void invalidateView(){

        // Only fragments currently added to the child manager are visited, and children that do
        // not implement the interface are skipped.
        for(Fragment f : getChildFragmentManager().getFragments()){
            if(f instanceof BlackboardChildView){
                ((BlackboardChildView) f).reloadData();
            }
        }

    }

    /**
     * Contract for children that can refresh themselves when invalidateView is called.
     */
    public interface BlackboardChildView{
        void reloadData();
    }
}
