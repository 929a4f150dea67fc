/*
 * Holds typed references to the views of the item_search_history layout: two image views, three
 * text views, and the ConstraintLayout root. The root is exposed twice, through getRoot and
 * through the public root field. Both inflate overloads defer to bind. bind finds the children by
 * id in a fixed order and throws, naming the first id it cannot find, instead of returning a
 * partial binding.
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

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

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

  private ItemSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout root, @NonNull TextView stationId, @NonNull TextView stopKana,
      @NonNull TextView stopName) {
    this.rootView = rootView;
    this.close = close;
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
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens below, and with
    // attachToParent true a null parent would fail on addView.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.close;
      // A view of another class with this id makes the assignment throw ClassCastException instead
      // of reaching the null check.
      AppCompatImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // No lookup is done for root: it is the bound view itself, cast here. A non-ConstraintLayout
      // root therefore fails at this point, after close and icon were found but before the text
      // views are checked.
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

      return new ItemSearchHistoryBinding((ConstraintLayout) rootView, close, icon, root, stationId,
          stopKana, stopName);
    }
    // The message carries the full resource name of the id that failed. With stop_kana absent, for
    // example, stop_name is never checked and the message names stop_kana.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
