/*
 * Binds the fragment_go_out layout, whose only required child is a FragmentContainerView with id
 * nav_host_go_out. Either inflate overload ends in bind, which returns an instance only if that
 * container is found under the root and otherwise throws NullPointerException naming the id.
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

/**
 * ViewBinding for {@code fragment_go_out.xml}.
 */
public final class FragmentGoOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostGoOut;

  private FragmentGoOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostGoOut) {
    this.rootView = rootView;
    this.navHostGoOut = navHostGoOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView after inflation, so a null parent with attachToParent
    // true throws there.
    View root = inflater.inflate(R.layout.fragment_go_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoOutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.nav_host_go_out;
      FragmentContainerView navHostGoOut = rootView.findViewById(id);
      if (navHostGoOut == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentGoOutBinding((ConstraintLayout) rootView, navHostGoOut);
    }
    // Only reached when nav_host_go_out was not found, so the message always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
