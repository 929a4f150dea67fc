/*
 * Binds one item_no_item layout, exposing its root as a public field and its single text view. The
 * inflate overloads inflate the layout, attach it to a parent on request and pass it to bind. bind
 * casts the root first, then requires text_no_item to be present.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class ItemNoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, made public because rootView is private.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textNoItem;

  private ItemNoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull TextView textNoItem) {
    this.rootView = rootView;
    this.root = root;
    this.textNoItem = textNoItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; addView below attaches the root, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_no_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // The root was already cast above, so a root that is not a ConstraintLayout throws a
    // ClassCastException before text_no_item is searched.
    int id = R.id.text_no_item;
    TextView textNoItem = rootView.findViewById(id);
    if (textNoItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // root and the cast rootView are one instance, so the root field and getRoot return the same
    // view.
    return new ItemNoItemBinding((ConstraintLayout) rootView, root, textNoItem);
  }
}
