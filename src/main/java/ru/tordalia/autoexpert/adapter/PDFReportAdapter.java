/*
 * Lists reports, held as PersonInfo records, as one-line titles, and removes a report from both
 * the list and the ReportDao store when its row is dismissed through ItemTouchListener. setReports
 * replaces the list, and updateLink stores a link in the address field of the report whose middle
 * name equals the given id. deleteReport opens the DAO, deletes the report by id and removes its
 * row.
 */
package ru.tordalia.autoexpert.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.DateFormatUtil;
import com.example.PersonInfo;
import com.example.ReportDao;

import java.util.ArrayList;

import ru.tordalia.autoexpert.view.touch.ItemTouchListener;
import ru.likemobile.checkauto.pro.R;

public class PDFReportAdapter extends RecyclerView.Adapter<PDFReportAdapter.ViewHolder> implements ItemTouchListener {

    private Context context;
    private ArrayList<PersonInfo> reports;

    public PDFReportAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return reports == null ? 0 : reports.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple, parent, false);
        return new ViewHolder(root);
    }

    public void updateLink(String pdfId, String link) {
        // The loop stops at the first match, so with duplicate ids only the earliest report
        // changes, and with no match nothing changes.
        for (int i = 0; i < getItemCount(); i++) {
            PersonInfo reportDb = reports.get(i);
            if (reportDb.getMiddleName().equals(pdfId)) {
                reportDb.setAddress(link);
                notifyItemChanged(i);
                return;
            }
        }
    }

    public void setReports(ArrayList<PersonInfo> reports) {
        this.reports = reports;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String date = "";
        // A birth time of 0 counts as no date, and the title then has no suffix; with a date it
        // reads as the last name, then " от ", then the formatted date.
        if (reports.get(position).getBirthTime() != 0) {
            date = DateFormatUtil.formatDate(reports.get(position).getBirthTime());
        }
        holder.title.setText(reports.get(position).getLastName() + (TextUtils.isEmpty(date) ? "" : " от " + date));
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Returning false reports that moves are not handled, so the order stays fixed.
        return false;
    }

    @Override
    public void onItemDismiss(int position) {
        deleteReport(position);
    }

    public void deleteReport(int position) {
        ReportDao dbHelper = new ReportDao(context);
        dbHelper.open();
        // The range check guards stale positions. The database row is deleted first, then the list
        // entry is removed, then notifyItemRemoved shifts the later rows.
        if (position < getItemCount()) {
            dbHelper.deleteById(reports.get(position).getId());
            reports.remove(position);
            notifyItemRemoved(position);
            dbHelper.close();
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
