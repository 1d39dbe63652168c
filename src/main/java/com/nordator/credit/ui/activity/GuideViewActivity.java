/*
 * Shows a three-page swipeable intro of full-screen images, then sends the user on to the main
 * screen or to login. initView builds the pages, picking one of two image sets by screen shape,
 * and adjusts the buttons to whether UserKeeper holds a user. A page listener shows the button row
 * only on the last page. Both buttons end in onClick, which checks UserKeeper again to choose the
 * next screen and finishes this activity.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.nordator.credit.R;
import com.nordator.credit.app.WorkBaseActivity;
import com.nordator.credit.ui.activity.user.LoginFirstActivity;
import com.nordator.credit.util.DataKeeper;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.widget.GuideViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideViewActivity extends WorkBaseActivity {

    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.guidr_btn)
    TextView guidrBtn;
    @BindView(R.id.guidr_txt)
    TextView guidrTxt;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    /**
     * Artwork for tall screens, whose width/height is below 0.5; guideImagesMin holds the pages
     * for wider screens.
     */
    private int[] guideImages = {R.mipmap.guide_1 , R.mipmap.guide_2, R.mipmap.guide_3};
    private int[] guideImagesMin = {R.mipmap.guid_1_min ,R.mipmap.guid_2_min , R.mipmap.guid_3_min};

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        // Binding must come first, because every view field used below stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        // Stores the current version name each time the guide is shown.
        DataKeeper.getInstance().keepLastVersion(AppUtils.getAppVersionName());
        // With a stored user, the main button gets new text and the second link is hidden.
        // INVISIBLE, unlike GONE, keeps the link's space in the layout.
        if (UserKeeper.getInstance().getUserInfo() != null)
        {
            guidrBtn.setText("立即进入");
            guidrTxt.setVisibility(View.INVISIBLE);
        }
        // Final so the page listener below can read its size.
        final List<ImageView> list = new ArrayList<>();
        // One params object is shared by all pages, and each page fills the pager.
        LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);

        // Example: 1080×2340 gives about 0.46, below 0.5, so guideImages is used; 1080×1920 gives
        // 0.5625 and takes guideImagesMin.
        float aspectRatio = (float) ScreenUtils.getAppScreenWidth() / ScreenUtils.getAppScreenHeight();
        if (aspectRatio < 0.5){
            for (int i=0;i<guideImages.length;i++){
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(params);
                // FIT_XY stretches each image to fill the page and ignores the image's own
                // proportions.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(guideImages[i]);
                list.add(imageView);
            }
        }else {
            for (int i=0;i<guideImagesMin.length;i++){
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(guideImagesMin[i]);
                list.add(imageView);
            }
        }

        GuideViewAdapter adapter = new GuideViewAdapter(list);
        viewpage.setAdapter(adapter);
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three pages this is position 2. The listener fires only when the page
                // changes, so on first display the button row keeps the visibility the layout
                // gives it.
                if (position == list.size()-1){
                    llBtn.setVisibility(View.VISIBLE);
                }else {
                    llBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.guidr_btn, R.id.guidr_txt})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.guidr_btn:
                // Logged-in users go to the main screen and others to login. finish() in both
                // branches removes the guide, so Back does not return to it.
                if (UserKeeper.getInstance().getUserInfo() != null){
                    startActivity(MainActivity.class);
                    finish();
                }else {
                    startActivity(LoginFirstActivity.class);
                    finish();
                }
                break;
            // Goes to the main screen whether or not a user is stored.
            case R.id.guidr_txt:
                startActivity(MainActivity.class);
                finish();
                break;
            default:
                break;
        }
    }
}
