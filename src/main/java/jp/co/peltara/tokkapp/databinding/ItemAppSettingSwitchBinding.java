/*
 * Binds the item_app_setting_switch layout, giving typed access to a separator, a SwitchCompat and
 * a title TextView under a ConstraintLayout root. inflate creates the tree and calls bind. bind
 * finds the three children in order and throws on the first absent one, so no field of a returned
 * binding is null.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class ItemAppSettingSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final SwitchCompat switchBtn;

  @NonNull
  public final TextView title;

  private ItemAppSettingSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separator, @NonNull SwitchCompat switchBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.separator = separator;
    this.switchBtn = switchBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppSettingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppSettingSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. The addView below adds it once, only if attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_app_setting_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppSettingSwitchBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Checked in the order separator, switch_btn, title. For example, with switch_btn absent the
    // break leaves id at R.id.switch_btn and title is never searched.
    missingId: {
      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchCompat switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Wraps the root cast to ConstraintLayout, which throws ClassCastException for any other
      // root type.
      return new ItemAppSettingSwitchBinding((ConstraintLayout) rootView, separator, switchBtn,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
