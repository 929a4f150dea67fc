/*
 * Wraps the ConstraintLayout root of the item_station_stop_header layout and exposes no child
 * views. Both inflate overloads hand the inflated root to bind. Unlike the bind methods that
 * search for children, this one does no lookups: it only rejects a null view and casts it.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class ItemStationStopHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemStationStopHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationStopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationStopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent true with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.item_station_stop_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationStopHeaderBinding bind(@NonNull View rootView) {
    // With no children to look up, a null rootView is the only failure this method checks; the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here, since no other check
    // precedes the cast.
    return new ItemStationStopHeaderBinding((ConstraintLayout) rootView);
  }
}
