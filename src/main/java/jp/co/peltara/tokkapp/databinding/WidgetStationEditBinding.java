/*
 * Binds the widget_station_edit layout, resolving three buttons and one image view by ID into
 * final fields. inflate builds the tree from R.layout.widget_station_edit and delegates to bind,
 * and getRoot returns the root ConstraintLayout. If any of the four views is missing, bind ends
 * with a NullPointerException naming it.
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

public final class WidgetStationEditBinding implements ViewBinding {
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
     * Only bind calls this, after confirming that all four views exist.
     */
    private WidgetStationEditBinding(@NonNull ConstraintLayout rootView,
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
    public static WidgetStationEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetStationEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so parent, if given, only lends layout
        // params. attachToParent set to true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.widget_station_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetStationEditBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go btn_my_bus_add, btn_my_station_add, btn_my_stop_edit, ic_my_stop_edit. id is
        // written before each one, so a break leaves it on the first view that returned null.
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

            // The cast fails with ClassCastException if the root of widget_station_edit is not a
            // ConstraintLayout.
            return new WidgetStationEditBinding((ConstraintLayout) rootView, btnMyBusAdd,
                    btnMyStationAdd, btnMyStopEdit, icMyStopEdit);
        }
        // Example: with only ic_my_stop_edit missing, the three buttons are found, id stays
        // R.id.ic_my_stop_edit, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
