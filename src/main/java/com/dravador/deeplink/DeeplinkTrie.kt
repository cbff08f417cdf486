/*
 * Finds the handler of a deep link path. The registered patterns are split at "/" into a tree of
 * segments. A literal segment must match exactly, ":name" matches any one segment and records it
 * under name, and "*" matches all remaining segments (recorded under "*"). Where several patterns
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
        var param: Pair<String, Node>? = null
        var wildcard: Provider<DeeplinkHandler>? = null
        var handler: Provider<DeeplinkHandler>? = null
    }

    private val root = Node()

    init {
        for ((pattern, handler) in urlToHandlerMap) {
            var node = root
            for (segment in pattern.split('/').filter { it.isNotEmpty() }) {
                when {
                    segment == "*" -> {
                        node.wildcard = handler
                        break
                    }
                    segment.startsWith(":") -> {
                        val param = node.param ?: (segment.substring(1) to Node()).also { node.param = it }
                        node = param.second
                    }
                    else -> node = node.literals.getOrPut(segment) { Node() }
                }
            }
            if (!pattern.endsWith("*")) node.handler = handler
        }
    }

    /** The handler of the given path segments and the values its pattern captured, or null. */
    fun find(segments: List<String>): Match? = find(root, segments, 0, emptyMap())

    private fun find(node: Node, segments: List<String>, index: Int, values: Map<String, String>): Match? {
        if (index == segments.size) {
            return node.handler?.let { Match(it, values) }
        }
        val segment = segments[index]
        node.literals[segment]?.let { next -> find(next, segments, index + 1, values)?.let { return it } }
        node.param?.let { (name, next) -> find(next, segments, index + 1, values + (name to segment))?.let { return it } }
        return node.wildcard?.let { Match(it, values + ("*" to segments.subList(index, segments.size).joinToString("/"))) }
    }
}
