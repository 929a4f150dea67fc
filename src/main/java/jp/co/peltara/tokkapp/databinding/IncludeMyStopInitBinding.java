/*
 * Binds the include_my_stop_init layout, which holds two buttons (addMineBtn and btnFinish), an
 * image and a text view under a ConstraintLayout root. inflate produces the tree and defers to
 * bind. bind resolves each child by ID in a fixed order and throws naming the first one it cannot
 * find, so a returned binding always has all four children.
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

public final class IncludeMyStopInitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addMineBtn;

  /**
   * Looked up second, right after addMineBtn, so if both buttons are missing the error names
   * add_mine_btn.
   */
  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final AppCompatImageView sampleImage;

  @NonNull
  public final AppCompatTextView sampleText;

  private IncludeMyStopInitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addMineBtn, @NonNull AppCompatButton btnFinish,
      @NonNull AppCompatImageView sampleImage, @NonNull AppCompatTextView sampleText) {
    this.rootView = rootView;
    this.addMineBtn = addMineBtn;
    this.btnFinish = btnFinish;
    this.sampleImage = sampleImage;
    this.sampleText = sampleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMyStopInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMyStopInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root gets parent's layout params, but it is added
    // by addView below only when asked.
    View root = inflater.inflate(R.layout.include_my_stop_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMyStopInitBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The labeled block lets a single break jump past the constructor call to the error path with
    // id still set.
    missingId: {
      id = R.id.add_mine_btn;
      AppCompatButton addMineBtn = rootView.findViewById(id);
      if (addMineBtn == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      AppCompatButton btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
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

      // The root cast happens only now, after all four views are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new IncludeMyStopInitBinding((ConstraintLayout) rootView, addMineBtn, btnFinish,
          sampleImage, sampleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
