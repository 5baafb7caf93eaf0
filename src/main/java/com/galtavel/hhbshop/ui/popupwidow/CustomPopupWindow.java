/*
 * Shows a full-width, wrap-height popup holding a six-column grid of category items and forwards a
 * tapped item's position to a listener. The constructor inflates the layout, wires the adapter and
 * sets the window options. showBottom() then places the popup at the bottom of the activity and
 * dims the activity window until dismissal. showPopupWindow() instead positions it against an
 * anchor view from vertical and horizontal position constants. Both show methods write the
 * activity window's attributes through the shared params field.
 */
package com.galtavel.hhbshop.ui.popupwidow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.bean.IndexFlBean;
import com.galtavel.hhbshop.ui.adapter.PopupAdapter;
import com.galtavel.hhbshop.ui.weight.GovAffMatrixItemDecoration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 分类弹窗
 */

public class CustomPopupWindow extends PopupWindow implements View.OnClickListener, PopupAdapter.OnItemClickListener {


    private View mView;

    private RecyclerView mRecyclerView;
    private GridLayoutManager mLayoutManager;
    private PopupAdapter adapter;
    private List<IndexFlBean.ClassifysBean> list;
    /**
     * Window attributes of the host activity, shared by showBottom, its dismiss listener and
     * showPopupWindow. Each of them writes alpha back through this object.
     */
    WindowManager.LayoutParams params;



    /**
     * Receives only the grid position of the tapped category, as reported by PopupAdapter.
     */
    public interface onItemClickListener {
        void onClick(int position);
    }

    /**
     * Source-only constants for showPopupWindow's verticalPosition. An unlisted value falls to the
     * default case and leaves y unchanged, which has the same effect as BELOW.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VerticalPosition {
        int CENTER = 0;
        int ABOVE = 1;
        int BELOW = 2;
        int ALIGN_TOP = 3;
        int ALIGN_BOTTOM = 4;
    }

    /**
     * Source-only constants for showPopupWindow's horizontalPosition. An unlisted value leaves x
     * unchanged, which has the same effect as ALIGN_LEFT.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HorizontalPosition {
        int CENTER = 0;
        int LEFT = 1;
        int RIGHT = 2;
        int ALIGN_LEFT = 3;
        int ALIGN_RIGHT = 4;
    }

    private onItemClickListener mListener;

    public CustomPopupWindow(Context mContext) {
        init(mContext);
    }

    /**
     * The list goes straight to the adapter. The one-argument constructor leaves it null.
     */
    public CustomPopupWindow(Context mContext, List<IndexFlBean.ClassifysBean> list) {
        this.list = list;
        init(mContext);
    }

    private void init(Context mContext) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.fragment_free_category, null);
        mRecyclerView = mView.findViewById(R.id.ffc_rv);
        // Six columns per row.
        mLayoutManager = new GridLayoutManager(mContext, 6);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new GovAffMatrixItemDecoration(mLayoutManager.getOrientation(), 16, 14));
        adapter = new PopupAdapter(mContext, list);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setmOnItemClickListener(this);

        setOutsideTouchable(false);


        setContentView(mView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable with outside touch off. Together with the background set below, this decides
        // how touches outside the popup are handled.
        setFocusable(true);

        setBackgroundDrawable(new ColorDrawable());
        // On PopupWindow, -1 selects the platform default animation.
        setAnimationStyle(-1);
    }

    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }


    /**
     * Anchors to the activity's content view at bottom-center. It then lowers the activity window
     * alpha to 0.7 so the screen behind the popup looks dimmed.
     */
    public void showBottom(Activity activity) {
        showAtLocation((View) activity.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        params = activity.getWindow().getAttributes();
        params.alpha = 0.7f;
        activity.getWindow().setAttributes(params);
        // Each call installs a new dismiss listener and replaces any set before.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() { // the screen is dimmed only while the popup shows
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
            }
        });

    }

    @Override
    public void onlsItemClick(View view, int position) {
        // Without a listener, taps are dropped.
        if (mListener != null) {
            mListener.onClick(position);


        }

    }


    /**
     * PopupWindow显示方法
     * needFitSize:为true时以showAsDropDown相对anchor显示，否则以showAtLocation按窗口坐标显示
     * verticalPosition:显示到位置在ITem的上方还是下方显示
     * horizontalPosition:相对于当前item，在右边还是左边进行显示
     * width、height:x轴和y轴的偏移
     */
    public void showPopupWindow(Activity activity, View anchor, int verticalPosition, int horizontalPosition,
                                int width, int height, boolean needFitSize) {
        // Clipping follows needFitSize. When it is false, the popup may extend past the screen
        // edges.
        setClippingEnabled(needFitSize);
        final View contentView = getContentView();
        // The content is measured before showing, so its size is known for the offset math. The
        // width and height passed here are the layout constants set in init, not pixels.
        contentView.measure(makeDropDownMeasureSpec(getWidth()), makeDropDownMeasureSpec(getHeight()));
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();
        float x = width;
        float y = height;
        // Converts the offsets to window coordinates starting from the anchor's bottom-left
        // corner. Example: an anchor at (100, 400) that is 50 high, with zero offsets, gives x=100
        // and y=450.
        if (!needFitSize) {
            //换算成窗口坐标，y轴从anchor底部开始
            final int[] location = new int[2];
            anchor.getLocationInWindow(location);
            x += location[0];
            y += location[1] + (anchor.getHeight());
        }
        // Each case shifts y from the anchor's bottom edge. Example with a popup 120 high and an
        // anchor 50 high: ABOVE subtracts 170, so the popup's bottom meets the anchor's top.
        // CENTER subtracts 60+25=85, and ALIGN_BOTTOM subtracts 120.
        switch (verticalPosition) {
            case VerticalPosition.CENTER:
                y -= (popupHeight / 2) + (anchor.getHeight() / 2);
                break;
            case VerticalPosition.ABOVE:
                y -= (popupHeight + anchor.getHeight());
                break;
            case VerticalPosition.BELOW:
                break;
            case VerticalPosition.ALIGN_TOP:
                y -= anchor.getHeight();
                break;
            case VerticalPosition.ALIGN_BOTTOM:
                y -= popupHeight;
                break;
            default:
                break;
        }
        // Each case shifts x from the anchor's left edge. Example with an anchor 200 wide and a
        // popup 300 wide: CENTER adds 100-150=-50, RIGHT adds 200, LEFT subtracts 300, and
        // ALIGN_RIGHT adds -100.
        switch (horizontalPosition) {
            case HorizontalPosition.CENTER:
                x += (anchor.getWidth() / 2) - (popupWidth / 2);
                break;
            case HorizontalPosition.LEFT:
                x -= popupWidth;
                break;
            case HorizontalPosition.RIGHT:
                x += anchor.getWidth();
                break;
            case HorizontalPosition.ALIGN_LEFT:
                break;
            case HorizontalPosition.ALIGN_RIGHT:
                x += anchor.getWidth() - popupWidth;
                break;
            default:
                break;
        }
        // showAsDropDown reads x and y as offsets from the anchor's bottom-left, which matches the
        // origin used above when needFitSize is true.
        if (needFitSize) {
            PopupWindowCompat.showAsDropDown(CustomPopupWindow.this, anchor, (int) (x), (int) y, 0);
        } else {
            showAtLocation(anchor, Gravity.NO_GRAVITY, (int) (x), (int) (y));
        }
       // Unlike showBottom, this path leaves the activity window at full opacity.
       params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Turns a layout size into a measure spec. WRAP_CONTENT becomes UNSPECIFIED so the content
     * reports its natural size. Any other value is passed as EXACTLY with its size bits.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    @Override
    public void onClick(View v) {

    }
}
