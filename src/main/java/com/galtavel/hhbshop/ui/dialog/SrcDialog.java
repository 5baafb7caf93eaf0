/*
 * Bottom dialog that shows a horizontal strip of pictures built from a list of strings, plus a
 * small indicator bar that slides as the strip scrolls. Callers build it with Builder.create, pass
 * the strings with setData, then call show. The list must be set before the view is created,
 * because onViewCreated reads it once to toggle the empty-state text and to build the PicAdapter.
 * The scroll listener keeps the range field for the indicator math, and tapping the close area
 * dismisses the dialog.
 */
package com.galtavel.hhbshop.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.ui.adapter.PicAdapter;
import com.galtavel.hhbshop.utils.CustomLinearLayoutManager;

import java.util.List;

public class SrcDialog extends BaseDialogFragment {
    private Builder mBuilder;
    private RecyclerView recyclerView;
    private PicAdapter adapter;
    private View view;
    private RelativeLayout relativeLayout;
    private TextView pd_gone_tv;
    /**
     * Lower bound on the scroll range used by the indicator math; it only grows, to the largest
     * computeHorizontalScrollRange seen so far.
     */
    private int range = 300;
    private RelativeLayout pd_close;
    /**
     * Strings handed to PicAdapter; a null list makes the empty-state text visible.
     */
    private List<String> list;

    /**
     * Factory used by Builder.create; the builder is kept on the instance itself, not in fragment
     * arguments.
     */
    public static SrcDialog getInstance(Builder builder) {
        SrcDialog fragment = new SrcDialog();
        fragment.mBuilder = builder;
        return fragment;
    }

    public void setData(List<String> list) {
        this.list = list;
    }

    public static class Builder {

        Fragment activity;

        public Builder setDialogData(Fragment activity) {
            this.activity = activity;
            return this;
        }

        public SrcDialog create() {
            return getInstance(this);
        }

    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflating with no parent means no container supplies layout params, so the window size
        // is set in onViewCreated instead.
        return LayoutInflater.from(getContext()).inflate(R.layout.product_details_comment, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * super.onCreate first applies the translucent base style; the setStyle call after it replaces
     * that with the full-width bottom style.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog_bottom_full);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Window setup runs here because the dialog exists by now: the window is anchored to the
        // bottom, stretched to full width at content height, and given a transparent background so
        // the layout's own look shows.
        getDialog().getWindow().setWindowAnimations(R.style.picker_view_scale_anim);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.horizontalMargin = 0;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setAttributes(params);

        recyclerView = view.findViewById(R.id.pd_rv);
        relativeLayout = view.findViewById(R.id.pd_rl);
        this.view = view.findViewById(R.id.pd_view);
        pd_close = view.findViewById(R.id.pd_close);
        pd_gone_tv=view.findViewById(R.id.pd_gone_tv);
        // Only null counts as no data; an empty list still hides the empty-state text.
        if(list!=null){
            pd_gone_tv.setVisibility(View.GONE);
        }else{
            pd_gone_tv.setVisibility(View.VISIBLE);
        }

        // Exceptions from building the list or wiring the listeners are discarded, so the dialog
        // stays open even if setup stops partway.
        try {
            initData();
            initClick();
        } catch (Exception e) {

        }
    }

    /**
     * 加载数据
     */
    private void initData() {
        CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mLayoutManager.setScrollEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        adapter = new PicAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    // 点击时间的监听
    private void registerListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    // 滚动条滚动监听
    private void initClick() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // range keeps the largest scroll range seen and never drops below its starting
                // value of 300.
                int computeHorizontalScrollRange = view.computeHorizontalScrollRange();
                if (computeHorizontalScrollRange > range) {
                    range = computeHorizontalScrollRange;
                }
                int computeHorizontalScrollOffset = view.computeHorizontalScrollOffset();
                int computeHorizontalScrollExtent = view.computeHorizontalScrollExtent();
                // Fraction scrolled is the offset divided by the scrollable distance. Example:
                // offset 200, range 1000 and extent 600 give 200 / 400 = 0.5.
                double v = (double) computeHorizontalScrollOffset / (double) (range - computeHorizontalScrollExtent);
                // Track length for the indicator: the container width minus the indicator width.
                float i = relativeLayout.getWidth() - SrcDialog.this.view.getWidth();

                // Continuing the example, a 100 px container and a 20 px indicator give a track of
                // 80, so the indicator moves 0.5 × 80 = 40 px to the right.
                SrcDialog.this.view.setTranslationX(i * (float) v);


            }
        });
        // Only the pd_close area gets the dismiss listener.
        registerListener(pd_close);
    }

    /**
     * Wraps DialogFragment.show so that a failure, such as showing after the host has saved its
     * state, is printed instead of crashing the app; in that case the dialog does not appear.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
