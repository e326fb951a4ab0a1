/*
 * Tests flows that cross activities: each step opens the activity named by the last started
 * intent, acts on it, then checks the next started intent and its extra. StubServer starts once
 * per class and is reset before each test, which also logs in member 1 with a seed token. Routes
 * go through RouterManager, and results between activities are passed on by calling
 * onActivityResult directly. The tall screen qualifier gives lists room to lay out their rows.
 */
package com.belnofen.efaimaly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belnofen.common.config.CPersisData;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.efaimaly.login.activity.LoadingActivity;
import com.belnofen.efaimaly.login.activity.LoginActivity;
import com.belnofen.efaimaly.main.ui.activity.MainActivity;
import com.belnofen.efaimaly.order.model.extra.AddMaterialListExtra;
import com.belnofen.efaimaly.order.model.item.AddMaterialItem;
import com.belnofen.efaimaly.order.ui.AddMActivity;
import com.belnofen.efaimaly.order.ui.ConfirmMaterialActivity;
import com.belnofen.efaimaly.order.ui.OrderDetailActivity;
import com.belnofen.efaimaly.order.ui.SelectMaterialActivity;
import com.belnofen.efaimaly.user.AboutActivity;
import com.belnofen.efaimaly.user.FeedBackActivity;
import com.belnofen.efaimaly.user.SettingActivity;
import com.belnofen.efaimaly.user.UserInfoActivity;
import com.belnofen.stub.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * The jobs that cross pages, through ARouter's real routes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class JoinTest {

    @BeforeClass
    public static void server() {
        // Started once for the whole class; only reset runs before each test.
        StubServer.start();
    }

    @Before
    public void setUp() {
        StubServer.reset();
        // Every test starts logged in unless it changes this.
        TestUtil.login("1", "seed-token");
    }

    private static Intent next() {
        // Consumes the queued start: each call returns the next intent started from the
        // application, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String page(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static <A extends Activity> A open(Intent intent, Class<A> cls) {
        // Fails fast if the intent targets a different activity than the caller expects.
        assertEquals(cls.getName(), page(intent));
        A activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Settles after setup so network replies and posted UI work land before any assertion.
        TestUtil.settle();
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestUtil.settle();
    }

    private static View row(Activity main, int position) {
        RecyclerView list = main.findViewById(R.id.rv_list);
        // An exact 400 x 3000 measure and layout create the row views;
        // findViewHolderForAdapterPosition gives null for a position that has not been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void startOpensLoginPageAndLogInOpensMainPage() {
        // The logged-out flag makes the loading page go on to login.
        CPersisData.setIsLogin(false);
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), LoadingActivity.class);
        LoginActivity login = open(next(), LoginActivity.class);
        ((EditText) login.findViewById(R.id.il_phone).findViewById(R.id.et_text)).setText("13800138000");
        ((EditText) login.findViewById(R.id.il_pwd).findViewById(R.id.et_text)).setText("123456");
        // StubServer accepts this number and password, so login stores the flag, finishes the page
        // and starts MainActivity.
        click(login, R.id.btn_submit);
        assertTrue(CPersisData.getIsLogin());
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), page(next()));
    }

    @Test
    public void tokenFailedClearsLoginAndOpensLoginPage() {
        // An expired token makes MainActivity's first request fail; the app is expected to show a
        // toast, clear the login flag, finish and open login.
        TestUtil.login("1", "expired");
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), MainActivity.class);
        assertEquals("登录信息失效，请重新登录！", TestUtil.lastToast());
        assertFalse(CPersisData.getIsLogin());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), page(next()));
    }

    @Test
    public void orderRowOpensDetailAndItsConfirmOpensAddMaterialsSplit() {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), MainActivity.class);
        // Row 2 is expected to hold order 1002.
        View order = row(main, 2);
        order.findViewById(R.id.ll_order_item).performClick();
        Intent detail = next();
        assertEquals(OrderDetailActivity.class.getName(), page(detail));
        // Routes pass their argument as one Serializable extra under BaseExtra.getExtraName().
        assertEquals("1002", ((DefaultExtra) detail.getSerializableExtra(BaseExtra.getExtraName())).getStr());

        order.findViewById(R.id.tv_btn_confirm).performClick();
        Intent add = next();
        assertEquals(AddMActivity.class.getName(), page(add));
        AddMaterialListExtra extra = (AddMaterialListExtra) add.getSerializableExtra(BaseExtra.getExtraName());
        assertEquals("1002", extra.getOrderId());
        // Pay and free items are expected to arrive in separate lists.
        assertEquals("花洒软管", names(extra.getPayList()));
        assertEquals("生料带", names(extra.getFreeList()));
    }

    private static String names(List<AddMaterialItem> items) {
        StringBuilder sb = new StringBuilder();
        // Names are joined without a separator, so items "a" and "b" give "ab".
        for (AddMaterialItem item : items) sb.append(item.getName());
        return sb.toString();
    }

    @Test
    public void materialsGoFromDetailThroughSelectToConfirmAndBack() {
        // Opens the detail page by route path instead of by an explicit intent.
        RouterManager.getInstance().go("/activity/order/orderDetail", new DefaultExtra("1002"));
        OrderDetailActivity detail = open(next(), OrderDetailActivity.class);
        click(detail, R.id.tv_btn_confirm);
        AddMActivity add = open(next(), AddMActivity.class);

        TextView name = ((ViewGroup) add.findViewById(R.id.ll_material)).getChildAt(0).findViewById(R.id.tv_name);
        name.performClick();
        // Tapping the material name starts the selection page for a result, using the router's
        // default request code.
        ShadowActivity.IntentForResult forResult = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(RouterManager.RESULT_REQUEST_CODE_DEFAULT, forResult.requestCode);
        SelectMaterialActivity select = open(forResult.intent, SelectMaterialActivity.class);
        ((ViewGroup) select.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        // The result intent set by the select page is handed to AddMActivity by calling
        // onActivityResult directly.
        add.onActivityResult(forResult.requestCode, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        TestUtil.settle();
        assertEquals("水龙头", name.getText().toString());

        click(add, R.id.tv_btn_confirm);
        ConfirmMaterialActivity confirm = open(next(), ConfirmMaterialActivity.class);
        // Choosing update on the confirm page goes back to AddMActivity with an extra marked as an
        // update.
        click(confirm, R.id.tv_btn_update);
        Intent back = next();
        assertEquals(AddMActivity.class.getName(), page(back));
        AddMaterialListExtra extra = (AddMaterialListExtra) back.getSerializableExtra(BaseExtra.getExtraName());
        assertTrue(extra.isUpdate());
        assertEquals("水龙头软管", names(extra.getPayList()));
    }

    @Test
    public void myTabRowsOpenTheirPages() {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.bbv)).getChildAt(2).performClick();
        TestUtil.settle();
        int[] rows = {R.id.hmi_user_info, R.id.hmi_about, R.id.hmi_feedback, R.id.hmi_setting};
        Class<?>[] pages = {UserInfoActivity.class, AboutActivity.class, FeedBackActivity.class, SettingActivity.class};
        // rows and pages are parallel arrays: clicking each row's ll_menu_item must start the page
        // at the same index.
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).findViewById(R.id.ll_menu_item).performClick();
            TestUtil.settle();
            assertEquals(pages[i].getName(), page(next()));
        }
    }
}
