/*
 * Binds the widget_photo_add layout, whose only looked-up child is the AppCompatImageView under
 * ic_add. inflate produces the layout, and bind checks that the view exists and wraps it together
 * with the ConstraintLayout root.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class WidgetPhotoAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icAdd;

  private WidgetPhotoAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icAdd) {
    this.rootView = rootView;
    this.icAdd = icAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPhotoAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams from inflation, so the container it is later
    // added to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_photo_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPhotoAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_add;
      AppCompatImageView icAdd = rootView.findViewById(id);
      if (icAdd == null) {
        break missingId;
      }

      return new WidgetPhotoAddBinding((ConstraintLayout) rootView, icAdd);
    }
    // With a single lookup, id here can only be R.id.ic_add, giving a message that ends in its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
