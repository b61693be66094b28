package app.review

import android.app.Application
import android.content.ComponentName
import android.content.Context
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import d.f.b.e.a.f.a
import d.f.b.e.a.f.e

class ReviewManagerProvider(application: Application) {
    private val manager: a
    val reviewManager get() = manager

    init {
        // static read initializes the PlayCoreDialogWrapperActivity class
        PlayCoreDialogWrapperActivity.h
        // Runs before the manager is built, so this component setup always happens first.
        d.f.b.d.a.I0(
            application.packageManager,
            ComponentName(application.packageName, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
            1
        )
        // applicationContext is typed nullable here; when null, the Application itself is used.
        val applicationContext: Context? = application.applicationContext
        val context: Context = applicationContext ?: application
        manager = a(e(context))
    }
}
