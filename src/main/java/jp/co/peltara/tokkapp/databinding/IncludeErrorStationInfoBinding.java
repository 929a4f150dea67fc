/*
 * Binds the include_error_station_info layout, whose one required child is the AppCompatButton
 * btn_show_operation. inflate builds the tree and calls bind. bind looks up the button under the
 * root, returns the binding when the button is found, and otherwise throws a NullPointerException
 * naming the ID.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class IncludeErrorStationInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found as AppCompatButton; a view of another class under btn_show_operation makes the cast
   * throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final AppCompatButton btnShowOperation;

  private IncludeErrorStationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnShowOperation) {
    this.rootView = rootView;
    this.btnShowOperation = btnShowOperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeErrorStationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeErrorStationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_error_station_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeErrorStationInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_show_operation;
      AppCompatButton btnShowOperation = (AppCompatButton) rootView.findViewById(id);
      if (btnShowOperation == null) {
        break missingId;
      }

      // Reached only when the button was found; the root must be a ConstraintLayout or the cast
      // throws.
      return new IncludeErrorStationInfoBinding((ConstraintLayout) rootView, btnShowOperation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
