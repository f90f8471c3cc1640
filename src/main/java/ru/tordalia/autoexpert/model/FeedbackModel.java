package ru.tordalia.autoexpert.model;

/**
 * One recall row of a FeedbackResponseModel, as ProdFeedbackActivity fills it.
 */
public class FeedbackModel {
    private String reason;
    private String date;
    private String marka;
    private String model;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMarka() {
        return marka;
    }

    public void setMarka(String marka) {
        this.marka = marka;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
