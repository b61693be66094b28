package com.aldatra.apps.secretbrain.launcher

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.aldatra.apps.secretbrain.ManifestProviders
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.LooperMode
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader

/**
 * Starts the app's LAUNCHER activity under Robolectric and drives it with typed commands, one per line,
 * from -Dlauncher.commands="cmd;cmd;..." (or "@file", one command a line) or else from stdin. Through
 * exec:exec stdin works from a terminal (typed lines), not from a pipe: script with launcher.commands.
 *   texts                 print the visible texts of the top window (with view ids) and the last toast
 *   tap <id|text>         click the view with that id name (R.id.<name>) or that visible text
 *   back                  press BACK on the top window
 *   wait <ms>             let <ms> pass, on the main looper and in real time
 *   shot <file.png>       write a PNG screenshot of the top window
 *   where                 print the resumed activity and window count
 *   url                   print the URL the WebView last loaded
 *   loaded                report that the WebView's page has finished loading
 *   js <name.method>      call a method of the WebView's JavaScript bridge <name>, as the page would
 *   answer <json>         the page's answer to the last script the app ran in the WebView
 *   pinch <id>            two fingers put on that view and drawn apart
 *   orientation <deg>     turn the device to <deg> degrees (the accelerometer's reading)
 *   quit
 * Not a test (no *Test suffix): surefire's normal run skips it. Start it with
 *   mvn -q test-compile exec:exec@launch [-Dlauncher.commands="texts;tap go_button;shot s.png"]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class AppLauncher {
    private val host = AppHost()
    private val resumed: Activity? get() = host.resumed

    @Test
    fun run() {
        System.getProperty("launcher.qualifiers")?.takeIf { it.isNotBlank() && !it.startsWith("\${") }
            ?.let { RuntimeEnvironment.setQualifiers(it) }
        if (System.getProperty("launcher.log") == "true") ShadowLog.stream = System.out
        host.start()
        out("started ${resumed?.javaClass?.name}")

        val scripted = System.getProperty("launcher.commands")?.takeIf { it.isNotBlank() && !it.startsWith("\${") }
            ?.let { if (it.startsWith("@")) File(it.substring(1)).readText() else it }
        val lines: Sequence<String> = if (scripted != null) scripted.split(';', '\n').asSequence()
        else BufferedReader(InputStreamReader(System.`in`)).let { r ->
            generateSequence { print("> "); System.out.flush(); r.readLine() }
        }
        for (raw in lines) {
            val line = raw.trim()
            if (line.isEmpty()) continue
            if (scripted != null) out("> $line")
            try {
                if (!execute(line)) break
            } catch (e: Throwable) {
                out("error: $e")
            }
        }
    }

    private fun execute(line: String): Boolean {
        val cmd = line.substringBefore(' ')
        val arg = line.substringAfter(' ', "").trim()
        when (cmd) {
            "quit", "exit" -> return false
            "texts" -> {
                texts(topRoot()).forEach { out("  $it") }
                ShadowToast.getTextOfLatestToast()?.let { out("  toast \"$it\"") }
                host.sentOut.lastOrNull()?.let { out("  sent to another app: $it ${it.extras?.keySet()}") }
            }
            "tap" -> {
                val v = find(topRoot(), arg) ?: return true.also { out("no view '$arg'") }
                val target = clickableSelfOrParent(v)
                out("tap ${describe(target)}: " + target.performClick())
                host.waitFor(300)
            }
            "back" -> {
                val root = topRoot()
                root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                host.waitFor(300)
                val a = resumed
                out("back -> " + when {
                    a == null -> "(no resumed activity)"
                    a.isFinishing -> "${a.javaClass.simpleName} is finishing (the app would close)"
                    else -> a.javaClass.simpleName
                })
            }
            "swipe" -> {
                // swipe <id> <left|right|up|down>: a finger drawn across that view
                val v = find(topRoot(), arg.substringBefore(' ')) ?: return true.also { out("no view '$arg'") }
                host.swipe(v, arg.substringAfter(' '))
                out("swipe ${describe(v)} ${arg.substringAfter(' ')}")
            }
            "pinch" -> {
                val v = find(topRoot(), arg) ?: return true.also { out("no view '$arg'") }
                host.pinch(v)
                out("pinch ${describe(v)}")
            }
            "scroll" -> {
                // scroll <list id> <position>: the user scrolls the list until that row shows
                val list = find(topRoot(), arg.substringBefore(' ')) as? androidx.recyclerview.widget.RecyclerView
                    ?: return true.also { out("no list '$arg'") }
                list.scrollToPosition(arg.substringAfter(' ').toInt())
                host.waitFor(300)
            }
            "wait" -> host.waitFor(arg.toLong())
            "shot" -> out("wrote " + screenshot(topRoot(), File(arg.ifEmpty { "screenshot.png" })))
            "where" -> out("resumed=${resumed?.javaClass?.name} windows=${roots().size}")
            "url" -> out("url=" + shadowOf(webView()).lastLoadedUrl)
            "loaded" -> {
                // the WebView engine's report that the page has finished loading
                val web = webView()
                shadowOf(web).webChromeClient?.onProgressChanged(web, 100)
                host.waitFor(300)
            }
            "js" -> {
                // calls the page's bridge object the way the page's script would
                val bridge = shadowOf(webView()).getJavascriptInterface(arg.substringBefore('.'))
                val method = bridge.javaClass.methods.first { it.name == arg.substringAfter('.') }
                out("js $arg -> " + method.invoke(bridge))
                idle()
            }
            "answer" -> {
                // the page's answer to the last script that the app ran in it (JSON)
                shadowOf(webView()).lastEvaluatedJavascriptCallback?.onReceiveValue(arg)
                out("answered " + shadowOf(webView()).lastEvaluatedJavascript)
                idle()
            }
            "orientation" -> {
                host.sendOrientation(arg.toInt())
                idle()
            }
            else -> out("unknown command: $cmd")
        }
        return true
    }

    // ---- windows and views ----
    private fun roots(): List<View> = try {
        val wmg = Class.forName("android.view.WindowManagerGlobal")
        val instance = wmg.getMethod("getInstance").invoke(null)
        val f = wmg.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (f.get(instance) as List<View>).filter { it.isShown }
    } catch (e: Exception) {
        listOfNotNull(resumed?.window?.decorView)
    }

    private fun webView(): WebView {
        var found: WebView? = null
        walk(topRoot()) { if (found == null && it is WebView) found = it }
        return found ?: error("no WebView on screen")
    }

    private fun topRoot(): View = roots().lastOrNull() ?: resumed?.window?.decorView ?: error("no window")

    private fun walk(v: View, visit: (View) -> Unit) {
        if (!v.isShown) return
        visit(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), visit)
    }

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID || v.id == 0) null else try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { null }

    private fun describe(v: View): String = buildString {
        append(v.javaClass.simpleName)
        idName(v)?.let { append(" #").append(it) }
        (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { append(" \"").append(it).append('"') }
        v.contentDescription?.let { append(" desc=\"").append(it).append('"') }
    }

    private fun texts(root: View): List<String> {
        val result = mutableListOf<String>()
        walk(root) { v ->
            val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            if (text != null || v.contentDescription != null || (v.isClickable && idName(v) != null)) {
                result += describe(v) + if (v.isClickable) "  [tappable]" else ""
            }
        }
        return result
    }

    private fun find(root: View, key: String): View? {
        var byText: View? = null
        var byId: View? = null
        walk(root) { v ->
            if (byId == null && idName(v) == key.removePrefix("#")) byId = v
            if (byText == null && (v as? TextView)?.text?.toString() == key) byText = v
        }
        return byId ?: byText
    }

    private fun clickableSelfOrParent(v: View): View {
        var cur: View? = v
        while (cur != null && !cur.isClickable) cur = cur.parent as? View
        return cur ?: v
    }

    private fun screenshot(root: View, file: File): String {
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        bmp.eraseColor(Color.WHITE)
        root.draw(Canvas(bmp))
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return "${file.absolutePath} (${bmp.width}x${bmp.height})"
    }

    private fun idle() = host.idle()

    private fun out(s: String) { println(s); System.out.flush() }
}
