/*
 * Renders comments with a circular avatar, the author's name, the time, a role label and the
 * comment text. In type 1 it also shows the like count and a liked or unliked icon, and it
 * registers the like area for child clicks.
 */
package com.nordator.credit.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.CommentBean;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.util.GlideUtils;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {



    Context context;

    public CommentAdapter(Context context, int layoutResId, @Nullable List<CommentBean> data, int type) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
    }

    /**
     * This initializer runs before the constructor body, so the passed value always wins. Only the
     * value 1 enables the like views.
     */
    int type = 1;

    @Override
    protected void convert(BaseViewHolder holder, CommentBean bean) {
        GlideUtils.circleImg(holder.getView(R.id.iv_logo), ApiService.DOMAIN_IMG + bean.picPath);
        holder.setText(R.id.tv_name, bean.userName);
        // createTime is epoch milliseconds, formatted with the utility library's default pattern.
        holder.setText(R.id.tv_time, TimeUtils.millis2String(bean.createTime));//评论时间
        // Roles 1 to 3 map to employee, partner and other. Any other value leaves tv_role
        // untouched, so a recycled row keeps the label from its earlier bind.
        switch (bean.userRole) {
            case 1:
                holder.setText(R.id.tv_role, "员工");
                break;
            case 2:
                holder.setText(R.id.tv_role, "合作伙伴");
                break;
            case 3:
                holder.setText(R.id.tv_role, "其他人");
                break;
        }
        holder.setText(R.id.tv_content, bean.commentContent);//评论内容
        if (type == 1) {
            holder.addOnClickListener(R.id.ll_thumbs_up);
            holder.setText(R.id.tv_num, String.valueOf(bean.supportNo));
            ImageView iv_thumbs_up = holder.getView(R.id.iv_thumbs_up);
            // isSupport 1 means the user already liked the comment. Both branches set the icon, so
            // a recycled row never shows a stale like state.
            if (bean.isSupport == 1) {//已点赞
                iv_thumbs_up.setImageResource(R.mipmap.icon_like);
            } else {
                iv_thumbs_up.setImageResource(R.mipmap.icon_like_normal);
            }
        }

    }


}
