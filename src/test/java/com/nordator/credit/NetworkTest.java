package com.nordator.credit;

import com.nordator.credit.bean.UserBean;
import com.nordator.credit.contract.LoginContract;
import com.nordator.credit.contract.MineContract;
import com.nordator.credit.presenter.LoginPresenter;
import com.nordator.credit.presenter.MinePresenter;
import com.nordator.credit.util.UserKeeper;

import flexible.xd.android_base.model.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A presenter's request through its model, ApiService and RtfHelper to the backend stand-in and back. */
public class NetworkTest extends AppTestCase {
    private final List<Object> seen = new ArrayList<>();

    @Subscribe
    public void onLogin(LoginEvent event) {
        seen.add(event);
    }

    @Test
    public void a401PostsLoginEventAndASuccessReachesTheView() {
        EventBus.getDefault().register(this);
        MinePresenter mine = new MinePresenter();
        mine.onAttach(new MineView());
        mine.getUserForView();
        waitFor(() -> !seen.isEmpty());
        assertTrue(seen.get(0) instanceof LoginEvent);

        LoginPresenter login = new LoginPresenter();
        login.onAttach(new LoginView());
        Map<String, Object> map = new HashMap<>();
        map.put("phone", "13800000001");
        map.put("password", "123456");
        login.login(map);
        waitFor(() -> seen.contains("loginSuccess"));
        assertNotNull(UserKeeper.getInstance().getToken());

        mine.getUserForView();
        waitFor(() -> seen.size() == 3);
        assertEquals("张明", ((UserBean) seen.get(2)).getUserName());
        EventBus.getDefault().unregister(this);
    }

    private abstract class TestView {
        public void showLoading() {
        }

        public void hideLoading() {
        }

        public void onError(String error) {
            seen.add("error " + error);
        }
    }

    private class MineView extends TestView implements MineContract.View {
        @Override
        public void updateUser(UserBean data) {
            seen.add(data);
        }
    }

    private class LoginView extends TestView implements LoginContract.View {
        @Override
        public void loginSuccess() {
            seen.add("loginSuccess");
        }

        @Override
        public void codeSuccess() {
            seen.add("codeSuccess");
        }
    }
}
