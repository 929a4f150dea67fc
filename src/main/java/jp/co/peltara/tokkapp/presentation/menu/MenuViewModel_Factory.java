/*
 * Creates MenuViewModel objects, which take no constructor arguments. create() returns one shared
 * factory from a nested holder class that is initialized on first use. Each get() still builds a
 * new view model.
 */
package jp.co.peltara.tokkapp.presentation.menu;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MenuViewModel_Factory implements Factory<MenuViewModel> {
  @Override
  public MenuViewModel get() {
    return newInstance();
  }

  public static MenuViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuViewModel newInstance() {
    return new MenuViewModel();
  }

  private static final class InstanceHolder {
    @SuppressWarnings("deprecation")
    private static final MenuViewModel_Factory INSTANCE = new MenuViewModel_Factory();
  }
}
