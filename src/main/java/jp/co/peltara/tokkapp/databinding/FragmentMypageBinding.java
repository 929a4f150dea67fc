/*
 * Binds the mypage layout, whose single required child is the nav_host_mypage
 * FragmentContainerView, and exposes it next to the ConstraintLayout root.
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

import jp.co.peltara.tokkapp.R;

public final class FragmentMypageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostMypage;

  private FragmentMypageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostMypage) {
    this.rootView = rootView;
    this.navHostMypage = navHostMypage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMypageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMypageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind expects. A parent given
    // here only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_mypage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMypageBinding bind(@NonNull View rootView) {
    // With one lookup no labeled block is needed: the null check throws straight away, naming the
    // id in package:type/entry form.
    int id = R.id.nav_host_mypage;
    FragmentContainerView navHostMypage = rootView.findViewById(id);
    if (navHostMypage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root element to be a ConstraintLayout.
    return new FragmentMypageBinding((ConstraintLayout) rootView, navHostMypage);
  }
}
