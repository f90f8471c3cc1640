/*
 * Base activity that wraps each screen's layout in a shared activity_env frame with a toolbar, and
 * adds progress dialogs, alert dialogs, link opening and a connectivity check. onCreate inflates
 * the wrapper and caches its container views. The overridden setContentView then inflates a
 * subclass layout into frame_container and wires the toolbar, so it needs onCreate to have run
 * first. progressDialog is shared by showProgressDialog, hideProgressDialog and loadingCallback,
 * which presenters use to drive loading. compositeDisposable collects subscriptions and is cleared
 * in onDestroy.
 */
package com.example;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import io.reactivex.disposables.CompositeDisposable;
import ru.likemobile.checkauto.pro.R;

@SuppressLint("Registered")
public class BaseMvpActivity extends AppCompatActivity {
    private CoordinatorLayout coordinatorLayout;
    private LinearLayout globalLayout;
    private FrameLayout contentContainer;
    protected ProgressDialog progressDialog;
    protected Toolbar toolbar;
    /**
     * Each getLoadingDialog call builds and shows a new dialog, then returns whatever
     * progressDialog holds. If building throws before the assignment, that is the previous value.
     * The field is nulled in onDestroy.
     */
    public LoadingCallback loadingCallback =new LoadingCallback() {
        @Override
        public ProgressDialog getLoadingDialog() {
            showProgressDialog(getString(R.string.loading_data), BaseMvpActivity.this);
            return progressDialog;
        }

        @Override
        public void hideLoadingDialog() {
            // Nulling the field after dismissing makes a second call do nothing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    };
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    RxBus rxBus;

    /**
     * Subclasses return false to skip the wrapper. contentContainer then stays null, so they set
     * their layout through setContentViewRaw.
     */
    public boolean shouldInflateLayout() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldInflateLayout()) {
            super.setContentView(R.layout.activity_env);
            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
            globalLayout = (LinearLayout) findViewById(R.id.global_layout);
            contentContainer = (FrameLayout) globalLayout.findViewById(R.id.frame_container);
        }
    }

    public void showProgressDialog(String message, Context context) {
        try {
            // The field keeps only the newest dialog; a dialog shown by an earlier call is no
            // longer reachable through it. Any exception while building or showing is swallowed.
            this.progressDialog = new ProgressDialog(context);
            this.progressDialog.setMessage(message);
            this.progressDialog.setCancelable(true);
            this.progressDialog.setProgressStyle(0);
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.getWindow().addFlags(128);
            this.progressDialog.show();
        } catch (Exception ignore) {
        }
    }

    public void showProgressDialogById(int msgId, Context context) {
        showProgressDialog(getString(msgId), context);
    }

    public void hideProgressDialog() {
        try {
            // The field is not nulled here, so a later loadingCallback.hideLoadingDialog finds it
            // set but not showing and does nothing.
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
                this.progressDialog.cancel();
            }
        } catch (Exception ignore) {
        }
    }

    public void setContentViewRaw(int layint) {
        super.setContentView(layint);
    }

    @Override
    public void setContentView(int layint) {
        // The toolbar is looked up over the whole window after inflation, so R.id.toolbar may sit
        // in the wrapper or in the subclass layout. Back navigation is wired only when an action
        // bar results.
        getLayoutInflater().inflate(layint, this.contentContainer, true);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            this.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    public void setCloseIcon() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_close_pressed);
        }
    }

    private void showAlertDialog(String msg, boolean isGood) {
        View view = getLayoutInflater().inflate(R.layout.cust_dialog_title, null);
        RelativeLayout rlTitle = (RelativeLayout) view.findViewById(R.id.rlTitle_CDT);
        // The header is green for success and uses the dialog_button_text_light color otherwise.
        rlTitle.setBackgroundColor(ContextCompat.getColor(this,isGood ? R.color.green : R.color.dialog_button_text_light));
        DialogUtils.showDialog(this, new DialogConfig.DialogConfigBuilder().setMessage(msg).setPositiveButtonText("ok").build(), view, DialogInterface::dismiss);
    }

    public void setToolbarTitle(String str) {
        // Needs setContentView to have set toolbar first, or the field is null.
        this.toolbar.setTitle(str);
    }

    public void showAlertIfAlive(final String msg, boolean isGood) {
        // Skips the dialog when the activity is already finishing.
        if (!isFinishing()) {
            showAlertDialog(msg, isGood);
        }
    }

    @Override
    protected void onDestroy() {
        // clear disposes pending subscriptions but leaves the container reusable.
        this.compositeDisposable.clear();
        this.loadingCallback = null;
        super.onDestroy();
    }

    public void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Throwable ignore) {
            // Any failure of the plain view intent, such as no app to handle it, falls back to
            // ExternalLinkOpener.openLink, which swallows its own errors.
            ExternalLinkOpener.openLink(this, url);
        }
    }

    public boolean isConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Returns false when there is no active network, and in that case also shows the
        // check_internet alert.
        boolean isConnected = cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isConnected();
        if (!isConnected) {
            showAlertIfAlive(getString(R.string.check_internet), false);
        }
        return isConnected;
    }
}
