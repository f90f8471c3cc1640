/*
 * Holds an older fines reply made of raw data items and a map of divisions keyed by id strings.
 * generateShtrafList converts each item into a ShtrafItem with reformatted dates, a combined
 * article text, the matching division name and an integer sum. Status starts at -1 and stays there
 * unless the reply sets it.
 */
package ru.tordalia.autoexpert.model.shtraf.deprecated;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.tordalia.autoexpert.utils.DateUtils;

@Deprecated
public class ShtrafRsponse implements Serializable {

    private int status = -1;
    private String message;
    private int code;
    private String reqToken;
    private String requestTime;
    private List<DataItem> data;
    private Map<String, DivisionItem> divisions;

    /**
     * Returns null, not an empty list, when data is null or empty. Fines with no divisions are
     * still returned, with the division unset.
     */
    public ArrayList<ShtrafItem> generateShtrafList() {
        ArrayList<ShtrafItem> list = null;
        if (data != null && data.size() > 0) {
            list = new ArrayList<>();
            for (DataItem item : data) {
                ShtrafItem shtrafItem = new ShtrafItem();
                // Decision dates arrive as yyyy-MM-dd HH:mm:ss and are shown as the date, " в ",
                // then the time. The discount date below uses the same input pattern but keeps
                // only the date.
                shtrafItem.setDate(DateUtils.formatDate(item.getDateDecis(), "yyyy-MM-dd HH:mm:ss", "dd.MM.yyyy в HH:mm"));
                shtrafItem.setArticle(item.getKoAPcode() + " " + item.getKoAPtext());
                // Map keys are strings, so the division id is turned into one by concatenation:
                // 1234 becomes "1234". An id not in the map leaves the division unset.
                if (divisions != null && divisions.containsKey("" + item.getDivision())) {
                    shtrafItem.setDivision(divisions.get("" + item.getDivision()).getName());
                }
                String date = DateUtils.formatDate(item.getDatePost(), "yyyy-MM-dd", "dd.MM.yyyy");
                // The post text is the post number, then " от ", then the post date reformatted
                // from yyyy-MM-dd to dd.MM.yyyy.
                shtrafItem.setPost(item.getNumPost() + " от " + date);
                shtrafItem.setDiscount(item.isEnableDiscount());
                shtrafItem.setDiscountDate(DateUtils.formatDate(item.getDateDiscount(), "yyyy-MM-dd HH:mm:ss", "dd.MM.yyyy"));
                // A sum that Integer.parseInt rejects, such as "1500.50" or null, is logged and
                // stored as 0. The string "1500" is stored as 1500.
                int summ = 0;
                try {
                    summ = Integer.parseInt(item.getSumma());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                shtrafItem.setSumma(summ);

                list.add(shtrafItem);
            }
        }
        return list;
    }

    public int getCode() {
        return code;
    }

    public List<DataItem> getData() {
        return data;
    }

    public Map<String, DivisionItem> getDivisions() {
        return divisions;
    }

    public String getMessage() {
        return message;
    }

    public String getReqToken() {
        return reqToken;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public int getStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataItem> data) {
        this.data = data;
    }

    public void setDivisions(Map<String, DivisionItem> divisions) {
        this.divisions = divisions;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReqToken(String reqToken) {
        this.reqToken = reqToken;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
