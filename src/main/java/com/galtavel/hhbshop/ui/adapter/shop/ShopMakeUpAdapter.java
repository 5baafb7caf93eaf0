/*
 * Builds a shop page as one RecyclerView in which the position decides the row kind. Position 0 is
 * a banner of mImagelist, position 1 is a four-column grid of mClassList categories, and each
 * later position is a section from mList with a header image and a two-column product grid. Each
 * section holder owns a product list that onBindViewHolder refills from its SpecialBean, while the
 * category grid uses mClassList directly. Taps from the banner, the grids and the section headers
 * go up to one OnItemClickListener, with the outer row position and, for grid taps, the inner
 * position.
 */
package com.galtavel.hhbshop.ui.adapter.shop;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.bean.BuyShopBean;

import java.util.ArrayList;
import java.util.List;

public class ShopMakeUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<BuyShopBean.BannersBean> mImagelist;
    private List<BuyShopBean.SpecialBean> mList;
    private List<BuyShopBean.ClassifysBean> mClassList;
    private View view;
    /**
     * View type codes that getItemViewType returns and onCreateViewHolder matches.
     */
    public static int ITEMTYPE_HEAD = 0;
    public static int ITEMTYPE_ONE = 1;
    public static int ITEMTYPE_TWO = 2;
    private OnItemClickListener mOnItemClickListener;

    public ShopMakeUpAdapter(Context mContext, List<BuyShopBean.BannersBean> mImagelist, List<BuyShopBean.ClassifysBean> mClassList, List<BuyShopBean.SpecialBean> mList) {
        this.mContext = mContext;
        this.mImagelist = mImagelist;
        this.mList = mList;
        this.mClassList = mClassList;
    }


    @Override
    public int getItemViewType(int position) {
        // The type depends only on position: 0 is the head, 1 is the categories, and 2 onward are
        // sections.
        if (position == 0) {
            return ITEMTYPE_HEAD;
        } else if (position == 1) {
            return ITEMTYPE_ONE;
        } else {

            return ITEMTYPE_TWO;
        }

    }

    @Override
    public int getItemCount() {
        // Two fixed rows come before the sections, so three specials give five rows. mList must be
        // non-null.
        return mList.size() + 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEMTYPE_HEAD) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sy_head, parent, false);
            return new ViewHeadHolder(view);
        } else if (viewType == ITEMTYPE_ONE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sy_one, parent, false);
            return new ViewflHolder(view);
        } else if (viewType == ITEMTYPE_TWO) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sy_two, parent, false);
            return new ViewZtHolder(view);
        }else {
            // Not reached with the types getItemViewType produces, which are only 0, 1 and 2.
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHeadHolder) {
            ViewHeadHolder mHeadHolder = (ViewHeadHolder) holder;
            // The banner is hidden when there are no images. mImagelist must be non-null.
            if (mImagelist.size() > 0) {
                mHeadHolder.mContentBanner.setData(mImagelist, null);
                mHeadHolder.mContentBanner.setVisibility(View.VISIBLE);
            } else {
                mHeadHolder.mContentBanner.setVisibility(View.GONE);
            }
        } else if (holder instanceof ViewflHolder) {
            ViewflHolder mHeadHolder = (ViewflHolder) holder;
            // The category grid's adapter already holds mClassList itself, so rebinding only asks
            // it to redraw with the list's current contents.
            mHeadHolder.mAdapter.notifyDataSetChanged();




        } else if (holder instanceof ViewZtHolder) {
            ViewZtHolder mHeadHolder = (ViewZtHolder) holder;
            // Sections start after the two fixed rows: position 2 reads mList index 0, and
            // position 4 reads index 2.
            BuyShopBean.SpecialBean specialBean = mList.get(position - 2);
            // An empty imgUrl skips the load and leaves ivHead showing whatever it already had.
            if (!TextUtils.isEmpty(specialBean.imgUrl)) {
                Glide.with(mContext)
                        .load(specialBean.imgUrl)
                        .into(mHeadHolder.ivHead);
            }
            // The holder's mlsList is emptied on every bind and then refilled with this section's
            // products before the child adapter refreshes.
            mHeadHolder.mlsList.clear();
            // Marks the section holder as not recyclable, so RecyclerView does not hand it to
            // another position while this flag is false.
            holder.setIsRecyclable(false);
            // A null or empty product list shows the rl_zwsp placeholder and hides the grid. The
            // cleared mlsList stays empty in that case.
            if (specialBean.products != null&&specialBean.products.size()>0) {
                mHeadHolder.mlsList.addAll(specialBean.products);
                mHeadHolder.llZwsp.setVisibility(View.GONE);
                mHeadHolder.rlFl.setVisibility(View.VISIBLE);
                mHeadHolder.mAdapter.notifyDataSetChanged();

            } else {
                mHeadHolder.llZwsp.setVisibility(View.VISIBLE);
                mHeadHolder.rlFl.setVisibility(View.GONE);
            }

        }
    }


    class ViewHeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener, BGABanner.Delegate {

        @BindView(R.id.banner_guide_content)
        BGABanner mContentBanner;

        public ViewHeadHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContentBanner.setDelegate(this);
            mContentBanner.setAdapter(new BGABanner.Adapter<ImageView, BuyShopBean.BannersBean>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, BuyShopBean.BannersBean model, int position) {
                    // Each banner page loads its image and first shows a copy at one tenth of the
                    // size.
                    Glide.with(banner.getContext())
                            .load(model.imgUrl)
                            .thumbnail(0.1f)
                            .into(itemView);
                }
            });


        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
            // Forwards the tap without a null check, so a listener must be set before any banner
            // page is tapped.
            mOnItemClickListener.onBannerItemClick(banner, position);

        }
    }

    class ViewflHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ShopMakeUpFlAdapter.OnItemClickListener {
        @BindView(R.id.rl_fl)
        RecyclerView rlFl;
        ShopMakeUpFlAdapter mAdapter;

        public ViewflHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //直接指定一行的个数
            GridLayoutManager ll = new GridLayoutManager(mContext, 4);
            rlFl.setLayoutManager(ll);
            // The child adapter receives mClassList itself, so changes to that list appear after
            // notifyDataSetChanged in onBindViewHolder.
            mAdapter = new ShopMakeUpFlAdapter(mContext, mClassList);
            mAdapter.setmOnItemClickListener(this);
            rlFl.setAdapter(mAdapter);
            rlFl.setFocusable(false);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public void onflItemClick(View view, int pos) {
            // Passes the outer row position together with the tapped category's index. Like the
            // banner path, it assumes a listener has been set.
            mOnItemClickListener.onflItemClick(view, getAdapterPosition(), pos);
        }
    }

    class ViewZtHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ShopMakeUpZtAdapter.OnItemClickListener {
        @BindView(R.id.iv_head)
        RoundedImageView ivHead;
        @BindView(R.id.rl_fl)
        RecyclerView rlFl;
        ShopMakeUpZtAdapter mAdapter;
        List<BuyShopBean.SpecialBean.ProductsBean> mlsList;
        @BindView(R.id.rl_zwsp)
        RelativeLayout llZwsp;

        public ViewZtHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //直接指定一行的个数
            GridLayoutManager ll = new GridLayoutManager(mContext, 2);
            rlFl.setLayoutManager(ll);
            // Each holder's mlsList is created here and handed to its child adapter.
            // onBindViewHolder fills it.
            mlsList = new ArrayList<>();
            mAdapter = new ShopMakeUpZtAdapter(mContext, mlsList);
            mAdapter.setmOnItemClickListener(this);
            rlFl.setAdapter(mAdapter);
            rlFl.setFocusable(false);
            // Only the header image is wired to onClick, and its taps report the section's row
            // position.
            ivHead.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public void onlsItemClick(View view, int pos) {
            // Reports the section's row position and the product's index within that section's
            // grid. A listener must be set.
            mOnItemClickListener.onlsItemClick(view, getAdapterPosition(), pos);
        }
    }

    /**
     * For onItemClick, onlsItemClick and onflItemClick, pos is the outer row position and
     * chilidPos is the index inside a nested grid. onBannerItemClick instead receives the banner
     * page index.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);

        void onBannerItemClick(BGABanner banner, int pos);

        void onlsItemClick(View view, int pos, int chilidPos);

        void onflItemClick(View view, int pos, int chilidPos);
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


}
