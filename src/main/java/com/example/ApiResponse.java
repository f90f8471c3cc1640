/*
 * Carries a fines reply decoded by Gson: a list of FineDecision entries, status and timing fields,
 * and a map of DivisionInfo entries keyed by string. It also implements Parcelable so the whole
 * reply, nested decisions and divisions included, can be passed between Android components.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiResponse implements Parcelable {
    @SerializedName("data")
    private List<FineDecision> data;

    @SerializedName("durationReg")
    private int registrationDuration;

    @SerializedName("request")
    private String request;

    @SerializedName("code")
    private int code;

    @SerializedName("endDate")
    private String endDate;

    @SerializedName("message")
    private String message;

    @SerializedName("requestTime")
    private String requestTime;

    @SerializedName("duration")
    private int duration;

    @SerializedName("hostname")
    private String hostname;

    @SerializedName("messageReg")
    private String registrationMessage;

    @SerializedName("reqToken")
    private String requestToken;

    @SerializedName("startDate")
    private String startDate;

    @SerializedName("status")
    private int status;

    @SerializedName("divisions")
    private HashMap<String, DivisionInfo> divisions;

    /**
     * Reads must follow writeToParcel exactly: scalars first, then data, then divisions; moving
     * one read shifts every later value into the wrong field.
     */
    protected ApiResponse(Parcel in) {
        registrationDuration = in.readInt();
        request = in.readString();
        code = in.readInt();
        endDate = in.readString();
        message = in.readString();
        requestTime = in.readString();
        duration = in.readInt();
        hostname = in.readString();
        registrationMessage = in.readString();
        requestToken = in.readString();
        startDate = in.readString();
        status = in.readInt();
        // Rebuilds each decision through FineDecision.CREATOR, matching the writeTypedList call on
        // the writing side.
        data = in.createTypedArrayList(FineDecision.CREATOR);
        // This class's loader is passed so the DivisionInfo values written by writeMap can be
        // found and recreated.
        divisions = in.readHashMap(getClass().getClassLoader());
    }

    public static final Creator<ApiResponse> CREATOR = new Creator<ApiResponse>() {
        @Override
        public ApiResponse createFromParcel(Parcel in) {
            return new ApiResponse(in);
        }

        @Override
        public ApiResponse[] newArray(int size) {
            return new ApiResponse[size];
        }
    };

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public List<FineDecision> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(registrationDuration);
        dest.writeString(request);
        dest.writeInt(code);
        dest.writeString(endDate);
        dest.writeString(message);
        dest.writeString(requestTime);
        dest.writeInt(duration);
        dest.writeString(hostname);
        dest.writeString(registrationMessage);
        dest.writeString(requestToken);
        dest.writeString(startDate);
        dest.writeInt(status);
        dest.writeTypedList(data);
        dest.writeMap(divisions);
    }

    /**
     * Returns the stored HashMap itself, viewed as a Map.
     */
    public Map<String, DivisionInfo> getDivisions() {
        return divisions;
    }
}
