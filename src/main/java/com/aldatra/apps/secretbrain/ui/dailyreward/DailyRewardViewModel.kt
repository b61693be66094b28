/*
 * Drives a three-gift daily reward screen and turns opened gifts into hints. The first tap is
 * free: it enables all gifts and grants the tapped one. Later taps on unopened gifts post
 * adRequestEvent when a rewarded video is available, and the ad reward callback grants the gift at
 * that stored position. grantGift alone rolls amounts, adds them to totalReward and marks gifts
 * opened. onOkClick then adds totalReward to hints, records the claim, resets notifications,
 * reschedules the hourly gift worker and closes the screen.
 */
package com.aldatra.apps.secretbrain.ui.dailyreward

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.aldatra.apps.secretbrain.common.notification.GiftNotificationWorker

import com.aldatra.ads.rewarded.RewardedStatusCallback
import com.aldatra.apps.secretbrain.BrainOverApplication
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringAction
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringScreen
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.data.remoteconfig.ConfigRepository
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.dailyreward.data.DailyRewardManager
import com.aldatra.brain.over.R
import com.aldatra.utils.SingleLiveEvent
import com.ironsource.mediationsdk.IronSource

import kotlinx.coroutines.launch

import java.util.concurrent.TimeUnit

class DailyRewardViewModel(
    application: Application,
    private val rewardManager: DailyRewardManager,
    private val dataRepository: DataSourceRepository
) : BaseViewModel(application)  , RewardedStatusCallback {
    /**
     * False until the first gift tap; decides whether a tap is the free grant or needs an ad.
     */
    var rewardStarted = false
    /**
     * Sum of all granted gift amounts in this session; written to the hints count only by
     * onOkClick.
     */
    var totalReward = 0
    val openGiftEvent = SingleLiveEvent<Int>()

    /**
     * Holds the gift position awaiting an ad; onRewardedVideoAdRewarded reads its value to know
     * which gift to grant.
     */
    val adRequestEvent = SingleLiveEvent<Int>()
    /**
     * Per-gift enabled flags; grantGift only grants a gift whose flag is true and then clears it,
     * so each gift pays once.
     */
    val firstGiftEnabled = MutableLiveData(false)
    val secondGiftEnabled = MutableLiveData(false)
    val thirdGiftEnabled = MutableLiveData(false)
    val targetProgress = MutableLiveData(0.7f)
    val currentProgress = MutableLiveData(0.0f)
    val rewardFlow = rewardManager.claimStatusFlow.asLiveData()
    /**
     * Seeded once from the SDK at construction, then kept current by
     * onRewardedVideoAvailabilityChanged.
     */
    val isVideoAvailable = MutableLiveData(IronSource.isRewardedVideoAvailable())


    /**
     * Opened state by gift index 0..2; its true count sets the roll ceiling and decides whether
     * onOkClick pays out.
     */
    val giftOpenedMap = hashMapOf(
        0 to false,
        1 to false,
        2 to false
    )
    /** Список сумм наград в каждом гифте (1..3) */
    val giftAmounts = listOf(
        MutableLiveData(0),
        MutableLiveData(0),
        MutableLiveData(0)
    )

    /** Флаги, что гифт уже открыт */
        val giftOpenedFlags = listOf(
            MutableLiveData(false),
            MutableLiveData(false),
            MutableLiveData(false)
        )

    /** Флаг: был ли открыт хотя бы один гифт */
        val anyGiftOpened = MutableLiveData(false)

        val toastMessage = SingleLiveEvent<String>()

    override fun getMonitoringScreen(): MonitoringScreen = MonitoringScreen.DailyRewardScreen.instance
    class DailyRewardViewModelFactory(
        private val application: Application
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val rewardManager = DailyRewardManager.getInstance(application)
            val dataRepository = DataSourceRepository.getInstance(application, JsGame.BRAIN_OVER)
            return DailyRewardViewModel(
                application = application,
                rewardManager = rewardManager,
                dataRepository = dataRepository
            ) as T
        }
    }

    override fun onRewardedVideoAdShowFailed() {

    }

    override fun onRewardedVideoAdRewarded(placementName: String) {
        // Grants the gift whose position was stored in adRequestEvent, falling back to position 0
        // when none is stored.
        grantGift(adRequestEvent.value ?: 0)
    }

    override fun onRewardedVideoAvailabilityChanged(isAvailable: Boolean) {
        isVideoAvailable.value = isAvailable
    }

    fun onGiftClick(position: Int) {
        val giftLiveDatas = listOf(firstGiftEnabled, secondGiftEnabled, thirdGiftEnabled)

        if (!rewardStarted) {
            // первое нажатие — начинаем прогресс
            openGiftEvent.value = position
            // All gifts must be enabled before grantGift, which skips any gift whose flag is not
            // true.
            giftLiveDatas.forEach { it.value = true }
            rewardStarted = true
            grantGift(position)
        } else {
            // последующие — добавляем ещё
            if (isVideoAvailable.value == true) {
                openGiftEvent.value = position
                // Already opened gifts only re-emit openGiftEvent; an ad is requested just for
                // unopened ones.
                if (giftOpenedMap[position] == false) {
                    adRequestEvent.value = position
                }
            } else {
                // No rewarded video available: the user gets the no-internet tooltip and nothing
                // is granted.
                toastMessage.value = getApplication<BrainOverApplication>().getString(R.string.tooltip_no_internet_connection)
            }
        }
    }

    fun onOkClick() {
        viewModelScope.launch {
            val openedCount = giftOpenedMap.values.count { it }
            // With nothing opened, nothing is paid out, no timestamp is recorded and no worker is
            // scheduled.
            if (openedCount <= 0) {
                closeScreen() // если ничего не выбрано — просто закрываем
                return@launch
            }

            // 1. Начисляем награду
            dataRepository.addHintsCount(totalReward)

            // 2. Обновляем время последнего получения
            rewardManager.updateRewardClaimedTimestamp()

            // 3. Сбрасываем уведомления
            rewardManager.resetDailyRewardNotificationCount()

            // 4. Выполняем запрос
            val periodicWorkRequest =
                PeriodicWorkRequestBuilder<GiftNotificationWorker>(1, TimeUnit.HOURS)
                    .setInitialDelay(1, TimeUnit.HOURS)
                    .build()

            // REPLACE cancels work already queued under WORK_NAME, so each claim restarts the
            // schedule: first run an hour later, then hourly.
            WorkManager.getInstance(getApplication<Application>())
                .enqueueUniquePeriodicWork(
                    GiftNotificationWorker.WORK_NAME, ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest
                )

            // 5. Закрываем экран
            closeScreen()
        }
    }

    /**
     * Функция помечает гифт как "открытый"
     * и даёт рандомную награду от 1 до 3
     * (пока ни один гифт не открыт — не больше 2).
     */
    fun grantGift(position: Int) {
        // Доступные гифты
        val giftLiveDatas = listOf(firstGiftEnabled, secondGiftEnabled, thirdGiftEnabled)

        // Проверяем, сколько гифтов уже открыто
        val openedCount = giftOpenedMap.values.count { it }

        // Если ни один гифт еще не открыт - даём рандом от 1..2,
        // иначе от 1..3
        val maxReward = if (openedCount == 0) 2 else 3
        // Only the entry at position that is still enabled is granted; a disabled or out-of-range
        // position changes nothing but still sends monitoring below.
        giftLiveDatas.forEachIndexed { index, liveData ->
            if (liveData.value == true && index == position) {
                // Отмечаем гифт как "нажатый"
                liveData.value = false

                val isConfigEnabled =
                    ConfigRepository.getInstance().getValue<Boolean>("is_additional_hints_daily_reward_enabled")

                // Example: first gift, openedCount 0, maxReward 2, roll 1 or 2; second gift,
                // openedCount 1, roll 1 to 3. With the config flag off each gift pays 1.
                val rewardAmount = if (isConfigEnabled) (1..maxReward).random() else 1

                // Добавляем к общей сумме
                totalReward += rewardAmount
                // Запоминаем, сколько этот конкретный гифт выдал
                giftAmounts[position].value = rewardAmount

                // Помечаем, что гифт открыт
                giftOpenedFlags[position].value = true
                giftOpenedMap[position] = true
                // Поставим флаг, что хотя бы один гифт открыли
                anyGiftOpened.value = true


            }
        }

        // Recounted after the grant so the event reports the count including this gift.
        val openedCount2 = giftOpenedMap.values.count { it }
        sendMonitoring(MonitoringAction.DailyRewardGiftOpened(openedCount2))
    }



    override fun onRewardedAdLoaded() {

    }
}
