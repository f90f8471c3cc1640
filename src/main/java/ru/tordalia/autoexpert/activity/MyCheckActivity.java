/*
 * Shows the user's saved history in three lists (VIN checks, phone checks and PDF reports), with a
 * TabLayout choosing which one is visible. Each show method reloads its list from its DAO,
 * reverses the list in place, hands it to the matching adapter and hides the other two
 * RecyclerViews. A single ItemTouchHelper is moved to whichever list is currently shown. Taps go
 * through one ItemClickListener per list, which indexes the list field the show method last
 * stored. A receiver registered from onCreate until onDestroy pushes PDF link updates into the
 * report adapter.
 */
package ru.tordalia.autoexpert.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.BaseActivity;
import com.example.PersonInfo;
import com.example.PhoneDao;
import com.example.ReportDao;
import com.example.UserRecord;
import com.example.VinDao;
import com.example.VinRecord;

import java.util.ArrayList;
import java.util.Collections;

import ru.tordalia.autoexpert.RecyclerItemClickHelper;
import ru.tordalia.autoexpert.adapter.PDFReportAdapter;
import ru.tordalia.autoexpert.adapter.PhoneAdapter;
import ru.tordalia.autoexpert.adapter.VinSwipeAdapter;
import ru.tordalia.autoexpert.helper.PdfPathResolver;
import ru.tordalia.autoexpert.ui.gibdd.GibddVinResultActivity;
import ru.tordalia.autoexpert.view.swipe.SwipeCallback;
import ru.likemobile.checkauto.pro.R;

public class MyCheckActivity extends BaseActivity {

    @BindView(R.id.vin_recyclerView_myCheckActivity)
    RecyclerView rvVinCheckList;
    @BindView(R.id.phone_recyclerView_myCheckActivity)
    RecyclerView rvPhoneCheckList;
    @BindView(R.id.report_recyclerView_myCheckActivity)
    RecyclerView rvReportCheckList;
    @BindView(R.id.noData_textView_activityMyCheck)
    TextView mNoData;
    @BindView(R.id.tlChecks_AMC)
    TabLayout tlChecks;
    /**
     * These fields are replaced on each show call and passed to the adapters, so
     * ItemClickListener's position lookups address the same items the adapters display.
     */
    private ArrayList<VinRecord> vinList = new ArrayList<>();
    private ArrayList<UserRecord> phoneList = new ArrayList<>();
    private ArrayList<PersonInfo> reportList = new ArrayList<>();
    /**
     * Only one swipe helper exists at a time; it is detached from the previous list before a new
     * one is attached, so only the visible list responds to swipes.
     */
    private ItemTouchHelper swipeHelper;
    /**
     * One listener per list, created in initAdapters and re-added on every visit to its tab.
     */
    private RecyclerView.OnItemTouchListener vinTouchListener, phoneTouchListener, reportTouchListener;
    /**
     * Dispatches on tab text, so these literals must match the ones in setupTabs; any other text,
     * including the third tab's, opens the report list.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getText().equals("VIN")) {
                showVinChecks();
            } else if (tab.getText().equals("Номера тел.")) {
                showPhoneChecks();
            } else {
                showReportChecks();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };
    VinSwipeAdapter vinAdapter;
    PhoneAdapter phoneAdapter;
    PDFReportAdapter reportAdapter;
    private VinDao vinLoader;
    private PhoneDao phoneLoader;
    private ReportDao reportLoader;
    /**
     * Listens for the UPDATE_PDF_LIST_RECEIVER action registered in onCreate; a link is applied
     * only when both pdfId and pdfLink are non-empty and the report adapter already has items.
     */
    public BroadcastReceiver pdfReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (!TextUtils.isEmpty(intent.getStringExtra("pdfId")) && !TextUtils.isEmpty(intent.getStringExtra("pdfLink"))) {
                    if (reportAdapter != null && reportAdapter.getItemCount() > 0) {
                        reportAdapter.updateLink(intent.getStringExtra("pdfId"), intent.getStringExtra("pdfLink"));
                    }
                }
            }
        }
    };
    /**
     * Created in onCreate after the first list is loaded; report clicks check it for null before
     * use.
     */
    private PdfPathResolver reportDownloader;

    /**
     * Must run after ButterKnife.bind, because the click helpers receive the bound RecyclerViews.
     * The mode numbers 0, 1 and 2 select the matching branch in ItemClickListener.onItemClick.
     */
    private void initAdapters() {
        phoneLoader = new PhoneDao(this);
        vinLoader = new VinDao(this);
        reportLoader = new ReportDao(this);

        vinAdapter = new VinSwipeAdapter(this);
        phoneAdapter = new PhoneAdapter(this);
        reportAdapter = new PDFReportAdapter(this);

        vinTouchListener = new RecyclerItemClickHelper(this, rvVinCheckList, new ItemClickListener(0));
        phoneTouchListener = new RecyclerItemClickHelper(this, rvPhoneCheckList, new ItemClickListener(1));
        reportTouchListener = new RecyclerItemClickHelper(this, rvReportCheckList, new ItemClickListener(2));
    }

    private void setupLayoutManagers() {
        rvVinCheckList.setLayoutManager(new LinearLayoutManager(this));
        rvPhoneCheckList.setLayoutManager(new LinearLayoutManager(this));
        rvReportCheckList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Tab order fixes the indices: index 2 is the report tab that onCreate selects. The listener
     * is attached after the tabs are added, so the first list is loaded by an explicit call in
     * onCreate.
     */
    private void setupTabs() {
        tlChecks.addTab(tlChecks.newTab().setText("VIN"));
        tlChecks.addTab(tlChecks.newTab().setText("Номера тел."));
        tlChecks.addTab(tlChecks.newTab().setText("PDF отчет"));
        tlChecks.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Loads the VIN history and makes its list the only visible one, or shows the no-data text
     * when it is empty.
     */
    private void showVinChecks() {
        mNoData.setVisibility(View.VISIBLE);
        vinLoader.open();
        vinList = vinLoader.getAll();
        // Reverses in place the list getAll returned, so position 0 in the adapter and in
        // ItemClickListener is the last record getAll gave.
        Collections.reverse(vinList);
        vinAdapter.setItems(vinList);
        // Removing before adding keeps repeated visits to this tab from stacking duplicate touch
        // listeners.
        rvVinCheckList.removeOnItemTouchListener(vinTouchListener);
        rvVinCheckList.addOnItemTouchListener(vinTouchListener);
        vinLoader.close();

        rvPhoneCheckList.setVisibility(View.GONE);
        rvReportCheckList.setVisibility(View.GONE);

        // The adapter and swipe helper are attached only when there is data; an empty result hides
        // the list and leaves the no-data text visible.
        if (vinList.size() > 0) {
            rvVinCheckList.setVisibility(View.VISIBLE);
            rvVinCheckList.setAdapter(vinAdapter);
            mNoData.setVisibility(View.GONE);
            // Detaches the helper from the previously shown list before a new one is bound to this
            // list's adapter.
            if (swipeHelper != null) swipeHelper.attachToRecyclerView(null);
            SwipeCallback swipeCallback = new SwipeCallback(vinAdapter);
            swipeHelper = new ItemTouchHelper(swipeCallback);
            swipeHelper.attachToRecyclerView(rvVinCheckList);
        } else {
            rvVinCheckList.setVisibility(View.GONE);
            mNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow as showVinChecks, applied to the phone history and its adapter.
     */
    private void showPhoneChecks() {
        mNoData.setVisibility(View.VISIBLE);
        phoneLoader.open();
        phoneList = phoneLoader.getAll();
        Collections.reverse(phoneList);
        phoneAdapter.setItems(phoneList);
        rvPhoneCheckList.removeOnItemTouchListener(phoneTouchListener);
        rvPhoneCheckList.addOnItemTouchListener(phoneTouchListener);
        phoneLoader.close();

        rvVinCheckList.setVisibility(View.GONE);
        rvReportCheckList.setVisibility(View.GONE);

        if (phoneList.size() > 0) {
            rvPhoneCheckList.setVisibility(View.VISIBLE);
            rvPhoneCheckList.setAdapter(phoneAdapter);
            mNoData.setVisibility(View.GONE);
            if (swipeHelper != null) swipeHelper.attachToRecyclerView(null);
            SwipeCallback swipeCallback = new SwipeCallback(phoneAdapter);
            swipeHelper = new ItemTouchHelper(swipeCallback);
            swipeHelper.attachToRecyclerView(rvPhoneCheckList);
        } else {
            rvPhoneCheckList.setVisibility(View.GONE);
            mNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow as showVinChecks for the PDF report list, except the adapter is filled through
     * setReports.
     */
    private void showReportChecks() {
        mNoData.setVisibility(View.VISIBLE);
        reportLoader.open();
        reportList = reportLoader.getAll();
        Collections.reverse(reportList);
        reportAdapter.setReports(reportList);
        rvReportCheckList.removeOnItemTouchListener(reportTouchListener);
        rvReportCheckList.addOnItemTouchListener(reportTouchListener);
        reportLoader.close();

        rvVinCheckList.setVisibility(View.GONE);
        rvPhoneCheckList.setVisibility(View.GONE);

        if (reportList.size() > 0) {
            rvReportCheckList.setVisibility(View.VISIBLE);
            rvReportCheckList.setAdapter(reportAdapter);
            mNoData.setVisibility(View.GONE);
            if (swipeHelper != null) swipeHelper.attachToRecyclerView(null);
            SwipeCallback swipeCallback = new SwipeCallback(reportAdapter);
            swipeHelper = new ItemTouchHelper(swipeCallback);
            swipeHelper.attachToRecyclerView(rvReportCheckList);
        } else {
            rvReportCheckList.setVisibility(View.GONE);
            mNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_check);
        ButterKnife.bind(this);

        initToolbar(getString(R.string.checks_title));

        if (getSupportActionBar() != null) getSupportActionBar().setElevation(0);

        initAdapters();
        setupLayoutManagers();
        setupTabs();

        // The reports_tab extra opens the report tab only when it equals 2; any other value, or no
        // extra (default 0), opens the VIN tab. select() fires the tab listener, which loads the
        // report list, and the following call loads it again.
        if (getIntent().getIntExtra("reports_tab", 0) == 2) {
            tlChecks.getTabAt(2).select();
            showReportChecks();
        } else {
            showVinChecks();
        }

        reportDownloader = new PdfPathResolver(this);

        // Stays registered until onDestroy unregisters it.
        registerReceiver(pdfReceiver, new IntentFilter("UPDATE_PDF_LIST_RECEIVER"));
    }

    /**
     * Routes a tap by mode: 0 opens the VIN result screen, 1 opens the phone check screen, and 2
     * hands the report fields to the PDF resolver; any other mode does nothing.
     */
    class ItemClickListener implements RecyclerItemClickHelper.RecyclerItemListener {
        private int mode = -1;

        public ItemClickListener(int mode) {
            this.mode = mode;
        }

        @Override
        public void onItemClick(View view, int position) {
            Intent intent;
            switch (mode) {
                case 0:
                    intent = new Intent(MyCheckActivity.this, GibddVinResultActivity.class);
                    // position indexes the reversed list stored by the matching show method.
                    intent.putExtra(getString(R.string.vin_data_tag), vinList.get(position).getVin());
                    startActivity(intent);
                    break;
                case 1:
                    intent = new Intent(MyCheckActivity.this, PhoneCheckActivity.class);
                    intent.putExtra(getString(R.string.phone_tag), phoneList.get(position).getPhone());
                    intent.putExtra(getString(R.string.phone_data_tag), phoneList.get(position).getData());
                    startActivity(intent);
                    break;
                case 2:
                    if (reportDownloader != null) {
                        // Passes the record's middle-name, email and address values to openReport,
                        // in that order.
                        reportDownloader.openReport(reportList.get(position).getMiddleName(), reportList.get(position).getEmail(), reportList.get(position).getAddress());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {
        }
    }

    @Override
    protected void onDestroy() {
        // Mirrors the registration in onCreate and releases the resolver before the activity is
        // torn down.
        unregisterReceiver(pdfReceiver);
        if (reportDownloader != null) reportDownloader.release();
        super.onDestroy();
    }
}
