/*
 * Fills one row per IcpregBean: the host name shown bare, then site name, filing number, review
 * time and registrant, each after a fixed label.
 */
package com.nordator.credit.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.IcpregBean;

import java.util.List;

public class IcpregAdapter extends BaseQuickAdapter<IcpregBean,BaseViewHolder> {
    public IcpregAdapter(int layoutResId, List<IcpregBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IcpregBean item) {
        // hostname is the only field shown without a label prefix.
        helper.setText(R.id.tv_host_name,item.hostname);
        helper.setText(R.id.tv_web_name,"网站名称: "+item.webname);
        helper.setText(R.id.tv_icpnum,"备案号: "+item.icpnum);
        helper.setText(R.id.tv_sh_date,"审核时间: "+item.shdate);
        helper.setText(R.id.tv_ent_name,"注册人: "+item.entname);
    }
}
