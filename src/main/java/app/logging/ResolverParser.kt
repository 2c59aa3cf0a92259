package app.logging

import json.JsonNode

/** Reads the "resolver" object of the routing config; null when it is absent or not understood. */
interface ResolverParser {
    fun parseResolver(json: JsonNode?): Any?
}
