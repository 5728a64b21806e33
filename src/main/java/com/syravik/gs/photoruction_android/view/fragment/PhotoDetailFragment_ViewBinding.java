/*
 * Fills the two PhotoDetailFragment view fields from the inflated layout and clears them again on
 * unbind.
 */
package com.syravik.gs.photoruction_android.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravik.gs.photoruction_android.R;

public class PhotoDetailFragment_ViewBinding implements Unbinder {
  private PhotoDetailFragment target;

  public PhotoDetailFragment_ViewBinding(PhotoDetailFragment target, View source) {
    this.target = target;

    // Throws with the quoted field name when the id is missing from the layout or the view has
    // another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fragment_photo_detail_image, "field 'imageView'", ImageView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.photo_detail_progress_view, "field 'progressView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhotoDetailFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.progressView = null;
  }
}
