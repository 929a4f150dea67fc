/*
 * Wraps one fanship_list_row layout: an arrow image, text views for popinfo_list_date and
 * popinfo_list_title, and an icon image, all under a ConstraintLayout root. inflate creates a
 * fresh tree on each call, and bind resolves the four ids in order before building the binding.
 * Each binding instance therefore refers to the views of exactly one inflated row.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class FanshipListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so a plain ImageView under the arrow id fails in bind with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TextView popinfoListDate;

  @NonNull
  public final ImageView popinfoListIcon;

  @NonNull
  public final TextView popinfoListTitle;

  private FanshipListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull TextView popinfoListDate,
      @NonNull ImageView popinfoListIcon, @NonNull TextView popinfoListTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.popinfoListDate = popinfoListDate;
    this.popinfoListIcon = popinfoListIcon;
    this.popinfoListTitle = popinfoListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanshipListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanshipListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the row take layout params from that parent
    // without being added to it.
    View root = inflater.inflate(R.layout.fanship_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanshipListRowBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view.
    int id;
    // Example: if popinfo_list_icon is missing, arrow and popinfo_list_date are found, the third
    // check breaks, and the message names popinfo_list_icon.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.popinfo_list_date;
      TextView popinfoListDate = rootView.findViewById(id);
      if (popinfoListDate == null) {
        break missingId;
      }

      id = R.id.popinfo_list_icon;
      ImageView popinfoListIcon = rootView.findViewById(id);
      if (popinfoListIcon == null) {
        break missingId;
      }

      id = R.id.popinfo_list_title;
      TextView popinfoListTitle = rootView.findViewById(id);
      if (popinfoListTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups have passed.
      return new FanshipListRowBinding((ConstraintLayout) rootView, arrow, popinfoListDate,
          popinfoListIcon, popinfoListTitle);
    }
    // The failure surfaces as a NullPointerException carrying the full resource name of the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
