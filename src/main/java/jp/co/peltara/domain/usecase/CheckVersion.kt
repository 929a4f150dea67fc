/*
 * Declares a UseCase contract over Unit and VersionModel, adding no members.
 */
package jp.co.peltara.domain.usecase

import jp.co.peltara.domain.model.VersionModel

interface CheckVersion : UseCase<Unit, VersionModel>
