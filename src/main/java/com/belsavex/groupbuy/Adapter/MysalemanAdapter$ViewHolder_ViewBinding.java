/*
 * Fills the view fields of a MysalemanAdapter.ViewHolder from an inflated row and clears them
 * again on unbind, which is allowed only once.
 */
package com.belsavex.groupbuy.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

public class MysalemanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MysalemanAdapter.ViewHolder target;

  public MysalemanAdapter$ViewHolder_ViewBinding(MysalemanAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and it
    // names the field in the message.
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    target.text_status = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'text_status'", TextView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qrCode, "field 'qrCode'", TextView.class);
    target.autorela = Utils.findRequiredViewAsType(source, R.id.autorela, "field 'autorela'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    MysalemanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any repeat unbind fail at the check above.
    this.target = null;

    target.text_name = null;
    target.text_phone = null;
    target.text_status = null;
    target.qrCode = null;
    target.autorela = null;
  }
}
