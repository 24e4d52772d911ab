/*
 * Runs configureApp against two kinds of fixture. One is the example/app folder with plugin
 * droom.daro.a. The others are temporary folders that hold only the required config keys, used
 * with droom.daro.m. Each test compares the full placeholder maps for debug and release, or checks
 * whether the `applovin` extension exists for given task names.
 */
package droom.daro

import droom.daro.example.configureApp
import droom.daro.model.ApsSlotUUIDType
import groovy.lang.GroovyObject
import java.io.File
import kotlin.io.path.createTempDirectory
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class DaroPluginTest {
    /**
     * Each call gets a fresh temporary folder, so the tests share no state.
     */
    private fun configureRequiredOnly(vararg taskNames: String) = createTempDirectory().toFile().let {
        it.resolve("daro-config.json").writeText(
            """{"appKey": "app", "storeUrl": "url", "admobKey": "admob", "applovinSdkKey": "sdk",
            "applovinAdReviewKey": "review"}""",
        )
        configureApp(it, "droom.daro.m", taskNames.toList())
    }

    @Test
    fun `DaroA sets every placeholder, slots by lowercase type`() {
        // Only the banner slot carries a value, but the interstitial, rewarded and MREC keys must
        // still be present as empty strings.
        val expected = mapOf(
            "admobId" to "admob-id", "VERVE_TOKEN" to "verve-token", "SMAATO_PUBLISHER_ID" to "smaato-id",
            "PLAYSTORE_URL" to "https://store/app", "APPLOVIN_KEY" to "sdk-key", "APS_APP_ID" to "aps-app",
            "APS_SLOT_UUID_BANNER" to "banner-uuid", "APS_SLOT_UUID_INTERSTITIAL" to "",
            "APS_SLOT_UUID_REWARDED" to "", "APS_SLOT_UUID_MREC" to "",
        )
        // The relative path resolves against the working directory, so this test depends on where
        // it runs.
        val (_, placeholders) = configureApp(File("example/app"), "droom.daro.a", listOf())
        assertEquals(mapOf("debug" to expected, "release" to expected), placeholders)
    }

    @Test
    fun `DaroM leaves optional and APS placeholders empty, with no store URL`() {
        // There is no PLAYSTORE_URL key at all here. The APS slot keys come from every
        // ApsSlotUUIDType value, so adding an enum value adds an expected empty key.
        val expected = mapOf(
            "admobId" to "admob", "VERVE_TOKEN" to "", "SMAATO_PUBLISHER_ID" to "", "APPLOVIN_KEY" to "sdk",
            "APS_APP_ID" to "",
        ) + ApsSlotUUIDType.values().associate { "APS_SLOT_UUID_${it.name}" to "" }
        assertEquals(mapOf("debug" to expected, "release" to expected), configureRequiredOnly().second)
    }

    @Test
    fun `DaroM applies ad review only on non-debug assemble, bundle or extract`() {
        // getByName throws if the extension is missing, so assembleRelease must register it.
        val applovin = configureRequiredOnly("assembleRelease").first.extensions.getByName("applovin")
        // The expected key is a fixed literal, not the applovinAdReviewKey value "review" from the
        // config.
        assertEquals("YOUR_APPLOVIN_AD_REVIEW_API_KEY", (applovin as GroovyObject).getProperty("apiKey"))
        // A debug assemble, and a task such as lint, must leave the extension unregistered.
        assertNull(configureRequiredOnly("assembleDebug").first.extensions.findByName("applovin"))
        assertNull(configureRequiredOnly("lint").first.extensions.findByName("applovin"))
    }
}
