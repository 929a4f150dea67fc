/*
 * Binds the fragment_menu layout, whose one required child is a FragmentContainerView with id
 * nav_host_menu. Both inflate overloads pass the inflated root to bind, which returns a binding if
 * that container is found and otherwise throws NullPointerException carrying its resource name.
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
 * ViewBinding for {@code fragment_menu.xml}.
 */
public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Root returned by getRoot and reachable only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostMenu;

  private FragmentMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostMenu) {
    this.rootView = rootView;
    this.navHostMenu = navHostMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true the root is added to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.nav_host_menu;
      FragmentContainerView navHostMenu = rootView.findViewById(id);
      if (navHostMenu == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a ConstraintLayout.
      return new FragmentMenuBinding((ConstraintLayout) rootView, navHostMenu);
    }
    // With a single lookup, the reported id can only be nav_host_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
