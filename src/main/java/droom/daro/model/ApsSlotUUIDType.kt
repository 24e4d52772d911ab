/*
 * Lists the APS slot kinds, where each key matches ApsSlotUUID.type and each name becomes a
 * placeholder suffix.
 */
package droom.daro.model

enum class ApsSlotUUIDType(val key: String) {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    REWARDED("rewarded"),
    MREC("mrec"),
}
