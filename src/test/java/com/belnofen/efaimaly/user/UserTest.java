/*
 * Robolectric tests of the user screens, run against the in-process StubServer. Each test starts
 * from the server's seed state and a signed-in user held in CMemoryData. It then opens a screen
 * and checks what the screen shows, what it sends, or what it leaves in CPersisData. The helpers
 * open an activity, let it settle, and read text views by id.
 */
package com.belnofen.efaimaly.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.config.CPersisData;
import com.belnofen.common.model.bean.UserInfoBean;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.TestUtil;
import com.belnofen.efaimaly.login.activity.LoginActivity;
import com.belnofen.efaimaly.main.ui.activity.MainActivity;
import com.belnofen.stub.StubServer;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserTest {

    @BeforeClass
    public static void server() throws Exception {
        // start runs the HTTP server only on its first call and sets BaseModel.SERVER_PROPERTY to
        // the server's URL, so the app's requests reach it.
        StubServer.start();
    }

    @Before
    public void setUp() {
        // Reloading the seed before each test drops feedbacks, codes and tokens left over from an
        // earlier test.
        StubServer.reset();
        // The kept user (name 旧名, order_count 3) is set apart from the server's record so tests
        // can tell the local copy from fetched data. The server's auth accepts a request only when
        // both member_id 1 and token seed-token match a seeded member.
        login("{\"member_id\":\"1\",\"token\":\"seed-token\",\"member_real_name\":\"旧名\",\"member_phone\":\"13000000000\",\"order_count\":3}");
    }

    private static void login(String json) {
        CMemoryData.setUserInfo(new Gson().fromJson(json, UserInfoBean.class));
        CPersisData.setIsLogin(true);
    }

    private static <A extends Activity> A open(Class<A> cls) {
        // setup drives the activity through its start-up callbacks; the test then calls settle
        // before reading any view, as the tests below do after each action.
        A page = Robolectric.buildActivity(cls).setup().get();
        TestUtil.settle();
        return page;
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The right-hand text of a HorizontalMenuItem row. */
    private static String right(Activity page, int row) {
        // row is the id of the whole row view; the text is read from its tv_right child.
        return ((TextView) page.findViewById(row).findViewById(R.id.tv_right)).getText().toString();
    }

    @Test
    public void myTabShowsKeptUserThenServers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 2 selects the My tab. Before settling, the header still shows the kept user: name
        // 旧名 and the order count 3 from setUp.
        main.changePage(2);
        assertEquals("旧名", text(main, R.id.tv_name));
        assertEquals("服务次数：3", text(main, R.id.tv_num));
        // Once settled, name, phone and rating come from getMemberByToken and getWorkerDetail, and
        // the fetched member also replaces the user in CMemoryData.
        TestUtil.settle();
        assertEquals("张建国", text(main, R.id.tv_name));
        assertEquals("13800138000", text(main, R.id.tv_phone));
        assertEquals(4.5f, ((RatingBar) main.findViewById(R.id.rb_star)).getRating(), 0.01);
        assertEquals("张建国", CMemoryData.getUserInfo().getMember_real_name());
        // The token stays seed-token because getMemberByToken answers with member(m, false), which
        // issues no new token.
        assertEquals("seed-token", CMemoryData.getUserInfo().getToken());
    }

    @Test
    public void feedbackRefusesBlankAndSendsText() {
        FeedBackActivity page = open(FeedBackActivity.class);
        EditText edit = page.findViewById(R.id.bev_feedback).findViewById(R.id.et_text);
        // Whitespace only. The expected toast is the app's own user_feedback_blank text rather
        // than the server's refusal message, and the page stays open.
        edit.setText("  ");
        page.findViewById(R.id.btn_submit).performClick();
        TestUtil.settle();
        assertEquals(page.getString(R.string.user_feedback_blank), TestUtil.lastToast());
        assertFalse(page.isFinishing());

        // With real text, 感谢您的反馈 is the data string insertFeedback returns, and the page finishes
        // after showing it.
        edit.setText("师傅很专业");
        page.findViewById(R.id.btn_submit).performClick();
        TestUtil.settle();
        assertEquals("感谢您的反馈", TestUtil.lastToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void logoutClearsUserAndOpensLogin() {
        SettingActivity page = open(SettingActivity.class);
        page.findViewById(R.id.btn_logout).performClick();
        assertFalse(CPersisData.getIsLogin());
        // After logout the persisted user info reads back as the empty string, and the next
        // started activity must be LoginActivity.
        assertEquals("", CPersisData.getUserInfo());
        assertTrue(page.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userInfoAndAboutShowTheirData() throws Exception {
        UserInfoActivity info = open(UserInfoActivity.class);
        assertEquals("旧名", right(info, R.id.hmi_name));
        assertEquals("13000000000", right(info, R.id.hmi_phone));

        AboutActivity about = open(AboutActivity.class);
        assertEquals(about.getString(R.string.app_name), text(about, R.id.tv_app_name));
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        // The expected version line is user_version formatted with the package's versionName.
        assertEquals(about.getString(R.string.user_version, version), text(about, R.id.tv_version));
    }
}
