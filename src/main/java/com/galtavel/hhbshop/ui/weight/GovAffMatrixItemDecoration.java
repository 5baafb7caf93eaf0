package com.galtavel.hhbshop.ui.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: horizontalSpace (px) between columns and verticalSpace
 * (px) between rows, none on the outer edges. For a horizontal grid the two swap roles along its
 * axes. Any other layout manager counts as a single column.
 */
public class GovAffMatrixItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int horizontalSpace;
    private final int verticalSpace;

    public GovAffMatrixItemDecoration(int orientation, int horizontalSpace, int verticalSpace) {
        this.orientation = orientation;
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        boolean vertical = orientation == RecyclerView.VERTICAL;
        // Gap across the span direction and gap along the scroll direction.
        int crossGap = vertical ? horizontalSpace : verticalSpace;
        int mainGap = vertical ? verticalSpace : horizontalSpace;
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        int groupIndex = position;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            spanCount = glm.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = glm.getSpanSizeLookup();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            groupIndex = lookup.getSpanGroupIndex(position, spanCount);
        }
        // Each cell gives up the same total width, so columns stay equal.
        int start = spanIndex * crossGap / spanCount;
        int end = crossGap - (spanIndex + spanSize) * crossGap / spanCount;
        int before = groupIndex > 0 ? mainGap : 0;
        if (vertical) {
            outRect.set(start, before, end, 0);
        } else {
            outRect.set(before, start, 0, end);
        }
    }
}
