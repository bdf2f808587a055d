/*
 * Item holder that differs from `ViewHolderstore` only in that the photo field is a
 * `RoundImageView`.
 */
package com.belsavex.groupbuy.Holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.view.RoundImageView;

public class ViewHolderstore_1 extends RecyclerView.ViewHolder {
    public RoundImageView imgphoto;
    public ImageView closephoto;

    public ViewHolderstore_1(View itemView) {
        super(itemView);

        closephoto = itemView.findViewById(R.id.closephoto);
        // The imgphoto view in the layout must be a `RoundImageView`. Otherwise this assignment
        // throws a ClassCastException when the holder is constructed.
        imgphoto = itemView.findViewById(R.id.imgphoto);
    }
}
