/*
 * Extends DaroPlugin so that applyActionWithConfig writes a DaroConfig into one application
 * variant's manifest placeholders. Null Verve and Smaato values become empty strings. APS fields
 * go through putApsInfoConfigFields, and a lifecycle log line marks each variant that was handled.
 */
package droom.daro.plugin

import com.android.build.api.variant.ApplicationVariant
import droom.daro.model.DaroConfig
import droom.daro.util.putApsInfoConfigFields
import org.gradle.api.Project

class DaroAPlugin : DaroPlugin() {
    override fun applyActionWithConfig(
        project: Project,
        config: DaroConfig,
        variant: ApplicationVariant,
    ) {
        variant.manifestPlaceholders.put("admobId", config.admobKey)
        // An empty string keeps the placeholder defined when the config has no token.
        variant.manifestPlaceholders.put("VERVE_TOKEN", config.verveToken ?: "")
        variant.manifestPlaceholders.put("SMAATO_PUBLISHER_ID", config.smaatoPublisherId ?: "")
        // Only DaroA sets PLAYSTORE_URL; DaroM omits it.
        variant.manifestPlaceholders.put("PLAYSTORE_URL", config.storeUrl)
        variant.manifestPlaceholders.put("APPLOVIN_KEY", config.applovinSdkKey)
        // Adds APS_APP_ID and one APS_SLOT_UUID_* entry for each slot type.
        variant.putApsInfoConfigFields(
            apsAppId = config.apsAppId,
            apsSlotUUIDs = config.apsSlotUUIDs,
        )

        project.logger.lifecycle("🔍 [DARO] Applied DaroA config for variant ${variant.name}")
    }
}
