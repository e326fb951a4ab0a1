// Stand-in for com.bigkoo.convenientbanner 2.1.x (ConvenientBanner), which no registry here serves.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Gives the page layout and the holder that fills a page inflated from it.
 */
public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
