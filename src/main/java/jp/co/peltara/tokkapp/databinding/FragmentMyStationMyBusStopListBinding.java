/*
 * Binds the layout listing my stations and bus stops: bind resolves a finish button, a recycler,
 * the toolbar and two included sub-layouts, wrapping empty_view and init_view in their own nested
 * bindings. Lookups stop at the first missing id, whose resource name goes into the thrown
 * NullPointerException.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;
import jp.co.peltara.tokkapp.presentation.component.AppToolbar;

public final class FragmentMyStationMyBusStopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFinish;

  /**
   * emptyView and initView hold nested bindings built from the included roots, not the views
   * themselves, so their inner children are reached through them.
   */
  @NonNull
  public final IncludeMyStopEmptyBinding emptyView;

  @NonNull
  public final IncludeMyStopInitBinding initView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppToolbar toolbar;

  private FragmentMyStationMyBusStopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFinish, @NonNull IncludeMyStopEmptyBinding emptyView,
      @NonNull IncludeMyStopInitBinding initView, @NonNull RecyclerView recycler,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.emptyView = emptyView;
    this.initView = initView;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyStationMyBusStopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyStationMyBusStopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false. Attaching follows by hand
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_station_my_bus_stop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyStationMyBusStopListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_finish;
      AppCompatButton btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // Bound as soon as its root is found, before init_view is checked. A later missing id
      // discards this nested binding along with everything else.
      IncludeMyStopEmptyBinding binding_emptyView = IncludeMyStopEmptyBinding.bind(emptyView);

      id = R.id.init_view;
      View initView = rootView.findViewById(id);
      if (initView == null) {
        break missingId;
      }
      // Same pattern as the empty view: the found init_view becomes the root passed to the nested
      // bind.
      IncludeMyStopInitBinding binding_initView = IncludeMyStopInitBinding.bind(initView);

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, since it is cast before construction.
      return new FragmentMyStationMyBusStopListBinding((ConstraintLayout) rootView, btnFinish,
          binding_emptyView, binding_initView, recycler, toolbar);
    }
    // Reports the id left in id by the break, for example <package>:id/recycler when the recycler
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
