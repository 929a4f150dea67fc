/*
 * Binds the activity_fanship_segment layout, which holds a toolbar, a web view and a loading group
 * made of a progress bar and a label. inflate builds the tree and hands its root to bind. bind
 * resolves the five views in a fixed order and fails on the first one it cannot find. The result
 * exposes the views as final fields, with the ConstraintLayout root available through getRoot.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;
import jp.co.peltara.tokkapp.presentation.component.AppToolbar;

public final class ActivityFanshipSegmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView textviewLoading;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final WebView webviewSegment;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each field is
   * non-null.
   */
  private ActivityFanshipSegmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout loading, @NonNull ProgressBar progressbar,
      @NonNull TextView textviewLoading, @NonNull AppToolbar toolbar, @NonNull WebView webviewSegment) {
    this.rootView = rootView;
    this.loading = loading;
    this.progressbar = progressbar;
    this.textviewLoading = textviewLoading;
    this.toolbar = toolbar;
    this.webviewSegment = webviewSegment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFanshipSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFanshipSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the root gets the parent's layout params without
    // being added. The add happens below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fanship_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFanshipSegmentBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in this order: loading, progressbar, textview_loading, toolbar, webview_segment.
    // If two are missing, the error names the one that comes first.
    missingId: {
      id = R.id.loading;
      LinearLayout loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.textview_loading;
      TextView textviewLoading = rootView.findViewById(R.id.textview_loading);
      if (textviewLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findViewById is generic, so if the view with this id has another class, the assignment
      // throws ClassCastException rather than taking the missing-view path.
      AppToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview_segment;
      WebView webviewSegment = rootView.findViewById(R.id.webview_segment);
      if (webviewSegment == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityFanshipSegmentBinding((ConstraintLayout) rootView, loading, progressbar,
          textviewLoading, toolbar, webviewSegment);
    }
    // For example, a layout without webview_segment leaves id at R.id.webview_segment, and the
    // message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
