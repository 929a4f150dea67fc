/*
 * Throwable subclass, left open, that GeoUtils emits when no location is available.
 */
package jp.co.peltara.core

open class GeoCodeUtilException(msg: String) : Throwable(msg)
