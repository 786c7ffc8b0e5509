/*
 * Returns the runtime simple class name of collection, which must be assigned before invoke.
 */
package com.sendbird.android.collection

internal class ClassNameProvider : () -> String {
    lateinit var collection: BaseMessageCollection<*>
    override fun invoke(): String {
        return collection.javaClass.simpleName
    }
}
