/*
 * Converts EquipmentServiceEntity to and from a JSON object with the keys equipments and services,
 * each holding an array of FacilityEntity. One list adapter, obtained from the Moshi instance,
 * serves both keys, so the FacilityEntity elements are read and written by whatever adapter Moshi
 * resolves for that type. Reading is lenient: keys may arrive in any order, unknown keys are
 * skipped, and an absent key leaves the matching property null rather than raising an error.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter

class KotshiEquipmentServiceEntityJsonAdapter(moshi: Moshi) :
    NamedJsonAdapter<EquipmentServiceEntity>("KotshiJsonAdapter(EquipmentServiceEntity)") {
    /**
     * Built once per adapter instance and shared by toJson and fromJson for both fields, since
     * both fields have the same List<FacilityEntity> type.
     */
    private val facilityEntityListAdapter = moshi.adapter<kotlin.collections.List<FacilityEntity>>(
        Types.newParameterizedType(
            kotlin.collections.List::class.java,
            FacilityEntity::class.java
        )
    )

    override fun toJson(writer: JsonWriter, value_: EquipmentServiceEntity?) {
        if (value_ == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("equipments").run {
            this@KotshiEquipmentServiceEntityJsonAdapter.facilityEntityListAdapter.toJson(
                writer,
                value_.equipments
            )
        }
        writer.name("services").run {
            this@KotshiEquipmentServiceEntityJsonAdapter.facilityEntityListAdapter.toJson(
                writer,
                value_.services
            )
        }
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): EquipmentServiceEntity? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        var equipments: kotlin.collections.List<FacilityEntity>? = null
        var services: kotlin.collections.List<FacilityEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for equipments, 1 for services) or
            // -1 for any other key. If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    equipments =
                            this@KotshiEquipmentServiceEntityJsonAdapter.facilityEntityListAdapter.fromJson(
                                reader
                            )
                }

                1 -> {
                    services =
                            this@KotshiEquipmentServiceEntityJsonAdapter.facilityEntityListAdapter.fromJson(
                                reader
                            )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // No required-field check happens here, so an empty object {} yields an entity with both
        // lists null.
        return EquipmentServiceEntity(
            equipments = equipments,
            services = services,
        )
    }

    private companion object {
        private val _optionsHolder: JsonReader.Options =
                JsonReader.Options.of(
                    "equipments",
                    "services",
                )

        val options get() : JsonReader.Options = _optionsHolder

    }
}
