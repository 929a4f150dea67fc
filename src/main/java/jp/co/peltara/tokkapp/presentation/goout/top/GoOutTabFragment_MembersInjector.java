/*
 * Sets the _getSpot field of an existing GoOutTabFragment. injectMembers takes a GetSpot from the
 * stored provider and hands it to the static setter.
 */
package jp.co.peltara.tokkapp.presentation.goout.top;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.peltara.domain.usecase.GetSpot;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GoOutTabFragment_MembersInjector implements MembersInjector<GoOutTabFragment> {
  private final Provider<GetSpot> _getSpotProvider;

  public GoOutTabFragment_MembersInjector(Provider<GetSpot> _getSpotProvider) {
    this._getSpotProvider = _getSpotProvider;
  }

  public static MembersInjector<GoOutTabFragment> create(Provider<GetSpot> _getSpotProvider) {
    return new GoOutTabFragment_MembersInjector(_getSpotProvider);
  }

  @Override
  public void injectMembers(GoOutTabFragment instance) {
    // Each call takes a value from the provider again and replaces the current field value.
    inject_getSpot(instance, _getSpotProvider.get());
  }

  public static void inject_getSpot(GoOutTabFragment instance, GetSpot _getSpot) {
    // Assigns the field directly, so it must stay non-private and in this package's reach.
    instance._getSpot = _getSpot;
  }
}
