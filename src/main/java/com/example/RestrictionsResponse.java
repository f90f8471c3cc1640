/*
 * Reply for a restrictions lookup, decoded by Gson and made Parcelable for passing between Android
 * components. The scalar fields go into the Parcel directly, while the nested RestrictionsResult
 * travels as one Java-serialized object.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class RestrictionsResponse implements Parcelable {
    @SerializedName(value = "vin")
    private String vin;
    @SerializedName(value = "regnum")
    private String regNum;
    @SerializedName(value = "RequestResult")
    private RestrictionsResult requestResult;

    @SerializedName(value = "message")
    private String message;

    @SerializedName(value = "status")
    private int status;

    /**
     * Must read vin, regNum, message, status and then the serialized result, the same order
     * writeToParcel uses; the cast holds because that slot always holds a RestrictionsResult or
     * null.
     */
    protected RestrictionsResponse(Parcel in) {
        vin = in.readString();
        regNum = in.readString();
        message = in.readString();
        status = in.readInt();
        requestResult = (RestrictionsResult) in.readSerializable();
    }

    public RestrictionsResult getRequestResult() {
        return requestResult;
    }

    public int getStatus() {
        return status;
    }

    public static final Creator<RestrictionsResponse> CREATOR = new Creator<RestrictionsResponse>() {
        @Override
        public RestrictionsResponse createFromParcel(Parcel in) {
            return new RestrictionsResponse(in);
        }

        @Override
        public RestrictionsResponse[] newArray(int size) {
            return new RestrictionsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vin);
        dest.writeString(regNum);
        dest.writeString(message);
        dest.writeInt(status);
        // Serializes the whole record list, so any change to the record classes must keep them
        // Serializable.
        dest.writeSerializable(requestResult);
    }
}
