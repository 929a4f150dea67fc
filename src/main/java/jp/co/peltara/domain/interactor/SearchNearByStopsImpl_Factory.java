/*
 * Builds SearchNearByStopsImpl objects from two providers, a StationRepository and a GeoUtils.
 * get() resolves both, repository first, and passes them to newInstance in the order the
 * SearchNearByStopsImpl constructor expects. Nothing is cached between calls.
 */
package jp.co.peltara.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.core.GeoUtils;
import jp.co.peltara.domain.repository.StationRepository;

public final class SearchNearByStopsImpl_Factory implements Factory<SearchNearByStopsImpl> {
  private final Provider<StationRepository> _repositoryProvider;

  private final Provider<GeoUtils> _geoUtilProvider;

  public SearchNearByStopsImpl_Factory(Provider<StationRepository> _repositoryProvider,
      Provider<GeoUtils> _geoUtilProvider) {
    this._repositoryProvider = _repositoryProvider;
    this._geoUtilProvider = _geoUtilProvider;
  }

  @Override
  public SearchNearByStopsImpl get() {
    // Because arguments are evaluated left to right, the GeoUtils provider is asked only after the
    // repository provider returns.
    return newInstance(_repositoryProvider.get(), _geoUtilProvider.get());
  }

  public static SearchNearByStopsImpl_Factory create(Provider<StationRepository> _repositoryProvider,
      Provider<GeoUtils> _geoUtilProvider) {
    return new SearchNearByStopsImpl_Factory(_repositoryProvider, _geoUtilProvider);
  }

  public static SearchNearByStopsImpl newInstance(StationRepository _repository,
      GeoUtils _geoUtil) {
    return new SearchNearByStopsImpl(_repository, _geoUtil);
  }
}
