/*
 * Same type shape as SearchRouteStops: a String and a StopModel list.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.StopModel

interface SearchStops : UseCase<String, List<StopModel>>
