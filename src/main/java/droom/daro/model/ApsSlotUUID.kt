/*
 * Holds one ad slot's UUID, tagged by a type string that is matched against ApsSlotUUIDType keys.
 */
package droom.daro.model

data class ApsSlotUUID(
    val type: String,
    val uuid: String,
)
