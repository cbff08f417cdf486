/*
 * Finds the handler of a deep link path. The registered patterns are split at "/" into a tree of
 * segments. A literal segment must match exactly, ":name" matches any one segment and records it
 * under the name the matched pattern gives it (patterns may name the same place differently), and
 * "*" matches all remaining segments (recorded under "*"). Where several patterns
 * could match, literal segments win over ":name", and ":name" over "*", segment by segment.
 */
package com.dravador.deeplink

import javax.inject.Inject
import javax.inject.Provider

class DeeplinkTrie @Inject constructor(
    urlToHandlerMap: Map<String, Provider<DeeplinkHandler>>
) {

    class Match(val handler: Provider<DeeplinkHandler>, val pathValues: Map<String, String>)

    private class Node {
        val literals = HashMap<String, Node>()
        var param: Node? = null
        var wildcard: Provider<DeeplinkHandler>? = null
        var handler: Provider<DeeplinkHandler>? = null
        // the ":name"s of the pattern that ends here (handler) or goes on with "*" (wildcard), in order
        var handlerNames = emptyList<String>()
        var wildcardNames = emptyList<String>()
    }

    private val root = Node()

    init {
        for ((pattern, handler) in urlToHandlerMap) {
            var node = root
            val names = mutableListOf<String>()
            for (segment in pattern.split('/').filter { it.isNotEmpty() }) {
                when {
                    segment == "*" -> {
                        node.wildcard = handler
                        node.wildcardNames = names
                        break
                    }
                    segment.startsWith(":") -> {
                        names += segment.substring(1)
                        node = node.param ?: Node().also { node.param = it }
                    }
                    else -> node = node.literals.getOrPut(segment) { Node() }
                }
            }
            if (!pattern.endsWith("*")) {
                node.handler = handler
                node.handlerNames = names
            }
        }
    }

    /** The handler of the given path segments and the values its pattern captured, or null. */
    fun find(segments: List<String>): Match? = find(root, segments, 0, emptyList())

    /** values are the segments that ":name"s matched so far, in order. */
    private fun find(node: Node, segments: List<String>, index: Int, values: List<String>): Match? {
        if (index == segments.size) {
            return node.handler?.let { Match(it, node.handlerNames.zip(values).toMap()) }
        }
        val segment = segments[index]
        node.literals[segment]?.let { next -> find(next, segments, index + 1, values)?.let { return it } }
        node.param?.let { next -> find(next, segments, index + 1, values + segment)?.let { return it } }
        return node.wildcard?.let {
            Match(it, node.wildcardNames.zip(values).toMap() + ("*" to segments.subList(index, segments.size).joinToString("/")))
        }
    }
}
