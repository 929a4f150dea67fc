/*
 * Builds a GoOutTopViewModel from a spot-kind use case, an event tracker and a favorite-update use
 * case. The providers are stored at construction. Each get asks all three providers and passes the
 * values to newInstance in the view model's constructor order.
 */
package jp.co.peltara.tokkapp.presentation.goout.top;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.usecase.GetSpotKind;
import jp.co.peltara.domain.usecase.UpdateFavoriteSpot;
import jp.co.peltara.tokkapp.ext.EventTracker;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GoOutTopViewModel_Factory implements Factory<GoOutTopViewModel> {
  // The three provider fields mirror the constructor order: spot kind, tracker, then favorite
  // update.
  private final Provider<GetSpotKind> getSpotKindProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<UpdateFavoriteSpot> _updateFavoriteProvider;

  public GoOutTopViewModel_Factory(Provider<GetSpotKind> getSpotKindProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<UpdateFavoriteSpot> _updateFavoriteProvider) {
    this.getSpotKindProvider = getSpotKindProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this._updateFavoriteProvider = _updateFavoriteProvider;
  }

  @Override
  public GoOutTopViewModel get() {
    // Each call builds a new view model and asks each provider once, in constructor order.
    return newInstance(getSpotKindProvider.get(), eventTrackerProvider.get(), _updateFavoriteProvider.get());
  }

  // Does the same as the public constructor, as a static entry point for the graph wiring.
  public static GoOutTopViewModel_Factory create(Provider<GetSpotKind> getSpotKindProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<UpdateFavoriteSpot> _updateFavoriteProvider) {
    return new GoOutTopViewModel_Factory(getSpotKindProvider, eventTrackerProvider, _updateFavoriteProvider);
  }

  // Lets a caller build the view model from values it already holds, bypassing the providers.
  public static GoOutTopViewModel newInstance(GetSpotKind getSpotKind, EventTracker eventTracker,
      UpdateFavoriteSpot _updateFavorite) {
    return new GoOutTopViewModel(getSpotKind, eventTracker, _updateFavorite);
  }
}
