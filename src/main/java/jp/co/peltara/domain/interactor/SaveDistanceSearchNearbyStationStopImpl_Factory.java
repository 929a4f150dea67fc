/*
 * Builds SaveDistanceSearchNearbyStationStopImpl objects from a stored StationRepository provider.
 * The repository is fetched only when get() runs, and newInstance constructs a new instance on
 * each call.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.StationRepository;

public final class SaveDistanceSearchNearbyStationStopImpl_Factory implements Factory<SaveDistanceSearchNearbyStationStopImpl> {
  private final Provider<StationRepository> _repositoryProvider;

  public SaveDistanceSearchNearbyStationStopImpl_Factory(
      Provider<StationRepository> _repositoryProvider) {
    this._repositoryProvider = _repositoryProvider;
  }

  @Override
  public SaveDistanceSearchNearbyStationStopImpl get() {
    return newInstance(_repositoryProvider.get());
  }

  public static SaveDistanceSearchNearbyStationStopImpl_Factory create(
      Provider<StationRepository> _repositoryProvider) {
    return new SaveDistanceSearchNearbyStationStopImpl_Factory(_repositoryProvider);
  }

  /**
   * Lets a caller that already has a StationRepository construct the object without any provider.
   */
  public static SaveDistanceSearchNearbyStationStopImpl newInstance(
      StationRepository _repository) {
    return new SaveDistanceSearchNearbyStationStopImpl(_repository);
  }
}
