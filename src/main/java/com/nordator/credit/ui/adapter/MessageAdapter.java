/*
 * Renders a notification row from a MessageBean whose message payload is parsed into a MsgBean.
 * The message type decides whether the icon and first content line appear. For other types, the
 * supply or demand flag in the payload picks the icon.
 */
package com.nordator.credit.ui.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.MessageBean;
import com.nordator.credit.bean.MsgBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MessageAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        // The payload's string form is parsed as JSON into MsgBean. Every message must yield a
        // non-null MsgBean, because the following lines dereference msg in every branch.
        MsgBean msg = JSON.parseObject(item.getMessage().toString(), MsgBean.class);

        Log.d("apple", "====== " + msg.getSupplyOrDemand());

        // Company-authentication messages hide both the icon and tv_content1, since setGone with
        // false makes the view GONE.
        if ("COMPANYAUTH".equals(item.getMesssageType())) { //修改企业认证状态
            helper.setGone(R.id.iv_icon, false);
            helper.setGone(R.id.tv_content1, false);
        } else {
            // 复用的条目可能之前被隐藏
            helper.setGone(R.id.iv_icon, true);
            // Both views are made visible again here, so a recycled row that last showed an
            // authentication message is restored.
            helper.setGone(R.id.tv_content1, true);
            ImageView iv_img = (ImageView) helper.getView(R.id.iv_icon);

            // 1 selects the demand icon and 2 the supply icon. Any other value leaves whatever
            // icon the reused view last showed.
            switch (msg.getSupplyOrDemand()) {
                case 1:
                    helper.setImageResource(R.id.iv_icon,R.mipmap.msg_need);
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_icon,R.mipmap.msg_supply);
                    break;
            }
        }

        // The body is set even when tv_content1 is hidden, so the text is already in place if the
        // view becomes visible on a later bind.
        helper.setText(R.id.tv_name, msg.getTitle());
        helper.setText(R.id.tv_content1, msg.getBody());
        helper.setText(R.id.tv_content2, msg.getDate());
    }
}
