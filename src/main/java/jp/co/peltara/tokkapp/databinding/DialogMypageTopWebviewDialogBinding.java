/*
 * Gives typed access to the close button, inner dialog layout and WebView of the
 * dialog_mypage_top_webview_dialog layout. inflate turns the resource into a view tree, and bind
 * finds the three children by id in that order, building the binding only when each one is found.
 * Both the root and dialogLayout are ConstraintLayouts: the root comes from the cast in bind, and
 * the inner one from its own id lookup.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class DialogMypageTopWebviewDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeDialogButton;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final WebView webView;

  private DialogMypageTopWebviewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeDialogButton, @NonNull ConstraintLayout dialogLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeDialogButton = closeDialogButton;
    this.dialogLayout = dialogLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMypageTopWebviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMypageTopWebviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call, so the returned view is the layout root itself; a
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_mypage_top_webview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMypageTopWebviewDialogBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view.
    int id;
    // Example: a tree without webView passes the first two checks, breaks at the third, and the
    // message names webView.
    missingId: {
      id = R.id.closeDialogButton;
      ImageButton closeDialogButton = rootView.findViewById(id);
      if (closeDialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = rootView.findViewById(id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, separate from dialogLayout, or the cast throws
      // a ClassCastException.
      return new DialogMypageTopWebviewDialogBinding((ConstraintLayout) rootView, closeDialogButton,
          dialogLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
