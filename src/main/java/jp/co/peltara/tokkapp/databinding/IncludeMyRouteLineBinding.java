/*
 * Wraps the include_my_route_line layout, giving typed access to an icon and three text views
 * named name, nameKana and stationId under a root ConstraintLayout. inflate creates the tree from
 * the layout and passes it to bind, which either returns a complete binding or throws. getRoot
 * returns the view to place on screen.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class IncludeMyRouteLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameKana;

  @NonNull
  public final TextView stationId;

  private IncludeMyRouteLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView name, @NonNull TextView nameKana,
      @NonNull TextView stationId) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.nameKana = nameKana;
    this.stationId = stationId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMyRouteLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMyRouteLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater size the root from the parent's layout params
    // without attaching it. The addView below does the attaching.
    View root = inflater.inflate(R.layout.include_my_route_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMyRouteLineBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run icon, name, name_kana, station_id. If, say, name and station_id are both absent,
    // id still holds name when the break happens, so name is reported.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_kana;
      TextView nameKana = rootView.findViewById(id);
      if (nameKana == null) {
        break missingId;
      }

      id = R.id.station_id;
      TextView stationId = rootView.findViewById(id);
      if (stationId == null) {
        break missingId;
      }

      return new IncludeMyRouteLineBinding((ConstraintLayout) rootView, icon, name, nameKana,
          stationId);
    }
    // Reached only through a break, with id holding the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
