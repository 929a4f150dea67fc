/*
 * Binds the my-route registration layout: inflate builds the tree from
 * R.layout.fragment_my_route_register and bind resolves ten children by id. These include start
 * and goal containers with their point-name text views, a description group, an image and the
 * register button. Each lookup runs in order inside a labeled block, and the first id that is not
 * found is reported by resource name in a NullPointerException. A returned binding has all fields
 * non-null and sharing the tree getRoot returns.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;
import jp.co.peltara.tokkapp.presentation.component.AppToolbar;

public final class FragmentMyRouteRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final LinearLayout descriptionView;

  /**
   * Typed as LinearLayout, so the goal id must name a LinearLayout in the layout, or the
   * assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout goal;

  @NonNull
  public final TextView goalPointName;

  @NonNull
  public final LinearLayout groupView;

  @NonNull
  public final ImageView routeInputImage;

  @NonNull
  public final LinearLayout start;

  @NonNull
  public final TextView startPointName;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final AppToolbar toolbar;

  private FragmentMyRouteRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRegister, @NonNull LinearLayout descriptionView,
      @NonNull LinearLayout goal, @NonNull TextView goalPointName,
      @NonNull LinearLayout groupView, @NonNull ImageView routeInputImage,
      @NonNull LinearLayout start, @NonNull TextView startPointName,
      @NonNull TextView textDescription, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.descriptionView = descriptionView;
    this.goal = goal;
    this.goalPointName = goalPointName;
    this.groupView = groupView;
    this.routeInputImage = routeInputImage;
    this.start = start;
    this.startPointName = startPointName;
    this.textDescription = textDescription;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyRouteRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyRouteRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root rather than the parent,
    // which bind depends on. The parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_my_route_register, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyRouteRegisterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_register;
      AppCompatButton btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      // Ids such as descriptionView, groupView and routeInputImage are camel case in the layout,
      // so the R.id names match the field names directly. Snake-case ids like goal_point_name map
      // to camel-case fields.
      id = R.id.descriptionView;
      LinearLayout descriptionView = rootView.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.goal;
      LinearLayout goal = rootView.findViewById(id);
      if (goal == null) {
        break missingId;
      }

      id = R.id.goal_point_name;
      TextView goalPointName = rootView.findViewById(id);
      if (goalPointName == null) {
        break missingId;
      }

      id = R.id.groupView;
      LinearLayout groupView = rootView.findViewById(id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.routeInputImage;
      ImageView routeInputImage = rootView.findViewById(id);
      if (routeInputImage == null) {
        break missingId;
      }

      id = R.id.start;
      LinearLayout start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_point_name;
      TextView startPointName = rootView.findViewById(id);
      if (startPointName == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast requires a ConstraintLayout
      // root element.
      return new FragmentMyRouteRegisterBinding((ConstraintLayout) rootView, btnRegister,
          descriptionView, goal, goalPointName, groupView, routeInputImage, start, startPointName,
          textDescription, toolbar);
    }
    // id still holds the failing lookup. For instance, a missing start_point_name yields a message
    // ending in <package>:id/start_point_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
