/*
 * Binds the fragment_go_out_search layout: two AppCompatTextViews for the history heading and
 * placeholder, a RecyclerView for the history list and an AppToolbar. inflate creates the view
 * tree detached and passes it to bind. bind looks up search_history, search_history_list,
 * search_history_placeholder and toolbar in that order and constructs the binding only when all
 * four exist. Callers therefore get either a fully populated object or a NullPointerException.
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
import jp.co.peltara.tokkapp.presentation.component.AppToolbar;

/**
 * ViewBinding for {@code fragment_go_out_search.xml}.
 */
public final class FragmentGoOutSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView searchHistory;

  @NonNull
  public final RecyclerView searchHistoryList;

  @NonNull
  public final AppCompatTextView searchHistoryPlaceholder;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Private so instances only come from bind, where each argument was checked for null beforehand.
   */
  private FragmentGoOutSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView searchHistory, @NonNull RecyclerView searchHistoryList,
      @NonNull AppCompatTextView searchHistoryPlaceholder, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.searchHistory = searchHistory;
    this.searchHistoryList = searchHistoryList;
    this.searchHistoryPlaceholder = searchHistoryPlaceholder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoOutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoOutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it without adding the
    // view; the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_go_out_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoOutSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.search_history;
      AppCompatTextView searchHistory = rootView.findViewById(id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.search_history_list;
      RecyclerView searchHistoryList = rootView.findViewById(id);
      if (searchHistoryList == null) {
        break missingId;
      }

      id = R.id.search_history_placeholder;
      AppCompatTextView searchHistoryPlaceholder = rootView.findViewById(id);
      if (searchHistoryPlaceholder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top-level element is a ConstraintLayout.
      return new FragmentGoOutSearchBinding((ConstraintLayout) rootView, searchHistory,
          searchHistoryList, searchHistoryPlaceholder, toolbar);
    }
    // Example: a tree containing search_history and search_history_list but no placeholder leaves
    // id at R.id.search_history_placeholder, which becomes the reported name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
