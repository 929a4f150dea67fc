/*
 * Wraps the views of the app_toolbar layout in one object, so callers reach each child through a
 * typed field instead of repeated lookups. Both inflate overloads turn the layout resource into a
 * view tree and pass its root to bind. bind looks up eleven child ids in a fixed order and builds
 * the binding only when all of them are found. The private constructor is called only from bind,
 * so every instance holds non-null views from one tree, and the final fields never change
 * afterwards. A missing child stops binding with an exception that names that id.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class AppToolbarBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it stays private and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarCancel;

  @NonNull
  public final FrameLayout toolbarCenter;

  @NonNull
  public final ImageView toolbarFavorite;

  @NonNull
  public final ImageView toolbarLabel;

  @NonNull
  public final FrameLayout toolbarLeft;

  @NonNull
  public final ImageView toolbarNotification;

  @NonNull
  public final ImageView toolbarReload;

  @NonNull
  public final FrameLayout toolbarRight;

  @NonNull
  public final SearchView toolbarSearch;

  @NonNull
  public final TextView toolbarTitle;

  private AppToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView toolbarBack,
      @NonNull TextView toolbarCancel, @NonNull FrameLayout toolbarCenter,
      @NonNull ImageView toolbarFavorite, @NonNull ImageView toolbarLabel,
      @NonNull FrameLayout toolbarLeft, @NonNull ImageView toolbarNotification,
      @NonNull ImageView toolbarReload, @NonNull FrameLayout toolbarRight,
      @NonNull SearchView toolbarSearch, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarBack = toolbarBack;
    this.toolbarCancel = toolbarCancel;
    this.toolbarCenter = toolbarCenter;
    this.toolbarFavorite = toolbarFavorite;
    this.toolbarLabel = toolbarLabel;
    this.toolbarLeft = toolbarLeft;
    this.toolbarNotification = toolbarNotification;
    this.toolbarReload = toolbarReload;
    this.toolbarRight = toolbarRight;
    this.toolbarSearch = toolbarSearch;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can build layout params for the root, but attach is false so the
    // inflater returns the layout root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.app_toolbar, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppToolbarBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view.
    int id;
    // Example: if toolbar_back exists but toolbarCancel does not, the block is left at the second
    // check with id equal to R.id.toolbarCancel, and the views after it are never searched for.
    missingId: {
      id = R.id.toolbar_back;
      ImageView toolbarBack = rootView.findViewById(id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbarCancel;
      TextView toolbarCancel = rootView.findViewById(id);
      if (toolbarCancel == null) {
        break missingId;
      }

      id = R.id.toolbar_center;
      FrameLayout toolbarCenter = rootView.findViewById(id);
      if (toolbarCenter == null) {
        break missingId;
      }

      id = R.id.toolbar_favorite;
      ImageView toolbarFavorite = rootView.findViewById(id);
      if (toolbarFavorite == null) {
        break missingId;
      }

      id = R.id.toolbar_label;
      ImageView toolbarLabel = rootView.findViewById(id);
      if (toolbarLabel == null) {
        break missingId;
      }

      id = R.id.toolbar_left;
      FrameLayout toolbarLeft = rootView.findViewById(id);
      if (toolbarLeft == null) {
        break missingId;
      }

      id = R.id.toolbar_notification;
      ImageView toolbarNotification = rootView.findViewById(id);
      if (toolbarNotification == null) {
        break missingId;
      }

      id = R.id.toolbar_reload;
      ImageView toolbarReload = rootView.findViewById(id);
      if (toolbarReload == null) {
        break missingId;
      }

      id = R.id.toolbar_right;
      FrameLayout toolbarRight = rootView.findViewById(id);
      if (toolbarRight == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      SearchView toolbarSearch = rootView.findViewById(id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws a
      // ClassCastException here instead of the missing-view error.
      return new AppToolbarBinding((ConstraintLayout) rootView, toolbarBack, toolbarCancel,
          toolbarCenter, toolbarFavorite, toolbarLabel, toolbarLeft, toolbarNotification,
          toolbarReload, toolbarRight, toolbarSearch, toolbarTitle);
    }
    // Reached only through a break. Only the first missing view is reported, even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
