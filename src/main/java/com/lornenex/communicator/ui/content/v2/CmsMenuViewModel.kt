package com.lornenex.communicator.ui.content.v2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lornenex.communicator.R
import com.lornenex.communicator.data.CmsDataSource
import com.lornenex.communicator.domain.content.CmsMenuModel
import com.lornenex.communicator.domain.content.CmsMenuPath
import com.lornenex.communicator.ui.core.SingleLiveEvent
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RxScheduler
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import io.reactivex.disposables.CompositeDisposable

/**
 * The view model for accessing/displaying CMS menu information
 */
@Instrumented
class CmsMenuViewModel(
    private val scheduler: RxScheduler,
    private val cmsDataSource: CmsDataSource
) : ViewModel() {

    private val tag = AppLogger.buildTag(CmsMenuViewModel::class.java)

    private var cmsMenuPath = CmsMenuPath()
    private val disposables = CompositeDisposable()
    private val menu = MutableLiveData<CmsMenuModel>()

    /**
     * Gets an error for display.
     */
    val errorMessage = MutableLiveData<Int>()

    /**
     * Gets a flag indicating an active event.
     */
    val isBusy = MutableLiveData<Boolean>()

    /**
     * Gets the url event.
     */
    val urlEvent = SingleLiveEvent<String>()

    /**
     * Gets the menu event.
     */
    val menuEvent = SingleLiveEvent<String>()

    private fun fetchMenu() {
        // The menu key is parsed as an index into the fetched list. A non-numeric or out-of-range
        // key throws inside map and reaches the error callback below.
        cmsDataSource.getMenu()
            .map { list ->
                list[Integer.parseInt(cmsMenuPath.key)]
            }
            .map {
                // Walk down to the menu at the requested path and resolve its url
                resolveUrl(
                    it.findDescendant(cmsMenuPath.path)
                )
            }
            .compose(scheduler.singleIo())
            .doOnSubscribe { isBusy.value = true }
            .doFinally { isBusy.value = false }
            .subscribe({
                menu.value = it
            }, {
                errorMessage.value = R.string.error_message
                LogInstrumentation.e(tag, "fetchMenu->ERROR", it)
            }).also {
                disposables.add(it)
            }
    }

    /**
     * Resolves the url if the menu model has one.
     */
    private fun resolveUrl(menu: CmsMenuModel): CmsMenuModel {
        // Only menus with a url are resolved. An empty url stays empty, so navigate still treats
        // the item as a submenu.
        return if (menu.url.isNotEmpty()) {
            menu.copy(url = cmsDataSource.resolveUrl(menu))
        } else {
            menu
        }
    }

    /**
     * Gets the menu.
     */
    fun getMenu(path: String): LiveData<CmsMenuModel> {
        this.cmsMenuPath = CmsMenuPath(path)
        // A fetch runs only while no menu has loaded. Retrying after a failure refetches, but a
        // later call with a new path returns the cached menu.
        if (menu.value == null) {
            fetchMenu()
        }
        return menu
    }

    /**
     * Navigates to the menu item represented by the specified model.
     */
    fun navigate(model: CmsMenuModel, position: Int) {

        val fullPath = cmsMenuPath.createDescendant(position).fullPath
        // A url wins over children. An item with neither posts no event.
        if (model.url.isNotEmpty()) {
            urlEvent.value = fullPath
        } else if (!model.children.isEmpty()) {
            menuEvent.value = fullPath
        }
    }

    override fun onCleared() {
        // Disposing a pending fetch keeps its callbacks from writing LiveData after the model is
        // cleared.
        disposables.clear()
    }
}
