/*
 * Covers the order pages: order detail with its materials and buttons, adding paid and free
 * materials, confirming them, update mode, and searching and picking in the material selector.
 * start() builds a page with its extra under BaseExtra's extra name and then settles, so that the
 * page's first request has run. Pages are compared as whole strings through texts(), which joins
 * every TextView's text depth-first with a '|' after each. The selector is always built by the
 * test itself, and pick() passes its result intent into AddMActivity.onActivityResult by hand.
 */
package com.belnofen.efaimaly.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.TestUtil;
import com.belnofen.efaimaly.order.model.extra.AddMaterialListExtra;
import com.belnofen.efaimaly.order.model.item.AddMaterialItem;
import com.belnofen.efaimaly.order.model.item.MaterialItem;
import com.belnofen.efaimaly.order.ui.AddMActivity;
import com.belnofen.efaimaly.order.ui.ConfirmMaterialActivity;
import com.belnofen.efaimaly.order.ui.OrderDetailActivity;
import com.belnofen.efaimaly.order.ui.SelectMaterialActivity;
import com.belnofen.efaimaly.order.ui.fragment.AddMFragment;
import com.belnofen.stub.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class OrderTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        StubServer.reset();
        TestUtil.login("1", "seed-token");
    }

    /** Starts a page with its extra; a new extra name as RouterManager.go, the current one as goForResult. */
    private static <A extends Activity> A start(Class<A> cls, BaseExtra extra, boolean newName) {
        if (newName) {
            // The extra name is a static current value; a page reads its extra under whatever name
            // is current when it starts, so this must run before the intent is built.
            BaseExtra.setExtraName(BaseExtra.nextExtraName());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(BaseExtra.getExtraName(), extra);
        // Settling after setup lets the page's load request and reply run before the caller reads
        // the page.
        A page = Robolectric.buildActivity(cls, intent).setup().get();
        TestUtil.settle();
        return page;
    }

    private static OrderDetailActivity detail(String id) {
        // Every detail page is opened with a new extra name, so reopening an order reads it again
        // from the stub.
        return start(OrderDetailActivity.class, new DefaultExtra(id), true);
    }

    /** The shown texts under a view, '|' after each. */
    private static String texts(View v) {
        // EditText and Button are TextViews too, so typed values and button labels count, and an
        // empty field still adds its own "|".
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        // A view that is neither a TextView nor a ViewGroup adds nothing.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    private static String list(Activity page) {
        return texts(page.findViewById(R.id.rv_list));
    }

    private static void click(View v) {
        v.performClick();
        TestUtil.settle();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void detailShowsOrderMaterialsAndButtons() {
        OrderDetailActivity page = detail("1002");
        // The total is 1 × 68.00 + 2 × 12.00 = 92.00. The free material shows 0 here as its price.
        assertEquals("卫生间花洒更换|05-01 14:00-16:00|北京市海淀区中关村大街27号|待确认|花洒|软管|"
                + "有偿材料|花洒|x1|68.00|软管|x2|12.00|无偿材料|生料带|x1|0|合计||92.00|", list(page));
        assertEquals(str(R.string.state_cancel), ((TextView) page.findViewById(R.id.tv_btn_cancel)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.tv_btn_navigation).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_btn_confirm).getVisibility());

        // 取消：服务端关闭订单，页面结束
        click(page.findViewById(R.id.tv_btn_cancel));
        assertTrue(page.isFinishing());
        // Reopening reads the order again: it is now shown as closed, its cancel button reads
        // state_end and confirm is hidden.
        page = detail("1002");
        assertTrue(list(page).contains("|已关闭|"));
        assertEquals(str(R.string.state_end), ((TextView) page.findViewById(R.id.tv_btn_cancel)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.tv_btn_confirm).getVisibility());
    }

    /** Picks the named material on select material for the row, and hands its result to the add page. */
    private static void pick(AddMActivity add, int row, String keyword) {
        // Passing false keeps the current extra name, as a page started for a result would. The
        // DefaultExtra carries the row index that the result must return to.
        SelectMaterialActivity select = start(SelectMaterialActivity.class, new DefaultExtra("", row), false);
        ((EditText) select.findViewById(R.id.et_search)).setText(keyword);
        click(select.findViewById(R.id.tv_search));
        // The first row after the search is the first match, and tapping it sets the selector's
        // result and finishes it.
        click(((ViewGroup) select.findViewById(R.id.rv_list)).getChildAt(0));
        add.onActivityResult(999, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        TestUtil.settle();
    }

    private static View row(Fragment f, int i) {
        // Child i of ll_material is one material row, holding its name, count and price views.
        return ((ViewGroup) f.getView().findViewById(R.id.ll_material)).getChildAt(i);
    }

    /** The add page's tabs in the order they were first shown. */
    private static AddMFragment fragment(AddMActivity add, int i) {
        // Fragments are listed in the order they were added, so the free tab is only at index 1
        // after it has been shown once.
        return (AddMFragment) add.getSupportFragmentManager().getFragments().get(i);
    }

    @Test
    public void addMaterialsConfirmAndSend() {
        // No materials to start with for order 1005; the first list is the free list and the
        // second is the paid one.
        AddMActivity add = start(AddMActivity.class, new AddMaterialListExtra(new ArrayList<>(), new ArrayList<>(), "1005"), true);
        // 有偿页：加一行，选材料（选择页的结果经 AddMActivity 和总线回到该行），填数量和单价
        click(add.findViewById(R.id.tv_add));
        // Tapping the name opens the selector for that row; pick() then plays the selector's part.
        click(row(fragment(add, 0), 0).findViewById(R.id.tv_name));
        pick(add, 0, "水龙头");
        ((EditText) row(fragment(add, 0), 0).findViewById(R.id.et_count)).setText("2");
        ((EditText) row(fragment(add, 0), 0).findViewById(R.id.et_price)).setText("0.50");
        // 无偿页：同样的行号只填到显示着的页
        click(add.findViewById(R.id.tv_select_free));
        click(fragment(add, 1).getView().findViewById(R.id.tv_add));
        // Free rows hide the price field.
        assertEquals(View.GONE, row(fragment(add, 1), 0).findViewById(R.id.et_price).getVisibility());
        pick(add, 0, "螺丝");
        ((EditText) row(fragment(add, 1), 0).findViewById(R.id.et_count)).setText("4");
        // The paid row keeps its own values after the free row 0 was filled, so the pick went only
        // to the page that was showing.
        assertEquals("水龙头|2|0.50|", texts(row(fragment(add, 0), 0)));
        assertEquals("螺丝|4||", texts(row(fragment(add, 1), 0)));
        click(add.findViewById(R.id.tv_btn_confirm));
        // Confirming finishes the add page.
        assertTrue(add.isFinishing());

        // 确认页（路由由集成时接上）：两段、合计 2 x 0.50
        List<AddMaterialItem> pay = fragment(add, 0).getMaterialList(), free = fragment(add, 1).getMaterialList();
        // The free list goes first again, as in AddMaterialListExtra's other uses.
        ConfirmMaterialActivity confirm = start(ConfirmMaterialActivity.class, new AddMaterialListExtra(free, pay, "1005"), true);
        // The paid section shows 2 × 0.50 = 1.00. The free row's price is blank here, while the
        // detail page shows it as 0.
        assertEquals("有偿材料|水龙头|x2|0.50|无偿材料|螺丝|x4||合计||1.00|", list(confirm));
        click(confirm.findViewById(R.id.tv_btn_confirm));
        assertTrue(confirm.isFinishing());
        // After the confirm page sends the materials, order 1005's detail ends with them.
        assertTrue(list(detail("1005")).endsWith("|有偿材料|水龙头|x2|0.50|无偿材料|螺丝|x4|0|合计||1.00|"));
    }

    @Test
    public void updateEditsOnlyTheGivenRows() {
        List<AddMaterialItem> pay = new ArrayList<>();
        pay.add(new AddMaterialItem(new MaterialItem("花洒", "68.00", "1"), false));
        // The trailing true opens the page in update mode with one existing paid row.
        AddMActivity add = start(AddMActivity.class, new AddMaterialListExtra(new ArrayList<>(), pay, "1002", true), true);
        // In update mode the add-row button is hidden, and the given row is shown with count 1 and
        // price 68.00.
        assertEquals(View.GONE, add.findViewById(R.id.tv_add).getVisibility());
        assertEquals("花洒|1|68.00|", texts(row(fragment(add, 0), 0)));
    }

    @Test
    public void selectMaterialSearchAndClear() {
        // The selector's extra carries row 3, which must come back unchanged in the result.
        SelectMaterialActivity page = start(SelectMaterialActivity.class, new DefaultExtra("", 3), true);
        assertTrue(list(page).startsWith("水龙头|35.00|角阀|18.00|"));
        EditText search = (EditText) page.findViewById(R.id.et_search);
        search.setText("管");
        // The search runs when tv_search is clicked; the pipe-joined list then holds only the two
        // names containing the query.
        click(page.findViewById(R.id.tv_search));
        assertEquals("软管|12.00|下水管|25.00|", list(page));
        // Clearing the text restores the full list after settling, without a search click.
        search.setText("");
        TestUtil.settle();
        assertTrue(list(page).startsWith("水龙头|35.00|角阀|18.00|"));
        // Child 1 is the second material, and tapping it returns its name together with the row
        // number from the extra.
        click(((ViewGroup) page.findViewById(R.id.rv_list)).getChildAt(1));
        DefaultExtra result = (DefaultExtra) shadowOf(page).getResultIntent().getSerializableExtra(BaseExtra.getExtraName());
        assertEquals("角阀", result.getStr());
        assertEquals(3, result.getNum());
        assertTrue(page.isFinishing());
    }
}
