/*
 * Binds the tab_register_bus layout: a ConstraintLayout root, an included progress layout exposed
 * as a nested binding, and a RecyclerView. inflate builds the tree and passes its root to bind.
 * bind finds the include's root, builds the nested binding from it, then finds the recycler, and
 * throws naming the first id that is missing.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class TabRegisterBusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the include's own binding, built from the view found under R.id.progress, rather than
   * the view itself.
   */
  @NonNull
  public final IncludeProgressbarBinding progress;

  @NonNull
  public final RecyclerView tabBusRecycler;

  private TabRegisterBusBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeProgressbarBinding progress, @NonNull RecyclerView tabBusRecycler) {
    this.rootView = rootView;
    this.progress = progress;
    this.tabBusRecycler = tabBusRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabRegisterBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabRegisterBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.tab_register_bus, parent, false);
    // Needs a non-null parent when the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabRegisterBusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.progress;
      // Found as an untyped View; the nested bind call below decides how its children are typed.
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      // Built before the recycler lookup, so if tab_bus_recycler is missing, this nested binding
      // is simply discarded.
      IncludeProgressbarBinding binding_progress = IncludeProgressbarBinding.bind(progress);

      id = R.id.tab_bus_recycler;
      RecyclerView tabBusRecycler = rootView.findViewById(id);
      if (tabBusRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even with both lookups
      // passed.
      return new TabRegisterBusBinding((ConstraintLayout) rootView, binding_progress,
          tabBusRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
