package com.sendbird.android.message

import com.sendbird.android.internal.message.MessageFormValidator

/**
 * Equality, hash and toString cover only the constructor fields. Two items whose draftValues,
 * value, values or validators differ still compare equal.
 */
public class MessageFormItem internal constructor(

    /**
     * Unique identifier of the item
     */
    public val id: Long,

    /**
     * Name of the item
     */
    private val name: String?,

    /**
     * Indicates whether this item is required or not
     */
    private val required: Boolean?,

    /**
     * Sort order of the item
     */
    private val sortOrder: Int?,

    /**
     * Placeholder that will be displayed on the input field
     */
    private val placeholder: String?,

    /**
     * Style of the item
     */
    private val style: MessageFormStyle?
) {

    /**
     * Data entered by the user
     */
    public var draftValues: List<String>? = null
        /**
         * Only this class can assign draftValues. Callers can read it but not replace it.
         */
        private set

    internal var value: String? = null
    internal var values: List<String>? = null

    private var validators: List<MessageFormValidator<*>>? = null

    /**
     * Stores the given list reference itself, so later changes to that list are seen through this
     * item.
     */
    internal fun setValidators(validators: ArrayList<MessageFormValidator<*>>) {
        this.validators = validators
    }

    /**
     * The style definitions for this item
     */
    public class MessageFormStyle internal constructor(
        /**
         * Layout of the item
         */
        private val layout: MessageFormLayout?,

        /**
         * List of all possible input options
         */
        private val options: List<String>?,

        /**
         * List of default input options
         */
        private val defaultOptions: List<String>?,

        /**
         * Min/max length for the entered data
         */
        private val resultCount: MessageFormResultCount?
    ) {
        /**
         * The lists are compared element by element in order, so the same options in a different
         * order make the styles unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MessageFormStyle) return false

            if (layout != other.layout) return false
            if (options != other.options) return false
            if (defaultOptions != other.defaultOptions) return false
            if (resultCount != other.resultCount) return false

            return true
        }

        override fun hashCode(): Int {
            // A null field adds 0 to the hash, matching equals, which treats two nulls as equal.
            var result = layout?.hashCode() ?: 0
            result = 31 * result + (options?.hashCode() ?: 0)
            result = 31 * result + (defaultOptions?.hashCode() ?: 0)
            result = 31 * result + (resultCount?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "MessageFormStyle(layout=$layout, options=$options, defaultOptions=$defaultOptions, resultCount=$resultCount)"
        }

        private companion object
    }

    /**
     * Layout types of an item
     */
    public enum class MessageFormLayout(public val value: String) {
        /**
         * Single-line text
         */
        TEXT("text"),

        /**
         * Multi-line text
         */
        TEXTAREA("textarea"),

        NUMBER("number"),

        PHONE("phone"),

        /**
         * Value will be in email format
         */
        EMAIL("email"),

        /**
         * Options will be displayed as chips
         */
        CHIP("chip");

        internal companion object
    }

    /**
     * Min/max length for the entered data
     */
    public class MessageFormResultCount internal constructor(
        /**
         * Max length for the entered data
         */
        private val max: Int,

        /**
         * Min length for the entered data
         */
        private val min: Int
    ) {
        /**
         * Both bounds must match. For example, (max=10, min=1) is not equal to (max=1, min=10).
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MessageFormResultCount) return false

            if (max != other.max) return false
            if (min != other.min) return false

            return true
        }

        override fun hashCode(): Int {
            var result = max.hashCode()
            result = 31 * result + min.hashCode()
            return result
        }

        override fun toString(): String {
            return "MessageFormResultCount(max=$max, min=$min)"
        }

        private companion object
    }

    /**
     * The item id alone does not decide equality. The same id with a different placeholder or
     * style makes the items unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageFormItem) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (required != other.required) return false
        if (sortOrder != other.sortOrder) return false
        if (placeholder != other.placeholder) return false
        if (style != other.style) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (required?.hashCode() ?: 0)
        result = 31 * result + (sortOrder?.hashCode() ?: 0)
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (style?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MessageFormItem(id=$id, name=$name, required=$required, sortOrder=$sortOrder, placeholder=$placeholder, style=$style)"
    }

    private companion object
}
