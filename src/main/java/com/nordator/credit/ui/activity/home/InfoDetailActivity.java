package com.nordator.credit.ui.activity.home;

import com.nordator.credit.ui.activity.HotSearchDetailActivity;
import com.nordator.credit.util.WorkUtils;

import java.util.Map;

/**
 * 资讯详情: the same screen as the hot search detail, but the trend is looked up by the id that
 * callers pass under "keyword". ButterKnife falls back to HotSearchDetailActivity_ViewBinding.
 */
public class InfoDetailActivity extends HotSearchDetailActivity {

    @Override
    protected void getData() {
        Map<String, Object> map = WorkUtils.simpleParam();
        map.put("id", getIntent().getStringExtra("keyword"));
        mPresenter.selectCreditTrendsById(map);
    }
}
