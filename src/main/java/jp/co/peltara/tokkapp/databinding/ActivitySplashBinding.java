/*
 * Binds the activity_splash layout, which holds a single included progress layout inside a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind finds the include by id and
 * wraps it in an IncludeProgressbarBinding. If the include is absent, it throws a
 * NullPointerException naming the progress id.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, so the included layout's views are reached through this object rather than
   * as fields here.
   */
  @NonNull
  public final IncludeProgressbarBinding progress;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeProgressbarBinding progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false. A non-null parent only supplies layout params until the
    // optional addView below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.progress;
      View progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }
      // Runs only after the null check, so IncludeProgressbarBinding.bind always receives a view.
      IncludeProgressbarBinding binding_progress = IncludeProgressbarBinding.bind(progress);

      return new ActivitySplashBinding((ConstraintLayout) rootView, binding_progress);
    }
    // Reached only when progress is missing, so the message always names R.id.progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
