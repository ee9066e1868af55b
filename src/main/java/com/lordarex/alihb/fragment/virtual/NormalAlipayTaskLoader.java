package com.lordarex.alihb.fragment.virtual;

import android.view.LayoutInflater;
import android.widget.ListView;

/**
 * Header ads of the normal redpaper list, loaded and shown as GuessTaskLoader does.
 */
class NormalAlipayTaskLoader extends GuessTaskLoader {

  NormalAlipayTaskLoader(WXVirtualNormalAlipayRedpaperListFragment fragment,
      LayoutInflater inflater, ListView listView) {
    super(fragment, inflater, listView, "普通流量");
  }
}
