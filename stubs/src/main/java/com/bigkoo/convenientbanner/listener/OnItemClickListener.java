/** Stand-in for ConvenientBanner's OnItemClickListener: told the position of the page that was tapped. */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
