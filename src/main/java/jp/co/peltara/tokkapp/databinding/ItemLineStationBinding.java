/*
 * Binds one item_line_station layout, exposing an arrow image, a station icon, two text views and
 * the root itself as fields. The inflate overloads inflate the layout, optionally add it to a
 * parent, then call bind. bind looks each child up by id and throws a NullPointerException naming
 * the first missing one, so a returned instance always has every field set.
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

public final class ItemLineStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnArrow;

  /**
   * Refers to the same object as rootView; it is public because rootView is private and reachable
   * otherwise only through getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView stationIc;

  @NonNull
  public final TextView stationId;

  @NonNull
  public final TextView stationName;

  private ItemLineStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnArrow, @NonNull ConstraintLayout root,
      @NonNull AppCompatImageView stationIc, @NonNull TextView stationId,
      @NonNull TextView stationName) {
    this.rootView = rootView;
    this.btnArrow = btnArrow;
    this.root = root;
    this.stationIc = stationIc;
    this.stationId = stationId;
    this.stationName = stationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still supplies layout params for the
    // root; addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.item_line_station, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineStationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_arrow;
      AppCompatImageView btnArrow = rootView.findViewById(id);
      if (btnArrow == null) {
        break missingId;
      }

      // The cast runs after the btn_arrow check, so a root of the wrong type fails here with a
      // ClassCastException only if btn_arrow exists; otherwise the missing-id message comes first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.station_ic;
      AppCompatImageView stationIc = rootView.findViewById(id);
      if (stationIc == null) {
        break missingId;
      }

      id = R.id.station_id;
      TextView stationId = rootView.findViewById(id);
      if (stationId == null) {
        break missingId;
      }

      id = R.id.station_name;
      TextView stationName = rootView.findViewById(id);
      if (stationName == null) {
        break missingId;
      }

      // root and the first argument are the same cast view, so getRoot and the root field return
      // one instance.
      return new ItemLineStationBinding((ConstraintLayout) rootView, btnArrow, root, stationIc,
          stationId, stationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
