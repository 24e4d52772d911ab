/*
 * Decides from the requested task names whether to apply the applovin-quality-service plugin. It
 * then sets the apiKey on its applovin extension through Groovy dynamic property access.
 */
package droom.daro.util

import groovy.lang.GroovyObject
import org.gradle.api.Project

internal fun Project.applyApplovinAdReviewPlugin() {
    // Returns early so that neither the plugin nor the extension is touched for other builds.
    if (!shouldApplyApplovinPlugin(this)) return
    apply {
        plugin("applovin-quality-service")
    }
    (extensions.findByName("applovin") as GroovyObject)
        .setProperty("apiKey", "YOUR_APPLOVIN_AD_REVIEW_API_KEY")
}

// Only for non-debug assemble, bundle or extract task requests.
private fun shouldApplyApplovinPlugin(project: Project): Boolean {
    // Matches substrings in the string form of all task requests. For example, assembleRelease
    // passes, but assembleRelease together with assembleDebug is blocked by the Debug match.
    val debugRequested = project.gradle.startParameter.taskRequests.toString()
        .contains("Debug")
    val applovinTaskRequested = project.gradle.startParameter.taskRequests.toString().let {
        it.contains("assemble") || it.contains("bundle") || it.contains("extract")
    }
    return applovinTaskRequested && !debugRequested
}
