package com.example;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Top-level payload holding fine decisions in data and a division lookup keyed by string.
 */
public class ApiResponse implements Parcelable {
    @JsonFieldName(value = "data")
    private List<FineDecision> data;

    @JsonFieldName(value = "durationReg")
    private int registrationDuration;

    @JsonFieldName(value = "request")
    private String request;

    @JsonFieldName(value = "code")
    private int code;

    @JsonFieldName(value = "endDate")
    private String endDate;

    @JsonFieldName(value = "message")
    private String message;

    @JsonFieldName(value = "requestTime")
    private String requestTime;

    @JsonFieldName(value = "duration")
    private int duration;

    @JsonFieldName(value = "hostname")
    private String hostname;

    @JsonFieldName(value = "messageReg")
    private String registrationMessage;

    @JsonFieldName(value = "reqToken")
    private String requestToken;

    @JsonFieldName(value = "startDate")
    private String startDate;

    @JsonFieldName(value = "status")
    private int status;

    @JsonFieldName(value = "divisions")
    private HashMap<String, DivisionInfo> divisions;

    /**
     * Order must match writeToParcel: scalars first, then data, then divisions.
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
        // Each FineDecision is rebuilt through its CREATOR, including its pictures.
        data = in.createTypedArrayList(FineDecision.CREATOR);
        // The class loader is needed to unparcel the DivisionInfo values. Without it their class
        // may fail to resolve.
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
        // writeMap writes each DivisionInfo as a Parcelable value, and readHashMap reverses that.
        dest.writeMap(divisions);
    }

    /**
     * Returns the HashMap itself, which is null until set.
     */
    public Map<String, DivisionInfo> getDivisions() {
        return divisions;
    }
}
