/*
 * Converts any throwable into an AppException by mapping its runtime type to one AppErrorModel.
 */
@file:JvmName("AppExceptionKt")

package jp.co.peltara.domain.model

import java.io.FileNotFoundException
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import jp.co.peltara.core.GeoCodeUtilException

import retrofit2.HttpException

/**
 * Callers get a single AppException type with a user-facing message, whatever failure occurred.
 */
fun Throwable.toAppException(): AppException {
  // Logs the original stack trace here, because the returned exception keeps only the error kind
  // and drops the cause.
  this.printStackTrace()
  // The first matching branch wins. Any retrofit HTTP error maps to ERROR_INTERNET, whatever its
  // status code.
  return when(this) {
    is HttpException -> AppException(AppErrorModel.ERROR_INTERNET)
    // FileNotFoundException is an IOException, so it has to be matched first
    is FileNotFoundException -> AppException(AppErrorModel.ERROR_STORAGE_NOT_AVAILABLE)
    is IOException -> AppException(AppErrorModel.ERROR_INTERNET)
    is UnknownHostException -> AppException(AppErrorModel.ERROR_INTERNET)
    is TimeoutException -> AppException(AppErrorModel.ERROR_INTERNET)
    is GeoCodeUtilException -> AppException(AppErrorModel.ERROR_LOCATION_NOT_AVAILABLE)
    is AppException -> AppException(this.error)
    is SecurityException -> AppException(AppErrorModel.ERROR_UNKNOWN)
    else -> AppException(AppErrorModel.ERROR_UNKNOWN)
  }
}
