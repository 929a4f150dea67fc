/*
 * Builds GetDistanceSearchNearbyStationStopImpl from a StationRepository; get() resolves the
 * provider and passes the repository to newInstance, producing a new object per call.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.repository.StationRepository;

public final class GetDistanceSearchNearbyStationStopImpl_Factory implements Factory<GetDistanceSearchNearbyStationStopImpl> {
  /**
   * Resolved only inside get(), so constructing the factory requests no repository.
   */
  private final Provider<StationRepository> _repositoryProvider;

  public GetDistanceSearchNearbyStationStopImpl_Factory(
      Provider<StationRepository> _repositoryProvider) {
    this._repositoryProvider = _repositoryProvider;
  }

  @Override
  public GetDistanceSearchNearbyStationStopImpl get() {
    return newInstance(_repositoryProvider.get());
  }

  public static GetDistanceSearchNearbyStationStopImpl_Factory create(
      Provider<StationRepository> _repositoryProvider) {
    return new GetDistanceSearchNearbyStationStopImpl_Factory(_repositoryProvider);
  }

  /**
   * Takes an already-resolved repository; the constructor call never returns null.
   */
  public static GetDistanceSearchNearbyStationStopImpl newInstance(StationRepository _repository) {
    return new GetDistanceSearchNearbyStationStopImpl(_repository);
  }
}
