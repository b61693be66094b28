/*
 * Asks the Play Store whether a flexible app update is available and returns its info from a
 * suspending check, or null when Play Services is unusable, no such update exists or any step
 * fails. The update manager gets a state listener holding the caller's callback when it is
 * created.
 */
package com.aldatra.utils.update

import android.app.Application
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class UpdateAppManager(context: Context, listener: () -> Unit)
{
	
	companion object
	{
		// Flexible is the only type checked, so an update that allows only immediate installs
		// gives null.
		private const val updateType = AppUpdateType.FLEXIBLE
	}
	
	private val availability = GoogleApiAvailabilityLight.getInstance()
	private val appUpdateManager = AppUpdateManagerFactory.create(context).also {
		it.registerListener(UpdateStateListener(it, listener))
	}
	
	/**
	 * An extension on Application so the Play Services check can use it as its context; every path
	 * must resume exactly once, since suspendCoroutine throws on a second resume.
	 */
	suspend fun Application.checkForUpdates() = suspendCoroutine<AppUpdateInfo?> { continuation ->
		// Play Services counts as usable when present, updating or needing an update
		val playServicesAvailable = runCatching {
			availability.isGooglePlayServicesAvailable(this).let { status ->
				status == ConnectionResult.SUCCESS || status == ConnectionResult.SERVICE_UPDATING || status == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
			}
		}.getOrElse { false }
		
		if (playServicesAvailable) {
			
			// Exceptions thrown while requesting the update info are caught here and turned into
			// null.
			runCatching {
				
				appUpdateManager.appUpdateInfo
					.addOnSuccessListener { updateInfo ->
						
						if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(updateType).build())) {
							
							continuation.resume(updateInfo)
							return@addOnSuccessListener
						}
						
						if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
							
							// The update is completed here, but the check still returns null
							// afterwards.
							appUpdateManager.completeUpdate()
						}
						
						continuation.resume(null)
					}
					.addOnFailureListener {
						
						continuation.resume(null)
					}
			}.onFailure {

				continuation.resume(null)
			}
		}
		else {
			
			continuation.resume(null)
		}
		
	}
}
