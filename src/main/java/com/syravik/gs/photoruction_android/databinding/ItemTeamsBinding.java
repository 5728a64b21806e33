/*
 * Binds the LinearLayout inflated from item_teams, holding a selection ImageView and a team name
 * TextView. Both inflate overloads end in bind, which finds img_select_team and tv_name_team by id
 * and returns an instance only when both exist. The root is exposed twice: privately for getRoot
 * and publicly as layoutTeams.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ItemTeamsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelectTeam;

  /**
   * Same object as getRoot returns; bind assigns it from the root view by cast.
   */
  @NonNull
  public final LinearLayout layoutTeams;

  @NonNull
  public final TextView tvNameTeam;

  private ItemTeamsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSelectTeam,
      @NonNull LinearLayout layoutTeams, @NonNull TextView tvNameTeam) {
    this.rootView = rootView;
    this.imgSelectTeam = imgSelectTeam;
    this.layoutTeams = layoutTeams;
    this.tvNameTeam = tvNameTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; attaching happens only in the addView below, which throws
    // when parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.item_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run img_select_team, then the root cast, then tv_name_team; whichever fails first
    // decides the error, a NullPointerException naming the id or a ClassCastException for a
    // non-LinearLayout root.
    missingId: {
      id = R.id.img_select_team;
      ImageView imgSelectTeam = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectTeam == null) {
        break missingId;
      }

      LinearLayout layoutTeams = (LinearLayout) rootView;

      id = R.id.tv_name_team;
      TextView tvNameTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTeam == null) {
        break missingId;
      }

      return new ItemTeamsBinding((LinearLayout) rootView, imgSelectTeam, layoutTeams, tvNameTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
