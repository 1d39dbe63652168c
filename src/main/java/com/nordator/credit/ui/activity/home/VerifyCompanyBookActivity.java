/*
 * Shows the logged-in user's real name and ID number with the company name from the "name" extra.
 * Its one button opens a dialog that fills the authorization-letter layout with the same data and
 * today's date. Confirming in that dialog renders the letter view to a bitmap and saves it to the
 * photo album as a PNG. userInfo is read once in initView and reused by the dialog.
 */
package com.nordator.credit.ui.activity.home;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.UserBean;
import com.nordator.credit.util.DialogUtils;
import com.nordator.credit.util.UserKeeper;

import java.text.SimpleDateFormat;

public class VerifyCompanyBookActivity extends WorkToolBarActivity {
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    private JSONObject companyInfo;
    private String licenseUrl;
    private String idCardUrl;
    private String bookUrl;
    /**
     * Read once in initView; onClick relies on it already being set.
     */
    private UserBean userInfo;

    @Override
    protected int layoutId() {
        return R.layout.activity_verify_company_book;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        userInfo = UserKeeper.getInstance().getUserInfo();
        tvIdCard.setText(userInfo.getIdNumber());
        tvName.setText(userInfo.getTrueName());
        // The same extra is read again when the dialog is filled, so the screen and the letter
        // show the same company.
        tvCompany.setText(getIntent().getStringExtra("name"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.btn_ok})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                QMUIDialog.CustomDialogBuilder builder = DialogUtils.customDialog(this);
                builder.setLayout(R.layout.view_company_book);
                final QMUIDialog dialog = builder.create();
                // These lookups search the dialog's own layout; the local tvCompany shadows the
                // bound field of the same name.
                View llBook = dialog.findViewById(R.id.ll_book);
                TextView tvCompany = (TextView) dialog.findViewById(R.id.tv_company);
                TextView tvName = (TextView) dialog.findViewById(R.id.tv_name);
                TextView tvIdCard = (TextView) dialog.findViewById(R.id.tv_id_card);
                TextView tvDate = (TextView) dialog.findViewById(R.id.tv_date);
                // The date uses the yyyy-MM-dd pattern and is taken when the dialog is built, not
                // when it is saved.
                tvDate.setText(String.format("日期:%s", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"))));

                tvIdCard.setText(userInfo.getIdNumber());
                tvName.setText(userInfo.getTrueName());
                tvCompany.setText(getIntent().getStringExtra("name"));
                TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                Button tvSure = (Button) dialog.findViewById(R.id.btn_ok);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bitmap is drawn from ll_book as laid out in the dialog; save2Album
                        // returns null on failure. The dialog closes whether or not the save
                        // worked.
                        if (ImageUtils.save2Album(ImageUtils.view2Bitmap(llBook), Bitmap.CompressFormat.PNG) != null) {
                            toast("保存成功");
                        } else {
                            toast("保存失败");
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

}
