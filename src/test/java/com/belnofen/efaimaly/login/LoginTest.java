/*
 * Drives the loading, login, register and forgot-password pages under Robolectric against the stub
 * HTTP server, which is started once for the class and reset before each test. Each step types
 * into a field's inner EditText, clicks, and then settles, so that the io requests and their
 * main-thread replies have run before the test checks the latest toast, the login flag, whether
 * the page is finishing or which activity was started next. The tests never read the verification
 * code from the page; they ask the stub's sendCode endpoint for a fresh one over plain HTTP.
 */
package com.belnofen.efaimaly.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.config.CPersisData;
import com.belnofen.common.config.VerifyCodeType;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.TestUtil;
import com.belnofen.efaimaly.login.activity.ForgetPwdActivity;
import com.belnofen.efaimaly.login.activity.LoadingActivity;
import com.belnofen.efaimaly.login.activity.LoginActivity;
import com.belnofen.efaimaly.login.activity.RegisterActivity;
import com.belnofen.efaimaly.login.view.SendCodeView;
import com.belnofen.efaimaly.main.ui.activity.MainActivity;
import com.belnofen.stub.StubServer;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Base URL returned by StubServer.start; code() posts to it directly, outside the app's own
     * request stack.
     */
    private static String url;

    @BeforeClass
    public static void server() throws Exception {
        url = StubServer.start();
    }

    @Before
    public void setUp() {
        // Runs before every test so that each one starts from the stub's reset state, ahead of any
        // page being built.
        StubServer.reset();
        TestUtil.settle(); // 先装好 TestUtil 的 io 计数，首个请求才等得到
    }

    /**
     * The ids passed in (il_phone, il_pwd, il_code and so on) name wrapper layouts, and each
     * wrapper holds an EditText with the same inner id et_text, so the lookup has to go through
     * the wrapper first.
     */
    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id).findViewById(R.id.et_text)).setText(text);
    }

    /**
     * Settling after every click lets any request it starts, the reply, and toasts posted up to
     * 160 ms later all finish before the caller asserts.
     */
    private static void click(Activity page, int id) {
        page.findViewById(id).performClick();
        TestUtil.settle();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls return the
     * activities in the order they were started; if nothing was started, getComponent is called on
     * null and throws.
     */
    private static String nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName();
    }

    /** 自己向服务端再要一次验证码（服务端只认最新的） */
    private static String code(String phone, String type) throws Exception {
        // setDoOutput makes HttpURLConnection send a POST, with the form body below as the request
        // body.
        HttpURLConnection c = (HttpURLConnection) new URL(url + "/memberInterfaces/v1.0/sendCode").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("phone=" + phone + "&type=" + type).getBytes());
        // getInputStream sends the request and reads the JSON reply, and the code is its "data"
        // field read as a string.
        return new JsonParser().parse(new InputStreamReader(c.getInputStream())).getAsJsonObject().get("data").getAsString();
    }

    /**
     * Logs in from a fresh LoginActivity with the fixed phone; forgetPwd uses it to prove that the
     * new password is accepted.
     */
    private static void login(String pwd) {
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(page, R.id.il_phone, "13800138000");
        type(page, R.id.il_pwd, pwd);
        click(page, R.id.btn_submit);
    }

    @Test
    public void loading() {
        // With the login flag unset, LoadingActivity finishes itself during setup and starts
        // LoginActivity.
        Activity page = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertTrue(page.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted());
        CPersisData.setIsLogin(true);
        // With the flag set, a second LoadingActivity goes to MainActivity instead; the first
        // start was already removed by the earlier nextStarted call.
        Robolectric.buildActivity(LoadingActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void login() {
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ten digits fail the phone check. Once the phone is valid, the empty password is reported
        // next, so the phone is checked before the password.
        type(page, R.id.il_phone, "1380013800");
        click(page, R.id.btn_submit);
        assertEquals(str(R.string.toast_phone_fial), TestUtil.lastToast());
        type(page, R.id.il_phone, "13800138000");
        click(page, R.id.btn_submit);
        assertEquals(str(R.string.toast_pwd_null), TestUtil.lastToast());
        type(page, R.id.il_pwd, "654321");
        click(page, R.id.btn_submit);
        // This text is not a string resource and comes from the stub's reply; after the failure
        // the flag stays false and the page stays open.
        assertEquals("密码错误", TestUtil.lastToast());
        assertFalse(CPersisData.getIsLogin());
        assertFalse(page.isFinishing());
        type(page, R.id.il_pwd, "123456");
        click(page, R.id.btn_submit);
        assertTrue(CPersisData.getIsLogin());
        // After the correct password the flag is set and the page finishes itself.
        assertTrue(page.isFinishing());
        // The finishing page still takes clicks under Robolectric, so both links can be checked on
        // it.
        click(page, R.id.tv_register);
        assertEquals(RegisterActivity.class.getName(), nextStarted());
        click(page, R.id.tv_forget_pwd);
        assertEquals(ForgetPwdActivity.class.getName(), nextStarted());
    }

    @Test
    public void register() throws Exception {
        RegisterActivity page = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Button send = page.findViewById(R.id.btn_send_code);
        type(page, R.id.il_phone, "13800138000");
        // Clicked without settling: the button is disabled as soon as the request starts, before
        // any reply arrives.
        send.performClick();
        assertFalse(send.isEnabled());
        TestUtil.settle();
        assertEquals("该手机号已注册", TestUtil.lastToast());
        // The failure reply re-enables the button and restores its original text, with no
        // countdown.
        assertTrue(send.isEnabled());
        assertEquals(str(R.string.login_send_code), send.getText().toString());
        type(page, R.id.il_phone, "13700137000");
        click(page, R.id.btn_send_code);
        assertFalse(send.isEnabled());
        // A successful send starts the countdown at COUNT_DOWN_SECOND followed by "s". Advancing
        // the main looper by that many seconds brings the button back.
        assertEquals(SendCodeView.COUNT_DOWN_SECOND + "s", send.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(SendCodeView.COUNT_DOWN_SECOND));
        assertTrue(send.isEnabled());
        // The code fetched here replaces the one that the page's own request asked for.
        type(page, R.id.il_code, code("13700137000", VerifyCodeType.REGISTER));
        type(page, R.id.il_pwd, "abc123");
        click(page, R.id.btn_submit);
        assertTrue(page.isFinishing());
        // The kept user info now carries the phone that was just registered.
        assertEquals("13700137000", CMemoryData.getUserInfo().getMember_phone());

        // 要码失败的回复到时页面已关
        ActivityController<RegisterActivity> closing = Robolectric.buildActivity(RegisterActivity.class).setup();
        type(closing.get(), R.id.il_phone, "13800138000");
        closing.get().findViewById(R.id.btn_send_code).performClick();
        // awaitRequests only waits for the io work and does not run the main looper, so the reply
        // stays queued; the page is destroyed before settle delivers it.
        TestUtil.awaitRequests();
        closing.pause().stop().destroy();
        TestUtil.settle();
        assertEquals("该手机号已注册", TestUtil.lastToast());
    }

    @Test
    public void forgetPwd() throws Exception {
        ForgetPwdActivity page = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(page, R.id.il_phone, "13800138000");
        // The button is disabled right after settling, so the send succeeded and its countdown is
        // running.
        click(page, R.id.btn_send_code);
        assertFalse(page.findViewById(R.id.btn_send_code).isEnabled());
        type(page, R.id.il_code, code("13800138000", VerifyCodeType.FORGET_PWD));
        type(page, R.id.il_pwd, "abc123");
        // Mismatched passwords give toast_new_pwd_error; the reset succeeds only once both fields
        // match.
        type(page, R.id.il_pwd_again, "abc124");
        click(page, R.id.btn_submit);
        assertEquals(str(R.string.toast_new_pwd_error), TestUtil.lastToast());
        type(page, R.id.il_pwd_again, "abc123");
        click(page, R.id.btn_submit);
        // The success text comes from the stub's reply, and the page finishes afterwards.
        assertEquals("密码重置成功，请重新登录", TestUtil.lastToast());
        assertTrue(page.isFinishing());
        // Logging in with the new password sets the flag, which shows the stub kept the reset.
        login("abc123");
        assertTrue(CPersisData.getIsLogin());
    }
}
