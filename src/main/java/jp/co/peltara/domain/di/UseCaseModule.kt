/*
 * Wires the domain layer's use-case interfaces to their concrete implementations in Hilt's
 * application-wide component. Each provider receives repositories, and in one case GeoUtils, that
 * Dagger resolves from bindings elsewhere in the graph. It passes them to an Impl constructor and
 * returns the result typed as the interface, so consumers inject only the interface. Every
 * provider is marked @Singleton, so Dagger builds each use case at most once per
 * SingletonComponent and hands that same instance to every injection site. No provider calls
 * another; Dagger derives the creation order from the parameter lists.
 */
package jp.co.peltara.domain.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import jp.co.peltara.core.GeoUtils
import jp.co.peltara.domain.interactor.CheckRouteContainPeltaraLineImpl
import jp.co.peltara.domain.interactor.CheckVersionImpl
import jp.co.peltara.domain.interactor.DeleteSpotSearchHistoryImpl
import jp.co.peltara.domain.interactor.GetAllBusStopImpl
import jp.co.peltara.domain.interactor.GetAllStationImpl
import jp.co.peltara.domain.interactor.GetBusStopPolesImpl
import jp.co.peltara.domain.interactor.GetDistanceSearchNearbyStationStopImpl
import jp.co.peltara.domain.interactor.GetEmergencyInformationImpl
import jp.co.peltara.domain.interactor.GetFavoriteImpl
import jp.co.peltara.domain.interactor.GetFavoriteSpotImpl
import jp.co.peltara.domain.interactor.GetFunContentImpl
import jp.co.peltara.domain.interactor.GetInformationImpl
import jp.co.peltara.domain.interactor.GetLineDirectionImpl
import jp.co.peltara.domain.interactor.GetMediaImpl
import jp.co.peltara.domain.interactor.GetMyRouteImpl
import jp.co.peltara.domain.interactor.GetMyStopsImpl
import jp.co.peltara.domain.interactor.GetOperationInformationImpl
import jp.co.peltara.domain.interactor.GetSearchHistoryImpl
import jp.co.peltara.domain.interactor.GetSpotDetailImpl
import jp.co.peltara.domain.interactor.GetSpotImpl
import jp.co.peltara.domain.interactor.GetSpotKindImpl
import jp.co.peltara.domain.interactor.GetSpotSearchHistoryImpl
import jp.co.peltara.domain.interactor.GetStopInformationImpl
import jp.co.peltara.domain.interactor.LoadInitStateImpl
import jp.co.peltara.domain.interactor.LoadMyPhotoImpl
import jp.co.peltara.domain.interactor.RegisterMyRouteImpl
import jp.co.peltara.domain.interactor.RegisterMyStopImpl
import jp.co.peltara.domain.interactor.RemoveMyRouteImpl
import jp.co.peltara.domain.interactor.RemoveMyStopImpl
import jp.co.peltara.domain.interactor.RemoveSearchHistoryImpl
import jp.co.peltara.domain.interactor.SaveDistanceSearchNearbyStationStopImpl
import jp.co.peltara.domain.interactor.SaveSearchHistoryImpl
import jp.co.peltara.domain.interactor.SaveSpotSearchHistoryImpl
import jp.co.peltara.domain.interactor.SaveTermOfServiceVersionImpl
import jp.co.peltara.domain.interactor.SearchNearByStopsImpl
import jp.co.peltara.domain.interactor.SearchRouteStopsImpl
import jp.co.peltara.domain.interactor.SearchSpotsImpl
import jp.co.peltara.domain.interactor.SearchStopsImpl
import jp.co.peltara.domain.interactor.UpdateFavoriteSpotImpl
import jp.co.peltara.domain.interactor.UpdateInitStateImpl
import jp.co.peltara.domain.repository.BusStopRepository
import jp.co.peltara.domain.repository.MediaRepository
import jp.co.peltara.domain.repository.MyRouteRepository
import jp.co.peltara.domain.repository.MyStopRepository
import jp.co.peltara.domain.repository.SettingRepository
import jp.co.peltara.domain.repository.SpotRepository
import jp.co.peltara.domain.repository.StationHistoryRepository
import jp.co.peltara.domain.repository.StationRepository
import jp.co.peltara.domain.repository.UserRepository
import jp.co.peltara.domain.usecase.CheckRouteContainPeltaraLine
import jp.co.peltara.domain.usecase.CheckVersion
import jp.co.peltara.domain.usecase.DeleteSpotSearchHistory
import jp.co.peltara.domain.usecase.GetAllBusStop
import jp.co.peltara.domain.usecase.GetAllStation
import jp.co.peltara.domain.usecase.GetBusStopPoles
import jp.co.peltara.domain.usecase.GetDistanceSearchNearbyStationStop
import jp.co.peltara.domain.usecase.GetEmergencyInformation
import jp.co.peltara.domain.usecase.GetFavorite
import jp.co.peltara.domain.usecase.GetFavoriteSpot
import jp.co.peltara.domain.usecase.GetFunContent
import jp.co.peltara.domain.usecase.GetInformation
import jp.co.peltara.domain.usecase.GetLineDirection
import jp.co.peltara.domain.usecase.GetMedia
import jp.co.peltara.domain.usecase.GetMyRoute
import jp.co.peltara.domain.usecase.GetMyStops
import jp.co.peltara.domain.usecase.GetOperationInformation
import jp.co.peltara.domain.usecase.GetSearchHistory
import jp.co.peltara.domain.usecase.GetSpot
import jp.co.peltara.domain.usecase.GetSpotDetail
import jp.co.peltara.domain.usecase.GetSpotKind
import jp.co.peltara.domain.usecase.GetSpotSearchHistory
import jp.co.peltara.domain.usecase.GetStopInformation
import jp.co.peltara.domain.usecase.LoadInitState
import jp.co.peltara.domain.usecase.LoadMyPhoto
import jp.co.peltara.domain.usecase.RegisterMyRoute
import jp.co.peltara.domain.usecase.RegisterMyStop
import jp.co.peltara.domain.usecase.RemoveMyRoute
import jp.co.peltara.domain.usecase.RemoveMyStop
import jp.co.peltara.domain.usecase.RemoveSearchHistory
import jp.co.peltara.domain.usecase.SaveDistanceSearchNearbyStationStop
import jp.co.peltara.domain.usecase.SaveSearchHistory
import jp.co.peltara.domain.usecase.SaveSpotSearchHistory
import jp.co.peltara.domain.usecase.SaveTermOfServiceVersion
import jp.co.peltara.domain.usecase.SearchNearByStops
import jp.co.peltara.domain.usecase.SearchRouteStops
import jp.co.peltara.domain.usecase.SearchSpots
import jp.co.peltara.domain.usecase.SearchStops
import jp.co.peltara.domain.usecase.UpdateFavoriteSpot
import jp.co.peltara.domain.usecase.UpdateInitState

/**
 * The suppression is needed because nothing in source calls these functions. Only Dagger-generated
 * factories invoke them, so the IDE would otherwise flag every provider as unused.
 */
@Suppress("unused")
@Module
@InstallIn(SingletonComponent::class)
object UseCaseModule {
    /**
     * Dagger keys the binding on the declared return type LoadInitState, not on the function name.
     * A second provider returning the same type in this component would fail the build as a
     * duplicate binding.
     */
    @Singleton
    @Provides
    fun provideLoadInitState(userRepository: UserRepository): LoadInitState =
        LoadInitStateImpl(userRepository)

    /**
     * The argument list mirrors CheckVersionImpl's constructor. If that constructor gains a
     * parameter, this call and the parameter list must change together, and the new dependency
     * needs its own binding or Dagger reports a missing binding at compile time.
     */
    @Singleton
    @Provides
    fun provideCheckVersion(settingRepository: SettingRepository): CheckVersion =
        CheckVersionImpl(settingRepository)

    /**
     * Shares its SettingRepository dependency with CheckVersion and the three information
     * providers below. Dagger supplies whatever that repository's own binding yields, which is one
     * shared object only if that binding is scoped too.
     */
    @Singleton
    @Provides
    fun provideSaveTermOfServiceVersion(settingRepository: SettingRepository): SaveTermOfServiceVersion =
        SaveTermOfServiceVersionImpl(settingRepository)

    /**
     * The capitalisation in the function name has no effect: consumers request UpdateInitState,
     * and Dagger matches on that type alone.
     */
    @Singleton
    @Provides
    fun provideUpDateInitState(userRepository: UserRepository): UpdateInitState =
        UpdateInitStateImpl(userRepository)

    /**
     * Because of the singleton scope, the LoadMyPhotoImpl created here lives as long as the
     * application component and keeps its MediaRepository reference for that whole time. Any state
     * it holds is shared by every consumer.
     */
    @Singleton
    @Provides
    fun provideLoadMyPhoto(mediaRepository: MediaRepository): LoadMyPhoto =
        LoadMyPhotoImpl(mediaRepository)

    /**
     * The function name mentions station history, but the binding is for GetSearchHistory.
     * Anything injecting GetSearchHistory receives this GetSearchHistoryImpl built on
     * StationHistoryRepository.
     */
    @Singleton
    @Provides
    fun provideGetStationHistory(stationHistoryRepository: StationHistoryRepository): GetSearchHistory =
        GetSearchHistoryImpl(stationHistoryRepository)

    /**
     * GetMyRoute, RegisterMyRoute and RemoveMyRoute each get a separate Impl instance. Nothing
     * here links them beyond each receiving MyRouteRepository from the same binding.
     */
    @Singleton
    @Provides
    fun provideGetMyRoute(myRouteRepository: MyRouteRepository): GetMyRoute =
        GetMyRouteImpl(myRouteRepository)

    /**
     * This is a single-expression provider, but the singleton scope still applies, so GetMediaImpl
     * is constructed once on first request.
     */
    @Singleton
    @Provides
    fun provideGetMedia(mediaRepository: MediaRepository): GetMedia = GetMediaImpl(mediaRepository)

    /**
     * Dagger resolves both repositories before calling this function, and they are passed
     * positionally. Because their types differ, a swapped order fails to compile rather than
     * silently miswiring.
     */
    @Singleton
    @Provides
    fun provideGetAllStation(
        stationRepository: StationRepository, userRepository: UserRepository
    ): GetAllStation = GetAllStationImpl(stationRepository, userRepository)

    /**
     * Same shape as the station provider, with BusStopRepository in place of StationRepository
     * alongside UserRepository.
     */
    @Singleton
    @Provides
    fun provideGetAllBusStop(
        busStopRepository: BusStopRepository, userRepository: UserRepository
    ): GetAllBusStop = GetAllBusStopImpl(busStopRepository, userRepository)

    /**
     * SpotRepository is the sole dependency of ten providers in this module, covering spots,
     * kinds, spot search history, spot search, favourites and detail.
     */
    @Singleton
    @Provides
    fun provideGetSpots(spotRepository: SpotRepository): GetSpot = GetSpotImpl(spotRepository)

    @Singleton
    @Provides
    fun provideGetSpotKinds(spotRepository: SpotRepository): GetSpotKind =
        GetSpotKindImpl(spotRepository)

    /**
     * Reading, saving and deleting spot search history are three separate bindings, so a consumer
     * that needs all three must inject each interface.
     */
    @Singleton
    @Provides
    fun provideGetSpotSearchHistories(spotRepository: SpotRepository): GetSpotSearchHistory =
        GetSpotSearchHistoryImpl(spotRepository)

    @Singleton
    @Provides
    fun provideSaveSpotSearchHistories(spotRepository: SpotRepository): SaveSpotSearchHistory =
        SaveSpotSearchHistoryImpl(spotRepository)

    @Singleton
    @Provides
    fun provideDeleteSpotSearchHistories(spotRepository: SpotRepository): DeleteSpotSearchHistory =
        DeleteSpotSearchHistoryImpl(spotRepository)

    /**
     * SearchStops is built from StationRepository alone, unlike the stop-information and
     * stop-registration providers, which also take BusStopRepository.
     */
    @Singleton
    @Provides
    fun provideSearchStops(stationRepository: StationRepository): SearchStops =
        SearchStopsImpl(stationRepository)

    /**
     * Saving and removing this search history are bound on StationHistoryRepository, separately
     * from the spot search history bound on SpotRepository above.
     */
    @Singleton
    @Provides
    fun provideSaveSearchHistory(stationHistoryRepository: StationHistoryRepository): SaveSearchHistory =
        SaveSearchHistoryImpl(stationHistoryRepository)

    @Singleton
    @Provides
    fun provideRemoveSearchHistory(stationHistoryRepository: StationHistoryRepository): RemoveSearchHistory =
        RemoveSearchHistoryImpl(stationHistoryRepository)

    @Singleton
    @Provides
    fun provideSearchSpots(spotRepository: SpotRepository): SearchSpots =
        SearchSpotsImpl(spotRepository)

    @Singleton
    @Provides
    fun provideGetFavoriteSpots(spotRepository: SpotRepository): GetFavoriteSpot =
        GetFavoriteSpotImpl(spotRepository)

    /**
     * GetFavorite and GetFavoriteSpot are distinct binding keys even though both are built from
     * SpotRepository, so injecting one does not supply the other.
     */
    @Singleton
    @Provides
    fun provideGetFavorite(spotRepository: SpotRepository): GetFavorite =
        GetFavoriteImpl(spotRepository)

    /**
     * This is the only provider here with three dependencies. Dagger must be able to build
     * MyStopRepository, StationRepository and BusStopRepository before creating
     * RegisterMyStopImpl, and a missing binding for any of them fails the build.
     */
    @Singleton
    @Provides
    fun provideRegisterMyStop(
        myStopRepository: MyStopRepository, stationRepository: StationRepository,
        busStopRepository: BusStopRepository
    ): RegisterMyStop =
        RegisterMyStopImpl(myStopRepository, stationRepository, busStopRepository)

    /**
     * RemoveMyStop and GetMyStops take only MyStopRepository, unlike RegisterMyStop above.
     */
    @Singleton
    @Provides
    fun provideRemoveMyStop(myStopRepository: MyStopRepository): RemoveMyStop =
        RemoveMyStopImpl(myStopRepository)

    @Singleton
    @Provides
    fun provideGetMyStops(myStopRepository: MyStopRepository): GetMyStops =
        GetMyStopsImpl(myStopRepository)

    @Singleton
    @Provides
    fun provideGetBusStopPoles(busStopRepository: BusStopRepository): GetBusStopPoles =
        GetBusStopPolesImpl(busStopRepository)

    @Singleton
    @Provides
    fun provideGetLineDirections(stationRepository: StationRepository): GetLineDirection =
        GetLineDirectionImpl(stationRepository)

    @Singleton
    @Provides
    fun provideRemoveMyRoute(myRouteRepository: MyRouteRepository): RemoveMyRoute =
        RemoveMyRouteImpl(myRouteRepository)

    @Singleton
    @Provides
    fun provideRegisterMyRoute(myRouteRepository: MyRouteRepository): RegisterMyRoute =
        RegisterMyRouteImpl(myRouteRepository)

    /**
     * The function name drops the Get prefix, but the binding key is GetFunContent.
     */
    @Singleton
    @Provides
    fun provideFunContent(mediaRepository: MediaRepository): GetFunContent =
        GetFunContentImpl(mediaRepository)

    @Singleton
    @Provides
    fun provideNearBySearch(
        stationRepository: StationRepository,
        geoUtils: GeoUtils
    ): SearchNearByStops = SearchNearByStopsImpl(stationRepository, geoUtils)

    @Singleton
    @Provides
    fun provideSearchRouteStops(stationRepository: StationRepository): SearchRouteStops =
        SearchRouteStopsImpl(stationRepository)

    /**
     * Both station and bus stop repositories are passed positionally to GetStopInformationImpl, in
     * the same order as declared here.
     */
    @Singleton
    @Provides
    fun provideGetStopInformation(
        stationRepository: StationRepository,
        busStopRepository: BusStopRepository
    ): GetStopInformation = GetStopInformationImpl(stationRepository, busStopRepository)

    @Singleton
    @Provides
    fun provideGetSpotDetail(spotRepository: SpotRepository): GetSpotDetail =
        GetSpotDetailImpl(spotRepository)

    /**
     * GetInformation, GetEmergencyInformation and GetOperationInformation are three separate
     * singletons, all built on SettingRepository.
     */
    @Singleton
    @Provides
    fun provideGetInformation(settingRepository: SettingRepository): GetInformation =
        GetInformationImpl(settingRepository)

    @Singleton
    @Provides
    fun provideGetEmergencyInformation(settingRepository: SettingRepository): GetEmergencyInformation =
        GetEmergencyInformationImpl(settingRepository)

    @Singleton
    @Provides
    fun provideGetOperationInformation(settingRepository: SettingRepository): GetOperationInformation =
        GetOperationInformationImpl(settingRepository)

    /**
     * Saving and getting the nearby-search distance are separate bindings on StationRepository.
     * Whether they share stored state depends on that repository, not on anything wired here.
     */
    @Singleton
    @Provides
    fun provideSaveDistanceSearchNearbyStationStop(stationRepository: StationRepository): SaveDistanceSearchNearbyStationStop =
        SaveDistanceSearchNearbyStationStopImpl(stationRepository)

    @Singleton
    @Provides
    fun provideGetDistanceSearchNearbyStationStop(stationRepository: StationRepository): GetDistanceSearchNearbyStationStop =
        GetDistanceSearchNearbyStationStopImpl(stationRepository)

    /**
     * This is the last of the ten SpotRepository-only providers. Its binding key is
     * UpdateFavoriteSpot despite the shorter function name.
     */
    @Singleton
    @Provides
    fun provideUpDateFavorite(spotRepository: SpotRepository): UpdateFavoriteSpot =
        UpdateFavoriteSpotImpl(spotRepository)

    /**
     * The return type CheckRouteContainPeltaraLine is the binding key. This provider, like the
     * other multi-repository providers, takes the station and bus stop repositories as separate
     * arguments.
     */
    @Singleton
    @Provides
    fun provideContainPeltaraLine(
        stationRepository: StationRepository,
        busStopRepository: BusStopRepository
    ): CheckRouteContainPeltaraLine =
        CheckRouteContainPeltaraLineImpl(stationRepository, busStopRepository)
}
