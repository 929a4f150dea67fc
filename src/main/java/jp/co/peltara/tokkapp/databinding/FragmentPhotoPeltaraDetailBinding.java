/*
 * Exposes eight child views of fragment_photo_peltara_detail as typed fields: text views, image
 * views, a ViewPager2 and a TabLayout. inflate produces the view tree and forwards its root to
 * bind, which looks up each id in turn. The first missing id aborts the whole binding with an
 * exception, so no caller sees a partly filled object. No listeners or adapters are set here; the
 * fields are plain references for the owning screen to configure.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.peltara.tokkapp.R;
import jp.co.peltara.tokkapp.presentation.component.AppToolbar;

/**
 * Binds the fragment_photo_peltara_detail layout: the root plus eight child views. All are non-null
 * once constructed, because the private constructor is reached only through bind.
 */
public final class FragmentPhotoPeltaraDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView heart;

  /**
   * indicator and pager are stored as separate fields; nothing here connects the TabLayout to the
   * ViewPager2, so any link between them is left to the code using this binding.
   */
  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final AppCompatImageView instaButton;

  @NonNull
  public final AppCompatTextView likeCount;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Argument order must match the call in bind, because adjacent parameters share types: date,
   * description and likeCount are all AppCompatTextView, and heart and instaButton are both
   * AppCompatImageView. A swap would still compile and would silently bind the wrong view.
   */
  private FragmentPhotoPeltaraDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView date, @NonNull AppCompatTextView description,
      @NonNull AppCompatImageView heart, @NonNull TabLayout indicator,
      @NonNull AppCompatImageView instaButton, @NonNull AppCompatTextView likeCount,
      @NonNull ViewPager2 pager, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.date = date;
    this.description = description;
    this.heart = heart;
    this.indicator = indicator;
    this.instaButton = instaButton;
    this.likeCount = likeCount;
    this.pager = pager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoPeltaraDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoPeltaraDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root comes back as itself and only takes LayoutParams from
    // parent; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_photo_peltara_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoPeltaraDetailBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order: date, description, heart, indicator, insta_button, likeCount,
      // pager, toolbar. That order decides which id a failure names when more than one is missing.
      id = R.id.date;
      AppCompatTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.heart;
      AppCompatImageView heart = rootView.findViewById(id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.insta_button;
      AppCompatImageView instaButton = rootView.findViewById(id);
      if (instaButton == null) {
        break missingId;
      }

      // This id is spelled likeCount rather than in snake_case; the layout must declare exactly
      // that name for the lookup to succeed.
      id = R.id.likeCount;
      AppCompatTextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentPhotoPeltaraDetailBinding((ConstraintLayout) rootView, date, description,
          heart, indicator, instaButton, likeCount, pager, toolbar);
    }
    // Worked case: a layout lacking only pager passes six lookups and fails on the seventh, so the
    // message ends with "id/pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
