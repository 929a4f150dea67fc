/*
 * Binds the fragment_go_out_top layout, exposing a LinearLayoutCompat search button, a ViewPager2
 * for spots and a TabLayout for categories. Callers inflate through one of the overloads or bind
 * an existing root. bind resolves the three children by id in a fixed order and builds the binding
 * only when none is missing.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.peltara.tokkapp.R;

/**
 * ViewBinding for {@code fragment_go_out_top.xml}.
 */
public final class FragmentGoOutTopBinding implements ViewBinding {
  /**
   * Root view behind getRoot; not public, unlike the child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat searchButton;

  @NonNull
  public final ViewPager2 spotPager;

  @NonNull
  public final TabLayout tabCategory;

  private FragmentGoOutTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat searchButton, @NonNull ViewPager2 spotPager,
      @NonNull TabLayout tabCategory) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.spotPager = spotPager;
    this.tabCategory = tabCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoOutTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoOutTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_go_out_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoOutTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.search_button;
      LinearLayoutCompat searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.spot_pager;
      ViewPager2 spotPager = rootView.findViewById(id);
      if (spotPager == null) {
        break missingId;
      }

      id = R.id.tab_category;
      TabLayout tabCategory = rootView.findViewById(id);
      if (tabCategory == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element differs throws
      // ClassCastException here.
      return new FragmentGoOutTopBinding((ConstraintLayout) rootView, searchButton, spotPager,
          tabCategory);
    }
    // Example: if spot_pager and tab_category are both absent, id is R.id.spot_pager when the
    // block exits, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
