/*
 * Draws a vertical letter strip on the right edge of a ListView and turns touches on it into jumps
 * to the matching section. The strip appears only after setFastScrollEnabled(true), and only while
 * the adapter (unwrapped from any header wrapper) implements SectionIndexer. Drawing and touch
 * both split the view height evenly among the sections, so the Nth cell drawn is the Nth cell hit.
 */
package com.galvavia.school.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.galvavia.school.R;

/**
 * 带字母索引的列表：开启快速滚动后，右侧窄条竖排适配器 SectionIndexer 的分区；
 * 点按或拖过一个字母，就选中 getPositionForSection 给出的行（越过头部视图）。
 * 列表右侧留出窄条的宽度，行内按钮不被索引挡住。
 */
public class IndexableListView extends ListView {

    private final int mStripWidth;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mIndexShown;
    private boolean mIndexTouched;

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // About 20 dp, truncated: at density 3 the strip is 60 px.
        mStripWidth = (int) (20 * getResources().getDisplayMetrics().density);
        mPaint.setColor(getResources().getColor(R.color.text_gray));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Shows the index strip; the platform fast scroller stays off, as it would cover the rows. */
    @Override
    public void setFastScrollEnabled(boolean enabled) {
        mIndexShown = enabled;
        // A right padding as wide as the strip keeps rows from laying out under it; turning the
        // strip off sets the right padding to zero.
        setPadding(getPaddingLeft(), getPaddingTop(), enabled ? mStripWidth : 0, getPaddingBottom());
    }

    private SectionIndexer indexer() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return mIndexShown && adapter instanceof SectionIndexer ? (SectionIndexer) adapter : null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        SectionIndexer indexer = indexer();
        if (indexer == null) {
            return;
        }
        Object[] sections = indexer.getSections();
        float cell = (float) getHeight() / sections.length;
        // The text fits both the cell and the strip: 26 sections over 1040 px give 40 px cells, so
        // min(32, 36) = 32 px for a 60 px strip.
        mPaint.setTextSize(Math.min(cell * 0.8f, mStripWidth * 0.6f));
        for (int i = 0; i < sections.length; i++) {
            canvas.drawText(String.valueOf(sections[i]), getWidth() - mStripWidth / 2f,
                    cell * i + (cell + mPaint.getTextSize()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        SectionIndexer indexer = indexer();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Only a press that starts inside the strip claims the gesture; later moves stay with
            // the strip even if the finger drifts left, until up or cancel.
            mIndexTouched = indexer != null && ev.getX() >= getWidth() - mStripWidth;
        }
        if (!mIndexTouched || indexer == null) {
            return super.onTouchEvent(ev);
        }
        Object[] sections = indexer.getSections();
        // Maps y to a cell and clamps it: y 1050 on a 1040 px view with 26 sections gives 26,
        // which is clamped to 25; a negative y gives 0.
        int section = Math.max(0, Math.min(sections.length - 1, (int) (ev.getY() * sections.length / getHeight())));
        // Header rows come before adapter positions, so their count is added.
        setSelection(getHeaderViewsCount() + indexer.getPositionForSection(section));
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            mIndexTouched = false;
        }
        return true;
    }
}
