package ru.tordalia.autoexpert.model.TO;

import com.example.DiagnosticRecord;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import ru.tordalia.autoexpert.model.BaseEntity;

/**
 * A technical inspection answer: the header of the last inspection and, when there are any, the
 * inspection records.
 */
public class TOResponseSingle extends BaseEntity implements Serializable {
    @SerializedName("BodyNumber")
    private String bodyNumber;
    @SerializedName("Vin")
    private String vin;
    @SerializedName("dkNomer")
    private String dkNomer;
    @SerializedName("DiagnosticStart")
    private String diagnosticStart;
    @SerializedName("DiagnosticEnd")
    private String diagnosticEnd;
    @SerializedName("license_plate_num")
    private String licensePlateNum;
    @SerializedName("Records")
    private List<DiagnosticRecord> records;

    public String getBodyNumber() {
        return bodyNumber;
    }

    public String getVin() {
        return vin;
    }

    public String getDkNomer() {
        return dkNomer;
    }

    public String getDiagnosticStart() {
        return diagnosticStart;
    }

    public String getDiagnosticEnd() {
        return diagnosticEnd;
    }

    public String getLicensePlateNum() {
        return licensePlateNum;
    }

    public List<DiagnosticRecord> getRecords() {
        return records;
    }
}
