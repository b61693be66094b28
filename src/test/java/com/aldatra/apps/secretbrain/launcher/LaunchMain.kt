package com.aldatra.apps.secretbrain.launcher

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/** main() for the launcher: runs AppLauncher with JUnit (Robolectric needs its runner) */
object LaunchMain {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore().run(AppLauncher::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        if (args.contains("--exit")) exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
