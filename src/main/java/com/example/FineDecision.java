/*
 * Models one fine decision: Gson fills the annotated fields from JSON, while pictures are attached
 * afterwards through addPicture and never come from JSON. The class is Parcelable, so a decision,
 * its attached pictures included, can move between Android components, alone or inside
 * ApiResponse's data list. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;
import java.util.List;

public class FineDecision implements Parcelable {
    @SerializedName("Division")
    String division;

    @SerializedName("DateDecis")
    String decisionDate;

    @SerializedName("NumPost")
    String postNumber;

    @SerializedName("DatePost")
    String postDate;

    @SerializedName("Summa")
    String sum;

    @SerializedName("enableDiscount")
    private boolean discountEnabled;

    @SerializedName("KoAPcode")
    String koapCode;

    @SerializedName("KoAPtext")
    String koapText;

    String additionalInfo;

    @SerializedName("VehicleModel")
    String vehicleModel;

    @SerializedName("enablePics")
    boolean picturesEnabled;

    @SerializedName("SupplierBillID")
    String supplierBillId;

    @SerializedName("id")
    String id;

    @SerializedName("kbk")
    String budgetCode;

    /**
     * Transient, so Gson neither reads nor writes it; the list lives only in memory and in
     * Parcels.
     */
    private transient List<Picture> pictures;

    /**
     * Gson uses this no-arg constructor when one exists, so decoded decisions also start with an
     * empty, non-null pictures list that addPicture can append to.
     */
    public FineDecision() {
        pictures = new LinkedList<>();
    }

    public void addPicture(Picture picture) {
        pictures.add(picture);
    }

    /**
     * Reads fields in the exact order writeToParcel writes them, which differs from declaration
     * order; the two flags come back from bytes, with nonzero meaning true. Pictures come back as
     * an ArrayList, not the LinkedList the no-arg constructor creates.
     */
    protected FineDecision(Parcel in) {
        discountEnabled = in.readByte() != 0;
        decisionDate = in.readString();
        koapCode = in.readString();
        vehicleModel = in.readString();
        koapText = in.readString();
        postNumber = in.readString();
        budgetCode = in.readString();
        sum = in.readString();
        division = in.readString();
        picturesEnabled = in.readByte() != 0;
        id = in.readString();
        supplierBillId = in.readString();
        postDate = in.readString();
        additionalInfo = in.readString();
        pictures = in.createTypedArrayList(Picture.CREATOR);
    }

    public static final Creator<FineDecision> CREATOR = new Creator<FineDecision>() {
        @Override
        public FineDecision createFromParcel(Parcel in) {
            return new FineDecision(in);
        }

        @Override
        public FineDecision[] newArray(int size) {
            return new FineDecision[size];
        }
    };

    public String getDecisionDate() {
        return decisionDate;
    }

    public String getKoapCode() {
        return koapCode;
    }

    public String getPostNumber() {
        return postNumber;
    }

    public String getSum() {
        return sum;
    }

    public String getDivision() {
        return division;
    }

    public String getSupplierBillId() {
        return supplierBillId;
    }

    public String getPostDate() {
        return postDate;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Picture> getPictures() {
        return pictures;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (discountEnabled ? 1 : 0));
        dest.writeString(decisionDate);
        dest.writeString(koapCode);
        dest.writeString(vehicleModel);
        dest.writeString(koapText);
        dest.writeString(postNumber);
        dest.writeString(budgetCode);
        dest.writeString(sum);
        dest.writeString(division);
        dest.writeByte((byte) (picturesEnabled ? 1 : 0));
        dest.writeString(id);
        dest.writeString(supplierBillId);
        dest.writeString(postDate);
        dest.writeString(additionalInfo);
        // Written last so that the constructor's createTypedArrayList call, also last, lines up
        // with it.
        dest.writeTypedList(pictures);
    }
}
