/*
 * Binds the fragment_gps_search_setting layout: description and subtitle TextViews, a RecyclerView
 * and an AppToolbar. The inflate overloads create the tree and defer to bind, which finds
 * description, recycler_view, subtitle and toolbar in that order. bind returns a binding only if
 * all four are present; otherwise it throws NullPointerException naming the first absent id.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;
import jp.co.peltara.tokkapp.presentation.component.AppToolbar;

/**
 * ViewBinding for {@code fragment_gps_search_setting.xml}.
 */
public final class FragmentGpsSearchSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Reached only from bind after all four lookups returned non-null views.
   */
  private FragmentGpsSearchSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull RecyclerView recyclerView,
      @NonNull TextView subtitle, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.description = description;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGpsSearchSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGpsSearchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent adds the root afterwards and requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.fragment_gps_search_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGpsSearchSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Succeeds only if the root element is a ConstraintLayout; otherwise the cast throws.
      return new FragmentGpsSearchSettingBinding((ConstraintLayout) rootView, description,
          recyclerView, subtitle, toolbar);
    }
    // Example: with subtitle missing, description and recycler_view pass, id is R.id.subtitle at
    // the break, and toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
