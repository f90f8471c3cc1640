package ru.tordalia.autoexpert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.tordalia.autoexpert.CheckAutoApp;
import ru.tordalia.autoexpert.dialogs.DialogBuilder;
import ru.tordalia.autoexpert.model.InfoModel;
import ru.tordalia.autoexpert.network.InfoService;
import ru.tordalia.autoexpert.prefs.AppState;
import ru.tordalia.autoexpert.utils.DialogUtils;
import ru.tordalia.autoexpert.view.LoadingView;
import ru.likemobile.checkauto.pro.R;

/**
 * Entry screen. It shows the loading animation, waits, asks for app info, and then always moves on
 * to the tutorial or the main screen, whatever the request returns.
 */
public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.tvDownload_AS)
    LoadingView tvDownload;

    private void loadAppInfo() {
        new InfoService(null).loadInfo(CheckAutoApp.getInstance().getInfoParams(), new Callback<InfoModel>() {
            @Override
            public void onResponse(Call<InfoModel> call, Response<InfoModel> response) {
                InfoModel infoModel = response.body();
                // A response with no body skips the flags and the message dialog and goes straight
                // to the next screen, as a failed request does.
                if (infoModel != null){
                    InfoService infoService = new InfoService(null);
                    infoService.executeTask(infoModel.getTask());

                    CheckAutoApp.getInstance().setEngageEaistoCheck(infoModel.isEngageEaistoCheck());
                    CheckAutoApp.getInstance().setEngageAnalytics(infoModel.isEngage_analytics());

                    if (infoModel.isStatus()){
                        // The dialog cannot be cancelled, so the button is the only way forward,
                        // and pressing it opens the next screen.
                        DialogUtils.showDialog(SplashActivity.this, new DialogBuilder.Builder().setCancelable(false).setMessage(infoModel.getAllMessages()).setButtonText("Ок").build(), dialog -> {
                            openNextScreen();
                        });
                    } else {
                        openNextScreen();
                    }
                } else {
                    openNextScreen();
                }
            }

            @Override
            public void onFailure(Call<InfoModel> call, Throwable error) {
                // Network failure must not block startup, so it routes on like a successful
                // response.
                openNextScreen();
            }
        });
    }

    /**
     * The tutorial takes priority over the main screen when needed. An incoming
     * "argument_open_screen" int is forwarded so the target can open that screen.
     */
    private void openNextScreen() {
        Intent intent = new Intent(SplashActivity.this, MainScreenActivity.class);

        if (AppState.getInstance().isTutorialNeeded())
            intent = new Intent(SplashActivity.this, TutorialActivity.class);

        if (getIntent() != null && getIntent().hasExtra("argument_open_screen")) {
            intent.putExtra("argument_open_screen", getIntent().getExtras().getInt("argument_open_screen"));
        }

        startActivity(intent);
        // Finishing removes the splash from the back stack.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        AppState.getInstance().registerLaunch();

        // The 1500 ms delay keeps the splash on screen at least that long before the info request
        // starts.
        new Handler().postDelayed(() -> loadAppInfo(), 1500);
    }

    @Override
    public void onDestroy() {
        tvDownload.stopAnimation();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvDownload.startAnimation();
    }
}
