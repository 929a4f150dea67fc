/*
 * Holds typed references to the views of the fragment_spot_detail layout so callers can reach them
 * without doing their own lookups. A caller either calls inflate, which builds the layout from
 * resources and hands its root to bind, or calls bind directly on a view tree that already exists.
 * bind looks up each of the 24 required child views by ID and stops at the first one that is
 * absent, reporting it by resource name in a NullPointerException. When all 24 are found, bind
 * passes them and the root to the private constructor. Every field is final and is set only in
 * that constructor.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.peltara.tokkapp.R;
import jp.co.peltara.tokkapp.presentation.component.AppToolbar;

public final class FragmentSpotDetailBinding implements ViewBinding {
  /**
   * Root of the tree given to bind, returned unchanged by getRoot; each child field below was
   * found beneath it, or is the root itself if the root's own ID matched.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final TextView callText;

  @NonNull
  public final TextView callTitle;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView holidayIcon;

  @NonNull
  public final TextView holidayText;

  @NonNull
  public final TextView holidayTitle;

  /**
   * The lookup casts the result to TabLayout, so a view with this ID but of another class fails
   * with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ConstraintLayout noImage;

  @NonNull
  public final TextView openingTime;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageView priceIcon;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final AppCompatButton showRecommendRouteBtn;

  @NonNull
  public final TextView spotAdress;

  @NonNull
  public final ImageView spotIcon;

  @NonNull
  public final TextView spotName;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView timeTitle;

  /**
   * AppToolbar is the app's own component class. The same toolbar ID is also looked up by
   * FragmentTrainTopBinding, and the two do not interfere because each bind searches only under
   * the root it is given.
   */
  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final ImageView trainIcon;

  @NonNull
  public final TextView trainStopDistance;

  /**
   * Private, so instances come only from bind, directly or through inflate; bind has already
   * ensured no argument is null, and the constructor stores the references without further checks.
   */
  private FragmentSpotDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callIcon, @NonNull TextView callText, @NonNull TextView callTitle,
      @NonNull TextView category, @NonNull TextView description, @NonNull ImageView holidayIcon,
      @NonNull TextView holidayText, @NonNull TextView holidayTitle, @NonNull TabLayout indicator,
      @NonNull ConstraintLayout noImage, @NonNull TextView openingTime, @NonNull ViewPager2 pager,
      @NonNull ImageView priceIcon, @NonNull TextView priceText, @NonNull TextView priceTitle,
      @NonNull AppCompatButton showRecommendRouteBtn, @NonNull TextView spotAdress,
      @NonNull ImageView spotIcon, @NonNull TextView spotName, @NonNull ImageView timeIcon,
      @NonNull TextView timeTitle, @NonNull AppToolbar toolbar, @NonNull ImageView trainIcon,
      @NonNull TextView trainStopDistance) {
    this.rootView = rootView;
    this.callIcon = callIcon;
    this.callText = callText;
    this.callTitle = callTitle;
    this.category = category;
    this.description = description;
    this.holidayIcon = holidayIcon;
    this.holidayText = holidayText;
    this.holidayTitle = holidayTitle;
    this.indicator = indicator;
    this.noImage = noImage;
    this.openingTime = openingTime;
    this.pager = pager;
    this.priceIcon = priceIcon;
    this.priceText = priceText;
    this.priceTitle = priceTitle;
    this.showRecommendRouteBtn = showRecommendRouteBtn;
    this.spotAdress = spotAdress;
    this.spotIcon = spotIcon;
    this.spotName = spotName;
    this.timeIcon = timeIcon;
    this.timeTitle = timeTitle;
    this.toolbar = toolbar;
    this.trainIcon = trainIcon;
    this.trainStopDistance = trainStopDistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Declared as ConstraintLayout rather than the View that ViewBinding declares, because bind
    // casts the root to that type before construction.
    return rootView;
  }

  @NonNull
  public static FragmentSpotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater uses parent only to
    // build layout params. Attaching is done explicitly below, which keeps root as the inflated
    // layout; if the inflater attached it, inflate would return parent instead.
    View root = inflater.inflate(R.layout.fragment_spot_detail, parent, false);
    // attachToParent true requires a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view is reported even when the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSpotDetailBinding bind(@NonNull View rootView) {
    // Records the ID being searched at each step, and is written before each findViewById so that
    // after a break it names the view that was not found.
    int id;
    // The labeled block is left either by the return at its end or by a break at the first null
    // lookup, so the code after it runs only on failure. Lookups run in field order: if both
    // call_text and spot_name are absent, id stays at call_text and only that one is reported.
    missingId: {
      id = R.id.call_icon;
      ImageView callIcon = (ImageView) rootView.findViewById(id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.call_text;
      TextView callText = (TextView) rootView.findViewById(id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.call_title;
      TextView callTitle = (TextView) rootView.findViewById(id);
      if (callTitle == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = (TextView) rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.holiday_icon;
      ImageView holidayIcon = (ImageView) rootView.findViewById(id);
      if (holidayIcon == null) {
        break missingId;
      }

      id = R.id.holiday_text;
      TextView holidayText = (TextView) rootView.findViewById(id);
      if (holidayText == null) {
        break missingId;
      }

      id = R.id.holiday_title;
      TextView holidayTitle = (TextView) rootView.findViewById(id);
      if (holidayTitle == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = (TabLayout) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.no_image;
      ConstraintLayout noImage = (ConstraintLayout) rootView.findViewById(id);
      if (noImage == null) {
        break missingId;
      }

      id = R.id.opening_time;
      TextView openingTime = (TextView) rootView.findViewById(id);
      if (openingTime == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.price_icon;
      ImageView priceIcon = (ImageView) rootView.findViewById(id);
      if (priceIcon == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = (TextView) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = (TextView) rootView.findViewById(id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.show_recommend_route_btn;
      AppCompatButton showRecommendRouteBtn = (AppCompatButton) rootView.findViewById(id);
      if (showRecommendRouteBtn == null) {
        break missingId;
      }

      id = R.id.spot_adress;
      TextView spotAdress = (TextView) rootView.findViewById(id);
      if (spotAdress == null) {
        break missingId;
      }

      id = R.id.spot_icon;
      ImageView spotIcon = (ImageView) rootView.findViewById(id);
      if (spotIcon == null) {
        break missingId;
      }

      id = R.id.spot_name;
      TextView spotName = (TextView) rootView.findViewById(id);
      if (spotName == null) {
        break missingId;
      }

      id = R.id.time_icon;
      ImageView timeIcon = (ImageView) rootView.findViewById(id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.time_title;
      TextView timeTitle = (TextView) rootView.findViewById(id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = (AppToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.train_icon;
      ImageView trainIcon = (ImageView) rootView.findViewById(id);
      if (trainIcon == null) {
        break missingId;
      }

      id = R.id.train_stop_distance;
      TextView trainStopDistance = (TextView) rootView.findViewById(id);
      if (trainStopDistance == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The root is cast to ConstraintLayout here, so
      // a root of another type throws ClassCastException after the searches.
      return new FragmentSpotDetailBinding((ConstraintLayout) rootView, callIcon, callText,
          callTitle, category, description, holidayIcon, holidayText, holidayTitle, indicator,
          noImage, openingTime, pager, priceIcon, priceText, priceTitle, showRecommendRouteBtn,
          spotAdress, spotIcon, spotName, timeIcon, timeTitle, toolbar, trainIcon,
          trainStopDistance);
    }
    // Turns the numeric ID into its full resource name, e.g. R.id.call_icon becomes
    // "jp.co.peltara.tokkapp:id/call_icon".
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name obtained just above, which pinpoints the layout
    // ID that has no matching view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
