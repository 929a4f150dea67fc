/*
 * Binds the widget_station layout to twenty required child views, three of which are included
 * layouts. bind looks each one up by ID in a fixed order. For each included layout it finds the
 * include's root view and at once wraps it in that layout's own binding class, storing the nested
 * binding rather than the raw view. inflate builds the tree from R.layout.widget_station and
 * delegates to bind, and getRoot returns the root ConstraintLayout. The first absent view ends
 * bind with a NullPointerException naming its ID.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class WidgetStationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so any view carrying this ID satisfies bind.
     */
    @NonNull
    public final View border;

    @NonNull
    public final ConstraintLayout errorContent;

    /**
     * Holds the binding object for the included error_finish layout, not the raw view found under
     * that ID.
     */
    @NonNull
    public final IncludeErrorStationFinishBinding errorFinish;

    @NonNull
    public final IncludeErrorStationInfoBinding errorInfo;

    @NonNull
    public final IncludeErrorStationMaintenanceBinding errorMaintenance;

    @NonNull
    public final TextView errorNotShown;

    @NonNull
    public final AppCompatImageView icTrain;

    @NonNull
    public final AppCompatImageView iconWeather;

    @NonNull
    public final View selectBorder;

    @NonNull
    public final FrameLayout selectDirection;

    @NonNull
    public final FrameLayout selectLine;

    @NonNull
    public final AppCompatImageView stationInfo;

    @NonNull
    public final TextView stationName;

    @NonNull
    public final AppCompatImageView taxi;

    @NonNull
    public final AppCompatTextView textDirection;

    @NonNull
    public final AppCompatTextView textLine;

    @NonNull
    public final TextView textWeather;

    @NonNull
    public final RecyclerView timeTableRecycler;

    @NonNull
    public final AppCompatImageView timetableWeekselection;

    @NonNull
    public final AppCompatImageView trainPosition;

    /**
     * Private; the three include parameters take binding objects, which bind builds from the raw
     * views before calling here.
     */
    private WidgetStationBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
            @NonNull ConstraintLayout errorContent,
            @NonNull IncludeErrorStationFinishBinding errorFinish,
            @NonNull IncludeErrorStationInfoBinding errorInfo,
            @NonNull IncludeErrorStationMaintenanceBinding errorMaintenance,
            @NonNull TextView errorNotShown, @NonNull AppCompatImageView icTrain,
            @NonNull AppCompatImageView iconWeather, @NonNull View selectBorder,
            @NonNull FrameLayout selectDirection, @NonNull FrameLayout selectLine,
            @NonNull AppCompatImageView stationInfo, @NonNull TextView stationName,
            @NonNull AppCompatImageView taxi, @NonNull AppCompatTextView textDirection,
            @NonNull AppCompatTextView textLine, @NonNull TextView textWeather,
            @NonNull RecyclerView timeTableRecycler,
            @NonNull AppCompatImageView timetableWeekselection,
            @NonNull AppCompatImageView trainPosition) {
        this.rootView = rootView;
        this.border = border;
        this.errorContent = errorContent;
        this.errorFinish = errorFinish;
        this.errorInfo = errorInfo;
        this.errorMaintenance = errorMaintenance;
        this.errorNotShown = errorNotShown;
        this.icTrain = icTrain;
        this.iconWeather = iconWeather;
        this.selectBorder = selectBorder;
        this.selectDirection = selectDirection;
        this.selectLine = selectLine;
        this.stationInfo = stationInfo;
        this.stationName = stationName;
        this.taxi = taxi;
        this.textDirection = textDirection;
        this.textLine = textLine;
        this.textWeather = textWeather;
        this.timeTableRecycler = timeTableRecycler;
        this.timetableWeekselection = timetableWeekselection;
        this.trainPosition = trainPosition;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetStationBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetStationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater; parent only informs layout params. It
        // must be non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.widget_station, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetStationBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so a break out of this block leaves it naming the
        // missing view. The listed order decides which of several missing views gets reported.
        missingId: {
            id = R.id.border;
            View border = rootView.findViewById(id);
            if (border == null) {
                break missingId;
            }

            id = R.id.error_content;
            ConstraintLayout errorContent = rootView.findViewById(id);
            if (errorContent == null) {
                break missingId;
            }

            id = R.id.error_finish;
            // Fetched as a plain View; only its presence is checked here, and the typed wrapper
            // comes from the nested bind call below.
            View errorFinish = rootView.findViewById(id);
            if (errorFinish == null) {
                break missingId;
            }
            // Runs before the remaining lookups. An exception thrown inside the nested bind leaves
            // this method directly rather than through the missing-ID path at the end, so its
            // message comes from that class.
            IncludeErrorStationFinishBinding binding_errorFinish = IncludeErrorStationFinishBinding.bind(errorFinish);

            id = R.id.error_info;
            View errorInfo = rootView.findViewById(id);
            if (errorInfo == null) {
                break missingId;
            }
            // Same pattern as error_finish: check that the view exists, then wrap it immediately
            // in the included layout's binding.
            IncludeErrorStationInfoBinding binding_errorInfo = IncludeErrorStationInfoBinding.bind(errorInfo);

            id = R.id.error_maintenance;
            View errorMaintenance = rootView.findViewById(id);
            if (errorMaintenance == null) {
                break missingId;
            }
            IncludeErrorStationMaintenanceBinding binding_errorMaintenance = IncludeErrorStationMaintenanceBinding.bind(errorMaintenance);

            id = R.id.error_not_shown;
            TextView errorNotShown = rootView.findViewById(id);
            if (errorNotShown == null) {
                break missingId;
            }

            id = R.id.ic_train;
            AppCompatImageView icTrain = rootView.findViewById(id);
            if (icTrain == null) {
                break missingId;
            }

            id = R.id.icon_weather;
            AppCompatImageView iconWeather = rootView.findViewById(id);
            if (iconWeather == null) {
                break missingId;
            }

            id = R.id.select_border;
            View selectBorder = rootView.findViewById(id);
            if (selectBorder == null) {
                break missingId;
            }

            id = R.id.select_direction;
            FrameLayout selectDirection = rootView.findViewById(id);
            if (selectDirection == null) {
                break missingId;
            }

            id = R.id.select_line;
            FrameLayout selectLine = rootView.findViewById(id);
            if (selectLine == null) {
                break missingId;
            }

            id = R.id.station_info;
            AppCompatImageView stationInfo = rootView.findViewById(id);
            if (stationInfo == null) {
                break missingId;
            }

            id = R.id.station_name;
            TextView stationName = rootView.findViewById(id);
            if (stationName == null) {
                break missingId;
            }

            id = R.id.taxi;
            AppCompatImageView taxi = rootView.findViewById(id);
            if (taxi == null) {
                break missingId;
            }

            id = R.id.text_direction;
            AppCompatTextView textDirection = rootView.findViewById(id);
            if (textDirection == null) {
                break missingId;
            }

            id = R.id.text_line;
            AppCompatTextView textLine = rootView.findViewById(id);
            if (textLine == null) {
                break missingId;
            }

            id = R.id.text_weather;
            TextView textWeather = rootView.findViewById(id);
            if (textWeather == null) {
                break missingId;
            }

            // bind configures nothing on the RecyclerView; the field only gives typed access to
            // it.
            id = R.id.time_table_recycler;
            RecyclerView timeTableRecycler = rootView.findViewById(id);
            if (timeTableRecycler == null) {
                break missingId;
            }

            id = R.id.timetable_weekselection;
            AppCompatImageView timetableWeekselection = rootView.findViewById(id);
            if (timetableWeekselection == null) {
                break missingId;
            }

            id = R.id.train_position;
            AppCompatImageView trainPosition = rootView.findViewById(id);
            if (trainPosition == null) {
                break missingId;
            }

            // All twenty lookups passed; the root cast throws ClassCastException if the layout
            // root is not a ConstraintLayout.
            return new WidgetStationBinding((ConstraintLayout) rootView, border, errorContent,
                    binding_errorFinish, binding_errorInfo, binding_errorMaintenance,
                    errorNotShown, icTrain, iconWeather, selectBorder, selectDirection, selectLine,
                    stationInfo, stationName, taxi, textDirection, textLine, textWeather,
                    timeTableRecycler, timetableWeekselection, trainPosition);
        }
        // Example: if station_name is missing but every view before it exists, id holds
        // R.id.station_name and the message ends with its full resource name. Views after it are
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
