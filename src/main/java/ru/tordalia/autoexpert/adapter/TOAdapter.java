package ru.tordalia.autoexpert.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.DiagnosticRecord;

import java.util.ArrayList;
import java.util.List;

import ru.likemobile.checkauto.pro.R;

/**
 * One card per technical inspection of TOResultsActivity.
 */
public class TOAdapter extends RecyclerView.Adapter<TOAdapter.ViewHolder> {

    private final String bodyNumber;
    private List<DiagnosticRecord> items = new ArrayList<>();

    public TOAdapter(String bodyNumber) {
        this.bodyNumber = bodyNumber;
    }

    public void setItems(List<DiagnosticRecord> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_to, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DiagnosticRecord item = items.get(position);
        holder.vin.setText(item.getVin() != null ? item.getVin() : bodyNumber);
        holder.number.setText(item.getDkNumber());
        holder.period.setText(holder.period.getContext().getString(R.string.to_item_period, item.getDiagnosticStart(), item.getDiagnosticEnd()));
        holder.operator.setText(item.getOperator());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView vin;
        final TextView number;
        final TextView period;
        final TextView operator;

        ViewHolder(View view) {
            super(view);
            vin = view.findViewById(R.id.to_item_vin);
            number = view.findViewById(R.id.to_item_number);
            period = view.findViewById(R.id.to_item_period);
            operator = view.findViewById(R.id.to_item_operator);
        }
    }
}
