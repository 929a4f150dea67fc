/*
 * Wraps the include_my_route_empty layout: inflate builds the view tree and hands it to bind,
 * which finds the button, image and text by ID and stores them with the root ConstraintLayout in
 * final fields. A missing child makes bind throw rather than return a partial object.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class IncludeMyRouteEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addMineBtn;

  @NonNull
  public final AppCompatImageView sampleImage;

  @NonNull
  public final AppCompatTextView sampleText;

  private IncludeMyRouteEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addMineBtn, @NonNull AppCompatImageView sampleImage,
      @NonNull AppCompatTextView sampleText) {
    this.rootView = rootView;
    this.addMineBtn = addMineBtn;
    this.sampleImage = sampleImage;
    this.sampleText = sampleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMyRouteEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMyRouteEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done below. So attachToParent
    // true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.include_my_route_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMyRouteEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the first view not
    // found in this order.
    missingId: {
      id = R.id.add_mine_btn;
      AppCompatButton addMineBtn = rootView.findViewById(id);
      if (addMineBtn == null) {
        break missingId;
      }

      id = R.id.sample_image;
      AppCompatImageView sampleImage = rootView.findViewById(id);
      if (sampleImage == null) {
        break missingId;
      }

      id = R.id.sample_text;
      AppCompatTextView sampleText = rootView.findViewById(id);
      if (sampleText == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new IncludeMyRouteEmptyBinding((ConstraintLayout) rootView, addMineBtn, sampleImage,
          sampleText);
    }
    // Turns the numeric ID into a package:id/entry name for the message, e.g. one ending in
    // id/sample_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
