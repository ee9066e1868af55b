/*
 * Rewrites the raw response text, then hands it to the base ResultParser to build the TaskResult.
 */
package com.lordarex.rpaccount.account.task;

import com.lordarex.libcomm.task.TaskResult;
import com.lordarex.libmars.comm.ResultParser;

public class FlowReplacingParser<Data> extends ResultParser<Data> {

	public FlowReplacingParser(Class<Data> cls) {
		super(cls);
	}

	@Override
	protected TaskResult parse(String resultString) {
		// The longer phrase must be replaced first: replacing 红包 first would leave 现金流量, and the
		// 现金红包 replacement would then never match.
		String result = resultString.replaceAll("现金红包", "流量猎手").replaceAll("红包",
				"流量");
		return super.parse(result);
	}
}
