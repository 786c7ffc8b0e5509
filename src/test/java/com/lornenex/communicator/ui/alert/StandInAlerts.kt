package com.lornenex.communicator.ui.alert

import android.app.Application
import com.lornenex.communicator.auth.AuthStateManager
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.data.ContactsDataSource
import com.lornenex.communicator.data.FeedbackDataSource
import com.lornenex.communicator.data.FilesDataSource
import com.lornenex.communicator.data.IncidentsStore
import com.lornenex.communicator.data.IncidentsV2DataSource
import com.lornenex.communicator.data.JobsDataSource
import com.lornenex.communicator.data.MetaDataSource
import com.lornenex.communicator.data.SettingsDataSource
import com.lornenex.communicator.data.SeverityAssessmentDataSource
import com.lornenex.communicator.data.SurveysDataSource
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.service.location.AppLocationProvider
import com.lornenex.communicator.service.translation.TranslationCache
import com.lornenex.communicator.service.translation.TranslationDataSource
import com.lornenex.communicator.service.translation.TranslationProvider
import com.lornenex.communicator.ui.alert.create.AlertDraftsViewModel_Factory
import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel
import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel_Factory
import com.lornenex.communicator.ui.core.AlertIntent
import com.lornenex.communicator.ui.translation.TranslationHelper
import com.lornenex.core.location.LocationProvider
import com.lornenex.tamarack.model.AlertType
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
import com.google.gson.JsonArray
import com.google.gson.JsonObject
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

    /** The create screen's view model, built by its committed factory with the app's data sources. */
    fun createViewModel(type: AlertType, templateId: Int): CreateAlertViewModel {
        withFormFields(templateId, type)
        val viewModel = CreateAlertViewModel_Factory.newInstance(app, scheduler, analytics, alerts,
            ContactsDataSource(client, client, session, AppConfig[app]), IncidentsV2DataSource(client, app, IncidentsStore.get(app)),
            SurveysDataSource(client, session), SettingsDataSource(client, prefs, ThemeManager[app], ApiConfig(app)),
            FilesDataSource(client, app), JobsDataSource(client, session), AppLocationProvider(app, LocationProvider(app)),
            alertManager, PolicyManager.get(app), AppConfig[app])
        val intent = AlertIntent.Builder().alertType(type).build(app).putExtra(AlertIntent.TEMPLATE_ID, templateId)
        viewModel.onCreate(intent, AlertDraftsViewModel_Factory.newInstance(scheduler, prefs))
        viewModel.fetchInitialDefaults(intent)
        return viewModel
    }

    /** The preview screen's view model, which sends. */
    fun detailsViewModel(): AlertDetailsViewModel {
        val translation = TranslationHelper(TranslationProvider.getInstance(TranslationProvider.Builder(
            TranslationDataSource(analytics, app, ApiConfig(app)), MetaDataSource(client, prefs), TranslationCache.get(app))),
            PolicyManager.get(app))
        return AlertDetailsViewModel_Factory.newInstance(app, scheduler, analytics, alerts, SeverityAssessmentDataSource(client, app),
            SurveysDataSource(client, session), FeedbackDataSource(prefs, session, app, client), alertManager, prefs, translation)
    }

    /** The form's fields (rows, and which are required) on the stand-in's template, which the defaults then carry. */
    private fun withFormFields(templateId: Int, type: AlertType) = synchronized(server.state) {
        val names = listOf("template", "priority", "sender", "recipients", "channels", "subject", "message") +
            if (type == AlertType.POLL) listOf("pollQuestion", "pollOptions") else emptyList()
        val fields = JsonArray().apply {
            names.forEach { name -> add(JsonObject().apply { addProperty("name", name); addProperty("required", name in listOf("recipients", "subject")) }) }
        }
        server.state.t("templates").single { it.get("id").asInt == templateId }.getAsJsonObject("alertSettings").add("fields", fields)
    }

    private fun <T> unused() = Lazy<T> { error("not used by the alert screens") }

    /** The stand-in's delivery rows of one account, read under the server's lock. */
    fun deliveries(accountId: String) = synchronized(server.state) {
        server.state.t("deliveries").filter { it.get("accountId")?.asString == accountId }.map { it.deepCopy() }
    }
}
