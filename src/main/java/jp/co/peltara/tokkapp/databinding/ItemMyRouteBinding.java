/*
 * Binds one item_my_route layout, whose arrival and departure children are themselves wrapped in
 * IncludeMyRouteLineBinding instances; the other fields are a remove button image, a header
 * layout, an image and a title. The inflate overloads inflate the layout, add it to a parent on
 * request and hand the root to bind. bind finds the children in order and stops at the first
 * missing id, so callers receive either a full binding or an exception.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class ItemMyRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the view with id arrival rather than the raw view, so callers reach
   * its children through this object.
   */
  @NonNull
  public final IncludeMyRouteLineBinding arrival;

  @NonNull
  public final AppCompatImageView btnRemove;

  @NonNull
  public final IncludeMyRouteLineBinding departure;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imgRouteinput;

  @NonNull
  public final TextView title;

  private ItemMyRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeMyRouteLineBinding arrival, @NonNull AppCompatImageView btnRemove,
      @NonNull IncludeMyRouteLineBinding departure, @NonNull ConstraintLayout header,
      @NonNull ImageView imgRouteinput, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrival = arrival;
    this.btnRemove = btnRemove;
    this.departure = departure;
    this.header = header;
    this.imgRouteinput = imgRouteinput;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes the root for that parent without attaching it; the next step
    // attaches it when asked.
    View root = inflater.inflate(R.layout.item_my_route, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyRouteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.arrival;
      View arrival = rootView.findViewById(id);
      if (arrival == null) {
        break missingId;
      }
      // The nested bind runs as soon as arrival is found and before btn_remove is checked, so
      // anything it throws surfaces ahead of checks on later ids; its handling of missing inner
      // views belongs to that class.
      IncludeMyRouteLineBinding binding_arrival = IncludeMyRouteLineBinding.bind(arrival);

      id = R.id.btn_remove;
      AppCompatImageView btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.departure;
      View departure = rootView.findViewById(id);
      if (departure == null) {
        break missingId;
      }
      // departure is wrapped the same way as arrival, through a second, separate
      // IncludeMyRouteLineBinding.
      IncludeMyRouteLineBinding binding_departure = IncludeMyRouteLineBinding.bind(departure);

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_routeinput;
      ImageView imgRouteinput = rootView.findViewById(id);
      if (imgRouteinput == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all six lookups and both nested binds succeed.
      return new ItemMyRouteBinding((ConstraintLayout) rootView, binding_arrival, btnRemove,
          binding_departure, header, imgRouteinput, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
