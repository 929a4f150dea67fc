/*
 * Binds the activity_term_of_service layout: an agree button, an error text, a toolbar, a web view
 * and an included progress layout, all in a ConstraintLayout root. inflate builds the tree and
 * calls bind. bind resolves the five children in order and wraps the include in an
 * IncludeProgressbarBinding. The first id that cannot be found ends binding with a
 * NullPointerException carrying that id's resource name.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;
import jp.co.peltara.tokkapp.presentation.component.AppToolbar;

public final class ActivityTermOfServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAgree;

  @NonNull
  public final TextView errorView;

  /**
   * Holds a nested binding for the included progress layout, not the raw view.
   */
  @NonNull
  public final IncludeProgressbarBinding progressBar;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final WebView webView;

  private ActivityTermOfServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAgree, @NonNull TextView errorView,
      @NonNull IncludeProgressbarBinding progressBar, @NonNull AppToolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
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
  public static ActivityTermOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so adding the root is left to the next lines, which
    // need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_term_of_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermOfServiceBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in this order: btn_agree, errorView, progress_bar, toolbar, webView. The
    // earliest missing id is the one reported.
    missingId: {
      id = R.id.btn_agree;
      AppCompatButton btnAgree = rootView.findViewById(R.id.btn_agree);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = rootView.findViewById(R.id.errorView);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Fetched as a plain View because only the include's root is needed before it is wrapped
      // below.
      View progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }
      IncludeProgressbarBinding binding_progressBar = IncludeProgressbarBinding.bind(progressBar);

      id = R.id.toolbar;
      // The generic findViewById casts on assignment, so a view of another class with this id
      // throws ClassCastException instead of reporting a missing view.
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
      return new ActivityTermOfServiceBinding((ConstraintLayout) rootView, btnAgree, errorView,
          binding_progressBar, toolbar, webView);
    }
    // For example, a layout lacking errorView leaves id at R.id.errorView, and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
