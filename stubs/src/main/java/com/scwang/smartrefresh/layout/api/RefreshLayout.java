/** Stand-in for SmartRefreshLayout 1.x's RefreshLayout: the layout as its listeners and global initializer see it. */
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.ColorRes;

public interface RefreshLayout {
    RefreshLayout setReboundDuration(int duration);

    RefreshLayout setFooterHeight(float dp);

    RefreshLayout setDisableContentWhenLoading(boolean disable);

    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorIds);
}
