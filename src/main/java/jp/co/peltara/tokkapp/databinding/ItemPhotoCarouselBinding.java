/*
 * Holds typed references to four image views of the item_photo_carousel layout under a
 * ConstraintLayout root. The inflate overloads inflate the layout and hand the root to bind, and
 * bind can also be used on its own with an existing view. bind checks the children in the order
 * image, left, overlay, right. It returns a binding only when all four are found and otherwise
 * throws for the first absent one.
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

public final class ItemPhotoCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView left;

  @NonNull
  public final AppCompatImageView overlay;

  @NonNull
  public final AppCompatImageView right;

  private ItemPhotoCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView left,
      @NonNull AppCompatImageView overlay, @NonNull AppCompatImageView right) {
    this.rootView = rootView;
    this.image = image;
    this.left = left;
    this.overlay = overlay;
    this.right = right;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root starts without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the method can return the inflated root itself. When
    // attachToParent is true, the root is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.item_photo_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.image;
      // Each lookup is a separate search of the tree below rootView. A view of the wrong class at
      // this id throws ClassCastException on assignment.
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.left;
      AppCompatImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.overlay;
      AppCompatImageView overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.right;
      AppCompatImageView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied last, so a wrongly typed root is reported only when
      // every child is present.
      return new ItemPhotoCarouselBinding((ConstraintLayout) rootView, image, left, overlay, right);
    }
    // Only one id is reported. If left and right are both absent, the message names left because
    // the search stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
