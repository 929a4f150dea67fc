/*
 * Wraps the fragment_mypage_top layout so callers reach its twenty-five child views through typed
 * final fields instead of repeated lookups. Control runs one way: either inflate overload inflates
 * the layout and passes the root to bind. bind finds every child by id, and only then does the
 * private constructor store them, so a built object never holds a null view. A layout that lacks
 * any listed id, or whose root is not a ConstraintLayout, fails inside bind with an exception
 * rather than later, when a field is used. The object keeps no state beyond these references and
 * does no work after construction.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import jp.co.peltara.tokkapp.R;
import jp.co.peltara.tokkapp.presentation.component.AppToolbar;
import jp.co.peltara.tokkapp.presentation.mypage.top.TickerView;

public final class FragmentMypageTopBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot; its type
   * matches the cast that bind applies to the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The bus and station tabs are each exposed as three fields: a ConstraintLayout container, a
   * background ImageView and a title TextView.
   */
  @NonNull
  public final ConstraintLayout busTab;

  @NonNull
  public final ImageView busTabBackground;

  @NonNull
  public final TextView busTabTitle;

  /**
   * The emergency and operation tickers have the same shape: a ConstraintLayout container, two
   * ImageViews and a TextView. The info ticker instead pairs a TickerView with its own container
   * and the icTicker image.
   */
  @NonNull
  public final ImageView emergencyIcTicker;

  @NonNull
  public final ImageView emergencyIcon;

  @NonNull
  public final TextView emergencyTicker;

  @NonNull
  public final ConstraintLayout emergencyTickerContainer;

  @NonNull
  public final AppCompatImageView icTicker;

  /**
   * Typed as the app's TickerView, so the assignment in bind casts whatever view carries
   * info_ticker to that class; a layout that declares a different class under that id fails there
   * with ClassCastException.
   */
  @NonNull
  public final TickerView infoTicker;

  @NonNull
  public final ConstraintLayout infoTickerContainer;

  @NonNull
  public final TextView labelPeltara;

  @NonNull
  public final NestedScrollView myPageScroll;

  @NonNull
  public final ImageView operationIcTicker;

  @NonNull
  public final ImageView operationIcon;

  @NonNull
  public final TextView operationTicker;

  @NonNull
  public final ConstraintLayout operationTickerContainer;

  /**
   * The recycler and the two pagers are only located here; nothing in this class attaches an
   * adapter, so they show no content until the owning screen sets one.
   */
  @NonNull
  public final RecyclerView photoRecycler;

  @NonNull
  public final ViewPager routePager;

  @NonNull
  public final AppCompatTextView showMore;

  @NonNull
  public final ViewPager stationPager;

  @NonNull
  public final ConstraintLayout stationTab;

  @NonNull
  public final ImageView stationTabBackground;

  @NonNull
  public final TextView stationTabTitle;

  @NonNull
  public final LinearLayout tab;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Private, so the only way in is through bind, which has already rejected every null; the
   * arguments arrive in field order and are stored unchanged.
   */
  private FragmentMypageTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout busTab, @NonNull ImageView busTabBackground,
      @NonNull TextView busTabTitle, @NonNull ImageView emergencyIcTicker,
      @NonNull ImageView emergencyIcon, @NonNull TextView emergencyTicker,
      @NonNull ConstraintLayout emergencyTickerContainer, @NonNull AppCompatImageView icTicker,
      @NonNull TickerView infoTicker, @NonNull ConstraintLayout infoTickerContainer,
      @NonNull TextView labelPeltara, @NonNull NestedScrollView myPageScroll,
      @NonNull ImageView operationIcTicker, @NonNull ImageView operationIcon,
      @NonNull TextView operationTicker, @NonNull ConstraintLayout operationTickerContainer,
      @NonNull RecyclerView photoRecycler, @NonNull ViewPager routePager,
      @NonNull AppCompatTextView showMore, @NonNull ViewPager stationPager,
      @NonNull ConstraintLayout stationTab, @NonNull ImageView stationTabBackground,
      @NonNull TextView stationTabTitle, @NonNull LinearLayout tab,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.busTab = busTab;
    this.busTabBackground = busTabBackground;
    this.busTabTitle = busTabTitle;
    this.emergencyIcTicker = emergencyIcTicker;
    this.emergencyIcon = emergencyIcon;
    this.emergencyTicker = emergencyTicker;
    this.emergencyTickerContainer = emergencyTickerContainer;
    this.icTicker = icTicker;
    this.infoTicker = infoTicker;
    this.infoTickerContainer = infoTickerContainer;
    this.labelPeltara = labelPeltara;
    this.myPageScroll = myPageScroll;
    this.operationIcTicker = operationIcTicker;
    this.operationIcon = operationIcon;
    this.operationTicker = operationTicker;
    this.operationTickerContainer = operationTickerContainer;
    this.photoRecycler = photoRecycler;
    this.routePager = routePager;
    this.showMore = showMore;
    this.stationPager = stationPager;
    this.stationTab = stationTab;
    this.stationTabBackground = stationTabBackground;
    this.stationTabTitle = stationTabTitle;
    this.tab = tab;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root reference that bind received, so attaching or removing it changes the
   * live hierarchy that every field points into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's
   * layout_width and layout_height attributes are not applied and the view comes back detached.
   */
  @NonNull
  public static FragmentMypageTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMypageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root itself rather than
    // parent, while a non-null parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_mypage_top, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws
    // NullPointerException after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMypageTopBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path with id still
    // holding the id that failed; a complete set never reaches that path, because the block
    // returns from inside.
    missingId: {
      id = R.id.bus_tab;
      ConstraintLayout busTab = rootView.findViewById(id);
      if (busTab == null) {
        break missingId;
      }

      id = R.id.bus_tab_background;
      ImageView busTabBackground = rootView.findViewById(id);
      if (busTabBackground == null) {
        break missingId;
      }

      id = R.id.bus_tab_title;
      TextView busTabTitle = rootView.findViewById(id);
      if (busTabTitle == null) {
        break missingId;
      }

      id = R.id.emergency_ic_ticker;
      ImageView emergencyIcTicker = rootView.findViewById(id);
      if (emergencyIcTicker == null) {
        break missingId;
      }

      id = R.id.emergency_icon;
      ImageView emergencyIcon = rootView.findViewById(id);
      if (emergencyIcon == null) {
        break missingId;
      }

      id = R.id.emergency_ticker;
      TextView emergencyTicker = rootView.findViewById(id);
      if (emergencyTicker == null) {
        break missingId;
      }

      id = R.id.emergency_ticker_container;
      ConstraintLayout emergencyTickerContainer = rootView.findViewById(id);
      if (emergencyTickerContainer == null) {
        break missingId;
      }

      id = R.id.ic_ticker;
      AppCompatImageView icTicker = rootView.findViewById(id);
      if (icTicker == null) {
        break missingId;
      }

      id = R.id.info_ticker;
      TickerView infoTicker = rootView.findViewById(id);
      if (infoTicker == null) {
        break missingId;
      }

      id = R.id.info_ticker_container;
      ConstraintLayout infoTickerContainer = rootView.findViewById(id);
      if (infoTickerContainer == null) {
        break missingId;
      }

      id = R.id.label_peltara;
      TextView labelPeltara = rootView.findViewById(id);
      if (labelPeltara == null) {
        break missingId;
      }

      id = R.id.my_page_scroll;
      NestedScrollView myPageScroll = rootView.findViewById(id);
      if (myPageScroll == null) {
        break missingId;
      }

      id = R.id.operation_ic_ticker;
      ImageView operationIcTicker = rootView.findViewById(id);
      if (operationIcTicker == null) {
        break missingId;
      }

      id = R.id.operation_icon;
      ImageView operationIcon = rootView.findViewById(id);
      if (operationIcon == null) {
        break missingId;
      }

      id = R.id.operation_ticker;
      TextView operationTicker = rootView.findViewById(id);
      if (operationTicker == null) {
        break missingId;
      }

      id = R.id.operation_ticker_container;
      ConstraintLayout operationTickerContainer = rootView.findViewById(id);
      if (operationTickerContainer == null) {
        break missingId;
      }

      id = R.id.photo_recycler;
      RecyclerView photoRecycler = rootView.findViewById(id);
      if (photoRecycler == null) {
        break missingId;
      }

      id = R.id.route_pager;
      ViewPager routePager = rootView.findViewById(id);
      if (routePager == null) {
        break missingId;
      }

      id = R.id.show_more;
      AppCompatTextView showMore = rootView.findViewById(id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.station_pager;
      ViewPager stationPager = rootView.findViewById(id);
      if (stationPager == null) {
        break missingId;
      }

      id = R.id.station_tab;
      ConstraintLayout stationTab = rootView.findViewById(id);
      if (stationTab == null) {
        break missingId;
      }

      id = R.id.station_tab_background;
      ImageView stationTabBackground = rootView.findViewById(id);
      if (stationTabBackground == null) {
        break missingId;
      }

      id = R.id.station_tab_title;
      TextView stationTabTitle = rootView.findViewById(id);
      if (stationTabTitle == null) {
        break missingId;
      }

      id = R.id.tab;
      LinearLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      // Worked case: if only toolbar is absent, all 24 earlier lookups succeed, id is left at
      // R.id.toolbar, and the thrown message ends with "id/toolbar".
      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast runs only after all 25 child lookups pass, and it throws ClassCastException when
      // the layout root is not a ConstraintLayout.
      return new FragmentMypageTopBinding((ConstraintLayout) rootView, busTab, busTabBackground,
          busTabTitle, emergencyIcTicker, emergencyIcon, emergencyTicker, emergencyTickerContainer,
          icTicker, infoTicker, infoTickerContainer, labelPeltara, myPageScroll, operationIcTicker,
          operationIcon, operationTicker, operationTickerContainer, photoRecycler, routePager,
          showMore, stationPager, stationTab, stationTabBackground, stationTabTitle, tab, toolbar);
    }
    // getResourceName gives the full name, for example "jp.co.peltara.tokkapp:id/bus_tab" when the
    // bus tab is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as an exception that carries the resource name rather than returned as
    // null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
