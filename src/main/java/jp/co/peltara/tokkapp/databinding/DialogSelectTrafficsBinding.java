/*
 * Maps the eight child views of the dialog_select_traffics layout onto public final fields,
 * alongside its ConstraintLayout root. Callers either inflate, which builds the tree and then
 * binds it, or call bind directly on a tree they already hold. bind walks the ids border1,
 * border2, bus, close_btn, nose, title, title_container and train in that order, and returns a
 * binding only when all of them resolve. The first absent id is named in a NullPointerException.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class DialogSelectTrafficsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * border1 and border2 are typed as plain View, so bind checks no widget class for them.
   */
  @NonNull
  public final View border1;

  @NonNull
  public final View border2;

  @NonNull
  public final TextView bus;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView nose;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final TextView train;

  /**
   * bind passes the arguments by position in field order, so adding or reordering a view means
   * changing this signature and the call in bind together.
   */
  private DialogSelectTrafficsBinding(@NonNull ConstraintLayout rootView, @NonNull View border1,
      @NonNull View border2, @NonNull TextView bus, @NonNull ImageView closeBtn,
      @NonNull TextView nose, @NonNull TextView title, @NonNull FrameLayout titleContainer,
      @NonNull TextView train) {
    this.rootView = rootView;
    this.border1 = border1;
    this.border2 = border2;
    this.bus = bus;
    this.closeBtn = closeBtn;
    this.nose = nose;
    this.title = title;
    this.titleContainer = titleContainer;
    this.train = train;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTrafficsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTrafficsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_traffics, parent, false);
    // A true attachToParent with a null parent throws from addView before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTrafficsBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view.
    int id;
    // Example: if only train is absent, all seven earlier lookups succeed, the exception names
    // train, and the views already found are discarded.
    missingId: {
      id = R.id.border1;
      View border1 = rootView.findViewById(id);
      if (border1 == null) {
        break missingId;
      }

      id = R.id.border2;
      View border2 = rootView.findViewById(id);
      if (border2 == null) {
        break missingId;
      }

      id = R.id.bus;
      TextView bus = rootView.findViewById(id);
      if (bus == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.nose;
      TextView nose = rootView.findViewById(id);
      if (nose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      FrameLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.train;
      TextView train = rootView.findViewById(id);
      if (train == null) {
        break missingId;
      }

      return new DialogSelectTrafficsBinding((ConstraintLayout) rootView, border1, border2, bus,
          closeBtn, nose, title, titleContainer, train);
    }
    // getResourceName turns the id held at the break into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
