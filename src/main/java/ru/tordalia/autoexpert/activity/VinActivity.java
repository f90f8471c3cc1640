package ru.tordalia.autoexpert.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.likemobile.checkauto.pro.R;

/**
 * VIN or body-number entry screen. Valid input goes to VinCheckActivity.
 */
public class VinActivity extends BaseActivity {

    @BindView(R.id.etVin_AV)
    EditText etVin;

    @BindView(R.id.llCheck_AV)
    LinearLayout llCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vin);
        ButterKnife.bind(this);
        setToolbarTitle("Проверка по vin/№ кузова");
        applyLayoutMargins();

        // The field is not focusable at start, so the keyboard does not open on its own. The first
        // tap enables touch focus, focuses the field and shows the keyboard.
        etVin.setFocusable(false);

        etVin.setOnClickListener(v -> {
            etVin.setFocusableInTouchMode(true);
            etVin.requestFocus();
            showKeyboard();
        });
    }

    /**
     * The pattern is compiled on every call and must match the whole string.
     */
    private boolean matchesPattern(String pattern, String resource) {
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(resource);
        return m.matches();
    }

    private void applyLayoutMargins() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        int height = point.y;
        // Top margin: a third of the screen height minus 64dp
        params.setMargins(0, height / 3 - (int) (getResources().getDisplayMetrics().density * 64.0F), 0, 0);
        llCheck.setLayoutParams(params);
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etVin, InputMethodManager.SHOW_IMPLICIT);
    }

    @OnClick(R.id.tvCheck_AV)
    public void checkVin() {

        // Checks run in this order: empty, then uppercase "O", then the allowed-character pattern.
        // The pattern alone would accept "O".
        if (etVin.getText().toString().trim().length() == 0) {

            etVin.setError(getString(R.string.fail_vin));
        } else if (etVin.getText().toString().trim().contains("O")) {

            etVin.setError(getString(R.string.hint_number_car_o));
        } else if (matchesPattern("[a-zA-Z0-9- ]+", etVin.getText().toString().trim())) {

            Intent intent = new Intent(VinActivity.this, VinCheckActivity.class);
            // The trimmed text is passed under the key from vin_data_tag. This screen then
            // finishes.
            intent.putExtra(getString(R.string.vin_data_tag), etVin.getText().toString().trim());
            startActivity(intent);
            finish();
        } else {
            etVin.setError(getString(R.string.hint_number_vin_not_correct));
        }

    }
}
