/*
 * Binds the widget_station_add layout. inflate builds it from R.layout.widget_station_add, and
 * bind pulls out the btn_my_stop_edit button and the description text by ID, with the root cast to
 * ConstraintLayout. A missing child aborts the bind with a NullPointerException naming that child.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class WidgetStationAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnMyStopEdit;

    @NonNull
    public final TextView description;

    private WidgetStationAddBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnMyStopEdit, @NonNull TextView description) {
        this.rootView = rootView;
        this.btnMyStopEdit = btnMyStopEdit;
        this.description = description;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetStationAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached view with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetStationAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only shapes layout params here; it must be non-null when
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.widget_station_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetStationAddBinding bind(@NonNull View rootView) {
        int id;
        // btn_my_stop_edit is checked first, so if both views are missing the message names
        // btn_my_stop_edit.
        missingId: {
            id = R.id.btn_my_stop_edit;
            AppCompatButton btnMyStopEdit = rootView.findViewById(id);
            if (btnMyStopEdit == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            return new WidgetStationAddBinding((ConstraintLayout) rootView, btnMyStopEdit,
                    description);
        }
        // Reached only by a break, so id holds the ID whose lookup returned null; its resource
        // name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
