/*
 * Full-screen pager that shows a list of image paths from its launch intent, starting at a chosen
 * index. starPreview packs the list and index under EXTRA_PHOTOS and EXTRA_CURRENT_ITEM, and
 * initView reads them back into PhotoPagerAdapter. Both the back icon and a tap on a photo close
 * the screen.
 */
package com.belnofen.common.view.preview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.belnofen.common.R;
import com.belnofen.common.view.base.BaseActivity;

import java.util.ArrayList;

/**
 * @功能:预览图片
 */
public class PreviewPicActivity extends BaseActivity implements PhotoPagerAdapter.PhotoViewClickListener {

	public static final String EXTRA_PHOTOS = "extra_photos";
	public static final String EXTRA_CURRENT_ITEM = "extra_current_item";

	private ImageView iv_back;

	private ArrayList<String> paths;
	private PhotoPagerAdapter mPagerAdapter;
	private ViewPagerFixed mViewPager;
	private int currentItem = 0;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_preview;
	}

	@Override
	protected void initTitle() {
		super.initTitle();
		noHasTitle();
	}

	@Override
	protected void initPresenter() {

	}

	@Override
	public void initView() {
		super.initView();
		mViewPager = findViewById(R.id.vp_photos);
		iv_back = findViewById(R.id.iv_back);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// starPreview stores the list with putStringArrayListExtra, which is an ArrayList<String>,
		// so this cast matches it. A missing extra yields null.
		paths = (ArrayList<String>) getIntent().getSerializableExtra(EXTRA_PHOTOS);
		currentItem = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
		mPagerAdapter = new PhotoPagerAdapter(this, paths);
		mPagerAdapter.setPhotoViewClickListener(this);
		mViewPager.setAdapter(mPagerAdapter);
		// The adapter must be set first, because without it there are no pages to select. A
		// missing index defaults to page 0.
		mViewPager.setCurrentItem(currentItem);
		// Up to five pages on each side of the current one stay alive, so swiping back and forth
		// does not rebuild nearby images.
		mViewPager.setOffscreenPageLimit(5);
	}

	@Override
	public void OnPhotoTapListener(View view, float v, float v1) {
		onBackPressed();
	}

	/**
	 * This is the intended entry point, because it writes the extras under the same keys that
	 * initView reads.
	 */
	public static void starPreview(Context context,ArrayList<String> photos,int currentItem){
		Intent intent = new Intent(context, PreviewPicActivity.class);
		intent.putStringArrayListExtra(PreviewPicActivity.EXTRA_PHOTOS, photos);
		intent.putExtra(PreviewPicActivity.EXTRA_CURRENT_ITEM, currentItem);
		context.startActivity(intent);
	}
}
