// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): RefreshListenerAdapter.
package com.lcodecore.tkrefreshlayout;

/** What a TwinklingRefreshLayout calls when its content is pulled down (refresh) or up (load more). */
public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
