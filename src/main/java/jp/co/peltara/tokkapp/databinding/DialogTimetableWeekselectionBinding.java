/*
 * Binds the dialog_timetable_weekselection layout, exposing a border image, a close image, a head
 * view, text views for select_weekday and select_weekend, and a title. inflate builds the tree
 * from the resource and passes its root to bind. bind resolves the six ids in order and constructs
 * the binding once all of them are present. A missing id ends binding with a NullPointerException
 * carrying its resource name, and a root that is not a ConstraintLayout fails the cast instead.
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

public final class DialogTimetableWeekselectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView border1;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View head;

  @NonNull
  public final TextView selectWeekday;

  @NonNull
  public final TextView selectWeekend;

  @NonNull
  public final TextView title;

  private DialogTimetableWeekselectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView border1, @NonNull ImageView closeBtn, @NonNull View head,
      @NonNull TextView selectWeekday, @NonNull TextView selectWeekend, @NonNull TextView title) {
    this.rootView = rootView;
    this.border1 = border1;
    this.closeBtn = closeBtn;
    this.head = head;
    this.selectWeekday = selectWeekday;
    this.selectWeekend = selectWeekend;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimetableWeekselectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimetableWeekselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_timetable_weekselection, parent, false);
    // Needs a non-null parent; the root is added only after inflation, so bind still receives the
    // layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimetableWeekselectionBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view.
    int id;
    // Example: a tree with every view except title passes five checks, and the sixth breaks with
    // id equal to R.id.title.
    missingId: {
      id = R.id.border1;
      ImageView border1 = rootView.findViewById(id);
      if (border1 == null) {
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

      id = R.id.select_weekday;
      TextView selectWeekday = rootView.findViewById(id);
      if (selectWeekday == null) {
        break missingId;
      }

      id = R.id.select_weekend;
      TextView selectWeekend = rootView.findViewById(id);
      if (selectWeekend == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups have succeeded.
      return new DialogTimetableWeekselectionBinding((ConstraintLayout) rootView, border1, closeBtn,
          head, selectWeekday, selectWeekend, title);
    }
    // Reached only by a break, so id always holds a real id that was looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
