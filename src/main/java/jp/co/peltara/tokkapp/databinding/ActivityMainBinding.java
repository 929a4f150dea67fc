/*
 * Binds the activity_main layout: a fragment host, a bottom navigation view and two included
 * progress layouts, all inside a ConstraintLayout root. inflate builds the tree and calls bind.
 * bind resolves the host and the navigation view directly, and wraps each included progress view
 * in its own IncludeProgressbarBinding. The root is exposed twice, through getRoot and through the
 * container field. The first id that cannot be found ends binding with a NullPointerException
 * naming it.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import jp.co.peltara.tokkapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root instead of looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final BottomNavigationView navView;

  /**
   * progress and viewProgress are nested bindings, not views, so their inner views are reached
   * through these objects.
   */
  @NonNull
  public final IncludeProgressbarBinding progress;

  @NonNull
  public final IncludeProgressbarBinding viewProgress;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FragmentContainerView navHostFragment,
      @NonNull BottomNavigationView navView, @NonNull IncludeProgressbarBinding progress,
      @NonNull IncludeProgressbarBinding viewProgress) {
    this.rootView = rootView;
    this.container = container;
    this.navHostFragment = navHostFragment;
    this.navView = navView;
    this.progress = progress;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is added below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Taken from the root by cast, with no id lookup, so it can never trigger the missing-view
      // path.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = rootView.findViewById(R.id.nav_host_fragment);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(R.id.nav_view);
      if (navView == null) {
        break missingId;
      }

      id = R.id.progress;
      // The included layout is fetched as a plain View and then wrapped. Any exception from
      // IncludeProgressbarBinding.bind propagates directly and does not go through the message
      // built below.
      View progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }
      IncludeProgressbarBinding binding_progress = IncludeProgressbarBinding.bind(progress);

      id = R.id.view_progress;
      // A second include of the same progress layout under a different id, giving a separate
      // binding instance.
      View viewProgress = rootView.findViewById(R.id.view_progress);
      if (viewProgress == null) {
        break missingId;
      }
      IncludeProgressbarBinding binding_viewProgress = IncludeProgressbarBinding.bind(viewProgress);

      return new ActivityMainBinding((ConstraintLayout) rootView, container, navHostFragment,
          navView, binding_progress, binding_viewProgress);
    }
    // For example, if nav_view is missing, id holds R.id.nav_view when the block is left, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
