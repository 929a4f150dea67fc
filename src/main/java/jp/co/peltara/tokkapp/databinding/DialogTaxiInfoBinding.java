/*
 * Holds typed references to the children of the dialog_taxi_info layout: two border images, a
 * close image, a head view, text views for select_app, select_stand and select_tel, and a title.
 * inflate creates the view tree and delegates to bind. bind checks eight ids in a fixed order and
 * only then calls the private constructor, so a binding never exists with an unset field. The
 * first id that cannot be found is reported by resource name in a NullPointerException.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class DialogTaxiInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * border1 is read as an ImageView here, so a view of another class under that id fails with a
   * ClassCastException during bind.
   */
  @NonNull
  public final ImageView border1;

  @NonNull
  public final ImageView border2;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View head;

  @NonNull
  public final TextView selectApp;

  @NonNull
  public final TextView selectStand;

  @NonNull
  public final TextView selectTel;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind after all eight lookups have succeeded; the arguments are matched by
   * position, in field order.
   */
  private DialogTaxiInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView border1,
      @NonNull ImageView border2, @NonNull ImageView closeBtn, @NonNull View head,
      @NonNull TextView selectApp, @NonNull TextView selectStand, @NonNull TextView selectTel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.border1 = border1;
    this.border2 = border2;
    this.closeBtn = closeBtn;
    this.head = head;
    this.selectApp = selectApp;
    this.selectStand = selectStand;
    this.selectTel = selectTel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaxiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaxiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the layout root is returned even when a parent is given; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_taxi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaxiInfoBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view.
    int id;
    // Example: if select_stand is missing, border1 through select_app are found, the block breaks
    // at the sixth check, and the message names select_stand.
    missingId: {
      id = R.id.border1;
      ImageView border1 = rootView.findViewById(id);
      if (border1 == null) {
        break missingId;
      }

      id = R.id.border2;
      ImageView border2 = rootView.findViewById(id);
      if (border2 == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.head;
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.select_app;
      TextView selectApp = rootView.findViewById(id);
      if (selectApp == null) {
        break missingId;
      }

      id = R.id.select_stand;
      TextView selectStand = rootView.findViewById(id);
      if (selectStand == null) {
        break missingId;
      }

      id = R.id.select_tel;
      TextView selectTel = rootView.findViewById(id);
      if (selectTel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws a ClassCastException after
      // all lookups have passed.
      return new DialogTaxiInfoBinding((ConstraintLayout) rootView, border1, border2, closeBtn,
          head, selectApp, selectStand, selectTel, title);
    }
    // Only the first missing id appears in the message; later ones are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
