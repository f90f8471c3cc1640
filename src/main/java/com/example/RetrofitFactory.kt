package com.example

class RetrofitFactory {
    /**
     * Sets AutoExpertApi.baseUrl and passes gson through ekj.a; building is left to the caller.
     */
    fun createRetrofitBuilder(gson: dgs): ekg.a {
        return ekg.a()
            .jS(AutoExpertApi.baseUrl)
            .a(ekj.a(gson))
    }
}
