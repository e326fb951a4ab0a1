/*
 * Exercises common views on a FragmentActivity: CameraAndAlbumPopup dimming and button callbacks,
 * BasePopupWindow's initView hook, and PreviewPicActivity opening at the chosen photo and closing
 * on tap. It also covers BigEditView, HorizontalMenuItem and InputLayout built from attribute
 * sets, plus SpaceItemDecoration offsets in a three-column grid. dimAfterAnim advances the main
 * looper by one second so dimming animations finish before the window alpha is read.
 */
package com.belnofen.common.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belnofen.common.R;
import com.belnofen.common.utils.ScreenUtils;
import com.belnofen.common.view.pop.*;
import com.belnofen.common.view.preview.PreviewPicActivity;
import com.belnofen.common.view.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ViewTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own resumed
     * activity.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private float dimAfterAnim() {
        // One second of looper time lets the dim animation reach its end value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity.getWindow().getAttributes().alpha;
    }

    @Test
    public void cameraAlbumPopupAndBasePopup() {
        int[] calls = new int[2];
        CameraAndAlbumPopup pop = new CameraAndAlbumPopup(activity).initPop(new CameraAndAlbumPopup.OnClickCameraOrAlbumListener() {
            public void onClickCameraButton() {
                calls[0]++;
            }

            public void onClickAlbumButton() {
                calls[1]++;
            }
        });
        // The popup is shown and closed once per button; cancel should call neither callback,
        // hence {1, 1} at the end.
        for (int id : new int[]{R.id.tv_take_photo, R.id.tv_album, R.id.tv_cancel}) {
            pop.showPop(activity.getWindow().getDecorView());
            PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Showing dims the window to half alpha; any button dismisses the popup and restores
            // full alpha.
            assertEquals(0.5f, dimAfterAnim(), 0.01f);
            window.getContentView().findViewById(id).performClick();
            assertFalse(window.isShowing());
            assertEquals(1f, dimAfterAnim(), 0.01f);
        }
        assertArrayEquals(new int[]{1, 1}, calls);

        View[] seen = new View[1];
        new BasePopupWindow(activity, R.layout.pop_camera_album) {
            @Override
            public void initView() {
                // initView runs inside the constructor with mView already inflated from the given
                // layout, so seen is filled without further calls.
                seen[0] = mView.findViewById(R.id.tv_cancel);
            }
        };
        assertNotNull(seen[0]);
    }

    @Test
    public void previewOpensOnPhotoAndTapCloses() {
        // Two paths and start index 1; the activity is then built from the intent that starPreview
        // started.
        PreviewPicActivity.starPreview(activity, new ArrayList<>(List.of("/a.png", "/b.png")), 1);
        PreviewPicActivity preview = Robolectric.buildActivity(PreviewPicActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Lets posted page setup run before the pager is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = preview.findViewById(R.id.vp_photos);
        assertEquals(1, pager.getCurrentItem());
        // Tapping a photo view finishes the preview.
        pager.getChildAt(0).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void widgets() {
        // max_num 3: typing "ab" shows 2/3, while "abcd" is cut to "abc" and the counter turns
        // root_red.
        BigEditView big = new BigEditView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.max_num, "3").build());
        TextView num = big.findViewById(R.id.tv_num);
        big.getEditText().setText("ab");
        assertEquals("字数限制（2/3）", num.getText().toString());
        big.getEditText().setText("abcd");
        assertEquals("abc", big.getText());
        assertEquals(activity.getResources().getColor(R.color.root_red), num.getCurrentTextColor());
        // 字面标题照样显示；字数和行数可引用整数资源
        String anim = "@android:integer/config_shortAnimTime";
        big = new BigEditView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.edit_title, "备注")
                .addAttribute(R.attr.max_num, anim).addAttribute(R.attr.lines, anim).build());
        assertEquals("备注", ((TextView) big.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, big.findViewById(R.id.tv_title).getVisibility());
        big.getEditText().setText("a");
        int max = activity.getResources().getInteger(android.R.integer.config_shortAnimTime);
        assertEquals("字数限制（1/" + max + "）", ((TextView) big.findViewById(R.id.tv_num)).getText().toString());
        // lines sets the edit text's minimum line count.
        assertEquals(max, big.getEditText().getMinLines());

        HorizontalMenuItem item = new HorizontalMenuItem(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.right_text, "张三").build());
        // Edit mode moves right_text into the edit field, hides the plain text and disables the
        // row.
        item.setIsEdit(true);
        assertEquals("张三", item.getEditRight().getText().toString());
        assertEquals(View.GONE, item.findViewById(R.id.tv_right).getVisibility());
        assertFalse(item.findViewById(R.id.ll_menu_item).isEnabled());

        // is_required shows the required marker; getText reads the inner et_text field.
        InputLayout input = new InputLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.name, "手机号").addAttribute(R.attr.is_required, "true").build());
        ((TextView) input.findViewById(R.id.et_text)).setText("138");
        assertEquals("138", input.getText());
        assertEquals("手机号", ((TextView) input.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, input.findViewById(R.id.tv_required).getVisibility());

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return new RecyclerView.ViewHolder(new View(activity)) {};
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            public int getItemCount() {
                return 3;
            }
        });
        // Measure and layout create the three children that the decoration is queried for.
        list.measure(0, 0);
        list.layout(0, 0, 300, 300);
        for (int i = 0; i < 3; i++) {
            Rect r = new Rect();
            new SpaceItemDecoration(activity, 10).getItemOffsets(r, list.getChildAt(i), list, null);
            // Three items in three columns: the first two get a right gap of 10 dp in pixels, and
            // the last column gets 0.
            assertEquals(i == 2 ? 0 : ScreenUtils.dp2px(activity, 10), r.right);
        }
    }
}
