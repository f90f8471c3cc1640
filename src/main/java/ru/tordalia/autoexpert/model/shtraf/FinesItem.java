/*
 * Turns one unpaid fine's raw fields into display text. With a Context, getDAP and getSum format
 * through Android string resources. getStDap joins two status fields. isDiscount compares DiscDate
 * with the current time to decide whether the reduced sum applies.
 */
package ru.tordalia.autoexpert.model.shtraf;

import android.content.Context;
import android.text.TextUtils;

import ru.tordalia.autoexpert.utils.DateUtils;
import ru.likemobile.checkauto.pro.R;

public class FinesItem {

    private String DAP;
    private String DatDAP;
    private String DatNar;
    private String DiscDate;
    private Object DiscFineSum;
    private int FineSum;
    private String GRZNar;
    private String MestoNar;
    private String OdpsName;
    private String StDAP;
    private String TipDAPName;
    private String VidNakName;


    public String getDAP(Context context) {
        if (context != null)
            return context.getString(R.string.shtraf_item_text_state_value, DAP, DatDAP);
        else
            return DAP;
    }

    public String getDatNar() {
        return DatNar;
    }

    public String getGRZNar() {
        return GRZNar;
    }

    public String getMestoNar() {
        return MestoNar;
    }

    public String getOdpsName() {
        return OdpsName;
    }

    public String getStDap() {
        StringBuilder builder = new StringBuilder();
        // The newline is added whenever TipDAPName is present, even if StDAP is empty: only
        // TipDAPName "X" gives "\nX", and both empty gives "".
        if (!TextUtils.isEmpty(StDAP)) builder.append(StDAP);
        if (!TextUtils.isEmpty(TipDAPName)) {
            builder.append("\n");
            builder.append(TipDAPName);
        }
        return builder.toString();
    }

    public String getSum(Context context) {
        if (isDiscount() && context != null) {
            try {
                // DiscFineSum is declared as Object, so a value that is not a Double throws here
                // and is caught, and the full FineSum is returned instead. A Double 750.9 is shown
                // truncated to 750.
                Double d = (Double) DiscFineSum;
                return context.getString(R.string.shtraf_item_text_discount_sum, DiscDate, d.intValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "" + FineSum;
    }

    public boolean isDiscount() {
        return !TextUtils.isEmpty(DiscDate) && DateUtils.toTimestamp(DiscDate) > DateUtils.currentTimestamp();
    }
}
