/*
 * Holds typed references to three image views of the item_photo_card layout, all under a
 * ConstraintLayout root. Both inflate methods end in bind, and bind can also be called on a view
 * that is already inflated. bind looks up each child by id in a fixed order. It either returns a
 * binding whose fields are all non-null, or throws an exception naming the first id it could not
 * find.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class ItemPhotoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView carouselMark;

  @NonNull
  public final AppCompatImageView photoCard;

  @NonNull
  public final AppCompatImageView videoMark;

  private ItemPhotoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView carouselMark, @NonNull AppCompatImageView photoCard,
      @NonNull AppCompatImageView videoMark) {
    this.rootView = rootView;
    this.carouselMark = carouselMark;
    this.photoCard = photoCard;
    this.videoMark = videoMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_photo_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.carousel_mark;
      // findViewById searches the root and its descendants. If a view of another class has this
      // id, the assignment throws ClassCastException instead of the missing-view exception.
      AppCompatImageView carouselMark = rootView.findViewById(id);
      if (carouselMark == null) {
        break missingId;
      }

      id = R.id.photo_card;
      AppCompatImageView photoCard = rootView.findViewById(id);
      if (photoCard == null) {
        break missingId;
      }

      id = R.id.video_mark;
      AppCompatImageView videoMark = rootView.findViewById(id);
      if (videoMark == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ItemPhotoCardBinding((ConstraintLayout) rootView, carouselMark, photoCard,
          videoMark);
    }
    // getResourceName gives the full package:type/entry name. For example, if photo_card is absent
    // the message names photo_card, and video_mark is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
