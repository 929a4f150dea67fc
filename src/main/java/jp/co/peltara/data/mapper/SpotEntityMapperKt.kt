/*
 * Maps remote spot data and stored favourites into domain models. SpotEntity.toModel is the entry
 * point. For its nested parts it delegates to the GenreEntity, NearestStationEntity and
 * SpotImageEntity overloads of toModel, which Kotlin picks by receiver type. The OdekakeKindEntity
 * mappers build spot-kind models and use name and purattoIds for both genres and lines.
 */
package jp.co.peltara.data.mapper

import jp.co.peltara.data.local.database.entity.FavoriteSpotEntity
import jp.co.peltara.data.remote.entity.GenreEntity
import jp.co.peltara.data.remote.entity.NearestStationEntity
import jp.co.peltara.data.remote.entity.OdekakeKindEntity
import jp.co.peltara.data.remote.entity.SpotEntity
import jp.co.peltara.data.remote.entity.SpotImageEntity
import jp.co.peltara.domain.model.FavoriteSpotModel
import jp.co.peltara.domain.model.GenreModel
import jp.co.peltara.domain.model.NearestStationModel
import jp.co.peltara.domain.model.SpotGenreModel
import jp.co.peltara.domain.model.SpotImageModel
import jp.co.peltara.domain.model.SpotKindModel
import jp.co.peltara.domain.model.SpotLineModel
import jp.co.peltara.domain.model.SpotModel

/**
 * A null nearestStation stays null. Images keep their source order, and each one is mapped through
 * SpotImageEntity.toModel.
 */
fun SpotEntity.toModel(): SpotModel =
    SpotModel(
        id = this.spot_id,
        name = this.spot_name,
        genre = this.genre.toModel(),
        nameKana = this.spotNameKana,
        latitude = this.latitude,
        longitude = this.longitude,
        nearestStation = this.nearestStation?.toModel(),
        popularity = this.popularity,
        stayDuration = this.stayDuration,
        calcStayDurationInt = this.calcStayDurationInt,
        openingHours = this.openingHours,
        regularHoliday = this.regularHoliday,
        prefectureId = this.prefectureId,
        prefectureName = this.prefectureName,
        fee = this.fee,
        address = this.address,
        phoneNumber = this.phoneNumber,
        parkingLots = this.parkingLots,
        description = this.description,
        access1 = this.access1,
        access2 = this.access2,
        hidden = this.hidden,
        registDate = this.registDate,
        updateDate = this.updateDate,
        images = this.images.map { it.toModel() }
    )

/**
 * image_name is passed through unchanged.
 */
fun SpotImageEntity.toModel(): SpotImageModel =
    SpotImageModel(
        display_order = this.display_order,
        image_name = this.image_name,
        credit = this.credit,
        regist_date = this.registDate,
        update_date = this.updateDate
    )

/**
 * Field-for-field rename from snake_case entity fields to camelCase model fields.
 */
fun GenreEntity.toModel(): GenreModel =
    GenreModel(
        genreId = this.genre_id,
        langCd = this.lang_cd,
        genreName = this.genre_name,
        displayOrder = this.display_order,
        registDate = this.regist_date,
        updateDate = this.update_date,
    )

/**
 * Straight copy of every field, with no coordinate conversion.
 */
fun NearestStationEntity.toModel(): NearestStationModel =
    NearestStationModel(
        nearestStationId = this.nearestStationId,
        langCd = this.langCd,
        stationName = this.stationName,
        latitude = this.latitude,
        longitude = this.longitude,
        registDate = this.registDate,
        updateDate = this.updateDate
    )

/**
 * The receiver becomes the genre, and the separate lines list becomes its lines. For example,
 * passing two entities yields a kind with two lines in the same order, each built by toLineModel.
 */
fun OdekakeKindEntity.toSpotKindModel(lines: List<OdekakeKindEntity>): SpotKindModel =
    SpotKindModel(
        genre = SpotGenreModel(name = this.name, id = this.purattoIds),
        lines = lines.map { it.toLineModel() }
    )

/**
 * Uses the same name and purattoIds pairing as the genre, wrapped in a line model.
 */
fun OdekakeKindEntity.toLineModel(): SpotLineModel =
    SpotLineModel(name = this.name, id = this.purattoIds)

/**
 * Only the entity's id is passed on.
 */
fun FavoriteSpotEntity.toModel(): FavoriteSpotModel = FavoriteSpotModel(this.id)
