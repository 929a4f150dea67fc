/*
 * Binds the include_my_stop_empty layout to a button, an image and a text view held alongside its
 * root ConstraintLayout. The constructor is private, so instances come only from inflate or bind,
 * and bind checks every child before building the object.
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

public final class IncludeMyStopEmptyBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; set once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addMineBtn;

  @NonNull
  public final AppCompatImageView sampleImage;

  @NonNull
  public final AppCompatTextView sampleText;

  private IncludeMyStopEmptyBinding(@NonNull ConstraintLayout rootView,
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
  public static IncludeMyStopEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMyStopEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent decides below whether it joins parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.include_my_stop_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMyStopEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // findViewById searches rootView and its descendants. The first null result breaks out with id
    // pointing at that view, so later lookups never run.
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

      // Only built when none of the three lookups returned null, so every public field is non-null
      // as annotated.
      return new IncludeMyStopEmptyBinding((ConstraintLayout) rootView, addMineBtn, sampleImage,
          sampleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name, e.g. one ending in
    // id/add_mine_btn when the button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
