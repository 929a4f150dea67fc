/*
 * Binds one item_my_station_my_bus_stop layout, exposing a remove image, a clear button layout, an
 * icon and three text views as fields. The inflate overloads inflate the layout, add it to a
 * parent only if asked, then pass the root to bind. bind resolves the six children in a fixed
 * order and throws a NullPointerException naming the first missing id. The constructor is private,
 * so every instance comes from bind with all fields non-null.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class ItemMyStationMyBusStopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRemove;

  /**
   * A LinearLayout rather than a button widget; callers treat the whole container as the clear
   * control.
   */
  @NonNull
  public final LinearLayout clearBtn;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameKana;

  @NonNull
  public final TextView stationId;

  private ItemMyStationMyBusStopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRemove, @NonNull LinearLayout clearBtn,
      @NonNull AppCompatImageView icon, @NonNull TextView name, @NonNull TextView nameKana,
      @NonNull TextView stationId) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.clearBtn = clearBtn;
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
  public static ItemMyStationMyBusStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyStationMyBusStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attaching happens below so the flag is
    // honoured in one place.
    View root = inflater.inflate(R.layout.item_my_station_my_bus_stop, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyStationMyBusStopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run btn_remove, clear_btn, icon, name, name_kana, station_id; if name and station_id
    // are both missing, id stops at R.id.name, so only name is reported.
    missingId: {
      id = R.id.btn_remove;
      ImageView btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      LinearLayout clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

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

      // The cast of the root comes last, so a missing child is reported before a root of the wrong
      // type.
      return new ItemMyStationMyBusStopBinding((ConstraintLayout) rootView, btnRemove, clearBtn,
          icon, name, nameKana, stationId);
    }
    // getResourceName turns the id into package:type/entry form, e.g.
    // "jp.co.peltara.tokkapp:id/station_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
