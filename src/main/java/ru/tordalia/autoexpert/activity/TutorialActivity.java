package ru.tordalia.autoexpert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.tordalia.autoexpert.adapter.TutorialPagesAdapter;
import ru.tordalia.autoexpert.view.SimpleViewPagerIndicator;
import ru.likemobile.checkauto.pro.R;

public class TutorialActivity extends AppCompatActivity {

    private TutorialPagesAdapter adapter;

    @BindView(R.id.tutorial_pager)
    ViewPager pager;

    @BindView(R.id.page_indicator)
    SimpleViewPagerIndicator simpleIndicator;

    @BindView(R.id.tutorial_skip)
    TextView skipTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        ButterKnife.bind(this);
        setupPager();
    }

    private void setupPager() {
        adapter = new TutorialPagesAdapter();

        // The offscreen limit equals the page count, so once created every page stays alive
        // instead of being rebuilt on swipe.
        pager.setOffscreenPageLimit(adapter.getCount());
        pager.setAdapter(adapter);
        pager.setCurrentItem(0);

        pager.a(pageListener);
        // The indicator starts at page 0 to match the pager's initial item.
        simpleIndicator.attachViewPager(pager, 0);
    }

    ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void b(int position) {
            super.b(position);
        }
    };


    @OnClick
    public void onNextClick() {
        int index = pager.getCurrentItem();
        if (pager != null && pager.getAdapter() != null) {
            // On the last page, Next behaves exactly like Skip.
            if (index == pager.getAdapter().getCount() - 1) {
                onSkipClick();
            } else {
                pager.setCurrentItem(index + 1, true);
            }
        }
    }

    @OnClick
    public void onSkipClick() {
        // Goes to the main screen and forwards "argument_open_screen" the same way the splash
        // screen does. Finishing keeps Back from returning to the tutorial.
        Intent i = new Intent(TutorialActivity.this, MainScreenActivity.class);

        if (getIntent() != null && getIntent().hasExtra("argument_open_screen")) {
            i.putExtra("argument_open_screen", getIntent().getExtras().getInt("argument_open_screen"));
        }

        startActivity(i);
        finish();
    }
}
