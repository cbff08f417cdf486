/*
 * A row of dots under a ViewPager2, one per page: the dots are drawn in pageIndicatorColor and
 * the current page's dot in currentPageIndicatorColor, sliding between dots as the pager is
 * dragged. dotDiameter and dotGap size the row (attributes of the same names).
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravador.app.R;

/**
 * Two listeners keep the drawing current: pageCallback updates currentPage and pageOffset and
 * redraws on each scroll or selection, and adapterObserver recounts pages and asks for a new
 * layout whenever the adapter's items change.
 */
public class InkPageIndicator extends View {
    private static final int DEFAULT_DOT_SIZE_DIPS = 8;
    private static final int DEFAULT_GAP_DIPS = 12;

    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel sizes read once from the attributes, falling back to 8dp and 12dp; at density 2 that
     * is 16px dots with 24px gaps.
     */
    private final int dotDiameter;
    private final int gap;

    private ViewPager2 viewPager;
    private int pageCount;
    private int currentPage;
    /**
     * How far (0 to 1) the pager is dragged from currentPage towards the next page; it moves the
     * selected dot that fraction of one dot-plus-gap step.
     */
    private float pageOffset;

    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // During a drag, position is the page on the left of the two being shown, so the dot
            // slides rightwards from it by positionOffset.
            currentPage = position;
            pageOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            // A settled page has no drag offset, so the selected dot snaps exactly onto its own
            // dot.
            pageOffset = 0f;
            invalidate();
        }
    };

    /**
     * Insertions, removals and full changes change the page count, so each of these recounts the
     * pages.
     */
    private final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updatePageCount();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updatePageCount();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updatePageCount();
        }
    };

    public InkPageIndicator(Context context) {
        this(context, null);
    }

    public InkPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InkPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InkPageIndicator, defStyleAttr, 0);
        dotDiameter = a.getDimensionPixelSize(R.styleable.InkPageIndicator_dotDiameter, (int) (DEFAULT_DOT_SIZE_DIPS * density));
        gap = a.getDimensionPixelSize(R.styleable.InkPageIndicator_dotGap, (int) (DEFAULT_GAP_DIPS * density));
        unselectedPaint.setColor(a.getColor(R.styleable.InkPageIndicator_pageIndicatorColor, Color.LTGRAY));
        selectedPaint.setColor(a.getColor(R.styleable.InkPageIndicator_currentPageIndicatorColor, Color.DKGRAY));
        a.recycle();
    }

    public void setViewPager(ViewPager2 viewPager) {
        // The callbacks are taken off the old pager first, so its scrolling and adapter changes
        // stop redrawing this view.
        if (this.viewPager != null) {
            this.viewPager.unregisterOnPageChangeCallback(pageCallback);
            if (this.viewPager.getAdapter() != null) {
                this.viewPager.getAdapter().unregisterAdapterDataObserver(adapterObserver);
            }
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.registerOnPageChangeCallback(pageCallback);
            if (viewPager.getAdapter() != null) {
                // The adapter must already be set on the pager when this runs for later item
                // changes to be followed.
                viewPager.getAdapter().registerAdapterDataObserver(adapterObserver);
            }
            currentPage = viewPager.getCurrentItem();
        }
        // This also runs for a null pager, which gives a page count of zero, so nothing is drawn
        // and the width is only the padding.
        updatePageCount();
    }

    private void updatePageCount() {
        pageCount = viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getItemCount() : 0;
        // The measured width depends on pageCount, so a new layout is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Three pages with 16px dots and 24px gaps give 3*16 + 2*24 = 96px, plus the padding.
        int desiredWidth = getPaddingLeft() + getPaddingRight() + (pageCount > 0 ? pageCount * dotDiameter + (pageCount - 1) * gap : 0);
        int desiredHeight = getPaddingTop() + getPaddingBottom() + dotDiameter;
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount <= 0) {
            return;
        }
        float radius = dotDiameter / 2f;
        float totalWidth = pageCount * dotDiameter + (pageCount - 1) * gap;
        // The row is centred in the whole width, and startX is the centre of the first dot; at a
        // width of 200px and a 96px row this is (200-96)/2 + 8 = 60.
        float startX = (getWidth() - totalWidth) / 2f + radius;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < pageCount; i++) {
            canvas.drawCircle(startX + i * (dotDiameter + gap), centerY, radius, unselectedPaint);
        }
        // Page 1 dragged halfway gives 60 + 1.5*40 = 120, midway between the second and third
        // dots.
        float selectedX = startX + (currentPage + pageOffset) * (dotDiameter + gap);
        canvas.drawCircle(selectedX, centerY, radius, selectedPaint);
    }
}
