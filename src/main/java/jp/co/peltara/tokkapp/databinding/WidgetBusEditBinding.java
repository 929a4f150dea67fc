/*
 * Binds the widget_bus_edit layout to three AppCompatButton fields and one AppCompatImageView,
 * exposing them as public final references beside the ConstraintLayout root. Callers get an
 * instance by inflating the layout through an inflate overload or by passing an existing root to
 * bind. The constructor is private, so bind is the only path, and it checks all four views before
 * building the object.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class WidgetBusEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMyBusAdd;

  @NonNull
  public final AppCompatButton btnMyStationAdd;

  @NonNull
  public final AppCompatButton btnMyStopEdit;

  @NonNull
  public final AppCompatImageView icMyStopEdit;

  /**
   * Receives views already checked by bind and does no checks of its own.
   */
  private WidgetBusEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMyBusAdd, @NonNull AppCompatButton btnMyStationAdd,
      @NonNull AppCompatButton btnMyStopEdit, @NonNull AppCompatImageView icMyStopEdit) {
    this.rootView = rootView;
    this.btnMyBusAdd = btnMyBusAdd;
    this.btnMyStationAdd = btnMyStationAdd;
    this.btnMyStopEdit = btnMyStopEdit;
    this.icMyStopEdit = icMyStopEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBusEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBusEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build fitting LayoutParams for the root;
    // adding the root is left to the attachToParent branch.
    View root = inflater.inflate(R.layout.widget_bus_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBusEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_my_bus_add;
      AppCompatButton btnMyBusAdd = rootView.findViewById(id);
      if (btnMyBusAdd == null) {
        break missingId;
      }

      id = R.id.btn_my_station_add;
      AppCompatButton btnMyStationAdd = rootView.findViewById(id);
      if (btnMyStationAdd == null) {
        break missingId;
      }

      id = R.id.btn_my_stop_edit;
      AppCompatButton btnMyStopEdit = rootView.findViewById(id);
      if (btnMyStopEdit == null) {
        break missingId;
      }

      id = R.id.ic_my_stop_edit;
      AppCompatImageView icMyStopEdit = rootView.findViewById(id);
      if (icMyStopEdit == null) {
        break missingId;
      }

      return new WidgetBusEditBinding((ConstraintLayout) rootView, btnMyBusAdd, btnMyStationAdd,
          btnMyStopEdit, icMyStopEdit);
    }
    // Reached only through a break, when id still holds the failing lookup's ID. For example, if
    // btn_my_stop_edit is absent, the first two lookups succeed, id is R.id.btn_my_stop_edit, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
