/*
 * Wraps the widget_route_add layout's ConstraintLayout root and keeps no child references; bind
 * only rejects a null root and casts it.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class WidgetRouteAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private WidgetRouteAddBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRouteAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRouteAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated and optionally attached as in the other bindings, but bind does no ID
    // lookups, so it accepts any ConstraintLayout root, not just this layout's.
    View root = inflater.inflate(R.layout.widget_route_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRouteAddBinding bind(@NonNull View rootView) {
    // With no lookups, a null root would otherwise pass the cast, since casting null succeeds;
    // this check makes it fail with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WidgetRouteAddBinding((ConstraintLayout) rootView);
  }
}
