/*
 * Identifies what a policy request targets by an optional name, id and securable. Equality,
 * hashing and the text form all derive from these three fields.
 */
package com.lornenex.communicator.security

open class PolicyResource {

	val name: String?
	val id: String?
	val securable: PolicySecurable?

	constructor(name: String?, id: String?) {
		this.name = name
		this.id = id
		this.securable = null
	}

	constructor(name: String?, id: String?, securable: PolicySecurable?) {
		this.name = name
		this.id = id
		this.securable = securable
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PolicyResource) return false
		if (name != other.name) return false
		return if (id != other.id) false else securable == other.securable
	}

	override fun hashCode(): Int {
		// Null fields hash as 0, so a resource whose three fields are all null hashes to 0,
		// consistent with equals comparing the same fields.
		var result = name?.hashCode() ?: 0
		result = 31 * result + (id?.hashCode() ?: 0)
		result = 31 * result + (securable?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		val builder = StringBuilder()
		builder.append("{ ")
		val fragments = mutableListOf<String>()
		if (name != null) fragments.add("name='$name'")
		if (id != null) fragments.add("id='$id'")
		if (securable != null) fragments.add("securable=\"${securable.resource}\"")
		// joinToString separates the fragments with ", ", so name "chat" and id "7" give {
		// name='chat', id='7' }.
		builder.append(fragments.joinToString())
		builder.append(" }")
		return builder.toString()
	}
}
