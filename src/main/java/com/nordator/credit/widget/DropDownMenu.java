/*
 * Lays out, top to bottom, a 44dp tab row, a 1px divider and a frame that stacks the content, the
 * shade and the popup holder in that order, so the popups draw over the shade and the shade over
 * the content. setDropDownMenu must be called before use; it fills the tabs and popup views by
 * index. currentTab then tracks which pair is open, and switchMenu and closeMenu keep the tab
 * colour, the popup child, the holder and the shade in step.
 */
package com.nordator.credit.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A filter bar: a row of tabs over the content view. Tapping a tab drops its view down over the
 * content behind a shade; tapping it again, or the shade, closes it.
 */
public class DropDownMenu extends LinearLayout {

    private static final int TEXT_NORMAL = Color.parseColor("#333333");
    private static final int TEXT_SELECTED = Color.parseColor("#4773DB");

    /**
     * Its children are the TextViews added in setDropDownMenu, one per tab index, and the code
     * casts them back by index.
     */
    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    /**
     * Holds the popup views in the same order as the tabs, so child i opens with tab i; switchMenu
     * shows one child at a time.
     */
    private final FrameLayout popupMenuViews;
    private final View maskView;
    /**
     * The tab whose view is open, -1 while closed.
     */
    private int currentTab = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView = new View(context);
        // A semi-transparent grey shade. Taps on it close the open popup instead of reaching the
        // content.
        maskView.setBackgroundColor(Color.parseColor("#88888888"));
        maskView.setOnClickListener(v -> closeMenu());
        popupMenuViews = new FrameLayout(context);
        popupMenuViews.setBackgroundColor(Color.WHITE);
    }

    /**
     * Puts up one tab per text, each opening the view at the same index, over contentView.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Clearing all three lets the menu be set up again, and resetting currentTab keeps it from
        // pointing at a removed tab.
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        popupMenuViews.removeAllViews();
        currentTab = -1;
        // tabTexts and popupViews must have the same length: a tab index with no popup view would
        // get null from getChildAt in switchMenu.
        for (int i = 0; i < tabTexts.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setEllipsize(TextUtils.TruncateAt.END);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(TEXT_NORMAL);
            final int index = i;
            tab.setOnClickListener(v -> switchMenu(index));
            // Zero width with weight 1 splits the row evenly; for example, three tabs each take a
            // third.
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // The order of the adds matters: content first, then the shade, then the popups, so later
        // children draw on top.
        containerView.addView(contentView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView.setVisibility(GONE);
        containerView.addView(maskView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popupMenuViews.setVisibility(GONE);
        // WRAP_CONTENT keeps the popup to its own height at the top, leaving the shade visible
        // below it.
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (View view : popupViews) {
            view.setVisibility(GONE);
            popupMenuViews.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Sets the text of the open tab; does nothing while the menu is closed.
     */
    public void setTabText(String text) {
        // Must be called while the popup is open, that is before closeMenu, or the text is not
        // applied.
        if (currentTab != -1) {
            ((TextView) tabMenuView.getChildAt(currentTab)).setText(text);
        }
    }

    public void closeMenu() {
        if (currentTab == -1) {
            return;
        }
        ((TextView) tabMenuView.getChildAt(currentTab)).setTextColor(TEXT_NORMAL);
        popupMenuViews.getChildAt(currentTab).setVisibility(GONE);
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        currentTab = -1;
    }

    private void switchMenu(int index) {
        // Tapping the open tab closes it; tapping another tab closes the current one first. For
        // example, with tab 0 open, tapping tab 2 turns tab 0 back to TEXT_NORMAL and shows popup
        // 2.
        if (currentTab == index) {
            closeMenu();
            return;
        }
        closeMenu();
        currentTab = index;
        ((TextView) tabMenuView.getChildAt(index)).setTextColor(TEXT_SELECTED);
        popupMenuViews.getChildAt(index).setVisibility(VISIBLE);
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
    }

    private int dp(int value) {
        // Converts dp to pixels by the display density and truncates; for example, 44dp at density
        // 3 gives 132px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
