/*
 * Wraps an AppErrorModel in a throwable whose message is that error's text.
 */
package jp.co.peltara.domain.model

open class AppException(val error: AppErrorModel) : Throwable(error.message)
