/*
 * Renders a banner row. The ConvenientBanner in the row receives the item's banner list, and each
 * page is an ImageView loaded over the network from the bean's image path. Once the pages are set,
 * the OnCreateBanner callback receives the banner view, and then autoplay starts.
 */
package com.belnofen.efaimaly.main.ui.binder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.belnofen.common.manager.imageloader.LoaderManager;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.main.model.bean.BannerBean;
import com.belnofen.efaimaly.main.model.item.BannerItem;

public class BannerBinder extends BaseItemBinder<BannerItem> implements OnItemClickListener {

	private OnCreateBanner onCreateBanner;

	public BannerBinder(OnCreateBanner onCreateBanner) {
		super(R.layout.item_banner);
		this.onCreateBanner = onCreateBanner;
	}

	@Override
	protected void bindView(@NonNull BaseViewHolderMulti holder, @NonNull BannerItem item) {
		ConvenientBanner banner = (ConvenientBanner) holder.getView(R.id.banner);
		banner.setPages(new CBViewHolderCreator() {
			@Override
			public Holder createHolder(View itemView) {
				return new LocalImageHolderView(itemView);
			}

			@Override
			public int getLayoutId() {
				return R.layout.layout_banner;
			}
		}, item.getBanners()).setOnItemClickListener(this);
		onCreateBanner.onCreateView(banner);
		// Rows are bound again as they scroll back into view, so turning is started only if it is
		// not already running. 2000 is the page interval passed to startTurning, in milliseconds.
		if (!banner.isTurning()) { //如果没有开始轮播，则开始
			banner.startTurning(2000);
		}
	}

	@Override
	public void onItemClick(int position) {

	}

	/**
	 * Page holder for one banner image. initView treats the whole page view from layout_banner as
	 * the ImageView, and updateUI loads the bean's image path appended to a fixed base address.
	 */
	public class LocalImageHolderView extends Holder<BannerBean> {
		ImageView imageView;

		public LocalImageHolderView(View view) {
			super(view);

		}


		@Override
		protected void initView(View itemView) {
			imageView = (ImageView) itemView;
		}

		@Override
		public void updateUI(BannerBean data) {
			LoaderManager.getLoader().loadNet(imageView, "http://img.example/" + data.getBanner_img());
		}
	}

	public interface OnCreateBanner{
		void onCreateView(ConvenientBanner convenientBanner);
	}
}
