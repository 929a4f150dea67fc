/*
 * Binds the item_video_card layout: a ConstraintLayout root holding a ProgressBar and a
 * SurfaceView. inflate creates the tree and passes its root to bind. bind finds both children by
 * id and either returns a binding that holds them or throws, naming the first missing id.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class ItemVideoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SurfaceView videoCard;

  private ItemVideoCardBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loading,
      @NonNull SurfaceView videoCard) {
    this.rootView = rootView;
    this.loading = loading;
    this.videoCard = videoCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps the returned view as the card root while still
    // letting the inflater build the parent's layout params.
    View root = inflater.inflate(R.layout.item_video_card, parent, false);
    // Requires a non-null parent when set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // loading is checked before video_card, so if both are missing, the message names loading.
      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.video_card;
      SurfaceView videoCard = rootView.findViewById(id);
      if (videoCard == null) {
        break missingId;
      }

      // Both children have been found at this point; the root cast still throws ClassCastException
      // if the top view is not a ConstraintLayout.
      return new ItemVideoCardBinding((ConstraintLayout) rootView, loading, videoCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
