/*
 * Loads tasklist templates from the data source and arranges them into a folder tree keyed by
 * group path, so a screen can browse one folder at a time. fetchTasklistTemplates replaces the
 * template list on the first emission and appends later ones, and after each emission processItems
 * rebuilds navigationMap, links every folder into its ancestors and sorts their contents.
 * Navigation is only a path string in currentFolderPath; pushFolder and popFolder change it, and
 * currentFolder resolves it against navigationMap. The UI observes busy state, data changes and
 * retry prompts through LiveData.
 */
package com.lornenex.communicator.ui.tasklist.activation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lornenex.communicator.R
import com.lornenex.communicator.data.TasklistsDataSource
import com.lornenex.communicator.domain.task.TasklistFolder
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.tamarack.model.TasklistV21

import io.reactivex.disposables.CompositeDisposable

import java.util.Comparator
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

class TasklistTemplatesViewModel(
    private val dataSource: TasklistsDataSource,
    private val scheduler: RxScheduler,
    private val analytics: AnalyticsManager
) : ViewModel() {

    companion object {
        private val logger = AppLogger.get(TasklistTemplatesViewModel::class.java)
    }

    val isBusyLive = MutableLiveData<Boolean>()
    val dataSetChangedLive = MutableLiveData<Boolean>()
    val showRetryLive = MutableLiveData<RetryInfo>()

    /**
     * An empty path means the root; isRoot and currentFolder both depend on that.
     */
    val currentFolderPath = AtomicReference("")

    private val allTemplates: MutableList<TasklistV21> = mutableListOf()

    /**
     * Maps a folder path to its folder; templates with no groupPath are filed under the empty key.
     */
    private val navigationMap = HashMap<String, TasklistFolder>()
    private val rootFolder = TasklistFolder("")

    private val disposables = CompositeDisposable()

    val currentFolder: TasklistFolder
        get() {
            val path = currentFolderPath.get()
            return if (path.isEmpty()) {
                rootFolder
            } else {
                // A path missing from the map yields a fresh folder that is not stored in the map.
                navigationMap[path] ?: TasklistFolder(path)
            }
        }

    val isEmpty: Boolean
        get() = allTemplates.isEmpty()

    val isRoot: Boolean
        get() = currentFolderPath.get().isEmpty()

    fun fetchTasklistTemplates() {
        // Local to each call, so every fetch or retry clears old templates on its first emission,
        // while later emissions of the same stream accumulate.
        var riftPaging = true
        disposables.add(
            dataSource.getTemplates()
                .compose(scheduler.observableIo())
                .doOnSubscribe { isBusyLive.value = true }
                .doFinally { isBusyLive.value = false }
                .subscribe({ message ->

                    if (riftPaging) {
                        allTemplates.clear()
                    }

                    allTemplates += message.items

                    // The whole tree is rebuilt from allTemplates after every emission.
                    processItems(true)

                    riftPaging = false

                }, { error ->
                    analytics.recordError(logger.tag, "fetchTasklistTemplates error", error)
                    // The retry action reruns the whole fetch.
                    showRetryLive.value = RetryInfo(
                        R.string.fetch_templates_error,
                        { fetchTasklistTemplates() })
                })
        )
    }

    public override fun onCleared() {
        super.onCleared()
        // Disposing the subscriptions stops callbacks from writing LiveData after the ViewModel is
        // cleared.
        disposables.clear()
    }

    fun pushFolder(path: String) {
        // The path is not checked; an unknown path resolves through currentFolder to an unstored
        // folder.
        currentFolderPath.set(path)

        dataSetChangedLive.value = true
    }

    fun popFolder(): Boolean {
        if (isRoot) {
            return false
        }

        // A null parent leaves the path unchanged and returns false, though observers are still
        // notified.
        val parentPath = currentFolder.getParentPath()

        parentPath?.let { path ->
            currentFolderPath.set(path)
        }

        dataSetChangedLive.value = true

        return parentPath != null
    }

    fun processItems(clear: Boolean) {

        if (clear) {
            navigationMap.clear()
            // Clearing is required because the steps below append templates and child folders
            // instead of replacing them.
            navigationMap[rootFolder.getName()] = rootFolder.clear()
        }

        // Associate every item with its folder path; items without a group path go to the root
        allTemplates.forEach { item ->

            val path = item.groupPath ?: ""

            val tasklistFolder: TasklistFolder = navigationMap[path] ?: TasklistFolder(path)
            tasklistFolder.templates.add(item)
            navigationMap[path] = tasklistFolder
        }

        // Now bring the templates together with any folders encountered
        val result = navigationMap.values.toMutableList()
        // The loop walks a snapshot because it inserts ancestor folders into navigationMap, which
        // would break iteration over its live values.
        for (childFolder in result) {

            //Wire each parent to the respective children along the path
            var parentFolderPath = childFolder.getParentPath()
            var thisFolder = childFolder;

            //Walk the path upwards and add the sub folders to the respective parents under the tree
            while (parentFolderPath != null) {

                val parentFolder = navigationMap[parentFolderPath] ?: TasklistFolder(parentFolderPath)

                // A parent can be reached from several descendants, e.g. a/b/c and a/b/d both walk
                // up through a/b to a, so a/b is added to a only once.
                val foundExisting = parentFolder.folders.firstOrNull() { it.path == thisFolder.path }

                if (foundExisting == null) {
                    parentFolder.folders.add(thisFolder)
                }

                // Save back into the tree for the next iteration
                navigationMap[parentFolderPath] = parentFolder

                //Set up for next iteration
                parentFolderPath = parentFolder.getParentPath()
                thisFolder = parentFolder
            }
        }

        // Sort the templates and sub folders of every folder
        for (folder in navigationMap.values.toMutableList()) {
            // Every folder is sorted after all links exist.
            folder.templates.sortWith(TemplateComparator())
            folder.folders.sortWith(FolderComparator())
        }

        dataSetChangedLive.value = true
    }

    // Sort alphabetically by name, missing names last
    class FolderComparator : Comparator<TasklistFolder> {
        override fun compare(o1: TasklistFolder?, o2: TasklistFolder?): Int {

            // A null side counts as greater, so it sorts last; String.compareTo is case-sensitive,
            // so "Zeta" sorts before "alpha".
            val name1 = o1?.getName() ?: return 1
            val name2 = o2?.getName() ?: return -1

            return name1.compareTo(name2)
        }
    }

    // Sort alphabetically by title, missing titles last
    class TemplateComparator : Comparator<TasklistV21> {
        override fun compare(o1: TasklistV21?, o2: TasklistV21?): Int {

            // Same ordering as FolderComparator, applied to titles.
            val title1 = o1?.title ?: return 1
            val title2 = o2?.title ?: return -1

            return title1.compareTo(title2)
        }
    }
}
