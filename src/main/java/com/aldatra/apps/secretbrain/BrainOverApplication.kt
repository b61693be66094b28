package com.aldatra.apps.secretbrain

import g.t.b

class BrainOverApplication : b()  {


    override fun onCreate() {
        // Keep this call first; Android expects an Application.onCreate override to call super.
        super.onCreate()
    }
}
