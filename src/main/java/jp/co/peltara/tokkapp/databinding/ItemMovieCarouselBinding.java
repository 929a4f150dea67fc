/*
 * Binds one item_movie_carousel layout: three image views named left, right and start, a
 * ProgressBar and a SurfaceView, held as non-null public fields. Either inflate overload inflates
 * the layout, attaches it to a parent only on request, and passes the root to bind. bind checks
 * each child in turn and throws a NullPointerException naming the first missing id, so an instance
 * exists only when all five views were found.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class ItemMovieCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView left;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final AppCompatImageView right;

  @NonNull
  public final AppCompatImageView start;

  @NonNull
  public final SurfaceView surface;

  private ItemMovieCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView left, @NonNull ProgressBar loading,
      @NonNull AppCompatImageView right, @NonNull AppCompatImageView start,
      @NonNull SurfaceView surface) {
    this.rootView = rootView;
    this.left = left;
    this.loading = loading;
    this.right = right;
    this.start = start;
    this.surface = surface;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here only gives the root layout params; attachToParent is never forwarded,
    // so attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_movie_carousel, parent, false);
    if (attachToParent) {
      // Calling the three-argument overload with attachToParent true and a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieCarouselBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run left, loading, right, start, surface; if both loading and surface are missing,
    // the break leaves id at R.id.loading, so only loading is named.
    missingId: {
      id = R.id.left;
      AppCompatImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.right;
      AppCompatImageView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.start;
      AppCompatImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface;
      SurfaceView surface = rootView.findViewById(id);
      if (surface == null) {
        break missingId;
      }

      // The root is cast only when all five children are present, so a root of the wrong type is
      // reported only after every lookup has succeeded.
      return new ItemMovieCarouselBinding((ConstraintLayout) rootView, left, loading, right, start,
          surface);
    }
    // Example message: "Missing required view with ID: jp.co.peltara.tokkapp:id/surface".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
