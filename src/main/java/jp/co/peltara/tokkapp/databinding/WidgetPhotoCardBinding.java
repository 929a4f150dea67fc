/*
 * Binds the widget_photo_card layout: the photoCard image plus two other images, carouselMark and
 * videoMark, under a ConstraintLayout root. bind resolves them in declaration order and returns a
 * binding only when all three are present. The inflate overloads just create the layout and pass
 * it on. This class only holds the references, and anything shown or hidden on them is set by
 * callers.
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

public final class WidgetPhotoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView carouselMark;

  @NonNull
  public final AppCompatImageView photoCard;

  @NonNull
  public final AppCompatImageView videoMark;

  private WidgetPhotoCardBinding(@NonNull ConstraintLayout rootView,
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
  public static WidgetPhotoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPhotoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false and adding the root afterwards keeps bind
    // searching the card layout rather than the parent's whole tree.
    View root = inflater.inflate(R.layout.widget_photo_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPhotoCardBinding bind(@NonNull View rootView) {
    int id;
    // If carousel_mark is present but photo_card is not, id is R.id.photo_card at the break, and
    // video_mark is never searched.
    missingId: {
      id = R.id.carousel_mark;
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

      return new WidgetPhotoCardBinding((ConstraintLayout) rootView, carouselMark, photoCard,
          videoMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
