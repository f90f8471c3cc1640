/*
 * Gson target for one listing row inside Body.data, describing a car offer with its city, price,
 * seller contacts, source link and state; every field is @Expose-annotated and mapped from a
 * snake_case key, and the class only stores and returns values.
 */
package ru.tordalia.autoexpert.model.deprecated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Datum {

    /**
     * Identifier fields are boxed Integers, so a missing key leaves null, and unboxing one into an
     * int would throw a NullPointerException.
     */
    @SerializedName("car_id")
    @Expose
    private Integer carId;
    @SerializedName("car_name")
    @Expose
    private String carName;
    @SerializedName("city_id")
    @Expose
    private Integer cityId;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("comments_count")
    @Expose
    private Integer commentsCount;
    /**
     * created_at stays an unparsed string; no date handling happens here.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("drive")
    @Expose
    private String drive;
    @SerializedName("engine")
    @Expose
    private String engine;
    /**
     * id is the row's own key, separate from car_id and city_id; the three are independent and
     * none is checked against the others.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * mileage, like price below, is kept as text, so any numeric comparison needs parsing first.
     */
    @SerializedName("mileage")
    @Expose
    private String mileage;
    @SerializedName("parser")
    @Expose
    private String parser;
    @SerializedName("person")
    @Expose
    private String person;
    @SerializedName("phone_offers_count")
    @Expose
    private Integer phoneOffersCount;
    /**
     * Starts as an empty list, so a row without a phones key yields an empty list rather than
     * null; getPhones returns this same list, so edits through it change the row.
     */
    @SerializedName("phones")
    @Expose
    private List<Phone> phones = new ArrayList<>();
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * Typed Object, so Gson picks the shape from the JSON: a number becomes a Double, a string a
     * String, an object a map and an array a list; for example, a value of 1500 comes back as
     * 1500.0.
     */
    @SerializedName("price_color")
    @Expose
    private Object priceColor;
    /**
     * price_diff follows the same rule, so callers must check its runtime type before casting.
     */
    @SerializedName("price_diff")
    @Expose
    private Object priceDiff;
    /**
     * price_history is also untyped; a JSON array here arrives as a List of generic values such as
     * maps, strings or Doubles, not typed objects.
     */
    @SerializedName("price_history")
    @Expose
    private Object priceHistory;
    /**
     * source_host and source_url are stored as given, with no check that they agree.
     */
    @SerializedName("source_host")
    @Expose
    private String sourceHost;
    @SerializedName("source_url")
    @Expose
    private String sourceUrl;
    /**
     * state and status are two separate string keys; nothing here relates or validates their
     * values.
     */
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("transmission")
    @Expose
    private String transmission;
    /**
     * year is a boxed Integer here, unlike the String year in this package's CarInfo, so it is
     * null when absent.
     */
    @SerializedName("year")
    @Expose
    private Integer year;

    public Integer getCarId() {
        return carId;
    }

    public void setCarId(Integer carId) {
        this.carId = carId;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Integer getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(Integer commentsCount) {
        this.commentsCount = commentsCount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDrive() {
        return drive;
    }

    public void setDrive(String drive) {
        this.drive = drive;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getParser() {
        return parser;
    }

    public void setParser(String parser) {
        this.parser = parser;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public Integer getPhoneOffersCount() {
        return phoneOffersCount;
    }

    public void setPhoneOffersCount(Integer phoneOffersCount) {
        this.phoneOffersCount = phoneOffersCount;
    }

    public List<Phone> getPhones() {
        return phones;
    }

    public void setPhones(List<Phone> phones) {
        this.phones = phones;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Object getPriceColor() {
        return priceColor;
    }

    public void setPriceColor(Object priceColor) {
        this.priceColor = priceColor;
    }

    public Object getPriceDiff() {
        return priceDiff;
    }

    public void setPriceDiff(Object priceDiff) {
        this.priceDiff = priceDiff;
    }

    public Object getPriceHistory() {
        return priceHistory;
    }

    public void setPriceHistory(Object priceHistory) {
        this.priceHistory = priceHistory;
    }

    public String getSourceHost() {
        return sourceHost;
    }

    public void setSourceHost(String sourceHost) {
        this.sourceHost = sourceHost;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTransmission() {
        return transmission;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

}
