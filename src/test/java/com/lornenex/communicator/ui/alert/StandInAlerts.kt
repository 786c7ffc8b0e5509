package com.lornenex.communicator.ui.alert

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomappbar.BottomAppBar
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.alert.create.CreateAlertActivity
import com.lornenex.communicator.ui.alert.sent.AlertsSentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel
import com.lornenex.communicator.ui.widget.DataItemView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.IntentForResult
import java.time.Duration
import com.lornenex.communicator.auth.AuthStateManager
import com.lornenex.communicator.data.FeedbackDataSource
import com.lornenex.communicator.data.MetaDataSource
import com.lornenex.communicator.data.SeverityAssessmentDataSource
import com.lornenex.communicator.data.SurveysDataSource
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.service.translation.TranslationCache
import com.lornenex.communicator.service.translation.TranslationDataSource
import com.lornenex.communicator.service.translation.TranslationProvider
import com.lornenex.communicator.ui.translation.TranslationHelper
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.auth.SessionManager_Factory
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.data.AlertsDataSource
import com.lornenex.communicator.data.RegistrationDataSource
import com.lornenex.communicator.data.UserDataSource
import com.lornenex.communicator.otto.MainThreadBus
import com.lornenex.communicator.service.alert.AlertManager
import com.lornenex.communicator.service.chat.SendbirdChatProvider
import com.lornenex.communicator.service.chat.SendbirdConnection_Factory
import com.lornenex.communicator.service.chat.SendbirdWrapper_Factory
import com.lornenex.communicator.testing.FragmentHost
import com.lornenex.core.api.ApiClient
import com.lornenex.core.connectivity.NetworkManager
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.RxScheduler
import com.lornenex.stubs.server.StandInServer
import com.squareup.otto.Bus
import dagger.Lazy

/** The alert data source and the alert cache, built as the app's modules build them, for a user of the back-end stand-in. */
class StandInAlerts(val server: StandInServer, val app: Application, email: String) {
    val scheduler = RxScheduler()
    val prefs = SharedPrefManager[app]
    val analytics = FragmentHost.analytics(app)
    val session = Session[app]
    val client: ApiClient = ApiClient("https://${server.host()}/api", GsonHelper.buildGson(true))
        .authenticateWithBearerToken(FragmentHost.token(server, email))

    init {
        session.user = UserDataSource(client, session, prefs, Bus()).getUser().blockingGet()
    }

    val alerts = AlertsDataSource(client, app, session)

    val alertManager: AlertManager by lazy {
        AlertManager.reset()
        SendbirdChatProvider.reset()
        val wrapper = SendbirdWrapper_Factory.newInstance(ApiConfig(app))
        val connection = SendbirdConnection_Factory.newInstance(wrapper, Lazy { PolicyManager.get(app) }, prefs, analytics, session)
        val provider = SendbirdChatProvider.getInstance(SendbirdChatProvider.Builder(app, wrapper,
            Lazy { connection }, unused(), unused(), unused<Any>(), unused(), analytics, prefs, scheduler, session, MainThreadBus(Bus()), NetworkManager.get(app)))
        val sessionManager = SessionManager_Factory.newInstance(app, prefs, ThemeManager[app], provider, unused<Any>(), unused<Any>(),
            RegistrationDataSource(prefs, analytics, session, ApiConfig(app), client), analytics, AuthStateManager.get(app), session)
        AlertManager.getInstance(sessionManager, prefs, MainThreadBus(Bus()))
    }

    /** The preview screen's view model, which sends. */
    fun detailsViewModel(): AlertDetailsViewModel {
        val translation = TranslationHelper(TranslationProvider.getInstance(TranslationProvider.Builder(
            TranslationDataSource(analytics, app, ApiConfig(app)), MetaDataSource(client, prefs), TranslationCache.get(app))),
            PolicyManager.get(app))
        return AlertDetailsViewModel_Factory.newInstance(app, scheduler, analytics, alerts, SeverityAssessmentDataSource(client, app),
            SurveysDataSource(client, session), FeedbackDataSource(prefs, session, app, client), alertManager, prefs, translation)
    }

    private fun <T> unused() = Lazy<T> { error("not used by the alert screens") }

    /** The stand-in's delivery rows of one account, read under the server's lock. */
    fun deliveries(accountId: String) = synchronized(server.state) {
        server.state.t("deliveries").filter { it.get("accountId")?.asString == accountId }.map { it.deepCopy() }
    }
}

/** The create screen [activity], once its form has come from the stand-in. */
class CreateAlertScreen(val activity: CreateAlertActivity) {
    val form: CreateAlertViewModel = ViewModelProvider(activity, activity.viewModelFactory)[CreateAlertViewModel::class.java]

    init {
        waitFor { form.alertDefaults != null }
    }

    /** The create screen that [intent] opens. */
    constructor(app: Application, intent: Intent) : this(Robolectric.buildActivity(CreateAlertActivity::class.java, intent).setup().visible().get().also {
        // Robolectric also lists every screen started so far among those started for a result
        shadowOf(app).clearNextStartedActivities()
    })

    /** The create screen as a user signed in from the app's start opens it from the landing page's quick action [action] (0 alert, 1 poll). */
    constructor(app: Application, email: String, action: Int) : this(app, StandInSession.startSignedIn(app, email).let { intent ->
        @Suppress("UNCHECKED_CAST")
        val landing = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup().get()
        afterClickGuard()
        landing.findViewById<BottomAppBar>(R.id.quick_actions_bar_id).menu.getItem(action).actionView!!.performClick()
        shadowOf(landing).nextStartedActivity
    })

    val canPreview get() = shadowOf(activity).optionsMenu.findItem(R.id.preview_alert).isEnabled

    fun type(row: Int, text: String) {
        activity.findViewById<DataItemView>(row).editTextView.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps [row], whose screen hands back [picked]. */
    fun pick(row: Int, picked: Intent) {
        activity.findViewById<DataItemView>(row).rootLayout.performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked)
        waitFor { true }
    }

    /** Works the screen that [open] starts with [use]; the result that screen finishes with goes back to the form. */
    fun pickOn(open: () -> Unit, use: (Activity) -> Unit) {
        afterClickGuard()
        open()
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup().visible().get()
        use(screen)
        waitFor { screen.isFinishing }
        shadowOf(activity).receiveResult(started, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        waitFor { true }
    }

    fun tap(row: Int) = activity.findViewById<DataItemView>(row).rootLayout.performClick()

    /** Taps Preview (past the app's double-click guard); returns the preview screen it opens. */
    fun preview(): AlertDetailsActivity {
        afterClickGuard()
        shadowOf(activity).clickMenuItem(R.id.preview_alert)
        var started: IntentForResult? = null
        waitFor { shadowOf(activity).nextStartedActivityForResult.also { started = it } != null }
        return Robolectric.buildActivity(AlertDetailsActivity::class.java, started!!.intent).setup().visible().get()
    }

    /** Previews the form and sends it from the preview; returns the preview once it has finished with RESULT_OK. */
    fun send(): AlertDetailsActivity = preview().also { preview ->
        waitFor { shadowOf(preview).optionsMenu.findItem(R.id.send).isEnabled }
        shadowOf(preview).clickMenuItem(R.id.send)
        waitFor { shadowOf(preview).resultCode == android.app.Activity.RESULT_OK }
    }
}

/** Lets the next tap past the app's double-click guard, which counts wall-clock time. */
fun afterClickGuard() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    com.lornenex.core.view.ViewHelper.resetDoubleClick()
}

/** Taps the alert [subject] in the Sent list (as the drawer opens it, after a sign-in from the app's start); returns its details screen. */
fun openSentAlert(subject: String): AlertDetailsActivity {
    val sent = Robolectric.buildActivity(AlertsSentActivity::class.java).setup().visible().get()
    val list = sent.findViewById<RecyclerView>(R.id.pagedListView)
    waitFor { subject in StandInSession.textsOf(list, R.id.subjectView) }
    com.lornenex.core.view.ViewHelper.resetDoubleClick()
    (0 until list.childCount).map { list.getChildAt(it) }.first { subject in StandInSession.textsOf(it, R.id.subjectView) }.performClick()
    return StandInSession.launch(shadowOf(sent).nextStartedActivity)
}
