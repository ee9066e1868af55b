/*
 * Holds a list of URL strings in its single public field.
 */
package com.lordarex.alihb.data;

import java.util.List;

public class UrlList {

  public List<String> urls;
}
