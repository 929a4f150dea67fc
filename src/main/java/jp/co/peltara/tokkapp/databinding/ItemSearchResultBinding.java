/*
 * Holds typed references to the views of the item_search_result layout: an arrow and an icon
 * image, three text views, and the ConstraintLayout root. The root is exposed both by getRoot and
 * by the public root field. Both inflate overloads finish in bind. bind fetches each child by id
 * in the order arrow, icon, station_id, stop_kana, stop_name, and throws at the first one that is
 * absent.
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

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView stationId;

  @NonNull
  public final TextView stopKana;

  @NonNull
  public final TextView stopName;

  private ItemSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout root, @NonNull TextView stationId, @NonNull TextView stopKana,
      @NonNull TextView stopName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.icon = icon;
    this.root = root;
    this.stationId = stationId;
    this.stopKana = stopKana;
    this.stopName = stopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the return value is the inflated root. A true
    // attachToParent needs a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.arrow;
      // A view of a different class registered under this id throws ClassCastException on
      // assignment rather than being treated as missing.
      AppCompatImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast without any lookup. A root of another class throws ClassCastException
      // here, before the three text views are searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.station_id;
      TextView stationId = rootView.findViewById(id);
      if (stationId == null) {
        break missingId;
      }

      id = R.id.stop_kana;
      TextView stopKana = rootView.findViewById(id);
      if (stopKana == null) {
        break missingId;
      }

      id = R.id.stop_name;
      TextView stopName = rootView.findViewById(id);
      if (stopName == null) {
        break missingId;
      }

      return new ItemSearchResultBinding((ConstraintLayout) rootView, arrow, icon, root, stationId,
          stopKana, stopName);
    }
    // Only the first missing id is reported. For example, if station_id is absent, the later ids
    // are never searched and the message gives station_id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
