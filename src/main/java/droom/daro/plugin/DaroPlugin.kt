/*
 * Parses daro-config.json with Gson once per apply. It then passes that same config object,
 * together with each application variant, to the subclass's applyActionWithConfig.
 */
package droom.daro.plugin

import com.android.build.api.variant.ApplicationAndroidComponentsExtension
import com.android.build.api.variant.ApplicationVariant
import com.google.gson.Gson
import droom.daro.model.DaroConfig
import org.gradle.api.Plugin
import org.gradle.api.Project

/**
 * Reads DaroConfig from daro-config.json in the app module and hands it with every application variant
 * to applyActionWithConfig.
 */
abstract class DaroPlugin : Plugin<Project> {
    override fun apply(project: Project) {
        // The path resolves against the project directory, and a missing file throws here.
        val config = project.file("daro-config.json").reader().use {
            Gson().fromJson(it, DaroConfig::class.java)
        }
        // getByType throws unless the Android application plugin was applied first.
        project.extensions.getByType(ApplicationAndroidComponentsExtension::class.java)
            .onVariants { variant -> applyActionWithConfig(project, config, variant) }
    }

    protected abstract fun applyActionWithConfig(
        project: Project,
        config: DaroConfig,
        variant: ApplicationVariant,
    )
}
