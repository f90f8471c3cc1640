/*
 * Gson adapter for DiagnosticRecord that stores localNote in the JSON under license_plate_num, on
 * the way out and on the way back in.
 */
package ru.tordalia.autoexpert.services.api

import com.example.DiagnosticRecord
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Сериализует поле localNote под ключом license_plate_num
 */
class TOItemSerializer : JsonSerializer<DiagnosticRecord>, JsonDeserializer<DiagnosticRecord> {
    override fun serialize(src: DiagnosticRecord, type: Type?, context: JsonSerializationContext?): JsonElement {
        // A fresh Gson is used instead of the context, because the context would dispatch back
        // into this adapter and recurse.
        val `object` = Gson().toJsonTree(src) as JsonObject
        `object`.add("license_plate_num", JsonPrimitive(src.localNote))
        return `object`
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DiagnosticRecord {
        val toItem = Gson().fromJson(json, DiagnosticRecord::class.java)
        // The cast assumes a JSON object, and any other element type throws ClassCastException.
        val localNote = (json as JsonObject)["license_plate_num"]
        // A missing key, a JSON null, an object or an array all give an empty localNote.
        if (localNote != null && localNote.isJsonPrimitive) {
            toItem.localNote = localNote.asString
        } else {
            toItem.localNote = ""
        }
        return toItem
    }
}
