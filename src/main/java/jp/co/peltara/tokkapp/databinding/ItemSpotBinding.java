/*
 * Holds typed references to the eight child views of the item_spot layout under a ConstraintLayout
 * root: image views, a CardView and two AppCompatTextViews. Both inflate overloads lead to bind.
 * bind searches for each child by id in declaration order and returns a binding only when all
 * eight are present. The first absent id ends the search and is reported in an exception.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class ItemSpotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView expiredImage;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final AppCompatImageView noImage;

  @NonNull
  public final AppCompatImageView overlay;

  @NonNull
  public final AppCompatTextView spot;

  @NonNull
  public final AppCompatImageView spotImage;

  @NonNull
  public final AppCompatImageView spotMark;

  @NonNull
  public final AppCompatTextView spotName;

  private ItemSpotBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView expiredImage, @NonNull CardView imageCard,
      @NonNull AppCompatImageView noImage, @NonNull AppCompatImageView overlay,
      @NonNull AppCompatTextView spot, @NonNull AppCompatImageView spotImage,
      @NonNull AppCompatImageView spotMark, @NonNull AppCompatTextView spotName) {
    this.rootView = rootView;
    this.expiredImage = expiredImage;
    this.imageCard = imageCard;
    this.noImage = noImage;
    this.overlay = overlay;
    this.spot = spot;
    this.spotImage = spotImage;
    this.spotMark = spotMark;
    this.spotName = spotName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build layout params. With attachToParent true, the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.expired_image;
      AppCompatImageView expiredImage = rootView.findViewById(id);
      if (expiredImage == null) {
        break missingId;
      }

      id = R.id.image_card;
      // The declared type decides the check: a view that is not a CardView at this id throws
      // ClassCastException on assignment, not the missing-view exception.
      CardView imageCard = rootView.findViewById(id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.no_image;
      AppCompatImageView noImage = rootView.findViewById(id);
      if (noImage == null) {
        break missingId;
      }

      id = R.id.overlay;
      AppCompatImageView overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.spot;
      // spot and spot_name are both AppCompatTextView. Swapping their ids would still bind without
      // error, because only presence and class are checked.
      AppCompatTextView spot = rootView.findViewById(id);
      if (spot == null) {
        break missingId;
      }

      id = R.id.spot_image;
      AppCompatImageView spotImage = rootView.findViewById(id);
      if (spotImage == null) {
        break missingId;
      }

      id = R.id.spot_mark;
      AppCompatImageView spotMark = rootView.findViewById(id);
      if (spotMark == null) {
        break missingId;
      }

      id = R.id.spot_name;
      AppCompatTextView spotName = rootView.findViewById(id);
      if (spotName == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eight lookups succeed. A root of another
      // type therefore surfaces only when every child exists.
      return new ItemSpotBinding((ConstraintLayout) rootView, expiredImage, imageCard, noImage,
          overlay, spot, spotImage, spotMark, spotName);
    }
    // For example, if no_image and spot_mark are both absent, the message names no_image. The
    // search stops at the third lookup and never reaches spot_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
