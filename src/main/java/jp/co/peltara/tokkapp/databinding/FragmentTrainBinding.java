/*
 * Wraps the fragment_train layout, whose only required child is the nav_host_train
 * FragmentContainerView. inflate builds the layout without letting the inflater attach it, adds it
 * to parent only on request, then calls bind. bind returns the binding, or throws a
 * NullPointerException with the resource name of nav_host_train if that view is absent.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class FragmentTrainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FragmentContainerView; a view with this ID of another class makes the cast in bind
   * throw ClassCastException.
   */
  @NonNull
  public final FragmentContainerView navHostTrain;

  private FragmentTrainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostTrain) {
    this.rootView = rootView;
    this.navHostTrain = navHostTrain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_host_train;
      FragmentContainerView navHostTrain = (FragmentContainerView) rootView.findViewById(id);
      if (navHostTrain == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to match getRoot's return type; a root of another
      // type throws ClassCastException here.
      return new FragmentTrainBinding((ConstraintLayout) rootView, navHostTrain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
