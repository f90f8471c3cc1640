/*
 * Reply holding vin, regnum, message, status and a VehicleInfoResult under RequestResult; Gson
 * decodes it, and it is Parcelable for passing between Android components. The nested result
 * crosses the Parcel as one Java-serialized object.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class WantedResponse implements Parcelable {

    @SerializedName(value = "vin")
    private String vin;
    @SerializedName(value = "regnum")
    private String regNum;
    @SerializedName(value = "RequestResult")
    private VehicleInfoResult requestResult;

    @SerializedName(value = "message")
    private String message;

    @SerializedName(value = "status")
    private int status;

    /**
     * Reads in writeToParcel's order, ending with the serialized result; the cast matches the
     * VehicleInfoResult, or null, written in that slot.
     */
    protected WantedResponse(Parcel in) {
        vin = in.readString();
        regNum = in.readString();
        message = in.readString();
        status = in.readInt();
        requestResult = (VehicleInfoResult) in.readSerializable();
    }

    public VehicleInfoResult getRequestResult() {
        return requestResult;
    }

    public int getStatus() {
        return status;
    }

    public static final Creator<WantedResponse> CREATOR = new Creator<WantedResponse>() {
        @Override
        public WantedResponse createFromParcel(Parcel in) {
            return new WantedResponse(in);
        }

        @Override
        public WantedResponse[] newArray(int size) {
            return new WantedResponse[size];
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
        // VehicleInfoResult and each VehicleInfo it holds must stay Serializable, or this write
        // fails.
        dest.writeSerializable(requestResult);
    }
}
