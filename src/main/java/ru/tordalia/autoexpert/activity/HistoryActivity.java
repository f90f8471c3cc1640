/*
 * Shows a vehicle's details and ownership history from a HistoryResponse passed in the starting
 * intent. createIntent stores the response under the key that onCreate reads back. fillVehicleInfo
 * copies each present vehicle field into its bound view and fills the ownership text.
 * buildOwnershipText assembles the ownership entries, and getVehicleTypeName and getPersonTypeName
 * turn codes into display labels.
 */
package ru.tordalia.autoexpert.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.tordalia.autoexpert.model.history.HistoryResponse;
import ru.tordalia.autoexpert.model.history.OwnershipPeriod;
import ru.tordalia.autoexpert.model.history.Vehicle;
import ru.tordalia.autoexpert.utils.DateUtils;
import ru.likemobile.checkauto.pro.R;

public class HistoryActivity extends BaseActivity {

    private HistoryResponse response;

    @BindView(R.id.tvMarkModelValue_AH)
    TextView tvMarkModelValue;
    @BindView(R.id.tvYearValue_AH)
    TextView tvYearValue;
    @BindView(R.id.tvVINValue_AH)
    TextView tvVINValue;
    @BindView(R.id.tvBodyValue_AH)
    TextView tvBodyValue;
    @BindView(R.id.tvColorValue_AH)
    TextView tvColorValue;
    @BindView(R.id.tvEngineVolumeValue_AH)
    TextView tvEngineVolumeValue;
    @BindView(R.id.tvPoverVolume_AH)
    TextView tvPoverVolume;
    @BindView(R.id.tvTypeValue_AH)
    TextView tvTypeValue;
    @BindView(R.id.llPowerAH)
    LinearLayout llPower;
    @BindView(R.id.tvOwnerPeriodInfo_AH)
    TextView tvOwnerPeriodInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        // A missing extra gives null, and fillVehicleInfo then leaves every view as laid out.
        response = (HistoryResponse) getIntent().getSerializableExtra("HistoryResponse");
        fillVehicleInfo(response);
        setToolbarTitle(getString(R.string.history_title));
    }

    public static Intent createIntent(Context context, HistoryResponse response){
        return new Intent(context, HistoryActivity.class).putExtra("HistoryResponse", response);
    }

    private void fillVehicleInfo(HistoryResponse response){
        // Each field is written only when non-null, so an absent value keeps the layout's text.
        if (response != null && response.getRequestResult() != null) {

            Vehicle vehicle = response.getRequestResult().getVehicle();
            if (vehicle != null) {

                if (vehicle.getModel() != null) tvMarkModelValue.setText(vehicle.getModel());
                if (vehicle.getYear() != null) tvYearValue.setText(vehicle.getYear() + "г.");
                if (vehicle.getVin() != null) tvVINValue.setText(vehicle.getVin());
                if (vehicle.getBodyNumber() != null) tvBodyValue.setText(vehicle.getBodyNumber());
                if (vehicle.getColor() != null) tvColorValue.setText(vehicle.getColor());
                if (vehicle.getEngineVolume() != null)
                    tvEngineVolumeValue.setText(vehicle.getEngineVolume());

                // Power is shown as kW then hp, e.g. 110 and 150 give "110/150". kW alone gives
                // "110", hp alone gives an empty text, and with neither value the whole power row
                // is hidden.
                if (vehicle.getPowerKwt() != null || vehicle.getPowerHp() != null)
                    tvPoverVolume.setText(vehicle.getPowerKwt() == null
                            ? ""
                            : vehicle.getPowerKwt() + (vehicle.getPowerHp() == null ? "" : "/" + vehicle.getPowerHp()));
                else llPower.setVisibility(View.GONE);

                // The type must be a numeric string; anything else makes Integer.parseInt throw.
                if (vehicle.getType() != null)
                    tvTypeValue.setText(getVehicleTypeName(Integer.parseInt(vehicle.getType())));
            }

            if (response.getRequestResult().getOwnershipPeriods() != null) {
                tvOwnerPeriodInfo.setText(buildOwnershipText(response.getRequestResult().getOwnershipPeriods().getOwnershipPeriods()));
            }
        }
    }

    /**
     * Builds one entry per period that has a non-empty start, each followed by a blank line; an
     * empty list returns an empty string. Every period needs a non-null start and person type.
     */
    private String buildOwnershipText(ArrayList<OwnershipPeriod> ownershipPeriods){
        if (ownershipPeriods.isEmpty()) {
            return "";
        }
        String result = "";
        for (int i = 0; i < ownershipPeriods.size(); i++) {
            OwnershipPeriod period = ownershipPeriods.get(i);

            if (!period.getFrom().isEmpty()) {
                String to = period.getTo();
                String ePeriod;
                // Every period before the last one is shown with its own end date.
                if (i < ownershipPeriods.size() - 1) {
                    ePeriod = result + getString(R.string.owner_period_from_to, period.getFrom(), to, getPersonTypeName(period.getSimplePersonType()));
                } else {
                    // the last owner still holds the vehicle, so the period runs until today
                    ePeriod = result + getString(R.string.owner_period_from_to_now, period.getFrom(), getPersonTypeName(period.getSimplePersonType()));
                    to = DateUtils.getCurrentDate();
                }
                // Two duration parts follow the heading, and the first is followed by a space only
                // when it is non-empty.
                String date = DateUtils.formatDuration(this, period.getFrom(), to, 0);
                if (!TextUtils.isEmpty(date)) {
                    date = date + " ";
                }
                result = ePeriod + date + DateUtils.formatDuration(this, period.getFrom(), to, 1) + "\n\n";
            }
        }
        return result;
    }

    /**
     * Finds the code in the integer array and returns the name at the same index of the string
     * array, so both arrays must stay in the same order; when nothing matches, a fixed fallback
     * label is returned.
     */
    private String getVehicleTypeName(int type){
        Resources res = getResources();
        List types = Arrays.asList(res.getStringArray(R.array.vehicle_types));
        int[] types_int = res.getIntArray(R.array.vehicle_types_int);
        for (int i = 0; i < types_int.length; i++){
            if (types_int[i] == type) return (String)types.get(i);
        }
        return "Неуказано";
    }

    /**
     * Maps "Natural" and "Legal" to fixed labels and any other value to an empty string; a null
     * type throws.
     */
    private String getPersonTypeName(String type){
        if (type.equals("Natural")) return "Физическое лицо";
        if (type.equals("Legal")) return "Юридическое лицо";
        return "";
    }
}
