// Stand-in for FlycoTabLayout's CommonTabLayout (the library is not served on Maven Central): a bar of equal tabs,
// each showing its entity's icon for its selected or unselected state and its title when it has one. A tap selects
// the tab and tells the listener (onTabSelect, or onTabReselect for the tab already selected).
package com.flyco.tablayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab;

    /**
     * XML attributes such as indicator, text colour and size are ignored here, unlike
     * FlycoTabLayout, which styles the bar from them.
     */
    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * An empty list just leaves the bar with no tabs here, whereas FlycoTabLayout throws
     * IllegalStateException for a null or empty list.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        tabEntities.clear();
        tabEntities.addAll(tabEntitys);
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            addView(newTab(i, tabEntities.get(i)), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabSelection(currentTab);
    }

    private View newTab(final int position, CustomTabEntity entity) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.addView(new ImageView(getContext()));
        if (!TextUtils.isEmpty(entity.getTabTitle())) {
            TextView title = new TextView(getContext());
            title.setText(entity.getTabTitle());
            tab.addView(title);
        }
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            }
        });
        return tab;
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            CustomTabEntity entity = tabEntities.get(i);
            tab.setSelected(i == position);
            ((ImageView) tab.getChildAt(0)).setImageResource(
                    i == position ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
        }
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection(currentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
