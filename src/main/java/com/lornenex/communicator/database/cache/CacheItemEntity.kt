package com.lornenex.communicator.database.cache

import com.lornenex.communicator.data.PendingTaskActivity
import com.lornenex.communicator.data.TaskActivityRequest
import com.lornenex.communicator.service.sync.SyncableItem
import com.lornenex.core.utility.DataGen
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.toGson
import com.lornenex.tamarack.model.Person
import com.lornenex.tamarack.model.PersonName
import com.lornenex.tamarack.model.TaskActivity
import org.joda.time.DateTime

/**
 * Basic class for caching data in the database.
 *
 * This class is used to store data in the database in a way that is easy to retrieve and use.
 * The data is stored in JSON format, and the class has functions for converting the data to
 * different types of objects.
 *
 * @property id The database ID for this cache item.
 * @property cacheId A unique ID for this cache item. Defaults to the hash of the request
 * used to retrieve the data.
 * @property updated The timestamp the cache item was last updated in the database
 * (in milliseconds).
 * @property type The type of data stored in the cache item.
 * @property tag An optional string used to group similar items together in the cache.
 * @property size The size of the data stored in the cache item (in bytes).
 * @property data The data stored in the cache item in JSON format.
 * @property failed A boolean flag indicating whether the cache item is marked as failed.
 */
data class CacheItemEntity(
    val id: Long,
    val cacheId: String,
    val updated: Long,
    val type: String,
    val tag: String,
    val size: Int,
    val data: ByteArray,
    val failed: Boolean = false,
) :
    SyncableItem {
    /**
     * Overridden because data is a ByteArray: a data class would compare arrays by reference, so
     * two entities with equal bytes would not be equal. The contentEquals check here and the
     * contentHashCode use in hashCode must stay in step.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CacheItemEntity

        if (id != other.id) return false
        if (cacheId != other.cacheId) return false
        if (updated != other.updated) return false
        if (type != other.type) return false
        if (tag != other.tag) return false
        if (size != other.size) return false
        if (!data.contentEquals(other.data)) return false
        if (failed != other.failed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + cacheId.hashCode()
        result = 31 * result + updated.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + size
        result = 31 * result + data.contentHashCode()
        result = 31 * result + failed.hashCode()
        return result
    }

    /** Get the unique identifier string for this item used in the database. */
    override val syncItemId: String
        get() = cacheId

    /**
     * Convert the data stored in this cache item to a JSON string.
     *
     * @return The data in this cache item as a string.
     */
    fun toJson(): String {
        // Kotlin's String(ByteArray) decodes as UTF-8, matching the toByteArray call in
        // fromRequest, so stored JSON round-trips.
        return String(data)
    }

    /**
     * Attempts to convert the data stored in this cache item to an instance of the specified class.
     * The data is parsed from JSON using GSON.
     *
     * @return An optional object of the specified type, or null if the conversion fails.
     */
    fun <T> toResponse(responseClass: Class<T>?): T? {
        // A null class, empty data or a type that matches neither the simple nor the qualified
        // class name all yield null before any JSON parsing. fromRequest stores the simple name by
        // default, so both forms must be accepted.
        if (responseClass != null) {
            // The entity saved for this request is empty - return null.
            if (data.isEmpty()) {
                return null
            }

            // The entity saved for this request is the wrong type - return null.
            if (type != responseClass.simpleName && type != responseClass.name) {
                return null
            }

            val json = toJson()
            return GsonHelper.tryParseJson(json, responseClass)
        }

        return null
    }

    fun toPendingTaskActivity(): PendingTaskActivity? {
        return toResponse(PendingTaskActivity::class.java)
    }

    companion object {
        /**
         * Prefix applied to bare type names in tryGetResponseClass.
         */
        private const val TAM = "com.lornenex.tamarack.model"
        private val knownClasses = hashMapOf(
            PendingTaskActivity::class.simpleName!! to PendingTaskActivity::class.qualifiedName!!,
        )

        /**
         * Create a CacheItemEntity from a request object, response object, and optional type, tag,
         * and rowId.
         *
         * @param request The request object that was used to retrieve the response data.
         * @param response The response object that is being cached.
         * @param type (optional) The type of the response data, used for serialization/deserialization.
         * @param tag (optional) The tag associated with this cache item, used for grouping.
         * @param rowId (optional) The database ID for this cache item.
         * @return The newly created CacheItemEntity.
         */
        fun fromRequest(
            request: Any,
            response: Any,
            type: String = response.javaClass.simpleName,
            tag: String = "",
            rowId: Long = 0,
            updated: Long = System.currentTimeMillis()
        ): CacheItemEntity {
            // Create the cache ID for the request.
            val cacheId = getCacheId(request)

            // Create a JSON string from the response object.
            val json = response.toGson()
            // size is the UTF-8 byte count, not the character count. For example, "é" counts as 2.
            val data = json.toByteArray()

            // Create the entity from all the data.
            return CacheItemEntity(
                id = rowId,
                cacheId = cacheId,
                updated = updated,
                type = type,
                tag = tag,
                size = data.size,
                data = data,
            )
        }

        /**
         * Generate a unique identifier for a request.
         *
         * @param request The request to generate an identifier for.
         * @return The generated identifier.
         */
        fun getCacheId(request: Any): String {
            // The id is only as distinct as the request's hashCode, so requests with equal hash
            // codes share one cacheId. The value may be negative, e.g. "-1234".
            return request.hashCode().toString()
        }

        /**
         * Tries to get the class for the specified type, given the base package name.
         *
         * @param type The type of the class to look for.
         * @return The response class or null if the class was not found.
         */
        fun tryGetResponseClass(type: String?): Class<out Any>? {
            if (type == null) {
                return null
            }

            // The knownClasses lookup comes first so that simple names of classes outside the TAM
            // package resolve to their qualified names. Any other name without a dot gets the TAM
            // prefix, e.g. "Person" becomes "com.lornenex.tamarack.model.Person". Dotted names
            // are used as given.
            val typeName = if (knownClasses.containsKey(type)) {
                knownClasses[type]!!
            } else if (!type.contains(".")) {
                "$TAM.$type"
            } else {
                type
            }

            // Only ClassNotFoundException becomes null. Other errors raised while loading the
            // class still propagate.
            return try {
                Class.forName(typeName)
            } catch (e: ClassNotFoundException) {
                null
            }
        }

        /**
         * Created once when the companion initializes, so every test item that keeps the default
         * person shares this instance and its id.
         */
        val testPerson: Person =
            Person().id(DataGen.intId()).name(PersonName().familyName("Person").givenName("Test"))

        fun testItem(
            id: Long = DataGen.long(1, 1000),
            updated: Long = DataGen.longDaysAgo(2, 30),
            request: Any,
            response: Any,
            tag: String = ""
        ): CacheItemEntity {
            // type is left to its default, the response's simple class name, which toResponse
            // matches against.
            return fromRequest(request, response, rowId = id, tag = tag, updated = updated)
        }

        fun testTaskActivityItem(
            id: Long = DataGen.long(1, 1000),
            updated: Long = DataGen.longDaysAgo(2, 30),
            maybeTasklistId: String? = null,
            maybeTaskId: String? = null,
            maybeType: TaskActivity.TypeEnum? = null,
            maybeComment: String? = null,
            maybePerson: Person? = testPerson
        ): CacheItemEntity {
            val tasklistId = maybeTasklistId ?: DataGen.id()
            val taskId = maybeTaskId ?: DataGen.id()
            val type = maybeType ?: TaskActivity.TypeEnum.entries.random()
            // An explicit comment is always used. Otherwise only COMMENT activities get generated
            // text, and every other type gets an empty string.
            val comment = maybeComment
                ?: if (type == TaskActivity.TypeEnum.COMMENT) {
                    "This is a comment: ${DataGen.words(DataGen.int(10, 20))}."
                } else {
                    ""
                }
            val request: TaskActivityRequest =
                TaskActivityRequest.testItem(tasklistId, taskId, type, comment)
            val response: TaskActivity = request.toPendingActivity(maybePerson)
            // fix timestamp for caching:
            response.timestamp = DateTime(updated)
            // fromRequest serializes the response at this call, so the timestamp must be set
            // before it. Later changes to response would not reach data.
            return testItem(
                id = id,
                updated = updated,
                request = request,
                response = response,
                tag = "addTaskActivity"
            )
        }

        /**
         * Generates a list of test cache items for task activity.
         *
         * @param count The number of cache items to generate.
         * @param firstId The ID preceding the ID of the first generated cache item.
         * @param maybeTasklistId The tasklist ID to use for the generated cache items.
         * If null, a random tasklist ID will be generated.
         * @param maybeTaskId The task ID to use for the generated cache items.
         * If null, a random task ID will be generated.
         * @return A list of CacheItemEntity objects representing the task
         * activities.
         */
        fun testTaskActivityData(
            count: Int = 5,
            firstId: Long = 0,
            maybeTasklistId: String? = null,
            maybeTaskId: String? = null,
        ): List<CacheItemEntity> {
            val items = mutableListOf<CacheItemEntity>()
            // Ids run from firstId + 1 to firstId + count. A count of zero or less yields an empty
            // list.
            var nextId = firstId

            repeat(count) {
                nextId += 1
                val item = testTaskActivityItem(
                    id = nextId,
                    maybeTasklistId = maybeTasklistId,
                    maybeTaskId = maybeTaskId,
                )
                items.add(item)
            }

            // The result is ordered newest first by updated, so it is not in id order.
            return items.sortedByDescending { it.updated }
        }
    }
}
