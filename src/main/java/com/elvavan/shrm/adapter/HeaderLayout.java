/*
 * Wraps the parallax header. The adapter passes in the current translation through setOffset, and
 * when clipping is on, drawing is limited to this view's bounds extended downward by that offset.
 */
package com.elvavan.shrm.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.RelativeLayout;

class HeaderLayout extends RelativeLayout {
    private int headerOffset;
    private boolean clipEnabled;

    public HeaderLayout(Context context, boolean canvasClipEnabled) {
        super(context);
        this.clipEnabled = canvasClipEnabled;
    }

    public void setOffset(int off) {
        // Forces a redraw so the new clip rectangle takes effect.
        this.headerOffset = off;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (this.clipEnabled) {
            canvas.clipRect(new Rect(getLeft(), getTop(), getRight(), getBottom() + this.headerOffset));
        }
        super.dispatchDraw(canvas);
    }
}
