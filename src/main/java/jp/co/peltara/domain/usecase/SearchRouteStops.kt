/*
 * Declares a UseCase contract over a String and a StopModel list.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.StopModel

interface SearchRouteStops : UseCase<String, List<StopModel>>
