package ru.tordalia.autoexpert.helper;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.example.AppPrefs;
import com.example.AppProvidesModule;
import com.example.ExternalLinkOpener;
import com.example.PdfRepository;
import com.example.ReportDao;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import ru.likemobile.checkauto.pro.R;

/**
 * Opens a stored PDF report: its link when one is kept, else the link the API gives for the report
 * id (and e-mail), which is also handed to the report list ("UPDATE_PDF_LIST_RECEIVER").
 */
public class PdfPathResolver {

    private final Activity activity;
    private final PdfRepository repository;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public PdfPathResolver(Activity activity) {
        this.activity = activity;
        repository = new PdfRepository(new AppProvidesModule(activity.getApplication()).provideApi(activity, new AppPrefs(activity)),
                new ReportDao(activity));
    }

    public void openReport(String pdfId, String email, String link) {
        disposables.add(repository.getPdf(pdfId, email, link)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pdfLink -> {
                    activity.sendBroadcast(new Intent("UPDATE_PDF_LIST_RECEIVER").putExtra("pdfId", pdfId).putExtra("pdfLink", pdfLink));
                    ExternalLinkOpener.openLinkInViewer(activity, pdfLink);
                }, error -> {
                    Toast.makeText(activity, R.string.report_load_failed, Toast.LENGTH_LONG).show();
                }));
    }

    public void release() {
        disposables.clear();
    }
}
