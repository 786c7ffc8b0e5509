/*
 * Gathers the text of app models into keyed elements for a translation request, and reads
 * translated values back through a shared cache. Each Translatable gets its key from its source
 * model. collectElementsForTranslation walks the object and any children from
 * getTranslatableChildren, merging maps whose keys chain parent and field names with "::". The
 * companion's from factories wrap specific models and add their text fields through putElement,
 * and buildTranslateRequest packs the result for the device language. getTranslatableValue
 * consults the cache only after isTranslated reports a stored state.
 */
package com.lornenex.communicator.domain.translation

import android.content.Context
import androidx.annotation.DrawableRes
import com.lornenex.boxwood.model.IncidentEventSummary
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.alert.getBestName
import com.lornenex.communicator.domain.alert.getIncidentName
import com.lornenex.communicator.domain.chat.ChannelModel
import com.lornenex.communicator.domain.chat.MessageModel
import com.lornenex.communicator.service.translation.TranslationCache
import com.lornenex.communicator.util.BundleResources
import com.lornenex.core.utility.ResourceHelper
import com.lornenex.tamarack.model.AlertSettings
import com.lornenex.tamarack.model.IncidentEvent
import com.lornenex.tamarack.model.IncidentSettings
import com.lornenex.tamarack.model.Task
import com.lornenex.tamarack.model.TasklistV21
import com.lornenex.walnut.model.ContentNode
import com.lornenex.zitan.model.TranslateElement
import com.lornenex.zitan.model.TranslateElement.ContentTypeEnum
import com.lornenex.zitan.model.TranslateRequest
import java.io.File
import java.util.Locale
import java.util.UUID

/**
 * The key is fixed here from the model's class name. With the default argument it comes out as
 * "UUID", because buildKey uses the class name and a UUID carries no id.
 */
open class Translatable constructor(sourceModel: Any = UUID.randomUUID()) {
    private val immutableTranslationKey: String = buildKey(sourceModel)

    /**
     * Key for a list entry, e.g. prefix "5=TasklistV21", child key "Task" and index 2 give
     * "5=TasklistV21::Task::2".
     */
    private fun appendIndexToPrefix(keyPrefix: String?, index: Int) =
        "${appendNameToPrefix(keyPrefix)}$DELIM$index"

    /**
     * A null or empty prefix gives only this object's own key, so top-level keys never start with
     * the delimiter.
     */
    private fun appendNameToPrefix(keyPrefix: String?): String {
        return if (keyPrefix.isNullOrEmpty()) {
            buildTranslationKey()
        } else {
            "$keyPrefix$DELIM${buildTranslationKey()}"
        }
    }

    /**
     * The prefixed key goes to setTranslationKey, which does nothing in this class, so the key
     * stays fixed here. Children are keyed from getTranslationKey() and their maps merged, with a
     * later entry replacing an earlier one on an equal key.
     */
    open fun collectElementsForTranslation(keyPrefix: String?): MutableMap<String, TranslateElement> {
        setTranslationKey(appendNameToPrefix(keyPrefix))
        val map = hashMapOf<String, TranslateElement>()
        // Each map key is passed down as that child's prefix, so nesting depth shows up as extra
        // "::" segments.
        getTranslatableChildren(getTranslationKey()).forEach { (key, value) ->
            map.putAll(value.collectElementsForTranslation(key))
        }
        return map
    }

    /**
     * Own key segment used when prefixes are built; the Task factory overrides it.
     */
    open fun buildTranslationKey(): String = immutableTranslationKey

    /**
     * The base class has no children, so its collection holds only what overriding classes add.
     */
    open fun getTranslatableChildren(keyPrefix: String?): MutableMap<String, Translatable> =
        mutableMapOf()

    /**
     * Untranslated objects return original unchanged, null included; otherwise the cache resolves
     * the value for this object and original.
     */
    fun getTranslatableValue(original: String?): String? {
        return if (isTranslated) {
            cache.getTranslatableValue(this, original)
        } else {
            original
        }
    }

    /**
     * Counts as translated whenever the shared cache holds any state for this object.
     */
    open val isTranslated: Boolean
        get() = cache.getTranslatedState(this) != null

    fun putElement(
        elements: MutableMap<String, TranslateElement>,
        valueName: String,
        value: String?,
        typeEnum: ContentTypeEnum
    ) {
        // Null or empty text is skipped, so no blank element is sent; e.g. key "9=Task" and
        // valueName "task.title" store "9=Task::task.title".
        if (!value.isNullOrEmpty()) {
            elements["${getTranslationKey()}$DELIM$valueName"] =
                TranslateElement().text(value).contentType(typeEnum)
        }
    }

    /**
     * The child's own key segment follows the prefix; a null child adds nothing.
     */
    fun putTranslatableChild(
        map: MutableMap<String, Translatable>,
        keyPrefix: String?,
        child: Translatable?
    ) {
        if (child != null) {
            map[child.appendNameToPrefix(keyPrefix)] = child
        }
    }

    /**
     * Entries are keyed with their list position, so equal children still get separate keys; a
     * null list adds nothing.
     */
    fun putTranslatableChildren(
        map: MutableMap<String, Translatable>,
        keyPrefix: String?,
        children: MutableList<out Translatable>?
    ) {
        if (children != null) {
            for (index in children.indices) {
                val child = children[index]
                map[child.appendIndexToPrefix(keyPrefix, index)] = child
            }
        }
    }

    /**
     * Attribution is looked up by parentKey, so every nested object shares the attribution of its
     * top-level object.
     */
    open fun getAttributionText(): String? = cache.getAttributionText(this.parentKey)

    open fun getAttributionImageFile(): File? = cache.getAttributionFile(this.parentKey)

    @DrawableRes
    open fun getAttributionImageResId(): Int = cache.getAttributionImageId(this.parentKey)

    /**
     * Overriding classes may return a stored or external key here, which can be null.
     */
    open fun getTranslationKey(): String? = immutableTranslationKey

    /**
     * No-op in this class, so the key computed during collection is dropped.
     */
    open fun setTranslationKey(value: String?) = Unit

    /**
     * Fetched through TranslationCache.get() on every access rather than held in a field.
     */
    val cache: TranslationCache
        get() = TranslationCache.get()

    val parentKey: String
        get() {
            val key = getTranslationKey()
            return if (key != null) {
                // Takes the text before the first "::", e.g. "3=TasklistV21::Task::0" gives
                // "3=TasklistV21".
                DELIM_REG_EX.split(key, 0).firstOrNull() ?: buildTranslationKey()
            } else {
                buildTranslationKey()
            }
        }

    /**
     * Collection runs only for its setTranslationKey calls on this object and its children; the
     * returned elements are discarded.
     */
    fun setTranslated() {
        collectElementsForTranslation(null)
    }

    /**
     * Clears each child in the given cache but not this object; children are fetched with a null
     * prefix.
     */
    fun clearTranslated(cache: TranslationCache) {
        setTranslationKey(null)
        getTranslatableChildren(null).let {
            it.forEach { (_, value) ->
                cache.clearTranslation(value)
            }
        }
    }

    // Top-level things get their java class name
    fun buildTranslateRequest(): TranslateRequest? {
        // Collection starts with a null prefix, so the top-level key carries no leading delimiter.
        val elements: MutableMap<String, TranslateElement> = collectElementsForTranslation(null)
        return if (elements.isNotEmpty()) {
            // The source language is left to detection and the target is the language part of the
            // default locale, e.g. "de" for German; an empty collection yields null, so no request
            // is built.
            TranslateRequest().from("AUTO")
                .to(Locale.getDefault().language)
                .elements(elements)
        } else {
            null
        }
    }

    companion object {
        /**
         * Separator between key segments; parentKey splits on it through DELIM_REG_EX.
         */
        const val DELIM = "::"
        val DELIM_REG_EX = Regex(DELIM)
        /**
         * Field names appended after the key by putElement; list entries add ".index" suffixes.
         */
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val NAME = "name"
        const val INCIDENT_NAME = "incident_name"
        const val TASK_TITLE = "task.title"
        const val TASK_DESCRIPTION = "task.description"
        const val TASKLIST_DESCRIPTION = "tasklist.description"
        const val TASK_ACTIVITY_COMMENT = "task.activity.comment"
        const val MESSAGE_BASIC_SUBJECT = "message.basic.subject"
        const val MESSAGE_BASIC_MESSAGE = "message.basic.message"
        const val MESSAGE_BASIC_MESSAGERICHCONTENT = "message.basic.messageRichContent"
        const val MESSAGE_BASIC_MESSAGEBODY = "message.basic.messageBody"
        const val MESSAGE_POLL_QUESTION = "message.poll.question"
        const val MESSAGE_POLL_OPTIONS = "message.poll.options"
        const val MESSAGE_INCIDENT_NAME = "message.incident.name"
        const val MESSAGE_SEVERITYASSESSMENT_COMMENT = "message.severityAssessment.comment"

        /**
         * Models with ids get "<id>=<simple class name>", e.g. a Task instance with id 12 gives
         * "12=Task". A MessageModel gets "?id=" plus its id with "::" percent-encoded, so its id
         * cannot split the key.
         */
        fun buildKey(sourceModel: Any): String =
            sourceModel.javaClass.simpleName.let {
                if (sourceModel is AlertSettings) {
                    "${sourceModel.id}=$it"
                } else if (sourceModel is IncidentSettings) {
                    "${sourceModel.id}=$it"
                } else if (sourceModel is TasklistV21) {
                    "${sourceModel.id}=$it"
                } else if (sourceModel is Task) {
                    "${sourceModel.id}=$it"
                } else if (sourceModel is ChannelModel) {
                    "${sourceModel.id}=$it"
                } else if (sourceModel is MessageModel) {
                    "?id=${sourceModel.id.replace(DELIM, "%3A%3A")}"
                } else {
                    // Any other type is keyed by class name alone, so all instances of it share
                    // one key.
                    it
                }
            }

        /**
         * Keyed "Object" with no children or fields, so its collection is empty and
         * buildTranslateRequest returns null.
         */
        fun empty(): Translatable {
            return object : Translatable(Any()) {}
        }

        /**
         * Adds the message's basic texts, with rich content and body sent as HTML, then the poll
         * question and options, then the incident name and severity comment.
         */
        fun from(source: AlertSettings): Translatable {
            return object : Translatable(source) {
                override fun collectElementsForTranslation(keyPrefix: String?): MutableMap<String, TranslateElement> {
                    val map = super.collectElementsForTranslation(keyPrefix)
                    source.message?.let {
                        it.basic?.let { basic ->
                            putElement(map, MESSAGE_BASIC_SUBJECT, basic.subject, ContentTypeEnum.PLAIN)
                            putElement(map, MESSAGE_BASIC_MESSAGE, basic.message, ContentTypeEnum.PLAIN)
                            putElement(map, MESSAGE_BASIC_MESSAGERICHCONTENT, basic.messageRichContent, ContentTypeEnum.HTML)
                            putElement(map, MESSAGE_BASIC_MESSAGEBODY, basic.messageBody, ContentTypeEnum.HTML)
                        }
                        it.poll?.let { poll ->
                            putElement(map, MESSAGE_POLL_QUESTION, poll.question, ContentTypeEnum.PLAIN)
                            // Each option is keyed by its position, e.g. the third option is
                            // "message.poll.options.2".
                            poll.options?.forEachIndexed { index, pollOptionModel ->
                                putElement(map, "$MESSAGE_POLL_OPTIONS.$index", pollOptionModel.value, ContentTypeEnum.PLAIN)
                            }
                        }
                    }
                    // Empty incident names and names found as keys in BundleResources are left
                    // out.
                    source.getIncidentName()?.let { name ->
                        val bundleResources = BundleResources.getInstance()
                        if (name.isNotEmpty() && !bundleResources.hasKey(name)) {
                            putElement(map, MESSAGE_INCIDENT_NAME, name, ContentTypeEnum.PLAIN)
                        }
                    }
                    // The severity comment is read from the same message, after the incident name.
                    source.message?.let {
                        it.severityAssessment?.let {
                            putElement(map, MESSAGE_SEVERITYASSESSMENT_COMMENT, it.comment, ContentTypeEnum.PLAIN)
                        }
                    }
                    return map
                }
            }
        }

        /**
         * Sends the incident name under "name" unless it is empty or a BundleResources key.
         */
        fun from(source: IncidentSettings): Translatable {
            return object : Translatable(source) {
                override fun collectElementsForTranslation(keyPrefix: String?): MutableMap<String, TranslateElement> {
                    val map = super.collectElementsForTranslation(keyPrefix)
                    source.name?.let { incidentName ->
                        val bundleResources = BundleResources.getInstance()
                        if (incidentName.isNotEmpty() && !bundleResources.hasKey(incidentName)) {
                            putElement(map, NAME, incidentName, ContentTypeEnum.PLAIN)
                        }
                    }
                    return map
                }
            }
        }

        /**
         * Same name rule as for IncidentSettings, applied to the event's own name.
         */
        fun from(source: IncidentEvent): Translatable {
            return object : Translatable(source) {
                override fun collectElementsForTranslation(keyPrefix: String?): MutableMap<String, TranslateElement> {
                    val map = super.collectElementsForTranslation(keyPrefix)
                    source.name?.let { incidentName ->
                        val bundleResources = BundleResources.getInstance()
                        if (incidentName.isNotEmpty() && !bundleResources.hasKey(incidentName)) {
                            putElement(map, NAME, incidentName, ContentTypeEnum.PLAIN)
                        }
                    }
                    return map
                }
            }
        }

        /**
         * Same name rule again, for the summary form of an incident event.
         */
        fun from(source: IncidentEventSummary): Translatable {
            return object : Translatable(source) {
                override fun collectElementsForTranslation(keyPrefix: String?): MutableMap<String, TranslateElement> {
                    val map = super.collectElementsForTranslation(keyPrefix)
                    source.name?.let { incidentName ->
                        val bundleResources = BundleResources.getInstance()
                        if (incidentName.isNotEmpty() && !bundleResources.hasKey(incidentName)) {
                            putElement(map, NAME, incidentName, ContentTypeEnum.PLAIN)
                        }
                    }
                    return map
                }
            }
        }

        /**
         * The incident name comes from the event's best name and falls back to
         * sourceIncidentSettings only when that is null. Tasks add "task.title.<i>" and
         * "task.description.<i>", and activity comments "task.activity.comment.<i>.<j>", e.g. the
         * second comment of the first task is "task.activity.comment.0.1".
         */
        fun from(source: TasklistV21, sourceIncidentSettings: IncidentSettings? = null): Translatable {
            return object : Translatable(source) {
                override fun collectElementsForTranslation(keyPrefix: String?): MutableMap<String, TranslateElement> {
                    val map = super.collectElementsForTranslation(keyPrefix)
                    putElement(map, TITLE, source.title, ContentTypeEnum.PLAIN)
                    putElement(map, DESCRIPTION, source.description, ContentTypeEnum.PLAIN)
                    (source.incidentEvent?.getBestName() ?: sourceIncidentSettings?.name)?.let { incidentName ->
                        val bundleResources = BundleResources.getInstance()
                        if (incidentName.isNotEmpty() && !bundleResources.hasKey(incidentName)) {
                            putElement(map, INCIDENT_NAME, incidentName, ContentTypeEnum.PLAIN)
                        }
                    }
                    source.tasks?.forEachIndexed { ti, t ->
                        putElement(map, "$TASK_TITLE.$ti", t.title, ContentTypeEnum.PLAIN)
                        putElement(map, "$TASK_DESCRIPTION.$ti", t.description, ContentTypeEnum.PLAIN)
                        t.activities?.forEachIndexed { tai, at ->
                            putElement(map, "$TASK_ACTIVITY_COMMENT.$ti.$tai", at.comment, ContentTypeEnum.PLAIN)
                        }
                    }
                    return map
                }
            }
        }

        /**
         * One task is wrapped, so field names carry no task index; taskListDescription is sent
         * with it under its own field name.
         */
        fun from(source: Task, taskListDescription: String?): Translatable {
            return object : Translatable(source) {
                /**
                 * Holds its own copy of buildKey(source), so the key is the same fixed value
                 * whatever prefix collection passes.
                 */
                private val immutableTranslationKey: String = buildKey(source)
                override fun buildTranslationKey() = immutableTranslationKey
                override fun getTranslationKey(): String = immutableTranslationKey
                override fun setTranslationKey(value: String?) = Unit
                override fun collectElementsForTranslation(keyPrefix: String?): MutableMap<String, TranslateElement> {
                    val map = super.collectElementsForTranslation(keyPrefix)
                    putElement(map, TASK_TITLE, source.title, ContentTypeEnum.PLAIN)
                    putElement(map, TASK_DESCRIPTION, source.description, ContentTypeEnum.PLAIN)
                    putElement(map, TASKLIST_DESCRIPTION, taskListDescription, ContentTypeEnum.PLAIN)
                    source.activities?.forEachIndexed { tai, at ->
                        putElement(map, "$TASK_ACTIVITY_COMMENT.$tai", at.comment, ContentTypeEnum.PLAIN)
                    }
                    return map
                }

                /**
                 * Uses the same test as the base class: any cached state means translated.
                 */
                override val isTranslated: Boolean
                    get() = cache.getTranslatedState(this) != null
            }
        }

        /**
         * Translation state and attribution come from the node itself rather than the cache, and
         * its key is the node's documentKey.
         */
        fun from(source: ContentNode, context: Context): Translatable {
            val AMAZON = "Amazon"
            val GOOGLE = "Google"
            val MICROSOFT = "Microsoft"
            return object : Translatable(source) {
                /**
                 * Only the application context is kept, so the object holds no reference to the
                 * caller's context.
                 */
                private val appContext = context.applicationContext

                override fun getTranslationKey(): String? {
                    return source.documentKey
                }

                /**
                 * No-op, since the key always comes from documentKey.
                 */
                override fun setTranslationKey(value: String?) = Unit

                override val isTranslated: Boolean
                    get() {
                        // Only machine translations count: translated must be true,
                        // humanTranslated explicitly false (null does not count), and an
                        // attribution present.
                        if (source.translated == true) {
                            return source.humanTranslated == false
                                    && !source.translationAttribution.isNullOrEmpty()
                        }
                        return false
                    }

                /**
                 * Nodes have no image file; the drawable id below serves instead.
                 */
                override fun getAttributionImageFile(): File? = null

                /**
                 * Looks up a drawable named from the lowercased attribution, e.g. "Remote" gives
                 * "attribution_remote"; a null attribution gives 0.
                 */
                override fun getAttributionImageResId(): Int = source.translationAttribution?.let {
                    ResourceHelper.getDrawableId(
                        appContext,
                        "attribution_${it.lowercase()}"
                    )
                } ?: 0

                // Known providers are not named in the attribution text
                override fun getAttributionText(): String = when (source.translationAttribution) {
                    // Each of the three listed names formats translated_by with an empty argument;
                    // any other attribution is inserted as given, and a null one as "Unknown".
                    AMAZON -> appContext.getString(R.string.translated_by, "")
                    GOOGLE -> appContext.getString(R.string.translated_by, "")
                    MICROSOFT -> appContext.getString(R.string.translated_by, "")
                    else -> appContext.getString(
                        R.string.translated_by,
                        source.translationAttribution ?: "Unknown"
                    )
                }
            }
        }
    }
}
