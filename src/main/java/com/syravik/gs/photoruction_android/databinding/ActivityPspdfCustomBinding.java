/*
 * Binds the custom PDF viewer layout. Its DrawerLayout root wraps a set of PSPDFKit views (toolbar
 * and property-inspector coordinators, outline view, thumbnail grid, form editing bar, redaction
 * view and overlays), plus page navigation buttons, the namechange image and a thumbnail drawer
 * frame. inflate builds the view tree and hands it to bind, which casts the root and then resolves
 * fourteen children by id in a fixed order. The first id that finds no view ends the search and
 * becomes a NullPointerException naming that id. When all are found, every field is assigned once
 * and stays fixed.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.pspdfkit.ui.LocalizedTextView;
import com.pspdfkit.ui.PdfOutlineView;
import com.pspdfkit.ui.PdfThumbnailGrid;
import com.pspdfkit.ui.forms.FormEditingBar;
import com.pspdfkit.ui.inspector.PropertyInspectorCoordinatorLayout;
import com.pspdfkit.ui.redaction.RedactionView;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

public final class ActivityPspdfCustomBinding implements ViewBinding {
  /**
   * Typed as DrawerLayout so that getRoot returns the drawer without a cast.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as rootView: bind takes it from the root cast, not from an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView namechange;

  @NonNull
  public final Button nextPageButton;

  @NonNull
  public final Button previousPageButton;

  /**
   * The PSPDFKit fields are found through ids prefixed pspdf__, such as pspdf__activity_content,
   * and the layout must declare exactly those names for bind to succeed.
   */
  @NonNull
  public final FrameLayout pspdfActivityContent;

  @NonNull
  public final FormEditingBar pspdfActivityFormEditingBar;

  @NonNull
  public final FrameLayout pspdfActivityFragmentContainer;

  @NonNull
  public final PdfOutlineView pspdfActivityOutlineView;

  @NonNull
  public final TextView pspdfActivityPageOverlay;

  @NonNull
  public final PdfThumbnailGrid pspdfActivityThumbnailGrid;

  @NonNull
  public final LocalizedTextView pspdfActivityTitleOverlay;

  @NonNull
  public final PropertyInspectorCoordinatorLayout pspdfInspectorCoordinator;

  @NonNull
  public final RedactionView pspdfRedactionView;

  @NonNull
  public final ToolbarCoordinatorLayout pspdfToolbarCoordinator;

  /**
   * Found by its own id like the others; bind checks only that it exists somewhere under the root,
   * not that it sits inside drawerLayout.
   */
  @NonNull
  public final FrameLayout thumbnailGridDrawer;

  /**
   * Private; the sixteen arguments are all non-null references already resolved by bind.
   */
  private ActivityPspdfCustomBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView namechange,
      @NonNull Button nextPageButton, @NonNull Button previousPageButton,
      @NonNull FrameLayout pspdfActivityContent,
      @NonNull FormEditingBar pspdfActivityFormEditingBar,
      @NonNull FrameLayout pspdfActivityFragmentContainer,
      @NonNull PdfOutlineView pspdfActivityOutlineView, @NonNull TextView pspdfActivityPageOverlay,
      @NonNull PdfThumbnailGrid pspdfActivityThumbnailGrid,
      @NonNull LocalizedTextView pspdfActivityTitleOverlay,
      @NonNull PropertyInspectorCoordinatorLayout pspdfInspectorCoordinator,
      @NonNull RedactionView pspdfRedactionView,
      @NonNull ToolbarCoordinatorLayout pspdfToolbarCoordinator,
      @NonNull FrameLayout thumbnailGridDrawer) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.namechange = namechange;
    this.nextPageButton = nextPageButton;
    this.previousPageButton = previousPageButton;
    this.pspdfActivityContent = pspdfActivityContent;
    this.pspdfActivityFormEditingBar = pspdfActivityFormEditingBar;
    this.pspdfActivityFragmentContainer = pspdfActivityFragmentContainer;
    this.pspdfActivityOutlineView = pspdfActivityOutlineView;
    this.pspdfActivityPageOverlay = pspdfActivityPageOverlay;
    this.pspdfActivityThumbnailGrid = pspdfActivityThumbnailGrid;
    this.pspdfActivityTitleOverlay = pspdfActivityTitleOverlay;
    this.pspdfInspectorCoordinator = pspdfInspectorCoordinator;
    this.pspdfRedactionView = pspdfRedactionView;
    this.pspdfToolbarCoordinator = pspdfToolbarCoordinator;
    this.thumbnailGridDrawer = thumbnailGridDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment, so the returned root has no parent and its
   * own layout parameters are not applied.
   */
  @NonNull
  public static ActivityPspdfCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPspdfCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves layout parameters from the parent without adding the
    // view; the explicit addView below does that only on request.
    View root = inflater.inflate(R.layout.activity_pspdf_custom, parent, false);
    // A null parent combined with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPspdfCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a DrawerLayout throws
      // ClassCastException even if every child id would be found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.namechange;
      // findChildViewById searches the whole subtree under rootView and returns null, rather than
      // throwing, when no view has the id.
      ImageView namechange = ViewBindings.findChildViewById(rootView, id);
      if (namechange == null) {
        break missingId;
      }

      id = R.id.nextPageButton;
      Button nextPageButton = ViewBindings.findChildViewById(rootView, id);
      if (nextPageButton == null) {
        break missingId;
      }

      id = R.id.previousPageButton;
      Button previousPageButton = ViewBindings.findChildViewById(rootView, id);
      if (previousPageButton == null) {
        break missingId;
      }

      // The PSPDFKit lookups from here on fail the same way as the app's own ids: if the layout
      // lacks any one of them, bind throws.
      id = R.id.pspdf__activity_content;
      FrameLayout pspdfActivityContent = ViewBindings.findChildViewById(rootView, id);
      if (pspdfActivityContent == null) {
        break missingId;
      }

      id = R.id.pspdf__activity_form_editing_bar;
      FormEditingBar pspdfActivityFormEditingBar = ViewBindings.findChildViewById(rootView, id);
      if (pspdfActivityFormEditingBar == null) {
        break missingId;
      }

      id = R.id.pspdf__activity_fragment_container;
      FrameLayout pspdfActivityFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (pspdfActivityFragmentContainer == null) {
        break missingId;
      }

      id = R.id.pspdf__activity_outline_view;
      PdfOutlineView pspdfActivityOutlineView = ViewBindings.findChildViewById(rootView, id);
      if (pspdfActivityOutlineView == null) {
        break missingId;
      }

      id = R.id.pspdf__activity_page_overlay;
      TextView pspdfActivityPageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (pspdfActivityPageOverlay == null) {
        break missingId;
      }

      id = R.id.pspdf__activity_thumbnail_grid;
      PdfThumbnailGrid pspdfActivityThumbnailGrid = ViewBindings.findChildViewById(rootView, id);
      if (pspdfActivityThumbnailGrid == null) {
        break missingId;
      }

      id = R.id.pspdf__activity_title_overlay;
      LocalizedTextView pspdfActivityTitleOverlay = ViewBindings.findChildViewById(rootView, id);
      if (pspdfActivityTitleOverlay == null) {
        break missingId;
      }

      id = R.id.pspdf__inspector_coordinator;
      PropertyInspectorCoordinatorLayout pspdfInspectorCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (pspdfInspectorCoordinator == null) {
        break missingId;
      }

      id = R.id.pspdf__redaction_view;
      RedactionView pspdfRedactionView = ViewBindings.findChildViewById(rootView, id);
      if (pspdfRedactionView == null) {
        break missingId;
      }

      id = R.id.pspdf__toolbar_coordinator;
      ToolbarCoordinatorLayout pspdfToolbarCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (pspdfToolbarCoordinator == null) {
        break missingId;
      }

      id = R.id.thumbnailGridDrawer;
      FrameLayout thumbnailGridDrawer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailGridDrawer == null) {
        break missingId;
      }

      // rootView is cast a second time here; it already passed the same cast at the top of the
      // block, so this cast cannot fail.
      return new ActivityPspdfCustomBinding((DrawerLayout) rootView, drawerLayout, namechange,
          nextPageButton, previousPageButton, pspdfActivityContent, pspdfActivityFormEditingBar,
          pspdfActivityFragmentContainer, pspdfActivityOutlineView, pspdfActivityPageOverlay,
          pspdfActivityThumbnailGrid, pspdfActivityTitleOverlay, pspdfInspectorCoordinator,
          pspdfRedactionView, pspdfToolbarCoordinator, thumbnailGridDrawer);
    }
    // Example: with pspdf__redaction_view absent but the eleven ids before it present, id holds
    // R.id.pspdf__redaction_view here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
