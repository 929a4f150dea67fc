/*
 * Holds typed references to the views of the item_tab_bus_index layout: an expand button, an
 * ExpandableLayout from the net.cachapa library, a header ConstraintLayout, a name text view and a
 * RecyclerView, all under a ConstraintLayout root. Both inflate overloads end in bind. bind looks
 * up the five children by id in a fixed order and returns a binding only when all are present.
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

public final class ItemTabBusIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnExpand;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView indexName;

  @NonNull
  public final RecyclerView indexRecycler;

  private ItemTabBusIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnExpand, @NonNull ExpandableLayout expandableLayout,
      @NonNull ConstraintLayout header, @NonNull TextView indexName,
      @NonNull RecyclerView indexRecycler) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.expandableLayout = expandableLayout;
    this.header = header;
    this.indexName = indexName;
    this.indexRecycler = indexRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBusIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBusIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tab_bus_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBusIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_expand;
      AppCompatImageView btnExpand = rootView.findViewById(id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      // A view at this id that is not an ExpandableLayout throws ClassCastException on assignment
      // instead of being reported as missing.
      ExpandableLayout expandableLayout = rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.header;
      // Searched like any other child. If the header id were placed on the root itself,
      // findViewById would still return it, since the search includes the root.
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.index_name;
      TextView indexName = rootView.findViewById(id);
      if (indexName == null) {
        break missingId;
      }

      id = R.id.index_recycler;
      RecyclerView indexRecycler = rootView.findViewById(id);
      if (indexRecycler == null) {
        break missingId;
      }

      // The root is cast only after all five children are found. A non-ConstraintLayout root
      // throws ClassCastException here.
      return new ItemTabBusIndexBinding((ConstraintLayout) rootView, btnExpand, expandableLayout,
          header, indexName, indexRecycler);
    }
    // For example, with index_name absent, index_recycler is never searched and the message names
    // index_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
