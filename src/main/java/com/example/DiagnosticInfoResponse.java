/*
 * Gson target for a diagnostic info reply: a status flag, two engage flags, a task number and a
 * list of LabeledText entries, which getInfoText flattens into one string.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiagnosticInfoResponse extends ResponseBase {

    @SerializedName("status")
    private boolean status;

    @SerializedName("engage_analytics")
    private boolean engageAnalytics;

    @SerializedName("engage_eaisto_check")
    private boolean engageEaistoCheck;

    @SerializedName("task")
    private int task;

    @SerializedName("info")
    private List<LabeledText> info;


    public boolean isStatus() {
        return status;
    }

    public boolean isEngageAnalytics() {
        return engageAnalytics;
    }

    public boolean isEngageEaistoCheck() {
        return engageEaistoCheck;
    }

    /**
     * Joins the entries as upper-cased type, a newline, then the text, with a blank line between
     * entries but none after the last. For example, entries (a, x) and (b, y) give "A\nx\n\nB\ny".
     * A null or empty list gives an empty string.
     */
    public String getInfoText() {
        String infoText = "";
        if (info != null) {
            for (int i = 0; i < info.size(); i++) {
                LabeledText txt = info.get(i);
                infoText += txt.getType().toUpperCase() + "\n" + txt.getText();
                if (i != info.size() - 1)
                    infoText += "\n\n";
            }
        }
        return infoText;
    }

    public int getTask() {
        return task;
    }
}
