/*
 * Declares a UseCase contract over a Float and Unit, adding no members.
 */
package jp.co.peltara.domain.usecase

interface SaveTermOfServiceVersion: UseCase<Float, Unit>
