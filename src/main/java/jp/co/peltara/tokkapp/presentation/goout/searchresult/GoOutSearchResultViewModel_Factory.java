/*
 * Builds a GoOutSearchResultViewModel from two use cases. The constructor or create stores one
 * Provider per dependency. Each get call then takes a value from both providers and passes them to
 * newInstance, which calls the view model constructor.
 */
package jp.co.peltara.tokkapp.presentation.goout.searchresult;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.usecase.SaveSpotSearchHistory;
import jp.co.peltara.domain.usecase.SearchSpots;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GoOutSearchResultViewModel_Factory implements Factory<GoOutSearchResultViewModel> {
  // Supplies the SearchSpots use case, which is the first constructor argument of the view model.
  private final Provider<SearchSpots> _searchSpotsProvider;

  // Supplies the SaveSpotSearchHistory use case, which is the second constructor argument.
  private final Provider<SaveSpotSearchHistory> _saveHistoryProvider;

  public GoOutSearchResultViewModel_Factory(Provider<SearchSpots> _searchSpotsProvider,
      Provider<SaveSpotSearchHistory> _saveHistoryProvider) {
    this._searchSpotsProvider = _searchSpotsProvider;
    this._saveHistoryProvider = _saveHistoryProvider;
  }

  @Override
  public GoOutSearchResultViewModel get() {
    // Each call builds a new view model. The providers are asked in constructor order: search
    // first, then history.
    return newInstance(_searchSpotsProvider.get(), _saveHistoryProvider.get());
  }

  // Does the same as the public constructor, as a static entry point for the graph wiring.
  public static GoOutSearchResultViewModel_Factory create(Provider<SearchSpots> _searchSpotsProvider,
      Provider<SaveSpotSearchHistory> _saveHistoryProvider) {
    return new GoOutSearchResultViewModel_Factory(_searchSpotsProvider, _saveHistoryProvider);
  }

  // Lets a caller build the view model from values it already holds, with no Provider involved.
  public static GoOutSearchResultViewModel newInstance(SearchSpots _searchSpots,
      SaveSpotSearchHistory _saveHistory) {
    return new GoOutSearchResultViewModel(_searchSpots, _saveHistory);
  }
}
