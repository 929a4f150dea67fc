/*
 * Binds the widget_photo_not_load_info layout, keeping its ConstraintLayout root and the TextView
 * found under label_not_load. bind is the single place the lookup happens, and both inflate
 * overloads delegate to it.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class WidgetPhotoNotLoadInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once constructed, because bind throws before reaching the constructor when
   * label_not_load is absent.
   */
  @NonNull
  public final TextView labelNotLoad;

  private WidgetPhotoNotLoadInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelNotLoad) {
    this.rootView = rootView;
    this.labelNotLoad = labelNotLoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPhotoNotLoadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPhotoNotLoadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_photo_not_load_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPhotoNotLoadInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label_not_load;
      TextView labelNotLoad = rootView.findViewById(id);
      if (labelNotLoad == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout. findViewById accepts the TextView at any depth
      // under it, but this cast checks only the root's class.
      return new WidgetPhotoNotLoadInfoBinding((ConstraintLayout) rootView, labelNotLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
