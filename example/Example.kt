/*
 * Builds an in-memory Gradle project for an app folder, applies the Android application plugin and
 * then the plugin named by the caller, and forces the project through evaluation so that variants
 * get created. It then collects each application variant's manifest placeholders. The requested
 * task names are set before either plugin is applied. main prints the placeholders per variant and
 * reports whether an `applovin` extension was registered.
 */
package droom.daro.example

import com.android.build.api.dsl.ApplicationExtension
import com.android.build.api.variant.ApplicationAndroidComponentsExtension
import com.android.build.api.variant.ApplicationVariant
import groovy.lang.GroovyObject
import org.gradle.api.Project
import org.gradle.api.internal.project.ProjectInternal
import org.gradle.testfixtures.ProjectBuilder
import java.io.File
import kotlin.system.exitProcess

/**
 * Gradle's part: configures [appDir] with the Android plugin and [pluginId] for [taskNames], and
 * returns the project with each variant's manifest placeholders.
 */
fun configureApp(
    appDir: File,
    pluginId: String,
    taskNames: List<String>,
): Pair<Project, Map<String, Map<String, String>>> {
    val project = ProjectBuilder.builder().withProjectDir(appDir).build() as ProjectInternal
    // This is set before the plugins are applied, so a plugin that reads the start parameter sees
    // the requested tasks.
    project.gradle.startParameter.setTaskNames(taskNames)
    project.pluginManager.apply("com.android.application")
    project.extensions.getByType(ApplicationExtension::class.java).apply {
        namespace = "droom.daro.example"
        compileSdk = 34
    }
    // This must follow the Android plugin, because DaroPlugin looks up
    // ApplicationAndroidComponentsExtension with getByType.
    project.pluginManager.apply(pluginId)
    val variants = mutableListOf<ApplicationVariant>()
    // The list stays empty until the evaluation steps below run the registered callbacks.
    project.extensions.getByType(ApplicationAndroidComponentsExtension::class.java).onVariants { variants += it }
    // ProjectBuilder never evaluates the project, so its state is walked by hand to configured.
    project.state.run { toBeforeEvaluate(); toEvaluate(); toAfterEvaluate(); configured() }
    // Broadcasting afterEvaluate lets the Android plugin build its variants, and that is what
    // fires the onVariants callbacks.
    project.projectEvaluationBroadcaster.afterEvaluate(project, project.state)
    // The result maps each variant name to its resolved placeholders, for example "debug" to a map
    // of key/value pairs.
    return project to variants.associate { it.name to it.manifestPlaceholders.get() }
}

/** Args: <app folder> <plugin id> [requested task names...]. */
fun main(args: Array<String>) {
    // Any uncaught failure, including missing arguments below, ends the process with status 1.
    Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); exitProcess(1) }
    val (project, placeholders) = configureApp(File(args[0]), args[1], args.drop(2))
    placeholders.forEach { (variant, values) -> println("$variant $values") }
    // findByName yields null when no plugin registered the extension.
    val applovin = project.extensions.findByName("applovin") as GroovyObject?
    println(applovin?.let { "applovin apiKey=${it.getProperty("apiKey")}" } ?: "ad review plugin not applied")
    exitProcess(0)
}
