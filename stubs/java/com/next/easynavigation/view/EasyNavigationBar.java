// Stand-in for the EasyNavigationBar library: bottom tabs (icon + title) over a fragment container;
// a tab tap shows that tab's fragment and swaps icons and text colours. Written from the app's calls.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    private String[] titleItems = new String[0];
    private int[] normalIconItems;
    private int[] selectIconItems;
    private int iconSize = 24;
    private float tabTextSize = 12;
    private int normalTextColor = Color.GRAY;
    private int selectTextColor = Color.BLACK;
    private int navigationBackground = Color.WHITE;
    private List<Fragment> fragmentList;
    private FragmentManager fragmentManager;

    private int containerId;
    private ImageView[] icons;
    private TextView[] titles;
    private boolean[] added;
    private int current = -1;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Hidden until build(): a screen that never builds the bar must not see or touch it.
        setVisibility(GONE);
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar iconSize(int iconSizeDp) {
        this.iconSize = iconSizeDp;
        return this;
    }

    public EasyNavigationBar tabTextSize(float tabTextSizeSp) {
        this.tabTextSize = tabTextSizeSp;
        return this;
    }

    public EasyNavigationBar normalTextColor(int color) {
        this.normalTextColor = color;
        return this;
    }

    public EasyNavigationBar selectTextColor(int color) {
        this.selectTextColor = color;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar navigationBackground(int color) {
        this.navigationBackground = color;
        return this;
    }

    public void build() {
        removeAllViews();
        setBackgroundColor(navigationBackground);
        setClickable(true);
        setVisibility(VISIBLE);

        // Pages sit in a plain FrameLayout and are swapped by hide and show, so they cannot be
        // swiped; the library holds them in a ViewPager.
        FrameLayout container = new FrameLayout(getContext());
        containerId = View.generateViewId();
        container.setId(containerId);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout tabRow = new LinearLayout(getContext());
        tabRow.setOrientation(HORIZONTAL);
        tabRow.setBackgroundColor(navigationBackground);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        int count = titleItems.length;
        icons = new ImageView[count];
        titles = new TextView[count];
        added = new boolean[count];
        current = -1;
        int iconPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconSize,
                getResources().getDisplayMetrics());
        int pad = iconPx / 8;
        for (int i = 0; i < count; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, pad, 0, pad);

            ImageView icon = new ImageView(getContext());
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            tab.addView(icon, new LayoutParams(iconPx, iconPx));

            TextView title = new TextView(getContext());
            title.setText(titleItems[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            final int index = i;
            tab.setOnClickListener(v -> select(index));
            tabRow.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            icons[i] = icon;
            titles[i] = title;
        }
        if (count > 0) {
            select(0);
        }
    }

    /**
     * A tap switches tabs directly, with no tab click listener that could see or cancel it first,
     * as the library's builder offers.
     */
    private void select(int index) {
        if (index == current) {
            return;
        }
        if (fragmentManager != null && fragmentList != null && index < fragmentList.size()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (current >= 0 && current < fragmentList.size()) {
                transaction.hide(fragmentList.get(current));
            }
            Fragment fragment = fragmentList.get(index);
            if (added[index]) {
                transaction.show(fragment);
            } else {
                transaction.add(containerId, fragment);
                added[index] = true;
            }
            transaction.commitAllowingStateLoss();
        }
        current = index;
        for (int i = 0; i < titles.length; i++) {
            boolean selected = i == index;
            int[] iconItems = selected ? selectIconItems : normalIconItems;
            if (iconItems != null && i < iconItems.length) {
                icons[i].setImageResource(iconItems[i]);
            }
            titles[i].setTextColor(selected ? selectTextColor : normalTextColor);
        }
    }
}
