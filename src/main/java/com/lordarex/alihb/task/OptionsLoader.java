package com.lordarex.alihb.task;

import com.lordarex.alihb.R;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.alihb.data.WXOptions;
import com.lordarex.libcomm.utils.GsonUtils;
import com.lordarex.libcomm.utils.HttpUtils;

/**
 * Loads options on a background thread. If the fetch or parse fails, it falls back to the last
 * saved copy.
 */
public class OptionsLoader extends Thread {

	@Override
	public void run() {
		WXOptions options = null;
		try {
			String json = HttpUtils.get(WXConfigSingleton.getInstance()
					.getString(R.string.options_url), null);
			options = GsonUtils.getInstance().fromJson(json, WXOptions.class);
			// If the parse yields null, this line throws and control goes to the stored-options
			// fallback before the fetched data is saved over them.
			if (options.enableVIP2 || WXConfigSingleton.getInstance().isVip()) {
				WXConfigSingleton.getInstance().configManager.enableVip2();
			}
			WXConfigSingleton.getInstance().configManager.saveOptionsJson(json);
		} catch (Exception e) {
			options = WXConfigSingleton.getInstance().configManager.loadOptions();
		}
		
		if (options != null) {
			// Once enableVip2 has been stored, VIP2 stays on even when fresh options say false.
			if (WXConfigSingleton.getInstance().configManager.isVip2Enabled()) {
				options.enableVIP2 = true;
			}
			WXConfigSingleton.getInstance().configManager.setOptions(options);
		}
	}

}
