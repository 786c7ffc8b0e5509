/*
 * Holds the state for browsing alert templates: a stack of opened folders plus flat lists of the
 * current folder's subfolders and templates, with LiveData for busy, data-changed and retry
 * signals. The two fetch methods load data on the scheduler's IO transform and then either show
 * sorted pinned templates with an empty stack or reset the stack and push the first top-level
 * folder. pushFolder and popFolder walk the stack, and each refill sets dataSetChangedLive. All
 * subscriptions share one CompositeDisposable cleared in onCleared.
 */
package com.lornenex.communicator.ui.alert.templates

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lornenex.communicator.R
import com.lornenex.communicator.data.TemplatesDataSource
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.tamarack.model.Template
import com.lornenex.tamarack.model.TemplateFolder

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.util.Comparator

class AlertTemplatesViewModel(
    private val dataSource: TemplatesDataSource,
    private val scheduler: RxScheduler,
    private val analytics: AnalyticsManager
) : ViewModel() {

    /**
     * The first entry is the root and the last is the folder on screen; both are null when the
     * stack is empty.
     */
    var navStack = ArrayList<TemplateFolder>()

    /**
     * Set true on subscribe and false in doFinally, which also runs when the subscription is
     * disposed.
     */
    val isBusyLive = MutableLiveData<Boolean>()
    val dataSetChangedLive = MutableLiveData<Boolean>()
    val showRetryLive = MutableLiveData<RetryInfo>()

    val folders = ArrayList<TemplateFolder>()
    val templates = ArrayList<Template>()

    private val disposables = CompositeDisposable()

    fun fetchPinnedTemplates() {
        dataSource.pinnedTemplates
            .compose(scheduler.singleIo())
            .doOnSubscribe { isBusyLive.value = true }
            .doFinally { isBusyLive.value = false }
            .subscribe({ pinned_templates ->
                navStack.clear()
                // With the stack cleared, pinned templates have no folder above them, so popFolder
                // returns false here.
                folders.clear()
                templates.clear()
                templates.addAll(pinned_templates.sortedWith(TemplateComparator()))
                dataSetChangedLive.value = true
            }, { err ->
                analytics.recordError(logger.tag, "fetchPinnedTemplates error", err)
                // The retry action reruns this same fetch.
                showRetryLive.value = RetryInfo(R.string.fetch_templates_error) { fetchPinnedTemplates() }
            })
            .addTo(disposables)
    }

    fun fetchTemplateFolders() {
        dataSource.templateFolders
            .compose(scheduler.singleIo())
            .doOnSubscribe { isBusyLive.value = true }
            .doFinally { isBusyLive.value = false }
            .subscribe({ template_folders ->
                navStack.clear()
                // An empty result pushes null, leaving the stack and both lists empty while still
                // signalling a change.
                pushFolder(template_folders.firstOrNull())
            }, { err ->
                analytics.recordError(logger.tag, "fetchTemplateFolders error", err)
                showRetryLive.value = RetryInfo(R.string.fetch_templates_error) { fetchTemplateFolders() }
            })
            .addTo(disposables)
    }

    // Returns `true` if the data set is empty
    fun isEmpty(): Boolean {
        return folders.isEmpty() && templates.isEmpty()
    }

    fun isRoot(): Boolean {
        // Also true on an empty stack, as both sides are then null.
        return currentFolder == rootFolder
    }

    private val rootFolder: TemplateFolder?
        get() {
            return navStack.firstOrNull()
        }

    val currentFolder: TemplateFolder?
        get() {
            return navStack.lastOrNull()
        }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending fetches so their callbacks no longer write to the LiveData.
        disposables.clear()
    }

    /**
     * Returns false and changes nothing at the root; otherwise drops the top folder and shows the
     * one below, so a stack of [A, B] becomes [A] showing A's contents.
     */
    fun popFolder(): Boolean {
        // If we're at the root of the stack then we can't pop
        if (isRoot()) {
            return false
        }

        // Update the STATE
        folders.clear()
        templates.clear()
        if (navStack.isNotEmpty()) {
            navStack.removeAt(navStack.lastIndex)
        }

        val cur_folder = currentFolder
        // Sorting works in place on the folder's own lists, so the stored folder stays sorted for
        // later visits.
        cur_folder?.folders?.sortWith(FolderComparator())
        cur_folder?.templates?.sortWith(TemplateComparator())
        folders.addAll(cur_folder?.folders ?: emptyList())
        templates.addAll(cur_folder?.templates ?: emptyList())

        // Notify the VIEW
        dataSetChangedLive.value = true

        return cur_folder != null
    }

    /**
     * A null folder empties the lists without touching the stack.
     */
    fun pushFolder(folder: TemplateFolder?) {
        // Update the STATE
        folders.clear()
        templates.clear()
        if (folder != null) {
            navStack.add(folder)
            folder.folders?.sortWith(FolderComparator())
            folder.templates?.sortWith(TemplateComparator())
            folders.addAll(folder.folders ?: emptyList())
            templates.addAll(folder.templates ?: emptyList())
        }

        // Notify the VIEW
        dataSetChangedLive.value = true
    }

    // Orders by name; entries without a name go last
    class TemplateComparator : Comparator<Template> {
        /**
         * For example, "b" against a missing name gives -1, and "a" against "b" falls through to
         * String.compareTo, which is negative.
         */
        override fun compare(o1: Template?, o2: Template?): Int {
            // The elvis return exits compare itself, so a left entry without a name gives 1, or 0
            // when the right entry has no name either.
            return (o1?.name ?: return if (o2?.name == null) 0 else 1)
                .compareTo(o2?.name ?: return -1)
        }
    }

    // Orders by name; entries without a name go last
    class FolderComparator : Comparator<TemplateFolder> {
        /**
         * Follows the same null rules as TemplateComparator.
         */
        override fun compare(o1: TemplateFolder?, o2: TemplateFolder?): Int {
            return (o1?.name ?: return if (o2?.name == null) 0 else 1)
                .compareTo(o2?.name ?: return -1)
        }
    }

    companion object {
        /**
         * Its tag labels errors recorded by both fetch methods.
         */
        private val logger = AppLogger.get(AlertTemplatesViewModel::class.java)
    }
}
