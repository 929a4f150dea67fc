/*
 * Binds the activity_tutorial layout: a ViewPager2, a skip button, a toolbar, a linear layout and
 * five image views, all under a ConstraintLayout root. inflate builds the tree and calls bind.
 * bind resolves the nine children in a fixed order and returns a binding that holds them as final
 * fields. The first id that cannot be found stops binding with a NullPointerException naming that
 * resource.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.co.peltara.tokkapp.R;
import jp.co.peltara.tokkapp.presentation.component.AppToolbar;

public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five image views are separate fields, not an array. Each one is required, and a sixth view
   * in the layout would not be reachable through this class.
   */
  @NonNull
  public final ImageView pageControl1;

  @NonNull
  public final ImageView pageControl2;

  @NonNull
  public final ImageView pageControl3;

  @NonNull
  public final ImageView pageControl4;

  @NonNull
  public final ImageView pageControl5;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final AppCompatButton skipButton;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Only bind calls this, and only once all nine lookups have succeeded, so no field is null.
   */
  private ActivityTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pageControl1, @NonNull ImageView pageControl2,
      @NonNull ImageView pageControl3, @NonNull ImageView pageControl4,
      @NonNull ImageView pageControl5, @NonNull ViewPager2 pager,
      @NonNull AppCompatButton skipButton, @NonNull LinearLayout tabLayout,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.pageControl1 = pageControl1;
    this.pageControl2 = pageControl2;
    this.pageControl3 = pageControl3;
    this.pageControl4 = pageControl4;
    this.pageControl5 = pageControl5;
    this.pager = pager;
    this.skipButton = skipButton;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so the parent only supplies layout params. The add happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run from pageControl1 through pageControl5, then pager, skipButton, tabLayout and
    // toolbar. If several are missing, only the first of them is reported.
    missingId: {
      // These ids are written in camelCase in the layout, so the field names match the R.id names
      // exactly.
      id = R.id.pageControl1;
      ImageView pageControl1 = rootView.findViewById(R.id.pageControl1);
      if (pageControl1 == null) {
        break missingId;
      }

      id = R.id.pageControl2;
      ImageView pageControl2 = rootView.findViewById(R.id.pageControl2);
      if (pageControl2 == null) {
        break missingId;
      }

      id = R.id.pageControl3;
      ImageView pageControl3 = rootView.findViewById(R.id.pageControl3);
      if (pageControl3 == null) {
        break missingId;
      }

      id = R.id.pageControl4;
      ImageView pageControl4 = rootView.findViewById(R.id.pageControl4);
      if (pageControl4 == null) {
        break missingId;
      }

      id = R.id.pageControl5;
      ImageView pageControl5 = rootView.findViewById(R.id.pageControl5);
      if (pageControl5 == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(R.id.pager);
      if (pager == null) {
        break missingId;
      }

      id = R.id.skipButton;
      AppCompatButton skipButton = rootView.findViewById(R.id.skipButton);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic findViewById casts on assignment, so a view with this id that is not an
      // AppToolbar throws ClassCastException.
      AppToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityTutorialBinding((ConstraintLayout) rootView, pageControl1, pageControl2,
          pageControl3, pageControl4, pageControl5, pager, skipButton, tabLayout, toolbar);
    }
    // For example, if only pageControl3 is absent, id holds R.id.pageControl3 when the block is
    // left, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
