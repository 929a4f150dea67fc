/*
 * Exposes the views of the fragment_app_info layout: an icon image, a version text, a
 * LinearLayout, a RecyclerView and the AppToolbar component. inflate builds the tree and hands its
 * root to bind. bind resolves appIcon, appVersion, mainInfoView, recyclerView and toolbar in that
 * order, and builds the binding only if all five exist. On failure, the first absent id is named
 * in a NullPointerException.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;
import jp.co.peltara.tokkapp.presentation.component.AppToolbar;

public final class FragmentAppInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final LinearLayout mainInfoView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view under the toolbar id must be an AppToolbar instance; its own child views are not
   * bound here.
   */
  @NonNull
  public final AppToolbar toolbar;

  private FragmentAppInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appVersion, @NonNull LinearLayout mainInfoView,
      @NonNull RecyclerView recyclerView, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appVersion = appVersion;
    this.mainInfoView = mainInfoView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the fragment_app_info root is returned and attached only by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppInfoBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view.
    int id;
    // Example: if recyclerView is absent, the block breaks at the fourth check and toolbar is
    // never searched for.
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.mainInfoView;
      LinearLayout mainInfoView = rootView.findViewById(id);
      if (mainInfoView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws a ClassCastException even though
      // every child was found.
      return new FragmentAppInfoBinding((ConstraintLayout) rootView, appIcon, appVersion,
          mainInfoView, recyclerView, toolbar);
    }
    // Only the first missing view is named, so fixing it can reveal another missing id on the next
    // bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
