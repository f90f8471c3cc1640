/*
 * Runs two notification cards, each a three-step state machine (1 add, 2 edit, 3 finished) whose
 * current code lives in the AppState singleton. In updateState, type 1 drives the restriction
 * card, which takes a VIN, and type 2 drives the FSSP card, which takes four person fields.
 * updateState stores the new code and then redraws that card. The OK buttons step the state
 * through onButtonClick, and the cancel buttons clear the notifier and return the card to 1.
 * Entering state 3 without stored data starts a check and shows loaders; results arrive through
 * broadcast receivers that redraw only while the card is finished. onCreate restores both cards
 * from AppState.
 */
package ru.tordalia.autoexpert.activity;

import com.example.BaseActivity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.tordalia.autoexpert.helper.DateFieldValidator;
import ru.tordalia.autoexpert.helper.notification.FsspNotifier;
import ru.tordalia.autoexpert.helper.notification.RestrictFeedbackNotifier;
import ru.tordalia.autoexpert.state.AppState;
import ru.tordalia.autoexpert.utils.ActivityUtils;
import ru.tordalia.autoexpert.view.LoadingView;
import ru.likemobile.checkauto.pro.R;

public class NotifyInfoActivity extends BaseActivity {

    /**
     * These objects hold each card's data; their getType and getAction values key the stored state
     * and the receivers.
     */
    private RestrictFeedbackNotifier restrictStore;
    private FsspNotifier fsspStore;

    @BindView(R.id.notify_c1_btn_ok) TextView c1BtnOk;
    @BindView(R.id.notify_c1_btn_cancel) TextView c1BtnCancel;
    @BindView(R.id.notify_c1_subtitle) EditText c1VinEt;
    @BindView(R.id.notify_c1_title) TextView c1Title;
    @BindView(R.id.notify_c1_res_1) LoadingView c1Res1;
    @BindView(R.id.notify_c1_res_2) LoadingView c1Res2;
    @BindView(R.id.notify_c1_res_3) LoadingView c1Res3;

    @BindView(R.id.notify_c2_title) TextView c2Title;
    @BindView(R.id.notify_c2_subtitle) TextView c2SubTitle;
    @BindView(R.id.notify_c2_res) LoadingView c2Res;
    @BindView(R.id.notify_c2_btn_ok) TextView c2BtnOk;
    @BindView(R.id.notify_c2_btn_cancel) TextView c2BtnCancel;

    @BindView(R.id.notify_c2_edit_container) LinearLayout editContainer;
    @BindView(R.id.notify_c2_firstname) EditText firstname;
    @BindView(R.id.notify_c2_name) EditText name;
    @BindView(R.id.notify_c2_middlename) EditText middle;
    @BindView(R.id.notify_c2_bith) EditText bith;

    /**
     * State codes kept in AppState; refreshState, the default branch of onButtonClick and both
     * cancel handlers use the same values as the literals 1 and 2.
     */
    private final int stateAdd = 1;
    private final int stateEdit = 2;
    private final int stateFinished = 3;

    /**
     * Redraws the restriction result named by the int request extra (1 to 3), passing the
     * notifier's stored string that result 3 formats into its text.
     */
    private BroadcastReceiver restrictReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (intent.hasExtra("request")) {
                    String email = null;
                    if (restrictStore != null) {
                        email = restrictStore.getData().getString(1, 3);
                    }
                    showRestrictResults(context, intent.getExtras().getInt("request"), email);
                }
            }
        }
    };
    /**
     * Ignores the intent's contents and redraws the FSSP result from fsspStore.
     */
    private BroadcastReceiver fsspReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showFsspResult(context);
        }
    };

    /**
     * The state is stored before the card is redrawn, because the show methods called during the
     * redraw check getState and skip any card that is not yet finished.
     */
    private void updateState(int type, int state) {
        AppState.getInstance().setState(type, state);
        if (type == 1) applyRestrictState(state);
        if (type == 2) applyFsspState(state);
    }

    /**
     * Does nothing when given a null activity.
     */
    public static void start(Activity context) {
        if (context != null) {
            Intent intent = new Intent(context, NotifyInfoActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Acts only once the FSSP card is finished. When hasStatus(1) is true the result gets the
     * close icon and red text; otherwise it gets the check icon and black text.
     */
    private void showFsspResult(Context context) {
        if (getState(fsspStore.getType()) == stateFinished) {
            c2Res.stopLoading();
            setResultIcon(context, c2Res, fsspStore.hasStatus(1));
            if (fsspStore.hasStatus(1)) {
                c2Res.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
                c2Res.setText(getString(R.string.activity_notify_c2_res_1));
            } else {
                c2Res.setTextColor(ContextCompat.getColor(context, R.color.black));
                c2Res.setText(getString(R.string.activity_notify_c2_res));
            }
        }
    }
    private void showRestrictResult(Context context, int number) {
        showRestrictResults(context, number, null);
    }

    /**
     * number picks which of the three loaders to fill; any other value, or a card that is not
     * finished, changes nothing. email is used only as the format argument for result 3.
     */
    private void showRestrictResults(Context context, int number, String email) {
        if (getState(1) == stateFinished) {
            if (number == 1) {
                setResultView(context, number, c1Res1, getString(R.string.activity_notify_c1_res1_1), getString(R.string.activity_notify_c1_res1));
            }
            if (number == 2) {
                setResultView(context, number, c1Res2, getString(R.string.activity_notify_c1_res2_2), getString(R.string.activity_notify_c1_res2));
            }
            if (number == 3) {
                setResultView(context, number, c1Res3, getString(R.string.activity_notify_c1_res3_3), getString(R.string.activity_notify_c1_res3, email));
            }
        }
    }

    /**
     * For result 3 the stored status is inverted before display: if hasStatus(3) is true, the flag
     * becomes false, so the check icon and status_ok text are shown.
     */
    private void setResultView(Context context, int number, LoadingView view, String status_error, String status_ok) {
        boolean hasStatus = restrictStore.hasStatus(number);
        view.stopLoading();
        if (number == 3) {
            hasStatus = !hasStatus;
        }
        setResultIcon(context, view, hasStatus);
        if (hasStatus) {
            view.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
            view.setText(status_error);
        } else {
            view.setTextColor(ContextCompat.getColor(context, R.color.black));
            view.setText(status_ok);
        }
    }
    /**
     * bad_res chooses ic_close over ic_check_notify. The bounds are set explicitly because
     * setCompoundDrawables draws a drawable only within bounds that have already been set.
     */
    private void setResultIcon(Context context, TextView view, boolean bad_res) {
        if (view == null || context == null) {
            return;
        }
        Drawable d = ContextCompat.getDrawable(context, R.drawable.ic_close);
        if (!bad_res) {
            d = ContextCompat.getDrawable(context, R.drawable.ic_check_notify);
        }
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        view.setCompoundDrawables(d, null, null, null);
    }

    /**
     * Also removes any validation error left on the field.
     */
    private void clearField(EditText view) {
        if (view != null) {
            view.setText("");
            view.setError(null);
        }
    }

    private void fillField(EditText view, String value) {
        if (view != null) {
            view.setText(value);
            // Moves the cursor to the end of the filled text.
            view.setSelection(view.getText().toString().length());
        }
    }


    /**
     * Reapplies the stored state through updateState so the card is redrawn on startup. For
     * example, a stored 2 becomes 1, while 1 and 3 are kept as they are.
     */
    private void refreshState(int type) {
        int code = getState(type);
        // Незавершённое редактирование сбрасывается к начальному состоянию
        if (code == 2) {
            code = 1;
        }
        updateState(type, code);
    }
    private int getState(int type) {
        return AppState.getInstance().getState(type);
    }

    /**
     * State 1 locks an empty, centred VIN field with a hint; state 2 unlocks it with the green
     * border and shows Cancel; state 3 locks it in bold and shows or starts the results.
     */
    private void applyRestrictState(int state) {
        switch (state) {
            case 1: {
                c1VinEt.setError(null);
                c1VinEt.setEnabled(false);
                c1VinEt.setBackgroundResource(R.color.white);
                c1VinEt.setGravity(Gravity.CENTER);
                c1VinEt.setText("");
                c1VinEt.setHint(R.string.activity_notify_c1_s1_subtitle);
                c1VinEt.setTextColor(ContextCompat.getColor(this, R.color.d_grey_dark));
                c1VinEt.setTypeface(null, Typeface.NORMAL);

                c1BtnOk.setText(getString(R.string.activity_notify_add_btn));
                c1BtnCancel.setVisibility(View.GONE);

                c1Res1.reset();
                c1Res2.reset();
                c1Res3.reset();
                break;
            }
            case 2: {
                c1VinEt.setEnabled(true);
                c1VinEt.setBackgroundResource(R.drawable.edit_border_green);
                c1VinEt.setGravity(Gravity.LEFT);
                c1VinEt.setHint(R.string.vin_nums);
                c1VinEt.setTextColor(ContextCompat.getColor(this, R.color.black));
                // Keeps any text already in the field and places the cursor after it.
                c1VinEt.setSelection(c1VinEt.getText().toString().length());
                c1VinEt.setTypeface(null, Typeface.NORMAL);

                c1BtnOk.setText(getString(R.string.activity_notify_done_btn));
                c1BtnCancel.setVisibility(View.VISIBLE);

                c1Res1.reset();
                c1Res2.reset();
                c1Res3.reset();
                break;
            }
            case 3: {
                c1VinEt.setEnabled(false);
                c1VinEt.setBackgroundResource(R.color.white);
                c1VinEt.setGravity(Gravity.LEFT);
                c1VinEt.setTextColor(ContextCompat.getColor(this, R.color.black));
                c1VinEt.setTypeface(null, Typeface.BOLD);

                c1BtnOk.setText(getString(R.string.activity_notify_edit_btn));
                c1BtnCancel.setVisibility(View.GONE);
                // With no stored VIN, a check starts from the typed text, the field is rewritten
                // with the notifier's VIN and all three loaders spin until the receiver fills
                // them. With a stored VIN, the saved results are shown at once.
                if (TextUtils.isEmpty(restrictStore.getVin())) {
                    restrictStore.startCheck(this, c1VinEt.getText().toString());
                    c1VinEt.setText(restrictStore.getVin());
                    c1Res1.startLoading();
                    c1Res2.startLoading();
                    c1Res3.startLoading();
                } else {
                    c1VinEt.setText(restrictStore.getVin());
                    c1Res1.setVisibility(View.VISIBLE);
                    c1Res2.setVisibility(View.VISIBLE);
                    c1Res3.setVisibility(View.VISIBLE);
                    showRestrictResult(this, 1);
                    showRestrictResult(this, 2);
                    showRestrictResults(this, 3, restrictStore.getData().getString(1,3));
                }
                // Saved in both branches, so a started check and a redisplay both persist.
                restrictStore.saveState();
                break;
            }
        }
    }

    /**
     * Same three states for the FSSP card, using the subtitle and the four-field edit container in
     * place of the VIN field.
     */
    private void applyFsspState(int state) {
        switch (state) {
            case 1: {
                c2SubTitle.setVisibility(View.VISIBLE);
                c2SubTitle.setText(getString(R.string.activity_notify_c2_s1_subtitle));
                c2SubTitle.setTextColor(ContextCompat.getColor(this, R.color.d_grey_dark));
                c2SubTitle.setGravity(Gravity.CENTER_HORIZONTAL);
                c2SubTitle.setTypeface(null, Typeface.NORMAL);

                editContainer.setVisibility(View.GONE);

                clearField(firstname);
                clearField(name);
                clearField(middle);
                clearField(bith);

                c2BtnOk.setText(getString(R.string.activity_notify_add_btn));
                c2BtnCancel.setVisibility(View.GONE);

                c2Res.reset();
                break;
            }
            case 2: {
                c2SubTitle.setVisibility(View.GONE);
                c2SubTitle.setTypeface(null, Typeface.NORMAL);

                editContainer.setVisibility(View.VISIBLE);
                // Prefills the edit fields from the stored person when there is one, so editing
                // starts from the last values.
                if (fsspStore.getPerson() != null) {
                    fillField(firstname, fsspStore.getPerson().firstname);
                    fillField(name, fsspStore.getPerson().name);
                    fillField(middle, fsspStore.getPerson().middle);
                    fillField(bith, fsspStore.getPerson().birth);
                }
                c2BtnOk.setText(getString(R.string.activity_notify_done_btn));
                c2BtnCancel.setVisibility(View.VISIBLE);

                c2Res.reset();
                break;
            }
            case 3: {
                c2SubTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
                c2SubTitle.setGravity(Gravity.LEFT);
                c2SubTitle.setTypeface(null, Typeface.BOLD);
                editContainer.setVisibility(View.GONE);
                c2SubTitle.setVisibility(View.VISIBLE);

                c2BtnOk.setText(getString(R.string.activity_notify_edit_btn));
                c2BtnCancel.setVisibility(View.GONE);
                // A stored person means its result is shown directly; otherwise a check starts
                // from the four field texts and the loader spins until fsspReceiver fires.
                if (fsspStore.getPerson() != null) {
                    c2SubTitle.setText(fsspStore.getPerson().getDisplayName());
                    c2Res.setVisibility(View.VISIBLE);
                    showFsspResult(this);
                } else {
                    fsspStore.startCheck(
                            firstname.getText().toString(),
                            name.getText().toString(),
                            middle.getText().toString(),
                            bith.getText().toString()
                    );
                    // The display name is set only if getPerson returns non-null after startCheck.
                    if (fsspStore.getPerson() != null) {
                        c2SubTitle.setText(fsspStore.getPerson().getDisplayName());
                    }
                    c2Res.startLoading();
                }
                fsspStore.saveState();
                break;
            }
        }
    }

    /**
     * Checks the fields in the order firstname, name, middle, bith and flags only the first one
     * that is blank after trim. For example, if both name and bith are blank, only name gets the
     * error and false is returned. Only a full pass clears all four errors.
     */
    private boolean validateFields() {
        final EditText[] edits = new EditText[] {firstname, name, middle, bith};
        final EditText wrong;
        if (edits[0].getText().toString().trim().isEmpty()) {
            wrong = edits[0];
        } else if (edits[1].getText().toString().trim().isEmpty()) {
            wrong = edits[1];
        }  else if (edits[2].getText().toString().trim().isEmpty()) {
            wrong = edits[2];
        }  else if (edits[3].getText().toString().trim().isEmpty()) {
            wrong = edits[3];
        } else {
            wrong = null;
        }
        if (wrong != null) {
            wrong.setError(getString(R.string.field_cant_null));
            return false;
        } else {
            firstname.setError(null);
            name.setError(null);
            middle.setError(null);
            bith.setError(null);
            return true;
        }
    }

    /**
     * Moves a card one step: 1 to 2, 2 to 3 once its input passes validation, and 3 back to 2
     * while clearing the notifier. Any other stored code, such as one never set, resets the card
     * to 1.
     */
    public void onButtonClick(int type) {
        if (getState(type) == stateAdd) {
            updateState(type, stateEdit);
        } else if (getState(type) == stateEdit) {
            if (type == restrictStore.getType()) {
                if (DateFieldValidator.validate(c1VinEt)) {
                    updateState(type, stateFinished);
                } else {
                    return;
                }
            }
            if (type == fsspStore.getType()) {
                if (validateFields()) {
                    updateState(type, stateFinished);
                } else {
                    return;
                }
            }
        } else if (getState(type) == stateFinished) {
            // The redraw into state 2 runs before clearState, so the FSSP edit fields are
            // prefilled from the person still stored.
            updateState(type, stateEdit);
            if (restrictStore != null && type == restrictStore.getType()) {
                restrictStore.clearState();
            }
            if (fsspStore != null && type == fsspStore.getType()) {
                fsspStore.clearState();
            }
        } else {
            updateState(type, 1);
        }
    }

    /**
     * Clears the FSSP notifier's data and returns its card to the add state.
     */
    @OnClick(R.id.notify_c2_btn_cancel)
    public void onCancelClick2() {
        if (fsspStore != null) {
            fsspStore.clearState();
        }
        updateState(fsspStore.getType(), 1);
    }

    /**
     * Clears the restriction notifier's data and returns its card to the add state.
     */
    @OnClick(R.id.notify_c1_btn_cancel)
    public void onCancelClick() {
        if (restrictStore != null) {
            restrictStore.clearState();
        }
        updateState(restrictStore.getType(), 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_info);
        ButterKnife.bind(this);
        initToolbar(getString(R.string.notifications_btn));
        // Uppercases letters as they are typed into the VIN field.
        c1VinEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);


        restrictStore = new RestrictFeedbackNotifier(this);
        fsspStore = new FsspNotifier(this);
        // Both receivers are registered before refreshState, which can start a check and so lead
        // to a result broadcast.
        registerReceiver(restrictReceiver, new IntentFilter(restrictStore.getAction()));
        registerReceiver(fsspReceiver, new IntentFilter(fsspStore.getAction()));

        refreshState(restrictStore.getType());
        refreshState(fsspStore.getType());
    }

    @Override
    protected void onDestroy() {
        // Mirrors the two registrations made in onCreate.
        unregisterReceiver(restrictReceiver);
        unregisterReceiver(fsspReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.notify_c1_btn_ok)
    public void onRestrictFeedbackOkBtnClick() {
        onButtonClick(restrictStore.getType());
    }

    @OnClick(R.id.notify_c2_btn_ok)
    public void onFSSPOkBtnClick() {
        onButtonClick(fsspStore.getType());
    }

    /**
     * Opens the picker at 1 January 1990, since the month argument is zero-based. The month index
     * is increased by one when formatted, so day 5 with month index 2 gives 05.03. followed by the
     * formatted year. Picking a date also clears any error on the field.
     */
    @OnClick(R.id.notify_c2_bith)
    public void opedDateDialog() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            String tDate = ActivityUtils.formatTwoDigits(dayOfMonth) + "." + ActivityUtils.formatTwoDigits(month + 1)  + "." + ActivityUtils.formatTwoDigits(year);
            bith.setText(tDate);
            bith.setError(null);
        }, 1990, 0, 1);
        datePickerDialog.show();
    }
}
