/*
 * Looks up the image, delete and add views of a picture-tile holder by id in the inflated tile and
 * sets them back to null on unbind. unbind clears the stored target first, so calling it a second
 * time throws instead of running again.
 */
package com.galtavel.hhbshop.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class FatieImgAdapter$BQViewHolder_ViewBinding implements Unbinder {
  private FatieImgAdapter.BQViewHolder target;

  @UiThread
  public FatieImgAdapter$BQViewHolder_ViewBinding(FatieImgAdapter.BQViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, when the tile has no view with that id
    // or the view is not an ImageView.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivShan = Utils.findRequiredViewAsType(source, R.id.iv_shan, "field 'ivShan'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    FatieImgAdapter.BQViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivShan = null;
    target.ivAdd = null;
  }
}
