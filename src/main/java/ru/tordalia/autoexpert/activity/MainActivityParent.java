/*
 * Drives the app's home screen. It binds the layout through ButterKnife, sets up the toolbar and
 * navigation drawer, starts each check screen from a click handler, and sends a rating-bar choice
 * either to the store page or to a feedback dialog. A broadcast receiver is registered in onCreate
 * and unregistered in onDestroy; on certain launch counts it asks about problems. The
 * purchaseManager and dialog fields stay null in this class and are filled by a subclass, so every
 * use of the manager here checks it for null first. The resumed flag follows onResume and onPause
 * so callers can tell whether the screen is in the foreground.
 */
package ru.tordalia.autoexpert.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.d_2;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.tordalia.autoexpert.billing.PurchaseManager;
import ru.tordalia.autoexpert.callbacks.RatingCallback;
import ru.tordalia.autoexpert.dialogs.BuyDialogFragment;
import ru.tordalia.autoexpert.dialogs.DialogActionListener;
import ru.tordalia.autoexpert.dialogs.DialogBuilder;
import ru.tordalia.autoexpert.dialogs.NotificationInfoDialogFragment;
import ru.tordalia.autoexpert.dialogs.RatingMessageDialogFragment;
import ru.tordalia.autoexpert.state.AppState;
import ru.tordalia.autoexpert.utils.ActivityUtils;
import ru.tordalia.autoexpert.utils.DialogUtils;
import ru.likemobile.checkauto.pro.R;

public class MainActivityParent extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, RatingBar.OnRatingBarChangeListener, RatingCallback
{
    private final Handler handler = new Handler();
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.autoExpert_layout_mainToolbar)
    View mAutoExpert;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.llPurchaise_NV)
    LinearLayout llPurchaise;
    @BindView(R.id.llShpion_NV)
    LinearLayout llShpion;

    /**
     * Filled by the binding class from string resources, not from a view.
     */
    @BindString(R.string.vin_info)
    String mVinDialog;
    @BindView(R.id.spy_price)
    TextView spyPriceTv;
    /**
     * Kept so setupDrawer can register it as the drawer listener and keep the toolbar icon in step
     * with the drawer's state.
     */
    private ActionBarDrawerToggle drawerToggle;

    public PurchaseManager purchaseManager;
    /**
     * Left null here; the subclass stores the last message dialog it shows so that it does not
     * stack a second one.
     */
    public d_2 dialog;

    /**
     * True only between onResume and onPause; the subclass reads it so that billing errors open no
     * dialog while the screen is in the background.
     */
    public boolean resumed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding must come before the lines below use the injected views; otherwise mAutoExpert
        // and mRatingBar would still be null.
        ButterKnife.bind(this);
        mAutoExpert.setVisibility(View.VISIBLE);
        mRatingBar.setOnRatingBarChangeListener(this);
        setupDrawer();
        // Paired with unregisterReceiver in onDestroy; this receiver reacts only to broadcasts
        // with the action show_rating_dialog.
        registerReceiver(ratingReceiver, new IntentFilter("show_rating_dialog"));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause(){
        super.onPause();
        resumed = false;
    }

    @Override
    public void onDestroy()
    {
        // The manager is optional in this class, so it is released only if a subclass created one.
        if (purchaseManager != null)
        {
            purchaseManager.release();
        }
        // Matches the registration in onCreate; leaving it out would leak the receiver past the
        // activity's life.
        unregisterReceiver(ratingReceiver);
        super.onDestroy();
    }

    @SuppressLint("PrivateResource")
    private void setupDrawer()
    {
        // The toolbar must be installed as the support action bar before getSupportActionBar() can
        // return it for the next call.
        setSupportActionBar(mToolbar);
        getSupportActionBar().b(false);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar,
                R.string.abc_action_bar_home_description,
                R.string.abc_action_bar_home_description);

        mDrawerLayout.setDrawerListener(drawerToggle);
        // Called after the listener is attached, so the navigation icon reflects whether the
        // drawer is open at this moment.
        drawerToggle.syncState();
        // Replaces the toggle's own icon click with a handler that opens the start drawer, guarded
        // by a check on the drawer at that gravity.
        mToolbar.setNavigationOnClickListener(view -> {
            if (!mDrawerLayout.g(GravityCompat.START)) {
                mDrawerLayout.openDrawer(GravityCompat.START);
            }
        });
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem)
    {
        // The drawer is closed first, and every selection is reported as handled by returning
        // true.
        mDrawerLayout.closeDrawer(GravityCompat.START);
        handler.postDelayed(() ->
        {

        }, 250);
        return true;
    }

    public void showNotifications()
    {
        // With the open-screen extra present, only the value 1 leads anywhere (the notifications
        // screen) and any other value does nothing; without the extra, the notification info
        // dialog is shown instead.
        if (getIntent() != null && getIntent().hasExtra("argument_open_screen"))
        {
            switch (getIntent().getExtras().getInt("argument_open_screen"))
            {
                case 1:
                    NotifyInfoActivity.start(this);
                    break;
            }
        }
        else
        {
            NotificationInfoDialogFragment.show(getSupportFragmentManager());
        }
    }

    @OnClick
    public void checkFSSP()
    {
        startActivity(new Intent(this, FsspActivity.class));
    }

    @OnClick
    public void checkNumberCar()
    {
        startActivity(new Intent(this, GosNumActivity.class));
    }

    @OnClick
    public void checkPhone()
    {
        startActivity(new Intent(this, PhoneActivity.class));
    }

    @OnClick
    public void checkShtraf()
    {
        startActivity(new Intent(this, ShtrafActivity.class));
    }

    @OnClick
    public void checkVin()
    {
        startActivity(new Intent(this, VinActivity.class));
    }

    @OnClick
    public void getShpionVersion()
    {
        // Without a manager the click is ignored, because the buy dialog is handed the manager to
        // run the purchase.
        if (purchaseManager != null)
        {
            BuyDialogFragment.showSpy(this, purchaseManager);
        }
    }

    @OnClick
    public void onNotifiesClick()
    {
        NotifyInfoActivity.start(this);
    }

    @OnClick
    public void openVk()
    {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://vk.com/example_club")));
    }

    @OnClick
    public void showRosPodbor()
    {
        WebActivity.start(this, WebActivity.Page.ROSPODBOR);
    }

    @OnClick
    public void showMyChecks()
    {
        startActivity(new Intent(this, MyCheckActivity.class));
    }

    @Override
    public void onBackPressed()
    {
        // Back first closes the start drawer when the check on it holds; otherwise the activity is
        // finished directly, not through the default back handling.
        if (mDrawerLayout.g(GravityCompat.START))
        {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
        else
        {
            finish();
        }
    }

    @Override
    public void resetRating()
    {
        // Progress is cleared before the listener is reattached, so the reset itself does not fire
        // onRatingChanged and restart the feedback flow.
        mRatingBar.setProgress(0);
        mRatingBar.setOnRatingBarChangeListener(this);
    }

    @OnClick
    public void sendMail()
    {
        ActivityUtils.sendMail(this);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
    {
        switch (ratingBar.getId())
        {
            // For example, 4 stars mark the app as rated and open the play_market_url string with
            // this package name appended; 3 stars open feedback, with this activity passed as the
            // RatingCallback that later calls resetRating.
            case R.id.ratingBar:
                // High ratings go to the store page, low ones ask for feedback
                if (rating > 3)
                {
                    ActivityUtils.markRated(this);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(getString(R.string.play_market_url) + getPackageName()));
                    startActivity(intent);
                }
                else
                {
                    // Detaching stops further moves of the bar from opening more dialogs until
                    // resetRating puts the listener back.
                    mRatingBar.setOnRatingBarChangeListener(null);
                    ActivityUtils.showFeedbackDialog(this, this);
                }
                break;
        }
    }

    /**
     * Called by the subclass once creation is done; does nothing when no manager exists.
     */
    protected void refreshPurchase()
    {
        if (purchaseManager != null)
        {
            purchaseManager.refresh();
        }
    }

    private BroadcastReceiver ratingReceiver = new BroadcastReceiver()
    {
        // The launch count is read from the AppState singleton; any other count, such as 4, makes
        // the broadcast do nothing.
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // The user is asked about problems only at these counts
            if (AppState.getInstance().getLaunchCount() == 3 || AppState.getInstance().getLaunchCount() == 7 || AppState.getInstance().getLaunchCount() == 16)
            {
                // Yes dismisses this dialog and opens the message fragment; No dismisses it and
                // goes to the app rating flow.
                DialogUtils.showDialog(MainActivityParent.this, new DialogBuilder.Builder().setMessage(getString(R.string.dialog_some_problems_message)).setNegativeText("Нет").setPositiveText("Да").build(), new DialogActionListener()
                {
                    @Override
                    public void onPositiveClick(DialogInterface dialog)
                    {
                        dialog.dismiss();
                        RatingMessageDialogFragment d = new RatingMessageDialogFragment();
                        // Showing a fragment can throw, for example after the activity has saved
                        // its state; the exception is printed rather than crashing the app.
                        try
                        {
                            d.show(getSupportFragmentManager(), d.getTag());
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialog)
                    {
                        dialog.dismiss();
                        DialogUtils.rateApp(MainActivityParent.this);
                    }
                });
            }
        }
    };
}
