/*
 * Shows one page of the sign-in tutorial pager. newInstance stores a title resource ID and a text
 * resource ID in the fragment arguments, where they survive recreation by the framework, and
 * onViewCreated reads them back and sets them on the two text views of the inflated layout.
 */
package com.syravik.gs.photoruction_android.ui.sign_in;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syravik.gs.photoruction_android.databinding.ViewPagerSignInBinding;

public class SignInTutorialFragment extends Fragment {
  private ViewPagerSignInBinding binding;
  private static final String TITLE = "sign_in_tutorial_fragment_title";
  private static final String TEXT = "sign_in_tutorial_fragment_text";

  /**
   * Both ints are string resource IDs, because they are later passed to setText(int).
   */
  public static SignInTutorialFragment newInstance(int title, int text) {
    SignInTutorialFragment fragment = new SignInTutorialFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(TITLE, title);
    bundle.putInt(TEXT, text);
    fragment.setArguments(bundle);
    return fragment;
  }

  public SignInTutorialFragment() {
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The inflated view is not attached here, because the pager adds the returned root to its
    // container itself.
    binding = ViewPagerSignInBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.viewPagerSignInTitle.setText(getTitle());
    binding.viewPagerSignInText.setText(getText());
  }

  private int getTitle() {
    // The arguments exist only on instances created through newInstance; the no-argument
    // constructor alone leaves them unset.
    return getArguments().getInt(TITLE);
  }

  private int getText() {
    return getArguments().getInt(TEXT);
  }
}
