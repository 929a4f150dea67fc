/*
 * Binds the activity_fanship_list layout to typed fields. The two inflate methods build the view
 * tree from that layout and pass its root to bind. bind looks up nine child views by id and stores
 * them, with the root, in a new instance whose fields never change afterwards. Callers set getRoot
 * as the content view and use the public fields to reach the header, the back and settings
 * buttons, the dividers, the list and the empty-state text. A missing id ends binding with a
 * NullPointerException that names the resource, and a root that is not a RelativeLayout fails the
 * cast in bind.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class ActivityFanshipListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView list;

  @NonNull
  public final AppCompatButton popinfoImgbtnBack;

  @NonNull
  public final ImageButton popinfoImgbtnSettings;

  @NonNull
  public final View popinfoListDividerBottom;

  @NonNull
  public final View popinfoListDividerHeader;

  @NonNull
  public final RelativeLayout popinfoListHeaderLayout;

  @NonNull
  public final TextView popinfoListHeaderTitle;

  @NonNull
  public final RelativeLayout popinfoListLayout;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned a view.
   */
  private ActivityFanshipListBinding(@NonNull RelativeLayout rootView, @NonNull TextView empty,
      @NonNull ListView list, @NonNull AppCompatButton popinfoImgbtnBack,
      @NonNull ImageButton popinfoImgbtnSettings, @NonNull View popinfoListDividerBottom,
      @NonNull View popinfoListDividerHeader, @NonNull RelativeLayout popinfoListHeaderLayout,
      @NonNull TextView popinfoListHeaderTitle, @NonNull RelativeLayout popinfoListLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.popinfoImgbtnBack = popinfoImgbtnBack;
    this.popinfoImgbtnSettings = popinfoImgbtnSettings;
    this.popinfoListDividerBottom = popinfoListDividerBottom;
    this.popinfoListDividerHeader = popinfoListDividerHeader;
    this.popinfoListHeaderLayout = popinfoListHeaderLayout;
    this.popinfoListHeaderTitle = popinfoListHeaderTitle;
    this.popinfoListLayout = popinfoListLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFanshipListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFanshipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the parent only supplies layout params and adding the view is
    // left to the next lines. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_fanship_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so the binding wraps the same root that may just have been added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFanshipListBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed, and
    // only a run with every lookup succeeding reaches the return.
    missingId: {
      // empty and list use framework ids rather than app ids, so the layout must declare them
      // under the android namespace for these lookups to find them.
      id = android.R.id.empty;
      TextView empty = rootView.findViewById(android.R.id.empty);
      if (empty == null) {
        break missingId;
      }

      id = android.R.id.list;
      ListView list = rootView.findViewById(android.R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.popinfo_imgbtn_back;
      AppCompatButton popinfoImgbtnBack = rootView.findViewById(R.id.popinfo_imgbtn_back);
      if (popinfoImgbtnBack == null) {
        break missingId;
      }

      id = R.id.popinfo_imgbtn_settings;
      ImageButton popinfoImgbtnSettings = rootView.findViewById(R.id.popinfo_imgbtn_settings);
      if (popinfoImgbtnSettings == null) {
        break missingId;
      }

      id = R.id.popinfo_list_divider_bottom;
      View popinfoListDividerBottom = rootView.findViewById(R.id.popinfo_list_divider_bottom);
      if (popinfoListDividerBottom == null) {
        break missingId;
      }

      id = R.id.popinfo_list_divider_header;
      View popinfoListDividerHeader = rootView.findViewById(R.id.popinfo_list_divider_header);
      if (popinfoListDividerHeader == null) {
        break missingId;
      }

      id = R.id.popinfo_list_header_layout;
      RelativeLayout popinfoListHeaderLayout = rootView.findViewById(R.id.popinfo_list_header_layout);
      if (popinfoListHeaderLayout == null) {
        break missingId;
      }

      id = R.id.popinfo_list_header_title;
      TextView popinfoListHeaderTitle = rootView.findViewById(R.id.popinfo_list_header_title);
      if (popinfoListHeaderTitle == null) {
        break missingId;
      }

      id = R.id.popinfo_list_layout;
      RelativeLayout popinfoListLayout = rootView.findViewById(R.id.popinfo_list_layout);
      if (popinfoListLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout. findViewById also matches
      // the root itself, so any id above may belong to the root.
      return new ActivityFanshipListBinding((RelativeLayout) rootView, empty, list,
          popinfoImgbtnBack, popinfoImgbtnSettings, popinfoListDividerBottom,
          popinfoListDividerHeader, popinfoListHeaderLayout, popinfoListHeaderTitle,
          popinfoListLayout);
    }
    // Reached only through a break. For example, if list is absent, id holds android.R.id.list,
    // and the message gives that resource's name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
