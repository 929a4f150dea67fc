/*
 * Binds the fragment_license_info layout, exposing a WebView with id licenseView and an
 * AppToolbar. Inflation through either overload ends in bind, which checks licenseView before
 * toolbar and returns a binding only when both are found.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;
import jp.co.peltara.tokkapp.presentation.component.AppToolbar;

/**
 * ViewBinding for {@code fragment_license_info.xml}.
 */
public final class FragmentLicenseInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView licenseView;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Private; only bind calls it, after both views are known to be non-null.
   */
  private FragmentLicenseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView licenseView, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.licenseView = licenseView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLicenseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLicenseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attachment happens through addView, so attachToParent true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.fragment_license_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLicenseInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.licenseView;
      WebView licenseView = rootView.findViewById(id);
      if (licenseView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Both views were found; the cast requires a ConstraintLayout root.
      return new FragmentLicenseInfoBinding((ConstraintLayout) rootView, licenseView, toolbar);
    }
    // Example: a tree lacking both views reports licenseView, since that lookup comes first and
    // breaks out before toolbar is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
