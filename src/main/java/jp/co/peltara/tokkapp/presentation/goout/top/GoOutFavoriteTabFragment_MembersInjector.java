/*
 * Fills the getFavoriteSpot field of a GoOutFavoriteTabFragment that was created elsewhere.
 * injectMembers takes one GetFavoriteSpot from the stored provider and passes it to the static
 * setter, which assigns the field directly.
 */
package jp.co.peltara.tokkapp.presentation.goout.top;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.peltara.domain.usecase.GetFavoriteSpot;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GoOutFavoriteTabFragment_MembersInjector implements MembersInjector<GoOutFavoriteTabFragment> {
  private final Provider<GetFavoriteSpot> getFavoriteSpotProvider;

  public GoOutFavoriteTabFragment_MembersInjector(
      Provider<GetFavoriteSpot> getFavoriteSpotProvider) {
    this.getFavoriteSpotProvider = getFavoriteSpotProvider;
  }

  public static MembersInjector<GoOutFavoriteTabFragment> create(
      Provider<GetFavoriteSpot> getFavoriteSpotProvider) {
    return new GoOutFavoriteTabFragment_MembersInjector(getFavoriteSpotProvider);
  }

  @Override
  public void injectMembers(GoOutFavoriteTabFragment instance) {
    // Takes a value from the provider on each call and overwrites any earlier field value.
    injectGetFavoriteSpot(instance, getFavoriteSpotProvider.get());
  }

  // Static, so the field can be set with a given value and no provider.
  public static void injectGetFavoriteSpot(GoOutFavoriteTabFragment instance,
      GetFavoriteSpot getFavoriteSpot) {
    // Direct field write, so the fragment's field must be visible from this package and cannot be
    // private.
    instance.getFavoriteSpot = getFavoriteSpot;
  }
}
