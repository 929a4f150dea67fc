package jp.co.peltara.core

import com.squareup.moshi.JsonAdapter
import se.ansman.kotshi.KotshiJsonAdapterFactory

/**
 * 自作のJsonAdapterの登録先
 * アプリ内のdata class と API 値のマッピングの時に使う
 * 以下のクラスを対象にして作る
 *  - data class
 */
@KotshiJsonAdapterFactory
object ApplicationJsonAdapterFactory : JsonAdapter.Factory by KotshiApplicationJsonAdapterFactory
