/*
 * Wraps the include_error_station_maintenance layout, which has no child views held by ID, so the
 * binding exposes only its root. bind accepts any non-null view and casts it to ConstraintLayout.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import jp.co.peltara.tokkapp.R;

public final class IncludeErrorStationMaintenanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private IncludeErrorStationMaintenanceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeErrorStationMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeErrorStationMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root goes straight to bind, which only checks that it is non-null and a
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.include_error_station_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeErrorStationMaintenanceBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-ID path, so this check rejects a null root with the
    // message "rootView". Without it, a null would pass the cast below and be stored as the root.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new IncludeErrorStationMaintenanceBinding((ConstraintLayout) rootView);
  }
}
