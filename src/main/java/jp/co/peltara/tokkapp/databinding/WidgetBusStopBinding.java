/*
 * Gives typed access to the widget_bus_stop layout: a TextView under bus_stop_name, four
 * AppCompatImageView icons, two plain View borders, a select_pole text view, an error container
 * with an included not-arrival layout, and a timetable RecyclerView. bind walks these eleven IDs
 * in field order and turns the included layout's root into its own binding. Only when all are
 * found does it build the object, with the root cast to ConstraintLayout. Both inflate overloads
 * end in bind, so a layout missing any of these IDs fails the same way however it was obtained.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class WidgetBusStopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final AppCompatImageView busArriveInfo;

  @NonNull
  public final TextView busStopName;

  @NonNull
  public final AppCompatImageView busTimeTable;

  @NonNull
  public final ConstraintLayout errorContent;

  /**
   * Holds the binding of the included layout rather than its root View; reach that root through
   * the binding's getRoot.
   */
  @NonNull
  public final IncludeErrorBusNotArrivalBinding errorNotArrival;

  @NonNull
  public final AppCompatImageView icBus;

  @NonNull
  public final View selectBorder;

  @NonNull
  public final AppCompatTextView selectPole;

  @NonNull
  public final AppCompatImageView suspensionInfo;

  @NonNull
  public final RecyclerView timeTableRecycler;

  private WidgetBusStopBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull AppCompatImageView busArriveInfo, @NonNull TextView busStopName,
      @NonNull AppCompatImageView busTimeTable, @NonNull ConstraintLayout errorContent,
      @NonNull IncludeErrorBusNotArrivalBinding errorNotArrival, @NonNull AppCompatImageView icBus,
      @NonNull View selectBorder, @NonNull AppCompatTextView selectPole,
      @NonNull AppCompatImageView suspensionInfo, @NonNull RecyclerView timeTableRecycler) {
    this.rootView = rootView;
    this.border = border;
    this.busArriveInfo = busArriveInfo;
    this.busStopName = busStopName;
    this.busTimeTable = busTimeTable;
    this.errorContent = errorContent;
    this.errorNotArrival = errorNotArrival;
    this.icBus = icBus;
    this.selectBorder = selectBorder;
    this.selectPole = selectPole;
    this.suspensionInfo = suspensionInfo;
    this.timeTableRecycler = timeTableRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBusStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBusStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root. When attachToParent
    // is true, the root is then added as the parent's last child.
    View root = inflater.inflate(R.layout.widget_bus_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBusStopBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven steps assigns id, searches, and breaks out on null, so a partly filled
    // binding is never constructed. For example, with select_pole missing, the first eight lookups
    // and the include binding succeed, then the break skips the constructor.
    missingId: {
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.bus_arrive_info;
      AppCompatImageView busArriveInfo = rootView.findViewById(id);
      if (busArriveInfo == null) {
        break missingId;
      }

      id = R.id.bus_stop_name;
      TextView busStopName = rootView.findViewById(id);
      if (busStopName == null) {
        break missingId;
      }

      id = R.id.bus_time_table;
      AppCompatImageView busTimeTable = rootView.findViewById(id);
      if (busTimeTable == null) {
        break missingId;
      }

      id = R.id.error_content;
      ConstraintLayout errorContent = rootView.findViewById(id);
      if (errorContent == null) {
        break missingId;
      }

      id = R.id.error_not_arrival;
      View errorNotArrival = rootView.findViewById(id);
      if (errorNotArrival == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups, so any exception from
      // IncludeErrorBusNotArrivalBinding.bind surfaces before ic_bus and the later IDs are
      // checked.
      IncludeErrorBusNotArrivalBinding binding_errorNotArrival = IncludeErrorBusNotArrivalBinding.bind(errorNotArrival);

      id = R.id.ic_bus;
      AppCompatImageView icBus = rootView.findViewById(id);
      if (icBus == null) {
        break missingId;
      }

      id = R.id.select_border;
      View selectBorder = rootView.findViewById(id);
      if (selectBorder == null) {
        break missingId;
      }

      id = R.id.select_pole;
      AppCompatTextView selectPole = rootView.findViewById(id);
      if (selectPole == null) {
        break missingId;
      }

      id = R.id.suspension_info;
      AppCompatImageView suspensionInfo = rootView.findViewById(id);
      if (suspensionInfo == null) {
        break missingId;
      }

      id = R.id.time_table_recycler;
      RecyclerView timeTableRecycler = rootView.findViewById(id);
      if (timeTableRecycler == null) {
        break missingId;
      }

      // The root cast requires the layout's outermost element to be a ConstraintLayout. Passing
      // another root to bind fails here with ClassCastException after all lookups have passed.
      return new WidgetBusStopBinding((ConstraintLayout) rootView, border, busArriveInfo, busStopName,
          busTimeTable, errorContent, binding_errorNotArrival, icBus, selectBorder, selectPole,
          suspensionInfo, timeTableRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
