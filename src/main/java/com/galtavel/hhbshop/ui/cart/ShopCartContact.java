package com.galtavel.hhbshop.ui.cart;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;
import com.galtavel.hhbshop.bean.ShopCartBean;

public interface ShopCartContact {

   interface View extends BaseView<Presenter>{

       void setData(ShopCartBean bean);
       /**
        * Called when loading ends, whether or not data arrived.
        */
       void setDataOk();
       void delok();
       /**
        * num is the value that was sent to add_del. position and bean come back unchanged.
        */
       void add_del_ok(int position,int num,ShopCartBean.DataBean bean);
       void add_del_fini();
   }

   interface Presenter extends BasePresenter{
       void getData();
       void del(String ids);
       void add_del(String  productId,int num,int position,ShopCartBean.DataBean bean);
   }
}
