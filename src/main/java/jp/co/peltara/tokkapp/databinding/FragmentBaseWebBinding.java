/*
 * Binds the fragment_base_web layout, which holds an error TextView, an included progress bar, an
 * AppToolbar and a WebView. Both inflate overloads funnel into bind, which finds each child by id
 * in order. For the included progress bar, bind hands the found view to
 * IncludeProgressbarBinding.bind, so that field holds a nested binding rather than a plain View.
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

/**
 * ViewBinding for {@code fragment_base_web.xml}.
 */
public final class FragmentBaseWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorView;

  /**
   * Nested binding object built from the view with id progress_bar, not the View itself.
   */
  @NonNull
  public final IncludeProgressbarBinding progressBar;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final WebView webView;

  private FragmentBaseWebBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorView,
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
  public static FragmentBaseWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only when asked; attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_base_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.errorView;
      TextView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs before the toolbar and webView lookups, so any failure inside the nested bind
      // surfaces first, ahead of a missing-id report for those later views.
      IncludeProgressbarBinding binding_progressBar = IncludeProgressbarBinding.bind(progressBar);

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentBaseWebBinding((ConstraintLayout) rootView, errorView,
          binding_progressBar, toolbar, webView);
    }
    // Resolves the first missing id to its resource name; for example, a layout lacking webView
    // yields a message ending in that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
