package com.lornenex.communicator.database.content

data class SearchResult(
    val rootNode: RootNodeEntity,
    val rank: Double = 0.0
) {
    // Results are equal by root node alone; the rank is ignored
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SearchResult
        return rootNode == other.rootNode
    }

    /**
     * Hashing matches equals, so results for one root node with different ranks collapse in sets.
     */
    override fun hashCode() = rootNode.hashCode()
}
