/*
 * Shows one company honor: its name, its awarding body and the attached images, loaded through
 * HonorPresenter by the id in the intent. initView creates and attaches the presenter before
 * initData asks it for the record. The presenter answers through updateView and updateSuccess.
 * When the caller passes canEdit "1", the toolbar offers delete, which goes back through the
 * presenter, and edit, which opens HonorEditActivity with the loaded bean.
 */
package com.nordator.credit.ui.activity;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.ContractBean;
import com.nordator.credit.bean.ImageBean;
import com.nordator.credit.contract.HonorContract;
import com.nordator.credit.presenter.HonorPresenter;
import com.nordator.credit.ui.adapter.ImgAdapter;

import java.util.ArrayList;
import java.util.List;

public class HonorDetailActivity extends WorkToolBarActivity implements HonorContract.View{

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_award)
    TextView tvAward;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    private HonorPresenter mPresenter;
    private String mId;
    /**
     * The last record the presenter delivered. It stays null until updateView runs, and the edit
     * action passes on whatever it holds.
     */
    private ContractBean mContractBean;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mPresenter = new HonorPresenter();
        mPresenter.onAttach(this);
        rvData.setLayoutManager(new LinearLayoutManager(this , RecyclerView.VERTICAL , false));
    }

    @Override
    protected void initData() {
        // With no "id" extra nothing is requested, and the views keep what the layout draws.
        if (getIntent().hasExtra("id")) {
            mId = getIntent().getStringExtra("id");
            mPresenter.findOneCompanyHonorById(mId);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // TextUtils.equals handles a missing extra, which simply means no menu is shown.
        if (TextUtils.equals(getIntent().getStringExtra("canEdit") , "1")){
            getMenuInflater().inflate(R.menu.menu_delete, menu);
            getMenuInflater().inflate(R.menu.menu_edit, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.delete:
                if (mId != null){
                    // The delete call takes a list, so the single id is wrapped in one. With no id
                    // the tap does nothing.
                    List<String> strings = new ArrayList<>();
                    strings.add(mId);
                    mPresenter.deleteCompanyHonor(strings);
                }
                break;
            case R.id.edit:
                startActivity(HonorEditActivity.class , "bean" , mContractBean);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_honor_detail;
    }

    @Override
    public void updateView(ContractBean bean) {
        mContractBean = bean;
        tvName.setText(bean.getHonorName());
        tvAward.setText(bean.getAwardCompany());
        List<ImageBean> beans = bean.getBaseAttachments();
        // The adapter is attached only when there is at least one image; with none the list stays
        // empty.
        if (beans != null && beans.size() > 0){
            ImgAdapter adapter = new ImgAdapter(this , R.layout.item_img_honor , beans);
            adapter.bindToRecyclerView(rvData);
        }
    }

    @Override
    public void updateSuccess() {
        // Closes the screen on any success the presenter reports.
        finish();
    }
}
