/*
 * Creates GPSSearchSettingViewModel objects for Dagger from three providers:
 * SaveDistanceSearchNearbyStationStop, GetDistanceSearchNearbyStationStop and EventTracker. The
 * constructor stores the three providers. get() calls each provider and forwards the values to the
 * static newInstance, which invokes the view model's constructor. create() wraps the three
 * providers in a new factory.
 */
package jp.co.peltara.tokkapp.presentation.menu.gpssearchsetting;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.usecase.GetDistanceSearchNearbyStationStop;
import jp.co.peltara.domain.usecase.SaveDistanceSearchNearbyStationStop;
import jp.co.peltara.tokkapp.ext.EventTracker;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GPSSearchSettingViewModel_Factory implements Factory<GPSSearchSettingViewModel> {
  // Provider for the saving use case. Like the other two fields, it is set once in the constructor
  // and read on every get().
  private final Provider<SaveDistanceSearchNearbyStationStop> saveDistanceSearchNearbyStationStopProvider;

  private final Provider<GetDistanceSearchNearbyStationStop> getDistanceSearchNearbyStationStopProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public GPSSearchSettingViewModel_Factory(
      Provider<SaveDistanceSearchNearbyStationStop> saveDistanceSearchNearbyStationStopProvider,
      Provider<GetDistanceSearchNearbyStationStop> getDistanceSearchNearbyStationStopProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.saveDistanceSearchNearbyStationStopProvider = saveDistanceSearchNearbyStationStopProvider;
    this.getDistanceSearchNearbyStationStopProvider = getDistanceSearchNearbyStationStopProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public GPSSearchSettingViewModel get() {
    // Each provider is called once per get(), in the order save, get, then tracker, and a new view
    // model is returned every time.
    return newInstance(saveDistanceSearchNearbyStationStopProvider.get(), getDistanceSearchNearbyStationStopProvider.get(), eventTrackerProvider.get());
  }

  public static GPSSearchSettingViewModel_Factory create(
      Provider<SaveDistanceSearchNearbyStationStop> saveDistanceSearchNearbyStationStopProvider,
      Provider<GetDistanceSearchNearbyStationStop> getDistanceSearchNearbyStationStopProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new GPSSearchSettingViewModel_Factory(saveDistanceSearchNearbyStationStopProvider, getDistanceSearchNearbyStationStopProvider, eventTrackerProvider);
  }

  public static GPSSearchSettingViewModel newInstance(
      SaveDistanceSearchNearbyStationStop saveDistanceSearchNearbyStationStop,
      GetDistanceSearchNearbyStationStop getDistanceSearchNearbyStationStop,
      EventTracker eventTracker) {
    // The three values go straight to the constructor without checks, so a null from any provider
    // reaches the view model unchanged.
    return new GPSSearchSettingViewModel(saveDistanceSearchNearbyStationStop, getDistanceSearchNearbyStationStop, eventTracker);
  }
}
