/*
 * Builds a SpotDetailViewModel from three use cases and an event tracker. A Provider for each one
 * is stored at construction. Each get takes one value from every provider and passes them, in
 * constructor order, to newInstance, which calls the view model constructor directly.
 */
package jp.co.peltara.tokkapp.presentation.goout.spotDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.usecase.GetFavorite;
import jp.co.peltara.domain.usecase.GetSpotDetail;
import jp.co.peltara.domain.usecase.UpdateFavoriteSpot;
import jp.co.peltara.tokkapp.ext.EventTracker;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SpotDetailViewModel_Factory implements Factory<SpotDetailViewModel> {
  // There is one provider per view model constructor argument, and the field order matches the
  // argument order of newInstance.
  private final Provider<GetSpotDetail> _getSpotDetailProvider;

  private final Provider<GetFavorite> _getFavoriteProvider;

  private final Provider<UpdateFavoriteSpot> _updateFavoriteProvider;

  // Supplies the EventTracker, which is the last constructor argument.
  private final Provider<EventTracker> _eventTrackerProvider;

  public SpotDetailViewModel_Factory(Provider<GetSpotDetail> _getSpotDetailProvider,
      Provider<GetFavorite> _getFavoriteProvider,
      Provider<UpdateFavoriteSpot> _updateFavoriteProvider,
      Provider<EventTracker> _eventTrackerProvider) {
    this._getSpotDetailProvider = _getSpotDetailProvider;
    this._getFavoriteProvider = _getFavoriteProvider;
    this._updateFavoriteProvider = _updateFavoriteProvider;
    this._eventTrackerProvider = _eventTrackerProvider;
  }

  @Override
  public SpotDetailViewModel get() {
    // Each call builds a new view model and asks each of the four providers once. The order is
    // detail, favorite lookup, favorite update, then tracker.
    return newInstance(_getSpotDetailProvider.get(), _getFavoriteProvider.get(), _updateFavoriteProvider.get(), _eventTrackerProvider.get());
  }

  // Does the same as the public constructor, as a static entry point for the graph wiring.
  public static SpotDetailViewModel_Factory create(
      Provider<GetSpotDetail> _getSpotDetailProvider,
      Provider<GetFavorite> _getFavoriteProvider,
      Provider<UpdateFavoriteSpot> _updateFavoriteProvider,
      Provider<EventTracker> _eventTrackerProvider) {
    return new SpotDetailViewModel_Factory(_getSpotDetailProvider, _getFavoriteProvider, _updateFavoriteProvider, _eventTrackerProvider);
  }

  // Lets a caller build the view model from values it already holds, without going through the
  // providers.
  public static SpotDetailViewModel newInstance(GetSpotDetail _getSpotDetail,
      GetFavorite _getFavorite, UpdateFavoriteSpot _updateFavorite, EventTracker _eventTracker) {
    return new SpotDetailViewModel(_getSpotDetail, _getFavorite, _updateFavorite, _eventTracker);
  }
}
