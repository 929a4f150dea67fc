/*
 * Wraps the include_error_bus_not_arrival layout, which must contain one TextView with ID text.
 * The binding comes from inflate or from a direct call to bind. bind throws a NullPointerException
 * naming that ID when the view is absent.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class IncludeErrorBusNotArrivalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  private IncludeErrorBusNotArrivalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeErrorBusNotArrivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeErrorBusNotArrivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; attaching, if
    // requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_error_bus_not_arrival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeErrorBusNotArrivalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID text is also used by IncludeErrorStationFinishBinding; each bind searches only
      // beneath the root it is given.
      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new IncludeErrorBusNotArrivalBinding((ConstraintLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
