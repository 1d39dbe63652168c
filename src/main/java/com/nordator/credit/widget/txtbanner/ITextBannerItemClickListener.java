package com.nordator.credit.widget.txtbanner;

/**
 * A tap on a line of the TextBannerView: its text and its index in the data.
 */
public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}
