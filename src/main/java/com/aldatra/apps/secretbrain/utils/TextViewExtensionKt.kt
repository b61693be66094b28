package com.aldatra.apps.secretbrain.utils
