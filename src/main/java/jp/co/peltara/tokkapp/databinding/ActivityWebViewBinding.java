/*
 * Binds the activity_web_view layout: an error text, a toolbar, a web view and an included
 * progress layout in a ConstraintLayout root. inflate builds the tree and calls bind. bind looks
 * up the four children in order and wraps the include in an IncludeProgressbarBinding. The first
 * id that cannot be found ends binding with a NullPointerException that names it.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;
import jp.co.peltara.tokkapp.presentation.component.AppToolbar;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorView;

  /**
   * A nested binding for the included progress layout, so its inner views are reached through this
   * object.
   */
  @NonNull
  public final IncludeProgressbarBinding progressBar;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorView,
      @NonNull IncludeProgressbarBinding progressBar, @NonNull AppToolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false. A non-null parent only supplies layout params until the
    // optional addView below.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in this order: errorView, progress_bar, toolbar, webView. The earliest missing
    // id is the one reported.
    missingId: {
      id = R.id.errorView;
      TextView errorView = rootView.findViewById(R.id.errorView);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }
      // Runs only after the null check, so IncludeProgressbarBinding.bind always receives a view.
      // Exceptions it throws propagate unchanged.
      IncludeProgressbarBinding binding_progressBar = IncludeProgressbarBinding.bind(progressBar);

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, errorView, binding_progressBar,
          toolbar, webView);
    }
    // For example, a layout without webView leaves id at R.id.webView, and the message carries
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
