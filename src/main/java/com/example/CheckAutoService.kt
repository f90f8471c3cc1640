package com.example

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app server's endpoints, relative to AutoExpertApi.baseUrl. AutoExpertApi and ReportClient create
 * it through Retrofit and wrap each call.
 */
interface CheckAutoService {
    @GET("api/start_info")
    fun getStartInfo(@Query("count") count: Int): Call<DiagnosticInfoResponse>

    @GET("api/fssp")
    fun getFsspInfo(
        @Query("last_name") secondName: String,
        @Query("first_name") firstName: String,
        @Query("patronymic") pat: String,
        @Query("birth_date") bDate: String,
        @Query("region") region: String
    ): Call<ValuesResponse>

    @FormUrlEncoded
    @POST("api/push/register")
    fun registerToken(@Field("vin") vin: String, @Field("token") token: String): Call<List<Boolean>>

    @GET("api/vehicle/reestr")
    fun getReestrNoData(@Query("vin") vin: String): Call<EncumbranceResult>

    @GET("api/vehicle/unofficial")
    fun getUnofficial(@Query("vin") vin: String): Call<DataResponse>

    @GET("api/vehicle/recall")
    fun getRecall(@Query("vin") vin: String): Call<VendorReturnResponse>

    @GET("api/vehicle/tech_inspections")
    fun getTODataList(@Query("type") type: String, @Query("vin") vin: String): Call<TechResponse>

    @GET("api/vehicle/mileage")
    fun getProbeg(@Query("vin") vin: String): Call<ProbegResponse>

    @GET("api/vehicle/car_info")
    fun getCarInfo(@Query("number") carNumber: String): Call<DiagnosticRequestResponse>

    @GET("api/report/image_cache")
    fun checkImageCache(@Query("key") cacheKey: String): Call<List<Boolean>>

    @GET("api/report/pdf")
    fun getPdf(@Query("vin") vin: String, @Query("answer_id") ansverId: String): Call<PdfAnswerResponse>

    @POST("api/report/pdf_info")
    fun getPdfInfo(
        @Query("vin") vin: String,
        @Query("answer_id") answerId: String,
        @Body pdfRequest: ReportRepository.ReportData
    ): Call<PdfAnswerResponse>

    @GET("api/report/pdf_file")
    fun getPdfReport(@Query("id") pdfId: String): Call<ResponseBody>

    @GET("api/report/pdf_file")
    fun getPdfReport(@Query("id") pdfId: String, @Query("email") email: String): Call<ResponseBody>

    @GET("api/phone/adverts")
    fun getPhoneInfo_new(@Query("key") key: String, @Query("phone") phone: String): Call<PhoneCheckResponse>
}
