package ru.tordalia.autoexpert.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import ru.tordalia.autoexpert.utils.DisplayUtils;
import ru.likemobile.checkauto.pro.R;

/**
 * A row of dot views, one for each adapter page, that follows the attached ViewPager and passes
 * its page events on to an optional listener.
 */
public class SimpleViewPagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
    private static final String TAG = "SimpleViewPagerIndicator";

    private Context context;
    /** Список элементов индикатора. */
    private List<ImageView> indicatorItems;

    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Контейнер содержит список индикаторов страниц.
     */
    private LinearLayout indicatorContainer;

    /**
     * Связанный {@link ViewPager}, к которому подключен данный индикатор.
     */
    private ViewPager viewPager;

    /**
     * Обработчик нажатия на кнопку элемента индикатора страниц.
     */
    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the page index set in populateIndicators. Moving the pager to that page
            // fires onPageSelected, which then restyles the dots.
            int tag = (Integer)v.getTag();
            viewPager.setCurrentItem(tag);
        }
    };

    /**
     * Constructor for view creation without attributes.
     * @param context Screen context.
     */
    public SimpleViewPagerIndicator(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Constructor for view creation with attributes.
     * @param context Screen context.
     * @param attrs List of attributes.
     */
    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Constructor for view creation with attributes & styles.
     * @param context Screen context.
     * @param attrs List of attributes.
     * @param defStyleAttr List of styles.
     */
    public SimpleViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Стилизация элемента индикатора.
     * @param item Элемент индикатора. Может иметь значение {@code null}.
     * @param size Размер в dp.
     * @param margin Отступ слева в dp; отступ справа равен его половине.
     * @param isChecked {@code true} - элемент является текущим.
     */
    private void styleIndicatorItem(ImageView item, int size, int margin, boolean isChecked) {
        if (item == null) {
            return;
        }

        // A size below 1 dp falls back to 10 dp.
        if (size < 1) {
            size = 10;
        }

        LinearLayout.LayoutParams param = new LayoutParams(DisplayUtils.dpToPx(size), DisplayUtils.dpToPx(size));
        // The right margin is half the left one, using integer division: a margin of 5 dp gives 5
        // dp on the left and 2 dp on the right.
        param.setMargins(DisplayUtils.dpToPx(margin), 0, DisplayUtils.dpToPx(margin / 2), 0);
        item.setLayoutParams(param);
        item.setBackgroundResource(isChecked ? R.drawable.simple_indicator_item_checked : R.drawable.simple_indicator_item);
    }

    /**
     * Первоначальная инициализация контейнера.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.view_pager_indicator, this);
            indicatorContainer = (LinearLayout)findViewById(R.id.pager_indicator_container);
            indicatorItems = new ArrayList<>();
        }
    }

    /**
     * Установить текущий ({@link ViewPager}) сдвиг.
     *
     * @param position Позиция сдвига страницы.
     */
    private void setCurrentItem(int position) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }

        int itemsCount = viewPager.getAdapter().getCount();
        // Assumes indicatorItems holds one view per adapter page, in page order, as
        // populateIndicators builds it. The adapter count must not have changed since
        // populateIndicators last ran.
        for (int i = 0; i < itemsCount; i++) {
            ImageView view = indicatorItems.get(i);
            if (view == null) {
                continue;
            }
            if (i == position) {
                // The current page gets a 10 dp dot with the checked drawable, and every other
                // page gets an 8 dp dot.
                styleIndicatorItem(view, 10, 5, true);
            } else {
                styleIndicatorItem(view, 8, 5, false);
            }
        }
    }

    /**
     * Заполнение данными.
     */
    public void populateIndicators() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }

        // The container and the list are cleared together so that position i in both still matches
        // page i.
        indicatorContainer.removeAllViews();
        indicatorItems.removeAll(indicatorItems);

        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            ImageView view = new ImageView(context);
            if (i == viewPager.getCurrentItem()) {
                styleIndicatorItem(view, 10, 5, true);
            } else {
                styleIndicatorItem(view, 8, 5, false);
            }
            view.setTag(i);
            view.setOnClickListener(itemClickListener);
            indicatorItems.add(view);
            indicatorContainer.addView(view);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * Подключить индикатор к {@link ViewPager}.
     *
     * @param viewPager Менеджер сдвига страниц.
     * @param startItemPosition Первоначальный сдвиг страницы.
     */
    public void attachViewPager(ViewPager viewPager, int startItemPosition) {
        this.viewPager = viewPager;
        // ViewPager keeps a single listener set this way, so this replaces any listener already on
        // the pager. Outside code should register through setOnPageChangeListener of this view,
        // and the events are passed on to it.
        this.viewPager.setOnPageChangeListener(this);
        populateIndicators();
        // This only restyles the dots. The pager stays on its own current page, so a
        // startItemPosition that differs from it highlights a dot that is not the visible page.
        setCurrentItem(startItemPosition);
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return pageChangeListener;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * Works like attachViewPager, but highlights whichever page the pager is currently on.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.setOnPageChangeListener(this);
        populateIndicators();
    }
}
