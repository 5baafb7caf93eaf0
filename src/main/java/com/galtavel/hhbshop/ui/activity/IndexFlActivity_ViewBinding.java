/*
 * Finds each view the activity uses by id inside a root view and assigns it to the matching field.
 * The root is the window's decor view unless one is passed. findRequiredViewAsType throws, naming
 * the quoted field, when a view is missing or has another type, so every listed id must exist in
 * the layout. unbind nulls every field and drops the target reference.
 */
package com.galtavel.hhbshop.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.galtavel.hhbshop.R;

public class IndexFlActivity_ViewBinding implements Unbinder {
private IndexFlActivity target;

@UiThread
public IndexFlActivity_ViewBinding(IndexFlActivity target){
        // The decor view covers the whole window, so every id in the activity's layout can be
        // found from it.
        this(target,target.getWindow().getDecorView());
        }

@UiThread
public IndexFlActivity_ViewBinding(IndexFlActivity target,View source){
        this.target=target;

        target.recyclerView=Utils.findRequiredViewAsType(source,R.id.ii_rv_c1,"field 'recyclerView'",RecyclerView.class);
        target.banner=Utils.findRequiredViewAsType(source,R.id.banner_guide_content,"field 'banner'",BGABanner.class);
        target.mRecyclerView=Utils.findRequiredViewAsType(source,R.id.mrecyclerView,"field 'mRecyclerView'",RecyclerView.class);
        target.ii_rv_c2=Utils.findRequiredViewAsType(source,R.id.ii_rv_c2,"field 'ii_rv_c2'",LinearLayout.class);
        target.textView1=Utils.findRequiredViewAsType(source,R.id.ii_tv1,"field 'textView1'",TextView.class);
        target.textView2=Utils.findRequiredViewAsType(source,R.id.ii_tv2,"field 'textView2'",TextView.class);
        target.textView3=Utils.findRequiredViewAsType(source,R.id.ii_tv3,"field 'textView3'",TextView.class);
        target.ii_ll=Utils.findRequiredViewAsType(source,R.id.ii_ll,"field 'ii_ll'",LinearLayout.class);
        target.ff_rb0=Utils.findRequiredViewAsType(source,R.id.ff_rb0,"field 'ff_rb0'",CheckBox.class);
        target.ff_rb1=Utils.findRequiredViewAsType(source,R.id.ff_rb1,"field 'ff_rb1'",CheckBox.class);
        target.ff_rb2=Utils.findRequiredViewAsType(source,R.id.ff_rb2,"field 'ff_rb2'",CheckBox.class);
        target.ff_rb3=Utils.findRequiredViewAsType(source,R.id.ff_rb3,"field 'ff_rb3'",CheckBox.class);
        target.tv_ss=Utils.findRequiredViewAsType(source,R.id.tv_ss,"field 'tv_ss'",TextView.class);
        target.iv_xx=Utils.findRequiredViewAsType(source,R.id.iv_xx,"field 'iv_xx'",ImageView.class);
        }

@Override
@CallSuper
public void unbind(){
        IndexFlActivity target=this.target;
        // A second call finds target already null and throws; each binding can be cleared only
        // once.
        if(target==null)throw new IllegalStateException("Bindings already cleared.");
        this.target=null;

        // The fields are nulled so the activity keeps no view references after unbinding; any
        // later use of them in the activity would see null.
        target.recyclerView=null;
        target.banner=null;
        target.mRecyclerView=null;
        target.ii_rv_c2=null;
        target.textView1=null;
        target.textView2=null;
        target.textView3=null;
        target.ii_ll=null;
        target.ff_rb0=null;
        target.ff_rb1=null;
        target.ff_rb2=null;
        target.ff_rb3=null;
        target.tv_ss=null;
        target.iv_xx=null;
        }
        }
