/*
 * Declares one method that injects dependencies into a given MyStationMyBusStopListFragment.
 */
package jp.co.peltara.tokkapp.presentation.mystop.list;

public interface MyStationMyBusStopListFragment_GeneratedInjector {
  void injectMyStationMyBusStopListFragment(
      MyStationMyBusStopListFragment myStationMyBusStopListFragment);
}
