/*
 * Holds the views of one item_index layout: an arrow image, a nested RecyclerView, an
 * ExpandableLayout, an inner ConstraintLayout and a name label. Callers get an instance from
 * either inflate overload, which inflates the layout and hands the root to bind, or by calling
 * bind on a view already inflated from that layout. bind resolves the five children in a fixed
 * order and stops at the first absent one, so the fields set by the private constructor are never
 * null.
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

public final class ItemIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnArrow;

  @NonNull
  public final RecyclerView busStopRecycler;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ConstraintLayout indexContent;

  @NonNull
  public final TextView indexName;

  private ItemIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnArrow, @NonNull RecyclerView busStopRecycler,
      @NonNull ExpandableLayout expandableLayout, @NonNull ConstraintLayout indexContent,
      @NonNull TextView indexName) {
    this.rootView = rootView;
    this.btnArrow = btnArrow;
    this.busStopRecycler = busStopRecycler;
    this.expandableLayout = expandableLayout;
    this.indexContent = indexContent;
    this.indexName = indexName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; attaching, when asked for, is done separately by addView.
    View root = inflater.inflate(R.layout.item_index, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument overload
      // passes false and a null parent, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup searches the root and its descendants; if btn_arrow is missing, the block breaks
    // at the first check and the other four ids are never searched.
    missingId: {
      id = R.id.btn_arrow;
      AppCompatImageView btnArrow = rootView.findViewById(id);
      if (btnArrow == null) {
        break missingId;
      }

      id = R.id.bus_stop_recycler;
      RecyclerView busStopRecycler = rootView.findViewById(id);
      if (busStopRecycler == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.index_content;
      ConstraintLayout indexContent = rootView.findViewById(id);
      if (indexContent == null) {
        break missingId;
      }

      id = R.id.index_name;
      TextView indexName = rootView.findViewById(id);
      if (indexName == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a layout with a missing child
      // reports that id before any ClassCastException from a root that is not a ConstraintLayout.
      return new ItemIndexBinding((ConstraintLayout) rootView, btnArrow, busStopRecycler,
          expandableLayout, indexContent, indexName);
    }
    // Resolves the numeric id to its full name, such as "jp.co.peltara.tokkapp:id/index_name", for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
