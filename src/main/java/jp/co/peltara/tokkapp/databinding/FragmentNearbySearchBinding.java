/*
 * Gives typed access to the result list and toolbar of fragment_nearby_search: inflate builds the
 * view tree and hands its root to bind, which must find both children by id before the private
 * constructor stores them.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;
import jp.co.peltara.tokkapp.presentation.component.AppToolbar;

public final class FragmentNearbySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView resultRecycler;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Reached only from bind, so both child references have already been checked for null.
   */
  private FragmentNearbySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView resultRecycler, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.resultRecycler = resultRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearbySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearbySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, while parent, if given,
    // still supplies LayoutParams. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_nearby_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearbySearchBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      // result_recycler is checked before toolbar, so when both are absent the message names
      // result_recycler.
      id = R.id.result_recycler;
      RecyclerView resultRecycler = rootView.findViewById(id);
      if (resultRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ConstraintLayout, even though both
      // children were found.
      return new FragmentNearbySearchBinding((ConstraintLayout) rootView, resultRecycler, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
