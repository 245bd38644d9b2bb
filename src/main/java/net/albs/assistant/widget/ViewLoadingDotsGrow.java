/*
 * Draws a loading animation in which each dot of the row grows in turn. Each onDraw paints every
 * dot, then advances the grown index and schedules the next frame while the view is shown.
 */
package net.albs.assistant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one of them grown in turn while the view is shown.
 */
public final class ViewLoadingDotsGrow extends View {

    public static final int DOTS = 3;
    public static final long STEP_MS = 300;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int grown;

    public ViewLoadingDotsGrow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setColor(0xFF757575);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: at width 300 and height 40, step is 100 and radius is min(100, 40) / 4 = 10.
        // The grown dot then has radius 20, a diameter of 40, which fills the height.
        float step = getWidth() / (float) DOTS;
        float radius = Math.min(step, getHeight()) / 4f;
        for (int i = 0; i < DOTS; i++) {
            // Centres fall at the middle of each step, for example at 50, 150 and 250.
            canvas.drawCircle(step * (i + 0.5f), getHeight() / 2f, i == this.grown ? radius * 2 : radius, this.paint);
        }
        // Frames are scheduled only while the view is shown, so a hidden view stops asking for
        // redraws. The grown index cycles 0, 1, 2, 0.
        if (isShown()) {
            this.grown = (this.grown + 1) % DOTS;
            postInvalidateDelayed(STEP_MS);
        }
    }
}
