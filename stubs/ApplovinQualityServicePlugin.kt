/* Stand-in for the AppLovin ad review plugin, which no registry here serves: only its `applovin` extension. */
package droom.daro.stubs

import org.gradle.api.Plugin
import org.gradle.api.Project

open class ApplovinExtension {
    var apiKey: String? = null
}

class ApplovinQualityServicePlugin : Plugin<Project> {
    override fun apply(project: Project) {
        project.extensions.create("applovin", ApplovinExtension::class.java)
    }
}
