/*
 * Caches a photo view and a close view from a list item, so binding a row does not search the
 * item's views again.
 */
package com.belsavex.groupbuy.Holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.belsavex.groupbuy.R;

public class ViewHolderstore extends RecyclerView.ViewHolder {
    public ImageView imgphoto;
    public ImageView closephoto;

    public ViewHolderstore(View itemView) {
        super(itemView);

        // Either field is null if the item layout lacks that id.
        closephoto = itemView.findViewById(R.id.closephoto);
        imgphoto = itemView.findViewById(R.id.imgphoto);
    }
}
