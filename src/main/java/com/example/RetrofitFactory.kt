package com.example

import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitFactory {
    /**
     * Sets AutoExpertApi.baseUrl and passes gson through GsonConverterFactory; building is left to the caller.
     */
    fun createRetrofitBuilder(gson: Gson): Retrofit.Builder {
        return Retrofit.Builder()
            .baseUrl(AutoExpertApi.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
    }
}
