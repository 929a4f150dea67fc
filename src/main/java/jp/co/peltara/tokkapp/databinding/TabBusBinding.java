/*
 * Binds the tab_bus layout: a ConstraintLayout root with image and text views, a RecyclerView
 * inside a NestedScrollView, and an included progress layout. inflate builds the tree and hands
 * its root to bind. bind resolves the ids in order. For the include it finds the included root as
 * a plain View and passes it to IncludeProgressbarBinding.bind, which gives a nested binding
 * instead of a raw view. Any missing id ends the search with an exception naming it, and the
 * TabBusBinding is built only after every lookup has passed.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class TabBusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView busOparatonInfoRight;

  @NonNull
  public final ConstraintLayout busOperationInfo;

  @NonNull
  public final ImageView busOperationInfoBack;

  @NonNull
  public final ImageView busOperationInfoIcon;

  @NonNull
  public final TextView busOperatonInfoText;

  /**
   * A nested binding for the included layout rather than a view; its own fields give access to the
   * views inside the include.
   */
  @NonNull
  public final IncludeProgressbarBinding progress;

  @NonNull
  public final RecyclerView tabBusRecycler;

  @NonNull
  public final NestedScrollView tabBusScroll;

  private TabBusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView busOparatonInfoRight, @NonNull ConstraintLayout busOperationInfo,
      @NonNull ImageView busOperationInfoBack, @NonNull ImageView busOperationInfoIcon,
      @NonNull TextView busOperatonInfoText, @NonNull IncludeProgressbarBinding progress,
      @NonNull RecyclerView tabBusRecycler, @NonNull NestedScrollView tabBusScroll) {
    this.rootView = rootView;
    this.busOparatonInfoRight = busOparatonInfoRight;
    this.busOperationInfo = busOperationInfo;
    this.busOperationInfoBack = busOperationInfoBack;
    this.busOperationInfoIcon = busOperationInfoIcon;
    this.busOperatonInfoText = busOperatonInfoText;
    this.progress = progress;
    this.tabBusRecycler = tabBusRecycler;
    this.tabBusScroll = tabBusScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed for layout params only, so inflate returns the tab root that bind
    // expects.
    View root = inflater.inflate(R.layout.tab_bus, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ids are tried in the order written, and a null at any step jumps out with id still set.
    // If bus_operation_info_back is missing, for example, the two earlier lookups succeed and the
    // message names bus_operation_info_back.
    missingId: {
      id = R.id.bus_oparaton_info_right;
      ImageView busOparatonInfoRight = rootView.findViewById(id);
      if (busOparatonInfoRight == null) {
        break missingId;
      }

      id = R.id.bus_operation_info;
      ConstraintLayout busOperationInfo = rootView.findViewById(id);
      if (busOperationInfo == null) {
        break missingId;
      }

      id = R.id.bus_operation_info_back;
      ImageView busOperationInfoBack = rootView.findViewById(id);
      if (busOperationInfoBack == null) {
        break missingId;
      }

      id = R.id.bus_operation_info_icon;
      ImageView busOperationInfoIcon = rootView.findViewById(id);
      if (busOperationInfoIcon == null) {
        break missingId;
      }

      id = R.id.bus_operaton_info_text;
      TextView busOperatonInfoText = rootView.findViewById(id);
      if (busOperatonInfoText == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a plain View because the concrete type of the include's root is left to the
      // nested binding's bind.
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      // Runs before tab_bus_recycler is checked. A later missing id therefore discards a nested
      // binding that was already built. Anything the nested bind throws passes up unchanged, since
      // nothing here catches it.
      IncludeProgressbarBinding binding_progress = IncludeProgressbarBinding.bind(progress);

      id = R.id.tab_bus_recycler;
      RecyclerView tabBusRecycler = rootView.findViewById(id);
      if (tabBusRecycler == null) {
        break missingId;
      }

      id = R.id.tab_bus_scroll;
      NestedScrollView tabBusScroll = rootView.findViewById(id);
      if (tabBusScroll == null) {
        break missingId;
      }

      // The nested binding, not the raw progress view, is stored. The root cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new TabBusBinding((ConstraintLayout) rootView, busOparatonInfoRight, busOperationInfo,
          busOperationInfoBack, busOperationInfoIcon, busOperatonInfoText, binding_progress,
          tabBusRecycler, tabBusScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
