/*
 * Tests the HTTP layer against StubServer under Robolectric. RetrofitUtil.handleResult is fed
 * parsed BaseResponse values directly, LoginModel and UserInfoModel send real requests, and
 * ApiObserver is handed exceptions directly. Replies reach the shared listener, which appends one
 * string per call to got. waitReply polls that list while draining the main looper, so each
 * request step clears got first and then asserts on its first entry. setUp starts and resets the
 * server, seeds a logged-in user in CMemoryData and builds a Page for the requests that need an
 * activity.
 */
package com.belnofen.common.model.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belnofen.common.R;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.model.bean.UserInfoBean;
import com.belnofen.common.model.http.base.BaseResponse;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.model.http.exception.ApiException;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.efaimaly.login.activity.LoginActivity;
import com.belnofen.efaimaly.login.model.LoginModel;
import com.belnofen.efaimaly.user.model.UserInfoModel;
import com.belnofen.stub.StubServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpTest {

    /** 最小页面：只为请求提供 BaseActivity */
    public static class Page extends BaseActivity {
        @Override
        protected void initPresenter() {
        }

        @Override
        public int getLayoutResId() {
            // A framework layout, so inflating the page needs no layout from this module.
            return android.R.layout.simple_list_item_1;
        }
    }

    /**
     * Rebuilt in setUp for every test; models and ApiObserver take it as their page.
     */
    private Page page;
    /**
     * Filled by the listener and by ad-hoc callbacks; waitReply stops as soon as it is non-empty,
     * so tests clear it before each request they wait on.
     */
    private final List<String> got = new ArrayList<>();

    /** 记录 onNext 的值（含是否主线程）和 onError 的 code/msg */
    private final ObserverOnNextListener<String> listener = new ObserverOnNextListener<String>() {
        @Override
        public void onNext(String s) {
            // Tags each value with the thread it arrived on, so a six-digit code delivered on the
            // main looper is recorded as the digits followed by "@main".
            got.add(s + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@other"));
        }

        @Override
        public void onError(String code, String msg) {
            // Errors are recorded as code:msg, e.g. "104:该手机号已注册" for the rejected number below.
            got.add(code + ":" + msg);
        }
    };

    @Before
    public void setUp() throws Exception {
        // start() comes before reset() so the server exists before its state is cleared between
        // tests.
        StubServer.start();
        StubServer.reset();
        // Gives requests that send member_id and token a logged-in user to read them from.
        CMemoryData.setUserInfo(new Gson().fromJson("{\"member_id\":\"1\",\"token\":\"seed-token\"}", UserInfoBean.class));
        page = Robolectric.buildActivity(Page.class).setup().get();
    }

    private void waitReply() throws InterruptedException {
        // Polls at most 250 times at 20 ms, about five seconds, and stops at the first recorded
        // entry; on timeout it returns quietly and the following assertions fail instead.
        for (int i = 0; i < 250 && got.isEmpty(); i++) {
            Thread.sleep(20);
            // Runs whatever the response path posted to the main looper, which is where the
            // listener is expected to be called.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Object unwrap(String json) {
        // The anonymous TypeToken subclass keeps the generic type so Gson fills data as a String.
        BaseResponse<String> response = new Gson().fromJson(json, new TypeToken<BaseResponse<String>>() {
        }.getType());
        try {
            // handleResult either emits data or errors; blockingFirst surfaces the error as a
            // RuntimeException whose cause the catch below casts to ApiException.
            return Observable.just(response).compose(RetrofitUtil.<String>handleResult()).blockingFirst();
        } catch (RuntimeException e) {
            ApiException ex = (ApiException) e.getCause();
            // Errors come back as code:msg, so a single string compares both outcomes.
            return ex.getErrorCode() + ":" + ex.getErrorMsg();
        }
    }

    @Test
    public void handleResultGivesDataOrThrows() {
        // Traces: status ok with an empty error and data x yields x; status 102 fails with its
        // error text; status ok with a non-empty error still fails, as ok:bad; status ok with an
        // empty error but no data fails with an empty message, as ok:.
        assertEquals("x", unwrap("{\"status\":\"ok\",\"error\":\"\",\"data\":\"x\"}"));
        assertEquals("102:密码错误", unwrap("{\"status\":\"102\",\"error\":\"密码错误\"}"));
        assertEquals("ok:bad", unwrap("{\"status\":\"ok\",\"error\":\"bad\",\"data\":\"x\"}"));
        assertEquals("ok:", unwrap("{\"status\":\"ok\",\"error\":\"\"}"));
    }

    @Test
    public void modelReachesStandInAndAnswersOnMainThread() throws Exception {
        List<String> logged = new ArrayList<>();
        // Collects java.util.logging records under OkHttpClient's logger name so the end of the
        // test can check that they leave out request contents.
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(new Handler() {
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        new LoginModel(page).sendCode("13900000000", "register", listener);
        waitReply();
        assertEquals(1, got.size());
        // The accepted number must be answered with exactly six digits, delivered to onNext on the
        // main looper.
        assertEquals(true, got.get(0).matches("\\d{6}@main"));

        // 服务端拒绝：错误码和信息交给 onError
        got.clear();
        new LoginModel(page).sendCode("13800138000", "register", listener);
        waitReply();
        assertEquals("104:该手机号已注册", got.get(0));

        // 带 member_id/token 的请求
        final String[] star = new String[1];
        // The callback adds a marker to got so that waitReply has something to wait for.
        new UserInfoModel(page).getUserWorker(bean -> {
            star[0] = bean.getAssessment_star();
            got.add("worker");
        });
        // Cleared after the call is issued and before waiting, so only the worker marker ends the
        // wait.
        got.clear();
        waitReply();
        assertEquals("4.5", star[0]);

        // 非调试包：请求和回复的内容不进 OkHttp 的日志
        assertFalse(logged.toString(), logged.toString().contains("13900000000"));
    }

    @Test
    public void apiObserverMapsNetworkErrors() throws Exception {
        // Message expected for timeouts, and below also for refused connections.
        String timeout = page.getString(R.string.request_service_timeout);
        ApiObserver<String> observer = new ApiObserver<>(listener, page);
        // Each onError call appends one entry, so got indexes 0 to 2 follow these three calls in
        // order.
        observer.onError(new SocketTimeoutException());
        observer.onError(new UnknownHostException());
        observer.onError(new HttpException(Response.error(500, ResponseBody.create(null, ""))));
        assertEquals(ErrorConstant.APP_ERROR_TIMEOUT + ":" + timeout, got.get(0));
        assertEquals(ErrorConstant.APP_ERROR_FAIL + ":" + page.getString(R.string.request_net), got.get(1));
        assertEquals(ErrorConstant.APP_ERROR_HTTPEXCEPTION + ":" + page.getString(R.string.request_service_error), got.get(2));

        // 真实的拒绝连接：设置指向一个关闭的端口
        got.clear();
        String server = System.getProperty("belnofen.server");
        // Port 1 on loopback refuses the connection; the old value is restored in finally right
        // after the call, so the request must take its address while sendCode runs.
        System.setProperty("belnofen.server", "http://127.0.0.1:1");
        try {
            new LoginModel(page).sendCode("13900000000", "register", listener);
        } finally {
            System.setProperty("belnofen.server", server);
        }
        waitReply();
        // A refused connection is expected to come back with the timeout code and text.
        assertEquals(ErrorConstant.APP_ERROR_TIMEOUT + ":" + timeout, got.get(0));

        // 只有监听、没有页面的观察者：错误照样交给监听；没有错误文字的拒绝也一样
        got.clear();
        // No page is given; errors still go to the listener.
        ApiObserver<String> bare = new ApiObserver<>(listener);
        bare.onError(new ConnectException());
        // An ApiException with a null message is recorded as ok:null.
        bare.onError(new ApiException("ok", null));
        assertEquals(List.of(ErrorConstant.APP_ERROR_TIMEOUT + ":" + timeout, "ok:null"), got);
        // The login-timeout message is expected to open LoginActivity, read here as the next
        // activity started from the application.
        bare.onError(new ApiException("1", ErrorConstant.LOGIN_OUT_TIME));
        assertEquals(LoginActivity.class.getName(), shadowOf(page.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
