/*
 * Turns the item_tab_station_line layout into typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up six required child views by
 * id, one after another, and stores them with the root in final fields of a new instance. The
 * first lookup that comes back null stops the search and throws, naming that id, so a caller gets
 * either a fully filled binding or an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ItemTabStationLineBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, already cast to ConstraintLayout; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnExpand;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatImageView lineIc;

  @NonNull
  public final TextView lineName;

  @NonNull
  public final RecyclerView lineStationRecycler;

  private ItemTabStationLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnExpand, @NonNull ExpandableLayout expandableLayout,
      @NonNull ConstraintLayout header, @NonNull AppCompatImageView lineIc,
      @NonNull TextView lineName, @NonNull RecyclerView lineStationRecycler) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.expandableLayout = expandableLayout;
    this.header = header;
    this.lineIc = lineIc;
    this.lineName = lineName;
    this.lineStationRecycler = lineStationRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabStationLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_*
    // attributes are not turned into LayoutParams until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabStationLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params, but attaching stays
    // false so inflate returns the inflated root rather than the parent; attaching then happens by
    // hand below.
    View root = inflater.inflate(R.layout.item_tab_station_line, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabStationLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup jumps past the return with id still holding the id just searched. For
    // example, if btn_expand is found but expandable_layout is not, id equals
    // R.id.expandable_layout when the message is built.
    missingId: {
      id = R.id.btn_expand;
      AppCompatImageView btnExpand = rootView.findViewById(id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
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

      id = R.id.line_station_recycler;
      RecyclerView lineStationRecycler = rootView.findViewById(id);
      if (lineStationRecycler == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all six lookups have passed.
      return new ItemTabStationLineBinding((ConstraintLayout) rootView, btnExpand,
          expandableLayout, header, lineIc, lineName, lineStationRecycler);
    }
    // The numeric id is turned back into its full resource name so the exception says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
