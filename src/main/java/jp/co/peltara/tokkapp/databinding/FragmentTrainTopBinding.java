/*
 * Binds the nine required child views of the fragment_train_top layout to final fields; among them
 * are a ViewPager2, a TabLayout and the app's AppToolbar. inflate builds the layout, optionally
 * adds it to parent, and calls bind. bind searches for each ID in field order, breaks out at the
 * first absent one and throws a NullPointerException carrying that ID's resource name. When all
 * nine are found, it passes each view and the ConstraintLayout root to the private constructor.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.peltara.tokkapp.R;
import jp.co.peltara.tokkapp.presentation.component.AppToolbar;

public final class FragmentTrainTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, not a button class, so the cast in bind requires a ConstraintLayout
   * or a subclass under btn_geo_search.
   */
  @NonNull
  public final ConstraintLayout btnGeoSearch;

  @NonNull
  public final AppCompatImageView icCompass;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView searchTimetable;

  /**
   * Kept as a plain View, so bind applies no cast to it and any view class with ID separator is
   * accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView txtGeoSearchNear;

  @NonNull
  public final TextView txtGeoSearchStop;

  private FragmentTrainTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnGeoSearch, @NonNull AppCompatImageView icCompass,
      @NonNull ViewPager2 pager, @NonNull TextView searchTimetable, @NonNull View separator,
      @NonNull TabLayout tabLayout, @NonNull AppToolbar toolbar,
      @NonNull TextView txtGeoSearchNear, @NonNull TextView txtGeoSearchStop) {
    this.rootView = rootView;
    this.btnGeoSearch = btnGeoSearch;
    this.icCompass = icCompass;
    this.pager = pager;
    this.searchTimetable = searchTimetable;
    this.separator = separator;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.txtGeoSearchNear = txtGeoSearchNear;
    this.txtGeoSearchStop = txtGeoSearchStop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_train_top, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainTopBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the failure path can report it. For example, if
    // tab_layout is missing, the five earlier lookups pass and id is left at tab_layout.
    int id;
    missingId: {
      id = R.id.btn_geo_search;
      ConstraintLayout btnGeoSearch = (ConstraintLayout) rootView.findViewById(id);
      if (btnGeoSearch == null) {
        break missingId;
      }

      id = R.id.ic_compass;
      AppCompatImageView icCompass = (AppCompatImageView) rootView.findViewById(id);
      if (icCompass == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.search_timetable;
      TextView searchTimetable = (TextView) rootView.findViewById(id);
      if (searchTimetable == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar and pager IDs also appear in FragmentSpotDetailBinding; the search is confined
      // to rootView's tree, so the two layouts do not clash.
      AppToolbar toolbar = (AppToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_geo_search_near;
      TextView txtGeoSearchNear = (TextView) rootView.findViewById(id);
      if (txtGeoSearchNear == null) {
        break missingId;
      }

      id = R.id.txt_geo_search_stop;
      TextView txtGeoSearchStop = (TextView) rootView.findViewById(id);
      if (txtGeoSearchStop == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the ConstraintLayout cast on the root can
      // still throw ClassCastException.
      return new FragmentTrainTopBinding((ConstraintLayout) rootView, btnGeoSearch, icCompass, pager,
          searchTimetable, separator, tabLayout, toolbar, txtGeoSearchNear, txtGeoSearchStop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
