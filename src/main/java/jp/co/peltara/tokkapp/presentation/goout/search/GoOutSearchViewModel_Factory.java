/*
 * Builds GoOutSearchViewModel from three spot search history use cases: getting, saving and
 * deleting. The factory keeps one provider per use case and, on each get(), asks every provider
 * for an instance and passes the three to the view model constructor in that fixed order.
 */
package jp.co.peltara.tokkapp.presentation.goout.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.peltara.domain.usecase.DeleteSpotSearchHistory;
import jp.co.peltara.domain.usecase.GetSpotSearchHistory;
import jp.co.peltara.domain.usecase.SaveSpotSearchHistory;

public final class GoOutSearchViewModel_Factory implements Factory<GoOutSearchViewModel> {
  private final Provider<GetSpotSearchHistory> _getHistoryProvider;

  private final Provider<SaveSpotSearchHistory> _saveHistoryProvider;

  private final Provider<DeleteSpotSearchHistory> _deleteHistoryProvider;

  public GoOutSearchViewModel_Factory(Provider<GetSpotSearchHistory> _getHistoryProvider,
      Provider<SaveSpotSearchHistory> _saveHistoryProvider,
      Provider<DeleteSpotSearchHistory> _deleteHistoryProvider) {
    this._getHistoryProvider = _getHistoryProvider;
    this._saveHistoryProvider = _saveHistoryProvider;
    this._deleteHistoryProvider = _deleteHistoryProvider;
  }

  @Override
  public GoOutSearchViewModel get() {
    // Providers are read at call time, not at construction, so each view model gets whatever
    // instances the providers supply then; argument order must match the constructor's get, save,
    // delete order.
    return newInstance(_getHistoryProvider.get(), _saveHistoryProvider.get(), _deleteHistoryProvider.get());
  }

  public static GoOutSearchViewModel_Factory create(
      Provider<GetSpotSearchHistory> _getHistoryProvider,
      Provider<SaveSpotSearchHistory> _saveHistoryProvider,
      Provider<DeleteSpotSearchHistory> _deleteHistoryProvider) {
    return new GoOutSearchViewModel_Factory(_getHistoryProvider, _saveHistoryProvider, _deleteHistoryProvider);
  }

  public static GoOutSearchViewModel newInstance(GetSpotSearchHistory _getHistory,
      SaveSpotSearchHistory _saveHistory, DeleteSpotSearchHistory _deleteHistory) {
    return new GoOutSearchViewModel(_getHistory, _saveHistory, _deleteHistory);
  }
}
