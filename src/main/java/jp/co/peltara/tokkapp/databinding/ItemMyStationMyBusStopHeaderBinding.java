/*
 * Binds one item_my_station_my_bus_stop_header layout, whose only looked-up child is a title text
 * view. The inflate overloads inflate the layout, attach it on request and call bind, which checks
 * the title and casts the root.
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

public final class ItemMyStationMyBusStopHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  private ItemMyStationMyBusStopHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyStationMyBusStopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyStationMyBusStopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only; attaching is done by addView when
    // requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_station_my_bus_stop_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyStationMyBusStopHeaderBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block: a missing title throws at once, naming title
    // in the message.
    int id = R.id.title;
    TextView title = rootView.findViewById(id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast follows the title check, so a missing title is reported before a root that is not a
    // ConstraintLayout.
    return new ItemMyStationMyBusStopHeaderBinding((ConstraintLayout) rootView, title);
  }
}
