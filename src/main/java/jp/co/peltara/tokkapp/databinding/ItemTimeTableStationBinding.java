/*
 * Binds the item_time_table_station layout: its root ConstraintLayout plus five TextViews found by
 * id. The root is exposed twice, as getRoot and as bgItemTimeTableStation, and both refer to the
 * same object. inflate creates the tree and hands the root to bind. bind casts the root first,
 * then checks icon, label_home, text_time, txt_direction and txt_home_no in that order, and throws
 * on the first id that is not found.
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

public final class ItemTimeTableStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind fills it with the root view itself, so changes made through it are
   * changes to getRoot().
   */
  @NonNull
  public final ConstraintLayout bgItemTimeTableStation;

  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView labelHome;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView txtDirection;

  @NonNull
  public final TextView txtHomeNo;

  private ItemTimeTableStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgItemTimeTableStation, @NonNull TextView icon,
      @NonNull TextView labelHome, @NonNull TextView textTime, @NonNull TextView txtDirection,
      @NonNull TextView txtHomeNo) {
    this.rootView = rootView;
    this.bgItemTimeTableStation = bgItemTimeTableStation;
    this.icon = icon;
    this.labelHome = labelHome;
    this.textTime = textTime;
    this.txtDirection = txtDirection;
    this.txtHomeNo = txtHomeNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeTableStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeTableStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so that inflate returns the item root, not the parent.
    View root = inflater.inflate(R.layout.item_time_table_station, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeTableStationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException even
      // if every child id is present.
      ConstraintLayout bgItemTimeTableStation = (ConstraintLayout) rootView;

      id = R.id.icon;
      TextView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Lookups stop at the first null; id keeps that value for the error message, for example
      // R.id.label_home if icon exists but label_home does not.
      id = R.id.label_home;
      TextView labelHome = rootView.findViewById(id);
      if (labelHome == null) {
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

      id = R.id.txt_home_no;
      TextView txtHomeNo = rootView.findViewById(id);
      if (txtHomeNo == null) {
        break missingId;
      }

      // The first two arguments are the same view, so rootView and bgItemTimeTableStation always
      // end up identical.
      return new ItemTimeTableStationBinding((ConstraintLayout) rootView, bgItemTimeTableStation,
          icon, labelHome, textTime, txtDirection, txtHomeNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
