/*
 * Holds typed references to the views of the tab_station layout. These are a header with a line
 * icon and name, the myoukenCable and myoukenLift groups each with an icon and a TextView, the
 * progress include, a RecyclerView and a NestedScrollView. inflate creates the layout and hands
 * its root to bind. bind resolves every reference in one pass, so after construction each public
 * field is non-null for the life of the binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class TabStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLineImage;

  @NonNull
  public final AppCompatImageView lineIc;

  @NonNull
  public final TextView lineName;

  @NonNull
  public final ConstraintLayout myoukenCable;

  @NonNull
  public final AppCompatImageView myoukenCableIc;

  @NonNull
  public final TextView myoukenCableName;

  @NonNull
  public final ConstraintLayout myoukenLift;

  @NonNull
  public final AppCompatImageView myoukenLiftIc;

  @NonNull
  public final TextView myoukenRiftName;

  @NonNull
  public final IncludeProgressbarBinding progress;

  @NonNull
  public final RecyclerView tabStationRecycler;

  @NonNull
  public final NestedScrollView tabStationScroll;

  private TabStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLineImage, @NonNull AppCompatImageView lineIc,
      @NonNull TextView lineName, @NonNull ConstraintLayout myoukenCable,
      @NonNull AppCompatImageView myoukenCableIc, @NonNull TextView myoukenCableName,
      @NonNull ConstraintLayout myoukenLift, @NonNull AppCompatImageView myoukenLiftIc,
      @NonNull TextView myoukenRiftName, @NonNull IncludeProgressbarBinding progress,
      @NonNull RecyclerView tabStationRecycler, @NonNull NestedScrollView tabStationScroll) {
    this.rootView = rootView;
    this.headerLineImage = headerLineImage;
    this.lineIc = lineIc;
    this.lineName = lineName;
    this.myoukenCable = myoukenCable;
    this.myoukenCableIc = myoukenCableIc;
    this.myoukenCableName = myoukenCableName;
    this.myoukenLift = myoukenLift;
    this.myoukenLiftIc = myoukenLiftIc;
    this.myoukenRiftName = myoukenRiftName;
    this.progress = progress;
    this.tabStationRecycler = tabStationRecycler;
    this.tabStationScroll = tabStationScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabStationBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the layout root's own layout_* attributes get no
    // parent LayoutParams until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation because LayoutInflater.inflate with attach true
    // would return the parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.tab_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabStationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for failures. Each step stores the ID it is about to look
    // up in id before searching, so a break leaves id pointing at exactly the absent view. Lookups
    // run in field order and stop at the first miss: if both line_ic and line_name were absent,
    // the message names only line_ic.
    missingId: {
      id = R.id.header_line_image;
      // findViewById also matches the root itself and descendants at any depth. Its generic result
      // is assigned to the declared type, so a view with this ID but another class raises
      // ClassCastException rather than the missing-ID error.
      ConstraintLayout headerLineImage = rootView.findViewById(id);
      if (headerLineImage == null) {
        break missingId;
      }

      id = R.id.line_ic;
      AppCompatImageView lineIc = rootView.findViewById(id);
      if (lineIc == null) {
        break missingId;
      }

      id = R.id.line_name;
      TextView lineName = rootView.findViewById(id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.myouken_cable;
      ConstraintLayout myoukenCable = rootView.findViewById(id);
      if (myoukenCable == null) {
        break missingId;
      }

      id = R.id.myouken_cable_ic;
      AppCompatImageView myoukenCableIc = rootView.findViewById(id);
      if (myoukenCableIc == null) {
        break missingId;
      }

      id = R.id.myouken_cable_name;
      TextView myoukenCableName = rootView.findViewById(id);
      if (myoukenCableName == null) {
        break missingId;
      }

      id = R.id.myouken_lift;
      ConstraintLayout myoukenLift = rootView.findViewById(id);
      if (myoukenLift == null) {
        break missingId;
      }

      id = R.id.myouken_lift_ic;
      AppCompatImageView myoukenLiftIc = rootView.findViewById(id);
      if (myoukenLiftIc == null) {
        break missingId;
      }

      id = R.id.myouken_rift_name;
      TextView myoukenRiftName = rootView.findViewById(id);
      if (myoukenRiftName == null) {
        break missingId;
      }

      id = R.id.progress;
      // Fetched as a plain View because it is the root of an included layout;
      // IncludeProgressbarBinding.bind then resolves that layout's children.
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      IncludeProgressbarBinding binding_progress = IncludeProgressbarBinding.bind(progress);

      id = R.id.tab_station_recycler;
      RecyclerView tabStationRecycler = rootView.findViewById(id);
      if (tabStationRecycler == null) {
        break missingId;
      }

      id = R.id.tab_station_scroll;
      NestedScrollView tabStationScroll = rootView.findViewById(id);
      if (tabStationScroll == null) {
        break missingId;
      }

      return new TabStationBinding((ConstraintLayout) rootView, headerLineImage, lineIc, lineName,
          myoukenCable, myoukenCableIc, myoukenCableName, myoukenLift, myoukenLiftIc,
          myoukenRiftName, binding_progress, tabStationRecycler, tabStationScroll);
    }
    // getResourceName turns the numeric ID into the "package:id/name" form. For example, a missing
    // tab_station_scroll yields "Missing required view with ID: <package>:id/tab_station_scroll".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
