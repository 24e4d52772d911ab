/*
 * Does the same placeholder setup as DaroAPlugin, without PLAYSTORE_URL. It also hooks apply so
 * the AppLovin ad review plugin is added after the base plugin setup. The APS and AppLovin work is
 * delegated to the util extension functions.
 */
package droom.daro.plugin

import com.android.build.api.variant.ApplicationVariant
import droom.daro.model.DaroConfig
import droom.daro.util.applyApplovinAdReviewPlugin
import droom.daro.util.putApsInfoConfigFields
import org.gradle.api.Project

class DaroMPlugin : DaroPlugin() {
    override fun apply(project: Project) {
        // Base setup runs first, then the AppLovin step follows on the same project.
        super.apply(project)
        // This may do nothing, because it only acts for non-debug assemble, bundle or extract
        // requests.
        project.applyApplovinAdReviewPlugin()
    }

    override fun applyActionWithConfig(
        project: Project,
        config: DaroConfig,
        variant: ApplicationVariant,
    ) {
        variant.manifestPlaceholders.put("admobId", config.admobKey)
        variant.manifestPlaceholders.put("VERVE_TOKEN", config.verveToken ?: "")
        variant.manifestPlaceholders.put("SMAATO_PUBLISHER_ID", config.smaatoPublisherId ?: "")
        variant.manifestPlaceholders.put("APPLOVIN_KEY", config.applovinSdkKey)
        variant.putApsInfoConfigFields(
            apsAppId = config.apsAppId,
            apsSlotUUIDs = config.apsSlotUUIDs,
        )

        project.logger.lifecycle("🔍 [DARO] Applied DaroM config for variant ${variant.name}")
    }
}
