/*
 * Converts NoticeListEntity objects to and from a JSON object that holds three arrays, and Moshi
 * provides the element adapters. fromJson reads each array with its list adapter and skips unknown
 * keys. It then requires all three arrays, throwing one exception that names every one missing,
 * before it builds the entity. The property names are the same as the wire keys.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

// Kotshi JSON adapter for NoticeListEntity.
// Wire keys: info, cms_emergency, cms_operation.
class KotshiNoticeListEntityJsonAdapter(moshi: Moshi) : NamedJsonAdapter<NoticeListEntity>("KotshiJsonAdapter(NoticeListEntity)") {
    private val infoEntityListAdapter: JsonAdapter<List<InfoEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java, InfoEntity::class.java))
    /**
     * One CmsInfoEntry list adapter serves both cms_emergency and cms_operation, so the two keys
     * always share the same element format.
     */
    private val cmsInfoEntryListAdapter: JsonAdapter<List<CmsInfoEntry>> = moshi.adapter(Types.newParameterizedType(List::class.java, CmsInfoEntry::class.java))

    override fun toJson(writer: JsonWriter, value: NoticeListEntity?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("info")
        infoEntityListAdapter.toJson(writer, value.info)
        writer.name("cms_emergency")
        cmsInfoEntryListAdapter.toJson(writer, value.cms_emergency)
        writer.name("cms_operation")
        cmsInfoEntryListAdapter.toJson(writer, value.cms_operation)
        writer.endObject()
    }

    /**
     * A JSON null for the whole object returns null, and no required-field error is raised.
     */
    override fun fromJson(reader: JsonReader): NoticeListEntity? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<NoticeListEntity>()
        }

        var _info: List<InfoEntity>? = null
        var _cmsEmergency: List<CmsInfoEntry>? = null
        var _cmsOperation: List<CmsInfoEntry>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The list adapter reads the whole array. Any JSON null is passed to it, and a
                    // null result leaves the field unset, so it is reported as missing.
                    _info = infoEntityListAdapter.fromJson(reader)
                }
                1 -> {
                    _cmsEmergency = cmsInfoEntryListAdapter.fromJson(reader)
                }
                2 -> {
                    _cmsOperation = cmsInfoEntryListAdapter.fromJson(reader)
                }
                -1 -> {
                    // Both the unknown name and its value are skipped, so extra response fields
                    // are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing arrays accumulate into one message. For example, {"info": []} fails once, naming
        // cms_emergency and cms_operation. An empty array counts as present.
        var result: StringBuilder? = null
        if (_info == null) result = KotshiUtils.appendNullableError(result, "info", "info")
        if (_cmsEmergency == null) result = KotshiUtils.appendNullableError(result, "cms_emergency", "cms_emergency")
        if (_cmsOperation == null) result = KotshiUtils.appendNullableError(result, "cms_operation", "cms_operation")

        if (result != null) {
            result.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(result.toString())
        }
        return NoticeListEntity(
            info = _info!!,
            cms_emergency = _cmsEmergency!!,
            cms_operation = _cmsOperation!!
        )
    }

    private companion object {
        /**
         * The order here must match branches 0 to 2 in fromJson.
         */
        val options: JsonReader.Options = JsonReader.Options.of("info", "cms_emergency", "cms_operation")
    }
}
