package jp.co.peltara.data.remote.entity

import se.ansman.kotshi.InternalKotshiApi
import se.ansman.kotshi.KotshiUtils

/**
 * Kotshi*JsonAdapter の KotshiUtils.appendNullableError(builder, propertyName, jsonName) 呼び出しを
 * Kotshi の拡張関数 StringBuilder?.appendNullableError(propertyName, jsonName) につなぐ
 */
@OptIn(InternalKotshiApi::class)
fun KotshiUtils.appendNullableError(stringBuilder: StringBuilder?, propertyName: String, jsonName: String): StringBuilder =
    stringBuilder.appendNullableError(propertyName, jsonName)
