/*
 * Backs a debug screen that lists config parameters, flips boolean parameters in place and hands
 * other types to the screen as click events. Parameters come from the local debug config manager's
 * flow, with missing values filled from production remote config. A mediator combines that list
 * with a search query so that a change to either one recomputes the filtered list. Writes, whether
 * a single override or a forced restore, go back through the same manager in viewModelScope
 * coroutines.
 */
package com.aldatra.remoteconfig.localdebugconfig.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.aldatra.remoteconfig.FeatureFlagManager
import com.aldatra.remoteconfig.localdebugconfig.model.LocalDebugConfigParam
import com.aldatra.remoteconfig.localdebugconfig.model.LocalDebugConfigParamType
import com.aldatra.remoteconfig.localdebugconfig.ui.listeners.LocalDebugConfigItemClickListener
import com.aldatra.utils.SingleLiveEvent
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class LocalDebugConfigActivityViewModel(application: Application) : AndroidViewModel(application), LocalDebugConfigItemClickListener {
    /**
     * One-shot events ask the screen to edit number, JSON or string parameters; booleans never
     * produce one.
     */
    val clickEvents = SingleLiveEvent<ConfigClickEvent>()
    private val featureFlagManager: FeatureFlagManager = FeatureFlagManager.getInstance()

    fun onForceDefaultClick() {
        viewModelScope.launch {
            // forceRestore is set so the cache is restored even if local values already exist; the
            // visible list changes only when the repository flow emits again.
            featureFlagManager.localDebugConfigManager.value.syncLocalDebugConfigCache(forceRestore = true)
        }
    }

    override fun onItemClick(localConfigItem: LocalDebugConfigParam) {
        when (localConfigItem.valueType) {
            LocalDebugConfigParamType.BOOLEAN -> {
                // toBoolean is true only for "true" ignoring case, so "true" becomes "false" while
                // "false", null or any other text becomes "true".
                val newValue = localConfigItem.value.toBoolean().not().toString()
                updateValue(localConfigItem.name, newValue)
            }
            LocalDebugConfigParamType.NUMBER -> {
                clickEvents.value = ConfigClickEvent.Number(localConfigItem)
            }
            LocalDebugConfigParamType.JSON -> {
                clickEvents.value = ConfigClickEvent.Json(localConfigItem)
            }
            LocalDebugConfigParamType.STRING -> {
                clickEvents.value = ConfigClickEvent.String(localConfigItem)
            }
        }
    }

    /**
     * Stores the text as a local override for the named parameter; callers return at once without
     * waiting for the write.
     */
    fun updateValue(name: String, value: String) {
        viewModelScope.launch {
            featureFlagManager.localDebugConfigManager.value.overrideRemoteConfigValue(
                paramName = name,
                paramValue = value,
            )
        }
    }

    // Params without a local value are filled with the production remote config value
    val paramsLiveData = featureFlagManager.localDebugConfigManager.value.repository.localConfigFlow.map {
        // onEach sets the value on each emitted parameter object itself and passes the same list
        // on.
        it.params.onEach { param ->
            if (param.value == null) {
                param.value = featureFlagManager.getFirebaseRemoteConfigProductionValue(param.name, param.valueType).toString()
            }
        }
    }.asLiveData()

    val searchQueryLiveData = MutableLiveData<String>()
    val filteredParamsLiveData = MediatorLiveData<List<LocalDebugConfigParam>>()

    /**
     * This block runs after both source properties above are initialized; each source recomputes
     * using the other's latest value.
     */
    init {
        filteredParamsLiveData.addSource(paramsLiveData) {
            filteredParamsLiveData.value = filterParams(it, searchQueryLiveData.value)
        }

        filteredParamsLiveData.addSource(searchQueryLiveData) {
            filteredParamsLiveData.value = filterParams(paramsLiveData.value, it)
        }
    }

    private fun filterParams(
        items: List<LocalDebugConfigParam>?,
        searchQuery: String?
    ): List<LocalDebugConfigParam> {
        // A null or blank query returns the full list, and null items give an empty list; the
        // query "ads" would keep "showAds" and "ADS_limit".
        return if (items == null || searchQuery.isNullOrBlank()) {
            items ?: emptyList()
        } else {
            items.filter { it.name.contains(searchQuery, ignoreCase = true) }
        }
    }

    /**
     * The subclasses add no data, so the screen picks an editor by the event's type.
     */
    internal abstract class ConfigClickEvent(val configItem: LocalDebugConfigParam) {
        class Json(localConfigItem: LocalDebugConfigParam) : ConfigClickEvent(localConfigItem)
        class Number(localConfigItem: LocalDebugConfigParam) : ConfigClickEvent(localConfigItem)
        class String(localConfigItem: LocalDebugConfigParam) : ConfigClickEvent(localConfigItem)
    }
}
