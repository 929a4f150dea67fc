// Stand-in for the popinfo push SDK's data.PopinfoMessage (not served): a stored message as the app reads it.
package jp.iridge.popinfo.sdk.data

data class PopinfoMessage(
    val id: Long,
    val title: String,
    val sentTime: Long,
    val contentType: String,
    val content: String,
    val url: String,
    val icon: String?,
)
