/*
 * Plain holder with one head image view field, left null until a caller assigns it.
 */
package com.jalretec.seller.WyServer.business.contact.selector.adapter;

import com.jalretec.seller.WyServer.common.ui.imageview.HeadImageView;

/**
 * 图片显示的ViewHolder
 */
class GalleryItemViewHolder {

    HeadImageView imageView;

    GalleryItemViewHolder() {
    }
}
