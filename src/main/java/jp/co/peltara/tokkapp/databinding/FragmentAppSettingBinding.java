/*
 * Gives typed access to the views of the fragment_app_setting layout: a header row with an icon,
 * an ExpandableLayout, three RecyclerViews and an AppToolbar. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated root to bind, and both routes
 * end in bind. bind looks up each child by id in a fixed order and stops at the first one that is
 * absent. The private constructor runs only when all seven are found, so every public field of a
 * returned instance is non-null.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;
import jp.co.peltara.tokkapp.presentation.component.AppToolbar;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * ViewBinding for {@code fragment_app_setting.xml}.
 */
public final class FragmentAppSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; kept private so callers reach it only
   * through the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout expandableHeader;

  @NonNull
  public final AppCompatImageView expandableIcon;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final RecyclerView lineRecycler;

  @NonNull
  public final RecyclerView notificationSettingRecycler;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final RecyclerView userSettingRecycler;

  private FragmentAppSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout expandableHeader, @NonNull AppCompatImageView expandableIcon,
      @NonNull ExpandableLayout expandableLayout, @NonNull RecyclerView lineRecycler,
      @NonNull RecyclerView notificationSettingRecycler, @NonNull AppToolbar toolbar,
      @NonNull RecyclerView userSettingRecycler) {
    this.rootView = rootView;
    this.expandableHeader = expandableHeader;
    this.expandableIcon = expandableIcon;
    this.expandableLayout = expandableLayout;
    this.lineRecycler = lineRecycler;
    this.notificationSettingRecycler = notificationSettingRecycler;
    this.toolbar = toolbar;
    this.userSettingRecycler = userSettingRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand afterwards; a non-null parent still
    // supplies layout params, while attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_app_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.expandable_header;
      ConstraintLayout expandableHeader = rootView.findViewById(id);
      if (expandableHeader == null) {
        break missingId;
      }

      id = R.id.expandable_icon;
      AppCompatImageView expandableIcon = rootView.findViewById(id);
      if (expandableIcon == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.line_recycler;
      RecyclerView lineRecycler = rootView.findViewById(id);
      if (lineRecycler == null) {
        break missingId;
      }

      id = R.id.notification_setting_recycler;
      RecyclerView notificationSettingRecycler = rootView.findViewById(id);
      if (notificationSettingRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_setting_recycler;
      RecyclerView userSettingRecycler = rootView.findViewById(id);
      if (userSettingRecycler == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentAppSettingBinding((ConstraintLayout) rootView, expandableHeader,
          expandableIcon, expandableLayout, lineRecycler, notificationSettingRecycler, toolbar,
          userSettingRecycler);
    }
    // Example: if line_recycler is absent, id still holds R.id.line_recycler when the block is
    // left, so the message names that resource even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
