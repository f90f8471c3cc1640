/*
 * Builds a Gson whose date pattern has milliseconds and a literal 'Z', and which uses
 * TOItemSerializer as the type adapter for DiagnosticRecord.
 */
package com.example

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import ru.tordalia.autoexpert.services.api.TOItemSerializer

class GsonModule {

    fun provideGson(): Gson {
        return GsonBuilder()
            .setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'")
            .registerTypeAdapter(DiagnosticRecord::class.java,
                TOItemSerializer()
            )
            .create()
    }
}
