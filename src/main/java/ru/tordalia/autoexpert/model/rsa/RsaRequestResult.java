package ru.tordalia.autoexpert.model.rsa;

import java.io.Serializable;

/**
 * One OSAGO policy of an RsaResponse.
 */
public class RsaRequestResult implements Serializable {
    private String policyBsoNumber;
    private String policyBsoSerial;
    private int policyIsRestrict;
    private String policyUnqId;
    private String insCompanyName;

    public String getPolicyBsoNumber() {
        return policyBsoNumber;
    }

    public String getPolicyBsoSerial() {
        return policyBsoSerial;
    }

    public int getPolicyIsRestrict() {
        return policyIsRestrict;
    }

    public String getPolicyUnqId() {
        return policyUnqId;
    }

    public String getInsCompanyName() {
        return insCompanyName;
    }
}
