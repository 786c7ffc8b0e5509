/*
 * Gathers SDK statistics into three per-category collectors and uploads them only while the server
 * permits it. Commands arriving through onCommand drive a four-value state: authenticating sets
 * PENDING, login info picks DISABLED, ENABLED or COLLECT_ONLY, and logout sets DISABLED. append
 * queues each stat on a single background worker, which filters it by the allowed types, stores it
 * in its collector and, once stored, asks that collector to send. The collector calls back into
 * onStatFlushed to do the upload. state, allowedStatTypes and retryCount are read and written both
 * from caller threads and from the worker.
 */
package com.sendbird.android.auth.stat

import com.google.gson.JsonObject
import com.sendbird.android.auth.LoginInfo
import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.internal.utils.NamedExecutors
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.submitIfEnabled
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.commands.Command
import com.sendbird.android.auth.network.commands.CommandListener
import com.sendbird.android.auth.network.commands.api.stat.UploadNotificationStatsRequest
import com.sendbird.android.auth.network.commands.api.stat.UploadStatsRequest
import com.sendbird.android.auth.network.commands.internal.AuthenticatedByApiCommand
import com.sendbird.android.auth.network.commands.internal.AuthenticatedCommand
import com.sendbird.android.auth.network.commands.internal.AuthenticatingCommand
import com.sendbird.android.auth.network.commands.internal.LogoutCommand
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.auth.stat.collector.DailyStatRepository
import com.sendbird.android.auth.stat.collector.DefaultStatRepository
import com.sendbird.android.auth.stat.collector.NotificationStatRepository
import com.sendbird.android.auth.stat.collector.StatCollectorContract
import com.sendbird.android.auth.stat.collector.StatCollectorContractImpl
import com.sendbird.android.exception.SendbirdException

import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * sendStat performs the network upload. Construction requires context.applicationContext to be
 * non-null, because each repository is built with it through !!.
 */
internal class StatCollectorManager(
    private val context: SendbirdAuthContext,
    private val sendStat: (UploadStatsRequest) -> Response<JsonObject>
) : CommandListener {

    /**
     * Uploads happen only in ENABLED, since onStatFlushed and sendStatsIfPossible both return
     * early in any other state. Every state is also handed to the collectors through appendStats
     * and onStatStatusChanged.
     */
    enum class State {
        PENDING,
        ENABLED,
        DISABLED,
        COLLECT_ONLY
    }

    /**
     * Called with every stat passed to append, before the local-cache check and the allowed-type
     * filter, so it also sees stats that are later dropped.
     */
    private var onStatAppended: ((BaseStat) -> Unit)? = null
    /**
     * When set and returning non-null, its result replaces the sendStat call. The request object
     * is still built either way.
     */
    private var flushInterceptor: ((List<BaseStat>) -> Response<JsonObject>?)? = null
    /**
     * Starts with every type in the attribute table, so all known types are accepted until login
     * info narrows the set.
     */
    private val allowedStatTypes: MutableSet<StatType> = SDK_STATS_ATTRIBUTE_TABLE.values.flatten().toMutableSet()
    /**
     * Being single-threaded, it runs repository init, appends, allowed-type updates and
     * state-change notifications strictly in submission order.
     */
    private val worker = NamedExecutors.newSingleThreadExecutor("st-bw")
    private val statPrefs by lazy { StatPrefs(context.applicationContext) }
    /**
     * Consecutive failed uploads. It resets to 0 on any success and whenever login info is
     * applied.
     */
    private var retryCount = AtomicInteger(0)

    private var state = State.PENDING

    /**
     * All three collectors share onStatFlushed as their upload callback.
     */
    private val collectors: Map<StatConfigType, StatCollectorContract> = mapOf(
        StatConfigType.DAILY to StatCollectorContractImpl(
            StatConfigType.DAILY,
            repository = DailyStatRepository(context.applicationContext!!, context.appId),
            this::onStatFlushed,
            true
        ),
        StatConfigType.DEFAULT to StatCollectorContractImpl(
            StatConfigType.DEFAULT,
            repository = DefaultStatRepository(context.applicationContext!!, context.appId),
            this::onStatFlushed,
            false
        ),
        StatConfigType.NOTIFICATION to StatCollectorContractImpl(
            StatConfigType.NOTIFICATION,
            repository = NotificationStatRepository(context.applicationContext!!, context.appId),
            this::onStatFlushed,
            false
        )
    )

    /**
     * These objects are updated in place by mergeFromApi. DAILY's second value is one day in
     * seconds, 86400.
     */
    private val statConfigs: Map<StatConfigType, StatConfig> = mapOf(
        StatConfigType.DEFAULT to StatConfig(31, 0L),
        StatConfigType.DAILY to StatConfig(29, TimeUnit.DAYS.toSeconds(1)),
        StatConfigType.NOTIFICATION to StatConfig(31, 0L)
    )

    /**
     * This is queued first, so every later worker task runs after the repositories are
     * initialised.
     */
    init {
        worker.submitIfEnabled {
            collectors.forEach { (_, contract) ->
                (contract as StatCollectorContractImpl).repository.initInBackground()
            }
        }
    }

    /**
     * Takes the same lock as setState, so the state check and any state change made here cannot
     * interleave with another setState call.
     */
    private fun onStatFlushed(statList: List<BaseStat>): Response<JsonObject> = synchronized(this) {
        Logger.d(">> onStatFlushed() stats: ${statList.size}, retryCount: $retryCount")
        if (state != State.ENABLED) {
            return Response.Failure(
                SendbirdException(
                    message = "The upload request failed due to the state is not enabled",
                    code = 800220
                ),
                false
            )
        }

        // The check runs before the increment. After 21 straight failures the count is 21, so the
        // next flush switches to COLLECT_ONLY and stays there until new login info sets the state
        // again.
        if (retryCount.get() > MAX_RETRY_COUNT) {
            setState(State.COLLECT_ONLY)
            return Response.Failure(
                SendbirdException(
                    message = "The upload request failed due to the retry count being exceeded.",
                    code = 800270
                ),
                false
            )
        }

        // The first stat's category decides the request type for the whole batch. An empty list
        // would throw here.
        val statConfigType = statList.first().type.statConfigType
        // The ID is generated once and then reused. apply() persists it asynchronously.
        var deviceId = statPrefs.preferences.getString("PREFERENCE_KEY_STAT_DEVICE_ID", null)
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString()
            statPrefs.preferences.edit().putString("PREFERENCE_KEY_STAT_DEVICE_ID", deviceId).apply()
        }

        val request =
            if (statConfigType == StatConfigType.NOTIFICATION) {
                UploadNotificationStatsRequest(deviceId, ArrayList(statList.map { it.toJson() }))
            } else {
                UploadStatsRequest(deviceId, ArrayList(statList.map { it.toJson() }))
            }

        val result = flushInterceptor?.invoke(statList) ?: sendStat(
            request
        )
        // Every failure counts toward the retry limit. Error 403200 also moves to COLLECT_ONLY, so
        // later flushes are refused with 800220.
        if (result is Response.Failure) {
            if (result.e.code == 403200) {
                setState(State.COLLECT_ONLY)
            }
            retryCount.incrementAndGet()
        } else {
            retryCount.set(0)
        }
        return result
    }

    fun append(stat: BaseStat) {
        Logger.dev("append(stat: $stat) state: $state")
        onStatAppended?.invoke(stat)

        // Checked on the caller thread, so these stats never reach the worker when local cache is
        // off.
        if (stat is LocalCacheEventStat && !context.useLocalCache) {
            Logger.dev("ignoring local cache event stat because useLocalCache is false.")
            return
        }

        worker.submitIfEnabled {
            Logger.dev("append(stat: $stat) in worker. state: $state, allowedStatTypes: $allowedStatTypes")
            // Return if the stat type is not allowed
            if (!allowedStatTypes.contains(stat.type)) {
                return@submitIfEnabled false
            }

            // The block's boolean result is whether the stat was stored. Unknown categories report
            // false.
            val contract = collectors[stat.type.statConfigType] ?: return@submitIfEnabled false

            val appended = contract.appendStats(state, stat)
            Logger.dev("append to repo: ${contract.repository.javaClass.simpleName}, appended: $appended")
            if (appended) {
                // Not forced and with no delay. Whether anything is sent now is left to the
                // collector.
                sendStatsIfPossible(getStatConfigOrDefault(stat.type.statConfigType), contract, false, 0L)
            }
            appended
        }
    }

    /**
     * shutdownNow drops worker tasks that have not started, including pending appends.
     */
    fun destroy() {
        Logger.dev("destroy")
        worker.shutdownNow()
        collectors.values.forEach {
            it.destroy()
        }
    }

    fun getStatConfigOrDefault(type: StatConfigType): StatConfig {
        return statConfigs.getOrElse(type) { StatConfig(31, 0L) }
    }

    /**
     * The state changes immediately, but the allowed-type update runs later on the worker. For
     * example, attributes ["allow_sdk_noti_stats_log_publish"] with uploads disallowed give
     * COLLECT_ONLY, and only NOTIFICATION_STATS stays allowed. Stats of other types are then
     * cleared from every collector.
     */
    fun initializeCollectorState(loginInfo: LoginInfo) {
        val appInfo = loginInfo.appInfo
        setState(
            when {
                !appInfo.attributesInUse.isSDKStatsAllowed() -> {
                    State.DISABLED
                }

                appInfo.allowSdkStatsUpload -> {
                    State.ENABLED
                }

                else -> {
                    State.COLLECT_ONLY
                }
            }
        )

        retryCount.set(0)
        worker.submitIfEnabled {
            allowedStatTypes.clear()
            allowedStatTypes.addAll(
                appInfo.attributesInUse.intersect(SDK_STATS_ATTRIBUTE_TABLE.keys)
                    .mapNotNull { SDK_STATS_ATTRIBUTE_TABLE[it] }
                    .flatten()
            )
            collectors.forEach { (_, contract) ->
                contract.clearDisallowedStats(allowedStatTypes)
            }
        }

        // Only the three local config types are merged, looked up by their value. Keys in
        // loginInfo.statConfigs that match none of them are ignored.
        statConfigs.keys.forEach { configType ->
            val statConfig = loginInfo.statConfigs[configType.value] ?: return@forEach
            statConfigs[configType]?.mergeFromApi(statConfig)
        }
    }

    /**
     * AuthenticatedByApiCommand applies login info before the forced send below, so that send sees
     * the new state.
     */
    override fun onCommand(command: Command) {
        when (command) {
            is AuthenticatingCommand -> {
                setState(State.PENDING)
            }

            is AuthenticatedCommand -> {
                (command as? AuthenticatedByApiCommand)?.let {
                    initializeCollectorState(it.loginInfo)
                }
                Logger.dev("onAuthenticated. state: $state")
                // On authentication, each collector is forced to send with no delay, but only if
                // the state is ENABLED when the task runs.
                worker.submitIfEnabled {
                    if (state == State.ENABLED) {
                        collectors.keys.forEach {
                            collectors[it]?.let { contract ->
                                sendStatsIfPossible(getStatConfigOrDefault(it), contract, true, null)
                            }
                        }
                    }
                }
            }

            is LogiEventCommand.Succeeded -> {
                initializeCollectorState(command.loginInfo)
            }

            is LogoutCommand -> {
                setState(State.DISABLED)
            }
        }
    }

    fun sendStatsIfPossible(statConfig: StatConfig, contract: StatCollectorContract, force: Boolean, delayMs: Long?) {
        Logger.d(">> sendStatsIfPossible() state: $state, statConfig: $statConfig, delayMs: $delayMs")
        if (state != State.ENABLED) return
        // The collector receives a copy of the allowed types, so later worker updates do not alter
        // a send already in progress.
        contract.tryToSendStats(statConfig, allowedStatTypes.toSet(), force, delayMs)
    }

    /**
     * Collectors are notified only when the value actually changes. Notifications run on the
     * worker in the order the changes were made.
     */
    @Synchronized
    fun setState(value: State) {
        val changed = state != value
        state = value
        if (changed) {
            worker.submitIfEnabled {
                collectors.entries.forEach { (configType, contract) ->
                    contract.onStatStatusChanged(value, getStatConfigOrDefault(configType))
                }
            }
        }
    }
}

/**
 * The failure count must exceed this value, not just reach it, before uploads stop.
 */
const val MAX_RETRY_COUNT = 20
/**
 * Maps each server attribute name to the stat types it enables. The union of all values is the
 * starting allowed set.
 */
internal val SDK_STATS_ATTRIBUTE_TABLE: Map<String, List<StatType>> = mapOf(
        "allow_sdk_request_log_publish" to listOf(
            StatType.API_RESULT,
            StatType.WS_CONNECT,
            StatType.WS_DISCONNECT
        ),
        "allow_sdk_feature_local_cache_log_publish" to listOf(
            StatType.FEATURE_LOCAL_CACHE,
            StatType.FEATURE_LOCAL_CACHE_EVENT
        ),
        "allow_sdk_noti_stats_log_publish" to listOf(
            StatType.NOTIFICATION_STATS
        )
    )

/**
 * True when at least one attribute name from the table is present. For example, an empty list or
 * only unrelated names gives false, which leads to DISABLED.
 */
fun List<String>.isSDKStatsAllowed(): Boolean {
    return intersect(SDK_STATS_ATTRIBUTE_TABLE.keys).isNotEmpty()
}
