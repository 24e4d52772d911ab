/*
 * Carries the per-app keys and the optional APS, Verve and Smaato settings that the plugins copy
 * into manifest placeholders.
 */
package droom.daro.model

class DaroConfig(
    val appKey: String,
    val storeUrl: String,
    val admobKey: String,
    val applovinSdkKey: String,
    val applovinAdReviewKey: String,
    val apsAppId: String?,
    val apsSlotUUIDs: List<ApsSlotUUID>?,
    val verveToken: String?,
    val smaatoPublisherId: String?,
)
