/*
 * Binds contract rows in one of two layouts, chosen by the type passed to the constructor. Type 1
 * fills the title, the signing date and a two-state status. Type 2 fills a title and builds a
 * nested horizontal image strip; tapping an image opens HonorDetailActivity with the row id and
 * the adapter's canEdit value. canEdit is read at tap time, so setCanEdit can be called any time
 * before the user taps.
 */
package com.nordator.credit.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.ContractBean;
import com.nordator.credit.bean.ImageBean;
import com.nordator.credit.ui.activity.HonorDetailActivity;
import com.nordator.credit.util.WorkUtils;

import java.util.List;

public class ContractAdapter extends BaseQuickAdapter<ContractBean, BaseViewHolder> {

    /**
     * Selects the binding in convert; any value other than 1 or 2 binds nothing at all.
     */
    int type;
    /**
     * Must be a WorkToolBarActivity when type is 2, because the image tap casts it to start the
     * detail screen.
     */
    Context context;
    String canEdit;

    public ContractAdapter(int layoutResId, @Nullable List<ContractBean> data, int type, Context context) {
        super(layoutResId, data);
        this.type = type;
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContractBean item) {
        switch (type) {
            case 1:
                helper.setText(R.id.tv_title, item.getContractName());
                helper.setText(R.id.tv_time, WorkUtils.getDate(item.getSignTime(), "yyyy-MM-dd"));
                // Status 0 shows the in-progress text; every other value, not just 1, shows the
                // completed text.
                helper.setText(R.id.tv_status, item.getContractStatus() == 0 ? "合同进行中" : "合同已完成");
                break;
            case 2:
                helper.setText(R.id.tv_title, item.getHonorName());
                RecyclerView rv_data = helper.getView(R.id.rv_data);
                rv_data.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                List<ImageBean> imgList = item.getBaseAttachments();
                if (imgList != null && imgList.size() > 0) {
                    ImgAdapter imgAdapter = new ImgAdapter(context, R.layout.item_image_honor, imgList);
                    imgAdapter.bindToRecyclerView(rv_data);
                    imgAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            ((WorkToolBarActivity) context).startActivity(HonorDetailActivity.class, "id", item.getId(),"canEdit",canEdit);
                        }
                    });
                } else {
                    // Clears the strip so a recycled row does not keep the previous item's images.
                    rv_data.setAdapter(null);
                }
                break;
        }

    }

    public String getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(String canEdit) {
        this.canEdit = canEdit;
    }
}
