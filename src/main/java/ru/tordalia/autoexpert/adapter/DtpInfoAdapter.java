/*
 * Lists Accident records in item_dtp rows, showing date, type, region, damage state, vehicle mark
 * with model, year, and an image of the damaged places. setAccidents must be called before
 * RecyclerView asks for a count, because getItemCount reads the list without a null check. On each
 * bind the image height is set from the screen width, and the damage points are joined into a code
 * that Picasso appends to an image URL.
 */
package ru.tordalia.autoexpert.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import ru.tordalia.autoexpert.model.dtp.Accident;
import ru.tordalia.autoexpert.utils.ScreenUtils;
import ru.likemobile.checkauto.pro.R;

public class DtpInfoAdapter extends RecyclerView.Adapter<DtpInfoAdapter.ViewHolder> {
    private ArrayList<Accident> accidents;

    @Override
    public int getItemCount() {
        return accidents.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dtp, parent, false);
        return new ViewHolder(root);
    }

    /**
     * Only the reference is replaced and nothing is notified here, so visible rows keep their old
     * data until the caller notifies the adapter.
     */
    public void setAccidents(ArrayList<Accident> accidents) {
        this.accidents = accidents;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Accident accident = accidents.get(position);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.ivCarCrashedPlaces.getLayoutParams();
        // The height is the screen width divided by 3.5 and truncated by intValue, e.g. a width of
        // 1080 gives 308.57, so 308. It is reset on every bind because holders are recycled.
        params.height = Double.valueOf(ScreenUtils.getScreenWidth(holder.ivCarCrashedPlaces.getContext()) / 3.5).intValue();
        holder.ivCarCrashedPlaces.setLayoutParams(params);
        holder.tvDateDtpValue.setText(accident.getAccidentDateTime());
        holder.tvTypeDtpValue.setText(accident.getAccidentType());
        holder.tvRegionDtpValue.setText(accident.getRegionName());
        holder.tvVehicleDamageStateValue.setText(accident.getVehicleDamageState());
        // The mark and model share one line, e.g. mark A and model B show as "A (B)".
        holder.tvMarkModelValue.setText(accident.getVehicleMark() + " (" + accident.getVehicleModel() + ")");
        holder.tvYearValue.setText(accident.getVehicleYear());
        // Null or empty damage points skip the request and clear the image view.
        if (accident.getDamagePoints() != null && !accident.getDamagePoints().isEmpty()) {
            String code = buildDamageCode(accident.getDamagePoints());
            Picasso.with(holder.ivCarCrashedPlaces.getContext())
                    .load("https://autocheck.example/vin/img_donor/damages.png/" + code)
                    .into(holder.ivCarCrashedPlaces);
        } else {
            // Cancelling stops a pending load that a recycled holder started for an earlier
            // position from landing in this row.
            Picasso.with(holder.ivCarCrashedPlaces.getContext()).cancelRequest(holder.ivCarCrashedPlaces);
            holder.ivCarCrashedPlaces.setImageDrawable(null);
        }
    }

    // Joins the damage points, padding single-character ones with a leading zero
    private String buildDamageCode(ArrayList<String> accidents) {
        StringBuilder builder = new StringBuilder("");
        for (String accident : accidents) {
            // For example, points "3", "12" and "7" give "031207". One-character points are padded
            // to two characters, and longer points are appended as they are.
            if (accident.length() == 1) {
                builder.append("0");
            }
            builder.append(accident);
        }
        return builder.toString();
    }

    /**
     * The holder is inner and non-static, and ButterKnife fills its seven annotated views in the
     * constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvMarkModelValue_AD)
        TextView tvMarkModelValue;
        @BindView(R.id.tvYearValue_AD)
        TextView tvYearValue;
        @BindView(R.id.tvDateDtpValue_AD)
        TextView tvDateDtpValue;
        @BindView(R.id.tvTypeDtpValue_AD)
        TextView tvTypeDtpValue;
        @BindView(R.id.tvRegionDtpValue_AD)
        TextView tvRegionDtpValue;
        @BindView(R.id.ivCarCrashedPlaces_AD)
        ImageView ivCarCrashedPlaces;
        @BindView(R.id.tvVehicleDamageStateValue_AD)
        TextView tvVehicleDamageStateValue;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
