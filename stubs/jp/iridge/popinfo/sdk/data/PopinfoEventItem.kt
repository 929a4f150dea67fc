// Stand-in for the popinfo push SDK's data.PopinfoEventItem (not served): one key/value of a tracked event.
package jp.iridge.popinfo.sdk.data

data class PopinfoEventItem(val key: String, val value: String)
