/*
 * Wraps the tab_register_station layout by inflating it or accepting its root, then looks up the
 * progress include and the station RecyclerView once and keeps them in final fields, so callers
 * skip repeated findViewById calls. Both inflate overloads lead into bind, which is the only place
 * the fields are resolved. A missing view ends in a NullPointerException that names its resource
 * ID.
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

public final class TabRegisterStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeProgressbarBinding progress;

  @NonNull
  public final RecyclerView tabStationRecycler;

  private TabRegisterStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeProgressbarBinding progress, @NonNull RecyclerView tabStationRecycler) {
    this.rootView = rootView;
    this.progress = progress;
    this.tabStationRecycler = tabStationRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabRegisterStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabRegisterStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the layout root, not the
    // parent, comes back and reaches bind. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_register_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabRegisterStationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      IncludeProgressbarBinding binding_progress = IncludeProgressbarBinding.bind(progress);

      id = R.id.tab_station_recycler;
      RecyclerView tabStationRecycler = rootView.findViewById(id);
      if (tabStationRecycler == null) {
        break missingId;
      }

      return new TabRegisterStationBinding((ConstraintLayout) rootView, binding_progress,
          tabStationRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
