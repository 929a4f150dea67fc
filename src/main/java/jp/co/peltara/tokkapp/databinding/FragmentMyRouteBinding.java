/*
 * Binds the my-route layout, resolving five children by id in order and failing with the first
 * missing id's resource name. The empty_view child is wrapped in its own
 * IncludeMyRouteEmptyBinding, so its inner views are reached through emptyView instead of directly
 * on this class.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;
import jp.co.peltara.tokkapp.presentation.component.AppToolbar;

public final class FragmentMyRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addBtn;

  @NonNull
  public final TextView description;

  /**
   * Holds a nested binding built from the empty_view child rather than the child view itself.
   */
  @NonNull
  public final IncludeMyRouteEmptyBinding emptyView;

  @NonNull
  public final RecyclerView myRouteRecycler;

  @NonNull
  public final AppToolbar toolbar;

  private FragmentMyRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addBtn, @NonNull TextView description,
      @NonNull IncludeMyRouteEmptyBinding emptyView, @NonNull RecyclerView myRouteRecycler,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.description = description;
    this.emptyView = emptyView;
    this.myRouteRecycler = myRouteRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root is returned for bind, while a non-null parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_my_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyRouteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_btn;
      AppCompatButton addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Looked up as a plain View first, so its absence is reported with this layout's message
      // before the nested bind runs.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind receives the found view as its own root. It runs before the remaining
      // lookups, so its result is thrown away if a later id is missing.
      IncludeMyRouteEmptyBinding binding_emptyView = IncludeMyRouteEmptyBinding.bind(emptyView);

      id = R.id.my_route_recycler;
      RecyclerView myRouteRecycler = rootView.findViewById(id);
      if (myRouteRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the root element to be a ConstraintLayout, or the cast throws.
      return new FragmentMyRouteBinding((ConstraintLayout) rootView, addBtn, description,
          binding_emptyView, myRouteRecycler, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
