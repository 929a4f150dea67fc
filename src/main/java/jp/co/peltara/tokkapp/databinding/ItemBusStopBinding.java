/*
 * Binds the item_bus_stop layout to two image views (btnArrow and busStopId), a busStopName
 * TextView and the ConstraintLayout root. The root is exposed both behind getRoot and as the
 * public root field. inflate builds the tree, and bind resolves the children, failing with the
 * first missing ID.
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

public final class ItemBusStopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnArrow;

  @NonNull
  public final AppCompatImageView busStopId;

  @NonNull
  public final TextView busStopName;

  /**
   * Same object as rootView; bind casts the root once more and passes it in both places.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemBusStopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnArrow, @NonNull AppCompatImageView busStopId,
      @NonNull TextView busStopName, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.btnArrow = btnArrow;
    this.busStopId = busStopId;
    this.busStopName = busStopName;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but attached only by the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bus_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusStopBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups go btn_arrow, bus_stop_id, bus_stop_name, so if both image views are missing the
    // message names btn_arrow.
    missingId: {
      id = R.id.btn_arrow;
      AppCompatImageView btnArrow = rootView.findViewById(id);
      if (btnArrow == null) {
        break missingId;
      }

      id = R.id.bus_stop_id;
      AppCompatImageView busStopId = rootView.findViewById(id);
      if (busStopId == null) {
        break missingId;
      }

      id = R.id.bus_stop_name;
      TextView busStopName = rootView.findViewById(id);
      if (busStopName == null) {
        break missingId;
      }

      // Cast only after all three children are found, so a missing child is reported before a root
      // of the wrong type raises ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemBusStopBinding((ConstraintLayout) rootView, btnArrow, busStopId, busStopName,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
