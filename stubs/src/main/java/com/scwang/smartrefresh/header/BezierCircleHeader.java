/** Stand-in for SmartRefreshLayout 1.x's BezierCircleHeader: a plain header view, a circle on the primary colour. */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class BezierCircleHeader extends View implements RefreshHeader {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BezierCircleHeader(Context context) {
        super(context);
        mPaint.setColor(Color.WHITE);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    /** The first colour fills the background, the second the circle. */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) mPaint.setColor(colors[1]);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getHeight() / 6f, mPaint);
    }
}
