/*
 * Gson target for one page of a paged listing, pairing paging counters with a list of Datum rows.
 */
package ru.tordalia.autoexpert.model.deprecated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Body {

    @SerializedName("curr_page")
    @Expose
    private Integer currPage;
    @SerializedName("data")
    @Expose
    private List<Datum> data = new ArrayList<>();
    /**
     * total_count is held as a String, while the page numbers are boxed Integers that stay null
     * when their keys are absent.
     */
    @SerializedName("total_count")
    @Expose
    private String totalCount;
    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;

    public Integer getCurrPage() {
        return currPage;
    }

    public void setCurrPage(Integer currPage) {
        this.currPage = currPage;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

}
