package pickers

import json.JsonNode

/** Reads the "picker" object of the routing config; null when it is absent or not understood. */
interface PickerParser {
    fun parsePicker(json: JsonNode?): Any?
}
