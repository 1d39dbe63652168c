/*
 * Turns a list of strings into one single-line TextView each and flips through them, each new line
 * sliding in from below while the old one slides out at the top. The started flag records whether
 * the caller wants the banner running, apart from the flipper's own state, so setDatas can restart
 * flipping after rebuilding the lines. Flipping runs only with more than one line.
 */
package com.nordator.credit.widget.txtbanner;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * One line of text at a time, scrolling up to the next every few seconds while started.
 */
public class TextBannerView extends ViewFlipper {

    /**
     * Milliseconds between flips; DURATION is the length of each slide.
     */
    private static final int INTERVAL = 3000;
    private static final int DURATION = 500;

    private ITextBannerItemClickListener itemClickListener;
    private boolean started;

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        // The offsets are fractions of the view's own height: the line coming in moves from 1 (one
        // height below) to 0, and the line going out moves from 0 to -1 (one height above).
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }

    /**
     * Replaces the lines; a running banner keeps running over the new ones.
     */
    public void setDatas(List<String> datas) {
        // Flipping stops while the children are replaced, and it restarts below only if started is
        // set.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            final String data = datas.get(i);
            // Captured per line so a tap reports that line's own text and index.
            final int position = i;
            TextView textView = new TextView(getContext());
            textView.setText(data);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(data, position);
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // With one line or none, flipping is left off, since nothing would change.
        if (started && datas.size() > 1) {
            startFlipping();
        }
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        itemClickListener = listener;
    }

    public void startViewAnimator() {
        started = true;
        // If this is called before setDatas provides two or more lines, started is still set, so a
        // later setDatas begins flipping.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void stopViewAnimator() {
        started = false;
        stopFlipping();
    }
}
