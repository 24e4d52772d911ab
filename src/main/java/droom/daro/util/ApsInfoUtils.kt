/*
 * Writes the APS app id and one slot UUID placeholder per ApsSlotUUIDType, using empty strings for
 * anything missing.
 */
package droom.daro.util

import com.android.build.api.variant.ApplicationVariant
import droom.daro.model.ApsSlotUUID
import droom.daro.model.ApsSlotUUIDType

internal fun ApplicationVariant.putApsInfoConfigFields(
    apsAppId: String?,
    apsSlotUUIDs: List<ApsSlotUUID>?,
) {
    manifestPlaceholders.put("APS_APP_ID", apsAppId ?: "")
    val slotUUIDs = apsSlotUUIDs ?: listOf()
    // Loops over the enum rather than the list, so every type gets a placeholder. With no mrec
    // entry, APS_SLOT_UUID_MREC is set to an empty string. If a type appears twice, the first
    // entry wins.
    ApsSlotUUIDType.values().forEach { uuidType ->
        val slotUUID = slotUUIDs.firstOrNull { it.type == uuidType.key }?.uuid ?: ""
        manifestPlaceholders.put("APS_SLOT_UUID_${uuidType.name}", slotUUID)
    }
}
