/*
 * Wraps the item_time_table_bus layout, whose root must be a ConstraintLayout, in typed references
 * to three TextViews. inflate creates the tree and passes its root to bind. bind checks the ids
 * icon, text_time and txt_direction in that order and throws, naming the first one missing, before
 * any instance is built.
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

public final class ItemTimeTableBusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView txtDirection;

  private ItemTimeTableBusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView icon,
      @NonNull TextView textTime, @NonNull TextView txtDirection) {
    this.rootView = rootView;
    this.icon = icon;
    this.textTime = textTime;
    this.txtDirection = txtDirection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeTableBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeTableBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflated root is returned and attached
    // separately, so bind always receives the item's own root.
    View root = inflater.inflate(R.layout.item_time_table_bus, parent, false);
    // When this is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeTableBusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first null lookup leaves the block with id set to that id. If only txt_direction is
    // absent, icon and text_time are found first and the message names txt_direction.
    missingId: {
      id = R.id.icon;
      TextView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.txt_direction;
      TextView txtDirection = rootView.findViewById(id);
      if (txtDirection == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ItemTimeTableBusBinding((ConstraintLayout) rootView, icon, textTime, txtDirection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
