/*
 * Describes the native ad request. Responses are parsed into SMNativeAdsResult through the
 * TypeToken, and the base URL and method path name the endpoint. setData turns an SMPostData into
 * JSON for the single annotated data parameter.
 */
package com.lordarex.apptask.request;

import com.google.gson.reflect.TypeToken;
import com.lordarex.apptask.data.SMNativeAdsResult;
import com.lordarex.apptask.data.SMPostData;
import com.lordarex.libcomm.http.params.HttpParams;
import com.lordarex.libcomm.http.params.annotation.RequestParam;
import com.lordarex.libcomm.utils.GsonUtils;

public class SMAdsParams extends HttpParams {
  
  @RequestParam
  private String data;
  
  public SMAdsParams() {
    super(new TypeToken<SMNativeAdsResult>(){});
  }
  
  @Override
  public String getBaseUrl() {
    return "http://api.app-service.example/sm/";
  }

  @Override
  public String getRequestMethod() {
    return "v10/getad";
  }
  
  public void setData(SMPostData smData) {
    data = GsonUtils.getInstance().toJson(smData);
  }

}
