/*
 * Keeps a 3 by 3 grid: setImages fills the cells with icons, onTouchEvent records each touched
 * cell in the view model's scratchedCells, and onDraw covers every cell not yet recorded with the
 * surface image or the overlay colour. The scratched cells live in the view model and so can
 * outlast this view, while revealed is held by the view alone.
 */
package com.syrira.syriraSDK.loyalty.base.wrappers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.syrira.syriraSDK.loyalty.ui.scratch.ScratchViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The open scratch card: a 3 by 3 grid of icons under a scratch surface. Each cell the user's
 * finger passes over is uncovered; once more than half are, the whole grid shows and the listener
 * hears whether the card wins.
 */
public class ScratchView extends View {
    private static final int SIDE = 3;
    private ScratchListener listener;
    private ScratchViewModel viewModel;
    private Bitmap surface;
    private Bitmap win;
    private Bitmap lose;
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Bitmap> cells = new ArrayList<>();
    private boolean showGrid;
    private boolean revealed;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setStyle(Paint.Style.STROKE);
    }

    public void setScratchListener(ScratchListener listener) {
        this.listener = listener;
    }

    public void setViewModel(ScratchViewModel viewModel) {
        this.viewModel = viewModel;
        invalidate();
    }

    /**
     * Fills the grid with each icon as many times as counts says, in order.
     */
    public void setImages(Bitmap surface, Bitmap win, Bitmap lose, int overlayColor, HashMap<Integer, Integer> counts,
                          HashMap<Integer, Bitmap> bitmaps, boolean showGrid) {
        this.surface = surface;
        this.win = win;
        this.lose = lose;
        this.showGrid = showGrid;
        overlayPaint.setColor(overlayColor);
        cells.clear();
        for (Map.Entry<Integer, Integer> count : counts.entrySet()) {
            // Stops at nine cells, so counts of 4 and 7 place only nine icons, in the map's
            // iteration order; a key missing from bitmaps leaves a blank cell.
            for (int i = 0; i < count.getValue() && cells.size() < SIDE * SIDE; i++) {
                cells.add(bitmaps.get(count.getKey()));
            }
        }
        invalidate();
    }

    private RectF cell(int index) {
        float w = getWidth() / (float) SIDE;
        float h = getHeight() / (float) SIDE;
        // Cells run row by row: index 5 is column 2 of row 1, the right-hand cell of the middle
        // row.
        return new RectF(index % SIDE * w, index / SIDE * h, (index % SIDE + 1) * w, (index / SIDE + 1) * h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < SIDE * SIDE; i++) {
            RectF box = cell(i);
            Bitmap icon = i < cells.size() ? cells.get(i) : null;
            if (icon != null) {
                canvas.drawBitmap(icon, null, box, null);
            }
            boolean open = revealed || viewModel != null && viewModel.scratchedCells.contains(i);
            if (!open) {
                if (surface != null) {
                    canvas.drawBitmap(surface, null, box, null);
                } else {
                    canvas.drawRect(box, overlayPaint);
                }
            }
            if (showGrid) {
                canvas.drawRect(box, gridPaint);
            }
        }
        // After the reveal, the win image is shown when one was given, otherwise the lose image,
        // as a centred square a third of the shorter side.
        Bitmap result = revealed ? (win != null ? win : lose) : null;
        if (result != null) {
            float side = Math.min(getWidth(), getHeight()) / 3f;
            canvas.drawBitmap(result, null, new RectF(getWidth() / 2f - side / 2, getHeight() / 2f - side / 2,
                    getWidth() / 2f + side / 2, getHeight() / 2f + side / 2), null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false passes events on once the card is open or before a view model is set;
        // the width check keeps cells from being computed against a zero width.
        if (revealed || viewModel == null || getWidth() == 0) {
            return false;
        }
        // Maps the touch point to a grid cell: x 250 in a 300-wide view gives column 2.
        int column = (int) (event.getX() * SIDE / getWidth());
        int row = (int) (event.getY() * SIDE / getHeight());
        // Points that map outside the grid, as a drag past the right or bottom edge can, are
        // ignored.
        if (column >= 0 && column < SIDE && row >= 0 && row < SIDE) {
            viewModel.scratchedCells.add(row * SIDE + column);
            invalidate();
        }
        // SIDE * SIDE / 2 is 4 in integer arithmetic, so a fifth entry in scratchedCells is
        // needed, and the card opens only when the finger lifts.
        if (event.getAction() == MotionEvent.ACTION_UP && viewModel.scratchedCells.size() > SIDE * SIDE / 2) {
            revealed = true;
            invalidate();
            if (listener != null) {
                // The outcome reported follows whether a win image was supplied.
                if (win != null) {
                    listener.showWin();
                } else {
                    listener.showLose();
                }
            }
        }
        return true;
    }
}
