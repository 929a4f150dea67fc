/*
 * Reads three string extras from an Intent into properties once, when the object is built.
 */
package jp.co.peltara.tokkapp.presentation.fanship

import android.content.Intent

/**
 * Popinfoのpayloadの型
 */
data class PopinfoPushPayload(private val intent: Intent) {
    /**
     * Only a case-insensitive "true" gives true; a missing extra gives false.
     */
    val hasDetail = intent.getStringExtra("has_detail").toBoolean()
    val category:String? = intent.getStringExtra("category")
    val linkUrl:String? = intent.getStringExtra("link_url")
}
