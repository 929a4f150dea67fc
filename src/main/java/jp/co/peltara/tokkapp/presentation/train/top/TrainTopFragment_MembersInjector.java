/*
 * Injects a GeoUtils into an existing TrainTopFragment by assigning its _geoUtils field.
 * injectMembers asks the provider for a value each time it runs. The static inject_geoUtils sets
 * the field with a value the caller already holds.
 */
package jp.co.peltara.tokkapp.presentation.train.top;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.peltara.core.GeoUtils;

public final class TrainTopFragment_MembersInjector implements MembersInjector<TrainTopFragment> {
  private final Provider<GeoUtils> geoUtilsProvider;

  public TrainTopFragment_MembersInjector(Provider<GeoUtils> geoUtilsProvider) {
    this.geoUtilsProvider = geoUtilsProvider;
  }

  public static MembersInjector<TrainTopFragment> create(Provider<GeoUtils> geoUtilsProvider) {
    return new TrainTopFragment_MembersInjector(geoUtilsProvider);
  }

  @Override
  public void injectMembers(TrainTopFragment instance) {
    inject_geoUtils(instance, geoUtilsProvider.get());
  }

  public static void inject_geoUtils(TrainTopFragment instance, GeoUtils geoUtils) {
    // A plain field write, so _geoUtils must stay visible to this class, and any earlier value is
    // replaced.
    instance._geoUtils = geoUtils;
  }
}
