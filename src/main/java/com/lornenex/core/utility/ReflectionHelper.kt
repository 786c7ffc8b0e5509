package com.lornenex.core.utility

import com.lornenex.core.logger.AppLogger
import java.lang.reflect.Modifier
import kotlin.reflect.KClass

/** Type checked reflection helper */
object ReflectionHelper {
    private val logger: AppLogger = AppLogger.get(this)

    /**
     * Retrieves class information as a map of class properties where the [String] key is the name of the property
     * and the [String] value is the value of the property.
     * @param klazz Target class to retrieve class info from
     * @param publicOnly True to filter for public properties, false otherwise (default: true)
     * @param staticOnly True to filter for static properties, false otherwise (default: false)
     * @param skipSynthetic True to skip fields whose names are prefixed with '$' (default: true)
     * @return Map of class properties where the [String] key is the name of the property and the
     * [String] value is the value of the property
     */
    fun getClassInfo(
        klazz: KClass<*>,
        publicOnly: Boolean = true,
        staticOnly: Boolean = false,
        skipSynthetic: Boolean = true
    ): Map<String, String> = getClassInfo(klazz.java, publicOnly, staticOnly, skipSynthetic)

    /**
     * Retrieves class information as a map of class properties where the [String] key is the name of the property
     * and the [String] value is the value of the property.
     * @param clazz Target class to retrieve class info from
     * @param publicOnly True to filter for public properties, false otherwise (default: true)
     * @param staticOnly True to filter for static properties, false otherwise (default: false)
     * @param skipSynthetic True to skip fields whose names are prefixed with '$' (default: true)
     * @return Map of class properties where the [String] key is the name of the property and the
     * [String] value is the value of the property
     */
    fun getClassInfo(
        clazz: Class<*>,
        publicOnly: Boolean = true,
        staticOnly: Boolean = false,
        skipSynthetic: Boolean = true
    ): Map<String, String> {
        val info = mutableMapOf<String, String>()

        // declaredFields covers only fields declared on this class itself, so inherited fields
        // never appear in the result.
        var fields = clazz.declaredFields.toList()
        if (publicOnly) fields = fields.filter { Modifier.isPublic(it.modifiers) }
        if (staticOnly) fields = fields.filter { Modifier.isStatic(it.modifiers) }
        if (skipSynthetic) fields = fields.filter { !it.name.startsWith("\$") }
        for (field in fields) {
            try {
                // Needed to read non-public fields when publicOnly is false.
                field.isAccessible = true
                // get(null) only works for static fields; an instance field throws, gets logged
                // and is left out of the map. A null static value is stored as the string "null".
                info[field.name] = field.get(null).toString()
            }
            catch (e: Exception) {
                logger.d("getClassInfo field error: ${e.message}")
            }
        }
        return info
    }

    /**
     * Attempts to load the [Class] of the specified [className].
     * @param className String representation of the class to load (ex: android.graphics.Color)
     * @return The [Class] loaded if succeeded, null otherwise
     */
    fun createClassInstance(className: String): Class<*>? = try {
        // A missing class is logged and gives null.
        Class.forName(className)
    }
    catch (e: Exception) {
        logger.w("createClassInstance failed for class [$className]: $e")
        null
    }

    /**
     * Attempt to create a type-checked instance of the specified [Class] with the specified [args].
     * @param clazz The [Class] of the object to be created
     * @param args Arguments to be passed to the constructor of the target class
     * @return The instance of the class
     */
    fun <T : Any?> createInstance(clazz: Class<T>, vararg args: Any?): T? = try {
        // Constructor lookup uses each argument's runtime class and needs an exact match. A boxed
        // Int will not match an int parameter, and a subclass will not match its declared
        // supertype, so either case returns null.
        val argClasses = args.map { it?.javaClass }.toTypedArray()
        // Lets private constructors be used.
        val constructor = clazz.getDeclaredConstructor(*argClasses).apply { isAccessible = true }
        constructor.newInstance(*args)
    }
    catch (e: Exception) {
        logger.w("createInstance failed for class [${clazz.name}]: $e")
        null
    }
}

/**
 * Yields null when this class itself declares no such field.
 */
fun tryGetDeclaredField(cls: Class<*>, field: String) = try { cls.getDeclaredField(field) } catch (e: Exception) { null }
