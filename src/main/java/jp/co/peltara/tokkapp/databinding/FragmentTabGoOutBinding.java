/*
 * Gives typed access to three required views of the fragment_tab_go_out layout: a text view and
 * two RecyclerViews. inflate builds the layout and passes its root to bind. bind looks up
 * empty_view, lines_recycler and spot_recycler in that order, and throws a NullPointerException
 * naming the first one that is absent. Otherwise it constructs the binding around the
 * ConstraintLayout root.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class FragmentTabGoOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as AppCompatTextView, so the cast in bind requires that class or a subclass for the view
   * with ID empty_view.
   */
  @NonNull
  public final AppCompatTextView emptyView;

  @NonNull
  public final RecyclerView linesRecycler;

  @NonNull
  public final RecyclerView spotRecycler;

  private FragmentTabGoOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView emptyView, @NonNull RecyclerView linesRecycler,
      @NonNull RecyclerView spotRecycler) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.linesRecycler = linesRecycler;
    this.spotRecycler = spotRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabGoOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabGoOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_go_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabGoOutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that after a break it holds the first missing ID. For
    // example, a layout lacking spot_recycler passes the first two checks and reports
    // spot_recycler.
    missingId: {
      id = R.id.empty_view;
      AppCompatTextView emptyView = (AppCompatTextView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.lines_recycler;
      RecyclerView linesRecycler = (RecyclerView) rootView.findViewById(id);
      if (linesRecycler == null) {
        break missingId;
      }

      id = R.id.spot_recycler;
      RecyclerView spotRecycler = (RecyclerView) rootView.findViewById(id);
      if (spotRecycler == null) {
        break missingId;
      }

      return new FragmentTabGoOutBinding((ConstraintLayout) rootView, emptyView, linesRecycler,
          spotRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
